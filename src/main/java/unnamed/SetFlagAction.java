/*
 * Turns sound on and sets VolumeScreen's right button to the button that getOffButton returns.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameSettings;

final class SetFlagAction extends GameAction {
	private VolumeScreen volumeScreen;
	SetFlagAction(VolumeScreen volumeScreen) {
		this.volumeScreen = volumeScreen;
	}
	public final void perform() {
		GameSettings.soundEnabled = true;
		volumeScreen.rightButton = VolumeScreen.getOffButton(volumeScreen);
	}
}
