package uy.com.st.mtprocess.message.object;

import uy.com.st.mtprocess.message.ElementMessage;

public class ActionMessage extends ElementMessage
{
	public enum idAction {CREAR_INSTANCIA_PROCESO,CREAR_INSTANCIA_ENTIDAD,EJECUTAR_CONSULTA_USUARIO,EJECUTAR_CLASE_NEGOCIO}; 
	   
	private idAction action;
	
	public ActionMessage(String action) {
		switch (action) 
		{
		case "createProcessInstance" : 
			
			this.setAction(idAction.CREAR_INSTANCIA_PROCESO);
			break;
		case "createEntityInstance" : 
			this.setAction(idAction.CREAR_INSTANCIA_ENTIDAD);
			break;
		case "executeQuery" : 	
			this.setAction(idAction.EJECUTAR_CONSULTA_USUARIO);
			break;
		case "executeBusClass" : 	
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
	
	public String getStrAction()
	{
		String resultado=null;
		switch (this.action) 
		{
		case CREAR_INSTANCIA_PROCESO : 
			
			resultado="createProcessInstance";
			break;
		case CREAR_INSTANCIA_ENTIDAD : 
			resultado="createEntityInstance";
			break;
		case EJECUTAR_CONSULTA_USUARIO: 	
			resultado="executeQuery";
			break;
		case EJECUTAR_CLASE_NEGOCIO: 	
			resultado="executeBusClass";
			break;
			
		default:
			break;
		}
	return resultado;
		
	}

}
