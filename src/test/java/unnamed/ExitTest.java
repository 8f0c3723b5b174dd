/*
 * Checks that leaving from the menu keeps the high scores in storage for the next load, and that
 * the menu's third entry asks the platform to open the gifts page.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class ExitTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void exitFromTheMenuKeepsTheRankingForTheNextStart() throws Exception {
        HighScoreStore.insertScore("Tí", 777);
        GameCanvas.showMainMenu();
        // RIGHT_SOFT on the menu exits; dropping the instance and loading again reads the table
        // back from storage.
        Phone.key(Phone.RIGHT_SOFT);
        Phone.set(HighScoreStore.class, null, "instance", null);
        HighScoreStore.load();
        assertEquals("Tí", HighScoreStore.getEntry(0).getName());
        assertEquals(777, HighScoreStore.getEntry(0).getScore());
    }

    @Test
    public void giftsEntryOpensTheGiftsPage() throws Exception {
        final StringBuffer shown = new StringBuffer();
        // The emulator reports the page request as a message, and the listener collects its text
        // so that the address can be searched for in it.
        Message.addListener((level, title, text, error) -> shown.append(text));
        GameCanvas.showMainMenu();
        Phone.tap(132, 152);
        Phone.tap(132, 152);
        Phone.waitFor("the page to be asked for", () -> shown.indexOf("http://gifts.example") >= 0);
    }
}
