/*
 * Draws the main menu as four image items stacked 20 pixels apart and maps the selection to the
 * matching entry of the actions array. Keys move selectedIndex with wrap-around, a tap selects an
 * item, and a second tap on the same item performs its action. onTick toggles a blink that makes
 * the selected item flash. The soft keys carry the "Chọn", "Xếp hạng" and "Thoát" buttons.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends GameScreen {
    /**
     * Must hold at least four entries, one for each item index; null entries are skipped when
     * triggered.
     */
    private GameAction[] actions;
    private int menuTop;
    private int selectedIndex;
    private int tickCount;
    private Image titleImage;
    private Image selectedItemImage;
    private Image itemImage;
    private Image backgroundImage;
    private int itemWidth;
    private boolean blinkOn;

    public MenuScreen(GameAction[] actions) {
        this.menuTop = 0;
        this.actions = actions;
        this.titleImage = ResourceLoader.load("mm");
        this.selectedItemImage = ResourceLoader.load("sm");
        this.itemImage = ResourceLoader.load("um");
        // Both item images are strips of four equal frames, one for each menu entry; the frame
        // width is taken from the selected strip and used for both.
        this.itemWidth = this.selectedItemImage.getWidth() >> 2;
        this.backgroundImage = ResourceLoader.load("sk");
        this.selectedIndex = 0;
        // Centres the 80-pixel list in the area above a 16-pixel bar, then moves it 40 pixels
        // down: height 320 gives (320 - 96) / 2 + 40 = 152.
        this.menuTop = (this.height - 16 - 80) / 2 + 40;
        this.centerButton = new DialogButton("Chọn", new OpenMenuListener(this));
        this.leftButton = new DialogButton("Xếp hạng", new HighScoreAction());
        this.rightButton = new DialogButton("Thoát", new ExitListener(this));
    }

    protected final void paintBackground(Graphics g) {
        for (int x = 0; x < this.width; x++) {
            g.drawImage(this.backgroundImage, x, 0, 0);
        }
        g.drawImage(this.titleImage, this.width >> 1, this.height >> 1, 3);
    }

    protected final void paintItems(Graphics g) {
        // The selected item is drawn only on blinkOn ticks, so it flashes; every item sits at
        // three quarters of the width.
        for (int i = 0; i < 4; i++) {
            if (i == this.selectedIndex) {
                if (this.blinkOn) {
                    g.drawRegion(this.selectedItemImage, this.itemWidth * i, 0, this.itemWidth, this.selectedItemImage.getHeight(), 0, (this.width >> 2) * 3, this.menuTop + (i * 20), 17);
                }
            } else {
                g.drawRegion(this.itemImage, this.itemWidth * i, 0, this.itemWidth, this.itemImage.getHeight(), 0, (this.width >> 2) * 3, this.menuTop + (i * 20), 17);
            }
        }
    }

    protected final void paintButtons(Graphics g) {
        if (!(this.leftButton == null || this.leftButton.action == null)) {
            if (this.leftHighlight > 0) {
                FontHelper.smallFont.drawText(g, this.leftButton.label, 1, (this.height - FontHelper.smallFont.getHeight()) + 2, 0);
            } else {
                FontHelper.smallFont.drawText(g, this.leftButton.label, 1, (this.height - FontHelper.smallFont.getHeight()) + 1, 0);
            }
        }
        if (!(this.rightButton == null || this.rightButton.action == null)) {
            if (this.rightHighlight > 0) {
                FontHelper.smallFont.drawText(g, this.rightButton.label, this.width - 1, (this.height - FontHelper.smallFont.getHeight()) + 2, 2);
            } else {
                FontHelper.smallFont.drawText(g, this.rightButton.label, this.width - 1, (this.height - FontHelper.smallFont.getHeight()) + 1, 2);
            }
        }
        if (this.centerButton == null) {
            return;
        }
        if (this.centerButton.action != null) {
            if (this.centerHighlight > 0) {
                FontHelper.smallFont.drawText(g, this.centerButton.label, this.width / 2, (this.height - FontHelper.smallFont.getHeight()) + 2, 1);
            } else {
                FontHelper.smallFont.drawText(g, this.centerButton.label, this.width / 2, (this.height - FontHelper.smallFont.getHeight()) + 1, 1);
            }
        }
    }

    private void triggerSelected() {
        if (this.actions[this.selectedIndex] != null) {
            this.actions[this.selectedIndex].perform();
        }
    }

    public final void onKey(int keyCode) {
        super.onKey(keyCode);
        switch (keyCode) {
            case 12:
            case 14:
                // Adding 4 before the modulo keeps the result non-negative, so moving up from 0
                // gives 3.
                this.selectedIndex = ((this.selectedIndex - 1) + 4) % 4;
                return;
            case 13:
            case 15:
                this.selectedIndex = (this.selectedIndex + 1) % 4;
                return;
            default:
                return;
        }
    }

    public final void onPointer(int x, int y) {
        super.onPointer(x, y);
        // Only taps strictly inside the 80-pixel list count: with menuTop 152, y 175 gives index
        // 1. A tap on another item only selects it, while a tap on the selected item performs it.
        if (y > this.menuTop && y < this.menuTop + 80) {
            int index = (y - this.menuTop) / 20;
            if (index != this.selectedIndex) {
                this.selectedIndex = index;
            } else {
                triggerSelected();
            }
        }
    }

    protected final void onTick() {
        this.tickCount++;
        if (this.tickCount % 4 == 0) {
            this.blinkOn = !this.blinkOn;
        }
    }

    /**
     * Drops actions, so triggerSelected and activateSelected must not run after release.
     */
    public final void releaseResources() {
        this.titleImage = null;
        this.actions = null;
        super.releaseResources();
    }

    /**
     * Static entry point that fires the current item from outside the class.
     */
    static void activateSelected(MenuScreen screen) {
        screen.triggerSelected();
    }
}
