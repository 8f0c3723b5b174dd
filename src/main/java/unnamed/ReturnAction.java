/*
 * Closes the open dialog when performed; the constructor argument is ignored.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ReturnAction extends GameAction {
    ReturnAction(GameCanvas gameCanvas) {
    }

    public final void perform() {
        GameCanvas.closeDialog();
    }
}
