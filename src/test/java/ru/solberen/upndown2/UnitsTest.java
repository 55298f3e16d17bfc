/*
 * Drives the real MainActivity under Robolectric through AppDriver: taps fall on rectangles given
 * by the view's a/b/c/d bounds, each frame is drawn into app.screen, and the checks read activity
 * and view fields, GAMES statics, started intents, the clipboard and shared preferences. The
 * screen is fixed at 800×480 dp, landscape, mdpi, and native graphics mode draws text as real
 * pixels, so the text checks compare rendered bitmaps. The options test also relies on a second
 * AppDriver reading back what the first one saved. The last two tests call the rating and
 * field-check methods directly, with no screen.
 */
package ru.solberen.upndown2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** About, Options and the key page through the real MainActivity; the account rating and field rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnitsTest {

    /** The rows y..y2 of the scroll show exactly text S drawn by the view's MyWrite3D (or, link, MyWriteUL). */
    static void assertLine(AppDriver app, String S, int Size, int Col, int y, int y2, boolean link) {
        // The expected image is built from the current screenshot: the row band is painted over
        // with one flat colour, then the text is drawn with the same routine the view uses, and
        // every pixel is compared.
        MainActivity.GraphicsView v = app.view();
        // The copy must be mutable (the true argument) because a Canvas is drawn onto it. Pixels
        // outside the band stay identical to the shot, so only the band can differ.
        Bitmap shot = app.screen, ref = shot.copy(Bitmap.Config.ARGB_8888, true);
        // A 20-pixel margin inside aSvitok..cSvitok is left out of both the fill and the
        // comparison.
        int x1 = v.aSvitok + 20, x2 = v.cSvitok - 20;
        Paint p = new Paint();
        // The fill colour is taken from the band's top-left pixel, so the background behind the
        // row must be one flat colour for the check to pass.
        p.setColor(shot.getPixel(x1, y));
        new Canvas(ref).drawRect(x1, y, x2, y2, p);
        if (link) GAMES.MyWriteUL(ref, S, Size, Col, v.aSvitok, v.cSvitok, y, (byte) 1);
        else v.MyWrite3D(ref, S, Size, Col, v.aSvitok, v.cSvitok, y, (byte) 1);
        // The band is half-open: row y2 is not checked, so consecutive lines can pass the next
        // line's top as y2.
        for (int y0 = y; y0 < y2; y0++)
            for (int x = x1; x < x2; x++)
                if (shot.getPixel(x, y0) != ref.getPixel(x, y0)) fail("\"" + S + "\" not shown at " + x + "," + y0);
    }

    static void assertOpens(AppDriver app, String url) {
        // Robolectric removes the intent it returns, so each call checks exactly one started
        // activity and must follow exactly one tap that opens something.
        Intent i = shadowOf(app.act).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + url, i);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    static int[] pixels(Bitmap b, int x, int y, int w, int h) {
        // The block is read row-major with stride w into a new array, so two blocks of the same
        // size can be compared with Arrays.equals.
        int[] p = new int[w * h];
        b.getPixels(p, 0, w, x, y, w, h);
        return p;
    }

    // About in Russian (chosen on the Options page): version with " Demo", date and author; the link
    // (L_Link12/L_Link22 shown by N_Link) opens L_Link11/L_Link21; Thank opens LinkYandex.
    @Test
    public void aboutShowsVersionDateAuthorAndOpensItsLinks() throws Exception {
        AppDriver app = new AppDriver().toMenu(true);
        MainActivity.GraphicsView v = app.view();
        // The Options button, then its first item, switches the language; the assertion pins W_L
        // at 1 before About is opened.
        app.tap(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp);
        app.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);
        assertEquals(1, app.act.W_L);
        app.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
        app.tap(v.aBtnAb, v.bBtnAb, v.cBtnAb, v.dBtnAb);
        assertEquals(2, app.act.ModeMenu);
        // N_Link is chosen before the screen is drawn. The loop below forces both values, so the
        // check does not depend on which one was chosen.
        assertTrue(GAMES.N_Link == 1 || GAMES.N_Link == 2);
        app.frame();
        app.save("about");
        assertTrue(GAMES.Demo);
        // The text size is 26 scaled by the view's KK. Each line is checked from its own top down
        // to the next line's top.
        int s = (int) (v.KK * 26);
        assertLine(app, v.Version_G + " Demo", s, Color.RED, v.bAbVer, v.bAbDate, false);
        assertLine(app, "4 Декабря, 2022", s, Color.BLUE, v.bAbDate, v.bAbMe, false);
        assertLine(app, "Дж. Смит", s, Color.RED, v.bAbMe, v.bAbLink1, false);
        // Each pair holds the text that is shown and the address that a tap on it must open.
        String[][] links = {{CARDS.L_Link12, CARDS.L_Link11}, {CARDS.L_Link22, CARDS.L_Link21}};
        for (int n = 1; n <= 2; n++) {
            GAMES.N_Link = (byte) n;
            // After N_Link is changed, a new frame is needed so the screenshot shows the other
            // link.
            app.frame();
            assertLine(app, links[n - 1][0], (int) (v.KK * 12), Color.BLUE, v.bAbLink1, v.bBtnTh, true);
            app.tap(v.aAbLink3, v.bAbLink3, v.cAbLink3, v.dAbLink3);
            assertOpens(app, links[n - 1][1]);
        }
        app.tap(v.aBtnTh, v.bBtnTh, v.cBtnTh, v.dBtnTh);
        assertOpens(app, GAMES.LinkYandex);
        // Following a link leaves the About menu open.
        assertEquals(2, app.act.ModeMenu);
    }

    // Options: one tap on each option of pages 1..5; each is saved and a new start reads it back, with the
    // chosen card set, back and background images loaded.
    @Test
    public void optionsAreSavedAndRestoredAtTheNextStart() throws Exception {
        AppDriver app = new AppDriver().toMenu(true);
        MainActivity.GraphicsView v = app.view();
        app.tap(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp);
        assertEquals(3, app.act.ModeMenu);
        // The starting values are recorded so that every expectation is relative to them, whatever
        // state the test starts from.
        byte lang = app.act.W_L, speed = v.O_Speed, set = v.O_CardSet, back = v.O_CardBack, bg = v.O_BG;
        boolean sound = v.O_SoundW, dbl = v.O_Dark2, show = v.O_ShowEnd;
        app.tap(v.aOpArL, v.bOpArL, v.cOpArL, v.dOpArL); // no page before 1
        assertEquals(1, v.NOpt);
        app.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);
        app.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);
        app.tap(v.aOpItm31, v.bOpItm31, v.cOpItm31, v.dOpItm31);
        // The language cycles through three values, so a starting value of 2 gives 0.
        assertEquals((lang + 1) % 3, app.act.W_L);
        // The speed cycles through 1..15: a starting value of 15 gives 15 % 15 + 1 = 1, and 7
        // gives 8. The card set (1..7) and the back (1..21) below wrap the same way.
        assertEquals(speed % 15 + 1, v.O_Speed);
        assertEquals(!sound, v.O_SoundW);

        // The card window spans from the first card slot to the second, at card height. The back
        // window is one card wide.
        int cw = v.aOpCard2 - v.aOpCard1, ch = v.HCard, bw = v.WCard;
        app.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
        assertEquals(2, v.NOpt);
        // A pixel block is taken before the button is tapped and another after it. The two must
        // differ, which shows the new images were loaded and not only the field changed.
        int[] cards0 = pixels(app.frame(), v.aOpCard1, v.bOpCards, cw, ch);
        app.tap(v.aOpBtn, v.bOpBtn, v.cOpBtn, v.dOpBtn);
        assertEquals(set % 7 + 1, v.O_CardSet);
        int[] cards1 = pixels(app.frame(), v.aOpCard1, v.bOpCards, cw, ch);
        assertFalse("card faces not reloaded", java.util.Arrays.equals(cards0, cards1));

        app.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
        assertEquals(3, v.NOpt);
        int[] back0 = pixels(app.frame(), v.aOpDeck, v.bOpCards, bw, ch);
        app.tap(v.aOpBtn, v.bOpBtn, v.cOpBtn, v.dOpBtn);
        assertEquals(back % 21 + 1, v.O_CardBack);
        int[] back1 = pixels(app.frame(), v.aOpDeck, v.bOpCards, bw, ch);
        assertFalse("card back not reloaded", java.util.Arrays.equals(back0, back1));

        app.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
        assertEquals(4, v.NOpt);
        app.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);
        app.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);
        assertEquals(!dbl, v.O_Dark2);
        assertEquals(!show, v.O_ShowEnd);

        app.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
        assertEquals(5, v.NOpt);
        int bg0 = app.frame().getPixel(v.Wi / 2, 5);
        app.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11); // next set, same colour
        // Adds 7 within 1..21, keeping the position inside a group of seven: bg 3 gives (3 + 6) %
        // 21 + 1 = 10, and bg 17 gives 23 % 21 + 1 = 3.
        int bgSet = (bg + 7 - 1) % 21 + 1;
        assertEquals(bgSet, v.O_BG);
        app.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21); // next colour in that set
        // Steps to the next value inside the same group of seven, wrapping to its first value: 10
        // gives 11, and 14 gives 8.
        int bgNew = bgSet % 7 == 0 ? bgSet - 6 : bgSet + 1;
        assertEquals(bgNew, v.O_BG);
        int bg1 = app.frame().getPixel(v.Wi / 2, 5);
        assertNotEquals("background not reloaded", bg0, bg1);
        app.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR); // no page after 5
        assertEquals(5, v.NOpt);
        app.save("options-page5");

        // A fresh driver starts the activity again, so every value checked here must come from
        // what was saved.
        AppDriver app2 = new AppDriver().toMenu(true);
        MainActivity.GraphicsView v2 = app2.view();
        assertEquals((lang + 1) % 3, app2.act.W_L);
        assertEquals(speed % 15 + 1, v2.O_Speed);
        assertEquals(!sound, v2.O_SoundW);
        assertEquals(set % 7 + 1, v2.O_CardSet);
        assertEquals(back % 21 + 1, v2.O_CardBack);
        assertEquals(!dbl, v2.O_Dark2);
        assertEquals(!show, v2.O_ShowEnd);
        assertEquals(bgNew, v2.O_BG);
        // The restored background must match the last one drawn, pixel for pixel, at the same
        // sample point.
        assertEquals(bg1, app2.screen.getPixel(v2.Wi / 2, 5));
        app2.tap(v2.aBtnOp, v2.bBtnOp, v2.cBtnOp, v2.dBtnOp);
        app2.tap(v2.aOpArR, v2.bOpArR, v2.cOpArR, v2.dOpArR);
        // The widths and height measured on the first view are reused, which assumes the same
        // layout after the restart.
        assertArrayEquals(cards1, pixels(app2.frame(), v2.aOpCard1, v2.bOpCards, cw, ch));
        app2.tap(v2.aOpArR, v2.bOpArR, v2.cOpArR, v2.dOpArR);
        assertArrayEquals(back1, pixels(app2.frame(), v2.aOpDeck, v2.bOpCards, bw, ch));
    }

    // Key page: first OK shows the device code read-only, the key field and the licence line; Copy puts the
    // code on the clipboard; OK with a wrong key checks it (Mode 12): the key is cleared, still demo.
    @Test
    public void keyPageShowsTheCodeAndClearsAWrongKey() throws Exception {
        AppDriver app = new AppDriver().toMenu(true);
        MainActivity.GraphicsView v = app.view();
        int lic = GAMES.LicStat;
        // The test starts from a licence state of at least 2, the state it expects to keep after a
        // wrong key.
        assertTrue(lic >= 2);
        app.tap(v.aKeyL, v.bKeyL, v.cKeyL, v.dKeyL);
        assertEquals(11, app.act.Mode);
        EditText code = (EditText) app.form("EditText01");
        // The code field stays hidden until the first OK.
        assertEquals(View.INVISIBLE, code.getVisibility());
        app.click("button1");
        app.frame();
        app.save("key-page");
        // The expected code is computed from GAMES.imei with IMEIToCode1, not from the screen.
        String dev = GAMES.IMEIToCode1(GAMES.imei);
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals(dev, code.getText().toString());
        assertFalse(code.isEnabled());
        assertEquals(View.VISIBLE, app.form("EditText02").getVisibility());
        assertTrue(app.form("EditText02").isEnabled());
        assertEquals("Demo-version", ((TextView) app.form("TextView03")).getText().toString());

        app.click("button2");
        ClipboardManager cb = (ClipboardManager) app.act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("nothing copied", cb.hasPrimaryClip());
        assertEquals(dev, cb.getPrimaryClip().getItemAt(0).getText().toString());

        app.type("EditText02", "WRONG-KEY");
        app.click("button1");
        // Mode 12 is set at once by the click. One frame later the check has run and the mode is
        // 6.
        assertEquals(12, app.act.Mode);
        app.frame();
        assertEquals(6, app.act.Mode);
        assertEquals("", GAMES.DiDKey);
        assertEquals(lic, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        // The default "?" makes a missing entry fail, so the stored key must really be an empty
        // string.
        assertEquals("", app.act.getSharedPreferences("Champions", Context.MODE_PRIVATE).getString("DiDKey", "?"));
    }

    // A started account game enters as a loss of CrushAc (Kon already counts it); the ended game swaps
    // that loss for its result: below MaxKons games the average of all, at MaxKons a sliding average.
    @Test
    public void accountRatingCountsAStartedGameAsALossUntilItEnds() {
        int crush = 200, res = 50, max = 30;
        // With 5 games and a rating of 10: (10·4 − 200) / 5 = −32. The up step then gives (40 +
        // 50) / 5 = 18, so the crush term is replaced by the result.
        double down = GAMES.AcRatingDown(10, 5, 1, crush, max);
        assertEquals((10 * 4 - crush) / 5.0, down, 1e-9);
        assertEquals((10 * 4 + res) / 5.0, GAMES.AcRatingUp(down, 5, res, crush, max), 1e-9);
        // With 31 games, above the maximum of 30, only 29 earlier games count: (290 − 200) / 30 =
        // 3, then (290 + 50) / 30 ≈ 11.33.
        down = GAMES.AcRatingDown(10, 31, 1, crush, max);
        assertEquals((10 * 29 - crush) / 30.0, down, 1e-9);
        assertEquals((10 * 29 + res) / 30.0, GAMES.AcRatingUp(down, 31, res, crush, max), 1e-9);
    }

    // CheckSA (1 nick, 2 city, 3 password, 4 e-mail, 5 country): 1 bad, 2 Cyrillic (city, country), 3 good.
    @Test
    public void checkSAEnforcesTheFieldLimits() {
        MainActivity a = new AppDriver().act;
        // The literal has 34 characters, so this cuts it to exactly MaxNick. The line fails if
        // MaxNick is above 34.
        String longNick = "Nick_nick_nick_nick_nick_nick_nick".substring(0, GAMES.MaxNick);
        assertEquals(3, a.CheckSA(longNick, 1));
        assertEquals("too long", 1, a.CheckSA(longNick + "k", 1));
        // The 20-character literal is cut to exactly MinPw, the shortest password accepted. One
        // character fewer must be refused.
        String pw = "pass1234567890123456".substring(0, GAMES.MinPw);
        assertEquals(3, a.CheckSA(pw, 3));
        assertEquals("too short", 1, a.CheckSA(pw.substring(1), 3));
        assertEquals("one character", 1, a.CheckSA("A", 2));
        assertEquals("Cyrillic nick", 1, a.CheckSA("Анна", 1));
        assertEquals("Cyrillic password", 1, a.CheckSA("парольпароль", 3));
        assertEquals("Cyrillic mail", 1, a.CheckSA("анна@mail.ru", 4));
        // Cyrillic text is accepted (result 2) only for city and country. For nick, password and
        // e-mail it gives 1.
        assertEquals(2, a.CheckSA("Москва", 2));
        assertEquals(2, a.CheckSA("Россия", 5));
        assertEquals(3, a.CheckSA("anna@mail.ru", 4));
        assertEquals("no @", 1, a.CheckSA("anna.mail.ru", 4));
        assertEquals("@ first", 1, a.CheckSA("@mail.ru", 4));
        assertEquals("@ at the end", 1, a.CheckSA("annamail@", 4));
    }
}
