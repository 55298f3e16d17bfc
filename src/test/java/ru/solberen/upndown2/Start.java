package ru.solberen.upndown2;

import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric on an 800x480 landscape screen and plays the input given in -Dinput:
 * "tap:X,Y" on the game view, "click:ID" on a form button, "type:ID=TEXT" into a form field,
 * "frames:N" more frames. Each screen is saved as target/screens/NN.png.
 * Run: mvn -q test -Dtest=Start -Dinput="tap:400,144 frames:3"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void play() throws Exception {
        AppDriver app = new AppDriver();
        int n = 0;
        app.frames(2);
        app.save(String.format("%02d", n++));
        for (String step : System.getProperty("input", "").trim().split("\\s+")) {
            if (step.isEmpty()) continue;
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("tap:")) {
                String[] xy = arg.split(",");
                app.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else if (step.startsWith("click:")) {
                view(app, arg).performClick();
            } else if (step.startsWith("type:")) {
                ((EditText) view(app, arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("frames:")) {
                app.frames(Integer.parseInt(arg) - 1);
            }
            app.frame();
            app.save(String.format("%02d", n++));
            System.out.println(step + " -> target/screens/" + String.format("%02d", n - 1) + ".png, Mode " + app.act.Mode);
        }
    }

    private static View view(AppDriver app, String id) {
        return app.act.findViewById(app.act.getResources().getIdentifier(id, "id", app.act.getPackageName()));
    }
}
