/*
 * Stand-in de Apia (com.dogma.busClass.object.Attribute): un atributo de una instancia, una lista de
 * valores. Un documento guarda su nombre entre los valores y su archivo en el mismo índice.
 */
package com.dogma.busClass.object;

import com.dogma.busClass.BusClassException;

import java.io.File;
import java.util.ArrayList;

public class Attribute {

	private final ArrayList<Object> values = new ArrayList<Object>();
	private final ArrayList<File> documents = new ArrayList<File>();

	public ArrayList<Object> getValues() {
		return values;
	}

	public String getValueAsString() {
		return getValueAsString(0);
	}

	public String getValueAsString(int index) {
		Object value = index < values.size() ? values.get(index) : null;
		return value == null ? null : value.toString();
	}

	public void setValue(Object value, int index) throws BusClassException {
		put(values, index, value);
	}

	public void addDocument(String path, String name, String description, boolean lock) throws BusClassException {
		addDocument(values.size(), path, name, description, lock);
	}

	public void addDocument(int index, String path, String name, String description, boolean lock) throws BusClassException {
		put(values, index, name);
		put(documents, index, new File(path));
	}

	public File getDocumentValue(int index) {
		return index < documents.size() ? documents.get(index) : null;
	}

	private static <T> void put(ArrayList<T> list, int index, T value) {
		while (list.size() <= index) {
			list.add(null);
		}
		list.set(index, value);
	}

}
