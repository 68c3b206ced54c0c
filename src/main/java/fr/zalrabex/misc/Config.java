package fr.zalrabex.misc;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Réglages du launcher, lus une fois dans le fichier /config.properties livré avec lui.
 */
public class Config {

	private static final Properties conf = new Properties();

	static {
		try {
			InputStream in = Config.class.getResourceAsStream("/config.properties");
			conf.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getConf(String key) {
		return conf.getProperty(key);
	}
}
