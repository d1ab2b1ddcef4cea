/*
 * Loads a character n-gram tree, either passed in or rebuilt from a tab-separated profile file,
 * and scores words against it. readLearningProfile rebuilds the tree: the first line fills the
 * root, and each later line is placed by its depth. A cursor node climbs back up the tree before
 * each child is attached. Both scoring methods pad the word with underscores and slide a window of
 * getN() characters over it, looking each window up in the tree. calculDistanceOOP sums rank
 * positions with a capped penalty, and calculDistanceNaiveBayes multiplies smoothed probabilities.
 */
package lorlaVio;

import reader_writer.Reader;

import tools.Tools;

import tree.RootNodeNGram;
import tree.TreeNodeNGram;

public class TreeNGramProfileDistanceMeasurer {
	
	private float smoothingParameter=1;
	private String learningProfilePath;
	private RootNodeNGram learningProfile;

	public TreeNGramProfileDistanceMeasurer(RootNodeNGram learningProfile) {
		super();
		this.learningProfile = learningProfile;
	}

	public TreeNGramProfileDistanceMeasurer(String learningProfilePath) {
		super();
		this.learningProfilePath = learningProfilePath;
		readLearningProfile();
	}
	
	public RootNodeNGram readLearningProfile() {
		Reader reader = new Reader(learningProfilePath, true);
		reader.open();
		String learningLine = reader.read();
		String[] learningTemp = learningLine.split("\t");

		learningProfile=new RootNodeNGram(learningTemp[0], Integer.parseInt(learningTemp[1]), Integer.parseInt(learningTemp[3]),Integer.parseInt(learningTemp[2]));
		TreeNodeNGram currentNode = learningProfile;
		char charNode;
		learningLine = reader.read();
		while (learningLine != null) {

			learningTemp = learningLine.split("\t");
			
			// the number of leading empty columns gives the depth of the node
			int depth = 1;

			// Scanning starts at column 1. The first non-empty column gives the depth, and the
			// node's string and three numbers sit in the columns from depth+1 to depth+4.
			while (learningTemp[depth].isEmpty()) {
				depth++;
			}

			// A shallower or equal depth means a sibling or an uncle, so the cursor climbs to the
			// node at depth-1. For example, a cursor at depth 3 and a line at depth 2 stop at the
			// depth-1 node.
			if (currentNode.getDepth() >= depth) {
				while (currentNode.getDepth() != (depth - 1)) {
					currentNode = currentNode.getParent();

				}

			}

			// The child is keyed by the last character of its full string.
			charNode = learningTemp[depth + 1].charAt(
					(learningTemp[depth + 1].length() - 1));
			currentNode.addNode(new TreeNodeNGram(charNode,
					learningTemp[depth + 1], Integer
							.parseInt(learningTemp[depth + 2]), Integer
							.parseInt(learningTemp[depth + 3]), Float
							.parseFloat(learningTemp[depth + 4]), currentNode));
			// The cursor descends into the new child so that a following deeper line attaches
			// beneath it.
			currentNode = currentNode.getNodeByLetter(charNode);
			learningLine = reader.read();

		}
		reader.close();
		return learningProfile;
	}

	public int calculDistanceOOP(String mot, int positionMaxiSuppose) {
		if (learningProfile != null) {
			int totalDistance = 0;
			mot = Tools.enleverPonctuation(mot.toLowerCase());
			mot = "_" + mot + "_";
			// The window moves while n characters remain: "le" with n=3 becomes "_le_" and gives
			// "_le" and "le_".
			for (int i = 0; mot.length() - i >= learningProfile.getN() ; i++) {
				String miniNGram = mot.substring(i, i + learningProfile.getN());
				TreeNodeNGram currentNode = learningProfile
						.getNodeByString(miniNGram);
				// Windows that are missing, have position 0, or rank beyond the cap each add
				// positionMaxiSuppose instead of their position.
				if (currentNode != null
						&& currentNode.getPosition() <= positionMaxiSuppose && currentNode.getPosition()!= 0) {
					totalDistance += currentNode.getPosition();
				} else {
					totalDistance += positionMaxiSuppose;

				}
			}

			return totalDistance;
		}
		else {
			System.out.println("LearningProfile is null.");
			return 0;
		}
	}

	public double calculDistanceNaiveBayes(String mot) {
		if (learningProfile != null) {
			double probability = 1;
			mot = Tools.enleverPonctuation(mot.toLowerCase());
			mot = "_" + mot + "_";
			for (int i = 0; mot.length() - i >= learningProfile.getN() ; i++) {
				String miniNGram = mot.substring(i, i + learningProfile.getN());
				TreeNodeNGram currentNode = learningProfile
						.getNodeByString(miniNGram);
				double currentProbability;
				if(currentNode==null){
					// An unseen n-gram gets the smoothing mass divided by the root's occurrence
					// total plus its n-gram count.
					currentProbability= (smoothingParameter / (learningProfile.getNbOccurenceNGram()+learningProfile.getNbNGram()));
				}
				else{
				// A seen n-gram is normalised against its parent: the count plus smoothing, over
				// the parent's occurrence total plus the parent's number of children.
				currentProbability= (currentNode.getNb()+smoothingParameter) / (currentNode.getParent().calculateNbOccurenceNGram()+currentNode.getParent().getChildren().size());
				}
				probability *=currentProbability;
			}

			return probability;
		}
		else {
			System.out.println("LearningProfile is null.");
			return 0;
		}
	}

	public String getLearningProfilePath() {
		return learningProfilePath;
	}

	public void setLearningProfilePath(String learningProfilePath) {
		this.learningProfilePath = learningProfilePath;
	}

}
