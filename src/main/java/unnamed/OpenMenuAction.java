/*
 * Opens a ListScreen for choosing a name, wired to a ShowScoreAction that records the score.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameMIDlet;

final class OpenMenuAction extends GameAction {
	final GameStepAction step;

	OpenMenuAction(GameStepAction step) {
		this.step = step;
	}

	public final void perform() {
		ListScreen list;
		(list = new ListScreen()).setListener(new ShowScoreAction(this, list));
		GameMIDlet.display.setCurrent(list);
	}
}
