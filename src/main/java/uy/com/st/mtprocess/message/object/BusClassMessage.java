/*
 * Models a BUSCLASS node naming a business class and its PARAMETER children. executeAction creates
 * the class by name, lets each parameter apply itself to the new instance, and runs it. It then
 * reads the names of the class's output parameters from the database and places a response
 * BusClassMessage on the response message, holding each output value. Lookups by parameter name
 * are handed to HelperContainerValues over the parameter array.
 */
package uy.com.st.mtprocess.message.object;

import com.dogma.DogmaException;
import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.st.db.dataAccess.DAOException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import uy.com.st.mtprocess.constants.LabelsInterfazMP;
import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.IElementMessage;
import uy.com.st.mtprocess.message.Message;
import uy.com.st.mtprocess.message.utils.HelperContainerValues;
import uy.com.st.mtransfer.object.Document;
import uy.com.st.mtransfer.persistance.db.DBConnectionLocal;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode.TypeElementNode;

public class BusClassMessage implements IElementMessage
{
	@AXMLElementNode(name="name",type=TypeElementNode.ATTRIBUTE)
	private String nameBusClass;
	
	@AXMLElementNode(name="PARAMETER",type=TypeElementNode.XMLNODE,isMV=true)
	private ParameterMessage[] paramsBusClass;

	public String getNameBusClass() {
		return nameBusClass;
	}

	public void setNameBusClass(String nameBusClass) {
		this.nameBusClass = nameBusClass;
	}
	
	public ParameterMessage[] getParameterMessageList() 
	{
		return paramsBusClass;
	}
	
	// ############### LOGIC ###############

	public void executeAction(ApiaAbstractClass aac,ActionMessage actMsg, ArrayList<Document> listDocuments, Message messageRespuesta) throws ProcessException {

		// Separate instance created from aac. Parameters are applied to it and its output is read
		// from it, while aac only supplies the creation call, the connection and the environment.
		ApiaAbstractClass aacDef;
		try {
			aacDef = aac.createBusClass(nameBusClass);
			// Parameters are applied before execute so the class runs with its inputs set.
			for (ParameterMessage parameter : this.paramsBusClass) 
			{
				parameter.executeAction(aacDef, actMsg, listDocuments);
			}
			aacDef.execute();

			// The response keeps only the class name. Its parameters are rebuilt from the output
			// values.
			BusClassMessage bcmResponse = new BusClassMessage();
			bcmResponse.setNameBusClass(this.nameBusClass);
			ArrayList<String> namesParamsOut = this.getNameParameterOut(aac);
			int contador = 0;
			Object objReturn;
			ArrayList<Object> arrayValues;
			// Sized to the number of output names, and contador fills it in the same order.
			bcmResponse.paramsBusClass = new ParameterMessage[namesParamsOut.size()];
			for (String nameParam : namesParamsOut) 
			{
				arrayValues = new ArrayList<Object>();
				objReturn = aacDef.getParameter(nameParam).getOutValue();
				arrayValues.add(objReturn);
				// Each output value is wrapped in a one-element list and declared as STRING,
				// whatever its runtime type. For example, a parameter total with output 42 becomes
				// ParameterMessage("total", STRING, [42]).
				bcmResponse.paramsBusClass[contador] = new ParameterMessage(nameParam, LabelsInterfazMP.STRING, arrayValues);
				contador++;
			}
			// Set only after every output is read, so a failure earlier leaves the response
			// without a business class.
			messageRespuesta.setBusClass(bcmResponse);
		} catch (BusClassException | DAOException | DogmaException exc) {
			throw new ProcessException(exc);
		}

	}

	/**
	 * Selects distinct parameter names of the business class with this name in the current
	 * environment. Both class and parameter rows must have reg_status 0, and the in/out flag must
	 * be anything other than 'I'. Duplicate names across rows collapse into one.
	 */
	private ArrayList<String> getNameParameterOut(ApiaAbstractClass aac) throws BusClassException {
		String sql = "select distinct bus_cla_par_name from bus_cla_parameter bcp, "
				+ "bus_class bc where bc.reg_status = 0 and bcp.reg_status= 0 and "
				+ "bc.env_id = bcp.env_id and bc.env_id = ? and bc.bus_cla_name = ? and "
				+ "bcp.bus_cla_id = bc.bus_cla_id_auto and bus_cla_par_in_out <> 'I'";
		ArrayList<String> result = new ArrayList<String>();
		PreparedStatement pst = null;
		ResultSet rs = null;
		try {
			pst = aac.getCurrentConnection().prepareStatement(sql);
			pst.setInt(1, aac.getCurrentEnvironmentId());
			pst.setString(2, this.nameBusClass);
			rs = pst.executeQuery();
			while (rs.next()) {

				result.add(rs.getString("bus_cla_par_name"));
			}
			return result;

		} catch (SQLException exc) {
			// SQL errors are wrapped as BusClassException, and executeAction wraps those again in
			// ProcessException.
			throw new BusClassException(exc);
		} finally {
			// Closes the statement and result set both after success and after a failure.
			DBConnectionLocal.closeRecursos(pst, null, null, rs);
		}
	}

	/**
	 * Replaces the existing parameters, copying the list's references in order.
	 */
	public void addParameters(ArrayList<ParameterMessage> parList) {
		this.paramsBusClass = new ParameterMessage[parList.size()];
		for (int i=0; i< parList.size(); i++) 
		{
			this.paramsBusClass[i]= parList.get(i);
		}
	}
	
	@Override
	public ArrayList<String> getIdParams()
	{
		ArrayList<String> result = new ArrayList<String>();
		for(int i = 0;i<this.paramsBusClass.length;i++)
		{
			if(this.paramsBusClass[i] !=null)
				result.add(this.paramsBusClass[i].getName());
		}
		return result;
	}
	
	@Override
	public String getValue(String nameParam)
	{
		return HelperContainerValues.getValue(this.paramsBusClass, nameParam);
		
	}
	
	@Override
	public ArrayList<String> getValues(String nameParam)
	{
		return HelperContainerValues.getValues(this.paramsBusClass, nameParam);
	}

	@Override
	public Document getDocumentValue(String nameParam)
	{
		return HelperContainerValues.getDocumentValue(this.paramsBusClass, nameParam);
		
	}
	
	@Override
	public ArrayList<Document> getDocumentValues(String nameParam)
	{
		return HelperContainerValues.getDocumentValues(this.paramsBusClass, nameParam);
	}

}
