/*
 * Draws the "g" image with its horizontal centre on x and its top at y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CenteredImage {
	private Image image = ResourceLoader.load("g");

	public final void draw(Graphics graphics, int x, int y) {
		graphics.drawImage(image, x - (image.getWidth() >> 1), y, 0);
	}
}
