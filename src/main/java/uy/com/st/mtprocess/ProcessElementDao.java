/*
 * Guards four kinds of remote action by name. Each check throws ProcessException, with a fixed
 * code followed by the name, unless the MTProperties setting for that action contains the name.
 */
package uy.com.st.mtprocess;

import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtransfer.constants.MTProperties;

public class ProcessElementDao {

	public static void validateExecuteProcess(String nameProcess) throws ProcessException {
	
		// The same pattern repeats below; only the property and the error code differ, so a caller
		// can tell which check rejected the name.
		if(!MTProperties.MP_NAME_PROCESS_ACTION_CREATE_PROCESS.contains(nameProcess)) {
		
			throw new ProcessException("FORBIDDEN_EXECUTE_CREATE_PROCESS " + nameProcess);
		
		}
			
	}
	
	public static void validateExecuteEntity(String nameEntity) throws ProcessException {
	
		if(!MTProperties.MP_NAME_ENTITY_ACTION_CREATE_ENTITY.contains(nameEntity)) {
		
			throw new ProcessException("FORBIDDEN_EXECUTE_CREATE_ENTITY " + nameEntity);
		
		}
			
	}
	
	public static void validateExecuteBusClass(String nameBusClass) throws ProcessException {
	
		if(!MTProperties.MP_NAME_BUSCLASS_ACTION_EXECUTE_BUSCLASS.contains(nameBusClass)) {
		
			throw new ProcessException("FORBIDDEN_EXECUTE_BUSCLASS " + nameBusClass);
		
		}
			
	}
	
	public static void validateExecuteQuery(String nameQuery) throws ProcessException {
	
		if(!MTProperties.MP_NAME_QUERY_ACTION_EXECUTE_QUERY.contains(nameQuery)) {
		
			throw new ProcessException("FORBIDDEN_EXECUTE_QUERY " + nameQuery);
		
		}
			
	}
			
}
