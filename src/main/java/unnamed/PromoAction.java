/*
 * Opens an offer dialog in mode 1. "Đồng ý" performs ConfirmYesAction, which sends the start
 * message, and "Không" closes the dialog.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

final class PromoAction extends GameAction {
    public final void perform() {
        GameCanvas.showChoiceDialog("Chú ý", "Cơ hội nhận ngay các phần quà hấp dẫn. Thật đơn giản! Tham khảo giá tại http://gifts.example. Bạn có đồng ý không?", "Đồng ý", new ConfirmYesAction(this), "Không", new ConfirmNoAction(this), 1);
    }
}
