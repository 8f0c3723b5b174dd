package unnamed;

import com.zendator.smsgame.main.GameAction;

final class StartChallengeAction extends GameAction {
    /**
     * Point, link and content pass unchanged to the loading screen.
     */
    private final int point;
    private final String link;
    private final String content;

    StartChallengeAction(SmsSender sender, int point, String link, String content) {
        this.point = point;
        this.link = link;
        this.content = content;
    }

    public final void perform() {
        // Starts the gift round; the server's code comes back with the result.
        GameCanvas.closeDialog();
        GameCanvas.showLoadingScreen(this.point, this.link, this.content);
    }
}
