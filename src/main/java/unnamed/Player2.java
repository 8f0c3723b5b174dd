package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Climber sprite with three strips: idle/lose, climbing meter with energy pips, and the win icon.
 */
public final class Player2 {
    private Image spriteImage = ResourceLoader.load("bs");
    private Image meterImage = ResourceLoader.load("bc");
    private Image iconImage = ResourceLoader.load("bm");
    /**
     * The icon strip has four frames and the sprite strip two.
     */
    private int iconFrameWidth = (this.iconImage.getWidth() >> 2);
    private int iconHeight;
    private int frameWidth = (this.spriteImage.getWidth() >> 1);
    private int frameHeight = this.spriteImage.getHeight();
    /**
     * The meter strip has five frames, 0 to 4, as used by the climb and win states.
     */
    private int meterFrameWidth = (this.meterImage.getWidth() / 5);
    private int meterHeight;
    private int tickCount;
    private int stage;
    private int state;
    private int energy;
    private int frame;

    public Player2(int x) {
        this.meterHeight = this.meterImage.getHeight();
        this.iconHeight = this.iconImage.getHeight();
        this.stage = x;
    }

    public final int getFrameX() {
        return this.stage;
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
     * Sets the frame each state starts on; unknown states keep the current frame.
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
        Player2 player = this;
        player.tickCount++;
        // Frames advance every fourth tick only.
        if (player.tickCount % 4 == 0) {
            Player2 player2 = player;
            switch (player2.state) {
                case 0:
                case 6:
                    player2.frame = (player2.frame + 1) % 2;
                    return;
                case 1:
                    return;
                case 2:
                    // A climb runs frames 0 to 3, then uses one energy unit and goes back to
                    // waiting.
                    if (player2.frame < 3) {
                        player2.frame++;
                        return;
                    } else {
                        player2.energy--;
                        player2.setState(1);
                        return;
                    }
                case 3:
                    // The win animation runs to frame 4, then loops icon frames 2 and 3 in state
                    // 4.
                    if (player2.frame < 4) {
                        player2.frame++;
                        return;
                    } else {
                        player2.setState(4);
                        return;
                    }
                case 4:
                    player2.frame = ((player2.frame + 1) % 2) + 2;
                    return;
                default:
                    return;
            }
        }
    }

    public final void paint(Graphics g, int y) {
        Player2 player2 = this;
        Graphics graphics = g;
        switch (player2.state) {
            case 0:
                // Every strip is drawn 34 pixels left of the stored x, bottom-aligned at y.
                graphics.drawRegion(player2.spriteImage, player2.frame * player2.frameWidth, 0, player2.frameWidth, player2.frameHeight, 0, player2.stage - 34, y - player2.frameHeight, 0);
                return;
            case 1:
            case 2:
            case 3:
                graphics.drawRegion(player2.meterImage, player2.frame * player2.meterFrameWidth, 0, player2.meterFrameWidth, player2.meterHeight, 0, player2.stage - 34, y - player2.meterHeight, 0);
                graphics.setColor(1048320);
                // One 4×6 pip every 6 pixels per unit of remaining energy.
                for (int i = 0; i < player2.energy; i++) {
                    graphics.fillRect((player2.stage - 34) + 14 + (i * 6), y - player2.meterImage.getHeight(), 4, 6);
                }
                return;
            case 4:
            case 6:
                graphics.drawRegion(player2.iconImage, player2.frame * player2.iconFrameWidth, 0, player2.iconFrameWidth, player2.iconHeight, 0, player2.stage - 34, y - player2.iconHeight, 0);
                return;
            default:
                return;
        }
    }
}
