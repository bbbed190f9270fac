// Stand-in for the library class ApplicationMessage.
package lac.cnclib.sddl.message;

public class ApplicationMessage implements Message
{

	private Object contentObject;

	public void setContentObject(Object contentObject)
	{
		this.contentObject = contentObject;
	}

}
