package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The pole in the middle of the background; its image holds two frames side by side that take
 * turns every fourth tick.
 */
public final class Ground {
	/**
	 * Pixels from the background's top edge down to the foot of the pole.
	 */
	public static final int OFFSET = 220;
	private Image image = ResourceLoader.load("ct");
	/**
	 * Half the image, as the two frames sit side by side.
	 */
	private int width = image.getWidth() >> 1;
	/**
	 * The shift binds after the minus, so this is (screenWidth - width) / 2, centring the pole.
	 */
	private int x = GameCanvas.screenWidth - width >> 1;
	private int frame;
	private int ticks;

	public final int getX() {
		return x;
	}
	public final int getWidth() {
		return width;
	}
	public final int getHeight() {
		return image.getHeight();
	}
	public final void update() {
		++ticks;
		// Each frame stays for four ticks.
		if (ticks % 4 == 0) {
			frame = 1 - frame;
		}
	}
	public final void draw(Graphics graphics, int y) {
		// The frame's bottom edge lands at y + OFFSET.
		graphics.drawRegion(image, frame * width, 0, width, image.getHeight(), 0, x, y + OFFSET - image.getHeight(), 0);
	}
}
