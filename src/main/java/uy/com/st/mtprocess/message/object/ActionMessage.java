/*
 * Converts between LabelsInterfazMP action labels and idAction values in both directions. Message
 * uses it so its XML label and its typed action match.
 */
package uy.com.st.mtprocess.message.object;

import uy.com.st.mtprocess.constants.LabelsInterfazMP;
import uy.com.st.mtprocess.message.ElementMessage;

public class ActionMessage extends ElementMessage
{
	public enum idAction {CREAR_INSTANCIA_PROCESO,CREAR_INSTANCIA_ENTIDAD,EJECUTAR_CONSULTA_USUARIO,EJECUTAR_CLASE_NEGOCIO}; 
	   
	private idAction action;
	
	/**
	 * Maps a label to its idAction. A label that matches no case leaves action null, and a null
	 * label throws NullPointerException from the string switch.
	 */
	public ActionMessage(String action) {
		switch (action) 
		{
		case LabelsInterfazMP.CREAR_PROCESO : 
			
			this.setAction(idAction.CREAR_INSTANCIA_PROCESO);
			break;
		case LabelsInterfazMP.CREAR_ENTIDAD : 
			this.setAction(idAction.CREAR_INSTANCIA_ENTIDAD);
			break;
		case LabelsInterfazMP.EJECUTAR_CONSULTA : 	
			this.setAction(idAction.EJECUTAR_CONSULTA_USUARIO);
			break;
		case LabelsInterfazMP.EJECUTAR_CLASE : 	
			this.setAction(idAction.EJECUTAR_CLASE_NEGOCIO);
			break;
			
		default:
			break;
		}
	}
	
	public ActionMessage(idAction id)
	{
		this.setAction(id);
	}

	public idAction getAction() {
		return action;
	}

	public void setAction(idAction action) {
		this.action = action;
	}
	
	/**
	 * Inverse of the string constructor. For example, CREAR_INSTANCIA_ENTIDAD gives
	 * LabelsInterfazMP.CREAR_ENTIDAD, and passing that label back to the constructor gives
	 * CREAR_INSTANCIA_ENTIDAD again. A null action throws NullPointerException from the enum
	 * switch.
	 */
	public String getStrAction()
	{
		String resultado=null;
		switch (this.action) 
		{
		case CREAR_INSTANCIA_PROCESO : 
			
			resultado=LabelsInterfazMP.CREAR_PROCESO;
			break;
		case CREAR_INSTANCIA_ENTIDAD : 
			resultado=LabelsInterfazMP.CREAR_ENTIDAD;
			break;
		case EJECUTAR_CONSULTA_USUARIO: 	
			resultado=LabelsInterfazMP.EJECUTAR_CONSULTA;
			break;
		case EJECUTAR_CLASE_NEGOCIO: 	
			resultado=LabelsInterfazMP.EJECUTAR_CLASE;
			break;
			
		default:
			break;
		}
	return resultado;
		
	}

}
