package unnamed;

import com.zendator.smsgame.main.GameAction;

final class ResultSmsHandler extends GameAction {
    private GameAction action;

    ResultSmsHandler(GameAction action) {
        this.action = action;
    }

    public final void perform() {
        // The result went out: closes the sending notice and goes on.
        GameCanvas.closeDialog();
        // The notice closes first, so the next step may open its own dialog.
        this.action.perform();
    }
}
