/*
 * Returns to the main menu when performed.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class StartAction extends GameAction {
    public final void perform() {
        GameCanvas.showMainMenu();
    }
}
