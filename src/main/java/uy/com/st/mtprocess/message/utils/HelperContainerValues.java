package uy.com.st.mtprocess.message.utils;

import java.util.ArrayList;

import uy.com.st.mtprocess.message.interfaces.IComplexValue;
import uy.com.st.mtprocess.message.interfaces.IContainerValues;
import uy.com.st.mtransfer.object.Document;

/**
 * Lookups by container name over arrays that may be null, returning null or empty results instead
 * of throwing.
 */
public class HelperContainerValues {


	/**
	 * Obtiene el Container por su id
	 * @param list Listado de container donde se buscato
	 * @param id Id del container
	 * @return IContainerValues
	 */
	public static IContainerValues getContainerById(IContainerValues[] list, String id) {
		IContainerValues containerValues = null;
		
		// Stops at the first container whose name matches, ignoring case; a null list yields null.
		for ( int i = 0; list!=null && i < list.length && containerValues == null; i++) {
			if (list[i].getName().equalsIgnoreCase(id)) {
				containerValues = list[i];
			}
		}
		
		return containerValues;
	}

	/**
	 * Retorna un IComplexValue en el valuesMesage segun el indice ingresado
	 * @param containerValues
	 * @param index
	 * @return IComplexValue
	 */
	public static IComplexValue getValueMessage(IContainerValues containerValues, Integer index) {
		IComplexValue iComplexValue = null;
		
		if (containerValues != null) {
			IComplexValue[] values = containerValues.getValuesMessage();
			// An index at or past the end yields null rather than throwing.
			if (values!=null && values.length>index ) {
				iComplexValue = values[index];
			}
		}
		return iComplexValue;
	}

	/**
	 * Retorna el valor de un parametro por su name
	 * @param list Listado de los container
	 * @param nameParam Id del Container
	 * @return valor
	 */
	public static String getValue(IContainerValues[] list, String nameParam) {
		String val = null;
		IContainerValues parameterMessage = HelperContainerValues.getContainerById(list, nameParam);
		
		// Only the first value is read; a missing container or empty values gives null.
		IComplexValue valueMessage = HelperContainerValues.getValueMessage(parameterMessage,0);
		
		if (valueMessage!=null) {
			val = valueMessage.getValue();
		}
		
		return val;
	}

	/**
	 * Retorna el valor de los parametros por su name
	 * @param list Listado de los container
	 * @param nameParam Id del Container
	 * @return valor
	 */
	public static ArrayList<String> getValues(IContainerValues[] list, String nameParam) {
		ArrayList<String> val = new ArrayList<>();
		IContainerValues parameterMessage = HelperContainerValues.getContainerById(list, nameParam);
		
		// An unmatched name or a missing values array skips the loop, so the caller gets an empty
		// list rather than null.
		for (int index = 0;parameterMessage != null && parameterMessage.getValuesMessage()!=null && index < parameterMessage.getValuesMessage().length; index++) {
			IComplexValue valueMessageIter = HelperContainerValues.getValueMessage(parameterMessage,index);
					
			if (valueMessageIter!=null) {
				val.add(valueMessageIter.getValue());
			}else {
				// A null entry becomes an empty string so each result position still lines up with
				// the same index in the values array.
				val.add("");
			}
				
		}
		return val;
	}

	/**
	 * Retorna un documento segun el container correspondiente
	 * @param list listado de container donde se buscara este documento
	 * @param nameParam Id del Parametro que contien el documento
	 * @return Document doc
	 */
	public static Document getDocumentValue(IContainerValues[] list, String nameParam) {
		Document doc = null;
		IContainerValues parameterMessage = HelperContainerValues.getContainerById(list, nameParam);
		
		IComplexValue valueMessage = HelperContainerValues.getValueMessage(parameterMessage,0);
		
		if (valueMessage!=null) {
			doc = valueMessage.getDocument();
		}
		
		return doc;
	}

	/**
	 * Retorna todos los documentos correspondiente.
	 * @param list listado de container donde se buscara este documento
	 * @param nameParam Id del Parametro que contien el documento
	 * @return Lista de documentos
	 */
	public static ArrayList<Document> getDocumentValues(IContainerValues[] list, String nameParam) {
		ArrayList<Document> arrDoc = new ArrayList<Document>();
		IContainerValues parameterMessage = HelperContainerValues.getContainerById(list, nameParam);
		
		for (int index = 0;parameterMessage != null && parameterMessage.getValuesMessage()!=null && index < parameterMessage.getValuesMessage().length; index++) {
			IComplexValue valueMessageIter = HelperContainerValues.getValueMessage(parameterMessage,index);
					
			if (valueMessageIter!=null) {
				arrDoc.add(valueMessageIter.getDocument());
			}else {
				// A null entry is kept as null so each list position still matches its index in
				// the values array.
				arrDoc.add(null);
			}
				
		}
		return arrDoc;
	}
	
}
