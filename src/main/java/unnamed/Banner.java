/*
 * Holds the two-frame "rt" banner image drawn after a round; halfWidth is one frame's width, and
 * setFrameForVisible picks frame 0 for true or 1 for false and shows it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Banner {
    public Image image = ResourceLoader.load("rt");
    public int halfWidth = (this.image.getWidth() >> 1);
    public int height = this.image.getHeight();
    public int frame;
    public boolean visible = false;
    public int tickCount;
    public boolean blinkOn;

    public final void setFrameForVisible(boolean win) {
        if (win) {
            this.frame = 0;
        } else {
            this.frame = 1;
        }
        this.visible = true;
    }
}
