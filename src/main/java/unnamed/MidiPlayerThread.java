/*
 * Loads a MIDI resource and starts playing it on its own thread, so the caller does not wait on
 * media setup. All work happens while holding the shared MusicPlayer, and the new Player is stored
 * back through its static accessors. Media and I/O errors are only printed.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.control.VolumeControl;

import com.zendator.smsgame.main.GameSettings;

final class MidiPlayerThread extends Thread {
	private VolumeControl volumeControl;
	private MusicPlayer player;
	private final String name;
	private final int loopCount;

	MidiPlayerThread(MusicPlayer player, String name, int loopCount) {
		this.player = player;
		this.name = name;
		this.loopCount = loopCount;
	}

	/**
	 * Stops and closes any previous player before creating the next one, so only one track plays;
	 * threads started close together take turns on the shared player.
	 */
	public final void run() {
		synchronized (player) {
			try {
				if (MusicPlayer.getPlayer(player) != null) {
					MusicPlayer.getPlayer(player).stop();
					MusicPlayer.getPlayer(player).close();
				}
				// The resource path is "/" + name + ".mid" at the root of the classpath.
				MusicPlayer.setPlayer(player, Manager.createPlayer("".getClass().getResourceAsStream("/" + name + ".mid"), "audio/midi"));
				MusicPlayer.getPlayer(player).realize();
				// The player is realized before asking for its VolumeControl because the control
				// is looked up on the realized player; the level comes from
				// GameSettings.defaultVolume.
				volumeControl = (VolumeControl) MusicPlayer.getPlayer(player).getControl("VolumeControl");
				volumeControl.setLevel(GameSettings.defaultVolume);
				// The loop count is set before prefetch and start; -1 plays the track without end.
				MusicPlayer.getPlayer(player).setLoopCount(loopCount);
				MusicPlayer.getPlayer(player).prefetch();
				MusicPlayer.getPlayer(player).start();
			} catch (MediaException mediaException) {
				mediaException.printStackTrace();
			} catch (IOException iOException) {
				iOException.printStackTrace();
			}
		}
	}
}
