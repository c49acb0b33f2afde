/*
 * Carries one named, typed parameter with an optional out flag and a list of indexed values,
 * mapped to XML through the AXMLElementNode annotations. The values come from raw objects in the
 * constructors, each turned into text and indexed by its position, or are set directly.
 * executeAction looks up the matching Parameter on the ApiaAbstractClass by name and hands every
 * value to ValueMessage.executeAction along with this parameter's type, turning a
 * BusClassException into a ProcessException.
 */
package uy.com.st.mtprocess.message.object;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Parameter;

import java.util.ArrayList;

import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.interfaces.IContainerValues;
import uy.com.st.mtransfer.object.Document;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode;

public class ParameterMessage implements IContainerValues
{
    @AXMLElementNode(name="name", type=AXMLElementNode.TypeElementNode.ATTRIBUTE)
    private String nameParameter;
    @AXMLElementNode(name="type", type=AXMLElementNode.TypeElementNode.ATTRIBUTE)
    private String dataTypeParameter;
    @AXMLElementNode(name="out", type=AXMLElementNode.TypeElementNode.ATTRIBUTE)
    private String isOut = null;
    @AXMLElementNode(name="VALUE", type=AXMLElementNode.TypeElementNode.XMLNODE, isMV=true)
    private ValueMessage[] values;
    
    public ParameterMessage()
    {
        
    }
    
    @Override
    public String getName(){
        return nameParameter;
    }
    
    @Override
    public String getType(){
        return dataTypeParameter;
    }
    
    public ParameterMessage(String name, String type, ArrayList<Object> arrayValues)
    {
        nameParameter = name;
        dataTypeParameter = type;
        isOut = null;
        
        // A null list leaves values null; getValuesMessage later turns that into an empty array.
        if(arrayValues != null)
        {
            values = new ValueMessage[arrayValues.size()];
            int contador=0;
            for (Object object : arrayValues)
            {
                // String.valueOf turns a null element into "null"; the index is the position as
                // text, so the third element gets "2".
                values[contador] = new ValueMessage(String.valueOf(object), ""+contador);
                
                contador++;
            }
        }
    }
    
    /**
     * Same building of values as the three-argument constructor, but keeps the out flag as given
     * instead of null.
     */
    public ParameterMessage(String name, String type, ArrayList<Object> arrayValues, String out)
    {
        nameParameter = name;
        dataTypeParameter = type;
        isOut = out;
        
        if(arrayValues != null)
        {
            values = new ValueMessage[arrayValues.size()];
            int contador=0;
            for (Object object : arrayValues)
            {
                values[contador] = new ValueMessage(String.valueOf(object), ""+contador);
                
                contador++;
            }
        }
    }
    
    @Override
    public ValueMessage[] getValuesMessage(){
    	// Replaces a null array with an empty one, so callers such as executeAction can loop
    	// without a null check.
    	if(values == null){
    		values = new ValueMessage[0];
    	}
        return values;
    }
    
    /**
     * A null list leaves the current values untouched; elements are stored as given and their
     * index fields are not rewritten.
     */
    public void setValues(ArrayList<ValueMessage> arrayValues){
        if(arrayValues != null)
        {
            values = new ValueMessage[arrayValues.size()];
            int contador=0;
            for (ValueMessage valueMessage : arrayValues)
            {
                values[contador] = valueMessage;
                
                contador++;
            }
        }
    }
    
    public void setIsOut(String value)
    {
        isOut = value;
    }
    
    public void setIsOut(Boolean value)
    {
        // A null Boolean throws NullPointerException here, since toString is called on it.
        isOut = value.toString();
    }
    
    public Boolean getIsOut()
    {
        // Null, "false" or any other text all give false.
        if(isOut != null  && isOut.equalsIgnoreCase("true"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    public void executeAction(ApiaAbstractClass aac, ActionMessage actMsg, ArrayList<Document> listDocuments) throws ProcessException{
        try
        {
            Parameter param = aac.getParameter(nameParameter);

            for (ValueMessage value : getValuesMessage())
            {
                // The attribute argument is null, so ValueMessage takes its parameter branch and
                // writes into param.
                value.executeAction(aac, param, null, dataTypeParameter, listDocuments);
            }
        }
        catch (BusClassException exc)
        {
           throw new ProcessException(exc);
        }
    }
}
