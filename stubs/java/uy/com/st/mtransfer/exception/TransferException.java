/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.exception.TransferException): el error de un envío.
 */
package uy.com.st.mtransfer.exception;

public class TransferException extends Exception {

	private static final long serialVersionUID = 1L;

	public TransferException(String msg) {
		super(msg);
	}

	public TransferException(Exception causa) {
		super(causa);
	}

}
