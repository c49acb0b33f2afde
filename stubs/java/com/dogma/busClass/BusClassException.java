/*
 * Stand-in de Apia (com.dogma.busClass.BusClassException): el error de una clase de negocio.
 */
package com.dogma.busClass;

public class BusClassException extends Exception {

	private static final long serialVersionUID = 1L;

	public BusClassException(String msg) {
		super(msg);
	}

	public BusClassException(Exception causa) {
		super(causa);
	}

}
