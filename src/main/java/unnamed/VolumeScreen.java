/*
 * Volume-setting screen. It paints a 100-pixel bar below the label, whose filled width equals the
 * volume, lets keys step the volume by 5 and lets taps set it directly, and hatches the whole
 * screen while GameSettings has sound off. The centre button selects, the right soft button starts
 * as the off button, and static accessors let other classes in the package read the volume and the
 * buttons.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.zendator.smsgame.main.GameSettings;

public final class VolumeScreen extends GameScreen {

    /**
     * Kept between 0 and 100, and used directly as the bar's fill width in pixels.
     */
    private int volume = 90;
    private DialogButton offButton;
    private DialogButton onButton;

    public VolumeScreen() {
        this.centerButton = new DialogButton("Chọn", new SelectAction(this));
        this.offButton = new DialogButton("Tắt", new ShowResultAction(this));
        this.onButton = new DialogButton("Bật", new SetFlagAction(this));
        this.rightButton = this.offButton;
    }

    protected final void paintBackground(Graphics lcdGraphics) {
        lcdGraphics.setColor(0);
        lcdGraphics.fillRect(0, 0, this.width, this.height);
        FontHelper.plainFont.drawText(lcdGraphics, "Âm lượng", this.width >> 1, this.height >> 1, 1);
        int barY;
        // The bar's top sits 20 px below the vertical centre, and barX centres the 100 px bar; for
        // example, a width of 240 gives barX 70.
        barY = this.height / 2 + 20;
        int barX;
        barX = (this.width - 100) / 2;
        FontHelper.highlightFont.drawText(lcdGraphics, "-", barX - 2, barY, 2);
        FontHelper.highlightFont.drawText(lcdGraphics, "+", barX + 103, barY, 0);
        lcdGraphics.setColor(255);
        lcdGraphics.drawRect(barX - 1, barY, 101, 10);
        lcdGraphics.setColor(16776960);
        lcdGraphics.fillRect(barX, barY + 1, this.volume, 9);
        if (!GameSettings.soundEnabled) {
            // hatch the screen while sound is off
            lcdGraphics.setColor(12963783);

            // Diagonal lines every 2 px, first from the top edge and then from the left edge,
            // cover the screen.
            for (int lineX = 0; lineX < this.width; lineX += 2) {
                lcdGraphics.drawLine(lineX, 0, this.height + lineX, this.height);
            }

            for (int lineY = 2; lineY < this.height; lineY += 2) {
                lcdGraphics.drawLine(0, lineY, this.width, this.width + lineY);
            }
        }
    }

    public final void onKey(int keyCode) {
        super.onKey(keyCode);
        // Codes 14, 4 and 13 lower the volume and 15, 6 and 12 raise it, but only while sound is
        // on. The >4 and <96 checks keep it within 0–100: 95 goes up to 100 and stops, and a
        // tapped 3 cannot be lowered.
        if (keyCode == 14 || keyCode == 4 || keyCode == 13) {
            if (GameSettings.soundEnabled && this.volume > 4) {
                this.volume -= 5;
            }
        } else if ((keyCode == 15 || keyCode == 6 || keyCode == 12)
                && GameSettings.soundEnabled && this.volume < 96) {
            this.volume += 5;
        }
    }

    public final void onPointer(int x, int y) {
        super.onPointer(x, y);
        int minusLeft;
        int minusRight;
        int top;
        int bottom;
        // The touch band runs from 15 to 33 px below the centre, around the 10 px bar that starts
        // at +20.
        top = this.height / 2 + 20 - 5;
        bottom = top + 18;
        minusLeft = (this.width - 100) / 2 - 10;
        minusRight = minusLeft + 10;
        if (y > top && y < bottom) {
            // A tap in the 10 px left of the bar sets keyDownFlags slot 14, and a tap between
            // barX+103 and barX+113 sets slot 15. These are the same numbers onKey lowers and
            // raises on.
            if (x > minusLeft && x < minusRight) {
                GameCanvas.keyDownFlags[14] = true;
            } else if (x > 113 + minusLeft && x < 113 + minusRight) {
                GameCanvas.keyDownFlags[15] = true;
                System.out.println("kekek");
            } else if (x >= minusRight && x <= minusLeft + 113) {
                // Any other tap from barX to barX+103 sets the volume to its offset from barX,
                // capped at 100; with barX 70, x = 120 gives 50.
                this.volume = x - minusRight;
                if (this.volume > 100) {
                    this.volume = 100;
                }

                if (this.volume < 0) {
                    this.volume = 0;
                }
            }
        }
    }

    /**
     * Package-private accessor that lets other classes in the package read the private volume.
     */
    static int getVolume(VolumeScreen screen) {
        return screen.volume;
    }

    /**
     * The right soft key while sound is off: "Bật".
     */
    static DialogButton getOnButton(VolumeScreen screen) {
        return screen.onButton;
    }

    static DialogButton getOffButton(VolumeScreen screen) {
        return screen.offButton;
    }
}
