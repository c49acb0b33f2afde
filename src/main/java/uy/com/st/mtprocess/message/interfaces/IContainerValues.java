/*
 * Groups values under a name and a type for lookups by name.
 */
package uy.com.st.mtprocess.message.interfaces;

public interface IContainerValues 
{
	public IComplexValue[] getValuesMessage();
	public String getName();
	public String getType();

}
