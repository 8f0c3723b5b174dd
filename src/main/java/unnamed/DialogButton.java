/*
 * Pairs a soft-key label with its action; GameScreen neither draws nor runs a button whose action
 * is null.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

public final class DialogButton {
	public String label;
	public GameAction action;

	public DialogButton(String label, GameAction action) {
		this.label = label;
		this.action = action;
	}
}
