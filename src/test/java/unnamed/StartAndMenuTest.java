/*
 * Tests the start sequence, the volume screen, the main menu, the ranking, scrolling of a long
 * message and text wrapping, all on the one emulated game that Phone keeps running.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zendator.smsgame.main.GameMIDlet;
import com.zendator.smsgame.main.GameSettings;

public class StartAndMenuTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Before
    public void closeDialogs() {
        // Closes any dialog left by another test so that keys reach the screen.
        GameCanvas.closeDialog();
    }

    @Test
    public void startShowsTheIntroThenTheVolumeScreen() throws Exception {
        // The intro was the first thing shown, and the game canvas has since taken the display.
        assertTrue(Phone.firstShown instanceof IntroScreen);
        assertSame(Phone.canvas, GameMIDlet.display.getCurrent());
    }

    @Test
    public void volumeScreenAnswersArrowsNumberKeysAndTaps() throws Exception {
        VolumeScreen screen = new VolumeScreen();
        // A fresh VolumeScreen is set directly so that the keys below reach it.
        GameCanvas.setScreen(screen);
        // Each arrow, number key (4 down, 6 up) or side tap moves the volume by 5: LEFT gives 85,
        // 4 gives 80, and 6 followed by RIGHT brings it to 90.
        Phone.key(Phone.LEFT);
        assertEquals(85, VolumeScreen.getVolume(screen));
        Phone.key('4');
        assertEquals(80, VolumeScreen.getVolume(screen));
        Phone.key('6');
        Phone.key(Phone.RIGHT);
        assertEquals(90, VolumeScreen.getVolume(screen));
        // Two taps on the left side lower it twice, from 90 to 80; one tap on the right raises it
        // to 85.
        Phone.tap(33, 130);
        Phone.tap(33, 130);
        assertEquals(80, VolumeScreen.getVolume(screen));
        Phone.tap(146, 130);
        assertEquals(85, VolumeScreen.getVolume(screen));
        // A tap in the middle sets 50 directly instead of stepping.
        Phone.tap(88, 130);
        assertEquals(50, VolumeScreen.getVolume(screen));
    }

    @Test
    public void softKeysTurnSoundOffAndOnAndSelectOpensTheMenu() throws Exception {
        VolumeScreen screen = new VolumeScreen();
        GameCanvas.setScreen(screen);
        // RIGHT_SOFT switches sound off and relabels the key so it can turn sound back on.
        Phone.key(Phone.RIGHT_SOFT);
        assertFalse(GameSettings.soundEnabled);
        assertEquals("Bật", screen.rightButton.label);
        // The volume still moves while sound is off.
        Phone.key(Phone.LEFT);
        assertEquals(90, VolumeScreen.getVolume(screen));
        // The tap falls in the right third of the bottom bar, which presses the same soft key.
        Phone.tap(170, 215);
        assertTrue(GameSettings.soundEnabled);
        assertEquals("Tắt", screen.rightButton.label);
        Phone.key(Phone.LEFT);
        // FIRE keeps the current volume as the default and opens the menu.
        Phone.key(Phone.FIRE);
        assertEquals(85, GameSettings.defaultVolume);
        assertTrue(Phone.screen() instanceof MenuScreen);
    }

    @Test
    public void menuSelectionMovesWithKeysAndTapsAndASecondTapRunsIt() throws Exception {
        GameCanvas.showMainMenu();
        MenuScreen menu = (MenuScreen) Phone.screen();
        // DOWN moves to 1; UP from 1 reaches 0, and UP again wraps round to the last entry, 3.
        Phone.key(Phone.DOWN);
        assertEquals(1, Phone.get(MenuScreen.class, menu, "selectedIndex"));
        Phone.key(Phone.UP);
        Phone.key(Phone.UP);
        assertEquals(3, Phone.get(MenuScreen.class, menu, "selectedIndex"));
        // A tap on an unselected entry only selects it; the second tap runs it, here opening the
        // gift offer, which RIGHT_SOFT then closes.
        Phone.tap(132, 112);
        assertEquals(0, Phone.get(MenuScreen.class, menu, "selectedIndex"));
        assertNull(Phone.dialog());
        Phone.tap(132, 112);
        assertTrue(Phone.dialogText().startsWith("Cơ hội nhận ngay các phần quà"));
        Phone.key(Phone.RIGHT_SOFT);
        assertNull(Phone.dialog());
    }

    @Test
    public void rankingOpensFromTheSoftKeyAndTheLastEntryAndGoesBack() throws Exception {
        GameCanvas.showMainMenu();
        // LEFT_SOFT on the menu opens the ranking, and LEFT_SOFT there goes back.
        Phone.key(Phone.LEFT_SOFT);
        assertTrue(Phone.screen() instanceof RankingScreen);
        Phone.key(Phone.LEFT_SOFT);
        assertTrue(Phone.screen() instanceof MenuScreen);
        // UP and then FIRE run the last entry, which also opens the ranking.
        Phone.key(Phone.UP);
        Phone.key(Phone.FIRE);
        assertTrue(Phone.screen() instanceof RankingScreen);
    }

    @Test
    public void longMessageScrollsByDragAndByAHeldKey() throws Exception {
        StringBuffer text = new StringBuffer();
        // 200 copies of one word are far more than the box can show, so it becomes scrollable.
        for (int i = 0; i < 200; i++) {
            text.append("chữ ");
        }
        GameCanvas.showMessage("", text.toString());
        MessageBox box = Phone.dialog();
        // Waits until the box reports that the text is too long to fit.
        Phone.waitFor("the text to overflow", () -> Boolean.TRUE.equals(Phone.get(MessageBox.class, box, "scrollable")));
        Phone.canvas.pointerPressed(80, 150);
        // A 50-pixel drag upward sets the offset to -100.
        Phone.canvas.pointerDragged(80, 100);
        assertEquals(-100, Phone.get(MessageBox.class, box, "scrollOffset"));
        // The key is held without release, so GameScreen.update hands it to onKeyRepeat after six
        // frames and on every frame after that, and the offset climbs back.
        Phone.canvas.keyPressed(Phone.UP);
        Phone.waitFor("the held key to scroll back", () -> ((Integer) Phone.get(MessageBox.class, box, "scrollOffset")).intValue() >= -90);
        Phone.canvas.keyReleased(Phone.UP);
        Phone.key(Phone.LEFT_SOFT);
        assertNull(Phone.dialog());
    }

    @Test
    public void wrappedLinesFitTheWidthAndReportOverflow() throws Exception {
        // At width 60 the ten words cannot share one line.
        String[] lines = FontHelper.wrapText("một hai ba bốn năm sáu bảy tám chín mười", 60);
        assertTrue(lines.length > 1);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            // Each line must fit in 60 pixels of bigFont, the font init leaves current, unless the
            // line is a single word; joining the lines with spaces must give the text back.
            assertTrue(lines[i], FontHelper.bigFont.getStringWidth(lines[i]) <= 60 || lines[i].indexOf(' ') < 0);
            joined.append(i > 0 ? " " : "").append(lines[i]);
        }
        assertEquals("một hai ba bốn năm sáu bảy tám chín mười", joined.toString());
        // A word with no spaces stays whole even though it is wider than 10.
        assertArrayEquals(new String[] { "khôngngắtđượcdòng" }, FontHelper.wrapText("khôngngắtđượcdòng", 10));
        javax.microedition.lcdui.Graphics g = javax.microedition.lcdui.Image.createImage(176, 220).getGraphics();
        int height = FontHelper.bigFont.getHeight();
        // drawWrapped reports overflow when the area is one line short, but not when it holds
        // exactly all the lines, because its check is strictly greater than.
        assertTrue(FontHelper.drawWrapped(g, "một hai ba bốn năm sáu bảy tám chín mười", 0, 0, 60, height * (lines.length - 1), 1));
        assertFalse(FontHelper.drawWrapped(g, "một hai ba bốn năm sáu bảy tám chín mười", 0, 0, 60, height * lines.length, 1));
    }
}
