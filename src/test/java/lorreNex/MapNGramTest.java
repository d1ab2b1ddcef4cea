/*
 * Checks that clean(2) drops a count of 1 and keeps a count of 3, and that clear then zeroes
 * counts without removing keys.
 */
package lorreNex;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MapNGramTest {
	@Test
	public void clearKeepsKeysAtZeroAndCleanDropsUnderLimit() {
		MapNGram nGram = new MapNGram("fr", 2);
		nGram.put("ab", 1);
		nGram.put("cd", 3);
		nGram.clean(2);
		assertEquals(new HashSet<String>(Arrays.asList("cd")), nGram.keySet());

		nGram.clear();
		assertEquals(true, nGram.contains("cd"));
		assertEquals(0, nGram.get("cd"));
	}
}
