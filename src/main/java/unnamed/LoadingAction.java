/*
 * Starts a normal, non-gift round, showing the loading overlay until GameScreen2 is built and
 * installed.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class LoadingAction extends GameAction {

    LoadingAction() {
    }

    public final void perform() {
        GameCanvas.giftRound = false;
        GameCanvas.playing = true;
        GameCanvas.loadingDialog = new OptionDialog("", "Đang nạp dữ liệu, vui lòng chờ ...", null, null, 1);
        GameCanvas.getInstance().repaint();
        GameCanvas.setScreen(new GameScreen2());
    }
}
