/*
 * Stand-in de MTransfer: marca un campo que va al XML, como atributo, como elemento hijo
 * (varios si isMV, un arreglo) o como texto del elemento.
 */
package uy.com.st.mtransfer.persistance.ref.e;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AXMLElementNode {

	enum TypeElementNode {ATTRIBUTE, XMLNODE, VALUE}

	String name();

	TypeElementNode type();

	boolean isMV() default false;

}
