package lorreNex;

import java.util.List;
import java.util.Set;

import tools.Tuple;

/**
 * Table of n-gram -> count for one language and one n. NGramProfileGenerator checks contains()
 * before get() and relies on clear() zeroing values rather than removing keys. Entries left at 0
 * are then skipped when a profile is read or written. sorted() fixes the rank order, and
 * clean(limit) drops counts under the limit.
 */
public interface NGram {
	
	  /**
	   * getter pour la valeur de n (n-Grams).
	   * 
	   * @return int : n.
	   */
	  public int getN();
	  
	  /**
	   * setter pour la valeur de n (n-Grams).
	   * 
	   * @param n : la taille des n-Gram du tableau.
	   */
	  public void setN(int n);
	  
	  /**
	   * getter permettant de récupérer la langue.
	   * 
	   * @return String : la langue.
	   */
	  public String getLangue();
	  
	  /**
	   * setter permettant de définir la langue.
	   * 
	   * @param langue : la langue sous forme de String.
	   */
	  public void setLangue(String langue);
	  
	  /**
	   * permet de savoir si le n-Gram est présent dans le tableau.
	   * 
	   * @return boolean : true si le n-Gram est déjà présent dans le tableau.
	   */
	  public boolean contains(String nGram);
	  
	  /**
	   * Permet d'insérer une nouvelle valeur 
	   * 
	   * @param key
	   * @param value
	   */
	  public void put(String key, Integer value);
	  
	  /**
	   * Permet de récupérer la valeur associée à un n-Gram.
	   */
	  public int get(String key);
	  
	  /**
	   * permet de définir la valeur d'un n-Gram par son n-Gram.
	   * 
	   * @param nGram : le n-Gram concerné.
	   * @param valeur : la nouvelle valeur du n-Gram.
	   */
	  public void setValueByNGram(String nGram, Integer valeur);
	  
	  /**
	   * permet de récupérer la valeur d'un n-Gram par son n-Gram.
	   * 
	   * @param nGram : le n-Gram concerné
	   */
	  public Integer getValueByNGram(String nGram);
	  
	  /**
	   * renvoie la taille n de ses n-Gram.
	   * 
	   * @return int : la taille des n-Gram du tableau.
	   */
	  public int size();
	  
	  /**
	   * permet de récupérer l'ensemble des n-Gram.
	   * 
	   * @return Set<String> : les N-Gram.
	   */
	  public Set<String> keySet();
	  
	  /**
	   * permet de trier les n-Gram par leur nombre d'apparition.
	   * 
	   * @return List<Tuple> : une liste de n-Gram trié.
	   */
	  public List<Tuple> sorted();
	  
	  /**
	   * permet de remettre toutes les valeurs du tableau à 0.
	   */
	  public void clear();
	  
	  /**
	   * permet d'enlever du tableau les n-Gram avec une valeur inférieure à limite.
	   * 
	   * @param limit : la limite utilisé pour la suppression.
	   */
	  public void clean(int limit);
}
