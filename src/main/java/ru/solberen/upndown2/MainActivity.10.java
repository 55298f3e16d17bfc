package ru.solberen.upndown2;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * Activity holding the menu state that GraphicsView paints. ModeMenu selects which of the five
 * screens DrawMenu draws. Any value outside 1..5 leaves only the background, candles and side
 * menus.
 */
public class MainActivity extends Activity  {
    private int S_FiBads;
    private int S_FiGood;

    int ModeMenu =1;

    String NewName="";
    String NewCity="";
    String NewCountry="";
    /**
     * Only "M" and "W" draw a figure on screen 5. Any other value leaves that spot empty.
     */
    String NewSex="M";
    /**
     * This text also acts as a marker. DrawMenu stores it in GAMES.WTPlaceX when a send fails, and
     * compares against it with equals to re-enable the Send button.
     */
    String NOCONNECT0 = "No Connect";
    /**
     * Language index 0..2. It is appended to every string resource name (for example "L_About_1")
     * and indexes L_Me and L_Date. The options page shows 0 as Eng, 1 as Rus and 2 as Deu.
     */
    byte W_L=0;

    /**
     * View that paints the menu screens. Rect fields follow the a/b/c/d pattern of left, top,
     * right, bottom. A lone a/b pair is the top-left corner of a bitmap drawn at its own size.
     */
    public class GraphicsView extends View {

        Bitmap BMArrowL;
        Bitmap BMArrowR;
        Bitmap BMBG;
        Bitmap BMCandles0;
        Bitmap BMCandles1;
        Bitmap BMCandles2;
        Bitmap BMCandles3;
        Bitmap BMCandles4;
        Bitmap BMCandles5;
        Bitmap BMCandles6;
        Bitmap BMCandlesA;
        Bitmap BMCaption;
        Bitmap BMClock;
        Bitmap BMElite;
        Bitmap BMFirma;
        Bitmap BMHelp;
        Bitmap BMIcon;
        Bitmap BMKeyL;
        Bitmap BMMedalBg;
        Bitmap BMMedalBg1;
        Bitmap BMMedalBg2;
        Bitmap BMMedalBg3;
        Bitmap BMMenuL0;
        Bitmap BMMenuR0;
        Bitmap BMMyAdv;
        Bitmap BMNext;
        Bitmap BMOptBG;
        Bitmap BMOptFlagDeu;
        Bitmap BMOptFlagEng;
        Bitmap BMOptFlagRus;
        Bitmap BMOptGame;
        Bitmap BMOptN;
        Bitmap BMOptSound;
        Bitmap BMOptSpeed;
        Bitmap BMOptY;
        Bitmap BMPopupClose;
        Bitmap BMStat;
        Bitmap BMSvitok;
        Bitmap BMTitle;
        Bitmap BMWTEarth;
        Bitmap BMWTMan;
        Bitmap BMWTWoman;

        int Res;
        int Wi;

        String Version_G = "V 5.0S";

        /**
         * The left candle stand fits a 100 x 250 box, and the stand at 650 mirrors it. Flames are
         * placed relative to the box corner, so moving the box moves them too.
         */
        int aSvechiL = 50;
        int bSvechiL = 3;
        int cSvechiL = 150;
        int dSvechiL = 253;

        int aSvechiR = 650;
        int bSvechiR = 3;
        int cSvechiR = 750;
        int dSvechiR = 253;

        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;

        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;

        int aMenuL = 20;
        int bMenuL = 238;
        int aMenuR = 620;
        int bMenuR = 238;

        int aCaption = 200;
        int bCaption = 15;

        int bBtnCh1 = 100;

        int aElite = 225;
        int bElite = 205;
        int cElite = 575;
        int dElite = 235;

        int aBtnPl0 = 200;
        int bBtnPl0 = 250;
        int cBtnPl0 = 600;
        int dBtnPl0 = 279;

        int aBtnPl1 = 200;
        int bBtnPl1 = 295;
        int cBtnPl1 = 600;
        int dBtnPl1 = 324;

