package tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Node of a character tree. nodeString is the full n-gram from the root to this node, and nodeChar
 * is its last character. Children are searched linearly.
 */
public class TreeNodeNGram {
	protected List<TreeNodeNGram> listChildrenTreeNode = new ArrayList<TreeNodeNGram>();
	private char nodeChar; 		// noeud en char;
	protected String nodeString;// nGram;
	private int nb;				// nombre d'occurence du nGram;
	private float probability;
	private int position;		// position du nGram au sein d'un langage dans l'arbre;
	private TreeNodeNGram parent;

	/** constructeur par défaut. */
	public TreeNodeNGram() {
		nodeString = null;
		parent = null;
		nb = 0;
		position = 0;
	}

	/** constructeur avec les paramètres les plus basiques. */
	public TreeNodeNGram(char nodeLetter, String nodeString, TreeNodeNGram parent) {
		this.nodeChar = nodeLetter;
		this.nodeString = nodeString;
		this.parent = parent;
		nb = 0;
		position = 0;
	}

	/** constructeur avec tous les paramètres. */
	public TreeNodeNGram(char nodeLetter, String nodeString, int position, int nb, float probability, TreeNodeNGram parent) {
		this.nodeChar = nodeLetter;
		this.nodeString = nodeString;
		this.parent = parent;
		this.position = position;
		this.nb = nb;
		this.probability = probability;
	}
	
	/** incrémente le nombre d'apparition du nGram. */
	public void increment() {
		nb++;
	}

	/***
	 * permet d'ajouter une nouvelle branche.
	 * @param node : le noeud qui contient la branche (résultat du addBranch, récursif).
	 * 
	 * @return boolean : a bien été ajouté à la liste des children
	 */
	public boolean addNode(TreeNodeNGram node) {
		// Only the parent field changes. The node stays in any previous parent's children list.
		node.setParent(this);
		return listChildrenTreeNode.add(node);
	}

	/***
	 * permet d'ajouter une nouvelle branche.
	 * 
	 * @param nodeChar : cartactère de la nouvelle branche.
	 * @param nodeString : le nGram.
	 * @return boolean : a bien été ajouté à la liste des children
	 */
	public boolean addNode(char nodeChar, String nodeString) {
		TreeNodeNGram node = new TreeNodeNGram(nodeChar, nodeString, this);
		return addNode(node);
	}

	/** 
	 * permet de n'enlever un node de la liste de ses children 
	 *
	 * @return boolean : a bien été enlevé de la liste des children
	 */
	public boolean removeNode(TreeNodeNGram node) {
		// Matches by identity, since equals is not overridden, and removes the first match only.
		// The node's parent field is left as is.
		return listChildrenTreeNode.remove(node);
	}
	

	/***
	 * permet de récupérer le noeud en fonction d'une lettre.
	 * 
	 * @param c : le caractère contenu dans le noeud en question;
	 * @return TreeNodeNGram : le noeud visé;
	 */
	public TreeNodeNGram getNodeByLetter(String c) {
		// Only a one-character string can match. Any other length returns null.
		if(c.length() == 1){
			TreeNodeNGram node;
			for(Iterator<TreeNodeNGram> itNode = listChildrenTreeNode.iterator(); itNode.hasNext();){
				node = itNode.next();
				if (node.getNodeLetter() == c.charAt(0))
					return node;
			}
		} 
		return null;
	}

	/***
	 * permet de récupérer le noeud en fonction d'une lettre.
	 * 
	 * @param c : le caractère contenu dans le noeud en question;
	 * @return TreeNodeNGram : le noeud visé;
	 */
	public TreeNodeNGram getNodeByLetter(char c) {
		TreeNodeNGram node;
		for(Iterator<TreeNodeNGram> itNode = listChildrenTreeNode.iterator(); itNode.hasNext();){
			node = itNode.next();
			if (node.getNodeLetter() == c)
				return node;
		}
		return null;
	}
	
    /***
     * permet de récupérer le child en fonction du ngram et de son parent.
     * 
     * @param nGram
     */
    public TreeNodeNGram getNodeByString(String nGram){
        // nGram must not be empty, or substring throws. Only a direct child is found: node "ab"
        // with "abc" gives child 'c', and "xbc" gives null.
        String parentNgram = nGram.substring(0, nGram.length() - 1);
        String letter = nGram.substring(parentNgram.length()); 

        if(parentNgram.equals(nodeString)){
           return getNodeByLetter(letter);
       }else
            return null;
    }


	
	/**
	 * appelle clear sur l'ensemble des noeuds enfants.
	 */
	public void clear() {
		TreeNodeNGram node;
		for(Iterator<TreeNodeNGram> itNode = listChildrenTreeNode.iterator(); itNode.hasNext();){
			node = itNode.next();
			node.clear();
		}
	}

	/****
	 * permet d'enlever les feuilles dont le nombre d'apparition est inférieur à limite,
	 * puis de nettoyer récursivement les branches restantes.
	 * @param limite : la limite utilisée pour la suppression.
	 */
	protected void cleanTree (int limite) {
		// Removal goes through the iterator to avoid ConcurrentModificationException. Survivors
		// are then cleaned recursively. A node emptied by its own pass becomes a leaf but stays,
		// since its parent's removal pass has already run. With limite 0, non-negative counts are
		// never removed.
		TreeNodeNGram node = this;

		if (node.getChildren().size() != 0){
			
			for(Iterator<TreeNodeNGram> itNode = getChildren().iterator(); itNode.hasNext();){
				node = itNode.next();
				if (node.isLeaf() && node.getNb() < limite){
						itNode.remove();
				}
			}
			for(Iterator<TreeNodeNGram> itNode = getChildren().iterator(); itNode.hasNext();){
				node = itNode.next();
				node.cleanTree(limite);
			}
		}else
			return;
	}
	

