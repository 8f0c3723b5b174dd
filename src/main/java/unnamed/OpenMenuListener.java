package unnamed;

import com.zendator.smsgame.main.GameAction;

final class OpenMenuListener extends GameAction {
    /**
     * Tells activateSelected which menu to act on.
     */
    private MenuScreen screen;

    OpenMenuListener(MenuScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // Runs the menu entry that is selected.
        MenuScreen.activateSelected(this.screen);
    }
}
