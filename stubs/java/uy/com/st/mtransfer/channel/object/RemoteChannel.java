/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.channel.object.RemoteChannel): un canal de una aplicación remota.
 */
package uy.com.st.mtransfer.channel.object;

public class RemoteChannel {

	private final String name;

	public RemoteChannel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
