/*
 * Stand-in de Apia (com.dogma.busClass.object.Parameter): un parámetro de una clase de negocio, con un valor.
 */
package com.dogma.busClass.object;

import com.dogma.busClass.BusClassException;

public class Parameter {

	private Object value;

	public void setValueForBusClass(Object value) throws BusClassException {
		this.value = value;
	}

	public Object getOutValue() {
		return value;
	}

}
