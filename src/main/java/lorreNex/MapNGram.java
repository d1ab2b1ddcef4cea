/*
 * Counts occurrences per n-gram in a hash map, tagged with a language and an n-gram length. Counts
 * are filled with put or setValueByNGram. They are zeroed with clear, pruned with clean, and read
 * back ranked through sorted, which copies the entries into a new list of Tuple pairs.
 */
package lorreNex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tools.Tuple;

/**
 * Tableau n-Gram -> nombre d'apparitions, rangé dans une Map.
 */
public class MapNGram implements NGram {
	private String langue;
	private int n;
	private Map<String, Integer> mapNGram = new HashMap<String, Integer>();

	public MapNGram(String langue, int n) {
		this.langue = langue;
		this.n = n;
	}

	public int getN() {
		return n;
	}

	public void setN(int n) {
		this.n = n;
	}

	public String getLangue() {
		return langue;
	}

	public void setLangue(String langue) {
		this.langue = langue;
	}

	public boolean contains(String nGram) {
		return mapNGram.containsKey(nGram);
	}

	public void put(String key, Integer value) {
		mapNGram.put(key, value);
	}

	/**
	 * Auto-unboxing the stored Integer means a key never put throws NullPointerException, where
	 * getValueByNGram returns null instead.
	 */
	public int get(String key) {
		return mapNGram.get(key);
	}

	public void setValueByNGram(String nGram, Integer valeur) {
		mapNGram.put(nGram, valeur);
	}

	public Integer getValueByNGram(String nGram) {
		return mapNGram.get(nGram);
	}

	public int size() {
		return n;
	}

	public Set<String> keySet() {
		return mapNGram.keySet();
	}

	/**
	 * Du plus fréquent au moins fréquent; à égalité, dans l'ordre des n-Gram, pour que les rangs
	 * soient les mêmes à chaque exécution.
	 */
	public List<Tuple> sorted() {
		List<Tuple> liste = new ArrayList<Tuple>();
		for (Map.Entry<String, Integer> entry : mapNGram.entrySet())
			liste.add(new Tuple(entry.getKey(), entry.getValue()));
		// Counts compare in descending order and ties fall back to ascending key order, so ab=2,
		// cd=2, ef=5 sorts as ef, ab, cd.
		Collections.sort(liste, new Comparator<Tuple>() {
			public int compare(Tuple t1, Tuple t2) {
				int r = t2.getValue().compareTo(t1.getValue());
				return r != 0 ? r : t1.getKey().compareTo(t2.getKey());
			}
		});
		return liste;
	}

	public void clear() {
		// Keys stay in the map at count 0, so contains still answers true after a clear.
		for (Map.Entry<String, Integer> entry : mapNGram.entrySet())
			entry.setValue(0);
	}

	public void clean(int limit) {
		// Removing through the values iterator deletes the whole entry from the map; with limit 2,
		// counts 0 and 1 go and 2 stays.
		for (Iterator<Integer> iterator = mapNGram.values().iterator(); iterator.hasNext();) {
			if (iterator.next() < limit)
				iterator.remove();
		}
	}
}
