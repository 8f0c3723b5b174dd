/*
 * Singleton MessageListener that receives SMS on a connection registered by listen. Each incoming
 * message is handed to a new IncomingSmsTask on its own thread, together with the SmsSender
 * instance. send starts a ThemeHolder thread with the text, number and action.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import com.zendator.smsgame.main.GameAction;

public final class SmsListener2 implements MessageListener {
	private static SmsListener2 instance;
	private SmsListener listener;

	/**
	 * Only the latest task and ThemeHolder are kept; earlier threads keep running without a
	 * reference.
	 */
	private static IncomingSmsTask worker;
	private static MessageConnection connection;

	protected SmsListener2() {
		super();
		listener = SmsSender.getInstance();
	}
	private static SmsListener2 getInstance() {
		if (instance == null) {
			instance = new SmsListener2();
		}
		return instance;
	}
	public static void listen(MessageConnection connection) {
		SmsListener2.connection = connection;
		try {
			SmsListener2.connection.setMessageListener(SmsListener2.getInstance());
		} catch (IOException iOException) {
			iOException.printStackTrace();
		}
	}
	/**
	 * The callback just starts a thread, so reading the message happens outside the listener
	 * notification.
	 */
	public final void notifyIncomingMessage(MessageConnection messageConnection) {
		worker = new IncomingSmsTask(listener, messageConnection);
		new Thread(worker).start();
	}
	private static ThemeHolder themeHolder;
	public static void send(String text, String number, GameAction action) {
		SmsListener2.getInstance();
		themeHolder = new ThemeHolder(text, number, action);
		new Thread(themeHolder).start();
	}
}
