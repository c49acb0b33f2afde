/*
 * Stand-in de Apia: lo común a una instancia de entidad y a una de proceso (tipo, número y atributos),
 * guardada en memoria en el contexto del host.
 */
package com.dogma.busClass.object;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.HostContext;

import java.util.LinkedHashMap;

public abstract class Instance {

	private final String type;
	private final HostContext host;
	private int number = 0;
	private final LinkedHashMap<String, Attribute> attributes = new LinkedHashMap<String, Attribute>();

	protected Instance(String type, HostContext host) {
		this.type = type;
		this.host = host;
	}

	public String getType() {
		return type;
	}

	public LinkedHashMap<String, Attribute> getAttributes() {
		return attributes;
	}

	/**
	 * El atributo se crea vacío la primera vez que se pide.
	 */
	public Attribute getAttribute(String name) throws BusClassException {
		return attributes.computeIfAbsent(name, n -> new Attribute());
	}

	public Identifier getIdentifierObject() {
		return new Identifier(number);
	}

	/**
	 * La primera vez guarda la instancia en el contexto, que le da su número.
	 */
	public void persist() throws BusClassException {
		if (number == 0) {
			number = host.store(this);
		}
	}

}
