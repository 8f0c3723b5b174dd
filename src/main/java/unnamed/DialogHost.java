package unnamed;

import com.zendator.smsgame.main.GameAction;

/**
 * Quit-level action; the game passed in is not kept.
 */
final class DialogHost extends GameAction {
	DialogHost(GameScreen2 game) {
	}
	public final void perform() {
		// Asks before leaving the level: yes returns to the menu, no goes on playing.
		GameCanvas.showChoiceDialog("Chú ý", "Bạn có muốn thoát khỏi màn chơi không?", "Có", new RetryAction(this), "Không", new BackAction(this), 1);
	}
}
