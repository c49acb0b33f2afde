/*
 * Stand-in de Apia (com.dogma.busClass.ApiaAbstractClass): la base de las clases de negocio que
 * ejecuta el servidor Apia. Trabaja en memoria sobre el contexto del host (HostContext).
 */
package com.dogma.busClass;

import com.dogma.DogmaException;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Instance;
import com.dogma.busClass.object.Parameter;
import com.dogma.busClass.object.Process;
import com.st.db.dataAccess.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public abstract class ApiaAbstractClass {

	private HostContext host;

	private final HashMap<String, Parameter> parameters = new HashMap<String, Parameter>();

	protected abstract void executeClass() throws BusClassException;

	public void execute() throws BusClassException {
		executeClass();
	}

	/**
	 * Lo que hace el host antes de ejecutar la clase: le da su contexto.
	 */
	public void setHostContext(HostContext host) {
		this.host = host;
	}

	public Entity getCurrentEntity() {
		return host.getCurrentEntity();
	}

	public Connection getCurrentConnection() {
		return host.getConnection();
	}

	public int getCurrentEnvironmentId() {
		return host.getEnvironmentId();
	}

	public void addMessage(String message) {
		host.getMessages().add(message);
	}

	public Entity getEntity(String type, int number, String name) throws BusClassException {
		for (Instance instance : host.getInstances()) {
			if (instance instanceof Entity && instance.getType().equals(type) && instance.getIdentifierObject().getNumber() == number) {
				return (Entity) instance;
			}
		}
		throw new BusClassException("No existe la instancia " + number + " de la entidad " + type);
	}

	public Entity createEntity(String type) throws BusClassException {
		return new Entity(type, host);
	}

	public Process createCreationProcess(String name) throws BusClassException {
		return new Process(name, host);
	}

	public Parameter getParameter(String name) throws BusClassException {
		return parameters.computeIfAbsent(name, n -> new Parameter());
	}

	/**
	 * Crea la clase de negocio registrada con ese nombre en la tabla bus_class, con el mismo contexto.
	 */
	public ApiaAbstractClass createBusClass(String name) throws BusClassException, DAOException, DogmaException {
		String className;
		try (PreparedStatement pst = getCurrentConnection().prepareStatement(
				"select bus_cla_class from bus_class where env_id = ? and bus_cla_name = ? and reg_status = 0")) {
			pst.setInt(1, getCurrentEnvironmentId());
			pst.setString(2, name);
			ResultSet rs = pst.executeQuery();
			if (!rs.next()) {
				throw new BusClassException("No existe la clase de negocio " + name);
			}
			className = rs.getString(1);
		} catch (SQLException exc) {
			throw new DAOException(exc);
		}
		try {
			ApiaAbstractClass busClass = (ApiaAbstractClass) Class.forName(className).getDeclaredConstructor().newInstance();
			busClass.setHostContext(host);
			return busClass;
		} catch (ReflectiveOperationException | ClassCastException exc) {
			throw new DogmaException("No se puede crear la clase de negocio " + name, exc);
		}
	}

}
