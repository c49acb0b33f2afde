/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.log.LogMT): el log de MTransfer, sobre java.util.logging.
 */
package uy.com.st.mtransfer.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs debug at FINE and errors at SEVERE via java.util.logging.
 */
public class LogMT {

	private static final Logger LOG = Logger.getLogger("uy.com.st.mtransfer");

	public static void logReceptionDebug(String msg) {
		LOG.fine(msg);
	}

	public static void logReceptionError(String msg, Exception exc) {
		LOG.log(Level.SEVERE, msg, exc);
	}

	public static void logGeneralError(String msg, Exception exc) {
		LOG.log(Level.SEVERE, msg, exc);
	}

}
