package uy.com.st.mtprocess.message;

/**
 * This is the view processDocuments returns; callers reach the transferred element only through
 * it.
 */
public interface IMessage {

	//Obtener el elemento transferido en el mensaje
	public IElementMessage getElementTransfer();
	
}
