/*
 * Closes the open dialog when performed; the constructor argument is ignored.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ResumeAction extends GameAction {
    ResumeAction(ThemeHolder themeHolder) {
    }

    public final void perform() {
        GameCanvas.closeDialog();
    }
}
