package uy.com.st.mtprocess.message;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;

import java.sql.Connection;
import java.util.ArrayList;

import uy.com.st.mtprocess.constants.LabelsInterfazMP;
import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.object.ActionMessage;
import uy.com.st.mtprocess.message.object.AttributeMessage;
import uy.com.st.mtprocess.message.object.BusClassMessage;
import uy.com.st.mtprocess.message.object.EntityMessage;
import uy.com.st.mtprocess.message.object.ParameterMessage;
import uy.com.st.mtprocess.message.object.ProcessMessage;
import uy.com.st.mtprocess.message.object.QueryMessage;
import uy.com.st.mtprocess.message.object.ValueMessage;
import uy.com.st.mtransfer.TransferAbstractClass;
import uy.com.st.mtransfer.constants.MTProperties;
import uy.com.st.mtransfer.exception.TransferException;
import uy.com.st.mtransfer.info.message.xml.HelperXML;
import uy.com.st.mtransfer.log.LogMT;
import uy.com.st.mtransfer.object.Document;

public class ApiaAction {

	private ActionMessage.idAction idAccion = null;

	
	//Accion: crear instancia del proceso
	private void createProcessInstance() {
	}

		
	//Accion: crear instancia de entidad
	private void createEntInstance() {
	}

	
	/**
	 * Busca en la lista el documento XML con los datos del mensaje (mp_proc_*.xml).
	 */
	public static  Document getXMLProcess(ArrayList<Document> listDocs){
		//Documento encontrado
		Document docResult = null;
		
		//Documentos y procesamiento
		boolean encontro = false;
		// The loop stops at the first match, so when several documents match, the earliest in list
		// order wins. The method returns null when none match or the list is empty.
		for(int i=0;!encontro && i<listDocs.size();i++){
			
			//Se obtiene el documento actual
			Document docIter = listDocs.get(i);
			String nameDoc = docIter.getName();
			
			//Si no es null y cumple con el formato prestablecido
			encontro = (nameDoc != null && nameDoc.startsWith("mp_proc_") && nameDoc.endsWith(".xml"));
			if(encontro){
				docResult = docIter;
			}
		}
		
		return docResult;
	}
	
	
	/**
	 * Finds the message XML, parses it and runs its action. It then removes the XML from the
	 * caller's list, so executeAction only receives the attached documents. Responses are returned
	 * as parsed, and requests execute their action.
	 */
	public static Message processReceptionDocuments(ApiaAbstractClass aac, ArrayList<Document> listaDocumentos) throws ProcessException{
		
		//Se obtiene el documento que contiene los datos del mensaje
		Document docProcess = getXMLProcess(listaDocumentos);
		
		//Verificar que existe un documento de procesos
		if(docProcess == null){
			throw new ProcessException("FILE_XML_PROCESS_NOT_FOUND");
		}
				
		//Parsear
		Message mensaje = null;
		try {
			mensaje = (Message)HelperXML.parserXML(docProcess.getPath(), Message.class);
			// action() runs on every parsed message, before the method checks whether it is a
			// response.
			mensaje.action();
		} catch (TransferException exc) {
			throw new ProcessException(exc);
		}
		
		//Se eliminar el XML/MP de la lista para que no se procese
		listaDocumentos.remove(docProcess);
		
		//Si era una respuesta solo se procesa los datos
		if(mensaje.isResponse()){
			//Guardar datos de la respuesta
			return mensaje;
		}
		else{
			
			return mensaje.executeAction(aac, listaDocumentos);
		}
	}
	
	
	/**
	 * Serializes messageResult and appends it to the caller's list so it travels with the reply. A
	 * null XML is only logged and is not added, and no error is raised.
	 */
	public static void addResultMessage(ApiaAbstractClass aac, Message messageResult, ArrayList<Document> listaDocumentos) throws ProcessException{
		
		try {
			Connection conn = TransferAbstractClass.getApiaCurrentConnection(aac);
			//Se procesa el mensaje generando un mensaje para el resultado
			LogMT.logReceptionDebug("addResultMessage genero XML/MP para respuesta");
			Document docXmlResponse = generateXMLFromMessage(messageResult, MTProperties.TMP_DIR_PATH, conn);
			if(docXmlResponse == null){
				LogMT.logReceptionDebug("addResultMessage genero XML/MP para respuesta nulo");
			}
			else{
				LogMT.logReceptionDebug("addResultMessage XML/MP para respuesta:"+docXmlResponse.getName());
				//Se lo agrega a la lista para ser respondido
				listaDocumentos.add(docXmlResponse);
			}			
			
		} catch (TransferException exc) {
			LogMT.logReceptionError("error addResultMessage", exc);
			throw new ProcessException(exc);
		}
	}
	
	
		
