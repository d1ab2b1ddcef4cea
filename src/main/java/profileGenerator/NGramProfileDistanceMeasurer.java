/*
 * Computes a distance between two n-gram rank profiles, each a map from n-gram to its 0-based
 * rank. Profiles are passed as ready maps or read from tab-separated files whose first field is
 * the n-gram. The constructors read these files at once, so the paths must be usable when the
 * object is built. comparator adds up, for each test n-gram, the gap between its two ranks, and
 * charges the sample size when the learning profile lacks that n-gram.
 */
package profileGenerator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import reader_writer.Reader;

public class NGramProfileDistanceMeasurer {
	private int totalDistance;
	/**
	 * Sample size: the most lines read from each profile file, and the penalty for a test n-gram
	 * that the learning profile lacks.
	 */
	private int tailleEchantillon;
	private boolean ponderePosition = true;
	
	private String learningProfilePath;
	Map <String, Integer> learningProfile;

	private String testProfilePath;
	Map <String, Integer> testProfile;

	public NGramProfileDistanceMeasurer(int tailleEchantillon, Map <String, Integer> learningProfile, Map <String, Integer> testProfile) {
		this.tailleEchantillon = tailleEchantillon;
		this.learningProfile = learningProfile;
		this.testProfile = testProfile;
	}
	
	public NGramProfileDistanceMeasurer(int tailleEchantillon, String learningProfilePath, Map <String, Integer> testProfile) {
		this.tailleEchantillon = tailleEchantillon;
		this.learningProfilePath = learningProfilePath;
		// The path and an empty map must both be set before readLearningProfile, which fills this
		// map in place.
		learningProfile = new HashMap<String, Integer>();
		readLearningProfile();
		this.testProfile = testProfile;
	}
	
	public NGramProfileDistanceMeasurer(int tailleEchantillon, String learningProfilePath, String testProfilePath) {
		this.tailleEchantillon = tailleEchantillon;
		this.learningProfilePath = learningProfilePath;
		learningProfile = new HashMap<String, Integer>();
		readLearningProfile();
		this.testProfilePath = testProfilePath;
		// An empty test path leaves testProfile null, so comparator prints its message and returns
		// 0 until setTestProfile supplies a map.
		if (!this.testProfilePath.isEmpty()) {
			testProfile = new HashMap<String, Integer>();
			readTestProfile();
		}
	}
	
	/**
	 * Lecture du learningProfile.
	 * Chargement du profil du texte d'apprentissage dans une map<String, Integer>
	 * de taille t (taille de l'échantillon).
	 * String = le n-Gram & Integer = sa place dans le learningProfile.
	 */
	public Map<String, Integer> readLearningProfile() {
		Reader reader = new Reader(learningProfilePath, true);
		reader.open();
		String learningLine = reader.read();
		// Line i gets rank i, so the first line has rank 0; once the file ends early, the
		// remaining iterations do nothing. An n-gram that appears twice keeps the rank of its
		// later line.
		for (int i = 0; i < tailleEchantillon; i++) {
			if (learningLine != null) {
				// Only the first tab-separated field is kept; a line without a tab becomes the key
				// as a whole.
				String[] learningTemp = learningLine.split("\t");
				learningProfile.put(learningTemp[0], i);
				learningLine = reader.read();
			}
		}
		reader.close();
		return learningProfile;
	}
	
	/**
	 * Lecture du testProfile.
	 * Chargement du profil du texte de test dans une map<String, Integer>
	 * de taille t (taille de l'échantillon).
	 * String = le n-Gram & Integer = sa place dans le testProfile.
	 */
	public Map<String, Integer> readTestProfile() {
		Reader reader = new Reader(testProfilePath, true);
		reader.open();
		String testLine = reader.read();
		for (int i = 0; i < tailleEchantillon; i++) {
			if (testLine != null) {
				String[] testTemp = testLine.split("\t");
				testProfile.put(testTemp[0], i);
				testLine = reader.read();
			}
		}
		reader.close();
		return testProfile;
	}	

	public int comparator() {
		if (learningProfile != null && testProfile != null) {
			totalDistance = 0;
			Integer learningPosition;
			for(Iterator<String> iterator = testProfile.keySet().iterator(); iterator.hasNext(); ) {
				String nGram = iterator.next();
				learningPosition = learningProfile.get(nGram);
				// Example with tailleEchantillon 300: a test n-gram at rank 2 that sits at
				// learning rank 5 adds 3, and one missing from the learning profile adds 300. Only
				// test keys are visited, so learning n-grams absent from the test add nothing.
				totalDistance += (learningPosition != null) ? Math.abs(testProfile.get(nGram) - learningPosition) : tailleEchantillon;
			}
			return totalDistance;
		} else {
			System.out.println("LearningProfile and/or TestProfile are null.");
			return 0;
		}
	}
	
	/**
	 * Pondération de la distance.
	 * Deux options : 
	 * - Pondération croissante à partir de 1000
	 * - Pondération croissante à partir de la taille du n-Gram.
	 */
	private int ponderationPosition(String nGram, Integer learningPosition, int distance){
		if (ponderePosition && learningPosition != null && nGram.length() > 2) {
			if (learningPosition > (1000 + 1))
				return distance;
			else
				return (int) ((1 - ((learningPosition  - 1) / 1000.0)) * distance);
		} else {
			return (int) ((2 - (nGram.length() * 0.5))* distance);
		}
	}

	public String getTestProfilePath() {
		return testProfilePath;
	}

	public void setTestProfilePath(String testProfilePath) {
		this.testProfilePath = testProfilePath;
	}

	public String getLearningProfilePath() {
		return learningProfilePath;
	}

	public void setLearningProfilePath(String learningProfilePath) {
		this.learningProfilePath = learningProfilePath;
	}
	
	public Map<String, Integer> getTestProfile() {
		return testProfile;
	}
	
	public void setTestProfile(Map<String, Integer> testProfile) {
		this.testProfile = testProfile;
	}
}
