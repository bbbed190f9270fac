/*
 * Base for a simulated mobile node that reports to a gateway: subclasses build location payloads,
 * start() schedules a periodic task holding this node, and each message goes out as one
 * Java-serialized object over its own TCP connection.
 */
package main.java.ckafka.mobile;

import ckafka.data.SwapData;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import lac.cnclib.sddl.message.ApplicationMessage;
import lac.cnclib.sddl.message.Message;

import main.java.ckafka.mobile.tasks.SendLocationTask;

public abstract class CKMobileNode
{

	private int messageCount;

	/**
	 * Synchronized so concurrent callers get distinct values; the first call returns 1.
	 */
	public synchronized int incrementMessageCount()
	{
		return ++this.messageCount;
	}

	public abstract SwapData newLocation(Integer messageCounter);

	public ApplicationMessage createDefaultApplicationMessage()
	{
		return new ApplicationMessage();
	}

	public void sendMessageToGateway(Message message) throws IOException
	{
		// Host and port come from the gateway.host and gateway.port system properties, defaulting
		// to localhost:5500.
		try (final Socket socket = new Socket(System.getProperty("gateway.host", "localhost"),
				Integer.getInteger("gateway.port", 5500));
				final ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream()))
		{
			out.writeObject(message);
		}
	}

	protected void start()
	{
		// Runs at once, then every second, on one background thread.
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(new SendLocationTask(this), 0, 1,
				TimeUnit.SECONDS);
	}

}
