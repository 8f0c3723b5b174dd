/*
 * Starts the MIDlet once and shares it across test classes through static fields. Tests feed raw
 * key codes and pointer events to the game's canvas and then wait by polling, because the game
 * reads its input on its own frame loop. Private state of GameCanvas, the screens and the stores
 * is read and written through reflection.
 */
package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

import com.zendator.smsgame.main.GameMIDlet;

/** Runs the game's MIDlet in MicroEmulator without a window and presses its keys. */
final class Phone {
    /**
     * Negative key codes for the arrows, fire and the two soft keys, passed straight to the
     * canvas.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static Displayable firstShown;
    static GameCanvas canvas;

    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Synchronized, and it returns early once canvas is set, so every test class may call it and
     * only the first call starts the emulator.
     */
    static synchronized void start() throws Exception {
        if (canvas != null) {
            return;
        }
        // With the system class loader, the MIDlet runs on the same classes the tests refer to, so
        // both see the same static fields.
        Headless.main(new String[] { "--usesystemclassloader", GameMIDlet.class.getName() });
        // The check records the first non-null displayable as a side effect; the start test
        // expects it to be the intro.
        waitFor("the first screen", () -> (firstShown = GameMIDlet.display.getCurrent()) != null);
        waitFor("the volume screen", () -> screen() instanceof VolumeScreen);
        canvas = GameCanvas.getInstance();
    }

    /**
     * Polls every 20 ms, and after 40 seconds fail throws and ends the test; an exception from the
     * check passes up unchanged.
     */
    static void waitFor(String what, Check check) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Presses and releases a key, then lets the game read it. */
    static void key(int keyCode) throws Exception {
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
        // Press and release come at once, so this waits until every key flag is clear again, which
        // happens when GameScreen.update hands the key to onKey.
        waitFor("the key to be read", () -> {
            for (int k = 0; k < GameCanvas.keyDownFlags.length; k++) {
                if (GameCanvas.keyDownFlags[k]) {
                    return false;
                }
            }
            return true;
        });
        // Gives the action run by the key time to take effect.
        Thread.sleep(100);
    }

    static void tap(int x, int y) throws Exception {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
        // Pointer events leave no flag to wait on, so a fixed pause follows instead.
        Thread.sleep(100);
    }

    /** Closes the level's first message, skips the camera pan and waits for the gauge to run. */
    static GameScreen2 startLevel(String message) throws Exception {
        waitForDialog(message);
        GameScreen2 game = (GameScreen2) screen();
        // LEFT_SOFT closes the message, and FIRE then skips the camera pan.
        key(LEFT_SOFT);
        waitFor("the camera pan", () -> GameScreen2.getPhase(game) == 2);
        key(FIRE);
        waitFor("play", () -> GameScreen2.getPhase(game) == 4);
        return game;
    }

    /** Stops the food gauge, by key and by tap in turn, until the boy reaches the top. */
    static void climb(GameScreen2 game) throws Exception {
        Animation gauge = (Animation) get(GameScreen2.class, game, "speedGauge");
        // Each check made while the gauge runs bumps stops: even counts press FIRE and odd ones
        // tap the play area (0 key, 1 tap, 2 key), so both inputs get used. The loop ends once the
        // phase leaves 4.
        for (int stops = 0; GameScreen2.getPhase(game) == 4; Thread.sleep(20)) {
            if (gauge.isRunning() && stops++ % 2 == 0) {
                key(FIRE);
            } else if (gauge.isRunning()) {
                tap(88, 100);
            }
        }
    }

    static GameScreen screen() throws Exception {
        // A null object reads the static field.
        return (GameScreen) get(GameCanvas.class, null, "screen");
    }

    static MessageBox dialog() throws Exception {
        return (MessageBox) get(GameCanvas.class, null, "popup");
    }

    static String dialogText() throws Exception {
        MessageBox dialog = dialog();
        return dialog == null ? null : (String) get(MessageBox.class, dialog, "message");
    }

    static void waitForDialog(String text) throws Exception {
        // The match is on a substring, so a test may give only part of the text.
        waitFor("a dialog saying " + text, () -> dialogText() != null && dialogText().indexOf(text) >= 0);
    }

    static Object get(Class type, Object object, String name) throws Exception {
        // getDeclaredField looks only at the named class, so the type passed must be the one
        // declaring the field; setAccessible opens private fields.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    static void set(Class type, Object object, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(object, value);
    }
}
