package uy.com.st.mtprocess;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;

import java.util.ArrayList;

import uy.com.st.mtprocess.constants.LabelsInterfazMP;
import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.IElementMessage;
import uy.com.st.mtprocess.message.IMessage;
import uy.com.st.mtprocess.message.Message;
import uy.com.st.mtransfer.TransferAbstractClass;
import uy.com.st.mtransfer.channel.object.RemoteApplication;
import uy.com.st.mtransfer.channel.object.RemoteChannel;
import uy.com.st.mtransfer.constants.MTProperties;
import uy.com.st.mtransfer.exception.TransferException;
import uy.com.st.mtransfer.object.Document;

/**
 * Clase de negocio que genera un mensaje de prueba a partir de un modelo de mensaje
 * y lo envía a una aplicación remota.
 */
public class GenerarMensajePrueba extends ApiaAbstractClass {

	/**
	 * Reads the model index from the current entity, builds a message from that model, stores its
	 * XML on the current entity, sends the message documents to a remote application and records
	 * the response values as a message.
	 */
	protected void executeClass() throws BusClassException {

		// Integer.valueOf throws NumberFormatException when the attribute text is not an integer,
		// and neither catch below handles that exception.
		int indModelo = Integer.valueOf(this.getCurrentEntity().getAttribute(LabelsInterfazMP.ATT_MP_MODELO_MENSAJE_STR).getValueAsString());

		Entity entModelMessage = this.getEntity("MP_MOD_MNS", indModelo, null);
		
		try {
			
			//Se genera un mensaje a partir del modelo de mensaje
			Message msg = ProcessAbstractClass.generateMessage(this, entModelMessage, this.getCurrentEntity(), null);
			
			//Se genera el XML
			String path = MTProperties.TMP_DIR_PATH;
			// The same message is serialized twice: once here as a single XML kept on the entity,
			// and once below as the document list that is actually sent.
			Document xml = ProcessAbstractClass.generateXMLFromMessage(msg, path, this.getCurrentConnection());
			
			//Guardamos el XML
			this.getCurrentEntity().getAttribute("MP_PRUEBA_XML_STR").addDocument(
					xml.getPath(),
					xml.getName(),
					xml.getName(),
					false);
			
			//Generar los documentos del mensaje
			ArrayList<Document> listDocs = ProcessAbstractClass.getDocumentsFromMessage(msg, path, this.getCurrentConnection());
			
			//Habilitar envío de mensaje
			String nameRemoteApplication = "ApiaRemoteApp";
			// Transfer and process failures during sending are printed and wrapped in
			// BusClassException, so the class ends without storing a response.
			try{
				
				// Buscar remote application
				RemoteApplication remoteApplication = TransferAbstractClass.getRemoteApplication(
						this.getCurrentConnection(), 
						this.getCurrentEnvironmentId(), 
						nameRemoteApplication);
				
				//Se obtiene el primer canal remoto disponible
				RemoteChannel remoteChannel = remoteApplication.getListChannels(this.getCurrentConnection(), this.getCurrentEnvironmentId()).get(0);
				
				//Enviar mensaje al canal
				ArrayList<Document> listDocsResponse = TransferAbstractClass.send(this, listDocs, remoteChannel);
				
				//Se obtiene el mensaje de respuesta
				IMessage messageResponse = ProcessAbstractClass.processDocuments(this, listDocsResponse);
				
				//Se obtiene la lista de valores del mensaje
				IElementMessage elementMessage = messageResponse.getElementTransfer();
				// The response values are flattened into "id value " pairs; for example, ids a and
				// b with values 1 and 2 give "a 1 b 2 ".
				ArrayList<String> idsReturns = elementMessage.getIdParams();				
				StringBuffer sb = new StringBuffer();
				for(String id : idsReturns){
					sb.append(id + " " +elementMessage.getValue(id) + " ");
				}
				
				//Se almacena los datos del mensaje de respuesta
				this.addMessage(sb.toString());
				
			}catch(TransferException | ProcessException e){
				
				e.printStackTrace();
				throw new BusClassException(e);
				
			}
			
		} catch (ProcessException e) {
			
			e.printStackTrace();
			throw new BusClassException(e);
		
		}
		
		// This is reached only when no exception was thrown above.
		System.out.println("Mensaje creado con exito!");
	}	
}
