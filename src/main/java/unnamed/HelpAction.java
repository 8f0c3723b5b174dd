/*
 * Shows a help message about how many steps each food gives, 5, 3 and 1, the same values
 * Animation's STEPS holds.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class HelpAction extends GameAction {
	HelpAction(GameScreen2 game) {
	}
	public final void perform() {
		GameCanvas.showMessage("Cách chơi", "Mỗi khi ăn được một loại đồ ăn, cu Tí sẽ được tiếp thêm một vài nấc sinh lực. Mỗi nấc sinh lực, cu Tí sẽ leo được 1 đoạn. Bánh chưng có 5 nấc sinh lực, dưa hấu sẽ được 3 nấc, và bình nước sẽ được 1 nấc. Nhiệm vụ của bạn là nhanh tay chọn loại đồ ăn phù hợp cho cu Tí.");
	}
}
