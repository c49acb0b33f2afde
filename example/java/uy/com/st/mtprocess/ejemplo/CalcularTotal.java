/*
 * Clase de negocio de ejemplo de la aplicación remota, registrada en example/datos.sql como
 * CALCULAR_TOTAL: parámetros de entrada CANTIDAD y PRECIO, de salida TOTAL (su producto).
 */
package uy.com.st.mtprocess.ejemplo;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;

public class CalcularTotal extends ApiaAbstractClass {

	protected void executeClass() throws BusClassException {
		double cantidad = Double.parseDouble(String.valueOf(this.getParameter("CANTIDAD").getOutValue()));
		double precio = Double.parseDouble(String.valueOf(this.getParameter("PRECIO").getOutValue()));
		this.getParameter("TOTAL").setValueForBusClass(cantidad * precio);
	}

}
