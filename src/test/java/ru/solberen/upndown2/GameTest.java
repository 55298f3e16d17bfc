package ru.solberen.upndown2;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.GAMES;

/** The start, the menu and a game through the real MainActivity (issue 2's jobs). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

    @Test
    public void startPageShowsTheLicenceBannerWithoutServer() throws Exception {
        AppDriver app = new AppDriver();
        app.frame();
        app.save("j1-wait");
        app.frame();
        app.save("j1-start");
        assertEquals(-1, app.act.Mode);
        assertEquals(2, GAMES.LicStat);
        assertTrue(GAMES.Demo);
    }

    @Test
    public void fullVersionOpensTheMenu() throws Exception {
        AppDriver app = new AppDriver().toMenu(false);
        app.save("j2-menu");
        assertEquals(6, app.act.Mode);
        assertEquals(1, app.act.ModeMenu);
        assertFalse(GAMES.Slow);
    }
}
