package uy.com.st.mtprocess.message;

/**
 * Base de los elementos del mensaje (acción, proceso, entidad, atributo, consulta).
 */
public class ElementMessage {

	/**
	 * Los elementos sin valor propio lo ignoran; QueryMessage lo redefine.
	 */
	public void setValue(String value) {
	}

}
