package tools;

import java.util.regex.Pattern;

/**
 * Outils communs au traitement du texte.
 */
public class Tools {
	// Ponctuation ASCII (dont '_') et ponctuation Unicode (« » ¿ ¡ ’ ...).
	private static final Pattern PONCTUATION = Pattern.compile("[\\p{Punct}\\p{P}]");

	/**
	 * @param mot : le mot à nettoyer.
	 * @return String : le mot sans sa ponctuation ("" s'il n'était que ponctuation).
	 */
	public static String enleverPonctuation(String mot) {
		return PONCTUATION.matcher(mot).replaceAll("");
	}
}
