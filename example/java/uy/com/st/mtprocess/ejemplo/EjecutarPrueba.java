/*
 * El arranque: hace la parte del servidor Apia y nada más. Abre la base de datos (stubs/resources/apia.sql
 * y example/datos.sql), arma la entidad actual y el modelo de mensaje MP_MOD_MNS con el archivo de entrada,
 * ejecuta GenerarMensajePrueba e imprime los mensajes, el XML guardado y las instancias.
 *
 * Entrada: claves MP_MOD_MNS.<ATRIBUTO> para el modelo y las demás para la entidad actual; varios valores
 * separados por |; un valor @ruta adjunta ese archivo como documento.
 */
package uy.com.st.mtprocess.ejemplo;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.HostContext;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Instance;
import com.dogma.busClass.object.Process;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.Map;
import java.util.Properties;

import uy.com.st.mtprocess.GenerarMensajePrueba;

public class EjecutarPrueba {

	private static final String MODELO = "MP_MOD_MNS.";

	private static final String BASE_DATOS = "jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:apia.sql'\\;RUNSCRIPT FROM 'example/datos.sql'";

	public static void main(String[] args) {
		try {
			imprimir(ejecutar(args[0]));
		} catch (Exception exc) {
			System.out.println("Error: " + exc.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Prepara el host como lo hace Apia y ejecuta GenerarMensajePrueba con la entrada indicada.
	 */
	public static HostContext ejecutar(String entrada) throws Exception {
		Properties props = new Properties();
		try (Reader in = Files.newBufferedReader(Path.of(entrada))) {
			props.load(in);
		}
		HostContext host = new HostContext(DriverManager.getConnection(BASE_DATOS), 1);
		GenerarMensajePrueba clase = new GenerarMensajePrueba();
		clase.setHostContext(host);
		Entity modelo = clase.createEntity("MP_MOD_MNS");
		Entity actual = clase.createEntity("MP_PRUEBA");
		for (String clave : props.stringPropertyNames()) {
			boolean esModelo = clave.startsWith(MODELO);
			Attribute att = (esModelo ? modelo : actual).getAttribute(esModelo ? clave.substring(MODELO.length()) : clave);
			for (String valor : props.getProperty(clave).split("\\|")) {
				if (valor.startsWith("@")) {
					String nombre = new File(valor.substring(1)).getName();
					att.addDocument(valor.substring(1), nombre, nombre, false);
				} else {
					att.setValue(valor, att.getValues().size());
				}
			}
		}
		modelo.persist();
		host.setCurrentEntity(actual);
		clase.execute();
		return host;
	}

	private static void imprimir(HostContext host) throws BusClassException {
		System.out.println("Mensajes:");
		for (String mensaje : host.getMessages()) {
			System.out.println("  " + mensaje);
		}
		System.out.println("XML del mensaje (MP_PRUEBA_XML_STR): " + host.getCurrentEntity().getAttribute("MP_PRUEBA_XML_STR").getDocumentValue(0));
		System.out.println("Instancias:");
		for (Instance inst : host.getInstances()) {
			System.out.println("  " + (inst instanceof Process ? "Proceso " : "Entidad ") + inst.getType() + " " + inst.getIdentifierObject().getNumber());
			for (Map.Entry<String, Attribute> entrada : inst.getAttributes().entrySet()) {
				Attribute att = entrada.getValue();
				System.out.println("    " + entrada.getKey() + " = " + att.getValues());
				for (int i = 0; i < att.getValues().size(); i++) {
					if (att.getDocumentValue(i) != null) {
						System.out.println("      documento: " + att.getDocumentValue(i));
					}
				}
			}
		}
	}

}
