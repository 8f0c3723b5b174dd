/*
 * Holds global sound settings: whether sound is on, and a default volume level.
 */
package com.zendator.smsgame.main;

public final class GameSettings {

    public static boolean soundEnabled = true;
    public static int defaultVolume = 80;

    protected GameSettings() {
    }
}
