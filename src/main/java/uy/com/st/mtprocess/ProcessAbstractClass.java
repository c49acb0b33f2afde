/*
 * Forwards each call unchanged to ApiaAction: build a Message from a model entity, write it as XML
 * or as a document list, and turn received documents back into a message.
 */
package uy.com.st.mtprocess;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;

import java.sql.Connection;
import java.util.ArrayList;

import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.ApiaAction;
import uy.com.st.mtprocess.message.IMessage;
import uy.com.st.mtprocess.message.Message;
import uy.com.st.mtransfer.object.Document;

public class ProcessAbstractClass {

	public static Message generateMessage(ApiaAbstractClass aac,
			Entity entModelMessage, 
			Entity entApia,
			com.dogma.busClass.object.Process proApia) throws BusClassException, ProcessException{
		return ApiaAction.generateMessage(aac, entModelMessage, entApia, proApia);
	}
	
	public static Document generateXMLFromMessage(Message msg, String path, Connection conn){
		return ApiaAction.generateXMLFromMessage(msg, path, conn);
	}
	
	/**
	 * Calls the same HelperXML routine as generateXMLFromMessage, with an extra true flag that
	 * makes it return a list instead of one document.
	 */
	public static ArrayList<Document> getDocumentsFromMessage(Message msg, String path, Connection conn){
		return ApiaAction.getDocumentsFromMessage(msg, path, conn);
	}
	
	/**
	 * Removes the mp_proc_*.xml document from the passed list; replies come back parsed, and other
	 * messages are executed with the remaining documents.
	 */
	public static IMessage processDocuments(ApiaAbstractClass aac, 
			ArrayList<Document> listDocuments) throws ProcessException{
		
		return ApiaAction.processReceptionDocuments(aac, listDocuments);
	}
	
}
