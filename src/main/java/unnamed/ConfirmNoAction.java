/*
 * Closes the open dialog when performed; the constructor argument is ignored.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ConfirmNoAction extends GameAction {
    ConfirmNoAction(PromoAction promoAction) {
    }

    public final void perform() {
        GameCanvas.closeDialog();
    }
}
