/*
 * Tests the SMS gift challenge against MicroEmulator's SMS connection, which records sent messages
 * and can queue incoming ones: accepting the offer, a won round that sends the result, a round
 * lost on time that sends nothing, and replies that are malformed or foreign.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import org.microemu.cldc.sms.Connection;

public class SmsChallengeTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Before
    public void toTheMenu() {
        GameCanvas.closeDialog();
        GameCanvas.showMainMenu();
    }

    private static String[] lastSent() {
        // Each recorded entry is a pair, with the number at index 0 and the text at index 1.
        return (String[]) Connection.sent.lastElement();
    }

    /** The game server's reply, as only a test can send it. */
    private static GameScreen2 startGiftRound() throws Exception {
        // A well-formed reply from the server's number opens the gift offer; LEFT_SOFT accepts it,
        // and the 25-second level starts.
        Connection.queue("17516", "LEOCOTOLA a1 c123 lQua");
        Phone.waitForDialog("phần thưởng của bạn sẽ là: Qua");
        Phone.key(Phone.LEFT_SOFT);
        return Phone.startLevel("Bạn chỉ có 25 giây");
    }

    @Test
    public void acceptingTheOfferSendsTheStartMessageThenWaitsForTheReply() throws Exception {
        // Two taps on the first menu entry open the offer, LEFT_SOFT agrees, and the start message
        // goes out.
        Phone.tap(132, 112);
        Phone.tap(132, 112);
        Phone.key(Phone.LEFT_SOFT);
        Phone.waitForDialog("Đang chờ tin nhắn trả lời");
        assertEquals("8631", lastSent()[0]);
        assertTrue(lastSent()[1], lastSent()[1].matches("LEOCOTOLA v2 a4 dOLA pasao e\\d+"));
        // Shortens the reply wait so that the network notice comes without the full delay.
        GameCanvas.messageTimer = 2;
        Phone.waitForDialog("Mạng di động đang có vấn đề");
        Phone.key(Phone.LEFT_SOFT);
        assertNull(Phone.dialog());
    }

    @Test
    public void aWonGiftRoundSendsTheResultAndReturnsToTheMenu() throws Exception {
        GameScreen2 game = startGiftRound();
        // A gift round is played at level 7.
        assertEquals(7, GameScreen2.getLevel(game));
        Phone.climb(game);
        assertEquals(5, GameScreen2.getPhase(game));
        Phone.key(Phone.FIRE);
        Phone.waitFor("the menu", () -> Phone.screen() instanceof MenuScreen && Phone.dialog() == null);
        // Winning sends the result to a different number from the one the start message went to.
        assertEquals("8031", lastSent()[0]);
        assertTrue(lastSent()[1], lastSent()[1].matches("LEOCOTOLA v2 a5 c123 pasao e\\d+"));
    }

    @Test
    public void aGiftRoundOutOfTimeIsLost() throws Exception {
        GameScreen2 game = startGiftRound();
        int sent = Connection.sent.size();
        CountdownTimer timer = (CountdownTimer) Phone.get(GameScreen2.class, game, "timer");
        // Moving the timer's start back 25 seconds uses up the whole time limit at once.
        Phone.set(CountdownTimer.class, timer, "startTime", Long.valueOf(System.currentTimeMillis() - 25000));
        Phone.waitFor("the loss", () -> GameScreen2.getPhase(game) == 6);
        Phone.key(Phone.FIRE);
        assertTrue(Phone.screen() instanceof MenuScreen);
        // A lost round sends nothing, so the count of sent messages is unchanged.
        assertEquals(sent, Connection.sent.size());
    }

    @Test
    public void wrongRepliesAreRefusedAndOtherMessagesIgnored() throws Exception {
        // The right prefix with bad fields gets the syntax-error dialog.
        Connection.queue("17516", "LEOCOTOLA ax");
        Phone.waitForDialog("Tin sai cú pháp");
        Phone.key(Phone.LEFT_SOFT);
        // A message with another prefix is ignored, so no dialog appears within half a second.
        Connection.queue("17516", "HELLO a1 c5 lQua");
        Thread.sleep(500);
        assertNull(Phone.dialog());
    }
}
