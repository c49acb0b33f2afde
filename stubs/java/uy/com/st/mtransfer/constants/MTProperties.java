/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.constants.MTProperties): la configuración de MTransfer,
 * leída de mtransfer.properties (stubs/resources): la carpeta de trabajo y los nombres que la
 * recepción permite para cada acción, separados por comas.
 */
package uy.com.st.mtransfer.constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class MTProperties {

	private static final Properties PROPERTIES = load();

	public static final String TMP_DIR_PATH = PROPERTIES.getProperty("TMP_DIR_PATH");

	public static final List<String> MP_NAME_PROCESS_ACTION_CREATE_PROCESS = names("MP_NAME_PROCESS_ACTION_CREATE_PROCESS");

	public static final List<String> MP_NAME_ENTITY_ACTION_CREATE_ENTITY = names("MP_NAME_ENTITY_ACTION_CREATE_ENTITY");

	public static final List<String> MP_NAME_BUSCLASS_ACTION_EXECUTE_BUSCLASS = names("MP_NAME_BUSCLASS_ACTION_EXECUTE_BUSCLASS");

	public static final List<String> MP_NAME_QUERY_ACTION_EXECUTE_QUERY = names("MP_NAME_QUERY_ACTION_EXECUTE_QUERY");

	private static Properties load() {
		Properties properties = new Properties();
		try (InputStream in = MTProperties.class.getResourceAsStream("/mtransfer.properties")) {
			properties.load(in);
		} catch (IOException exc) {
			throw new ExceptionInInitializerError(exc);
		}
		return properties;
	}

	private static List<String> names(String key) {
		return Arrays.stream(PROPERTIES.getProperty(key, "").split(",")).map(String::trim).filter(name -> !name.isEmpty()).toList();
	}

}
