/*
 * The Runnable's run opens an SMS connection to the number, sends the text as one text message and
 * closes the connection, and only then runs the action.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.zendator.smsgame.main.GameAction;

/**
 * Sends one text message to a number, then runs the action; if it cannot be sent, says so.
 */
final class ThemeHolder implements Runnable {
	private final String text;
	private final String number;
	private final GameAction action;

	ThemeHolder(String text, String number, GameAction action) {
		this.text = text;
		this.number = number;
		this.action = action;
	}

	public final void run() {
		try {
			MessageConnection connection = (MessageConnection) Connector.open("sms://" + number);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(text);
			connection.send(message);
			connection.close();
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the open dialog is closed first so that the error dialog replaces
			// it; the return then skips the action.
			GameCanvas.closeDialog();
			GameCanvas.showDialog("Có lỗi", "Không gửi được tin nhắn, vui lòng thử lại sau", "Đồng ý", new ResumeAction(this), 1);
			return;
		}
		action.perform();
	}
}
