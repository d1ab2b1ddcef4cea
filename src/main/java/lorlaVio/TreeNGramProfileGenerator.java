/*
 * Builds an n-gram tree from tab-separated lines of n-gram, count and probability, then writes it
 * as the tree's toString text. The constructor creates the root only when n exceeds 1 and creates
 * the writer only for a non-empty output path. generateProfile fills the tree before writeProfile
 * writes it.
 */
package lorlaVio;

import reader_writer.Reader;
import reader_writer.Writer;

import tree.RootNodeNGram;
import tree.TreeNodeNGram;

public class TreeNGramProfileGenerator {

	private String pathFichierRead;
	private String pathFichierWrite;
	private Writer writer;
	int limite = 200;
	private RootNodeNGram treeNGram;
	boolean traitementMot = true;

	public TreeNGramProfileGenerator() {
		super();
	}

	public TreeNGramProfileGenerator(String pathFichierRead, String pathFichierWrite, String langue,
			 int n, boolean traitementMot) {
		super();
		this.pathFichierRead = pathFichierRead;
		this.pathFichierWrite = pathFichierWrite;
		this.traitementMot = traitementMot;
		if (n > 1) {
			treeNGram = new RootNodeNGram(langue, n,0, 0);
		}
		
		if(!this.pathFichierWrite.isEmpty()) {
			writer = new Writer(pathFichierWrite);
		}
	}

	public void generateProfile() {
		Reader reader = new Reader(pathFichierRead, true);
		reader.open();
		String temp;
		int j = 0;

		String learningLine = reader.read();
		while (learningLine != null) {
			if (learningLine != null) {
				String[] learningTemp = learningLine.split("\t");

				// The cleaned text serves only the length check. The tree stores the raw column-0
				// string.
				temp = learningTemp[0].replace('_', ' ').replaceAll(
						"[\\d\\p{Punct}\u00b9\u00a9\u00b2\u00ac\u00a8\u00a1\u00b3\u00ba\u00ae\u00b6\u00bc\u00a4\u00aa\u00a7\u00a6\u00b1\u00af\u00a2\u00a3\u00ab\u00bb\u00bf\u00ad]",
						"");

				// A line is kept only if its cleaned length equals n and its count is at least
				// limite (200).
				if (temp.length() == treeNGram.getN() && Integer.parseInt(learningTemp[1]) >= limite) {
					TreeNodeNGram currentNode = treeNGram.getNodeByString(learningTemp[0]);
					if (currentNode == null) {
						currentNode = treeNGram.addBranch(learningTemp[0], learningTemp[0].length());
					}
					// The position is the 1-based rank among accepted lines in file order, because
					// j counts only kept lines.
					currentNode.setPosition(
							j + 1);
					currentNode.setNb(Integer.parseInt(learningTemp[1]));
					currentNode.setProbability(Float.parseFloat(learningTemp[2]));
					j++;

				}

				learningLine = reader.read();
			}
		}

		reader.close();
	}
	
	public void writeProfile() {
		if (!pathFichierWrite.isEmpty()) {
			writer.open();
			writer.write(treeNGram.toString());
			writer.close();
		}
	}

	/**
	 * Replaces both the path and the writer before writing. An empty path writes nothing.
	 */
	public void writeProfile(String path) {
		pathFichierWrite = path;
		writer = new Writer(pathFichierWrite);
		writeProfile();
	}
	public String getPathFichierWrite() {
		return pathFichierWrite;
	}

	public void setPathFichierWrite(String pathFichierWrite) {
		this.pathFichierWrite = pathFichierWrite;
	}

}
