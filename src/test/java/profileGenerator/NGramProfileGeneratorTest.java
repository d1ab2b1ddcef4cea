package profileGenerator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NGramProfileGeneratorTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void wordModeWritesRankedProfileFile() throws Exception {
		String dir = folder.getRoot().getPath() + File.separator;
		NGramProfileGenerator generator = new NGramProfileGenerator(dir, "fr", 3, true);
		// "Paris" is dropped (capitalised, not first); "_la_" twice and "_lo_" once: 12 characters.
		generator.generateProfile("la, la! Paris «lo»");
		generator.clean();
		generator.writeProfile(true);

		assertEquals(Arrays.asList("_la\t2\t" + (2.0 / 12) + "\t7", "la_\t2\t" + (2.0 / 12) + "\t7",
				"_lo\t1\t" + (1.0 / 12) + "\t4", "lo_\t1\t" + (1.0 / 12) + "\t4"),
				Files.readAllLines(new File(dir, "fr_3Gram.txt").toPath(), StandardCharsets.UTF_8));
	}

	@Test
	public void lineProfileRanksOnlyThatLine() {
		NGramProfileGenerator generator = new NGramProfileGenerator("en", 2, false);
		Map<String, Integer> expected = new HashMap<String, Integer>();
		expected.put("ab", 0);
		// Ties go by n-gram; "__" is skipped and takes no rank.
		expected.put("b_", 1);
		expected.put("ba", 2);
		assertEquals(expected, generator.generateProfileByLine("abab__"));

		// Counts of the previous line are cleared to 0 and take no rank.
		expected.clear();
		expected.put("cd", 0);
		assertEquals(expected, generator.generateProfileByLine("cd"));
	}
}
