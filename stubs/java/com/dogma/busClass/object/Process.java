/*
 * Stand-in de Apia (com.dogma.busClass.object.Process): una instancia de proceso con su entidad,
 * en memoria. La entidad es de un tipo con el mismo nombre que el proceso.
 */
package com.dogma.busClass.object;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.HostContext;

public class Process extends Instance {

	private final Entity entity;

	public Process(String name, HostContext host) {
		super(name, host);
		this.entity = new Entity(name, host);
	}

	public Entity getEntity() {
		return entity;
	}

	@Override
	public void persist() throws BusClassException {
		super.persist();
		entity.persist();
	}

}
