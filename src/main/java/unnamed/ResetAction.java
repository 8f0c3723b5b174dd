package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ResetAction extends GameAction {
	ResetAction(GameStepAction outerInstance) {
	}
	
	public final void perform() {
		// Closes the dialog before switching to the main menu.
		GameCanvas.closeDialog();
		GameCanvas.showMainMenu();
	}
}