	/**
	 * Row index is the parameter position in the model. Any casing of "true" marks the parameter
	 * as out.
	 */
	private static boolean isParamOut(Entity entModelMessage, Integer index) throws BusClassException{		
		
		return entModelMessage.
				getAttribute(LabelsInterfazMP.ATT_MP_MM_OUT_STR).
				getValueAsString(index).
				equalsIgnoreCase("true");	
	
	}
	

	/**
	 * Data source codes in the model are "1" for an entity attribute, "2" for a process attribute
	 * and "3" for a literal value.
	 */
	private static boolean isFuenteDatosEntidad(Entity entModelMessage, Integer index) throws BusClassException{
	
		return entModelMessage.
				getAttribute(LabelsInterfazMP.ATT_MP_MM_FUENTE_DATOS_STR).
				getValueAsString(index).
				equalsIgnoreCase("1");
		
	}
		
		
	private static boolean isFuenteDatosProceso(Entity entModelMessage, Integer index) throws BusClassException{
		
		return entModelMessage.
				getAttribute(LabelsInterfazMP.ATT_MP_MM_FUENTE_DATOS_STR).
				getValueAsString(index).
				equalsIgnoreCase("2");
		
	}
	

	private static boolean isFuenteDatosValor(Entity entModelMessage, Integer index) throws BusClassException{
		
		return entModelMessage.
				getAttribute(LabelsInterfazMP.ATT_MP_MM_FUENTE_DATOS_STR).
				getValueAsString(index).
				equalsIgnoreCase("3");
			
	}


	private static Integer getSizeAttributeValues(Attribute att)
			throws BusClassException {
		
		// A null value list counts as zero values, so the copy loops add nothing.
		if(att.getValues()==null)return 0;
		
		return att.getValues().size();
		
	}
	
	/**
	 * Agrega a la lista los valores del atributo indicado, tomados de la entidad o del proceso
	 * segun la fuente de datos del modelo, o el propio nombre como valor literal.
	 */
	private static void addValueToValueMessage(Entity entModelMessage,
			Integer indexParameterModelMessage, 
			Entity entApia,
			com.dogma.busClass.object.Process proApia, 
			String nameAtt,
			ArrayList<ValueMessage> listValueMessages,
			boolean isDocumentValue)
		throws BusClassException{
		
		// For documents, only entity and process sources are read. Any other source leaves sizeAtt
		// at 0 and adds no value, while the non-document branch throws in that case.
		if(isDocumentValue){
			
			int sizeAtt = 0;
			Attribute att = null;
			if(isFuenteDatosEntidad(entModelMessage, indexParameterModelMessage)){
			
				sizeAtt = getSizeAttributeValues(entApia.getAttribute(nameAtt));
				att = entApia.getAttribute(nameAtt);
			
			}else if(isFuenteDatosProceso(entModelMessage, indexParameterModelMessage)){
				
				sizeAtt = getSizeAttributeValues(proApia.getAttribute(nameAtt));
				att = proApia.getAttribute(nameAtt);
				
			}
			
			for(int indexAtt=0;indexAtt<sizeAtt;indexAtt++){
				
				if(att.getDocumentValue(indexAtt)!=null){
					
					Document doc = new Document(att.getDocumentValue(indexAtt));
					ValueMessage value = new ValueMessage();
					// The index is the list size when the value is added, so indexes stay
					// consecutive across several source ids. For example, two values from A and
					// one from B get 0, 1 and 2. Null values are skipped and use no index.
					value.setIndex(String.valueOf(listValueMessages.size()));
					value.setDocument(doc);
					value.setValue(doc.getName());
					listValueMessages.add(value);
					
				}	
				
			}
			
		}else{
		
			// For a literal source, the source id text itself becomes the single value.
			if(isFuenteDatosValor(entModelMessage, indexParameterModelMessage)){
			
				ValueMessage value = new ValueMessage();
				value.setIndex(String.valueOf(listValueMessages.size()));
				value.setValue(nameAtt);
				listValueMessages.add(value);
				
			}else{
			
				int sizeAtt = 0;
				Attribute att = null;
				if(isFuenteDatosEntidad(entModelMessage, indexParameterModelMessage)){
				
					sizeAtt = getSizeAttributeValues(entApia.getAttribute(nameAtt));
					att = entApia.getAttribute(nameAtt);
				
				}else if(isFuenteDatosProceso(entModelMessage, indexParameterModelMessage)){
					
					sizeAtt = getSizeAttributeValues(proApia.getAttribute(nameAtt));
					att = proApia.getAttribute(nameAtt);
					
				}else{
					
					// A non-document parameter with an unknown source aborts building the whole
					// message.
					throw new BusClassException("Fuente de datos no soportada");
					
				}
				for(int indexAtt=0;indexAtt<sizeAtt;indexAtt++){
				
					if(att.getValueAsString(indexAtt)!=null){
						
						ValueMessage value = new ValueMessage();
						value.setIndex(String.valueOf(listValueMessages.size()));
						value.setValue(att.getValueAsString(indexAtt));
						listValueMessages.add(value);
					}	
				
				}
				
			}
		}
	}
	
	
	
