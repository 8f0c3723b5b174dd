package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameSettings;

final class ShowResultAction extends GameAction {
    private MainMenuScreen screen;

    ShowResultAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Turns sound off and replaces the right button with the one makeOffButton builds.
     */
    public final void perform() {
        GameSettings.soundEnabled = false;
        Screen screen = this.screen;
        DialogButton offButton = MainMenuScreen.makeOffButton(this.screen);
        ((MainMenuScreen) screen).rightButton = offButton;
    }
}
