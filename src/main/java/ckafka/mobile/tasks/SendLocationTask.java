/*
 * Each run asks the mobile node to increment its message count, uses that count to request a new
 * location payload, and wraps the payload in the node's default application message before sending
 * it to the gateway. Errors from incrementing, locating or sending are caught and logged, so a
 * failing step ends the run quietly.
 */
package main.java.ckafka.mobile.tasks;

import ckafka.data.SwapData;

import lac.cnclib.sddl.message.ApplicationMessage;
import lac.cnclib.sddl.message.Message;

import main.java.ckafka.mobile.CKMobileNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendLocationTask implements Runnable
{

	private CKMobileNode mn;
	/**
	 * Set only by incrementMessageCount, under this task's lock, and read by getNewLocation in the
	 * same run.
	 */
	private Integer messageCounter;

	final Logger logger = LoggerFactory.getLogger(CKMobileNode.class);

	public SendLocationTask(CKMobileNode mn)
	{
		this.mn = mn;
	}

	@Override
	public void run()
	{
		this.logger.debug("Run SendLocationTask");
		this.incrementMessageCount();

		final SwapData newLocation = this.getNewLocation();

		final ApplicationMessage message = this.mn.createDefaultApplicationMessage();
		// A null location or a null message skips sending, leaving only a log entry.
		if (newLocation != null)
		{
			if (message != null)
			{
				message.setContentObject(newLocation);
				this.sendMessageToGateway(message);
			}
			else
				this.logger.error("Location not sent: Application message could not be created");
		}
		else
			this.logger.warn("New location null");
	}

	private synchronized void incrementMessageCount()
	{
		this.logger.debug("Increment Message Count");
		try
		{
			this.messageCounter = this.mn.incrementMessageCount();
		}
		catch (final Exception e)
		{
			this.logger.error("Error on message increment", e);
			// -1 marks a counter that could not be incremented
			this.messageCounter = -1;
		}
	}

	private SwapData getNewLocation()
	{
		try
		{
			// Receives -1 when the increment failed.
			return this.mn.newLocation(this.messageCounter);
		}
		catch (final Exception e)
		{
			this.logger.error("Error getting new location", e);
			return null;
		}
	}

	private void sendMessageToGateway(Message message)
	{
		try
		{
			this.mn.sendMessageToGateway(message);
		}
		catch (final Exception e)
		{
			this.logger.error("Error sending message", e);
		}

	}

}
