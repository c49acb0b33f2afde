/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.TransferAbstractClass): las aplicaciones remotas y el envío.
 * El envío hace de la aplicación Apia remota: en esta JVM y sobre el mismo stand-in de Apia, su
 * recepción procesa una copia de los documentos y devuelve una copia de los de la respuesta.
 */
package uy.com.st.mtransfer;

import com.dogma.busClass.ApiaAbstractClass;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import uy.com.st.mtprocess.exception.ProcessException;
import uy.com.st.mtprocess.message.ApiaAction;
import uy.com.st.mtprocess.message.Message;
import uy.com.st.mtransfer.channel.object.RemoteApplication;
import uy.com.st.mtransfer.channel.object.RemoteChannel;
import uy.com.st.mtransfer.constants.MTProperties;
import uy.com.st.mtransfer.exception.TransferException;
import uy.com.st.mtransfer.log.LogMT;
import uy.com.st.mtransfer.object.Document;

public abstract class TransferAbstractClass {

	public static Connection getApiaCurrentConnection(ApiaAbstractClass aac) throws TransferException {
		return aac.getCurrentConnection();
	}

	public static RemoteApplication getRemoteApplication(Connection conn, int envId, String name) throws TransferException {
		try (PreparedStatement pst = conn.prepareStatement(
				"select rem_app_id from mt_remote_application where env_id = ? and rem_app_name = ?")) {
			pst.setInt(1, envId);
			pst.setString(2, name);
			ResultSet rs = pst.executeQuery();
			if (!rs.next()) {
				throw new TransferException("No existe la aplicacion remota " + name);
			}
			return new RemoteApplication(rs.getInt(1));
		} catch (SQLException exc) {
			throw new TransferException(exc);
		}
	}

	public static ArrayList<Document> send(ApiaAbstractClass aac, ArrayList<Document> documents, RemoteChannel channel) throws TransferException {
		LogMT.logReceptionDebug("send por el canal " + channel.getName());
		ArrayList<Document> received = transfer(documents);
		try {
			Message response = ApiaAction.processReceptionDocuments(aac, received);
			ApiaAction.addResultMessage(aac, response, received);
		} catch (ProcessException exc) {
			throw new TransferException(exc);
		}
		return transfer(received);
	}

	/**
	 * Copia los documentos, con sus nombres, a una carpeta nueva de TMP_DIR_PATH.
	 */
	private static ArrayList<Document> transfer(ArrayList<Document> documents) throws TransferException {
		ArrayList<Document> copies = new ArrayList<Document>();
		try {
			Path dir = Files.createTempDirectory(Files.createDirectories(Path.of(MTProperties.TMP_DIR_PATH)), "envio_");
			for (Document doc : documents) {
				copies.add(new Document(Files.copy(Path.of(doc.getPath()), dir.resolve(doc.getName())).toFile()));
			}
		} catch (IOException exc) {
			throw new TransferException(exc);
		}
		return copies;
	}

}
