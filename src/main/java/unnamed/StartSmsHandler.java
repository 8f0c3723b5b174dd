package unnamed;

import com.zendator.smsgame.main.GameAction;

final class StartSmsHandler extends GameAction {
    /**
     * Runs once the start message has gone out.
     */
    public final void perform() {
        // Waits for the server's reply; if none comes in time, GameCanvas shows the network notice.
        GameCanvas.showTimedNotice("Chú ý", "Đang chờ tin nhắn trả lời, vui lòng chờ ...", true);
    }
}
