/*
 * Saves the volume chosen on the given VolumeScreen as GameSettings.defaultVolume, then returns to
 * the main menu.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameSettings;

final class SelectAction extends GameAction {
    private VolumeScreen screen;

    SelectAction(VolumeScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        GameSettings.defaultVolume = VolumeScreen.getVolume(this.screen);
        GameCanvas.showMainMenu();
    }
}
