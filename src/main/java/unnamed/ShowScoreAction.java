/*
 * Records the finished game's score under the name chosen on the list, then shows the ranking.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ShowScoreAction extends GameAction {
	private OpenMenuAction menuAction;
	private final ListScreen selectScreen;

	ShowScoreAction(OpenMenuAction menuAction, ListScreen selectScreen) {
		this.menuAction = menuAction;
		this.selectScreen = selectScreen;
	}

	public final void perform() {
		// The score is reached through the chain back to the GameStepAction's game.
		HighScoreStore.insertScore(selectScreen.getSelectedName(), GameScreen2.getScore(menuAction.step.game));
		GameCanvas.closeDialog();
		GameCanvas.showRanking(true);
	}
}
