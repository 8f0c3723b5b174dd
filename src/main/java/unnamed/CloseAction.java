/*
 * Returns to the main menu when performed; the constructor argument is ignored.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class CloseAction extends GameAction {
    CloseAction(GameStepAction playListener) {
    }

    public final void perform() {
        GameCanvas.showMainMenu();
    }
}
