package reader_writer;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Écrit un fichier en UTF-8. Le texte est écrit tel quel : l'appelant ajoute ses fins de ligne.
 * Les erreurs sont affichées.
 */
public class Writer {
	private String path;
	private BufferedWriter writer;

	public Writer(String path) {
		this.path = path;
	}

	/** crée le fichier, ou le vide s'il existe. */
	public void open() {
		try {
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8));
		} catch (IOException e) {
			System.out.println(e.toString());
		}
	}

	public void write(String texte) {
		if (writer != null) {
			try {
				writer.write(texte);
			} catch (IOException e) {
				System.out.println(e.toString());
			}
		}
	}

	public void close() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				System.out.println(e.toString());
			}
			writer = null;
		}
	}
}
