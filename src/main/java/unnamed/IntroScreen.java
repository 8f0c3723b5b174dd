/*
 * A full-screen canvas paints the title image centred on black, while a thread started by its
 * constructor sleeps and then calls GameMIDlet.initGame.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.zendator.smsgame.main.GameMIDlet;

/**
 * Title shown while the MIDlet starts; after two seconds the game itself starts.
 */
public final class IntroScreen extends Canvas implements Runnable {
	private Image titleImage = ResourceLoader.load("mm");

	public IntroScreen() {
		this.setFullScreenMode(true);
		(new Thread(this)).start();
	}

	protected final void paint(Graphics graphics) {
		graphics.setColor(0);
		graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
		// Anchor 3 is HCENTER | VCENTER, so the image's centre sits at the centre of the screen.
		graphics.drawImage(this.titleImage, this.getWidth() >> 1, this.getHeight() >> 1, 3);
	}

	public final void run() {
		try {
			// An interrupt only cuts the wait short; the game still starts after it.
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
		}
		GameMIDlet.initGame();
	}
}
