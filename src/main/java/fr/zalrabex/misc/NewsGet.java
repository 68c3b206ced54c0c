package fr.zalrabex.misc;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class NewsGet {

	/**
	 * Lit l'actualité (document JSON avec title, imageUrl et url) à l'adresse URL_NEWS. Bloque
	 * pendant la lecture; null en cas d'échec.
	 */
	public static NewsData getNews() {
		try {
			InputStream is = new URL(Config.getConf("URL_NEWS")).openStream();
			JSONObject json;
			try (Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A")) {
				json = new JSONObject(scanner.next());
			}

			NewsData news = new NewsData();
			news.title = json.getString("title");
			news.imageUrl = json.getString("imageUrl");
			news.url = json.getString("url");
			return news;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
