/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.persistance.db.DBConnectionLocal): cierre de los recursos JDBC.
 */
package uy.com.st.mtransfer.persistance.db;

public class DBConnectionLocal {

	/**
	 * Cierra los recursos que no son null, ignorando los errores al cerrar.
	 */
	public static void closeRecursos(AutoCloseable... recursos) {
		for (AutoCloseable recurso : recursos) {
			try {
				if (recurso != null) {
					recurso.close();
				}
			} catch (Exception exc) {
				// Un recurso que no cierra no impide cerrar los demás
			}
		}
	}

}
