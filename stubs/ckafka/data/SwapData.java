// Stand-in for the library class SwapData.
package ckafka.data;

import java.io.Serializable;

public class SwapData implements Serializable
{

	private String message;

	public void setMessage(String message)
	{
		this.message = message;
	}

}
