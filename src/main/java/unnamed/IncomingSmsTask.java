package unnamed;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Receives one waiting message and hands its text to the listener; other kinds are dropped.
 */
final class IncomingSmsTask implements Runnable {
	private SmsListener listener;
	private MessageConnection connection;

	IncomingSmsTask(SmsListener listener, MessageConnection connection) {
		this.listener = listener;
		this.connection = connection;
	}

	public final void run() {
		try {
			// receive blocks until a message arrives, so this runs on its own thread.
			Message message = connection.receive();
			if (message instanceof TextMessage) {
				listener.parseIncomingSms(((TextMessage) message).getPayloadText());
			}
		} catch (IOException iOException) {
			// A failed receive is only logged; the listener hears nothing.
			iOException.printStackTrace();
		}
	}
}
