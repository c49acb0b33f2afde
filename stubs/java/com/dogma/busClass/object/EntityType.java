/*
 * Stand-in de Apia: el tipo de una entidad (Entity.getEntityType()).
 */
package com.dogma.busClass.object;

public class EntityType {

	private final String name;

	public EntityType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
