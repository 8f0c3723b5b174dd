/*
 * Closes the open dialog; the SmsSender argument is not kept.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ExitAction2 extends GameAction {
	ExitAction2(SmsSender sender) {
	}
	public final void perform() {
		GameCanvas.closeDialog();
	}
}
