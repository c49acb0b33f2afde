/*
 * Holds a plain name and value pair as an element message. Its IElementMessage lookups give no
 * parameter ids and return null for every value or document query, so callers must check for null
 * rather than for an empty list.
 */
package uy.com.st.mtprocess.message.object;

import com.dogma.busClass.ApiaAbstractClass;

import java.util.ArrayList;

import uy.com.st.mtprocess.message.ElementMessage;
import uy.com.st.mtprocess.message.IElementMessage;
import uy.com.st.mtransfer.object.Document;

public class QueryMessage extends ElementMessage implements IElementMessage
{
    /**
     * Unlike the other message objects here, these fields carry no AXMLElementNode annotation.
     */
    private String name;
    private String value;

    /**
     * Has no body, so calling it changes nothing.
     */
    public void executeAction(Object object, ApiaAbstractClass aac)
    {

    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public void setValue(String value)
    {
        this.value = value;

    }


    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getIdParams()
     */
    @Override
    public ArrayList<String> getIdParams()
    {
        // Always a new empty list, so a query adds no ids to whatever collects them.
        ArrayList<String> result = new ArrayList<String>();

        return result;
    }



    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getValue(java.lang.String)
     */
    @Override
    public String getValue(String nameParam)
    {
        // no tengo acceso a las estructuras

        return null;
    }

   
    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getValues(java.lang.String)
     */
    @Override
    public ArrayList<String> getValues(String nameParam)
    {
        // no tengo acceso a las estructuras
        return null;
    }

    
    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getDocumentValue(java.lang.String)
     */
    @Override
    public Document getDocumentValue(String nameParam)
    {
        // no implementado para queryMessage
        return null;
    }

    
    /* (non-Javadoc)
     * @see uy.com.st.mtprocess.message.IElementMessage#getDocumentValues(java.lang.String)
     */
    @Override
    public ArrayList<Document> getDocumentValues(String nameParam)
    {
        // No implementado para queryMessage
        return null;
    }

}
