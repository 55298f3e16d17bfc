/*
 * Runs the app's server jobs against a local GameServer, which is started on a free port before
 * each test and stopped after it. The shared GAMES state is reset before each test to a blank
 * account, empty pay links, adverts off and price 0, so any value read back must come from the
 * server. Tests reach the server either through AppDriver(server) or through the app's saved
 * PHPPath setting. They then tap screen rectangles and press form buttons, and compare GAMES and
 * CARDS0 statics and preferences with what the server stored.
 */
package ru.solberen.upndown2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** The jobs that talk to the game server, run against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerTest {
    GameServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, which url reads back through getPort.
        server = GameServer.start(0);
        GAMES.AcUser = new GAMES.TDiDUser();
        GAMES.LinkPay = GAMES.LinkYandex = "";
        GAMES.ShowAdv = false;
        GAMES.Price = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static SharedPreferences prefs(String name) {
        // The application context gives the same preference files the activity writes, without
        // needing an activity.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    String url(String path) {
        return "http://localhost:" + server.getPort() + "/" + path;
    }

    /** Clicks a form button the player can see and use. */
    static void press(AppDriver app, String id) {
        // Checking shown and enabled first makes a click on a hidden or disabled button fail the
        // test rather than pass silently.
        assertTrue(id + " shown", app.form(id).isShown());
        assertTrue(id + " enabled", app.form(id).isEnabled());
        app.click(id);
    }

    static String text(AppDriver app, String id) {
        return ((TextView) app.form(id)).getText().toString();
    }

    /** Whether the band of rows y1..y2 of the last frame holds pure red (the colour of the table texts). */
    static boolean red(AppDriver app, int y1, int y2) {
        // Every pixel of each row is checked, and the first exact Color.RED returns true.
        for (int y = y1; y < y2; y++)
            for (int x = 0; x < app.screen.getWidth(); x++) if (app.screen.getPixel(x, y) == Color.RED) return true;
        return false;
    }

    @Test
    public void startWithServerCountsTheRunAndReadsTheDemoState() {
        prefs("Account").edit().putString("Nick", "Ghost").putString("Pw", "nopass").commit();
        GAMES.LicStat = 2; // unread
        // PHPPath in the Champions preferences is set to the server root, so this first start
        // reaches the server.
        prefs("Champions").edit().putString("PHPPath", url("")).commit();
        new AppDriver().toMenu(false); // the server comes from the app's own setting
        // LicStat, Demo, ShowAdv and Price were all reset before the test, so these values come
        // from the server's demo state.
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertTrue(GAMES.ShowAdv);
        assertEquals(100, GAMES.Price);
        // an account on disk that the server does not know stays logged out
        assertTrue(GAMES.AcIsOnDisk);
        assertEquals(1, GAMES.AcOpen);
        // After this one counted run, Stat1 and Stat2 both read 1.
        GAMES.ServerReadStat();
        assertTrue(GAMES.WTGood);
        assertEquals(1, GAMES.Stat1);
        assertEquals(1, GAMES.Stat2);

        AppDriver app = new AppDriver(server).toMenu(false);
        GAMES.ServerReadStat();
        assertTrue(GAMES.WTGood);
        assertEquals(2, GAMES.Stat1);
        assertEquals(1, GAMES.Stat2); // not a first run any more

        // a device put back to demo as Test-Dev (twenty caption taps) is not counted any more
        MainActivity.GraphicsView v = app.view();
        for (int i = 0; i < 20; i++) app.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        // This third start comes after the Test-Dev switch and is not counted, so Stat1 stays 2.
        new AppDriver(server).toMenu(false);
        GAMES.ServerReadStat();
        assertEquals(2, GAMES.Stat1);
    }

    @Test
    public void startPageBannerOpensThePayLink() {
        AppDriver app = new AppDriver(server);
        // Two frames bring the banner up; a tap at the centre of the top tenth opens the server's
        // pay link while Mode stays -1.
        app.frames(2);
        app.tap(app.view().getWidth() / 2f, app.view().getHeight() / 10f);
        Intent i = shadowOf(app.act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url("pay"), i.getDataString());
        assertEquals(-1, app.act.Mode);
    }

    @Test
    public void earthShowsLocalTopWorldListAndNoConnect() throws Exception {
        AppDriver app = new AppDriver(server).toMenu(false);
        MainActivity.GraphicsView v = app.view();
        // One result is written first so the world list has a row to show.
        GAMES.ServerWriteRes("Anna", "Russia", "Moscow", "W", 120, "", "");
        GAMES.ShowWindows = 2;
        app.tap(v.aEarth, v.bEarth, v.cEarth, v.dEarth);
        assertEquals(7, app.act.Mode);
        app.frames(2);
        app.save("world-list");
        assertTrue(GAMES.WTGood);
        // Row 1 holds the written result, while row 2 has none and reads "#".
        assertEquals("Anna", GAMES.WTNick[1]);
        assertEquals("120", GAMES.WTScore[1]);
        assertEquals("W", GAMES.WTR07[1]);
        assertEquals("#", GAMES.WTNick[2]);
        int third = v.bWTSv + v.P(300); // baseline of the local table's third row
        // While the world table shows, the local table's third row has no red.
        assertFalse(red(app, third - v.P(20), third));

        app.tap(v.aReadWTLo, v.bReadWTLo, v.cReadWTLo, v.dReadWTLo);
        app.frame();
        app.save("world-local");
        assertEquals(1, GAMES.ShowWindows);
        assertEquals(7, app.act.Mode);
        // The Local button sets ShowWindows to 1, and red appears in that row.
        assertTrue(red(app, third - v.P(20), third));

        // A tap at the top-left corner leaves this page for the menu.
        app.tap(5, 5);
        assertEquals(6, app.act.Mode);

        // With the server stopped, a new read leaves WTGood false and the page stays at Mode 7.
        server.stop();
        app.tap(v.aEarth, v.bEarth, v.cEarth, v.dEarth);
        app.frames(2);
        app.tap(v.aReadWTAn, v.bReadWTAn, v.cReadWTAn, v.dReadWTAn);
        app.frame();
        app.save("world-noconnect");
        assertEquals(7, app.act.Mode);
        assertFalse(GAMES.WTGood);
    }

    @Test
    public void statsShowServerCountersAndLikeSendsOnce() throws Exception {
        AppDriver app = new AppDriver(server).toMenu(false);
        MainActivity.GraphicsView v = app.view();
        // Set to -1 so the values after opening prove that the page read them from the server.
        GAMES.Stat1 = GAMES.Stat3 = -1;
        app.tap(v.aStat, v.bStat, v.cStat, v.dStat);
        assertEquals(9, app.act.Mode);
        app.frames(2);
        app.save("stats");
        assertEquals(1, GAMES.Stat1); // this run
        assertEquals(0, GAMES.Stat3);

        // The first Like stores OWasLike "1" in the Champions preferences, raises Stat3 to 1 and
        // brings Stat4 back as Newbie.
        app.tap(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
        app.frame();
        assertTrue(v.OWasLike);
        assertEquals("1", prefs("Champions").getString("OWasLike", ""));
        assertEquals(1, GAMES.Stat3);
        assertEquals("Newbie", GAMES.Stat4);

        // A second Like sends nothing: Stat3 stays 1 and the page stays open.
        app.tap(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
        app.frame();
        assertEquals(9, app.act.Mode);
        assertEquals(1, GAMES.Stat3);

        app.tap(5, 5);
        assertEquals(6, app.act.Mode);
    }

    @Test
    public void accountFormCreatesLogsInSavesAndDeletes() throws Exception {
        AppDriver app = new AppDriver(server).toMenu(false);
        MainActivity.GraphicsView v = app.view();
        app.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        assertEquals(21, app.act.Mode);
        // buttonA2 shows the form with the member count read from the server, 0 before any account
        // exists.
        press(app, "buttonA2");
        assertEquals("Members: 0", text(app, "TextViewA1"));
        app.type("EditTextA1", "Anna");
        app.type("EditTextA2", "secret1");
        app.type("EditTextA3", "anna@mail.ru");
        app.type("EditTextA4", "Moscow");
        app.type("EditTextA5", "Russia");
        // radioA1 is stored as Sex "W".
        app.click("radioA1");
        press(app, "buttoncreate");
        app.save("account-created");
        assertEquals("Account created.", text(app, "TextViewMes"));
        assertEquals("Members: 1", text(app, "TextViewA1"));
        // AcOpen 2 means logged in; after Log Out it reads 1.
        assertEquals(2, GAMES.AcOpen);
        assertEquals("W", GAMES.AcUser.Sex);
        assertEquals("1-643", GAMES.AcUser.Country2);
        assertFalse(app.form("checkBox1").isEnabled()); // Online is not offered in demo

        press(app, "buttonexit"); // Log Out
        assertEquals(1, GAMES.AcOpen);
        assertEquals("Log In", text(app, "buttonexit"));
        // The same nick cannot be created twice, and the refusal keeps the form logged out.
        press(app, "buttoncreate");
        assertEquals("This nick is taken.", text(app, "TextViewMes"));
        assertEquals(1, GAMES.AcOpen);

        // A wrong password is refused the same way, with AcOpen still 1.
        app.type("EditTextA2", "wrong1");
        press(app, "buttonexit");
        assertEquals("Wrong nick or password.", text(app, "TextViewMes"));
        assertEquals(1, GAMES.AcOpen);
        // The right password logs in and refills the email field from the server.
        app.type("EditTextA2", "secret1");
        press(app, "buttonexit"); // Log In
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Log Out", text(app, "buttonexit"));
        assertEquals("anna@mail.ru", text(app, "EditTextA3"));
        // Save writes the nick to the Account preferences, which the next start reads.
        press(app, "buttonsave");
        assertEquals("Anna", prefs("Account").getString("Nick", ""));

        // the next start logs the saved account in
        GAMES.AcUser = new GAMES.TDiDUser();
        app = new AppDriver(server).toMenu(false);
        v = app.view();
        assertEquals(2, GAMES.AcOpen);
        assertTrue(GAMES.AcIsOnDisk);
        assertEquals("Anna", GAMES.AcUser.Nick);
        assertEquals("Moscow", GAMES.AcUser.City);
        app.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        press(app, "buttonA2");
        assertEquals("Log Out", text(app, "buttonexit"));
        // While the account is on disk, Save is disabled. Delete writes the nick empty (the
        // default "x" shows it was written) and enables Save again.
        assertFalse(app.form("buttonsave").isEnabled());
        assertFalse(app.form("checkBox1").isEnabled());
        press(app, "buttondelete");
        assertEquals("", prefs("Account").getString("Nick", "x"));
        assertFalse(GAMES.AcIsOnDisk);
        assertTrue(app.form("buttonsave").isEnabled());
    }

    @Test // slot 3 too, up to the licence check
    public void accountPagesShowRecordTopTenAndBalance() throws Exception {
        AppDriver app = new AppDriver(server).toMenu(false);
        MainActivity.GraphicsView v = app.view();
        GAMES.TDiDUser u = new GAMES.TDiDUser();
        u.Nick = "Boris";
        u.Pw = "pass123";
        // The account and its game record are put on the server directly; AcGame is then cleared
        // so the record page must read them back.
        GAMES.UsersCreateAc(u);
        CARDS0.TDiDGame g = new CARDS0.TDiDGame();
        g.Kon = 4; g.KonL = 4; g.Score = 37; g.Rating = 9.25;
        CARDS0.UsersSaveGameCARDS("Boris", "pass123", GAMES.AcGameID, g);
        CARDS0.AcGame = new CARDS0.TDiDGame();

        app.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        press(app, "buttonA2");
        app.type("EditTextA1", "Boris");
        app.type("EditTextA2", "pass123");
        press(app, "buttonexit");
        assertEquals(2, GAMES.AcOpen);
        // Next leads to the record page, Mode 22.
        press(app, "buttonA3"); // Next
        assertEquals(22, app.act.Mode);
        app.frame();
        app.save("account-record");
        assertTrue(CARDS0.WTGood);
        assertEquals(4, CARDS0.AcGame.Kon);
        assertEquals(37, CARDS0.AcGame.Score);
        assertEquals(9.25, CARDS0.AcGame.Rating, 1e-9);
        // As the only record on the server, it holds place 1.
        assertEquals(1, CARDS0.AcGame.Place);

        // Next again shows the top ten, Mode 23, where slot 2 stays empty.
        app.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        assertEquals(23, app.act.Mode);
        app.frame();
        app.save("account-top10");
        assertEquals("Boris", GAMES.AcTop10[1].Nick);
        assertEquals(9.25, GAMES.AcTop10[1].Rating, 1e-9);
        assertEquals("", GAMES.AcTop10[2].Nick);

        // The third page, Mode 24, shows the balance, R04 0 here.
        app.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        assertEquals(24, app.act.Mode);
        app.frame();
        app.save("account-dids");
        assertEquals(0, GAMES.AcUser.R04);
        // Top up copies the nick with a fixed text to the clipboard and opens the server's donate
        // link.
        app.tap(v.aAcDiDs1, v.bAcDiDs1, v.cAcDiDs1, v.dAcDiDs1); // Top up
        ClipboardManager clip = (ClipboardManager) app.act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Boris#top up DiDs", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Intent i = shadowOf(app.act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url("donate"), i.getDataString());
        app.tap(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2); // Buy licence: not offered with 0 DiDs
        assertNull(shadowOf(app.act).getNextStartedActivity());
        assertFalse(GAMES.LicOnLine);
        assertTrue(GAMES.Demo);
        assertEquals(24, app.act.Mode);

        // Ok on the balance page returns to the menu.
        app.tap(v.aBtnAc, v.bBtnAc, v.cBtnAc, v.dBtnAc); // Ok
        assertEquals(6, app.act.Mode);
        app.frame();
        // Without the licence Online stays off (AcOpen 2), so slot 3 is a local game, not charged
        app.tap(v.aBtnPl3, v.bBtnPl3, v.cBtnPl3, v.dBtnPl3);
        assertEquals(4, app.act.Mode);
        assertFalse(GAMES.AcGameOn);
        // Reading the stored game again proves that slot 3 did not change it: Kon is still 4.
        CARDS0.UsersReadGameCARDS("Boris", "pass123", GAMES.AcGameID);
        assertEquals(4, CARDS0.AcGame.Kon);
    }

    @Test // in demo: no scores and no Send
    public void finishedDemoGameSendsStatsAndReturnsToMenu() throws Exception {
        AppDriver app = new AppDriver(server).toMenu(false);
        MainActivity.GraphicsView v = app.view();
        app.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
        // The two clicks pass the name form without typing a name.
        app.click("button1");
        app.click("button1");
        // Up to 20000 frames until XX 7 with YY 2. Each wait is answered: bid 0, Ok, the 6 of
        // clubs choice, or cards tapped left to right 2 pixels inside each left edge at mid-height
        // between Kb[2] and Kd[2].
        for (int n = 0; n < 20000 && !(v.XX == 7 && v.YY == 2); n++) {
            app.frame();
            if (v.XX == 12 && v.YY == 1) app.tap(v.aBtnZ[0], v.bBtnZ[0], v.cBtnZ[0], v.dBtnZ[0]);
            else if (v.XX == 10 || (v.XX == 6 && v.YY == 2)) app.tap(v.xBtn7, v.yBtn7, v.xBtn7 + v.KnopL, v.yBtn7 + v.KnopH);
            else if (v.XX == 2 && v.YY == 5) app.tap(v.Ja[1], v.Jb[1], v.Jc[1], v.Jd[1]);
            else if (v.XX == 2 && v.YY == 1) {
                int[] l = v.DrawCardsHelp(v.Ka[2], v.Kc[2], v.Kb[2], v.Kol_Cards[2]);
                for (int c = 1; c <= v.Kol_Cards[2] && v.YY == 1; c++) app.tap(l[c] + 2, (v.Kb[2] + v.Kd[2]) / 2f);
            }
        }
        app.save("demo-end");
        assertEquals(7, v.XX); // Pula 16 is over
        // Res is kept before leaving, to compare with the server's counters.
        int res = v.Res;
        // Button 8 has the same size as Ok and leaves the finished game for the menu.
        app.tap(v.xBtn8, v.yBtn8, v.xBtn8 + v.KnopL, v.yBtn8 + v.KnopH);
        assertEquals(6, app.act.Mode);
        assertEquals(1, app.act.ModeMenu); // no scores and no Send in demo
        // Players[1][2] reads "0", since demo keeps no scores.
        assertEquals("0", v.Players[1][2]);
        GAMES.ServerReadStat();
        assertTrue(GAMES.WTGood);
        // The server's counters now read Stat[1] 1 and Stat[2] 0, and Stat[3] minus Stat[4] equals
        // the game's Res.
        assertEquals(1, GAMES.Stat[1]);
        assertEquals(0, GAMES.Stat[2]);
        assertEquals(res, GAMES.Stat[3] - GAMES.Stat[4]);
    }
}
