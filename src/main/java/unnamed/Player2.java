/*
 * Draws and animates the climber in several states, each with its own image strip: "bs" for state
 * 0, "bc" with an energy bar for states 1 to 3, and "bm" for states 4 and 6. animate advances
 * frames every fourth tick and drives the state changes that GameScreen2 waits for. A climb step
 * in state 2 ends by spending one energy unit and returning to state 1, and state 3 moves on to
 * state 4.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Player2 {
    private Image spriteImage = ResourceLoader.load("bs");
    private Image meterImage = ResourceLoader.load("bc");
    private Image iconImage = ResourceLoader.load("bm");
    /**
     * Frame widths split each strip evenly: four frames in "bm", two in "bs" and five in "bc".
     */
    private int iconFrameWidth = (this.iconImage.getWidth() >> 2);
    private int iconHeight;
    private int frameWidth = (this.spriteImage.getWidth() >> 1);
    private int frameHeight = this.spriteImage.getHeight();
    private int meterFrameWidth = (this.meterImage.getWidth() / 5);
    private int meterHeight;
    private int tickCount;
    private int x;
    private int state;
    private int energy;
    private int frame;

    public Player2(int x) {
        this.meterHeight = this.meterImage.getHeight();
        this.iconHeight = this.iconImage.getHeight();
        this.x = x;
    }

    public final int getFrameX() {
        return this.x;
    }

    public final int getState() {
        return this.state;
    }

    public final int getEnergy() {
        return this.energy;
    }

    /**
     * Not clamped; spin adds 1, 3 or 5 per stop.
     */
    public final void addEnergy(int e) {
        this.energy += e;
    }

    public final void resetEnergy() {
        this.energy = 0;
    }

    /**
     * Each state starts on a fixed frame; unlisted states, such as 5, keep the old frame and draw
     * nothing.
     */
    public final void setState(int newState) {
        this.state = newState;
        switch (newState) {
            case 0:
            case 6:
                this.frame = 0;
                return;
            case 1:
                this.frame = 2;
                return;
            case 2:
                this.frame = 0;
                return;
            case 3:
                this.frame = 3;
                return;
            case 4:
                this.frame = 2;
                return;
            default:
                return;
        }
    }

    public final void animate() {
        this.tickCount++;
        if (this.tickCount % 4 == 0) {
            switch (this.state) {
                case 0:
                case 6:
                    this.frame = (this.frame + 1) % 2;
                    return;
                case 1:
                    return;
                case 2:
                    // A climb runs frames 0 to 3, one every four ticks, and the step after that
                    // spends one energy unit, about 16 ticks per unit.
                    if (this.frame < 3) {
                        this.frame++;
                        return;
                    } else {
                        this.energy--;
                        setState(1);
                        return;
                    }
                case 3:
                    if (this.frame < 4) {
                        this.frame++;
                        return;
                    } else {
                        setState(4);
                        return;
                    }
                case 4:
                    // Alternates between frames 2 and 3.
                    this.frame = ((this.frame + 1) % 2) + 2;
                    return;
                default:
                    return;
            }
        }
    }

    public final void paint(Graphics g, int y) {
        switch (this.state) {
            case 0:
                // Every pose is drawn with its left edge 34 pixels left of x and its bottom at y.
                g.drawRegion(this.spriteImage, this.frame * this.frameWidth, 0, this.frameWidth, this.frameHeight, 0, this.x - 34, y - this.frameHeight, 0);
                return;
            case 1:
            case 2:
            case 3:
                g.drawRegion(this.meterImage, this.frame * this.meterFrameWidth, 0, this.meterFrameWidth, this.meterHeight, 0, this.x - 34, y - this.meterHeight, 0);
                g.setColor(1048320);
                // One 4 by 6 bar is drawn per energy unit, 6 pixels apart, starting 14 pixels in:
                // energy 3 fills offsets 14, 20 and 26.
                for (int i = 0; i < this.energy; i++) {
                    g.fillRect((this.x - 34) + 14 + (i * 6), y - this.meterImage.getHeight(), 4, 6);
                }
                return;
            case 4:
            case 6:
                g.drawRegion(this.iconImage, this.frame * this.iconFrameWidth, 0, this.iconFrameWidth, this.iconHeight, 0, this.x - 34, y - this.iconHeight, 0);
                return;
            default:
                return;
        }
    }
}
