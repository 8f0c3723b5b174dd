/*
 * Closes the open dialog through GameCanvas.closeDialog when performed.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ExitAction extends GameAction {
    public final void perform() {
        GameCanvas.closeDialog();
    }
}
