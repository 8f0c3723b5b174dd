/*
 * Shows a title and a word-wrapped message in a framed box above a 16-pixel bar, moving the text
 * by a negative scrollOffset. Mode 0 fills the whole area, and mode 1 sizes the box to the wrapped
 * line count. Keys, key repeats, scroll events and taps scroll the text by hand and reset a
 * 20-tick idle count. Once that count reaches 0, onTick scrolls on its own for as long as drawing
 * reports that scrolling is possible.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class MessageBox extends GameScreen {
    private String title;
    private String message;
    private int top;
    private int bottom;
    private int scrollOffset = 0;
    private int scrollStep = 2;
    private boolean scrollable = false;
    private int mode = 0;
    private int idleTicks = 20;
    private int padding = 6;

    public MessageBox() {
        layout();
    }

    public MessageBox(String title, String message) {
        this.title = title;
        this.message = message;
        this.mode = 0;
        layout();
    }

    /**
     * Takes the sized layout, mode 1, whatever mode value is passed.
     */
    public MessageBox(String title, String message, int mode) {
        this.title = title;
        this.message = message;
        this.mode = 1;
        layout();
    }

    private void layout() {
        if (this.mode == 0) {
            this.top = 0;
            this.bottom = GameCanvas.screenHeight - 16;
            return;
        }
        // Two lines are reserved beyond the wrapped text: 3 wrapped lines with a 20-pixel font on
        // a 320-pixel screen give top (304 - 100) / 2 = 102 and bottom (304 + 100) / 2 + 20 = 222.
        int nLines = FontHelper.wrapText(this.message, this.width - (this.padding << 1)).length + 2;
        this.top = ((this.height - 16) - (FontHelper.bigFont.getHeight() * nLines)) / 2;
        this.bottom = ((this.height - 16) + (FontHelper.bigFont.getHeight() * nLines)) / 2 + FontHelper.bigFont.getHeight();
        // Clamped so that a long message never extends beyond the area above the bar.
        if (this.top < 0) {
            this.top = 0;
        }
        if (this.bottom > GameCanvas.screenHeight - 16) {
            this.bottom = GameCanvas.screenHeight - 16;
        }
    }

    protected final void paintBackground(Graphics g) {
        g.setColor(65304);
        g.fillRect(0, this.top, GameCanvas.screenWidth, this.bottom - this.top);
        g.setColor(24329);
        // Two outlines are drawn, the second inset by 2 pixels.
        g.drawRect(0, this.top, GameCanvas.screenWidth - 1, (this.bottom - this.top) - 1);
        g.drawRect(2, this.top + 2, GameCanvas.screenWidth - 5, (this.bottom - this.top) - 5);
        this.padding = 6;
        if (this.title != null && this.title.length() > 0) {
            FontHelper.smallFont.drawText(g, this.title, this.width / 2, (this.top + FontHelper.smallFont.getHeight()) - 5, 1);
            FontHelper.setFont(FontHelper.bigFont);
            // The clip keeps the wrapped text below the title line. scrollOffset shifts the text
            // up while the clip stays fixed, and drawWrapped's result decides whether scrollOffset
            // may decrease further.
            g.setClip(this.padding, (this.top + (FontHelper.bigFont.getHeight() << 1)) - 5, this.width - (this.padding << 1), (this.bottom - this.top) - (FontHelper.bigFont.getHeight() * 2));
            this.scrollable = FontHelper.drawWrapped(g, this.message, this.padding, ((this.top + (FontHelper.bigFont.getHeight() << 1)) - 5) + this.scrollOffset, this.width - (this.padding << 1), (((this.bottom - this.top) - (FontHelper.bigFont.getHeight() * 2)) + 5) - this.scrollOffset, 1);
        } else {
            g.setClip(this.padding, (this.top + FontHelper.bigFont.getHeight()) - 5, this.width - (this.padding << 1), (this.bottom - this.top) - FontHelper.bigFont.getHeight());
            this.scrollable = FontHelper.drawWrapped(g, this.message, this.padding, ((this.top + FontHelper.bigFont.getHeight()) - 5) + this.scrollOffset, this.width - (this.padding << 1), (((this.bottom - this.top) - FontHelper.bigFont.getHeight()) + 5) - this.scrollOffset, 1);
        }
        // Restores the full clip so later painting is not cut to the text area.
        g.setClip(0, 0, this.width, this.height);
    }

    public final void onTick() {
        // Auto-scroll moves scrollStep / 2, one pixel, per tick.
        if (this.idleTicks == 0 && this.scrollable) {
            this.scrollOffset -= this.scrollStep / 2;
        }
        if (this.idleTicks > 0) {
            this.idleTicks--;
        }
    }

    public final void onKey(int keyCode) {
        // Key 12 moves back toward the start only while scrollOffset is below 0; key 13 moves on
        // only while scrollable.
        if (keyCode == 12) {
            this.idleTicks = 20;
            if (this.scrollOffset < 0) {
                this.scrollOffset += this.scrollStep;
            }
        } else if (keyCode == 13) {
            this.idleTicks = 20;
            if (this.scrollable) {
                this.scrollOffset -= this.scrollStep;
            }
        }
        super.onKey(keyCode);
    }

    public final void onKeyRepeat(int keyCode) {
        onKey(keyCode);
    }

    public final void onPointer(int x, int y) {
        this.idleTicks = 20;
        super.onPointer(x, y);
    }

    /**
     * Positive counts move back and clamp at 0: offset -5 with 3 steps becomes 1, which is then
     * clamped to 0. Negative counts move on while scrollable.
     */
    protected final void onScroll(int times) {
        this.idleTicks = 20;
        if (times > 0) {
            if (this.scrollOffset < 0) {
                this.scrollOffset += this.scrollStep * times;
                if (this.scrollOffset > 0) {
                    this.scrollOffset = 0;
                    return;
                }
                return;
            }
            return;
        }
        if (this.scrollable) {
            this.scrollOffset -= this.scrollStep * (-times);
        }
    }

    public final void releaseResources() {
        this.title = null;
        this.message = null;
        super.releaseResources();
    }
}
