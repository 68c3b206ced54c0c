package fr.zalrabex.misc;

/**
 * Une actualité : titre, adresse de l'image et lien.
 */
public class NewsData {
	public String title;
	public String imageUrl;
	public String url;
}
