package ru.solberen.upndown2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    /**
     * Starts at 6. LoadBitmaps drops it to 0 on views smaller than 800×440.
     */
    int Mode = 6;

    /**
     * Holds every bitmap the screen draws. Several are pre-scaled once to their target rectangle
     * so drawing later needs no resizing.
     */
    public class GraphicsView extends View {

        Bitmap BMDraw,
                BMBG, BMTitle,
                BMCandlesA, BMCandles0,
                BMCandles1, BMCandles2,
                BMCandles3, BMCandles4,
                BMCandles5, BMCandles6,
                BMSvitok,
                BMMedal1, BMMedal2, BMMedal3,
                BMMyAdv, BMFirma, BMIcon,
                BMAdv1, BMAdv2, BMAdv3, BMAdv4,
                BMKeyL,
                BMMenuL0, BMMenuR0,
                BMTablo, BMRamka,
                BMPopupClose, BMPopupMenu,
                BMClock,
                BMHandU, BMHandR,
                BMStarR, BMStarV, BMStarA, BMStarY,
                BMArrowB, BMArrowY,
                BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_V, BMSayPl_Y,
                BMWTMan, BMWTWoman, BMWTEarth,
                BMOptFlagRus, BMOptFlagEng, BMOptFlagDeu,
                BMOptSpeed, BMOptSound, BMOptBG, BMOptGame, BMOptY, BMOptN,
                BMArrowL, BMArrowR, BMNext,
                BMR00B,
                BMR29L, BMR29R, BMR29T,
                BMN29L, BMN29R, BMN29T,
                BMV29L, BMV29R, BMV29T,
                BMA29L, BMA29R, BMA29T,
                BMStat, BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3,
                BMHelp;

        /**
         * Passed to CARDS.LoadCards as the count of card kinds.
         */
        byte N_G = 14; // количество видов карт

        int aMenuL = 20, // left menu rect
                bMenuL = 238,
                cMenuL = 180,
                dMenuL = 438,
                aMenuR = 620, // right menu rect
                bMenuR = 238,
                cMenuR = 780,
                dMenuR = 438,
                aSvitok = 250, // rect svitka
                bSvitok = 20,
                cSvitok = 550,
                dSvitok = 400,
                aStat, // rect stat
                bStat,
                cStat,
                dStat,
                aKeyL, // rect keys
                bKeyL,
                cKeyL,
                dKeyL,
                aMyAdv,
                bMyAdv,
                cMyAdv,
                dMyAdv;

        int Hi, Wi;
        float KK, KKG, KKV;
        int WCard, HCard;

        byte O_BG;
        byte O_CardSet;
        byte O_CardBack;

        int[] Ta,
                Tb,
                Tc,
                Td;
        Bitmap[] BMMenuL,
                BMMenuR;


        /**
         * Builds BMBG as a full-view copy of the chosen background, stretched to exactly Wi×Hi
         * without keeping the aspect ratio. Wi and Hi must be set first. A new O_BG shows only
         * after this runs again.
         */
        public void LoadBG() {
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            // Values 1–21 form three families of seven (fona, fonb, fonc) with the same seven
            // suffixes in the same order. Any other value, including 0, falls back to the same
            // image as case 2.
            switch (O_BG) {
                case 1: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
                    break;
                }
                case 2: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
                }
                case 3: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
                    break;
                }
                case 4: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
                    break;
                }
                case 5: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
                    break;
                }
                case 6: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
                    break;
                }
                case 7: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
                    break;
                }
                case 8: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
                    break;
                }
                case 9: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
                    break;
                }
                case 10: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
                    break;
                }
                case 11: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
                    break;
                }
                case 12: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
                    break;
                }
                case 13: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
                    break;
                }
                case 14: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
                    break;
                }
                case 15: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
                    break;
                }
                case 16: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
                    break;
                }
                case 17: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
                    break;
                }
                case 18: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
                    break;
                }
                case 19: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
                    break;
                }
                case 20: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
                    break;
                }
                case 21: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
                    break;
                }
                default: {
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
                }
            }
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            Paint paint;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // A null source rect draws the whole decoded image scaled into the destination. Only
            // the scaled copy is kept in BMBG.
            c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), paint);
        }

        /**
         * Decodes and pre-scales menu, scroll, title, key, ad and stat images. The left and right
         * menu arrays must already exist with at least nine slots when GAMES.Slow is false, and at
         * least one slot otherwise.
         */
        public void LoadMenu() {
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            Paint paint;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
            BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
            BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
            BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
            BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
            BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
            BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
            BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);
            // With the initial rect values the scroll bitmap is 550−250 = 300 by 400−20 = 380
            // pixels. The menu bitmaps below are 180−20 = 160 by 438−238 = 200.
            BMSvitok = Bitmap.createBitmap(cSvitok - aSvitok, dSvitok - bSvitok, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMSvitok);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
            c.drawBitmap(BM, null, new Rect(0, 0, cSvitok - aSvitok, dSvitok - bSvitok), paint);
            BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
            BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
            BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
            BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
            BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
            BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
            BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
            BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
            BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
            BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
            BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
            BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);
            BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
            Canvas c1 = new Canvas(BMTitle);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);
            c1.drawBitmap(BM, null, new Rect(0, 0, P(300), P(80)), paint);


            BMKeyL = Bitmap.createBitmap(cKeyL - aKeyL, dKeyL - bKeyL, Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(BMKeyL);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
            c2.drawBitmap(BM, null, new Rect(0, 0, cKeyL - aKeyL, dKeyL - bKeyL), paint);

            BMMyAdv = Bitmap.createBitmap(cMyAdv - aMyAdv, dMyAdv - bMyAdv, Bitmap.Config.ARGB_8888);
            Canvas c3 = new Canvas(BMMyAdv);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
            c3.drawBitmap(BM, null, new Rect(0, 0, cMyAdv - aMyAdv, dMyAdv - bMyAdv), paint);

            BMStat = Bitmap.createBitmap(cMyAdv - aMyAdv, dMyAdv - bMyAdv, Bitmap.Config.ARGB_8888);
            Canvas c4 = new Canvas(BMStat);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            c4.drawBitmap(BM, null, new Rect(0, 0, cStat - aStat, dStat - bStat), paint);

            BMMenuL0 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
            Canvas c5 = new Canvas(BMMenuL0);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l0);
            c5.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), paint);

            BMMenuR0 = Bitmap.createBitmap(cMenuR - aMenuR, dMenuR - bMenuR, Bitmap.Config.ARGB_8888);
            Canvas c6 = new Canvas(BMMenuR0);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r0);
            c6.drawBitmap(BM, null, new Rect(0, 0, cMenuR - aMenuR, dMenuR - bMenuR), paint);

            if (!GAMES.Slow) {
                // Index i loads image number i+1, so slots 0..8 hold menu_l1..menu_l9. BM is
                // reassigned on every pass, so no slot reuses the previous image.
                for (int i = 0; i <= 8; i++) {
                    BMMenuL[i] = Bitmap.createBitmap(P(60), P(60), Bitmap.Config.ARGB_8888);
                    Canvas c_ = new Canvas(BMMenuL[i]);
                    if (i == 0) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l1);
                    if (i == 1) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l2);
                    if (i == 2) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l3);
                    if (i == 3) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l4);
                    if (i == 4) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l5);
                    if (i == 5) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l6);
                    if (i == 6) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l7);
                    if (i == 7) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l8);
                    if (i == 8) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l9);
                    c_.drawBitmap(BM, null, new Rect(0, 0, P(60), P(60)), paint);
                }

                for (int i = 0; i <= 8; i++) {
                    BMMenuR[i] = Bitmap.createBitmap(P(60), P(60), Bitmap.Config.ARGB_8888);
                    Canvas c_ = new Canvas(BMMenuR[i]);
                    if (i == 0) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r1);
                    if (i == 1) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r2);
                    if (i == 2) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r3);
                    if (i == 3) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r4);
                    if (i == 4) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r5);
                    if (i == 5) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r6);
                    if (i == 6) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r7);
                    if (i == 7) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r8);
                    if (i == 8) BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r9);
                    c_.drawBitmap(BM, null, new Rect(0, 0, P(60), P(60)), paint);
                }
            }

            // In slow mode only slot 0 of each array is filled, using image 6 (the image slot 5
            // gets in full mode). Slots 1..8 are left untouched here.
            if (GAMES.Slow) {
                BMMenuL[0] = Bitmap.createBitmap(P(60), P(60), Bitmap.Config.ARGB_8888);
                Canvas c_ = new Canvas(BMMenuL[0]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l6);
                c_.drawBitmap(BM, null, new Rect(0, 0, P(60), P(60)), paint);
                BMMenuR[0] = Bitmap.createBitmap(P(60), P(60), Bitmap.Config.ARGB_8888);
                Canvas c2_ = new Canvas(BMMenuR[0]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r6);
                c2_.drawBitmap(BM, null, new Rect(0, 0, P(60), P(60)), paint);
            }
        }

        /**
         * Entry point for all drawing resources. It reads the measured size, derives scale and
         * card size, then loads caption, background, deck, cards, menu and the remaining images in
         * that order.
         */
        public void LoadBitmaps() {

            Bitmap BM;
            // This must run after the view has been measured. Before that both sizes are 0, and
            // Bitmap.createBitmap throws on a zero width or height.
            Wi = getMeasuredWidth();
            Hi = getMeasuredHeight();
            BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            // KK is the smaller of the two ratios to the 800×440 reference, so scaled layout fits
            // the view in both directions. At 1280×720, KKG = 1.6 and KKV ≈ 1.636, so KK = 1.6.
            KKG = Wi / 800f;
            KKV = Hi / 440f;
            if (KKG > KKV) KK = KKV;
            else KK = KKG;
            // Cards are half of a 146×198 base, scaled by KK and truncated. With KK = 1.6, WCard =
            // (int) 116.8 = 116 and HCard = (int) 158.4 = 158.
            WCard = (int) (146 * KK / 2);
            HCard = (int) (198 * KK / 2);
            // RecountXY runs before any loader here, because LoadBG, LoadMenu and the tablo bitmap
            // all size themselves from Wi, Hi and the rect fields.
            RecountXY();
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            LoadCaption();

            LoadBG();
            // The last argument is true only for card sets numbered 4 and above. Deck and cards
            // share WCard and HCard, so backs and faces get the same size.
            CARDS.LoadDeck(O_CardBack,
                    WCard,
                    HCard,
                    MainActivity.this,
                    MainActivity.this.getPackageName(),
                    false,
                    O_CardSet >= 4);
            CARDS.LoadCards(true,
                    O_CardSet,
                    (byte) 9,
                    N_G,
                    WCard,
                    HCard,
                    MainActivity.this,
                    MainActivity.this.getPackageName());

            // LoadMenu sizes bitmaps from aKeyL..dKeyL and aMyAdv..dMyAdv. These fields start at 0
            // in this class, so they must already hold real values at this point, or createBitmap
            // throws.
            LoadMenu();

            Paint paint;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Only entry 1 of Ta, Tb, Tc and Td is used here. The arrays need at least two
            // elements, and Tc[1] must exceed Ta[1] and Td[1] exceed Tb[1].
            BMTablo = Bitmap.createBitmap(Tc[1] - Ta[1], Td[1] - Tb[1], Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMTablo);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
            c.drawBitmap(BM, null, new Rect(0, 0, Tc[1] - Ta[1], Td[1] - Tb[1]), paint);
            BMRamka = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
            BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
            BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
            BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
            BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
            BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
            BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
            BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
            BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
            BMStarY = BitmapFactory.decodeResource(getResources(), R.drawable.star_y);
            BMArrowB = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_b);
            BMArrowY = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_y);
            BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
            BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
            BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
            BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
            BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
            BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
            BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
            BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
            BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
            BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
            BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
            BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);
            BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
            BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
            BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
            BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
            BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
            BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
            BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
            BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
            BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
            BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
            BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
            BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
            BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
            BMSayPl_B = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
            BMSayPl_G = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
            BMSayPl_R = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
            BMSayPl_Y = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
            BMSayPl_V = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);
            BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
            BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
            BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
            BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);
            // The cursor image is loaded only outside slow mode, at the size P(50) gives.
            if (!GAMES.Slow)
                CARDS.LoadMouse(P(50), MainActivity.this, MainActivity.this.getPackageName());

            // Mode is only lowered to 0 here when either side is below the 800×440 reference. It
            // is never raised again in this method, so otherwise it keeps whatever value it held
            // (6 at start). The non-short-circuit | is harmless because both operands are plain
            // comparisons.
            if (Wi < 800 | Hi < 440)
                Mode = 0;
        }
    }
}
