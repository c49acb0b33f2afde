/*
 * Checked exception whose message is the given text, or the wrapped exception's text when built
 * from one.
 */
package uy.com.st.mtprocess.exception;

public class ProcessException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private String mensaje = null;

	public ProcessException(String msg) {
		
		this.mensaje = msg;

	}

	public ProcessException(Exception exc) {

        super(exc);
        // Keeps the wrapped exception's stack trace.
        super.setStackTrace(exc.getStackTrace());

    }

	@Override
	public String getMessage() {

		if(mensaje!=null) {

			return mensaje;

		}

		return super.getMessage();
                      
    }

}
