/*
 * Stand-in de Apia (com.dogma.busClass.object.Entity): una instancia de entidad, en memoria.
 */
package com.dogma.busClass.object;

import com.dogma.busClass.HostContext;

public class Entity extends Instance {

	public Entity(String type, HostContext host) {
		super(type, host);
	}

	public EntityType getEntityType() {
		return new EntityType(getType());
	}

	/**
	 * Los atributos viven en memoria en la misma instancia: no hay nada que volver a leer.
	 */
	public void reloadAttributes() {
	}

}
