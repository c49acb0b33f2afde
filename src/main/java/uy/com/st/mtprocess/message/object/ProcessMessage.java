/*
 * Describes a process to create: its name, an instance number, an optional entity and attributes
 * flagged as input or output. executeAction creates a creation process by name and applies the
 * entity and the input attributes to it. It then persists the process, reloads the entity
 * attributes and builds a response ProcessMessage. That response holds the new instance number,
 * the entity's response info and the current values of the output attributes, and is set on
 * messageResponse. The lookup methods search the attributes first and fall back to the entity only
 * when they find nothing.
 */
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
import uy.com.st.mtransfer.object.Document;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode;

public class ProcessMessage extends ElementMessage implements IElementMessage
{
    @AXMLElementNode(name="name", type=AXMLElementNode.TypeElementNode.ATTRIBUTE)
    private String name;
    @AXMLElementNode(name="pro_inst_name_num", type=AXMLElementNode.TypeElementNode.ATTRIBUTE)
    private String pro_inst_name_num;
    
    @AXMLElementNode(name="ENTITY", type=AXMLElementNode.TypeElementNode.XMLNODE)
    private EntityMessage entity;
    @AXMLElementNode(name="ATTRIBUTE", type=AXMLElementNode.TypeElementNode.XMLNODE, isMV=true)
    private AttributeMessage[] attributes;
    
    public ProcessMessage()
    {
        super();
    }
    
    public ProcessMessage(String name,String pro_inst_name_num, EntityMessage ent)
    {
        super();
        this.name = name;
        this.pro_inst_name_num = pro_inst_name_num;
        entity = ent;
    }
    
    /**
     * Leaves entity and attributes null; every method here checks both for null before use.
     */
    public ProcessMessage(String name,String pro_inst_name_num)
    {
        super();
        this.name = name;
        this.pro_inst_name_num = pro_inst_name_num;
    }
    
    public String getName_process()
    {
        return name;
    }

    public void setName_process(String name_process)
    {
        this.name = name_process;
    }
    
    public String getPro_inst_name_num()
    {
        return pro_inst_name_num;
    }

    public void setPro_inst_name_num(String pro_inst_name_num)
    {
        this.pro_inst_name_num = pro_inst_name_num;
    }

    public EntityMessage getEntity()
    {
        return entity;
    }
    
    public void setEntity(EntityMessage entity)
    {
        this.entity = entity;
    }
    
    public AttributeMessage[] getAttributes()
    {
        return attributes;
    }
    
    public void setAttributes(AttributeMessage[] attributes)
    {
        this.attributes = attributes;
    }
    
    /**
     * Replaces the whole array rather than appending to it; a null list throws
     * NullPointerException at size().
     */
    public void addAttributes(ArrayList<AttributeMessage> atts)
    {
        attributes = new AttributeMessage[atts.size()];
        
        for(int i = 0;i<atts.size();i++)
        {
            attributes[i] = atts.get(i);
        }
    }
    
