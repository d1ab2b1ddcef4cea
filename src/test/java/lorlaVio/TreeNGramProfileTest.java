/*
 * Tests the tree profile built from a flat n-gram profile file. The generator leaves out n-grams
 * containing a digit or counted under 200 and writes an indented tree of prefixes. The measurer
 * reads that tree back, or takes one built in memory, and scores words by summed ranks or by a
 * naive Bayes product.
 */
package lorlaVio;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tree.RootNodeNGram;

public class TreeNGramProfileTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void treeFileIsWrittenAndScored() throws Exception {
		// Each line holds n-gram, count, probability and a fourth column; the fourth column does
		// not appear in the tree file.
		File profile = folder.newFile("fr_3Gram.txt");
		Files.write(profile.toPath(), Arrays.asList("_le\t500\t0.05\t3", "a1b\t400\t0.04\t2",
				"les\t300\t0.03\t2", "ent\t199\t0.02\t2", "es_\t250\t0.025\t2"), StandardCharsets.UTF_8);
		String treePath = new File(folder.getRoot(), "fr_tree.txt").getPath();
		TreeNGramProfileGenerator generator = new TreeNGramProfileGenerator(profile.getPath(), treePath, "fr", 3, true);
		generator.generateProfile();
		// The header fr 3 1050 3 holds the language, n, 500 + 300 + 250 = 1050 kept occurrences
		// and the 3 kept n-grams; prefix nodes carry zeros.
		generator.writeProfile();

		// "a1b" (digit) and "ent" (under 200) are left out; ranks follow file order from 1.
		assertEquals(Arrays.asList("fr\t3\t1050\t3",
				"\t1)\t_\t0\t0\t0.0", "\t\t1)\t_l\t0\t0\t0.0", "\t\t\t1)\t_le\t1\t500\t0.05",
				"\t2)\tl\t0\t0\t0.0", "\t\t1)\tle\t0\t0\t0.0", "\t\t\t1)\tles\t2\t300\t0.03",
				"\t3)\te\t0\t0\t0.0", "\t\t1)\tes\t0\t0\t0.0", "\t\t\t1)\tes_\t3\t250\t0.025"),
				Files.readAllLines(new File(treePath).toPath(), StandardCharsets.UTF_8));

		TreeNGramProfileDistanceMeasurer measurer = new TreeNGramProfileDistanceMeasurer(treePath);
		// Reading the file back restores the header totals as getNbNGram and getNbOccurenceNGram.
		RootNodeNGram root = measurer.readLearningProfile();
		assertEquals(3, root.getNbNGram());
		assertEquals(1050, root.getNbOccurenceNGram());
		assertEquals(0.05f, root.getNodeByString("_le").getProbability(), 0f);
		assertEquals(500, root.getNodeByString("_le").getNb());

		// "_lest_": _le 1, les 2, est and st_ absent (300 each).
		assertEquals(603, measurer.calculDistanceOOP("Lest", 300));
		// "_le_": _le is its parent's only child (501 / 501), le_ is unknown (1 / (1050 + 3)).
		assertEquals(1.0 / 1053, measurer.calculDistanceNaiveBayes("le"), 1e-9);
	}

	@Test
	public void naiveBayesOnTreeBuiltInMemory() {
		// The root starts with zero totals, so the expected 1 / 32 per unknown n-gram relies on
		// setNbNGramForNaiveBayes running after both branches are filled.
		RootNodeNGram root = new RootNodeNGram("fr", 3, 0, 0);
		root.addBranch("abc", 3).setNb(10);
		root.addBranch("abd", 3).setNb(20);
		root.setNbNGramForNaiveBayes();
		// Two unknown n-grams ("_xy", "xy_"), each 1 / (30 + 2).
		assertEquals(1.0 / (32 * 32), new TreeNGramProfileDistanceMeasurer(root).calculDistanceNaiveBayes("xy"), 1e-12);
	}
}
