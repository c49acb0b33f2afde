package uy.com.st.mtprocess.message;

import java.util.ArrayList;

import uy.com.st.mtransfer.object.Document;

/**
 * Read view of a transferred element keyed by parameter id. The test class lists the ids and then
 * reads the string value of each.
 */
public interface IElementMessage {

	//Obtener todas las claves de los parametros existentes
	public ArrayList<String> getIdParams();
	
	//Obtener el valor en un String
	public String getValue(String idParam);
	
	//Obtener todos los valores como String
	public ArrayList<String> getValues(String idParam);
	
	//Obtener el valor como Document
	public Document getDocumentValue(String idParam);
	
	//Obtener todos los valores como Document
	public ArrayList<Document> getDocumentValues(String idParam);
	
}
