/*
 * Starts the SMS game. The constructor picks a player id, registers SMS push on port 17516 when no
 * push connection is registered yet, and shows the intro screen. startApp then opens the listening
 * SMS connection once. initGame builds the shared GameCanvas, fonts, volume screen and saved high
 * scores, and exit and openUrl save the scores before ending the MIDlet.
 */
package com.zendator.smsgame.main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

import unnamed.FontHelper;
import unnamed.GameCanvas;
import unnamed.HighScoreStore;
import unnamed.IntroScreen;
import unnamed.SmsListener2;
import unnamed.SmsSender;
import unnamed.VolumeScreen;

public class GameMIDlet extends MIDlet {

    /**
     * Other classes use this to switch displayables; it is assigned in the constructor, before the
     * intro screen is shown.
     */
    public static Display display;
    /**
     * Set only at the end of the constructor, so getInstance returns null until construction
     * finishes.
     */
    private static GameMIDlet instance = null;
    /**
     * startApp can run again after a pause, so this flag makes sure the SMS connection is opened
     * and handed to SmsListener2 only once.
     */
    private static boolean smsPending = false;

    public GameMIDlet() {
        // This application property becomes SmsSender.playerId, which goes into every outgoing
        // command; a missing or empty value falls back to a fixed id.
        String player = getAppProperty("Distributor-Name");
        if (player == null || player.length() == 0) {
            player = "asao";
        }
        SmsSender.playerId = player;
        String[] listConnections;
        // listConnections(false) returns every registered push connection, so registration is
        // tried only when there are none. The "*" filter accepts any sender, and a failed
        // registration is ignored.
        if ((listConnections = PushRegistry.listConnections(false)) == null || listConnections.length == 0) {
            try {
                PushRegistry.registerConnection("sms://:17516", getClass().getName(), "*");
            } catch (Exception e) {
            }
        }
        display = Display.getDisplay(this);
        display.setCurrent(new IntroScreen());
        instance = this;

    }

    public static GameMIDlet getInstance() {
        return instance;
    }

    protected void destroyApp(boolean unconditional) {
        exit();
    }

    protected void pauseApp() {
    }

    protected void startApp() {
        if (!smsPending) {
            try {
                MessageConnection conn = (MessageConnection) Connector.open("sms://:17516");
                SmsListener2.listen(conn);
                smsPending = true;
            } catch (IOException e) {
                // smsPending stays false here, so the next startApp call tries again.
                e.printStackTrace();
            }
        }
    }

    public static void initGame() {
        // The canvas must exist before it is made current. High scores are loaded last, after the
        // volume screen is installed.
        GameCanvas.ensureCreated();
        FontHelper.init();
        display.setCurrent(GameCanvas.getInstance());
        GameCanvas.setScreen(new VolumeScreen());
        HighScoreStore.load();
    }

    public final void exit() {
        // Scores are saved before notifyDestroyed, so destroyApp and openUrl also keep them.
        HighScoreStore.save();
        System.gc();
        notifyDestroyed();
    }

    public final void openUrl(String url) {
        try {
            platformRequest(url);
            // After the platform request the MIDlet waits one second, then quits; if
            // platformRequest throws, the error is printed and the MIDlet keeps running.
            Thread.sleep(1000L);
            exit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
