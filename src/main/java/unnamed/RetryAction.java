/*
 * Closes the dialog, then returns to the main menu.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class RetryAction extends GameAction {
	RetryAction(DialogHost host) {
	}
	public final void perform() {
		GameCanvas.closeDialog();
		GameCanvas.showMainMenu();
	}
}
