/*
 * Draws one frame of a three-frame horizontal strip loaded as "fd", choosing the frame from
 * elapsed wall-clock time. setSpeed sets the milliseconds per frame and restarts the clock after a
 * pause, update recomputes the frame, and getValue turns the frame shown into its step value.
 * setFrame can pin a frame directly, and it stays until the next update with a non-zero speed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Animation {
	/**
	 * Maps frames 0, 1 and 2 to values 1, 3 and 5: water, watermelon and rice cake.
	 */
	private static final int[] STEPS = new int[]{ 1, 3, 5 };
	private Image image;
	private int frameWidth;
	private int frameHeight;
	private int frame;
	/**
	 * Milliseconds per frame; zero means update leaves the frame alone.
	 */
	private int speed;
	/**
	 * Time that frame 0 is counted from, reset only when setSpeed resumes from a pause.
	 */
	private long lastTime;
	/**
	 * Set by a non-positive speed, so the next positive speed restarts the cycle from frame 0.
	 */
	private boolean paused;
	public Animation() {
		super();
		image = ResourceLoader.load("fd");
		frameWidth = image.getWidth() / 3;
		frameHeight = image.getHeight();
	}
	public final void update() {
		if (speed != 0) {
			// The frame follows the elapsed time rather than counting calls; with speed 100 and
			// 750 ms elapsed, 750 / 100 = 7 and 7 % 3 = 1, so getValue gives 3.
			frame = (int)((System.currentTimeMillis() - lastTime) / speed % 3);
		}
	}
	public final void setSpeed(int speed) {
		this.speed = speed;
		if (speed > 0) {
			if (paused) {
				paused = false;
				lastTime = System.currentTimeMillis();
			}
		}
		else {
			paused = true;
		}
	}
	public final void setFrame(int frame) {
		this.frame = frame;
	}
	/**
	 * frame is always 0 to 2 after update, but setFrame does not check its range.
	 */
	public final int getValue() {
		return STEPS[frame];
	}
	public final boolean isRunning() {
		return speed != 0;
	}
	public final void draw(Graphics graphics) {
		// Centred horizontally with the bottom edge on GameCanvas.screenHeight.
		graphics.drawRegion(image, frame * frameWidth, 0, frameWidth, frameHeight, 0, GameCanvas.screenWidth - frameWidth >> 1, GameCanvas.screenHeight - frameHeight, 0);
	}
}
