/*
 * Stand-in de MTransfer: marca la clase raíz de un mensaje XML con la etiqueta de su elemento.
 */
package uy.com.st.mtransfer.persistance.ref.e;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AXMLNode {

	String label();

}
