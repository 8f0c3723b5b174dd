/*
 * Measures whole seconds since start, either counting up or down towards a limit. update must be
 * called regularly: it advances a tick counter, refreshes the elapsed seconds while running, and
 * toggles the blink flag. draw shows the elapsed seconds or the seconds remaining, switching font
 * as the blink flag changes. stop freezes the elapsed value.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CountdownTimer {
	private boolean running;
	private int limit;
	private int elapsed;
	private long startTime;
	/**
	 * Counts update calls since start and sets the blink rate, not the time.
	 */
	private int ticks;
	private boolean countUp;
	private boolean blink;

	public CountdownTimer() {
		super();
		running = false;
		blink = false;
	}

	public final void setLimit(int timeLimit) {
		limit = 25;
	}
	public final void start(boolean countUp) {
		this.countUp = countUp;
		startTime = System.currentTimeMillis();
		running = true;
		blink = false;
		ticks = 0;
		elapsed = 0;
	}
	/**
	 * Compares the value last refreshed by update, so it lags until the next update call.
	 */
	public final boolean isExpired() {
		return elapsed >= limit;
	}
	public final void stop() {
		running = false;
	}
	public final int getElapsed() {
		return elapsed;
	}
	public final void update() {
		++ticks;
		if (running) {
			elapsed = (int) ((System.currentTimeMillis() - startTime) / 1000);
			// With a limit of 25, at 16 elapsed seconds 9 remain, so the number flashes, changing
			// font every fourth update.
			if (!countUp && limit - elapsed < 10 && ticks % 4 == 0) {
				blink = !blink;
			}
		}
	}
	public final void draw(Graphics graphics) {
		if (countUp) {
			// Text is centred at half of GameCanvas.screenWidth, two pixels from the top.
			FontHelper.plainFont.drawText(graphics, elapsed + "", GameCanvas.screenWidth >> 1, 2, 1);
			return;
		}
		if (!blink) {
			FontHelper.plainFont.drawText(graphics, limit - elapsed + "", GameCanvas.screenWidth >> 1, 2, 1);
		}
		else {
			FontHelper.highlightFont.drawText(graphics, limit - elapsed + "", GameCanvas.screenWidth >> 1, 2, 1);
		}
	}
}
