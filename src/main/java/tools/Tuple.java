package tools;

import java.util.AbstractMap;

/**
 * Un n-Gram et son nombre d'apparitions.
 */
public class Tuple extends AbstractMap.SimpleImmutableEntry<String, Integer> {
	private static final long serialVersionUID = 1L;

	public Tuple(String nGram, Integer nombre) {
		super(nGram, nombre);
	}
}
