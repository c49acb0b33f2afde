/*
 * Stand-in de Apia (com.dogma.DogmaException): la excepción general del servidor Apia.
 */
package com.dogma;

public class DogmaException extends Exception {

	private static final long serialVersionUID = 1L;

	public DogmaException(String msg, Throwable causa) {
		super(msg, causa);
	}

}
