/*
 * Runs when a round step ends and decides what comes next. Outside the gift round it advances to
 * the next level while any remain in the speed table. After the last level it shows a dialog with
 * the score that leads to name entry through OpenMenuAction, or, when the score is zero or less, a
 * dialog whose ResetAction returns to the main menu.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameMIDlet;

final class GameStepAction extends GameAction {
	final GameScreen2 game;

	GameStepAction(GameScreen2 game) {
		this.game = game;
	}

	public final void perform() {
		// In the gift round, phase and requestCode choose between exiting,
		// returning to the menu, or sending the result SMS first.
		if (GameCanvas.giftRound) {
			// Exit is asked for first, but control then reaches the next test, which also matches
			// when requestCode is 0.
			if (GameCanvas.requestCode == 0 && GameScreen2.getPhase(game) == 5) {
				GameMIDlet.getInstance().exit();
			}
			if (GameCanvas.requestCode == 0 || GameScreen2.getPhase(game) == 6) {
				GameCanvas.showMainMenu();
			}
			else if (GameScreen2.getPhase(game) == 5 && GameCanvas.requestCode == 1) {
				SmsSender.sendResultMessage(GameCanvas.requestText, new CloseAction(this));
				GameCanvas.showMainMenu();
			}
		}
		else if (GameScreen2.getLevel(game) < GameScreen2.getSpeedTable().length - 1) {
			GameScreen2.advanceLevel(game);
		}
		else if (GameScreen2.getScore(game) > 0) {
			GameCanvas.showDialog("", "Phần chơi kết thúc. Điểm số hiện tại của bạn là " + GameScreen2.getScore(game), "Đồng ý", new OpenMenuAction(this), 1);
		}
		else {
			GameCanvas.showDialog("", "Bạn chơi tệ quá! Hãy cố gắng hơn để được ghi tên vào bảng vàng nhé!", "Trở về", new ResetAction(this), 1);
		}
	}
}
