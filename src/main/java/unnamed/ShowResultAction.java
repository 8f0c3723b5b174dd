package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameSettings;

final class ShowResultAction extends GameAction {
    private VolumeScreen screen;

    ShowResultAction(VolumeScreen screen) {
        this.screen = screen;
    }

    /**
     * Turns sound off and replaces the right button with the one makeOffButton builds.
     */
    public final void perform() {
        GameSettings.soundEnabled = false;
        GameScreen screen = this.screen;
        DialogButton offButton = VolumeScreen.makeOffButton(this.screen);
        ((VolumeScreen) screen).rightButton = offButton;
    }
}
