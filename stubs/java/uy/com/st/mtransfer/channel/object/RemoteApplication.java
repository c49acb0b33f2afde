/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.channel.object.RemoteApplication): una aplicación remota
 * registrada en la base de datos, con sus canales (tabla mt_remote_channel).
 */
package uy.com.st.mtransfer.channel.object;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import uy.com.st.mtransfer.exception.TransferException;

public class RemoteApplication {

	private final int id;

	public RemoteApplication(int id) {
		this.id = id;
	}

	public ArrayList<RemoteChannel> getListChannels(Connection conn, int envId) throws TransferException {
		ArrayList<RemoteChannel> channels = new ArrayList<RemoteChannel>();
		try (PreparedStatement pst = conn.prepareStatement(
				"select rem_cha_name from mt_remote_channel where env_id = ? and rem_app_id = ? order by rem_cha_id")) {
			pst.setInt(1, envId);
			pst.setInt(2, id);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				channels.add(new RemoteChannel(rs.getString(1)));
			}
		} catch (SQLException exc) {
			throw new TransferException(exc);
		}
		return channels;
	}

}