        int aBtnPl2 = 200;
        int bBtnPl2 = 325;
        int cBtnPl2 = 600;
        int dBtnPl2 = 354;

        int aBtnPl3 = 200;
        int bBtnPl3 = 355;
        int cBtnPl3 = 600;
        int dBtnPl3 = 384;

        int aBtnExit = 325;
        int bBtnExit = 400;
        int cBtnExit = 475;
        int dBtnExit = 429;

        int aSvitok = 250;
        int bSvitok = 20;
        int cSvitok = 550;

        int aAbCap = 302;
        int bAbCap = 80;
        int cAbCap = 502;
        int dAbCap = 115;
        int bAbVer = 125;
        int bAbDate = 150;
        int bAbMe = 185;
        int bAbLink1 = 215;

        int aAbFirma = 300;
        int bAbFirma = 275;
        int cAbFirma = 364;
        int dAbFirma = 339;

        int aAbIcon = 440;
        int bAbIcon = 275;
        int cAbIcon = 504;
        int dAbIcon = 339;

        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;

        int bOpCap = 85;
        int bOpKat = 115;

        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;
        int aOpItm12 = 335;
        int bOpItm12 = 169;
        int cOpItm12 = 359;
        int dOpItm12 = 193;
        int aOpItm13 = 385;
        int bOpItm13 = 145;
        int aOpItm14 = 385;
        int bOpItm14 = 170;

        int aOpItm21 = 335;

        int aKrest = 389;