	/**
	 * Reads the action, the model name and the row lists params, idFuente and tipo, where row i of
	 * each describes parameter i. It then fills only the message part for that action. An unknown
	 * action code returns a message holding only the action and the model.
	 */
	public static Message generateMessage(
			ApiaAbstractClass aac,
			Entity entModelMessage, 
			Entity entApia,
			com.dogma.busClass.object.Process proApia)
	throws BusClassException, ProcessException{
		
		//Acción a realizar
		ActionMessage action = getAction(entModelMessage);
		
		String modelName = entModelMessage.
				getAttribute(LabelsInterfazMP.ATT_MP_MM_NOMBRE_STR).
				getValueAsString();
		
		//Parametros
		ArrayList<Object> params = entModelMessage.
				getAttribute(LabelsInterfazMP.ATT_MP_MM_PARAMS_STR).
				getValues();
		
		//Fuente de cada parametro
		ArrayList<Object> idFuente = entModelMessage.
				getAttribute(LabelsInterfazMP.ATT_MP_MM_ID_FUENTE_STR).
				getValues();
		
		//Tipos de especiales de parametros
		ArrayList<Object> tipo = entModelMessage.
				getAttribute(LabelsInterfazMP.ATT_MP_MM_TIPO_STR).
				getValues();
		
		/*  
		  Mensaje Model:
		  Los elementos que no llenos son los atributos y valores    		
		*/
		MessageModel model = new MessageModel(action,modelName,entModelMessage);
		
		//Mensaje a retornar, en base al modelo
		Message msgResult = new Message(action,model);
		
		//##################################################################
		//##################################################################
		//SEGÚN EL TIPO DE ACCIÓN (modelo) SE EFECTUARÁ UNA LLAMADA AL API.-
		//la cual es la que se efectúa el el proceso de RESPUESTA
		if(action.getAction()==ActionMessage.idAction.CREAR_INSTANCIA_PROCESO){
		
			//###########################################################################
			//###########################################################################
			//PROCESO y ENTIDAD
			//PROCESO
			
			//Obtener el nombre del proceso a crear
			String procName = entModelMessage.
					getAttribute(LabelsInterfazMP.ATT_MP_MM_NOMBRE_STR).
					getValueAsString();
			
			//Se crea el proceso, el primer punto es el nombre del proceso
			ProcessMessage pro = new ProcessMessage(procName,null);
			
			//ENTIDAD
			EntityMessage ent = new EntityMessage();
			// Process attributes travel inside the entity; attProList stays empty and is added as
			// an empty list.
			pro.setEntity(ent);
			
			//Listas de atributos para cada uno de los mismos. Si es in o out
			ArrayList<AttributeMessage> attProList = new ArrayList<AttributeMessage>();
			ArrayList<AttributeMessage> attEntList;
						
			//Se arma la lista de atributos que seran de la ent y del pro, la forma de referencia 
			//es la misma que al mandar el mensaje, ya que ambos viajan juntos.
			attEntList = getAttList(entModelMessage,params, idFuente, tipo, entApia,proApia);
			
			//Se agregan los atributos a la entidad y proceso
			ent.addAttributes(attEntList);
			pro.addAttributes(attProList);
			
			//###########################################################################
			//###########################################################################
			//###########################################################################
					
			//Asignar el proceso al mensaje a retornar
			msgResult.setProcess(pro);
			
		}
		
		//CREANDO ENTIDAD
		else if(action.getAction()==ActionMessage.idAction.CREAR_INSTANCIA_ENTIDAD){

			//Se crea la entidad de mensaje
			EntityMessage ent = new EntityMessage();
			
			//Se obtiene el nombre de la entidad y se setea la misma
			ent.setName_entity(entModelMessage.getAttribute(LabelsInterfazMP.ATT_MP_MM_NOMBRE_STR).getValueAsString());
			
			//Se le asigna a msgResult la entidad
			msgResult.setEnt(ent);
			
			//Se obtienen los atributos y se agregan
			ent.addAttributes(getAttList(entModelMessage,params,idFuente,tipo,entApia,proApia));
		}
		
		//EJECUTAR CONSULTA
		else if(action.getAction()==ActionMessage.idAction.EJECUTAR_CONSULTA_USUARIO){

			// A query carries only the model name and an empty value; no parameters are copied.
			QueryMessage query = new QueryMessage();
			query.setName(entModelMessage.getAttribute(LabelsInterfazMP.ATT_MP_MM_NOMBRE_STR).getValueAsString());
			
			query.setValue("");
			msgResult.setQuery(query);
		}
		
		//EJECUTAR CLASE DE NEGOCIO
		else if(action.getAction()==ActionMessage.idAction.EJECUTAR_CLASE_NEGOCIO){

			BusClassMessage bcm = new BusClassMessage();
			bcm.setNameBusClass(entModelMessage.getAttribute(LabelsInterfazMP.ATT_MP_MM_NOMBRE_STR).getValueAsString());
			msgResult.setBusClass(bcm);
			
			//Se obtiene la lista de parametros (si es una clase de negocio se utilizan los parametros y no los atributos)
			bcm.addParameters(getParamList(entModelMessage,params,idFuente,tipo,entApia,proApia));
		}
		
		//Se retorna el mensaje generado
		return msgResult;
		
	}
    
    
    /**
     * params, idFuente and tipo are read with the same row index, so idFuente and tipo need at
     * least as many rows as params. Each idFuente row may hold several ids separated by ";", and
     * every id adds its values to the same attribute.
     */
    private static ArrayList<AttributeMessage> getAttList(Entity entModelMessage,ArrayList<Object> params, 
			ArrayList<Object> idFuente, ArrayList<Object> tipo, Entity entApia,
			com.dogma.busClass.object.Process proApia) throws BusClassException{

    	//Lista    			
    	ArrayList<AttributeMessage> attList = new ArrayList<AttributeMessage>();

    	//Se arma la lista de atributos que seran de la ent y del pro
    	for(int i =0; i<params.size();i++){
    			
    		//Nombre del atributo
    		String attNombre = params.get(i).toString();

    		//Obtener ID's de los atributos en Entity y Process
    		String [] attIdFuente = idFuente.get(i).toString().split(";");
    		// Attributes translate the numeric type code into a type name, whereas getParamList
    		// keeps the raw code.
    		String attTipo = getAttType(tipo.get(i).toString());
    		
    		// Out parameters keep a null value list; only in parameters copy values from their
    		// sources.
    		ArrayList<ValueMessage> listValueMessages = null;
    		//Si NO es una parametro OUT entonces se copian los valores
    		if(!isParamOut(entModelMessage, i)){
    		
	    		listValueMessages = new ArrayList<ValueMessage>();
	    		for(int j=0; j<attIdFuente.length; j++){
    		
	    			addValueToValueMessage(entModelMessage, i, entApia, proApia, attIdFuente[j], listValueMessages,attTipo.contains(LabelsInterfazMP.DOC));
	    		
	    		}
    		
    		}
    		
    		//Se crea el atributo viaje con el nombre correspondiente
    		AttributeMessage att = new AttributeMessage(attNombre,attTipo, isParamOut(entModelMessage, i)+"");
    		// The out flag is carried as the text "true" or "false".
    		att.addValueMessages(listValueMessages);

    		attList.add(att);
    			
    	
    	}
        
    	return attList;
    	
	}
    
    
    private static ArrayList<ParameterMessage> getParamList(Entity entModelMessage, ArrayList<Object> params, ArrayList<Object> idFuente, 
			ArrayList<Object> tipo, Entity entApia, com.dogma.busClass.object.Process proApia) 
		throws BusClassException{

    	//Lista    			
    	ArrayList<ParameterMessage> parList = new ArrayList<ParameterMessage>();

    	//Se arma la lista de atributos que seran de la ent y del pro
    	for(int i =0; i<params.size();i++){
    
    		//Nombre del parametro
    		String parNombre = params.get(i).toString();

    		//Obtener ID's de los atributos en Entity y Process
    		String [] attIdFuente = idFuente.get(i).toString().split(";");
    		// The raw code is kept, so the document check below accepts code "4" as well as a type
    		// containing the DOC name.
    		String attTipo = tipo.get(i).toString();

    		//Se crea el parametro viaje con el nombre correspondiente
    		ParameterMessage par = new ParameterMessage(parNombre, attTipo,null);

    		//Se asigna al parametro sus correspondientes valores
    		ArrayList<ValueMessage> arrayValues = new ArrayList<ValueMessage>();
       	    	
    		for(int j=0; j<attIdFuente.length; j++){
    			
    			addValueToValueMessage(entModelMessage, i, entApia, proApia, attIdFuente[j], arrayValues,attTipo.contains(LabelsInterfazMP.DOC)||attTipo.equalsIgnoreCase("4"));
    		    	
    		}

    	    //Asignando valores al parametro            		    	            		
    		par.setValues(arrayValues);
    			
    		parList.add(par);
    	
    	}

        return parList;

	}
    
    
    /**
     * Traduce el codigo numerico de tipo de atributo a su nombre de tipo.
     */
    private static String getAttType(String tipoNum){
    	
    	// Unknown codes give an empty string, which never contains DOC, so those values are
    	// handled as non-documents.
    	String res = "";
    	switch (tipoNum){
    		case "1"  : res = LabelsInterfazMP.STRING; break;
			case "2"  : res = LabelsInterfazMP.NUMBER; break;
			case "3"  : res = LabelsInterfazMP.DATE; break;
			case "4"  : res = LabelsInterfazMP.DOC; break;
    	}
    	
    	return res;
    	
    }
    

	private static ActionMessage getAction(Entity entidad)
			throws BusClassException {
		
		//Idenfiticador de accion
		String res = entidad.getAttribute(LabelsInterfazMP.ATT_MP_MM_ID_ACTION_STR).getValueAsString();

		// Codes other than 1 to 4 leave the action name empty.
		String act ="";
		switch(res){
		case "1" : act=LabelsInterfazMP.CREAR_PROCESO; break;
		case "2" : act=LabelsInterfazMP.CREAR_ENTIDAD;break;
		case "3" : act=LabelsInterfazMP.EJECUTAR_CONSULTA;break;
		case "4" : act=LabelsInterfazMP.EJECUTAR_CLASE;break;

		}

		//Retorno un tipo de acción acorde a lo obtenido del modelo
		return new ActionMessage(act);
	}
	
	
	public static Document generateXMLFromMessage(Message msg, String path, Connection conn){
	
		return HelperXML.generateXMLfromMessage(msg, path, conn);
	
	}
	
	public static ArrayList<Document> getDocumentsFromMessage(Message msg, String path, Connection conn){
		
		// The overload with true returns the list of message documents instead of the single XML
		// returned above.
		return HelperXML.generateXMLfromMessage(msg, path, conn, true);
	
	}

}
