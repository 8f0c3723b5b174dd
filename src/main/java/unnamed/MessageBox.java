package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Text box; mode 0 fills the area above the 16-pixel button bar, mode 1 sizes to the wrapped text.
 */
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

    public MessageBox(String title, String message, int mode) {
        this.title = title;
        this.message = message;
        // The mode argument is ignored; this constructor always uses mode 1.
        this.mode = 1;
        layout();
    }

    private void layout() {
        if (this.mode == 0) {
            this.top = 0;
            this.bottom = GameCanvas.screenHeight - 16;
            return;
        }
        // Two extra lines leave room for the title and margin.
        int nLines = FontHelper.wrapText(this.message, this.width - (this.padding << 1)).length + 2;
        this.top = ((this.height - 16) - (FontHelper.bigFont.getHeight() * nLines)) / 2;
        this.bottom = ((this.height - 16) + (FontHelper.bigFont.getHeight() * nLines)) / 2 + FontHelper.bigFont.getHeight();
        // Clamped so a long message never goes above the top or into the 16-pixel button bar.
        if (this.top < 0) {
            this.top = 0;
        }
        if (this.bottom > GameCanvas.screenHeight - 16) {
            this.bottom = GameCanvas.screenHeight - 16;
        }
    }

    protected final void paintBackground(Graphics g) {
        Graphics graphics = g;
        MessageBox messageBox = this;
        graphics.setColor(65304);
        graphics.fillRect(0, messageBox.top, GameCanvas.screenWidth, messageBox.bottom - messageBox.top);
        graphics.setColor(24329);
        graphics.drawRect(0, messageBox.top, GameCanvas.screenWidth - 1, (messageBox.bottom - messageBox.top) - 1);
        graphics.drawRect(2, messageBox.top + 2, GameCanvas.screenWidth - 5, (messageBox.bottom - messageBox.top) - 5);
        Graphics graphics2 = g;
        MessageBox messageBox2 = this;
        // padding is reset to 6 on every paint.
        messageBox2.padding = 6;
        if (messageBox2.title != null && messageBox2.title.length() > 0) {
            FontHelper.smallFont.drawText(graphics2, messageBox2.title, messageBox2.width / 2, (messageBox2.top + FontHelper.smallFont.getHeight()) - 5, 1);
            FontHelper.setFont(FontHelper.bigFont);
            graphics2.setClip(messageBox2.padding, (messageBox2.top + (FontHelper.bigFont.getHeight() << 1)) - 5, messageBox2.width - (messageBox2.padding << 1), (messageBox2.bottom - messageBox2.top) - (FontHelper.bigFont.getHeight() * 2));
            // Text is drawn offset by scrollOffset inside the clip; the result says whether more
            // text lies below.
            messageBox2.scrollable = FontHelper.drawWrapped(graphics2, messageBox2.message, messageBox2.padding, ((messageBox2.top + (FontHelper.bigFont.getHeight() << 1)) - 5) + messageBox2.scrollOffset, messageBox2.width - (messageBox2.padding << 1), (((messageBox2.bottom - messageBox2.top) - (FontHelper.bigFont.getHeight() * 2)) + 5) - messageBox2.scrollOffset, 1);
        } else {
            graphics2.setClip(messageBox2.padding, (messageBox2.top + FontHelper.bigFont.getHeight()) - 5, messageBox2.width - (messageBox2.padding << 1), (messageBox2.bottom - messageBox2.top) - FontHelper.bigFont.getHeight());
            messageBox2.scrollable = FontHelper.drawWrapped(graphics2, messageBox2.message, messageBox2.padding, ((messageBox2.top + FontHelper.bigFont.getHeight()) - 5) + messageBox2.scrollOffset, messageBox2.width - (messageBox2.padding << 1), (((messageBox2.bottom - messageBox2.top) - FontHelper.bigFont.getHeight()) + 5) - messageBox2.scrollOffset, 1);
        }
        // Restores the full clip so later drawing is not cut off.
        graphics2.setClip(0, 0, messageBox2.width, messageBox2.height);
    }

    public final void onTick() {
        // After 20 idle ticks the text scrolls by one pixel per tick while more remains.
        if (this.idleTicks == 0 && this.scrollable) {
            this.scrollOffset -= this.scrollStep / 2;
        }
        if (this.idleTicks > 0) {
            this.idleTicks--;
        }
    }

    public final void onKey(int keyCode) {
        // Up only scrolls back while offset is below 0; any key resets the idle wait.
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
     * Positive counts scroll back and clamp at 0; negative ones scroll on while scrollable.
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
