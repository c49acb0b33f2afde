/*
 * Stand-in de Apia (com.st.db.dataAccess.DAOException): error de acceso a la base de datos de Apia.
 */
package com.st.db.dataAccess;

public class DAOException extends Exception {

	private static final long serialVersionUID = 1L;

	public DAOException(Exception causa) {
		super(causa);
	}

}
