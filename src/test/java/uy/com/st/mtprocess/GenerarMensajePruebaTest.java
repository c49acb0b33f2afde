/*
 * Runs GenerarMensajePrueba end to end through EjecutarPrueba.ejecutar with the example property
 * files, then reads the results back from the returned HostContext: the stored instances, the user
 * messages and the XML saved on the current entity. Variants of an example input are made with
 * cambiar, which writes a text-replaced copy into the test's temporary folder. The database URL
 * names no H2 database, so each ejecutar call opens its own private in-memory database, loaded
 * again from the scripts.
 */
package uy.com.st.mtprocess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.HostContext;
import com.dogma.busClass.object.Instance;
import com.dogma.busClass.object.Process;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import uy.com.st.mtprocess.ejemplo.EjecutarPrueba;
import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.ApiaAction;
import uy.com.st.mtransfer.object.Document;

/**
 * GenerarMensajePrueba ejecutado como lo ejecuta el arranque: el mensaje sale como XML por
 * TransferAbstractClass.send, la recepción lo procesa y la respuesta vuelve.
 */
class GenerarMensajePruebaTest {

	/**
	 * JUnit creates a new folder for each test method, so the single copy that cambiar writes
	 * there cannot clash with another test's copy.
	 */
	@TempDir
	Path tmp;

	@Test
	void crearEntidadConDocumento() throws Exception {
		HostContext host = EjecutarPrueba.ejecutar("example/crear-entidad.properties");

		Instance cliente = instancia(host, "CLIENTE");
		assertEquals("Ana Pereira", cliente.getAttribute("NOMBRE").getValueAsString());
		// assertEquals compares the boxed Double 1520.75 with the stored Object, so this passes
		// only if SALDO holds a Double, not the text "1520.75".
		assertEquals(1520.75, cliente.getAttribute("SALDO").getValues().get(0));
		assertEquals("Portal web", cliente.getAttribute("CANAL").getValueAsString());
		// The stubbed send copies every document into a new folder, so the file's content is
		// compared, not its path.
		File contrato = cliente.getAttribute("CONTRATO").getDocumentValue(0);
		assertEquals(Files.readString(Path.of("example/contrato.txt")), Files.readString(contrato.toPath()));
		// The expected text lists each returned attribute as its name, its value and a space, so
		// the trailing space is required.
		assertEquals(List.of("SALDO 1520.75 "), host.getMessages());
		String xml = Files.readString(host.getCurrentEntity().getAttribute("MP_PRUEBA_XML_STR").getDocumentValue(0).toPath());
		// The second argument is the failure message, so a failure prints the whole XML.
		assertTrue(xml.contains("idAction=\"createEntityInstance\"") && xml.contains(">contrato.txt</VALUE>"), xml);
	}

	@Test
	void crearProceso() throws Exception {
		HostContext host = EjecutarPrueba.ejecutar("example/crear-proceso.properties");

		// orElseThrow makes the test fail with NoSuchElementException if no process instance was
		// stored.
		Process proceso = (Process) host.getInstances().stream().filter(i -> i instanceof Process).findFirst().orElseThrow();
		assertEquals("ALTA_CLIENTE", proceso.getType());
		assertEquals("4.123.456-7", proceso.getEntity().getAttribute("DOCUMENTO").getValueAsString());
		assertEquals(List.of("NOMBRE Ana Pereira ESTADO Pendiente "), host.getMessages());
	}

	@Test
	void ejecutarClaseDeNegocio() throws Exception {
		HostContext host = EjecutarPrueba.ejecutar("example/clase-negocio.properties");

		assertEquals(List.of("TOTAL 37.5 "), host.getMessages());

		// NOTA toma un atributo vacío: el parámetro viaja sin valores
		String entrada = cambiar("example/clase-negocio.properties", "MP_MM_TIPO_ATT_STR=2|2", """
				MP_MM_TIPO_ATT_STR=2|2|1
				MP_MOD_MNS.MP_MM_PARAMETER_STR=CANTIDAD|PRECIO|NOTA
				MP_MOD_MNS.MP_MM_ID_FUENTE_STR=PED_CANTIDAD_NUM|PED_PRECIO_NUM|PED_NOTA_STR
				MP_MOD_MNS.MP_MM_FUENTE_DATOS_STR=1|1|1""");
		// The total is unchanged, and TOTAL is still the only output in the message.
		assertEquals(List.of("TOTAL 37.5 "), EjecutarPrueba.ejecutar(entrada).getMessages());
	}

	@Test
	void nombreNoPermitidoLlegaComoError() throws Exception {
		String entrada = cambiar("example/crear-entidad.properties", "MP_MM_NOMBRE_STR=CLIENTE", "MP_MM_NOMBRE_STR=PROVEEDOR");

		// Exception(Throwable) uses the cause's toString as its message, which adds class names
		// each time the error is wrapped, so only containment is checked.
		BusClassException exc = assertThrows(BusClassException.class, () -> EjecutarPrueba.ejecutar(entrada));
		assertTrue(exc.getMessage().contains("FORBIDDEN_EXECUTE_CREATE_ENTITY PROVEEDOR"), exc.getMessage());
	}

	@Test
	void recepcionSinXmlDeProceso() {
		// List.of gives an immutable list, and processReceptionDocuments takes an ArrayList, so
		// the list is copied.
		ArrayList<Document> documentos = new ArrayList<Document>(List.of(new Document(new File("example/contrato.txt"))));

		// Only a text file is passed, so no process XML can be found; the business class is null,
		// so the error has to be raised before anything uses it.
		ProcessException exc = assertThrows(ProcessException.class, () -> ApiaAction.processReceptionDocuments(null, documentos));
		// The method is called directly, so its message arrives unwrapped and can be compared
		// exactly.
		assertEquals("FILE_XML_PROCESS_NOT_FOUND", exc.getMessage());
	}

	@Test
	void fuenteDeDatosNoSoportada() throws Exception {
		String entrada = cambiar("example/clase-negocio.properties", "MP_MM_FUENTE_DATOS_STR=1|1", "MP_MM_FUENTE_DATOS_STR=1|9");

		BusClassException exc = assertThrows(BusClassException.class, () -> EjecutarPrueba.ejecutar(entrada));
		// The exact match shows that this error leaves ejecutar without being wrapped.
		assertEquals("Fuente de datos no soportada", exc.getMessage());
	}

	/**
	 * Returns the first stored instance of that type, whether an entity or a process.
	 */
	private static Instance instancia(HostContext host, String tipo) {
		return host.getInstances().stream().filter(i -> i.getType().equals(tipo)).findFirst().orElseThrow();
	}

	/**
	 * Copia la entrada del ejemplo con un cambio.
	 */
	private String cambiar(String entrada, String de, String a) throws Exception {
		Path copia = tmp.resolve("entrada.properties");
		// String.replace changes every occurrence and silently changes nothing if de is absent;
		// the test would then run on the unchanged example.
		Files.writeString(copia, Files.readString(Path.of(entrada)).replace(de, a));
		return copia.toString();
	}

}
