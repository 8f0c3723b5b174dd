package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * Asks the player's name for the ranking; "Đồng ý" gives the display back to the game and runs
 * the listener.
 */
public final class ListScreen extends TextBox implements CommandListener {
	private GameAction listener;

	public ListScreen() {
		// Names are held to 10 characters.
		super("Nhập tên của bạn", "", 10, TextField.ANY);
		addCommand(new Command("Đồng ý", Command.OK, 1));
		setCommandListener(this);
	}

	public final void setListener(GameAction listener) {
		this.listener = listener;
	}

	public final String getSelectedName() {
		return getString();
	}

	public final void commandAction(Command command, Displayable displayable) {
		// The canvas goes back first, so whatever the listener shows is on the display.
		GameMIDlet.display.setCurrent(GameCanvas.getInstance());
		// setListener must have been called; a null listener throws here.
		this.listener.perform();
	}
}
