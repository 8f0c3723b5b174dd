package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * Action that ends the MIDlet from the menu screen.
 */
final class ExitListener extends GameAction {
    ExitListener(MenuScreen screen) {
    }

    public final void perform() {
        // Saves the high scores and leaves the game.
        GameMIDlet.getInstance().exit();
    }
}
