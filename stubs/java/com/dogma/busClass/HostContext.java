/*
 * Stand-in de Apia: el contexto que el servidor Apia da a una clase de negocio (conexión, ambiente,
 * entidad actual, mensajes al usuario y las instancias guardadas). Lo comparten la clase que el host
 * inicia y cada clase que ella crea con createBusClass.
 */
package com.dogma.busClass;

import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Instance;

import java.sql.Connection;
import java.util.ArrayList;

public class HostContext {

	private final Connection connection;
	private final int environmentId;
	private Entity currentEntity;
	private final ArrayList<String> messages = new ArrayList<String>();
	private final ArrayList<Instance> instances = new ArrayList<Instance>();

	public HostContext(Connection connection, int environmentId) {
		this.connection = connection;
		this.environmentId = environmentId;
	}

	public Connection getConnection() {
		return connection;
	}

	public int getEnvironmentId() {
		return environmentId;
	}

	public Entity getCurrentEntity() {
		return currentEntity;
	}

	public void setCurrentEntity(Entity currentEntity) {
		this.currentEntity = currentEntity;
	}

	public ArrayList<String> getMessages() {
		return messages;
	}

	public ArrayList<Instance> getInstances() {
		return instances;
	}

	/**
	 * Guarda la instancia y le da el siguiente número de su tipo.
	 */
	public int store(Instance instance) {
		int number = 1;
		for (Instance guardada : instances) {
			if (guardada.getClass() == instance.getClass() && guardada.getType().equals(instance.getType())) {
				number++;
			}
		}
		instances.add(instance);
		return number;
	}

}
