/*
 * Models an ATTRIBUTE node with a name, a type, an out flag and indexed VALUE children, and
 * exposes them as a container of values. Requests carry values to be written; executeAction looks
 * up the named attribute on a process or an entity and gives each value to
 * ValueMessage.executeAction. Responses are built from raw values with the list constructor, which
 * numbers each value by its position.
 */
package uy.com.st.mtprocess.message.object;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;

import java.util.ArrayList;

import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.ElementMessage;
import uy.com.st.mtprocess.message.interfaces.IContainerValues;
import uy.com.st.mtransfer.object.Document;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode.TypeElementNode;

public class AttributeMessage extends ElementMessage implements IContainerValues
{
	@AXMLElementNode(name="name",type=TypeElementNode.ATTRIBUTE)
	private String name;
	
	@AXMLElementNode(name="type",type=TypeElementNode.ATTRIBUTE)
	private String type;
	
	/**
	 * Text flag. getIsOut reads null, or anything other than "true", as false.
	 */
	@AXMLElementNode(name="out",type=TypeElementNode.ATTRIBUTE)
	private String isOut=null;
	
	@AXMLElementNode(name="VALUE",type=TypeElementNode.XMLNODE,isMV=true)
	private ValueMessage[] listValues;
	
	public AttributeMessage()
	{}
	
	public AttributeMessage(String n,String t)
	{
		this.name=n;
		this.type=t;
		this.listValues=null;
	}
	
	public AttributeMessage(String n,String t, String out)
	{
		this.name=n;
		this.type=t;
		this.listValues=null;
		this.isOut=out;
	}
	
	/**
	 * Each object becomes a ValueMessage holding String.valueOf of the object and its position as
	 * the index. For example, [5, null] gives ("5","0") and ("null","1"). A null list leaves
	 * listValues null.
	 */
	public AttributeMessage(String n,String t, ArrayList<Object> arrayValues)
	{
		this.name=n;
		this.type=t;		
		if (arrayValues != null)
		{
			int contador=0;
			this.listValues=new ValueMessage[arrayValues.size()];
			for(Object object:arrayValues)
			{
				this.listValues[contador]=new ValueMessage(String.valueOf(object),String.valueOf(contador));
				contador++;
			}	
		}
	}

	@Override
	public ValueMessage[] getValuesMessage() {
		return listValues;
	}
	
	/**
	 * Replaces any existing values instead of adding to them, keeping the list's order. A null
	 * list leaves the current values in place.
	 */
	public void addValueMessages(ArrayList<ValueMessage> arrayValues)
	{
		
		if (arrayValues != null)
		{
			int contador=0;
			this.listValues=new ValueMessage[arrayValues.size()];
			for(ValueMessage valueMessage:arrayValues)
			{
				this.listValues[contador]=valueMessage;
				contador++;
			}	
		}
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	
	//###############LOGIC###############
	public void setIsOut( String out)
	{
		this.isOut=out;
	}
	
	public void setIsOut(Boolean out)
	{
		// Boolean.toString stores "true" or "false". A null argument throws NullPointerException.
		this.isOut=out.toString();
	}
	
	public Boolean getIsOut()
	{
		if(isOut!=null && isOut.equalsIgnoreCase("true"))
			return true;
		return false;
	}
	
	/**
	 * The process is searched when it is given; otherwise the entity is searched. A
	 * BusClassException from the lookup is wrapped in ProcessException.
	 */
	public void executeAction(ApiaAbstractClass aac, com.dogma.busClass.object.Process apiaPro,Entity apiaEnt,ArrayList<Document> listDocuments) throws ProcessException 
	{
		Attribute att=null;
		try {
			if (apiaPro != null)
			{
				att=apiaPro.getAttribute(this.name);
			}
			else if (apiaEnt != null)
			{
				att=apiaEnt.getAttribute(this.name);
			}
		} catch (BusClassException ex) {
			throw new ProcessException(ex);
		}
		// When no attribute is found, or neither owner is given, nothing is written.
		if(att!=null)
		{
			// Each value is written into the same attribute using this attribute's declared type.
			for(ValueMessage valueMessage: this.listValues)
				valueMessage.executeAction(aac, null, att,type,listDocuments);
		}
	}
}
