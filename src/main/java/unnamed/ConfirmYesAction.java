/*
 * Sends the start message through SmsSender; the constructor argument is ignored.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ConfirmYesAction extends GameAction {
    ConfirmYesAction(PromoAction promoAction) {
    }

    public final void perform() {
        SmsSender.sendStartMessage();
    }
}
