/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.object.Document): un archivo que viaja en un envío.
 */
package uy.com.st.mtransfer.object;

import java.io.File;

public class Document {

	private final File file;

	public Document(File file) {
		this.file = file;
	}

	public String getPath() {
		return file.getPath();
	}

	public String getName() {
		return file.getName();
	}

}
