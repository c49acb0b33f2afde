/*
 * Holds one value of an attribute or parameter as text with its index, plus a Document that can be
 * resolved by matching its name against the value. executeAction writes the value into the
 * Attribute when one is given, at the parsed index, and otherwise into the Parameter. It picks the
 * conversion from the type, compared case-insensitively with a label constant or its code: "1"
 * text, "2" number and "4" document. A BusClassException from the writes comes out as a
 * ProcessException.
 */
package uy.com.st.mtprocess.message.object;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Parameter;

import java.util.ArrayList;

import uy.com.st.mtprocess.constants.LabelsInterfazMP;
import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.interfaces.IComplexValue;
import uy.com.st.mtransfer.object.Document;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode;

public class ValueMessage implements IComplexValue
{
    
    /**
     * Mapped as the element's own text rather than a named node.
     */
    @AXMLElementNode(name="",type=AXMLElementNode.TypeElementNode.VALUE)
    private String value;
    /**
     * Text, parsed with Integer.valueOf when written to an attribute, so it must hold digits such
     * as "0".
     */
    @AXMLElementNode(name="index",type=AXMLElementNode.TypeElementNode.ATTRIBUTE)
    private String index;
    
    /**
     * Not annotated, so it is filled only through the setDocument methods.
     */
    private Document doc;
    
    public ValueMessage()
    {
    }
    
    public ValueMessage(String val, String ind)
    {
        this.value = val;
        this.index = ind;
    }
    
    public void setValue(String val){
    	
    	this.value = val;
    }
    
    @Override
    public String getValue(){
        return this.value;
    }
    
    public void setIndex(String ind){
    	this.index = ind;
    }
    
    @Override
    public String getIndex(){
    	return this.index;
    }
    
    public void setDocument(Document document){
      this.doc = document;
    }
    
    @Override
    public Document getDocument(){
       return this.doc; 
    }
    
    /**
     * <p>Toma de la lista el primer documento cuyo nombre coincide (sin distinguir mayusculas) con el valor.</p>
     * 
     * @param listDocuments documentos disponibles
     */
    public void setDocument(ArrayList<Document> listDocuments)
    {
        boolean encontro = false;
        // Stops at the first match; with no match doc keeps its earlier value, and a null list
        // throws NullPointerException.
        for(int i = 0;!encontro && listDocuments.size()>i;i++)
        {
            
            // Case-insensitive, so a value "Report.PDF" matches a document named "report.pdf".
            encontro = listDocuments.get(i).getName().equalsIgnoreCase(this.value);
            
            if(encontro == true)
            {
            
                this.doc = listDocuments.get(i);
            }
        }
    }
    
    public void executeAction(ApiaAbstractClass aac, Parameter param, Attribute att, String type, ArrayList<Document> listDocuments) throws ProcessException
    {
        try
        {
            // A given attribute takes precedence over the parameter; when both are null nothing is
            // written.
            if(att != null){
                if((type.equalsIgnoreCase(LabelsInterfazMP.DOC)) || (type.equalsIgnoreCase("4"))){
                    
                    // The document is resolved right before use, from the value as its name; its
                    // path and name are passed to the attribute at the parsed index.
                    this.setDocument(listDocuments);
                    att.addDocument(Integer.valueOf(this.index), this.doc.getPath(), this.doc.getName(), this.doc.getName(), false);
                }
                else{
                    if(type.equalsIgnoreCase(LabelsInterfazMP.STRING) || type.equalsIgnoreCase("1")){
                        att.setValue(this.value, Integer.valueOf(index));
                    }
                    else{
                        if(type.equalsIgnoreCase(LabelsInterfazMP.NUMBER) || type.equalsIgnoreCase("2")){
                            // The text is parsed with Double.valueOf, so "12.5" gives 12.5; a text
                            // that is not a number throws NumberFormatException, which the catch
                            // below does not turn into a ProcessException.
                            att.setValue(Double.valueOf(value), Integer.valueOf(this.index));
                        }
                        else{
                            if(type.equalsIgnoreCase(LabelsInterfazMP.DATE)){
                                //TODO ver parametro fecha
                            }
                            else{
                                if(type.equalsIgnoreCase("3")){
                                }
                            }
                        }
                    }
                }
            }
            else{
                if(param != null){
                    if((type.equalsIgnoreCase(LabelsInterfazMP.DOC)) || (type.equalsIgnoreCase("4"))){
                        this.setDocument(listDocuments);
                        // A parameter gets only the document's path, unlike an attribute, which
                        // also gets the name.
                        param.setValueForBusClass(this.doc.getPath());
                    }
                    else{
                        if(type.equalsIgnoreCase(LabelsInterfazMP.STRING) || type.equalsIgnoreCase("1")){
                            param.setValueForBusClass(value);
                        }
                        else{
                            if(type.equalsIgnoreCase(LabelsInterfazMP.NUMBER) || type.equalsIgnoreCase("2")){
                                param.setValueForBusClass(Double.valueOf(value));
                            }
                            else{
                                if(type.equalsIgnoreCase(LabelsInterfazMP.DATE)){
                                    //TODO ver parametro fecha
                                }
                                else{
                                    if(type.equalsIgnoreCase("3")){
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        catch(BusClassException exc)
        {
           throw new ProcessException(exc);
        }
    }

    /**
     * Has no body, so calling it changes nothing.
     */
    public void executeAction(ApiaAbstractClass aac, AttributeMessage att,
            String attTipo, Object[] array) {
        
    }
}
