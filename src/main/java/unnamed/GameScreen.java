package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every screen and dialog: three soft keys on the 16-pixel bar at the bottom, and the keys
 * GameCanvas collects, read once a frame in update().
 */
public abstract class GameScreen {
	protected int width = GameCanvas.screenWidth;
	protected int height = GameCanvas.screenHeight;
	protected DialogButton leftButton;
	protected DialogButton rightButton;
	protected DialogButton centerButton;
	/**
	 * Frames left in which a pressed button's label is drawn one pixel lower.
	 */
	protected int leftHighlight;
	protected int rightHighlight;
	protected int centerHighlight;
	private int dragY;

	/**
	 * Buttons paint last, so they always show over what the screen draws.
	 */
	public final void paint(Graphics g) {
		paintBackground(g);
		paintItems(g);
		paintButtons(g);
	}

	protected void paintBackground(Graphics g) {
	}

	protected void paintItems(Graphics g) {
	}

	protected void paintButtons(Graphics g) {
		g.setColor(0);
		// The bar covers the bottom 16 pixels; its black backs the red labels.
		g.fillRect(0, this.height - 16, this.width, 16);
		paintButton(g, this.leftButton, this.leftHighlight, 1, 0);
		// Anchored by its right edge one pixel in from the screen's side.
		paintButton(g, this.rightButton, this.rightHighlight, this.width - 1, 2);
		paintButton(g, this.centerButton, this.centerHighlight, this.width / 2, 1);
	}

	private void paintButton(Graphics g, DialogButton button, int highlight, int x, int align) {
		if (button != null && button.action != null) {
			// A label sits one pixel into the bar, two while its highlight lasts.
			FontHelper.plainFont.drawText(g, button.label, x, (this.height - FontHelper.plainFont.getHeight()) + (highlight > 0 ? 2 : 1), align);
		}
	}

	/**
	 * Hands each key pressed since the last frame to onKey, a key held for six frames to
	 * onKeyRepeat every frame, then ticks.
	 */
	public void update() {
		for (int k = 0; k < GameCanvas.keyDownFlags.length; k++) {
			// A fresh press is cleared here so it is handled once; a held count, once above zero,
			// rises each frame and fires onKeyRepeat after it passes 6.
			if (GameCanvas.keyDownFlags[k]) {
				GameCanvas.keyDownFlags[k] = false;
				onKey(k);
			} else if (GameCanvas.keyHitCounts[k] > 0 && ++GameCanvas.keyHitCounts[k] > 6) {
				onKeyRepeat(k);
			}
		}
		// press gives 3, so a pressed label stays lowered for three frames.
		if (this.leftHighlight > 0) {
			this.leftHighlight--;
		}
		if (this.rightHighlight > 0) {
			this.rightHighlight--;
		}
		if (this.centerHighlight > 0) {
			this.centerHighlight--;
		}
		onTick();
	}

	protected void onTick() {
	}

	/**
	 * Slot 16 (fire) runs the centre button, 17 the left and 18 the right.
	 */
	public void onKey(int keyCode) {
		if (keyCode == 16) {
			this.centerHighlight = press(this.centerButton);
		} else if (keyCode == 17) {
			this.leftHighlight = press(this.leftButton);
		} else if (keyCode == 18) {
			this.rightHighlight = press(this.rightButton);
		}
	}

	public void onKeyRepeat(int keyCode) {
	}

	/**
	 * A tap on the button bar runs the button under it: left, centre or right third.
	 */
	public void onPointer(int x, int y) {
		// Recorded for every tap, so the next drag measures from it.
		this.dragY = y;
		// Taps above the bar only set the drag origin.
		if (y >= this.height - 16) {
			if (x < this.width / 3) {
				this.leftHighlight = press(this.leftButton);
			} else if (x >= this.width * 2 / 3) {
				this.rightHighlight = press(this.rightButton);
			} else {
				this.centerHighlight = press(this.centerButton);
			}
		}
	}

	public void onDrag(int y) {
		// Passes only the move since the last event: a drag from 150 to 100 scrolls by -50.
		onScroll(y - this.dragY);
		this.dragY = y;
	}

	protected void onScroll(int times) {
	}

	/**
	 * With the buttons gone the screen paints and presses nothing.
	 */
	public void releaseResources() {
		this.leftButton = null;
		this.rightButton = null;
		this.centerButton = null;
	}

	/**
	 * The result is the highlight length: 0 when nothing ran, so a missing button shows no press.
	 */
	private static int press(DialogButton button) {
		if (button == null || button.action == null) {
			return 0;
		}
		button.action.perform();
		return 3;
	}
}
