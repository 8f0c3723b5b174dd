package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {
	/**
	 * The four animated tiles that Background lays over its image.
	 */
	public static final String[] names = new String[] { "t1", "t2", "t3", "t4" };

	public static Image load(String name) {
		try {
			// Names map to PNGs at the jar root: "ct" loads /ct.png.
			return Image.createImage("/" + name + ".png");
		} catch (IOException iOException) {
			iOException.printStackTrace();
			// A missing image is logged and comes back as null.
			return null;
		}
	}
}
