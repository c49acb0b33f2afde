/*
 * Gives access to one value as text, as a Document and by its index.
 */
package uy.com.st.mtprocess.message.interfaces;

import uy.com.st.mtransfer.object.Document;

public interface IComplexValue 
{
	public String getValue();
	public Document getDocument();
	public String getIndex();
}
