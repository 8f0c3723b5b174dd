/*
 * Lazily creates one shared MusicPlayer and holds the current Player that MidiPlayerThread
 * replaces. play starts a new thread for each call, but only while sound is enabled in
 * GameSettings.
 */
package unnamed;

import javax.microedition.media.Player;

import com.zendator.smsgame.main.GameSettings;

public final class MusicPlayer {
	private static MusicPlayer instance;
	private Player player;

	private MusicPlayer() {
		super();
		instance = this;
	}

	public static void play(String name, int loops) {
		if (instance == null) {
			instance = new MusicPlayer();
		}
		if (GameSettings.soundEnabled) {
			// The loops argument is not passed on; every track is started with a loop count of -1.
			new MidiPlayerThread(instance, name, -1).start();
		}
	}
	/**
	 * @return the player
	 */
	static Player getPlayer(MusicPlayer instance) {
		return instance.player;
	}
	/**
	 * @param player the player to set
	 */
	static void setPlayer(MusicPlayer instance, Player player) {
		instance.player = player;
	}
}
