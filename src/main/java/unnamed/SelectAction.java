package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameSettings;

final class SelectAction extends GameAction {
    private MainMenuScreen screen;

    SelectAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Saves the chosen volume as the default before leaving for the main menu.
     */
    public final void perform() {
        GameSettings.defaultVolume = MainMenuScreen.getVolume(this.screen);
        GameCanvas.showMainMenu();
    }
}
