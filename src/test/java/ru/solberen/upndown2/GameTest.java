/*
 * Drives the real MainActivity through AppDriver on a landscape screen and checks the start page,
 * the menu, a dealt game and several rule helpers of GraphicsView. Each test builds a fresh
 * AppDriver and usually reaches the menu with toMenu. It then taps screen rectangles read from the
 * view's own a/b/c/d coordinate fields, or calls view methods directly with hand-built hands. The
 * helpers startGame, bid, okButton, tapCard and playLegal turn game steps into taps. The game
 * loops read the view's XX and YY pair to decide which tap the game is waiting for. Seat 2 is the
 * player and seat 1 the PC throughout, and the static GAMES fields are shared between tests.
 */
package ru.solberen.upndown2;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.GAMES;

/** The start, the menu and a game through the real MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

    @Test
    public void startPageShowsTheLicenceBannerWithoutServer() throws Exception {
        AppDriver app = new AppDriver();
        // The first frame does not yet show the banner colour at (20,48); the second frame does.
        app.frame();
        app.save("wait");
        assertNotEquals(BANNER, app.screen.getPixel(20, 48));
        app.frame();
        app.save("start-page");
        // With no server given, LicStat stays 2 and the app runs in demo on the start page, Mode
        // -1.
        assertEquals(-1, app.act.Mode);
        assertEquals(2, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertEquals(BANNER, app.screen.getPixel(20, 48));
    }

    @Test
    public void fullVersionOpensTheMenu() throws Exception {
        // The argument of toMenu selects the slow version, which shows up as GAMES.Slow.
        AppDriver app = new AppDriver().toMenu(false);
        app.save("menu");
        // Mode 6 with ModeMenu 1 is the menu state the other tests also check against.
        assertEquals(6, app.act.Mode);
        assertEquals(1, app.act.ModeMenu);
        assertFalse(GAMES.Slow);
        // In the full version the sampled square of the left animation changes within nine frames.
        assertFalse(sideAnimationStill(app));
    }

    @Test
    public void slowVersionPinsTheSideAnimations() throws Exception {
        AppDriver app = new AppDriver().toMenu(true);
        app.save("slow-menu");
        assertEquals(6, app.act.Mode);
        assertTrue(GAMES.Slow);
        assertTrue(sideAnimationStill(app));
        // In the slow version the left animation's NMenuL stays at 0 while the square stays
        // unchanged.
        assertEquals(0, app.view().NMenuL);
    }

    @Test
    public void gameDealsTakesBidsAndRefusesAWrongSuitCard() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = startGame(app);
        // Pula 1 deals one card to each from BuildColoda; the player bids first.
        assertEquals(1, v.Pula);
        assertEquals(1, v.Kol_Cards[1]);
        assertEquals(1, v.Kol_Cards[2]);
        // Both single cards come from one deck, so they must differ.
        assertNotEquals(v.cards_i[1][1], v.cards_i[2][1]);
        // XX 12 with YY 1 is the state where the bid buttons are taken.
        assertEquals(12, v.XX);
        app.save("bid");
        bid(app, 2); // more than the cards dealt: not taken
        // A legal bid moves YY from 1 to 2 and stores the bid in the player's Zakaz slot.
        assertEquals(1, v.YY);
        bid(app, 1);
        assertEquals(2, v.YY);
        assertEquals(1, v.Zakaz[2]);
        // Runs up to 5000 frames until XX reaches 7, answering each wait: bid 0 at XX 12/YY 1, Ok
        // at XX 10, at XX 5/YY 0 without Move and at XX 6/YY 2, and a card at XX 2/YY 1. The test
        // returns at the first refused card, so leaving the loop means no chance came.
        for (int n = 0; n < 5000 && v.XX != 7; n++) {
            app.frame();
            if (v.XX == 12 && v.YY == 1) bid(app, 0);
            else if (v.XX == 10 || (v.XX == 5 && v.YY == 0 && !v.Move) || (v.XX == 6 && v.YY == 2)) okButton(app);
            else if (v.XX == 2 && v.YY == 1) {
                // The PC's bid never exceeds the number of cards of the current pula.
                assertTrue(v.Zakaz[1] <= v.KolCardsPula(v.Pula));
                int wrong = wrongCard(v);
                if (wrong != 0) {
                    // A refused card sets GLog 2 when the player holds the led suit, and 5 when
                    // only the trump rule refuses it.
                    int expected = hasSuit(v, v.Mast_Hod) ? 2 : 5;
                    // The frame before the tap is kept so the message band can be compared after
                    // it.
                    Bitmap before = app.screen.copy(Bitmap.Config.ARGB_8888, false);
                    int cards = v.Kol_Cards[2];
                    tapCard(app, wrong);
                    assertEquals(expected, v.GLog);
                    // The refusal keeps YY at 1 and the hand size unchanged, so the player still
                    // has to play.
                    assertEquals(1, v.YY);
                    assertEquals(cards, v.Kol_Cards[2]);
                    app.frame();
                    app.save("wrong-suit");
                    int y = v.Kb[2] - (int) (72 * v.KK);
                    assertFalse("the L_Err message is drawn", sameRows(before, app.screen, y - 20, y + 5));
                    playLegal(app);
                    // The accepted card clears the message, GLog back to 0.
                    assertEquals(0, v.GLog);
                    return;
                }
                playLegal(app);
            }
        }
        fail("no wrong-suit chance in a whole game");
    }

    @Test
    public void aTrickIsPlayedOnTheFramesTheGameAsksFor() {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = startGame(app);
        bid(app, 0);
        // framesAsked draws only the frames the app requests, up to the given count, so phases
        // advance as they would on a host.
        app.framesAsked(100);
        assertEquals(10, v.XX); // the PC's bid is shown, Ok waits
        okButton(app);
        app.framesAsked(100);
        assertEquals(2, v.XX); // the player leads
        assertEquals(1, v.YY);
        playLegal(app); // the card, or the 6 of clubs and its Max/6-club choice
        app.framesAsked(1000);
        assertEquals(5, v.XX); // both cards down, the trick is taken, Ok waits
        assertEquals(0, v.YY);
        // Exactly one trick is counted in Takes, whichever seat took it.
        assertEquals(1, v.Takes[1] + v.Takes[2]);
    }

    @Test
    public void popupCloseExitsAndMenuReturnsKeepingTheDemoSlot() throws Exception {
        // AcGameOn is static and could be left set by another test, so it is cleared before the
        // game starts.
        GAMES.AcGameOn = false;
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = startGame(app);
        // exitStatus returns the status the app ended with; tapping the popup's close rectangle
        // ends it with 0.
        assertEquals(Integer.valueOf(0), AppDriver.exitStatus(() -> app.tap(v.aPopupClose1, v.bPopupClose1, v.cPopupClose1, v.dPopupClose1)));
        // The activity stays usable after that exit, so the popup's menu rectangle still returns
        // to the menu, and the typed name is kept in Players[1][1].
        app.tap(v.aPopupMenu1, v.bPopupMenu1, v.cPopupMenu1, v.dPopupMenu1);
        assertEquals(6, app.act.Mode);
        assertEquals(1, app.act.ModeMenu);
        assertEquals("Anna", v.Players[1][1]);
        app.frames(2);
        app.save("menu-after-popup");
    }

    @Test
    public void exitButtonEndsTheApp() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = app.view();
        assertEquals(Integer.valueOf(0), AppDriver.exitStatus(() -> app.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit)));
    }

    @Test
    @Config(qualifiers = "w700dp-h400dp-land-mdpi")
    public void smallScreenShowsTheErrorPageWhoseOkExits() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        app.save("small-screen-error");
        // At 700x400 toMenu stops on Mode 0, the error page.
        assertEquals(0, app.act.Mode);
        MainActivity.GraphicsView v = app.view();
        // The error Ok button has only a top-left corner, so its rectangle is built as 190 by 29
        // pixels from xBtnEr, yBtnEr.
        assertEquals(Integer.valueOf(0), AppDriver.exitStatus(() -> app.tap(v.xBtnEr, v.yBtnEr, v.xBtnEr + 190, v.yBtnEr + 29)));
    }

    @Test
    public void twentyCaptionTapsSwitchToDemoAsTestDev() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = app.view();
        // A non-empty key lets the test see that the switch empties it.
        GAMES.DiDKey = "not-a-key";
        for (int i = 0; i < 19; i++) app.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        // The count needs twenty taps in a row: 19, a tap elsewhere, then 19 more still leave
        // LicStat at 2.
        app.tap(400, 205); // any other tap starts the count again
        for (int i = 0; i < 19; i++) app.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        assertEquals(2, GAMES.LicStat);
        assertNotEquals("Test-Dev", app.act.NewName);
        // The twentieth tap in a row sets LicStat 3 and Demo and empties DiDKey. It also stores
        // Test-Dev as WTName in the Champions preferences, and the default "x" below proves that
        // DiDKey was written empty, not left missing.
        app.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertEquals("", GAMES.DiDKey);
        SharedPreferences p = app.act.getSharedPreferences("Champions", Context.MODE_PRIVATE);
        assertEquals("Test-Dev", p.getString("WTName", ""));
        assertEquals("", p.getString("DiDKey", "x"));
    }

    @Test
    public void pauseKeepsTheLastGameFrameAndBackIsSwallowed() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = startGame(app);
        bid(app, 1);
        for (int n = 0; n < 10 && v.XX != 10; n++) app.frame(); // both bids in: waits for Ok
        assertEquals(10, v.XX);
        // A copy of the frame that waits for Ok, taken before pause and resume.
        Bitmap last = app.screen.copy(Bitmap.Config.ARGB_8888, false);
        app.controller.pause();
        app.controller.resume();
        // After resume the next two frames redraw the same picture rather than advancing the game.
        assertTrue(app.frame().sameAs(last));
        assertTrue(app.frame().sameAs(last));
        // onKeyDown consumes Back by returning true, and the activity does not finish.
        assertTrue(app.act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(app.act.isFinishing());
        okButton(app);
        // After Ok, MyStop reads 0 and the next frame has moved on to XX 2 with a new picture.
        assertEquals(0, app.act.MyStop);
        app.frame();
        assertEquals(2, v.XX);
        assertFalse(app.screen.sameAs(last));
    }

    @Test
    public void sixOfClubsLedAsMaxAsksForTheHighestCard() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = startGame(app);
        bid(app, 0);
        // Frames run until the player is to play (XX 2, YY 1), pressing Ok whenever XX 10 waits;
        // at most 50 frames.
        for (int n = 0; n < 50 && !(v.XX == 2 && v.YY == 1); n++) {
            app.frame();
            if (v.XX == 10) okButton(app);
        }
        // The PC has led the 6 of clubs as Max; the player holds the ace of trumps and a nine.
        v.Karta_Hod[1] = "6к";
        v.Mast_Hod = "к";
        // KakPoker set with Number_Hod 2 puts the player in the reply to the Max lead on a
        // two-card hand.
        v.KakPoker = true;
        v.Number_Hod = 2;
        v.cards_i[2][1] = "Тб";
        v.cards_i[2][2] = "9ч";
        v.Kol_Cards[2] = 2;
        // Slot 2 is refused with GLog 10 and YY stays 1; slot 1, the highest card, is then taken
        // and moves YY to 2.
        tapCard(app, 2);
        assertEquals(10, v.GLog); // L_GangSt
        assertEquals(1, v.YY);
        tapCard(app, 1);
        assertEquals(0, v.GLog);
        assertEquals(2, v.YY);
    }

    @Test
    public void pcPlaysForMaximumWhenTheBidsCoverTheCards() throws Exception {
        MainActivity.GraphicsView v = new AppDriver().toMenu(false).view();
        v.Kol_Cards[1] = 5;
        v.Zakaz[1] = 3;
        v.Zakaz[2] = 2;
        // PlayMax is true when the two bids add up to the PC's card count: 3 + 2 = 5 of 5 is true,
        // 3 + 1 = 4 of 5 is false.
        assertTrue(v.PlayMax());
        v.Zakaz[2] = 1;
        assertFalse(v.PlayMax());
        v.Kol_Cards[1] = 8; // 5 and 4 of 8 is one of the listed exceptions
        v.Zakaz[1] = 5;
        v.Zakaz[2] = 4;
        assertFalse(v.PlayMax());
    }

    @Test
    public void trickRulesCountEverySeatAndEverySlot() throws Exception {
        MainActivity.GraphicsView v = new AppDriver().toMenu(false).view();
        // Three seats: the trump played third takes the trick.
        String[] trick = {"##", "9ч", "Тч", "Кб", "##"};
        // The hand arrays are 1-based with "##" and rank 99 as fillers. Slot 3 holds the only card
        // of the trump suit passed in, so it beats the rank 6 of slot 2.
        assertEquals(3, v.Who_Take(trick, new byte[] {99, 1, 6, 5, 99}, "б", (byte) 1, (byte) 3));
        // Sorting trumps last counts the cards of a short hand and of a full one.
        String[] hand = {"##", "Кб", "9ч", "Тп", "##", "##", "##", "##", "##"};
        // KolC counts only real cards: 3 in a hand padded with "##", and all 8 slots of a full
        // hand.
        assertEquals(3, v.Porydok(hand, new byte[] {99, 5, 1, 6, 99, 99, 99, 99, 99}, new byte[9], (byte) 0, (byte) 1, "б").KolC);
        String[] full = {"##", "9ч", "1ч", "Вч", "Дч", "Кч", "Тч", "9п", "1п"};
        assertEquals(8, v.Porydok(full, new byte[] {99, 1, 2, 3, 4, 5, 6, 1, 2}, new byte[9], (byte) 0, (byte) 1, "б").KolC);
    }

    @Test
    public void pcSearchFollowsTheLedSuitHeldInTheLastSlots() throws Exception {
        MainActivity.GraphicsView v = new AppDriver().toMenu(false).view();
        // The second hand holds the led hearts only in slot 7; the spade in slot 8 is no legal reply.
        String[] second = {"##", "##", "##", "##", "##", "##", "##", "9ч", "Тп", "##"};
        byte[] secondRanks = {99, 99, 99, 99, 99, 99, 99, 1, 6, 99};
        String[] first = {"##", "Кп", "##", "##", "##", "##", "##", "##", "##", "##"};
        byte[] firstRanks = {99, 5, 99, 99, 99, 99, 99, 99, 99, 99};
        int[] res = v.OptimHod(second, first, secondRanks, firstRanks, new String[] {"##", "Кч", "##", "##", "##"},
                new byte[] {99, 5, 99, 99, 99}, "б", (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 2, (byte) 1, 1,
                false, 0, 0, new int[12]);
        // res[0] is the chosen slot: 7, the one led-suit card, reached after six empty slots.
        assertEquals(7, res[0]);
        assertEquals(300, res[10]); // slot 8 never searched
    }

    /**
     * The colour the licence banner shows at pixel (20,48).
     */
    private static final int BANNER = 0xFFFF6464;

    /** Slot 1 -> name form (demo) -> OK, name, OK -> the first game frame (Mode 1). */
    private static MainActivity.GraphicsView startGame(AppDriver app) {
        MainActivity.GraphicsView v = app.view();
        app.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
        assertEquals(4, app.act.Mode);
        // button1 and EditText01 are the name form's ids; the form passes Mode 4 to Mode 5.
        app.click("button1");
        app.type("EditText01", "Anna");
        app.click("button1");
        assertEquals(5, app.act.Mode);
        // Mode 5 turns into the game's Mode 1 on the next frame.
        app.frame();
        assertEquals(1, app.act.Mode);
        return v;
    }

    /** Whether the left side animation looks the same over nine menu frames. */
    private static boolean sideAnimationStill(AppDriver app) {
        MainActivity.GraphicsView v = app.view();
        // The sampled square is offset 10 and 20 units from the left animation's corner at aMenuL,
        // bMenuL, and is 60 units wide, all sizes passed through P.
        int x = v.aMenuL + v.P(10), y = v.bMenuL + v.P(20), s = v.P(60);
        Bitmap first = Bitmap.createBitmap(app.frame(), x, y, s, s);
        for (int i = 0; i < 9; i++) {
            // Any change in the square ends the check early with false.
            if (!Bitmap.createBitmap(app.frame(), x, y, s, s).sameAs(first)) return false;
        }
        return true;
    }

    private static void bid(AppDriver app, int n) {
        MainActivity.GraphicsView v = app.view();
        // The bid buttons are indexed by the bid itself, so aBtnZ[n] bids n.
        app.tap(v.aBtnZ[n], v.bBtnZ[n], v.cBtnZ[n], v.dBtnZ[n]);
    }

    private static void okButton(AppDriver app) {
        MainActivity.GraphicsView v = app.view();
        // The Ok button is KnopL by KnopH from its corner at xBtn7, yBtn7.
        app.tap(v.xBtn7, v.yBtn7, v.xBtn7 + v.KnopL, v.yBtn7 + v.KnopH);
    }

    private static void tapCard(AppDriver app, int i) {
        MainActivity.GraphicsView v = app.view();
        int k = v.Kol_Cards[2];
        // DrawCardsHelp gives each card's left edge as the hand is laid out. A card shows only up
        // to the next edge, so card i is tapped midway between left[i] and left[i+1]; the last one
        // is tapped at left[k] plus half a card. With 3 cards, card 2 is tapped at
        // (left[2]+left[3])/2.
        int[] left = v.DrawCardsHelp(v.Ka[2], v.Kc[2], v.Kb[2], v.Kol_Cards[2]);
        app.tap(i < k ? (left[i] + left[i + 1]) / 2 : left[k] + v.WCard / 2, v.Kb[2] + v.HCard / 2);
    }

    /** Taps the player's cards in turn until one is taken (the Max/6-club choice answered). */
    private static void playLegal(AppDriver app) {
        MainActivity.GraphicsView v = app.view();
        // Refused cards leave YY at 1, so the loop goes on; the first accepted card ends it.
        for (int i = 1; i <= v.Kol_Cards[2] && v.YY == 1; i++) tapCard(app, i);
        // YY 5 means the 6 of clubs waits for its choice, which the Ja/Jb/Jc/Jd rectangle of index
        // 1 answers.
        if (v.YY == 5) app.tap(v.Ja[1], v.Jb[1], v.Jc[1], v.Jd[1]);
        assertEquals(2, v.YY);
    }

    /** Whether the player holds the suit; the 6 of clubs counts for none (as Is_Mast). */
    private static boolean hasSuit(MainActivity.GraphicsView v, String suit) {
        for (int i = 1; i <= v.Kol_Cards[2]; i++) {
            String c = v.cards_i[2][i];
            // The suit is the second character of the card string.
            if (!c.equals("6к") && c.substring(1, 2).equals(suit)) return true;
        }
        return false;
    }

    /** A card the rules refuse after the PC led (not the 6 of clubs): off the led suit while
     *  holding it, or neither led suit nor trump while holding trump only. 0 if none. */
    private static int wrongCard(MainActivity.GraphicsView v) {
        // Only a reply by the player (Number_Hod 2) to a led card other than the 6 of clubs is
        // checked.
        if (v.Number_Hod != 2 || v.Karta_Hod[1].equals("6к")) return 0;
        boolean led = hasSuit(v, v.Mast_Hod), trump = hasSuit(v, v.Koz);
        for (int i = 1; i <= v.Kol_Cards[2]; i++) {
            String c = v.cards_i[2][i], s = c.substring(1, 2);
            // The 6 of clubs and cards of the led suit are always allowed.
            if (c.equals("6к") || s.equals(v.Mast_Hod)) continue;
            // Holding the led suit refuses any other card; holding no led suit but a trump refuses
            // every non-trump card.
            if (led || (trump && !s.equals(v.Koz))) return i;
        }
        return 0;
    }

    private static boolean sameRows(Bitmap a, Bitmap b, int y1, int y2) {
        // Rows are clamped at 0 from above, and each row is compared across the full width of a,
        // so b must be at least as wide.
        for (int y = Math.max(0, y1); y < y2; y++)
            for (int x = 0; x < a.getWidth(); x++) if (a.getPixel(x, y) != b.getPixel(x, y)) return false;
        return true;
    }
}