	/**
	 * permet de vérifier si le caractère se trouve déjà dans le noeud.
	 * 
	 * @param c : caractère que l'on veut tester.
	 * @return boolean : true si le caractère se trouve déjà dans le noeud.
	 */
	public boolean contains(String c) {
		// True only for a one-character string naming a direct child.
		if (getNodeByLetter(c) != null) return true;
		else return false;
	}
	
	/**
	 * permet de vérifier si le caractère se trouve déjà dans le noeud.
	 * 
	 * @param c : caractère que l'on veut tester.
	 * @return boolean : true si le caractère se trouve déjà dans le noeud.
	 */
	public boolean contains(char c) {
		if (getNodeByLetter(c) != null) return true;
		else return false;
	}
	
	public int getDepth() {
		// nodeString is null after the default constructor, so this throws there.
		return nodeString.length();
	}
	
	/***
	 * @return int : le nombre d'apparition du n-Gram dans le langage.
	 */
	public int getNb() {
		return nb;
	}

	/***
	 * permet de définir le nombre d'apparition d'un n-Gram.
	 * 
	 * @param nb : le nombre d'apparition à définir.
	 */
	public void setNb(int nb) {
		this.nb = nb;
	}

	/***
	 * @return int : position du n-Gram dans un langage.
	 */
	public int getPosition() {
		return position;
	}

	/***
	 * permet de définir la position.
	 * 
	 * @param position : la position du n-Gram.
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	
	/***
	 * @return float : la probabilité d'apparition du n-Gram dans un langage.
	 */
	public float getProbability() {
		return probability;
	}
	
	/***
	 * permet de définir la probabilité.
	 * 
	 * @param probability : la probabilité du n-Gram.
	 */
	public void setProbability(float probability) {
		this.probability = probability;
	}

	/***
	 * @return char : le caractère avec lequel est crée le noeud.
	 */
	public char getNodeLetter() {
		return nodeChar;
	}

	/**
	 * @return String : le n-Gram avec lequel est crée le noeud.
	 */
	public String getNodeString() {
		return nodeString;
	}

	/**
	 * @return TreeNodeNGram : le noeud parent.
	 */
	public TreeNodeNGram getParent() {
		return parent;
	}

	/***
	 * @return List : les branches suivantes du noeud.
	 */
	public List<TreeNodeNGram> getChildren() {
		return listChildrenTreeNode;
	}

	/***
	 * Vérifie si le noeud contient une branche suivante.
	 * 
	 * @return boolean : la liste est non vide pour cette branche.
	 */
	public boolean hasChildren() {
		if (listChildrenTreeNode.size() != 0)
			return true;
		else
			return false;
	}

	/***
	 * Vérifie si le noeud contient une branche suivante.
	 * 
	 * @return boolean : la liste est vide pour cette branche.
	 */
	public boolean isLeaf() {
		return !this.hasChildren();
	}

	/***
	 * permet de définir un noeud parent.
	 * 
	 * @param parent : noeud du parent.
	 */
	public void setParent(TreeNodeNGram parent) {
		this.parent = parent;
	}
	
	/**
	 * permet de calculer le nombre de n-Gram contenu dans un noeud.
	 */
	public int calculateNbNGram() {
		// Counts leaves below this node, and a leaf itself returns 0. Example: a root with "a"
		// (children "ab", "ac") and leaf "b" gives 3.
		int nbNGram = 0;
		TreeNodeNGram node = this;
		if (!node.isLeaf()) {
			for(Iterator<TreeNodeNGram> itNode = node.getChildren().iterator(); itNode.hasNext();){
				node = itNode.next();
				if (node.isLeaf()) nbNGram++;
				else nbNGram += node.calculateNbNGram();
			}
			return nbNGram;
		} else
			return nbNGram;
	}
	
	/**
	 * permet de calculer le nombre d'occurence d'un n-Gram contenu dans un noeud.
	 */
	public int calculateNbOccurenceNGram() {
		// Only leaf counts are summed. Counts on inner nodes are ignored.
		int nbOccurenceNGram = 0;
		TreeNodeNGram node = this;
		if (!node.isLeaf()) {
			for(Iterator<TreeNodeNGram> itNode = node.getChildren().iterator(); itNode.hasNext();){
				node = itNode.next();
				if (node.isLeaf()) nbOccurenceNGram += node.getNb();
				else nbOccurenceNGram += node.calculateNbOccurenceNGram();
			}
			return nbOccurenceNGram;
		} else
			return nbOccurenceNGram;
	}
	
	/***
	 * permet d'écrire les n-Gram contenu dans le noeud sous la forme d'une String.
	 * 
	 * @return String : l'ensemble des n-Gram.
	 */
	public String toString() {
		// Preorder. Each child is indented by its depth in tabs and numbered from 1 within its
		// parent.
		String str = nodeString + "\t" + position + "\t" + nb + "\t" + probability + "\r\n";
		for(int i = 0; i < listChildrenTreeNode.size(); i++) {
			for(int j = 0; j < listChildrenTreeNode.get(i).getDepth(); j++) {
				str += "\t";
			}
			str += (i + 1) + ")\t" + listChildrenTreeNode.get(i).toString();
		}
		return str;
	}
}
