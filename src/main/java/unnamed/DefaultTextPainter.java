/*
 * Draws text in one fixed LCDUI font and colour, providing TextPainter's measuring and drawing
 * calls.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class DefaultTextPainter extends TextPainter {

    private Font font = Font.getDefaultFont();
    private int color;

    public DefaultTextPainter(int color, Font font) {
        this.color = color;
        this.font = font;
    }

    public final int getHeight() {
        return this.font.getHeight();
    }

    public final int getStringWidth(String text) {
        return this.font.stringWidth(text);
    }

    /**
     * Each alignment code maps to a Graphics anchor at the top of the text: 0 uses anchor 0
     * (top-left), 2 uses TOP|RIGHT (24) and 1 uses TOP|HCENTER (17). Any other code sets the
     * colour but draws nothing.
     */
    public final void drawText(Graphics drawable, String text, int x, int y, int align) {
        drawable.setColor(this.color);
        // 0: left, 2: right, 1: centered
        if (align == 0) {
            drawable.drawString(text, x, y, 0);
        } else if (align == 2) {
            drawable.drawString(text, x, y, 24);
        } else if (align == 1) {
            drawable.drawString(text, x, y, 17);
        }
    }

    public final int getCharWidth(char ch) {
        return this.font.charWidth(ch);
    }
}
