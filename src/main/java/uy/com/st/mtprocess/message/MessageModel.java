package uy.com.st.mtprocess.message;

import com.dogma.busClass.object.Entity;

import uy.com.st.mtprocess.message.object.ActionMessage;

/**
 * Modelo de mensaje del que se genera un mensaje: la acción, el nombre del modelo y su entidad en Apia.
 */
public class MessageModel {

	private ActionMessage action;

	private String name;

	private Entity entModelMessage;

	public MessageModel(ActionMessage action, String name, Entity entModelMessage) {
		this.action = action;
		this.name = name;
		this.entModelMessage = entModelMessage;
	}

}
