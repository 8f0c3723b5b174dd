/*
 * Abstract text renderer that screens use to measure and draw strings; DefaultTextPainter
 * implements it with a single font and colour.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class TextPainter {

    public abstract int getHeight();

    public abstract int getStringWidth(String text);

    public abstract void drawText(Graphics graphics, String text, int x, int y, int align);

    public abstract int getCharWidth(char ch);
}
