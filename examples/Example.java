import java.util.Map;

import lorlaVio.TreeNGramProfileDistanceMeasurer;
import lorlaVio.TreeNGramProfileGenerator;
import profileGenerator.NGramProfileDistanceMeasurer;
import profileGenerator.NGramProfileGenerator;
import reader_writer.Reader;

/**
 * Apprend un profil de trigrammes pour chaque langue à partir des textes d'exemple, puis mesure
 * la distance d'une phrase (donnée en argument) à chacune et en construit le profil en arbre.
 * A lancer depuis la racine du projet : java -cp target/classes examples/Example.java [phrase]
 */
public class Example {
	public static void main(String[] args) {
		String phrase = args.length > 0 ? String.join(" ", args) : "the children drink a hot coffee in the street";
		String mot = phrase.split(" ")[0];
		int n = 3;
		int tailleEchantillon = 300;

		Map<String, Integer> testProfile = new NGramProfileGenerator("test", n, true).generateProfileByLine(phrase);
		String langueProche = null;
		int distanceMin = Integer.MAX_VALUE;
		for (String langue : new String[] { "fr", "en" }) {
			// Profil d'apprentissage, écrit dans target/<langue>_3Gram.txt.
			NGramProfileGenerator generator = new NGramProfileGenerator("target/", langue, n, true);
			Reader reader = new Reader("examples/" + langue + ".txt", true);
			reader.open();
			for (String ligne = reader.read(); ligne != null; ligne = reader.read())
				generator.generateProfile(ligne);
			reader.close();
			generator.clean();
			generator.writeProfile(true);
			String profilePath = "target/" + langue + "_" + n + "Gram.txt";

			int distance = new NGramProfileDistanceMeasurer(tailleEchantillon, profilePath, testProfile).comparator();
			System.out.println(langue + " : distance " + distance);
			if (distance < distanceMin) {
				distanceMin = distance;
				langueProche = langue;
			}

			// Profil en arbre : seuls les n-Gram vus au moins 200 fois y entrent.
			String treePath = "target/" + langue + "_tree.txt";
			TreeNGramProfileGenerator treeGenerator = new TreeNGramProfileGenerator(profilePath, treePath, langue, n, true);
			treeGenerator.generateProfile();
			treeGenerator.writeProfile();
			TreeNGramProfileDistanceMeasurer treeMeasurer = new TreeNGramProfileDistanceMeasurer(treePath);
			System.out.println(langue + " : \"" + mot + "\" somme des rangs " + treeMeasurer.calculDistanceOOP(mot, tailleEchantillon)
					+ ", naive Bayes " + treeMeasurer.calculDistanceNaiveBayes(mot));
		}
		System.out.println("Langue la plus proche : " + langueProche);
	}
}
