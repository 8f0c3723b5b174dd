/*
 * Message box that paints ten high-score rows from HighScoreStore, with names on the left and
 * scores right-aligned. When it is opened to show the player's own rank, that row is drawn in the
 * highlight font and blinks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RankingScreen extends MessageBox {

    private boolean showOwnRank;
    /**
     * Row index from HighScoreStore.getSelectedIndex. It is read only when showOwnRank is true,
     * and -1 falls back to the plain listing.
     */
    private int ownRankIndex;
    private int rowBaseY;
    private int frameTick;
    private boolean blink;

    public RankingScreen(boolean showOwnRank) {
        super("Bảng xếp hạng", "");
        this.showOwnRank = showOwnRank;
        if (this.showOwnRank) {
            ownRankIndex = HighScoreStore.getSelectedIndex();
        }
        // Rows start two highlight-font lines down; for example, a 14 px font gives rowBaseY 28
        // and puts row 3 at y 28 + 14×3 = 70.
        rowBaseY = FontHelper.highlightFont.getHeight() << 1;
    }

    protected final void paintItems(Graphics graphics) {
        // Counted once per paint; blink flips every third paint, so the own row is shown for three
        // paints and hidden for three.
        frameTick++;
        if (frameTick % 3 == 0) {
            blink = !blink;
        }
        // Every row is spaced by the highlight font's height, even when drawn in the plain font,
        // so both branches put rows at the same y.
        if (!showOwnRank || ownRankIndex == -1) {
            for (int row = 0; row < 10; row++) {
                RankEntry entry = HighScoreStore.getEntry(row);
                FontHelper.plainFont.drawText(graphics, entry.getName(), 5, rowBaseY + FontHelper.highlightFont.getHeight() * row, 0);
                // Rows named "..." show "-" in place of a score.
                if (entry.getName().equals("...")) {
                    FontHelper.plainFont.drawText(graphics, "-", width - 5, rowBaseY + FontHelper.highlightFont.getHeight() * row, 2);
                } else {
                    FontHelper.plainFont.drawText(graphics, new StringBuffer(String.valueOf(entry.getScore())).toString(), width - 5, rowBaseY + FontHelper.highlightFont.getHeight() * row, 2);
                }
            }
            return;
        }
        for (int row = 0; row < 10; row++) {
            RankEntry entry = HighScoreStore.getEntry(row);
            // The own row skips the "..." check and always prints its score.
            if (row == ownRankIndex) {
                // the player's own row blinks
                if (blink) {
                    FontHelper.highlightFont.drawText(graphics, entry.getName(), 5, rowBaseY + FontHelper.highlightFont.getHeight() * row, 0);
                    FontHelper.highlightFont.drawText(graphics, new StringBuffer(String.valueOf(entry.getScore())).toString(), width - 5, rowBaseY + FontHelper.highlightFont.getHeight() * row, 2);
                }
            } else {
                FontHelper.plainFont.drawText(graphics, entry.getName(), 5, rowBaseY + FontHelper.highlightFont.getHeight() * row, 0);
                if (entry.getName().equals("...")) {
                    FontHelper.plainFont.drawText(graphics, "-", width - 5, rowBaseY + FontHelper.highlightFont.getHeight() * row, 2);
                } else {
                    FontHelper.plainFont.drawText(graphics, new StringBuffer(String.valueOf(entry.getScore())).toString(), width - 5, rowBaseY + FontHelper.highlightFont.getHeight() * row, 2);
                }
            }
        }
    }
}
