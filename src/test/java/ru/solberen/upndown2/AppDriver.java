package ru.solberen.upndown2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Runs the real MainActivity the way a player does: frames drawn one by one, taps on the game view. */
public class AppDriver {
    public final ActivityController<MainActivity> controller;
    public final MainActivity act;
    public Bitmap screen;

    /** Starts the app with no game server behind GAMES.PHPPath (nothing listens on port 1). */
    public AppDriver() {
        this("http://localhost:1/");
    }

    /** Starts the app with the stand-in game server behind GAMES.PHPPath. */
    public AppDriver(gameserver.GameServer server) {
        this("http://localhost:" + server.getPort() + "/");
    }

    private AppDriver(String phpPath) {
        ru.solberen.units.GAMES.PHPPath = phpPath;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
    }

    public MainActivity.GraphicsView view() {
        return act.myview2;
    }

    /** Draws the game view once, as the system would after invalidate(). */
    public Bitmap frame() {
        ShadowLooper.idleMainLooper();
        View v = view();
        if (screen == null || screen.getWidth() != v.getWidth() || screen.getHeight() != v.getHeight()) {
            screen = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        }
        v.draw(new Canvas(screen));
        return screen;
    }

    public Bitmap frames(int n) {
        for (int i = 0; i < n; i++) frame();
        return screen;
    }

    /** Passes the start screen ("Please Wait...", then the licence page) and picks Full or Slow. */
    public AppDriver toMenu(boolean slow) {
        frames(2);
        tap(400, slow ? 336 : 144);
        frames(2);
        return this;
    }

    public void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        view().dispatchTouchEvent(e);
        e.recycle();
    }

    /** Taps the centre of a rect given as left, top, right, bottom. */
    public void tap(int a, int b, int c, int d) {
        tap((a + c) / 2f, (b + d) / 2f);
    }

    /** Finds a view of the form layout that is shown, by its id name (e.g. "button1"). */
    public View form(String id) {
        return act.findViewById(act.getResources().getIdentifier(id, "id", act.getPackageName()));
    }

    public void click(String id) {
        form(id).performClick();
    }

    public void type(String id, String text) {
        ((android.widget.EditText) form(id)).setText(text);
    }

    /** Saves what the player sees: the game view's last frame, or the form layout that is shown. */
    public void save(String name) throws IOException {
        ShadowLooper.idleMainLooper();
        Bitmap shot = screen;
        View content = ((android.view.ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        if (content != view()) {
            shot = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            content.draw(new Canvas(shot));
        }
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