    /**
     * One entry per W_L value, in order 0, 1, 2. A further language needs a further entry, or the
     * index throws ArrayIndexOutOfBoundsException.
     */
    String[] L_Me = {"J. Smith","Дж. Смит","J. Smith"};
    String[] L_Date = {"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};

    // Draws the current menu screen (ModeMenu 1..5) with its animated candles onto BMIn
    public Bitmap DrawMenu(Bitmap BMIn) {

        // The canvas writes straight into BMIn, so BMIn must be a mutable bitmap. Canvas rejects
        // an immutable one with IllegalStateException.
        Canvas c = new Canvas(BMIn);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        c.drawBitmap(BMBG, 0, 0, null);
        if (ModeMenu == 1) c.drawBitmap(BMCaption, aCaption, bCaption, null);
        // KK at or above 1.6 switches to the larger stand BMCandlesA with five flames instead of
        // three. Both tests use the same threshold, so exactly one of each pair draws.
        if (KK<1.6) c.drawBitmap(BMCandles0,null,new Rect( aSvechiL, bSvechiL, cSvechiL, dSvechiL ),null);
        if (KK>=1.6) c.drawBitmap(BMCandlesA,null,new Rect( aSvechiL, bSvechiL, cSvechiL, dSvechiL ),null);
        int x=aSvechiL,y=bSvechiL;

        // NSvechi selects the flame frames of the candles, cycling 1..6
        if (KK<1.6) {
            // Flame i (0-based) of the left stand shows frame ((NSvechi - 1 + i) mod 6) + 1, so
            // the frames roll along the row. For example, NSvechi = 5 gives 5, 6, 1. The outer
            // flames sit 14 px lower than the middle one (y+15 against y+1).
            if (NSvechi == 1) c.drawBitmap(BMCandles1, x+16, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles2, x+41, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles3, x+66, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles2, x+16, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles3, x+41, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles4, x+66, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles3, x+16, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles4, x+41, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles5, x+66, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles4, x+16, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles5, x+41, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles6, x+66, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles5, x+16, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles6, x+41, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles1, x+66, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles6, x+16, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles1, x+41, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles2, x+66, y+15, null);
        }

        if (KK>=1.6) {
            // The larger stand puts its flames 6 px right and 18 px down from the box corner. x
            // and y are reset from aSvechiR and bSvechiR before the right stand uses them.
            x+=6; y+=18;
            // Five flames 25 px apart, alternating low and high. For example, NSvechi = 4 gives
            // frames 4, 5, 6, 1, 2.
            if (NSvechi == 1) c.drawBitmap(BMCandles1, x+16, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles2, x+41, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles3, x+66, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles4, x+91, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles5, x+116, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles2, x+16, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles3, x+41, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles4, x+66, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles5, x+91, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles6, x+116, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles3, x+16, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles4, x+41, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles5, x+66, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles6, x+91, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles1, x+116, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles4, x+16, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles5, x+41, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles6, x+66, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles1, x+91, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles2, x+116, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles5, x+16, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles6, x+41, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles1, x+66, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles2, x+91, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles3, x+116, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles6, x+16, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles1, x+41, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles2, x+66, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles3, x+91, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles4, x+116, y+15, null);
        }

        if (KK<1.6) c.drawBitmap(BMCandles0,null,new Rect( aSvechiR, bSvechiR, cSvechiR, dSvechiR ),null);
        if (KK >= 1.6) c.drawBitmap(BMCandlesA,null,new Rect( aSvechiR, bSvechiR, cSvechiR, dSvechiR ),null);
        x = aSvechiR;
        y = bSvechiR;

        if (KK<1.6) {
            // The right stand runs two frames ahead of the left one: NSvechi = 1 gives 3, 4, 5.
            // The two stands therefore never show the same flame pattern at the same time.
            if (NSvechi == 1) c.drawBitmap(BMCandles3, x+16, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles4, x+41, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles5, x+66, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles4, x+16, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles5, x+41, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles6, x+66, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles5, x+16, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles6, x+41, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles1, x+66, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles6, x+16, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles1, x+41, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles2, x+66, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles1, x+16, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles2, x+41, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles3, x+66, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles2, x+16, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles3, x+41, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles4, x+66, y+15, null);
        }

        if (KK>=1.6) {
            x+=6; y+=18;
            if (NSvechi == 1) c.drawBitmap(BMCandles3, x+16, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles4, x+41, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles5, x+66, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles6, x+91, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles1, x+116, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles4, x+16, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles5, x+41, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles6, x+66, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles1, x+91, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles2, x+116, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles5, x+16, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles6, x+41, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles1, x+66, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles2, x+91, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles3, x+116, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles6, x+16, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles1, x+41, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles2, x+66, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles3, x+91, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles4, x+116, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles1, x+16, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles2, x+41, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles3, x+66, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles4, x+91, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles5, x+116, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles2, x+16, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles3, x+41, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles4, x+66, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles5, x+91, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles6, x+116, y+15, null);
        }

        // The counter advances one step per call and cycles through 1..6. A start value of 0 or
        // above 6 draws no flames for one call, then restarts at 1.
        NSvechi++;
        if (NSvechi>=7) NSvechi=1;

        c.drawBitmap(BMHelp,null,new Rect(aHelp,bHelp, cHelp, dHelp ),paint);

        c.drawBitmap(BMMyAdv, aMyAdv, bMyAdv, null);


        if (ModeMenu==1) {
        // Labels come from string resources named by a prefix plus W_L. getIdentifier returns 0
        // for a missing name, and getString(0) then throws Resources.NotFoundException. Every
        // prefix therefore needs entries _0, _1 and _2.
        BMIn = DrawButton(BMIn, aBtnAb, bBtnAb,cBtnAb, dBtnAb, getString(getResources().
                        getIdentifier("L_About_"+W_L, "string", getPackageName())),
                "", "", "red", 0, true);

            BMIn = DrawButton(BMIn, aBtnOp, bBtnOp, cBtnOp, dBtnOp, getString(getResources().
                    getIdentifier("L_Options_" + W_L, "string", getPackageName())),
                "", "", "red", 0, true);

        // A left edge of Wi/2-P(150) centres the title only while the title is P(300) wide.
        c.drawBitmap(BMTitle, Wi/2-P(150), bBtnCh1, null);

        c.drawBitmap(BMElite,null,new Rect( aElite, bElite, cElite, dElite ),paint);

           String SM1 = getString(getResources().
                   getIdentifier("L_PlayerM_"+W_L, "string", getPackageName()));

        String SM2 = getString(getResources().
                getIdentifier("L_KonM_"+W_L, "string", getPackageName()));

        String SM3 = getString(getResources().
                getIdentifier("L_ScoreM_"+W_L, "string", getPackageName()));

        String SM4 = getString(getResources().
                getIdentifier("L_Exit_"+W_L, "string", getPackageName()));

        BMIn = DrawButton(BMIn, aBtnPl0,bBtnPl0, cBtnPl0, dBtnPl0,SM1,SM2,SM3, "aqua", 2, true);
        // Columns are passed as [1], [3], [2] so they line up under the header row SM1, SM2
        // (KonM), SM3 (ScoreM).
        BMIn = DrawButton(BMIn, aBtnPl1,bBtnPl1, cBtnPl1, dBtnPl1,Players[1][1],Players[1][3],Players[1][2], "navy", 2, true);
        BMIn = DrawButton(BMIn, aBtnPl2,bBtnPl2, cBtnPl2, dBtnPl2,Players[2][1],Players[2][3],Players[2][2], "navy", 2, true);
        // These two tests are complementary. With GAMES.AcOpen == 3, the third row shows the open
        // account's Nick, KonL and Score in red instead of Players[3].
        if (GAMES.AcOpen != 3) BMIn = DrawButton(BMIn, aBtnPl3,bBtnPl3, cBtnPl3, dBtnPl3,Players[3][1],Players[3][3],Players[3][2], "navy", 2, true);
        if (GAMES.AcOpen == 3) BMIn = DrawButton(BMIn, aBtnPl3,bBtnPl3, cBtnPl3, dBtnPl3,GAMES.AcUser.Nick,""+CARDS0.AcGame.KonL,""+CARDS0.AcGame.Score, "red", 2, true);

        BMIn = DrawButton(BMIn, aBtnExit,bBtnExit, cBtnExit, dBtnExit,SM4,"","", "red", 0, true);

            c.drawBitmap(BMWTEarth,null,new Rect( aEarth, bEarth, cEarth, dEarth ),paint);


            c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
        BMIn = ShowAcc(BMIn,GAMES.AcOpen);

            c.drawBitmap(BMStat, aStat, bStat, null);


        }

        if (ModeMenu==2) {
            String LinkA = CARDS.L_Link12;
            // Any N_Link other than 2 falls back to L_Link12.
            if (GAMES.N_Link==2) LinkA=CARDS.L_Link22;

            String VG = Version_G;
            if (GAMES.Demo) VG+=" Demo";

            c.drawBitmap(BMSvitok,aSvitok, bSvitok,null);

            c.drawBitmap(BMCaption,null,new Rect( aAbCap, bAbCap, cAbCap, dAbCap ),paint);
            // Text sizes scale with KK and are truncated to int. For example, KK = 1.5 gives 39
            // for the base of 26, and 18 for the link line's base of 12.
            BMIn = GAMES.MyWrite3D(BMIn,VG,(int)(KK*26),Color.RED, aSvitok, cSvitok, bAbVer, (byte) 1);
            BMIn = GAMES.MyWrite3D(BMIn,L_Date[W_L],(int)(KK*26),Color.BLUE, aSvitok, cSvitok, bAbDate, (byte) 1);
            BMIn = GAMES.MyWrite3D(BMIn,L_Me[W_L],(int)(KK*26),Color.RED, aSvitok, cSvitok, bAbMe, (byte) 1);
            BMIn = GAMES.MyWriteUL(BMIn,LinkA,(int)(KK*12),Color.BLUE, aSvitok, cSvitok, bAbLink1, (byte) 1);


            String s = GetStr("L_Thank_", W_L);
            BMIn = DrawButton(BMIn, aBtnTh,bBtnTh, cBtnTh, dBtnTh,s,"","", "red", 0, true);

            c.drawBitmap(BMFirma,null,new Rect( aAbFirma, bAbFirma, cAbFirma, dAbFirma ),paint);
            c.drawBitmap(BMIcon,null,new Rect( aAbIcon, bAbIcon, cAbIcon, dAbIcon ),paint);


        ActivityManager activityManager = (ActivityManager) getSystemService(MainActivity.ACTIVITY_SERVICE);

        // getMemoryClass reports the per-app heap limit in megabytes. It is printed just under the
        // icon.
        int memoryClass = activityManager.getMemoryClass();

        BMIn = MyWrite(BMIn,""+memoryClass+" Mb",P(12),Color.RED, aSvitok, cSvitok, dAbIcon + P(10), (byte) 1);

        String S = "Ok";
        BMIn = DrawButton(BMIn, aBtnExit,bBtnExit, cBtnExit, dBtnExit,S,"","", "red", 0, true);

        }

        if (ModeMenu==3) {

            c.drawBitmap(BMSvitok,aSvitok, bSvitok,null);

            // NOpt is the options page, 1..5. Page 1 draws only the right arrow and page 5 only
            // the left one, which keeps paging inside that range.
            BMIn = MyWrite(BMIn,""+NOpt+"/5", (int)(16*KK),Color.RED, aSvitok, cSvitok, bOpNiz, (byte) 1);

            String S = "Ok";
            BMIn = DrawButton(BMIn, aBtnExit,bBtnExit, cBtnExit, dBtnExit,S,"","", "red", 0, true);
            BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Options_"+W_L, "string", getPackageName())),(int)(24*KK),Color.RED, aSvitok, cSvitok, bOpCap, (byte) 1);

            if (NOpt==1) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_General_"+W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                // Only W_L values 0, 1 and 2 have a flag and a language label. Any other value
                // leaves both spots empty.
                if (W_L==0) c.drawBitmap(BMOptFlagEng,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                if (W_L==1) c.drawBitmap(BMOptFlagRus,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                if (W_L==2) c.drawBitmap(BMOptFlagDeu,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12 ),paint);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Lang_"+W_L, "string", getPackageName())),(int)(KK*18),Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                if (W_L==0) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Eng_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (W_L==1) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Rus_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (W_L==2) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Deu_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                c.drawBitmap(BMOptSpeed,null,new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22 ),paint);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Speed0_"+W_L, "string", getPackageName())), (int)(KK*18),Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                BMIn = MyWrite(BMIn,""+O_Speed,  (int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                c.drawBitmap(BMOptSound,null,new Rect( aOpItm31, bOpItm31, cOpItm31, dOpItm31 ),paint);

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Sound_"+W_L, "string", getPackageName())),(int)(KK*18),Color.RED, aOpItm33, 0, bOpItm33, (byte) 2);
                if (O_SoundW) {
                    BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Enabled_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                    c.drawBitmap(BMOptY,null,new Rect( aOpItm32, bOpItm32, cOpItm32, dOpItm32 ),paint);
                }
                if (!O_SoundW) {
                    BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Disabled_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                    c.drawBitmap(BMOptN,null,new Rect( aOpItm32, bOpItm32, cOpItm32, dOpItm32 ),paint);
                }

                c.drawBitmap(BMArrowR,null,new Rect( aOpArR, bOpArR, cOpArR, dOpArR ),paint);
            }

            if (NOpt==2) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Cards_" + W_L, "string", getPackageName())), (int) (20 * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                // Four card codes are passed to CARDS.Card_W as they stand. They are spaced by
                // aOpCard1..4 along the single row bOpCards.
                BMIn = CARDS.Card_W(BMIn,"Вч",aOpCard1,bOpCards);
                BMIn = CARDS.Card_W(BMIn,"Дб",aOpCard2,bOpCards);
                BMIn = CARDS.Card_W(BMIn,"Кк",aOpCard3,bOpCards);
                BMIn = CARDS.Card_W(BMIn,"Тп",aOpCard4,bOpCards);

                BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "","","", "red", 0, true);

                c.drawBitmap(BMNext,null,new Rect( aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN ),paint);

                c.drawBitmap(BMArrowL,null,new Rect( aOpArL, bOpArL, cOpArL, dOpArL ),paint);
                c.drawBitmap(BMArrowR,null,new Rect( aOpArR, bOpArR, cOpArR, dOpArR ),paint);
            }

            if (NOpt==3) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Decks_" + W_L, "string", getPackageName())), (int) (20 * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                BMIn = CARDS.Card_B(BMIn, aOpDeck, bOpCards);

                BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "","","", "red", 0, true);

