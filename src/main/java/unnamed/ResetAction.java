/*
 * Closes the dialog, then returns to the main menu.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ResetAction extends GameAction {
	ResetAction(GameStepAction step) {
	}
	
	public final void perform() {
		GameCanvas.closeDialog();
		GameCanvas.showMainMenu();
	}
}
