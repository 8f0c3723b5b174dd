/*
 * Draws the "bg" image centred horizontally and overlays four two-frame tiles at fixed offsets
 * from its corner. tick is called once per step and swaps which half of every tile is shown every
 * fourth call. draw takes the vertical position each time and remembers it for getY.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Background {
	private Image image;
	private Image[] tiles;
	private int frame;
	private boolean flip = false;
	/**
	 * Pixel offsets of tiles 0 to 3 from the background's top-left corner, paired by index with
	 * offsetY.
	 */
	private int[] offsetX = new int[] { 75, 166, 148, 50 };
	private int[] offsetY = new int[] { 225, 252, 262, 286 };
	private int x;
	private int y;

	public Background() {
		super();
		image = ResourceLoader.load("bg");

		tiles = new Image[4];

		for (int i = 0; i < 4; ++i) {
			tiles[i] = ResourceLoader.load(ResourceLoader.names[i]);
		}
		frame = 0;
		// Subtraction binds before the shift, so this centres the image: (screenWidth - width) /
		// 2.
		x = GameCanvas.screenWidth - image.getWidth() >> 1;
	}

	public final int getHeight() {
		return image.getHeight();
	}
	public final int getY() {
		return y;
	}
	/**
	 * Starting from frame 0, the fourth call makes flip true, the eighth makes it false, and so
	 * on.
	 */
	public final void tick() {
		++frame;
		if (frame % 4 == 0) {
			flip = !flip;
		}
	}
	public final void draw(Graphics graphics, int y) {
		this.y = y;
		graphics.drawImage(image, x, y, 0);
		// Each tile image holds two equal frames side by side: flip shows the left half, otherwise
		// the right half.
		if (flip) {
			for (int i = 0; i < 4; ++i) {
				graphics.drawRegion(tiles[i], 0, 0, tiles[i].getWidth() >> 1, tiles[i].getHeight(), 0, x + offsetX[i], y + offsetY[i], 0);
			}
		}
		else {
			for (int i = 0; i < 4; ++i) {
				graphics.drawRegion(tiles[i], tiles[i].getWidth() >> 1, 0, tiles[i].getWidth() >> 1, tiles[i].getHeight(), 0, x + offsetX[i], y + offsetY[i], 0);
			}
		}
	}
}
