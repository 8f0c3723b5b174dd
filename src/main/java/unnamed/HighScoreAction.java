package unnamed;

import com.zendator.smsgame.main.GameAction;

/**
 * Action that shows the ranking with no new score to mark.
 */
final class HighScoreAction extends GameAction {
    public final void perform() {
        // Shows the ranking with no row picked out.
        GameCanvas.showRanking(false);
    }
}
