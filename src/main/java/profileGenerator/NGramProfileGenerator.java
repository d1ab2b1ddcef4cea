package profileGenerator;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import reader_writer.Writer;

import lorreNex.MapNGram;
import lorreNex.NGram;

import tools.Tools;
import tools.Tuple;

/**
 * Counts the n-grams of a text in an NGram table, per word or per line, and returns or writes them
 * ranked by sorted().
 */
public class NGramProfileGenerator {
	private String pathFichierWrite;
	private Writer writer;
	
	private NGram mNGram;
	
	private int nbChar;
	// Booléen permettant de savoir le type de traitement (par défaut à vrai)
	// vrai : traitement par mot.
	// faux : traitement par ligne.
	boolean traitementMot = true;

	/**
	 * Constructeur par défaut.
	 */
	public NGramProfileGenerator() {

	}

	/***
	 * Constructeur avec une écriture des profils dans un fichier.
	 * @param pathFichierWrite
	 * @param langue
	 * @param n
	 * @param traitementMot
	 */
	public NGramProfileGenerator(String pathFichierWrite, String langue, int n, boolean traitementMot) {
		this.pathFichierWrite = pathFichierWrite;
		this.traitementMot = traitementMot;
		// With n of 1 or less, mNGram stays null and generateProfile does nothing. The file name
		// below also needs mNGram, so n must exceed 1 when a path is given.
		if (n > 1)
			mNGram = new MapNGram(langue, n);
		if (!this.pathFichierWrite.isEmpty())
				writer = new Writer(pathFichierWrite + mNGram.getLangue() + "_" + n + "Gram.txt");
		nbChar = 0;
	}

	/**
	 * Constructeur sans écriture des profils dans un fichier.
	 * @param langue
	 * @param n
	 * @param traitementMot
	 */
	public NGramProfileGenerator(String langue, int n, boolean traitementMot) {
		this.traitementMot = traitementMot;
		if(n > 1)
			mNGram = new MapNGram(langue, n);
		nbChar = 0;
	}	

	/**
	 * Génération du profil.
	 * @param ligne
	 */
	public void generateProfile(String ligne) {
		if (ligne != null && mNGram != null) {
			if (traitementMot) {
				traitementMots(ligne);
			} else 
				traitementLigne(ligne);
		}
	}
	
	/**
	 * Génération du profil et récupération du profil.
	 * @param ligne : String correspondant à une ligne.
	 * @return Map correspondant au profil de la ligne.
	 */
	public Map<String, Integer> generateProfileByLine(String ligne) {
		if (ligne != null && mNGram != null) {
			// The table is reset so the profile covers this line only. nbChar is not reset and
			// keeps growing.
			mNGram.clear();
			generateProfile(ligne);
			return getProfile();
		}
		return null;
	}

	/**
	 * Récupération du profil en cours.
	 */
	private Map<String, Integer> getProfile() {
		// Ranks follow the order of sorted(). The TreeMap only reorders keys, so the values keep
		// that rank. Skipped entries take no rank.
		Map<String, Integer> profile = new TreeMap<String, Integer>();
		int rang = 0;
		for (Iterator<Tuple> iterator = mNGram.sorted().iterator(); iterator.hasNext();) {
			Tuple tempTuple = iterator.next();
			String key = tempTuple.getKey();
			Integer value = tempTuple.getValue();
			String padding = "";
			for (int i = 0; i < mNGram.getN(); i++)
				padding += "_";
			// Entries with a zero count, which clear() leaves behind, and the n-gram made only of
			// n underscores are skipped.
			if (value != 0 && !key.equals(padding)) {
				profile.put(key, rang); rang++;
			}
		}
		return profile;
	}
	
	/**
	 * Lors de la génération du profil et donc du remplissage du mNGram, lors de l'écriture dans le tableau, on calcule
	 * la fréquence de chaque n-Gram avec la formule suivante :
	 * 		fréquence du n-Gram = nb d'apparitions du n-Gram / nb de caractères total du texte
	 * Exemple: nbChar = 9999, n-Gram "abc", apparition du "abc" = 5 fois
	 * 			fréquence("abc") = (5 / 9999).
	 * @param enleverValeur booléen à true = on considère le texte comme plusieurs entitées
	 * 									  séparée dans leur lecture.
	 * 					  			 false = on considère le texte (lu en une ou plusieurs fois)
	 * 					  					 comme une entité unique.
	 */
	public void writeProfile(boolean enleverValeur) {
		// Needs a writer. Only the first constructor with a non-empty path or writeProfile(String,
		// boolean) creates one. setPathFichierWrite alone does not.
		if (!pathFichierWrite.isEmpty()) {
			writer.open();
			for (Iterator<Tuple> iterator = mNGram.sorted().iterator(); iterator.hasNext();) {
				Tuple tempTuple = iterator.next();
				String key = tempTuple.getKey();
				Integer value = tempTuple.getValue();
				String padding = "";
				for (int i = 0; i < mNGram.getN(); i++)
					padding += "_";
				if (value != 0 && !key.equals(padding)) {
					// Example: value 5 with nbChar 9999 gives about 0.0005, which is category 1.
					double frequence = (double) value / (double) nbChar;
					writer.write(key + "\t" + value + "\t"
								+ frequence + "\t"
								+ categorization(frequence) + "\r\n");
				}
				// Runs for every entry, skipped ones included, so the whole table is zeroed as it
				// is written.
				if (enleverValeur)
					mNGram.setValueByNGram(key, 0);
			}
			System.out.println( nbChar + " caractères dans le texte.");
			// With enleverValeur false, counts and nbChar accumulate, so text read in several
			// calls is profiled as one.
			if (enleverValeur)
				nbChar = 0;
			writer.close();
		}
	}
	
