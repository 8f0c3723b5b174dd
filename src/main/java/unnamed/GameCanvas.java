/*
 * Full-screen canvas that runs the game. A thread started in the constructor updates the loading
 * overlay and the popup (or, if there is none, the screen) and requests a repaint about every 40
 * ms. paint draws the popup instead of the screen, then the loading overlay on top. Key events are
 * normalised for the detected platform into the shared keyDownFlags and keyHitCounts slots, and
 * pointer events go to the popup if one is open, otherwise to the screen. Static methods swap the
 * screen or dialog and clear key state each time, and paint also counts down the soft-key cooldown
 * and the network-error timer.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.zendator.smsgame.main.GameAction;

public final class GameCanvas extends Canvas implements Runnable {

    private static GameCanvas instance = null;
    /**
     * While this is set, the dialog gets all painting, updates and pointer input instead of the
     * screen.
     */
    private static OptionDialog popup = null;
    /**
     * Overlay that is updated and painted on top of whatever else is shown; switchScreen clears
     * it.
     */
    public static OptionDialog loadingDialog = null;
    /**
     * Counted down once per paint. When it reaches zero, a network-problem dialog replaces the
     * popup; 2400 paints at 40 ms is about 96 seconds. SmsSender.parseIncomingSms sets it back to
     * 0 when a reply arrives.
     */
    public static int messageTimer = 0;
    private static GameScreen screen;
    public static int screenWidth;
    public static int screenHeight;
    private long frameStart;
    private long frameEnd;
    private boolean numpadMapping = true;
    private static boolean busy;
    /**
     * Slot layout: 0–9 are the digit keys, 10 is *, 11 is #, 12–15 are up, down, left and right,
     * 16 is fire, 17 and 18 are the -6 and -7 soft keys, 19 is the -8/8 key and 20 is the -11 key.
     * Flags stay set until clearKeys runs, while hit counts are also zeroed on any key release.
     */
    public static boolean[] keyDownFlags = new boolean[21];
    public static int[] keyHitCounts = new int[21];
    private static String platform = "";
    /**
     * Derived from the microedition.platform string, or set to 2 when FIRE maps to key code -20.
     * keyPressed uses it to choose a remapping table.
     */
    private static int platformType = 0;
    public static boolean paused = false;
    public static int pendingInput = 0;
    /**
     * Number of paints left before another soft-key press is accepted on type 0 devices whose
     * platform name passes the model-prefix check.
     */
    private static int cooldown = 0;
    private static MenuScreen mainMenu;
    /**
     * True while a round is in progress; SmsSender parses incoming challenges but does not show
     * them while this is set.
     */
    public static boolean playing = false;
    /**
     * True for a round started by showLoadingScreen, false for one started by LoadingAction.
     */
    public static boolean giftRound = false;
    /**
     * Request code and message passed to showLoadingScreen, kept for the screen it starts.
     */
    public static int requestCode;
    public static String requestText;
    public static boolean menuOpened = false;
    public static boolean mixingSupported = true;

    public GameCanvas() {
        instance = this;
        this.setFullScreenMode(true);
        screenWidth = this.getWidth();
        screenHeight = this.getHeight();
        // This can be null: the checks below treat null or empty as type 3, and null is then
        // stored as "null", so the field is never null after construction.
        platform = System.getProperty("microedition.platform");

        // If getKeyCode(FIRE) returns -20, the device is type 2, and this test runs before any
        // platform-name check.
        if (this.getKeyCode(8) == -20) {
            platformType = 2;
        } else {
            if (platform == null || platform.length() == 0) {
                platformType = 3;
            } else if (platform.indexOf("Nokia") != -1) {
                platformType = 0;
            } else if (platform.indexOf("Sony") != -1) {
                platformType = 1;
            } else if (platform.indexOf("RIM") != -1) {
                platformType = 4;
            } else if (platform.indexOf("SIE-EL71") != -1) {
                platformType = 5;
            } else {
                platformType = 3;
            }
        }

        if (platform == null) {
            platform = "null";
        }

        (new Thread(this)).start();
    }

    /**
     * The popup replaces the screen rather than drawing over it; the loading overlay is painted
     * over either one.
     */
    protected final void paint(Graphics graphics) {
        if (popup != null) {
            popup.paint(graphics);
        } else if (screen != null) {
            screen.paint(graphics);
        }

        if (loadingDialog != null) {
            loadingDialog.paint(graphics);
        }

        // Both counters tick on paint calls, so their timing follows the roughly 40 ms repaint
        // pace, not wall-clock time.
        if (cooldown > 0) {
            --cooldown;
        }

        if (messageTimer > 0) {
            --messageTimer;
            if (messageTimer == 0) {
                // The dialog is shown only when the timer reaches zero; a timer that is already 0
                // shows nothing.
                showDialog("Chú ý", "Mạng di động đang có vấn đề hoặc quá tải, vui lòng thử lại sau", "Đồng ý", new ReturnAction(this), 1);
            }
        }

    }

    /**
     * Creates the singleton canvas on first use and resets busy on every call.
     */
    public static void ensureCreated() {
        if (instance == null) {
            instance = new GameCanvas();
        }

        busy = false;
    }

    /**
     * Each frame requests a repaint, then updates the overlay and either the popup or the screen.
     * The outer loop catches any exception from a frame, prints it and starts the frame loop
     * again, so the thread never ends.
     */
    public final void run() {
        while (true) {
            try {
                while (true) {
                    frameStart = System.currentTimeMillis();
                    repaint();
                    if (loadingDialog != null) {
                        loadingDialog.update();
                    }

                    if (popup != null) {
                        popup.update();
                    } else if (screen != null) {
                        screen.update();
                    }

                    frameEnd = System.currentTimeMillis();
                    // keep a frame at about 40 ms
                    if (System.currentTimeMillis() - frameStart <= 40L) {
                        // For example, updates that take 15 ms leave a 25 ms sleep, and a frame
                        // longer than 40 ms does not sleep at all.
                        Thread.sleep(40L - (frameEnd - frameStart));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the canvas on first use; unlike ensureCreated, it does not touch busy.
     */
    public static GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }

    /**
     * Builds the ranking screen with an OK button wired to StartAction, sets the loading overlay,
     * requests a repaint, then installs the screen; switchScreen clears the overlay again.
     */
    public static void showRanking(boolean showOwnRank) {
        GameScreen ranking = new RankingScreen(showOwnRank);
        ranking.leftButton = new DialogButton("Đồng ý", new StartAction());
        loadingDialog = new OptionDialog("", "Đang nạp dữ liệu, vui lòng chờ ...", null, null, 1);
        getInstance().repaint();
        switchScreen(ranking, true);
    }

    /**
     * Wraps one label and one action in arrays to make a single-button popup, making sure the
     * canvas exists first.
     */
    public static void showDialog(String title, String message, String buttonLabel, GameAction action, int type) {
        GameAction[] buttonActions;
        String[] buttonLabels;
        (buttonLabels = new String[1])[0] = buttonLabel;
        (buttonActions = new GameAction[1])[0] = action;
        ensureCreated();
        setDialog(title, message, buttonLabels, buttonActions, 1);
    }

    /**
     * Two-button popup; labels and actions are paired by index.
     */
    public static void showChoiceDialog(String title, String message, String choice1Label, GameAction choice1Action, String choice2Label, GameAction choice2Action, int type) {
        GameAction[] buttonActions;
        String[] buttonLabels;
        (buttonLabels = new String[2])[0] = choice1Label;
        buttonLabels[1] = choice2Label;
        (buttonActions = new GameAction[2])[0] = choice1Action;
        buttonActions[1] = choice2Action;
        ensureCreated();
        setDialog(title, message, buttonLabels, buttonActions, 1);
    }

    /**
     * Single-button popup whose button runs ExitAction.
     */
    public static void showMessage(String title, String message) {
        showDialog(title, message, "Đồng ý", new ExitAction(), 1);
    }

    public static void showNotice(String title, String message) {
        showTimedNotice(title, message, false);
    }

    private static void setDialog(String title, String message, String[] buttonLabels, GameAction[] actions, int type) {
        popup = new OptionDialog(title, message, buttonLabels, actions, type);
    }

    /**
     * Popup with no buttons. With shortDelay, the network-error timer starts at 2400 paints, and
     * only resetting messageTimer stops it; closeDialog alone does not.
     */
    public static void showTimedNotice(String title, String message, boolean shortDelay) {
        ensureCreated();
        setDialog(title, message, null, null, 0);
        if (shortDelay) {
            messageTimer = 2400;
        }
    }

    /**
     * Releases the popup's resources before dropping it, and clears key state so a key that is
     * still flagged is not read by the screen that comes back.
     */
    public static void closeDialog() {
        ensureCreated();
        if (popup != null) {
            popup.releaseResources();
        }

        popup = null;
        clearKeys();
    }

    /**
     * Starts the menu music, builds the main menu from the four actions, records that no round is
     * in progress and that the menu has opened, then installs the menu.
     */
    public static void showMainMenu() {
        MusicPlayer.play("menu", -1);
        GameAction[] actions = new GameAction[5];
        String[] labels;
        (labels = new String[5])[0] = "Thử thách";
        actions[0] = new PromoAction();
        actions[1] = new LoadingAction();
        actions[2] = new SpecialAction();
        actions[3] = new HighScoreAction();
        mainMenu = new MenuScreen(actions);
        playing = false;
        menuOpened = true;
        switchScreen(mainMenu, true);
    }

    public static void setScreen(GameScreen screen) {
        switchScreen(screen, true);
    }

    /**
     * Clears the keys and releases the old screen, drops its reference and runs gc before
     * installing the new screen, then removes the loading overlay.
     */
    private static void switchScreen(GameScreen screen, boolean flag) {
        clearKeys();
        if (GameCanvas.screen != null) {
            GameCanvas.screen.releaseResources();
        }

        GameCanvas.screen = null;
        System.gc();
        GameCanvas.screen = screen;
        loadingDialog = null;

    }

    /**
     * Called on every screen or dialog switch, and whenever the canvas is shown or hidden.
     */
    public static void clearKeys() {
        pendingInput = 0;

        for (int k = 0; k < keyDownFlags.length; ++k) {
            keyDownFlags[k] = false;
            keyHitCounts[k] = 0;
        }

    }

    /**
     * Works in three stages: a platform-specific remap of raw codes, the numpad remap, and a final
     * switch that marks one slot as down with a hit count of 1. Codes that match no case are
     * ignored.
     */
    protected final void keyPressed(int keyCode) {
        // map device-specific key codes to the common ones
        if (platformType == 4) {
            // On type 4, codes 113, 35 and 81 become the -6 soft key, and 112, 64 and 80 become
            // -7.
            if (keyCode != 113 && keyCode != 35 && keyCode != 81) {
                if (keyCode == 112 || keyCode == 64 || keyCode == 80) {
                    keyCode = -7;
                }
            } else {
                keyCode = -6;
            }
        } else {
            int mappedKey;
            int nextKey;
            // Type 2 shifts its own codes to the common ones: -20 becomes -5 (fire), while a raw
            // -5 becomes -4. Codes not listed pass through unchanged.
            if (platformType == 2) {
                mappedKey = keyCode;
                nextKey = keyCode;
                switch (mappedKey) {
                    case -23:
                        nextKey = -8;
                        break;
                    case -22:
                        nextKey = -7;
                        break;
                    case -21:
                        nextKey = -6;
                        break;
                    case -20:
                        nextKey = -5;
                        break;
                    case -6:
                        nextKey = -2;
                        break;
                    case -5:
                        nextKey = -4;
                        break;
                    case -2:
                        nextKey = -3;
                }

                keyCode = nextKey;
            } else if (platformType == 5) {
                // Type 5 remaps its own direction and soft-key codes, for example -59 to -1 (up)
                // and -26 to -5 (fire).
                mappedKey = keyCode;
                nextKey = keyCode;
                switch (mappedKey) {
                    case -62:
                        nextKey = -4;
                        break;
                    case -61:
                        nextKey = -3;
                        break;
                    case -60:
                        nextKey = -2;
                        break;
                    case -59:
                        nextKey = -1;
                        break;
                    case -26:
                        nextKey = -5;
                        break;
                    case -4:
                        nextKey = -7;
                        break;
                    case -1:
                        nextKey = -6;
                }

                keyCode = nextKey;
            }
        }

        int mappedKeyFinal;
        int nextKeyFinal;
        // number keys 2, 4, 5, 6, 8 act as directions and fire
        if (numpadMapping) {
            mappedKeyFinal = keyCode;
            nextKeyFinal = keyCode;
            switch (mappedKeyFinal) {
                case 50:
                    nextKeyFinal = -1;
                    break;
                case 52:
                    nextKeyFinal = -3;
                    break;
                case 53:
                    nextKeyFinal = -5;
                    break;
                case 54:
                    nextKeyFinal = -4;
                    break;
                case 56:
                    nextKeyFinal = -2;
            }

            keyCode = nextKeyFinal;
        }

        switch (keyCode) {
            case -11:
                keyHitCounts[20] = 1;
                keyDownFlags[20] = true;
                return;
            case -8:
            case 8:
                keyHitCounts[19] = 1;
                keyDownFlags[19] = true;
                return;
            case -7:
                // On type 0 devices whose platform name contains the checked model prefix, a
                // soft-key press counts only when cooldown is 0. Each accepted press sets the
                // cooldown to 5, so a repeat is dropped for about five paints (about 200 ms).
                if (platformType == 0 && platform.indexOf("NokiaN") >= 0) {
                    if (cooldown == 0) {
                        keyHitCounts[18] = 1;
                        keyDownFlags[18] = true;
                        cooldown = 5;
                    }
                } else {
                    keyHitCounts[18] = 1;
                    keyDownFlags[18] = true;
                }

                return;
            case -6:
                if (platformType == 0 && platform.indexOf("NokiaN") >= 0) {
                    if (cooldown == 0) {
                        keyHitCounts[17] = 1;
                        keyDownFlags[17] = true;
                        cooldown = 5;
                    }
                } else {
                    keyHitCounts[17] = 1;
                    keyDownFlags[17] = true;
                }

                return;
            case -5:
            // Fire also accepts codes 10 and 13, the line-feed and carriage-return characters.
            case 10:
            case 13:
                keyHitCounts[16] = 1;
                keyDownFlags[16] = true;
                return;
            case -4:
            case 5:
                keyHitCounts[15] = 1;
                keyDownFlags[15] = true;
                return;
            case -3:
            case 2:
                keyHitCounts[14] = 1;
                keyDownFlags[14] = true;
                return;
            case -2:
            case 6:
                keyHitCounts[13] = 1;
                keyDownFlags[13] = true;
                return;
            case -1:
            case 1:
                keyHitCounts[12] = 1;
                keyDownFlags[12] = true;
                return;
            case 35:
                keyHitCounts[11] = 1;
                keyDownFlags[11] = true;
                return;
            case 42:
                keyHitCounts[10] = 1;
                keyDownFlags[10] = true;
                return;
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                // For digit codes 48–57, the digit itself is the slot, so key 7 (code 55) sets
                // slot 7.
                mappedKeyFinal = keyCode - 48;
                keyDownFlags[mappedKeyFinal] = true;
                keyHitCounts[mappedKeyFinal] = 1;
            default:
        }
    }

    /**
     * Any key release zeroes every hit count but leaves the down flags set.
     */
    protected final void keyReleased(int keyCode) {
        for (int k = 0; k < keyHitCounts.length; ++k) {
            keyHitCounts[k] = 0;
        }
    }

    protected final void keyRepeated(int keyCode) {
    }

    /**
     * A tap goes to the popup when one is open, otherwise to the screen. Releases are ignored, and
     * drags pass on only the y coordinate.
     */
    protected final void pointerPressed(int x, int y) {
        if (popup != null) {
            popup.onPointer(x, y);

        } else {
            if (screen != null) {
                screen.onPointer(x, y);
            }
        }

    }

    protected final void pointerReleased(int x, int y) {
    }

    protected final void pointerDragged(int x, int y) {
        if (popup != null) {
            popup.onDrag(y);

        } else {
            if (screen != null) {
                screen.onDrag(y);
            }
        }

    }

    /**
     * Starts a gift round: stores the request code and message, sets the gift and playing flags,
     * and shows the loading overlay with a repaint before GameScreen2 is built, so the overlay can
     * be drawn while that screen is being built; switchScreen then removes it.
     */
    public static void showLoadingScreen(int code, String title, String message) {

        requestCode = code;
        requestText = message;
        giftRound = true;
        playing = true;
        loadingDialog = new OptionDialog("", "Đang nạp dữ liệu, vui lòng chờ ...", null, null, 1);

        GameCanvas.getInstance().repaint();

        switchScreen(new GameScreen2(), true);
    }

    /**
     * Key state is cleared whenever the canvas is shown or hidden, so keys held across an
     * interruption do not stay active; showing the canvas also turns full-screen mode on again.
     */
    protected final void showNotify() {
        clearKeys();
        this.setFullScreenMode(true);
    }

    protected final void hideNotify() {
        clearKeys();
    }
}
