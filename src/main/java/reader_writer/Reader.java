package reader_writer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Lit un fichier ligne par ligne. Les erreurs sont affichées, et read() renvoie alors null.
 */
public class Reader {
	private String path;
	private boolean utf8;
	private BufferedReader reader;

	/**
	 * @param path : le fichier à lire.
	 * @param utf8 : true pour lire en UTF-8, false pour le jeu de caractères de la plateforme.
	 */
	public Reader(String path, boolean utf8) {
		this.path = path;
		this.utf8 = utf8;
	}

	public void open() {
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(path),
					utf8 ? StandardCharsets.UTF_8 : Charset.defaultCharset()));
		} catch (IOException e) {
			System.out.println(e.toString());
		}
	}

	/**
	 * @return String : la ligne suivante sans sa fin de ligne, ou null à la fin du fichier.
	 */
	public String read() {
		if (reader != null) {
			try {
				return reader.readLine();
			} catch (IOException e) {
				System.out.println(e.toString());
			}
		}
		return null;
	}

	public void close() {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				System.out.println(e.toString());
			}
			reader = null;
		}
	}
}
