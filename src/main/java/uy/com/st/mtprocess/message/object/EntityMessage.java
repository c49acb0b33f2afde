package uy.com.st.mtprocess.message.object;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;

import java.util.ArrayList;

import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.ElementMessage;
import uy.com.st.mtprocess.message.IElementMessage;
import uy.com.st.mtprocess.message.Message;
import uy.com.st.mtprocess.message.utils.HelperContainerValues;
import uy.com.st.mtransfer.log.LogMT;
import uy.com.st.mtransfer.object.Document;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode.TypeElementNode;

/**
 * Models an ENTITY node with the entity name, an instance number, ATTRIBUTE children and PROCESS
 * children. executeAction creates the entity when the action is CREAR_INSTANCIA_ENTIDAD and none
 * is supplied. It then writes each attribute not marked out, and when creating, persists the
 * entity and builds the response. getInfoResponse reads back the entity's type name, identifier
 * number and the current values of the out attributes, and attaches the result to a Message or a
 * ProcessMessage.
 */
public class EntityMessage extends ElementMessage implements IElementMessage
{
	@AXMLElementNode(name="name",type=TypeElementNode.ATTRIBUTE)
	private String name_entity;

	/**
	 * In responses this holds the entity's identifier number as text.
	 */
	@AXMLElementNode(name="bus_ent_inst_name_num",type=TypeElementNode.ATTRIBUTE)
	private String bus_ent_inst_name_num;

	@AXMLElementNode(name="ATTRIBUTE",type=TypeElementNode.XMLNODE,isMV=true)
	private AttributeMessage[] attributes;

	/**
	 * Mapped from XML, but no method of this class reads it.
	 */
	@SuppressWarnings("unused")
	@AXMLElementNode(name="PROCESS",type=TypeElementNode.XMLNODE,isMV=true)
	private ProcessMessage[] process;
	
	public EntityMessage()
	{
		
	}
	
	/**
	 * Used by getInfoResponse for the response element. Attributes are set afterwards.
	 */
	public EntityMessage(String name, String busEntInt) 
	{
		this.name_entity=name;
		this.bus_ent_inst_name_num=busEntInt;
	}
	


	public String getName_entity() {
		return name_entity;
	}

	public void setName_entity(String name_entity) {
		this.name_entity = name_entity;
	}

	/**
	 * Replaces any existing attributes, keeping the list's order.
	 */
	public void addAttributes(ArrayList<AttributeMessage> atts)
	{
		this.attributes=new AttributeMessage[atts.size()];
		for(int i=0;i<atts.size();i++)
		{
			this.attributes[i]=atts.get(i);
		}
	}
	
	
	public String getBus_ent_inst_name_num() { 
		return bus_ent_inst_name_num;
	}

	public void setBus_ent_inst_name_num(String bus_ent_inst_name_num) {
		this.bus_ent_inst_name_num = bus_ent_inst_name_num;
	}

	public AttributeMessage[] getAttributeMessageList() {
		return attributes;
	}
	

	
	//###############logic###############
	

	public void executeAction(ApiaAbstractClass aac,ActionMessage actMsg, com.dogma.busClass.object.Process apiaPro,Entity apiaEnt,ArrayList<Document> listDocuments,Message msgResp) throws ProcessException
	{
		// This one test decides three things: whether to create an entity, whether to persist it,
		// and whether to build the response. With any other action the attributes are written to
		// the supplied entity only.
		boolean createEntity=actMsg.getAction().equals(ActionMessage.idAction.CREAR_INSTANCIA_ENTIDAD);
	
		// A supplied entity is reused. With the create action it is still persisted and reported
		// back.
		if((apiaEnt==null)&&(createEntity))
		{
			try {
				apiaEnt= aac.createEntity(this.name_entity);
			} catch (BusClassException e1) 
			{
				LogMT.logGeneralError("error creating entity executeAction", e1);
				throw new ProcessException(e1);
			}
		}		
		
		// Attributes marked out are skipped here; getInfoResponse reads them back instead. The
		// null process argument makes AttributeMessage look the attribute up on apiaEnt.
		for(int i=0;i<this.attributes.length;i++)
		{
			AttributeMessage attMsg=this.attributes[i];
			if(!attMsg.getIsOut())
				attMsg.executeAction(aac, null, apiaEnt,listDocuments);
		}
		
		if(createEntity)
		{
			try {
				// Persisted before values are read back for the response.
				apiaEnt.persist();
			} catch (BusClassException e) 
			{
				LogMT.logGeneralError("error creating entity executeAction", e);
				throw new ProcessException(e);
			}
			this.getInfoResponse(aac,msgResp,null,apiaEnt);
		}
	}



	public void getInfoResponse(ApiaAbstractClass aac,Message messageResponse,ProcessMessage processMessage,Entity apiaEntity) throws ProcessException 
	{
		try 
		{
			EntityMessage entityMessageResponse=new EntityMessage(apiaEntity.getEntityType().getName(),String.valueOf(apiaEntity.getIdentifierObject().getNumber()));
			// The element is attached before its attributes are filled. Because the same object is
			// referenced, the array set below is visible through the message.
			if(messageResponse!=null)
				messageResponse.setEnt(entityMessageResponse);
			else if(processMessage!=null)
				processMessage.setEntity(entityMessageResponse);
			
			AttributeMessage attMsgResponse;
			ArrayList<AttributeMessage> listAttsResponse = new ArrayList<AttributeMessage>();
			ArrayList<Object> arrayValues;		
			
			AttributeMessage attMsg;
			for(int i =0 ; i<this.attributes.length;i++)
			{
				attMsg= this.attributes[i];
				if(attMsg.getIsOut())
				{
					arrayValues=apiaEntity.getAttribute(attMsg.getName()).getValues();
					attMsgResponse=new AttributeMessage(attMsg.getName(), attMsg.getType(), arrayValues);
					listAttsResponse.add(attMsgResponse);
				}
			}
			int contador = 0;
			// Sized to the number of out attributes collected above.
			entityMessageResponse.attributes=new AttributeMessage[listAttsResponse.size()];
			for(AttributeMessage attributeMessage:listAttsResponse)
			{
				entityMessageResponse.attributes[contador]=attributeMessage;
				contador++;
			}			
		} 
		catch (BusClassException exc) 
		{
			throw new ProcessException(exc);
		}
	
	}

	/**
	 * A null attribute array gives an empty list, and null entries are skipped.
	 */
	@Override
	public ArrayList<String> getIdParams()
	{
		ArrayList<String> result = new ArrayList<String>();
		for(int i = 0;this.attributes != null && i<this.attributes.length;i++)
		{
			if(this.attributes[i] !=null)
				result.add(this.attributes[i].getName());
		}
		return result;
	}
	
	@Override
	public String getValue(String nameParam)
	{
		return HelperContainerValues.getValue(this.attributes, nameParam);
		
	}
	
	@Override
	public ArrayList<String> getValues(String nameParam)
	{
		return HelperContainerValues.getValues(this.attributes, nameParam);
	}

	@Override
	public Document getDocumentValue(String nameParam)
	{
		return HelperContainerValues.getDocumentValue(this.attributes, nameParam);
		
	}
	
	@Override
	public ArrayList<Document> getDocumentValues(String nameParam)
	{
		return HelperContainerValues.getDocumentValues(this.attributes, nameParam);
	}

}
