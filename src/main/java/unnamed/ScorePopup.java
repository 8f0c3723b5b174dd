/*
 * Shows a number that rises one pixel per tick from its start point and disappears after 20 ticks.
 * show restarts the rise with a new value, and tick must be called every frame for the number to
 * move and expire.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScorePopup {
    private int value;
    private int age = 0;
    private boolean visible = false;
    private int y;
    private int x;

    public ScorePopup(int startX, int startY) {
        this.x = startX;
        this.y = startY;
    }

    public final void show(int v) {
        this.value = v;
        this.visible = true;
        this.age = 0;
    }

    public final void tick() {
        if (this.visible) {
            this.age++;
            if (this.age >= 20) {
                this.visible = false;
            }
        }
    }

    public final void paint(Graphics g) {
        if (this.visible) {
            FontHelper.bigFont.drawText(g, new StringBuffer(String.valueOf(this.value)).toString(), this.x, this.y - this.age, 1);
        }
    }
}
