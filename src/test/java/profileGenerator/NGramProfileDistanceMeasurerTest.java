/*
 * Tests the out-of-place distance with profiles given as files or maps. Each test n-gram found in
 * the learning profile adds the gap between its two ranks, and each one absent adds the sample
 * size.
 */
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

public class NGramProfileDistanceMeasurerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the lines to a UTF-8 temporary file and returns its path; in a profile file, line
	 * order gives the rank.
	 */
	private String write(String name, String... lines) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return file.getPath();
	}

	@Test
	public void outOfPlaceDistanceFromFilesAndMaps() throws Exception {
		String learning = write("learning.txt", "_é_\t9\t0.1\t5", "cd\t5\t0.05\t3", "ef\t2\t0.02\t2");
		String test = write("test.txt", "xy\t3", "cd\t2");
		// "xy" is absent (adds 10); "cd" is rank 1 in both (adds 0); learning-only n-grams add nothing.
		assertEquals(10, new NGramProfileDistanceMeasurer(10, learning, test).comparator());

		// Map values are ranks, not counts: _é_ at rank 2 against rank 0 in the learning file adds
		// 2, and zz, absent, adds 10.
		Map<String, Integer> testProfile = new HashMap<String, Integer>();
		testProfile.put("_é_", 2);
		testProfile.put("zz", 0);
		assertEquals(12, new NGramProfileDistanceMeasurer(10, learning, testProfile).comparator());

		// Only the first tailleEchantillon lines of the learning file are read.
		assertEquals(3, new NGramProfileDistanceMeasurer(1, learning, testProfile).comparator());

		// With a learning map as well, zz at rank 3 against rank 0 adds 3 and _é_, now absent,
		// adds 10, giving 13.
		Map<String, Integer> learningProfile = new HashMap<String, Integer>();
		learningProfile.put("zz", 3);
		assertEquals(13, new NGramProfileDistanceMeasurer(10, learningProfile, testProfile).comparator());
	}

	@Test
	public void emptyTestPathGivesZero() throws Exception {
		String learning = write("learning.txt", "ab\t1");
		assertEquals(0, new NGramProfileDistanceMeasurer(10, learning, "").comparator());
	}
}
