package ru.solberen.upndown2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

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

    /** Starts the app with GAMES.PHPPath set to phpPath. */
    public AppDriver(String phpPath) {
        ru.solberen.units.GAMES.PHPPath = phpPath;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
    }

    public MainActivity.GraphicsView view() {
        return act.myview;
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

    private boolean shown;

    /** Draws the frames the app asks for, as the host does: one when the game view has just become
     *  the content view, then one after each invalidate(), up to max frames. */
    public void framesAsked(int max) {
        ShadowLooper.idleMainLooper();
        ShadowView v = Shadows.shadowOf(view());
        boolean fresh = !shown;
        int n = 0;
        while (n < max && content() == view() && (fresh || v.wasInvalidated())) {
            v.clearWasInvalidated();
            fresh = false;
            frame();
            n++;
        }
        shown = content() == view();
    }

    /** The view the activity shows: the game view or a form layout. */
    public View content() {
        return ((android.view.ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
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
        View content = content();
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

    /** Runs r with System.exit trapped; returns the exit status, or null if it did not exit. */
    public static Integer exitStatus(Runnable r) {
        Integer[] status = {null};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) {}
            @Override public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
        });
        try {
            r.run();
        } catch (SecurityException e) {
            // the app called System.exit
        } finally {
            System.setSecurityManager(old);
        }
        return status[0];
    }
}
