package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameSettings;

final class ShowResultAction extends GameAction {
    private VolumeScreen screen;

    ShowResultAction(VolumeScreen screen) {
        this.screen = screen;
    }

    /**
     * Turns sound off and puts the "Bật" button on the right soft key.
     */
    public final void perform() {
        GameSettings.soundEnabled = false;
        this.screen.rightButton = VolumeScreen.getOnButton(this.screen);
    }
}
