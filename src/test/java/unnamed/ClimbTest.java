/*
 * Drives whole games through the emulator via Phone: climbing levels until the score enters the
 * ranking, the in-game help and the quit question, the energy of each food frame, and the ordering
 * of the high-score table.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zendator.smsgame.main.GameMIDlet;

public class ClimbTest {

    /**
     * Phone.start returns at once after the first test class has started the emulator, so every
     * class shares one running game.
     */
    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    /** Runs the menu's second entry, "Chơi". */
    private static GameScreen2 play() throws Exception {
        // Closes any dialog left by an earlier test so that the taps reach the menu.
        GameCanvas.closeDialog();
        GameCanvas.showMainMenu();
        // The first tap moves the selection onto the entry at y 132 and the second runs it; the
        // tests place menu rows 20 pixels apart (112, 132, 152).
        Phone.tap(132, 132);
        Phone.tap(132, 132);
        return Phone.startLevel("Hãy cố gắng leo thật nhanh");
    }

    @Test
    public void levelsAreClimbedToTheEndAndTheScoreGoesIntoTheRanking() throws Exception {
        GameScreen2 game = play();
        Phone.climb(game);
        assertEquals(5, GameScreen2.getPhase(game));
        // The private fields are read through reflection so that the score can be computed here
        // the same way and matched against the dialog text.
        int eats = ((Integer) Phone.get(GameScreen2.class, game, "eatCount")).intValue();
        int seconds = ((CountdownTimer) Phone.get(GameScreen2.class, game, "timer")).getElapsed();
        // Integer division: for example, 12 eats over 30 seconds give 12000 / 30 = 400.
        int score = eats * 1000 / seconds;
        Phone.key(Phone.FIRE);
        // After the first level the dialog gives the same number both as the last level's score
        // and as the running total.
        Phone.waitForDialog("Chúc mừng bạn đã qua màn 2. Điểm số màn trước là " + score + ", điểm số hiện tại là " + score);
        assertEquals(1, GameScreen2.getLevel(game));
        Phone.key(Phone.LEFT_SOFT);

        // Writes 7 into the private level field so that the level played next is the one whose end
        // the final dialog below announces.
        Phone.set(GameScreen2.class, game, "level", Integer.valueOf(7));
        Phone.waitFor("play", () -> GameScreen2.getPhase(game) == 4);
        Phone.climb(game);
        Phone.key(Phone.FIRE);
        Phone.waitForDialog("Phần chơi kết thúc. Điểm số hiện tại của bạn là " + score);
        Phone.key(Phone.LEFT_SOFT);
        // LEFT_SOFT on the end dialog hands the display to the name box; commandAction is then
        // called directly, as an OK press would call it.
        ListScreen names = (ListScreen) GameMIDlet.display.getCurrent();
        names.setString("Tí");
        names.commandAction(null, names);
        Phone.waitFor("the game back on the display", () -> GameMIDlet.display.getCurrent() == Phone.canvas);
        RankingScreen ranking = (RankingScreen) Phone.screen();
        // ownRankIndex is the row the ranking screen marks; it must hold the name just typed and
        // the score computed above.
        int row = ((Integer) Phone.get(RankingScreen.class, ranking, "ownRankIndex")).intValue();
        assertEquals("Tí", HighScoreStore.getEntry(row).getName());
        assertEquals(score, HighScoreStore.getEntry(row).getScore());
        Phone.key(Phone.LEFT_SOFT);
        assertTrue(Phone.screen() instanceof MenuScreen);
    }

    @Test
    public void helpShowsTheFoodValuesAndQuittingAsksFirst() throws Exception {
        GameScreen2 game = play();
        // LEFT_SOFT during play opens the help, whose text names the energy of each food.
        Phone.key(Phone.LEFT_SOFT);
        Phone.waitForDialog("dưa hấu sẽ được 3 nấc");
        Phone.key(Phone.LEFT_SOFT);
        // After the help is closed, RIGHT_SOFT asks whether to quit the level.
        Phone.key(Phone.RIGHT_SOFT);
        Phone.waitForDialog("Bạn có muốn thoát");
        // RIGHT_SOFT answers no, so the dialog closes and the same game screen stays.
        Phone.key(Phone.RIGHT_SOFT);
        assertNull(Phone.dialog());
        assertSame(game, Phone.screen());
        Phone.key(Phone.RIGHT_SOFT);
        // On the second ask LEFT_SOFT answers yes, and the menu replaces the game.
        Phone.key(Phone.LEFT_SOFT);
        assertNull(Phone.dialog());
        assertTrue(Phone.screen() instanceof MenuScreen);
    }

    @Test
    public void foodsGiveTheEnergyTheHelpNames() {
        Animation foods = new Animation();
        int[] energy = { 1, 3, 5 };
        for (int frame = 0; frame < 3; frame++) {
            foods.setFrame(frame);
            assertEquals(energy[frame], foods.getValue());
        }
    }

    @Test
    public void newScoresTakeTheirPlaceAboveEqualOnesAndLowOnesDoNotPlace() throws Exception {
        // Clears the stored instance so that this test does not see entries left by other tests.
        Phone.set(HighScoreStore.class, null, "instance", null);
        HighScoreStore.insertScore("A", 50);
        // B ties A at 50 and lands above it, at index 0.
        HighScoreStore.insertScore("B", 50);
        assertEquals(0, HighScoreStore.getSelectedIndex());
        // C at 10 goes below both, at index 2.
        HighScoreStore.insertScore("C", 10);
        assertEquals(2, HighScoreStore.getSelectedIndex());
        // Seven entries of 100 take rows 0 to 6 and push B to row 7, A to 8 and C to 9.
        for (int i = 0; i < 7; i++) {
            HighScoreStore.insertScore("D", 100);
        }
        assertEquals("A", HighScoreStore.getEntry(8).getName());
        assertEquals("C", HighScoreStore.getEntry(9).getName());
        // With all ten rows filled, 5 is below the lowest score of 10, so it is not placed and the
        // selected index is -1.
        HighScoreStore.insertScore("E", 5);
        assertEquals(-1, HighScoreStore.getSelectedIndex());
    }
}
