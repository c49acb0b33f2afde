/*
 * Stand-in de Apia: el identificador de una instancia (getIdentifierObject()), su número dentro del tipo.
 */
package com.dogma.busClass.object;

public class Identifier {

	private final int number;

	public Identifier(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

}
