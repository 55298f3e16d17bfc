package ru.solberen.upndown2;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import ru.solberen.units.GAMES;

/**
 * Starts the app in Robolectric on a landscape screen (-Dscreen=WxH, 800x480 by default) and plays the
 * input given in -Dinput: "tap:X,Y" on the game view, "click:ID" on a form button, "type:ID=TEXT" into
 * a form field, "frames:N" up to N more frames. After each step it draws the frames the app asks for,
 * as the host does, saves the screen as target/screens/NN.png and prints what the app handed the host:
 * links opened, toasts, the clipboard, the exit status. The app keeps its own server address.
 * Run: mvn -q test -Dtest=Start -Dinput="tap:400,144 frames:3"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static final int ASKED = 300; // the most frames a step draws; the menu's animations ask for ever

    @Test
    public void play() throws Exception {
        String[] screen = System.getProperty("screen", "800x480").split("x");
        RuntimeEnvironment.setQualifiers("w" + screen[0] + "dp-h" + screen[1] + "dp-land-mdpi");
        AppDriver app = new AppDriver(GAMES.PHPPath);
        ClipboardManager clipboard = (ClipboardManager) app.act.getSystemService(Context.CLIPBOARD_SERVICE);
        String clip = String.valueOf(clipboard.getText());
        int toasts = 0, n = 0;
        app.framesAsked(ASKED);
        app.save(String.format("%02d", n++));
        for (String step : System.getProperty("input", "").trim().split("\\s+")) {
            if (step.isEmpty()) continue;
            String arg = step.substring(step.indexOf(':') + 1);
            Integer exit = AppDriver.exitStatus(() -> {
                if (step.startsWith("tap:")) {
                    String[] xy = arg.split(",");
                    app.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                } else if (step.startsWith("click:")) {
                    app.click(arg);
                } else if (step.startsWith("type:")) {
                    app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                }
                app.framesAsked(step.startsWith("frames:") ? Integer.parseInt(arg) : ASKED);
            });
            if (exit == null) {
                app.save(String.format("%02d", n++));
                System.out.println(step + " -> target/screens/" + String.format("%02d", n - 1) + ".png, Mode " + app.act.Mode);
            }
            for (Intent i; (i = Shadows.shadowOf(app.act).getNextStartedActivity()) != null; ) {
                System.out.println("  opened: " + i.getAction() + " " + i.getData());
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (!String.valueOf(clipboard.getText()).equals(clip)) {
                clip = String.valueOf(clipboard.getText());
                System.out.println("  clipboard: " + clip);
            }
            if (exit != null) {
                System.out.println(step + " -> the app ended, exit status " + exit);
                return;
            }
        }
    }
}
