/*
 * Root of a character trie of n-grams, holding the language, n and the counts printed in its
 * header. addBranch and getNodeByString walk down one letter per level from this node, whose empty
 * nodeString makes it the prefix of every n-gram.
 */
package tree;

public class RootNodeNGram extends TreeNodeNGram{
	private int n;
	private int nbNGram;
	private int nbOccurenceNGram;
	private String langue;

	public RootNodeNGram(String langue, int n, 
							   int nbNGram, int nbOccurenceNGram) {
		this.langue = langue;
		this.n = n;
		this.nbNGram = nbNGram;
		this.nbOccurenceNGram = nbOccurenceNGram;
		nodeString = "";
		setPosition(0);
		setProbability(0.0f);
	}
	

	/**
	 * Adds the prefix of length depth+1, creating shorter missing prefixes recursively; the empty
	 * prefix resolves to this root, which ends the recursion. Example with "abc", depth 2 and only
	 * "a" present: depth 1 adds "ab", then "abc" goes under it.
	 */
	public TreeNodeNGram addBranch(String nGram, int depth) {
		TreeNodeNGram currentNode;
		currentNode = getNodeByString(nGram.substring(0, depth));
		if (currentNode == null) {
			currentNode = addBranch(nGram, depth-1);
			if(depth == nGram.length())
				return currentNode;
		}
		currentNode.addNode(nGram.charAt(depth), nGram.substring(0, depth + 1));
		return currentNode.getNodeByLetter(nGram.charAt(depth));
	}
	
	@Override
	public TreeNodeNGram getNodeByString(String nGram){
		TreeNodeNGram currentNode = this;
		int i = 0;
		while (currentNode != null && i < nGram.length()) {
			currentNode = currentNode.getNodeByLetter(nGram.charAt(i));
			i++;
		}
		return currentNode;
	}

	@Override
	public void cleanTree(int limite) {
		super.cleanTree(limite);
	}

	public int getN() {
		return n;
	}

	public int getNbNGram() {
		return nbNGram;
	}
	
	public int getNbOccurenceNGram() {
		return nbOccurenceNGram;
	}

	public String getLangue() {
		return langue;
	}

	public void setNbNGramForNaiveBayes() {
		nbNGram = calculateNbNGram();
		nbOccurenceNGram = calculateNbOccurenceNGram();
	}
	
	public String toString() {
		// Stored counts of 0 fall back to values computed over the leaves.
		String str = langue + "\t" + n + "\t" + (nbOccurenceNGram == 0 ? 
									 			  calculateNbOccurenceNGram() : nbOccurenceNGram) + "\t" + 
						(nbNGram == 0 ? 
						 calculateNbNGram() : nbNGram) + "\r\n";
		for(int i = 0; i < listChildrenTreeNode.size(); i++) {
			for(int j = 0; j < listChildrenTreeNode.get(i).getDepth(); j++) {
				str += "\t";
			}
			str += (i + 1) + ")\t" + listChildrenTreeNode.get(i).toString();
		}
		return str;
	}
}
