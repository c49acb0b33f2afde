/*
 * Models an ACTION message that is read from and written to XML through the AXMLNode and
 * AXMLElementNode annotations. It holds an action label and target elements: a process, an entity,
 * a query or a business class. executeAction validates the target's name through ProcessElementDao
 * and hands execution to that element, which fills a new message flagged as a response. The action
 * is kept twice, as the label string and as an ActionMessage. A message built with the no-arg
 * constructor needs action() or setAction before executeAction, because executeAction reads
 * actMsg.
 */
package uy.com.st.mtprocess.message;

import com.dogma.busClass.ApiaAbstractClass;

import java.util.ArrayList;

import uy.com.st.mtprocess.ProcessElementDao;
import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.object.ActionMessage;
import uy.com.st.mtprocess.message.object.ActionMessage.idAction;
import uy.com.st.mtprocess.message.object.BusClassMessage;
import uy.com.st.mtprocess.message.object.EntityMessage;
import uy.com.st.mtprocess.message.object.ProcessMessage;
import uy.com.st.mtprocess.message.object.QueryMessage;
import uy.com.st.mtransfer.object.Document;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode.TypeElementNode;
import uy.com.st.mtransfer.persistance.ref.e.AXMLNode;

@AXMLNode(label = "ACTION")
public class Message implements IMessage
{ 
	//MESSAGE
	@AXMLElementNode(name="idAction",type=TypeElementNode.ATTRIBUTE)
	private String action=null;
	
	/**
	 * Stored as text because it is an XML attribute. isResponse() turns it into a boolean.
	 */
	@AXMLElementNode(name="isResponse",type=TypeElementNode.ATTRIBUTE)
	private String isResponse="false";
	
	/**
	 * Typed form of the action label. The two-argument constructor and setAction keep it in step
	 * with action, and action() rebuilds it from the label.
	 */
	private ActionMessage actMsg;
	
	private MessageModel msgModel;
	
	@AXMLElementNode(name="PROCESS",type=TypeElementNode.XMLNODE)
	private ProcessMessage process;
	
	@AXMLElementNode(name="ENTITY",type=TypeElementNode.XMLNODE)
	private EntityMessage ent;
	
	@AXMLElementNode(name="BUSCLASS",type=TypeElementNode.XMLNODE)
	private BusClassMessage busClass;
	
	@AXMLElementNode(name="QUERY",type=TypeElementNode.XMLNODE)
	private QueryMessage query;
	
	
	public Message()
	{
		
	}
	
	/**
	 * The label is taken from the ActionMessage so both forms agree from the start. Every target
	 * starts out null.
	 */
	public Message(ActionMessage action, MessageModel model)
	{
		this.actMsg=action;
		this.action=action.getStrAction();
		this.msgModel=model;
		this.process=null;
		this.ent=null;
		this.busClass =null;
		this.query=null;
	}
	

	public MessageModel getMsgModel() {
		return msgModel;
	}

	public void setMsgModel(MessageModel msgModel) {
		this.msgModel = msgModel;
	}
	
	

	public void setIsResponse() {
		this.isResponse="true";
	}

	public String getIsResponseStr()
	{
		return isResponse;
	}
	
	/**
	 * A null value, or any text other than "true" in any letter case, gives false.
	 */
	public boolean isResponse()
	{
		if(isResponse!=null && isResponse.equalsIgnoreCase("true"))
			return true;
		return false;
	}
	
	/**
	 * Replaces both the typed action and its label, and returns the new ActionMessage to the
	 * caller.
	 */
	public  ActionMessage setAction(idAction id)
	{
		this.actMsg=new ActionMessage(id);
		this.action=this.actMsg.getStrAction();
		return this.actMsg;
	}
	
	public ActionMessage getAction()
	{
		return this.actMsg; 
	}
	
	public static Document generateXMLDocument()
	{
		return null;
	}



	public ProcessMessage getProcess() {
		return process;
	}

	public void setProcess(ProcessMessage process) {
		this.process = process;
	}

	public EntityMessage getEnt() {
		return ent;
	}

	public void setEnt(EntityMessage ent) {
		this.ent = ent;
	}

	public BusClassMessage getBusClass() {
		return busClass;
	}

	public void setBusClass(BusClassMessage busClass) {
		this.busClass = busClass;
	}
	
	
	
	public QueryMessage getQuery() {
		return query;
	}

	public void setQuery(QueryMessage query) {
		this.query = query;
	}

	/**
	 * Returns a new response message carrying the same action and flagged as a response. Targets
	 * are tried in the order process, entity, query, business class, and only the first non-null
	 * one runs. Each branch first calls the matching ProcessElementDao validation with the
	 * element's name.
	 */
	public Message executeAction(ApiaAbstractClass aac,ArrayList<Document> listDocuments) throws ProcessException
	{
		// A message that is already a response is returned unchanged, so it is never executed
		// again.
		if(isResponse())
			return this;
		
		Message messageResponse=new Message();
		messageResponse.setAction(actMsg.getAction());
		messageResponse.setIsResponse();
		
		if(this.process!=null)
		{
			ProcessElementDao.validateExecuteProcess(process.getName_process());
			this.process.executeAction(aac, this.actMsg,listDocuments,messageResponse); 
		}
		else if(this.ent!=null)
		{
			ProcessElementDao.validateExecuteEntity(this.ent.getName_entity());
			this.ent.executeAction(aac, this.actMsg, null, null,listDocuments,messageResponse);
		}
		
		else if(this.query!=null)
		{
			ProcessElementDao.validateExecuteQuery(this.query.getName());
			// This branch passes no response message, so the returned response holds only the
			// action and the response flag.
			this.query.executeAction(null, aac);
		
		}
		else if(this.busClass!= null)
		{
			ProcessElementDao.validateExecuteBusClass(this.busClass.getNameBusClass());
			this.busClass.executeAction(aac, this.actMsg,listDocuments,messageResponse);
		}
		// If no target is set, the response carries only the action and the flag.
		return messageResponse;
	}
	
	public void action()
	{
		// Rebuilds the typed action from the label, for example after the no-arg constructor has
		// left only the label set. executeAction depends on this field.
		this.actMsg=new ActionMessage(this.action);
		
	}

	@Override
	public IElementMessage getElementTransfer() {
		if(this.process!=null)
			return this.process;
		if(this.busClass!=null)
			return this.busClass;
		if(this.ent!=null)
			return this.ent;
		if(this.query!=null)
			return this.query;
		else
			return null;
	}

}
