/*
 * Closes the open dialog; the constructor argument is not kept.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class BackAction extends GameAction {
	BackAction (DialogHost host) {
	}
	public final void perform() {
		GameCanvas.closeDialog();
	}
}