	/**
	 * Lors de la génération du profil et donc du remplissage du mNGram, lors de l'écriture dans le tableau, on calcule
	 * la fréquence de chaque n-Gram avec la formule suivante :
	 * 		fréquence du n-Gram = nb d'apparitions du n-Gram / nb de caractères total du texte
	 * Exemple: nbChar = 9999, n-Gram "abc", apparition du "abc" = 5 fois
	 * 			fréquence("abc") = (5 / 9999).
	 * @param pathFichierWrite : nouveau fichier où seront écrit les profils.
	 * @param enleverValeur : permet de remettre toutes les valeurs du tableau à 0.
	 */
	public void writeProfile(String pathFichierWrite, boolean enleverValeur) {
		this.pathFichierWrite = pathFichierWrite;
		// Unlike the constructor, no language or n suffix is added to this path.
		writer = new Writer(this.pathFichierWrite);
		writeProfile(enleverValeur);
	}
	
	/**
	 * Ensemble de la fonction de traitement (par ligne).
	 * 
	 * @param ligne : String correspondant à une ligne (séparé par sur ligne) du fichier lu.
	 */
	private void traitementLigne(String ligne) {
		// Every character is counted, including those too close to the end to start an n-gram.
		for (int i = 0; i < ligne.length(); ++i) {
			if (mNGram != null)
				traitementNGram(ligne, i);
			nbChar++;
		}	
	}
	
	/**
	 * Traitement par mot (voir traitementLigne pour plus de détails).
	 * 
	 * @param ligne
	 */
	private void traitementMots(String ligne) {
		// Consecutive spaces yield empty strings, which are skipped.
		String[] mots = ligne.split(" ");
		for (int i = 0; i < mots.length; i++) {
			if (!mots[i].isEmpty()) {
				String mot = Tools.enleverPonctuation(mots[i]);
				// A word is dropped when its first character equals its upper case, except for
				// index 0. This covers capitals and also caseless characters such as digits. A
				// line starting with a space has an empty mots[0], so its first word is tested
				// too.
				if (!mot.isEmpty() && (i == 0 || !String.valueOf(mot.charAt(0)).equals(String.valueOf(mot.charAt(0)).toUpperCase()))) {
					// Underscores mark word edges. "le" with n = 3 gives "_le" and "le_".
					mot = "_" + mot + "_";
					for (int j = 0; j < mot.length(); j++) {
						try {
							if (mNGram != null)
								traitementNGram(mot, j);
							// The padded length is counted, so "le" adds 4 to nbChar.
							nbChar++;
						} catch (Exception e) {
							System.out.println(e.toString() + " " + mot + " " + j);
						}
					}
				}
			}
		}
	}

	/**
	 * Compte le n-Gram qui commence à la position i de la ligne.
	 * 
	 * @param ligne
	 * @param i
	 */
	private void traitementNGram(String ligne, int i) {
		// Only positions with n characters left start an n-gram. "_le_" with n = 3 starts at 0 and
		// 1.
		if(ligne.length() - i >= mNGram.getN()) {
			String token = String.valueOf(ligne.charAt(i));
			for (int j = 1; j < mNGram.getN(); ++j) {
				token += ligne.charAt(i + j);}
			// Lowercased after extraction, so "Le" and "le" share one count.
			token = token.toLowerCase();
			// si le 'token' se trouve déjà dans la liste.
			if (mNGram.contains(token))
				// on incrémente le nb de 'token' déjà existant.
				mNGram.put(token, mNGram.get(token) + 1);
			else
				// on ajoute le 'token' avec une seule apparition.
				mNGram.put(token, 1); 
		}
	}
	
	public void clean() {
		// Integer division: under 500000 characters the limit is 0, and 1,200,000 characters give
		// 2.
		mNGram.clean(nbChar / 500000);
	}
	
	/**
	 * Bands: (0, 0.001] gives 1, then steps 0.03 wide up to 0.18, and above 0.18 gives 8. Negative
	 * or NaN frequencies give 0.
	 */
	private int categorization(double frequence) {
		int r = 0;
		if (frequence == 0) {
			r = 0;
		} else if (frequence > 0.0 && frequence <= 0.001) {
			r = 1;
		} else if (frequence > 0.001 && frequence <= 0.030) {
			r = 2;
		} else if (frequence > 0.030 && frequence <= 0.060) {
			r = 3;
		} else if (frequence > 0.060 && frequence <= 0.090) {
			r = 4;
		} else if (frequence > 0.090 && frequence <= 0.120) {
			r = 5;
		} else if (frequence > 0.120 && frequence <= 0.150) {
			r = 6;
		} else if (frequence > 0.150 && frequence <= 0.180) {
			r = 7;
		} else if (frequence > 0.180) {
			r = 8;
		}
		return r;
	}
	
	public String getPathFichierWrite() {
		return pathFichierWrite;
	}

	public void setPathFichierWrite(String pathFichierWrite) {
		this.pathFichierWrite = pathFichierWrite;
	}
}
