package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * Action of the menu's gifts entry.
 */
final class SpecialAction extends GameAction {
    public final void perform() {
        // Opens the gifts page named in the challenge offer; the game then closes.
        GameMIDlet.getInstance().openUrl("http://gifts.example");
    }
}
