package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's fonts, and wrapping of long text in the font last set.
 */
public final class FontHelper {
	/**
	 * Red and blue read on the black volume screen as on the green boxes; plainFont and
	 * highlightFont differ in colour so the last seconds can blink.
	 */
	public static TextPainter plainFont;
	public static TextPainter highlightFont;
	public static TextPainter bigFont;
	public static TextPainter smallFont;
	private static TextPainter font;

	public static void init() {
		plainFont = new DefaultTextPainter(0xd00000, Font.getDefaultFont());
		highlightFont = new DefaultTextPainter(0x0060ff, Font.getDefaultFont());
		bigFont = new DefaultTextPainter(0, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		smallFont = new DefaultTextPainter(0, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		// Until setFont is called, wrapping and drawing measure with the bold font.
		font = bigFont;
	}

	/**
	 * Both wrapText and drawWrapped use this font, so set it before calling them.
	 */
	public static void setFont(TextPainter font) {
		FontHelper.font = font;
	}

	/**
	 * Breaks the text at spaces into lines no wider than width; a word wider than that stands
	 * alone on its line.
	 */
	public static String[] wrapText(String text, int width) {
		ObjectList lines = new ObjectList();
		String line = "";
		int start = 0;
		// The <= takes the last word too, whether or not a space ends it; an empty text gives one
		// empty line.
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			// Width is measured with the joining space; a line's first word is taken whatever its
			// width.
			if (line.length() > 0 && font.getStringWidth(line + " " + word) > width) {
				lines.add(line);
				line = word;
			} else if (line.length() > 0) {
				line = line + " " + word;
			} else {
				line = word;
			}
			// Steps past the space; after the last word start passes the end and the loop stops.
			start = end + 1;
		}
		lines.add(line);
		String[] result = new String[lines.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (String) lines.get(i);
		}
		return result;
	}

	/**
	 * Draws the wrapped lines from y down; align 0, 1 and 2 hold them to the left, centre and
	 * right of the area. Returns whether the text runs below the area's height.
	 */
	public static boolean drawWrapped(Graphics g, String text, int x, int y, int width, int height, int align) {
		String[] lines = wrapText(text, width);
		for (int i = 0; i < lines.length; i++) {
			// width * align / 2 puts the anchor at x, x + width / 2 or x + width; with width 60
			// and align 1 it is x + 30.
			font.drawText(g, lines[i], x + width * align / 2, y + i * font.getHeight(), align);
		}
		return lines.length * font.getHeight() > height;
	}
}
