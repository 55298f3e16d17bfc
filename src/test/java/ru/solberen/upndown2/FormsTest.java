/*
 * Each test starts the real activity through AppDriver with nothing listening behind
 * GAMES.PHPPath, passes the start screen in Full mode, then taps rectangles read from GraphicsView
 * fields and drives the shown form layout by id name. The assertions read the activity's Mode,
 * ModeMenu, W_L and player fields, resource strings and started intents, and several screens are
 * saved as PNGs. The pinned 800x480 landscape mdpi screen keeps AppDriver's fixed tap points in
 * place, and native graphics mode makes the pixel crops compared in the language test hold real
 * drawing.
 */
package ru.solberen.upndown2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import ru.solberen.units.GAMES;

/** The name form, the language option, the account form without a server, the ads page and help. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsTest {

    /**
     * AppDriver.form returns the result of findViewById, so an id that is not in the shown layout
     * gives null here and the call throws instead of returning text.
     */
    private static String text(AppDriver app, String id) {
        return ((TextView) app.form(id)).getText().toString();
    }

    /** Lets the form layout be measured, then saves what the player sees. */
    private static void shot(AppDriver app, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        app.save(name);
    }

    private static Intent nextLink(AppDriver app) {
        // getNextStartedActivity hands out each started intent once, so repeated calls check
        // successive links; a tap that opened nothing leaves null and fails the first assertion.
        Intent i = shadowOf(app.act).getNextStartedActivity();
        assertNotNull("no link opened", i);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i;
    }

    private static String str(AppDriver app, String name) {
        // Reads the string by name in the activity's current language, so the assertions follow
        // whatever language W_L selects.
        return app.act.getString(app.act.getResources().getIdentifier(name, "string", app.act.getPackageName()));
    }

    @Test
    public void nameFormFiltersTheInputAndStartsTheGameUnderThatName() throws Exception {
        // The prefs are committed before AppDriver builds the activity, so the activity finds them
        // when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).edit()
                .putString("WTName", "Anna").putString("WTCountry", "France")
                .putString("WTCity", "Paris").putString("WTSex", "W").commit();
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = app.view();
        // The saved name does not replace player 1 on the menu; it shows up only in the name form.
        assertEquals(str(app, "novichok"), v.Players[1][1]);

        app.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
        // The player button switches to Mode 4, but the form's fields stay hidden until the first
        // press of button1.
        assertEquals(4, app.act.Mode);
        assertEquals(View.INVISIBLE, app.form("EditText01").getVisibility());
        app.click("button1");
        shot(app, "name-form");
        assertEquals(View.VISIBLE, app.form("EditText01").getVisibility());
        assertEquals("Anna", text(app, "EditText01"));
        assertEquals("France", text(app, "EditText02"));
        assertEquals("Paris", text(app, "EditText03"));
        // With WTSex "W" saved, radio1 is the checked one.
        assertTrue(((RadioButton) app.form("radio1")).isChecked());

        // Cyrillic letters, digits and signs stay; a space and '#' become '_'; a one-letter city the default.
        app.type("EditText01", "Ёжик 7#-");
        app.type("EditText03", "X");
        app.click("button1");
        // Accepting the form leaves Mode 5; the single frame drawn next switches to Mode 1.
        assertEquals(5, app.act.Mode);
        app.frame();
        app.save("name-form-game");
        assertEquals(1, app.act.Mode);
        assertEquals("Ёжик_7_-", v.Players[1][1]);
        // Country and sex from the prefs pass unchanged into the player's row, while the
        // one-letter city is replaced.
        assertEquals("France", v.Players[1][4]);
        assertEquals(app.act.CITY0, v.Players[1][5]);
        assertEquals("W", v.Players[1][6]);
    }

    // Name form rule: a name or country of one letter or none takes the default rather than being filtered.
    @Test
    public void shortNameAndCountryBecomeTheDefaults() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = app.view();
        app.tap(v.aBtnPl2, v.bBtnPl2, v.cBtnPl2, v.dBtnPl2);
        // As in the first test, this press shows the fields and the second press accepts them.
        app.click("button1");
        app.type("EditText01", "Z");
        app.type("EditText02", "");
        app.type("EditText03", "Rome");
        app.click("button1");
        assertEquals(app.act.NAME0, app.act.NewName);
        assertEquals(app.act.COUNTRY0, app.act.NewCountry);
        assertEquals("Rome", app.act.NewCity);
        assertEquals(5, app.act.Mode);
    }

    // Language option: each tap on the language item shows the next language, 0 -> 1 -> 2 -> 0, and saves it.
    @Test
    public void languageItemSwitchesToTheNextLanguage() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = app.view();
        assertEquals(0, app.act.W_L);
        app.tap(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp);
        // The Options button switches the menu page without changing Mode.
        assertEquals(3, app.act.ModeMenu);
        app.frame();
        // The language item's words, right of its flag (the touch marker and side animations lie outside).
        int x = v.cOpItm11 + 1, y = v.bOpItm11, w = v.cOpArR - x, h = v.dOpItm11 - y;
        // first keeps the language-0 picture of the item's words, so the loop can tell when the
        // cycle returns to it.
        Bitmap shown = Bitmap.createBitmap(app.screen, x, y, w, h), first = shown;
        for (int n = 1; n <= 3; n++) {
            app.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);
            // n % 3 traces the cycle: taps 1, 2, 3 give languages 1, 2, 0.
            assertEquals(n % 3, app.act.W_L);
            app.frame();
            app.save("lang" + n % 3);
            Bitmap now = Bitmap.createBitmap(app.screen, x, y, w, h);
            assertFalse(now.sameAs(shown));
            // Only the third tap brings back the language-0 picture.
            assertEquals(n == 3, now.sameAs(first));
            shown = now;
            // The language is saved as its digit under "Lan".
            assertEquals("" + n % 3, app.act.getSharedPreferences("Champions", Context.MODE_PRIVATE).getString("Lan", ""));
        }
    }

    // Account form without the server: OK shows the form, Create reports bad fields, Online is off, OK hides it.
    @Test
    public void accountFormChecksTheFieldsBeforeCreating() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = app.view();
        assertEquals(0, app.act.W_L);
        app.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        assertEquals(21, app.act.Mode);
        assertNotNull(app.form("buttonA2"));
        // The first press of buttonA2 shows the account fields; the member count reads "?" because
        // no server answers.
        app.click("buttonA2");
        assertEquals(View.VISIBLE, app.form("EditTextA1").getVisibility());
        assertEquals("Members: ?", text(app, "TextViewA1"));
        CheckBox online = (CheckBox) app.form("checkBox1");
        assertTrue(GAMES.Demo);
        // While GAMES.Demo is true the Online box is disabled and unchecked.
        assertFalse(online.isEnabled());
        assertFalse(online.isChecked());

        // A one-letter nick is rejected with the L_AcWr5_0 message before anything is sent.
        app.type("EditTextA1", "a");
        app.type("EditTextA2", "secret12");
        app.type("EditTextA3", "anna@mail.example");
        app.type("EditTextA4", "Paris");
        app.type("EditTextA5", "France");
        app.click("buttoncreate");
        assertEquals(View.VISIBLE, app.form("TextViewMes").getVisibility());
        assertEquals(str(app, "L_AcWr5_0"), text(app, "TextViewMes"));

        app.type("EditTextA1", "Anna01");
        // With a longer nick and a Cyrillic password the message changes to L_AcWr4_0.
        app.type("EditTextA2", "пароль12");
        app.click("buttoncreate");
        shot(app, "account-form-checks");
        assertEquals(str(app, "L_AcWr4_0"), text(app, "TextViewMes"));
        // No account was opened, so AcOpen stays at logged out.
        assertEquals(1, GAMES.AcOpen);

        app.click("buttonA2");
        // The second press of buttonA2 returns to the menu and removes the form layout, so
        // buttonA2 is no longer found.
        assertEquals(6, app.act.Mode);
        assertNull(app.form("buttonA2"));
    }

    @Test
    public void adsPageButtonsOpenTheirLinksAndOkReturns() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = app.view();
        app.tap(v.aMyAdv, v.bMyAdv, v.cMyAdv, v.dMyAdv);
        assertEquals(8, app.act.Mode);
        app.frame();
        app.save("ads-page");
        int[][] btn = {{v.aAdv1But, v.bAdv1But, v.cAdv1But, v.dAdv1But}, {v.aAdv2But, v.bAdv2But, v.cAdv2But, v.dAdv2But},
                {v.aAdv3But, v.bAdv3But, v.cAdv3But, v.dAdv3But}, {v.aAdv4But, v.bAdv4But, v.cAdv4But, v.dAdv4But}};
        for (int k = 0; k < 4; k++) {
            app.tap(btn[k][0], btn[k][1], btn[k][2], btn[k][3]);
            // Each of the four buttons opens the address kept in its L_Adv string resource, and
            // the ads page stays shown.
            assertEquals(str(app, "L_Adv" + (k + 1) + "_L"), nextLink(app).getDataString());
            assertEquals(8, app.act.Mode);
        }
        // The exit button returns to Mode 6 on the first menu page.
        app.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
        assertEquals(6, app.act.Mode);
        assertEquals(1, app.act.ModeMenu);
    }

    @Test
    public void helpIconOpensTheHelpPage() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        MainActivity.GraphicsView v = app.view();
        app.tap(v.aHelp, v.bHelp, v.cHelp, v.dHelp);
        String url = nextLink(app).getDataString();
        // The help link ends at the anchor for this game, and the menu stays shown.
        assertTrue(url, url.endsWith("#Label_UpnDown"));
        assertEquals(6, app.act.Mode);
    }
}