    public void executeAction(ApiaAbstractClass aac, ActionMessage actMsg, ArrayList<Document> listDocuments, Message messageResponse) throws ProcessException
    {
    	try
		{
            /*actualización de los atributos*/
            com.dogma.busClass.object.Process apiaProc = aac.createCreationProcess(name);
            Entity apiaEntity = apiaProc.getEntity();
            
            // The entity is applied before the attributes, and both go into the process before
            // persist.
            if(entity!= null)
            	entity.executeAction(aac, actMsg, apiaProc, apiaEntity, listDocuments, null);
    		
            for(int i = 0;attributes != null && i<attributes.length;i++)
            {
                AttributeMessage attMsg = attributes[i];
                // Only input attributes are written here; output attributes are read back after
                // persist.
                if(attMsg.getIsOut() == false)
                {
                    attMsg.executeAction(aac, apiaProc, null, listDocuments);
                }
            }
            
            // Must run before the identifier number is read and before the attributes are
            // reloaded, or the response would not show the stored process.
            apiaProc.persist();
            
            // Reloading makes the output values read below reflect what persist stored.
            apiaEntity.reloadAttributes();
            
            // The response keeps the same process name but takes the number from the persisted
            // process identifier.
            ProcessMessage processMessageResponse = new ProcessMessage(name,String.valueOf(apiaProc.getIdentifierObject().getNumber()));
            
            if(entity!= null)
            	entity.getInfoResponse(aac, null, processMessageResponse, apiaEntity);
            
            ArrayList<AttributeMessage> listAttsResponse = new ArrayList<AttributeMessage>();
            
            for(int i = 0;attributes != null && i<attributes.length;i++)
            {
                AttributeMessage attMsg = attributes[i];
                if(attMsg.getIsOut() == true)
                {
                	// Output values are read from the entity attribute of the same name, not from
                	// the process, and are copied into a new AttributeMessage with the request's
                	// name and type.
                	ArrayList<Object> arrayValues = apiaEntity.getAttribute(attMsg.getName()).getValues();
                    AttributeMessage attMsgResponse = new AttributeMessage(attMsg.getName(), attMsg.getType(), arrayValues);
                    listAttsResponse.add(attMsgResponse);
                }
            }
            
            // Sized to the number of output attributes, so a request with none gets an empty
            // array, not null.
            processMessageResponse.attributes = new AttributeMessage[listAttsResponse.size()];
            
            int contador = 0;
            for (AttributeMessage attributeMessage : listAttsResponse)
            {
                processMessageResponse.attributes[contador] = attributeMessage;
                contador++;
            }
            
            // The response replaces whatever process messageResponse held; nothing is set when a
            // BusClassException is thrown.
            messageResponse.setProcess(processMessageResponse);
		}
    	catch(BusClassException exc)
        {
           throw new ProcessException(exc);
        }
    }
    

    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getIdParams()
     */
    @Override
    public ArrayList<String> getIdParams()
    {
        ArrayList<String> result = new ArrayList<String>();
        
        // Null entries are skipped; attribute names come before the entity's ids in the result.
        for(int i=0; attributes != null && i < attributes.length; i++)
        {
            
            if(attributes[i] != null)
                result.add(attributes[i].getName());
        }
        
        if(getEntity() != null)
        {
            result.addAll(getEntity().getIdParams());
        }
        
        return result;
    }
    
    
    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getValue(java.lang.String)
     */
    @Override
    public String getValue(String nameParam)
    {
        String result = HelperContainerValues.getValue(this.attributes, nameParam);
        
        // The entity is asked only when no attribute gives a value, so an attribute shadows an
        // entity value of the same name.
        if(result == null && getEntity() != null)
        {
            result = getEntity().getValue(nameParam);
        }
        
        return result;
    }
    
    
    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getValues(java.lang.String)
     */
    @Override
    public ArrayList<String> getValues(String nameParam)
    {
        ArrayList<String> result = HelperContainerValues.getValues(this.attributes, nameParam);
        
        // The helper's list is used as is, so it is expected to be non-null; an empty list falls
        // back to the entity.
        if(result.size() == 0  && getEntity() != null)
        {
            result = getEntity().getValues(nameParam);
        }
        
        return result;
    }
    
    
    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getDocumentValue(java.lang.String)
     */
    @Override
    public Document getDocumentValue(String nameParam)
    {
        Document result = HelperContainerValues.getDocumentValue(this.attributes, nameParam);
        
        if(result == null && getEntity() != null)
        {
            result = getEntity().getDocumentValue(nameParam);
        }
        
        return result;
    }
    
    
    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getDocumentValues(java.lang.String)
     */
    @Override
    public ArrayList<Document> getDocumentValues(String nameParam)
    {
        ArrayList<Document> result = HelperContainerValues.getDocumentValues(this.attributes, nameParam);
        
        // As in getValues, an empty result from the attributes falls back to the entity's
        // documents.
        if(result.size() == 0  && getEntity() != null)
        {
            result = getEntity().getDocumentValues(nameParam);
        }
        
        return result;
    }
}
