package ru.solberen.upndown2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class MainActivity extends Activity {
    byte W_L = 0;

    // ---------------------------------------------------------------------------------------------
    // View Game
    // ---------------------------------------------------------------------------------------------
    public class GraphicsView extends View {
        int[] Ka;
        int[] Kb;
        int[] Kc;
        float KK;
        byte GLog;
        byte O_BG;
        // ---------------------- Draw Error Comment
        public Bitmap DrawErMan(Bitmap BMIn) {
            String S = "";
            if (GLog == 2)
                S = getString(getResources().getIdentifier("L_Err1_" + W_L, "string", getPackageName()));
            if (GLog == 5)
                S = getString(getResources().getIdentifier("L_Err2_" + W_L, "string", getPackageName()));
            if (GLog == 10)
                S = getString(getResources().getIdentifier("L_GangSt_" + W_L, "string", getPackageName()));

            // Dark shade for the text shadow
            int MyColor = Color.RED;
            if (O_BG == 1) MyColor = Color.argb(255, 70, 0, 0);
            if (O_BG == 2) MyColor = Color.argb(255, 0, 70, 0);
            // Works out to (140, 70, 35).
            if (O_BG == 3) MyColor = Color.argb(255, 70 * 2, 70, 70 / 2);
            if (O_BG == 4) MyColor = Color.argb(255, 70, 70, 0);
            if (O_BG == 5) MyColor = Color.argb(255, 0, 70, 70);
            if (O_BG == 6) MyColor = Color.argb(255, 0, 0, 70);
            if (O_BG == 7) MyColor = Color.argb(255, 70, 0, 70);
            // Size and offset scale with KK: KK 1.5 gives size 24 and offset 108. Ka, Kb and Kc
            // need at least three entries.
            BMIn = MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[2], Kc[2], Kb[2] - (int) (72 * KK), (byte) 1);

            // Bright shade drawn one pixel offset over the shadow
            if (O_BG == 1) MyColor = Color.argb(255, 220, 0, 0);
            if (O_BG == 2) MyColor = Color.argb(255, 0, 220, 0);
            if (O_BG == 3) MyColor = Color.argb(255, 255, 128, 64);
            if (O_BG == 4) MyColor = Color.argb(255, 220, 220, 0);
            if (O_BG == 5) MyColor = Color.argb(255, 0, 220, 220);
            if (O_BG == 6) MyColor = Color.argb(255, 0, 150, 220);
            if (O_BG == 7) MyColor = Color.argb(255, 220, 0, 220);
            // Must follow the shadow pass, or the dark copy would cover this one.
            return MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[2] + 1, Kc[2] + 1, Kb[2] - (int) (72 * KK) + 1, (byte) 1);
        }


    }
}