                c.drawBitmap(BMNext,null,new Rect( aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN ),paint);

                c.drawBitmap(BMArrowL,null,new Rect( aOpArL, bOpArL, cOpArL, dOpArL ),paint);
                c.drawBitmap(BMArrowR,null,new Rect( aOpArR, bOpArR, cOpArR, dOpArR ),paint);
            }

            if (NOpt==4) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_GameX_"+W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                c.drawBitmap(BMOptGame,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12 ),paint);

                c.drawBitmap(BMOptGame,null,new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22 ),paint);

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_DblScore_"+W_L, "string", getPackageName())),(int)(KK*18),Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                if (!O_Dark2) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_No_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (O_Dark2) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Yes_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_ShowC_"+W_L, "string", getPackageName())),(int)(KK*18),Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                if (O_ShowEnd) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Yes_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (!O_ShowEnd) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_No_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                c.drawBitmap(BMArrowL,null,new Rect( aOpArL, bOpArL, cOpArL, dOpArL ),paint);
                c.drawBitmap(BMArrowR,null,new Rect( aOpArR, bOpArR, cOpArR, dOpArR ),paint);
            }

            if (NOpt==5) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_BG2_"+W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                c.drawBitmap(BMOptBG,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12 ),paint);

                c.drawBitmap(BMOptBG,null,new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22 ),paint);

                BMIn = MyWrite(BMIn, GetStr("L_BG2_", W_L),(int)(KK*18),Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                // O_BG runs 1..21. Three groups of seven pick the background set (1-7 A, 8-14 B,
                // 15-21 C), and (O_BG - 1) mod 7 picks the colour. For example, O_BG = 10 shows
                // L_BGB_ and L_BGOrang_. Values outside 1..21 show neither label.
                if (O_BG>=1 & O_BG<=7) BMIn = MyWrite(BMIn,GetStr("L_BGA_", W_L),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (O_BG>=8 & O_BG<=14) BMIn = MyWrite(BMIn,GetStr("L_BGB_", W_L),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (O_BG>=15 & O_BG<=21) BMIn = MyWrite(BMIn,GetStr("L_BGC_", W_L),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                BMIn = MyWrite(BMIn,GetStr("L_BGColor_", W_L),(int)(KK*18),Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                if (O_BG==1 | O_BG==8 | O_BG==15) BMIn = MyWrite(BMIn,GetStr("L_BGRed_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==2 | O_BG==9 | O_BG==16) BMIn = MyWrite(BMIn,GetStr("L_BGGreen_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==3 | O_BG==10 | O_BG==17) BMIn = MyWrite(BMIn,GetStr("L_BGOrang_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==4 | O_BG==11 | O_BG==18) BMIn = MyWrite(BMIn,GetStr("L_BGYellow_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==5 | O_BG==12 | O_BG==19) BMIn = MyWrite(BMIn,GetStr("L_BGBlue1_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==6 | O_BG==13 | O_BG==20) BMIn = MyWrite(BMIn,GetStr("L_BGBlue2_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==7 | O_BG==14 | O_BG==21) BMIn = MyWrite(BMIn,GetStr("L_BGFiolet_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                c.drawBitmap(BMArrowL,null,new Rect( aOpArL, bOpArL, cOpArL, dOpArL ),paint);
            }
        }

        if (ModeMenu==4) {
            c.drawBitmap(BMSvitok,aSvitok, bSvitok,null);

            c.drawBitmap(BMMedalBg,null,new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg ),paint);
            // Places 1-3 get a medal overlay on BMMedalBg. Place 0 means no place and adds the
            // close cross. Places above 3 get the "good" text but no overlay.
            if (NewMesto == 1) c.drawBitmap(BMMedalBg1,null,new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg ),paint);
            if (NewMesto == 2) c.drawBitmap(BMMedalBg2,null,new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg ),paint);
            if (NewMesto == 3) c.drawBitmap(BMMedalBg3,null,new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg ),paint);

            if (NewMesto == 1) {

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Congr_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*80), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_YouBest_"+W_L, "string", getPackageName())),(int)(KK*16),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*105), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*140), (byte) 1);
                BMIn = MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*167), (byte) 1);
            }

            if (NewMesto >= 2) {

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Congr_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*80), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_YouGood_"+W_L, "string", getPackageName())),(int)(KK*16),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*105), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*140), (byte) 1);
                BMIn = MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*167), (byte) 1);
            }

            if (NewMesto == 0) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Sorry_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*80), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_YouBad_"+W_L, "string", getPackageName())),(int)(KK*16),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*105), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*140), (byte) 1);
                BMIn = MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*167), (byte) 1);

                c.drawBitmap(BMPopupClose,null,new Rect( aKrest, bKrest, cKrest, dKrest ),paint);
            }

            String S = "Ok";
            BMIn = DrawButton(BMIn, aBtnExit,bBtnExit, cBtnExit, dBtnExit,S,"","", "red", 0, true);
        }

        if (ModeMenu==5) {
            c.drawBitmap(BMSvitok,aSvitok, bSvitok,null);

            if (GAMES.WTAccount) {
                // This bitmap is decoded on each call while WTAccount is set and recycled right
                // after its single draw, so it does not outlive the frame. It lands as a P(50)
                // square, P(40) in from the right and top edges of the scroll.
                Bitmap BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.starac128);
                c.drawBitmap(BM, null, new Rect(cSvitok - P(40) - P(50), bSvitok + P(40), cSvitok - P(40), bSvitok + P(40) + P(50)), paint);
                BM.recycle();
            }

            BMIn = MyWrite(BMIn, NewName, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(50), (byte) 1);

            BMIn = MyWrite(BMIn, NewCountry, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(80), (byte) 1);

            BMIn = MyWrite(BMIn, NewCity, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(110), (byte) 1);

            if (NewSex.equals("M")) c.drawBitmap(BMWTMan,null,new Rect( Wi/2-P(15), bSvitok+P(132), Wi/2+P(15), bSvitok+P(132)+P(30)),paint);
            if (NewSex.equals("W")) c.drawBitmap(BMWTWoman,null,new Rect( Wi/2-P(15), bSvitok+P(132), Wi/2+P(15), bSvitok+P(132)+P(30)),paint);

            BMIn = MyWrite(BMIn, "$: "+Res, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(170), (byte) 1);

            // State 1 shows the clock for one frame, state 2 then sends the result to the server
            if (GAMES.WTState==2) {
                // State 2 is tested before state 1 on purpose. State 1 only draws the clock and
                // sets 2, so the server call happens on the next call, with the clock already
                // shown. Swapping the blocks would send in the same call, and the clock would
                // never appear.
                if (!GAMES.WTAccount) GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
                if (GAMES.WTAccount) GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
                // A failed call replaces whatever came back with NOCONNECT0, which re-enables Send
                // below.
                if (!GAMES.WTGood) GAMES.WTPlaceX=NOCONNECT0;
                GAMES.WTState=0;
            }

            if (GAMES.WTState==1) {
                c.drawBitmap(BMClock,null,new Rect( Wi/2-P(15), bSvitok+P(200), Wi/2+P(15), bSvitok+P(200)+P(30)),paint);
                GAMES.WTState=2;
            }

            String S;
            // "-1" means no result yet. While WTState is 2 the place is hidden, so the clock is
            // the only thing in that spot.
            if (!GAMES.WTPlaceX.equals("-1") & GAMES.WTState!=2) {
                S = getString(getResources().getIdentifier("L_Place_" + W_L, "string", getPackageName()));
                BMIn = MyWrite(BMIn, S, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(200), (byte) 1);

                BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(230), (byte) 1);

                int Place = 0;
                // Place stays 0 unless WTGood is set, which keeps the bonus branch closed. When
                // WTGood is set, WTPlaceX must hold a plain integer, or parseInt throws
                // NumberFormatException.
                if (GAMES.WTGood) Place = Integer.parseInt(GAMES.WTPlaceX);
                // The bonus needs a place of 1..10, a non-demo build and a WT account. Place 1
                // gets Bonus1, and places 2..10 get Bonus2.
                if (Place<=10 &!GAMES.Demo &GAMES.WTAccount &Place>=1) {
                    int GameOverDiDs = 0;
                    if (Place==1) GameOverDiDs = CARDS0.Bonus1;
                    if (Place<=10 & Place>=2) GameOverDiDs = CARDS0.Bonus2;
                    GAMES.UsersSaveDiDs(GameOverDiDs);
                    // Good is read after the save call and before UsersReadDiDs, so the toast
                    // follows WTGood at that point. R04 is set only if WTGood still holds after
                    // the read, and ResultPOST must then parse as an integer.
                    boolean Good = GAMES.WTGood;
                    Toast toast;
                    toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);
                    if (Good) {
                        toast.show();
                        GAMES.UsersReadDiDs();
                        if (GAMES.WTGood) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                    }

                    if (Place<=10&Place>=1) Zv_Sound(S_FiGood);// Победители
                    if (Place>=11) Zv_Sound(S_FiBads);//  Не победили
                }
                // Clearing WTGood makes later frames keep Place at 0. The bonus, toast and sound
                // therefore happen once per send, even though this block runs on every frame that
                // shows the place.
                GAMES.WTGood=false;
            }

            S = getString(getResources().getIdentifier("L_Send_" + W_L, "string", getPackageName()));
            // Send is enabled only before any result or after a failed send, and never while a
            // send is pending.
            BMIn = DrawButton(BMIn, aBtnSend, bBtnSend, cBtnSend, dBtnSend, S, "", "", "red", 0, (GAMES.WTPlaceX.equals(NOCONNECT0) | GAMES.WTPlaceX.equals("-1")) &GAMES.WTState!=2);

            S = getString(getResources().getIdentifier("L_Passport_" + W_L, "string", getPackageName()));
            // The Passport button is enabled only when there is no WT account.
            BMIn = DrawButton(BMIn, aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, S, "", "", "red", 0, !GAMES.WTAccount);

            S = getString(getResources().getIdentifier("L_WTClose_" + W_L, "string", getPackageName()));
            BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, S, "", "", "red", 0, true);
        }

        // Slow pins both side animations to frame 0. The counters may still advance below, but
        // they are reset here before every draw.
        if (GAMES.Slow) { NMenuL=0;  NMenuR=0; }

        c.drawBitmap(BMMenuL0,aMenuL,bMenuL,null);
        c.drawBitmap(BMMenuR0,aMenuR,bMenuR,null);

        // BMMenuL and BMMenuR need at least 9 frames (indices 0..8) to match the wrap at 9.
        c.drawBitmap(BMMenuL[NMenuL],aMenuL+P(10),bMenuL+P(20),null);
        c.drawBitmap(BMMenuR[NMenuR],aMenuR+P(90),bMenuR+P(20),null);

        // The side menu animation advances one frame every third call
        if (NMenuT==0) {
            NMenuL++; NMenuR++;
            if (NMenuL>=9) NMenuL=0;
            if (NMenuR>=9) NMenuR=0;
        }

        // With the wrap at 3 and 9 frames, one full side-menu loop takes 27 calls.
        NMenuT++;
        if (NMenuT>=3) NMenuT=0;

        // NMouse 0 means no pointer animation. Otherwise it plays frames 1..30 once and stops when
        // it wraps to 0, so BMMouse needs 31 entries. Under Slow it neither draws nor advances.
        if (!GAMES.Slow&CARDS.NMouse!=0) {

            c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);

            CARDS.NMouse++;
            if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
        }

        return BMIn;
    }

}}
