package ru.solberen.upndown2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {
    byte W_L = 0;
    private SoundPool Sounds;

    public class GraphicsView extends View {
        /**
         * Rects here are stored as a = left, b = top, c = right, d = bottom, the order ShowAcc
         * passes to new Rect.
         */
        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;
        int aElite = 225;
        int bElite = 205;
        int cElite = 575;
        int dElite = 235;
        Bitmap BMCaption;
        Bitmap BMElite;
        int[] Ta = new int[]{0, 28, 28, 0, 0};
        int[] Tb = new int[]{0, 115, 230, 0, 0};
        int[] Tc = new int[]{0, 183, 183, 0, 0};
        int[] Td = new int[]{0, 210, 325, 0, 0};
        int Za = 630;
        int Zb = 125;
        int Zc = 760;
        int Zd = 215;
        int[] Ka = new int[]{0, 200, 200, 0, 0};
        /**
         * Both rows are 96 high (2 to 98, 341 to 437), the same as HCard.
         */
        int[] Kb = new int[]{0, 2, 341, 0, 0};
        int[] Kc = new int[]{0, 600, 600, 0, 0};
        int[] Kd = new int[]{0, 98, 437, 0, 0};
        int[] Sa = new int[]{0, 320, 320, 0, 0};
        int[] Sb = new int[]{0, 100, 320, 0, 0};
        int[] Sc = new int[]{0, 480, 480, 0, 0};
        int[] Sd = new int[]{0, 120, 340, 0, 0};
        int KnopL = 160;
        int KnopH = 29;
        /**
         * Centres the button on x = 695: 695 - 160/2 = 615.
         */
        int Knop_i = 695 - KnopL / 2;
        int Knop_j = 265;
        int xBtn7 = Knop_i;
        int yBtn7 = Knop_j;
        int xBtn8 = Knop_i;
        /**
         * The second button sits directly below the first, 29 = KnopH lower, at y = 294.
         */
        int yBtn8 = Knop_j + 29;
        int Xa = 0;
        int Xb = 0;
        int Xc = 0;
        int Xd = 0;
        int Ya = 0;
        int Yb = 0;
        int Yc = 0;
        int Yd = 0;
        int[] ihod = new int[]{0, 403, 323, 0, 0};
        int[] jhod = new int[]{0, 142, 200, 0, 0};
        int[] Ja = new int[]{0, 300, 300};
        int[] Jb = new int[]{0, 250, 285};
        int[] Jc = new int[]{0, 500, 500};
        int[] Jd = new int[]{0, 280, 315};
        /**
         * Gives a 40x40 square: 670,210 to 710,250.
         */
        int Ha = Za + 40;
        int Hb = Zb + 85;
        int Hc = Ha + 40;
        int Hd = Hb + 40;
        /**
         * Entry 1 is shifted 40 further left: 403 + 11 - 40 = 374. Entry 3 is 11, since ihod[3] is
         * 0.
         */
        int[] aClock = new int[]{0, ihod[1] + 11 - 40, ihod[2] + 11, ihod[3] + 11};
        int[] bClock = new int[]{0, jhod[1] + 3, jhod[2] + 24, jhod[3] + 24};
        /**
         * Right and bottom are 48 past left and top, so each clock is a 48x48 square.
         */
        int[] cClock = new int[]{0, aClock[1] + 48, aClock[2] + 48, aClock[3] + 48};
        int[] dClock = new int[]{0, bClock[1] + 48, bClock[2] + 48, bClock[3] + 48};
        /**
         * A 3x3 grid of cells stored row by row, indices 0 to 8. Each cell is 29 wide and high, on
         * a 45-pixel step.
         */
        int[] aBtnZ = new int[]{340, 385, 430, 340, 385, 430, 340, 385, 430};
        int[] bBtnZ = new int[]{188, 188, 188, 233, 233, 233, 278, 278, 278};
        int[] cBtnZ = new int[]{369, 414, 459, 369, 414, 459, 369, 414, 459};
        int[] dBtnZ = new int[]{217, 217, 217, 262, 262, 262, 307, 307, 307};
        int aPopupMenu1 = 20;
        int bPopupMenu1 = 20;
        int cPopupMenu1 = aPopupMenu1 + 50;
        int dPopupMenu1 = bPopupMenu1 + 44;
        /**
         * The inner icon is inset 13 and 10 and is 24x24, inside the 50x44 button.
         */
        int aPopupMenu2 = aPopupMenu1 + 13;
        int bPopupMenu2 = bPopupMenu1 + 10;
        int cPopupMenu2 = aPopupMenu2 + 24;
        int dPopupMenu2 = bPopupMenu2 + 24;
        int aPopupClose1 = 730;
        int bPopupClose1 = 20;
        int cPopupClose1 = aPopupClose1 + 50;
        /**
         * Bottom is 64, the same value as dPopupMenu1.
         */
        int dPopupClose1 = bPopupMenu1 + 44;
        int aPopupClose2 = aPopupClose1 + 13;
        int bPopupClose2 = bPopupClose1 + 10;
        int cPopupClose2 = aPopupClose2 + 24;
        int dPopupClose2 = bPopupMenu2 + 24;
        int aAdv1Pic = 168;
        int bAdv1Pic = 110;
        int cAdv1Pic = 232;
        int dAdv1Pic = 174;
        int aAdv2Pic = 168;
        int bAdv2Pic = 260;
        int cAdv2Pic = 232;
        int dAdv2Pic = 324;
        int aAdv3Pic = 568;
        int bAdv3Pic = 110;
        int cAdv3Pic = 632;
        int dAdv3Pic = 174;
        int aAdv4Pic = 568;
        int bAdv4Pic = 260;
        int cAdv4Pic = 632;
        int dAdv4Pic = 324;
        int aAdv1But = 20;
        int bAdv1But = 190;
        int cAdv1But = 380;
        int dAdv1But = 220;
        int aAdv2But = 20;
        int bAdv2But = 340;
        int cAdv2But = 380;
        int dAdv2But = 370;
        int aAdv3But = 420;
        int bAdv3But = 190;
        int cAdv3But = 780;
        int dAdv3But = 220;
        int aAdv4But = 420;
        int bAdv4But = 340;
        int cAdv4But = 780;
        int dAdv4But = 370;
        /**
         * The left column of 40x40 icons at x = 10 is stacked on a 50-pixel step (y = 10, 60,
         * 110). The right column at x = 750 uses the same steps.
         */
        int aHelp = 10;
        int bHelp = 10;
        int cHelp = aHelp + 40;
        int dHelp = bHelp + 40;
        int aStat = 10;
        int bStat = 60;
        int cStat = aStat + 40;
        int dStat = bStat + 40;
        int aKeyL = 10;
        int bKeyL = 110;
        int cKeyL = aKeyL + 40;
        int dKeyL = bKeyL + 40;
        int aMyAdv = 750;
        int bMyAdv = 10;
        int cMyAdv = aMyAdv + 40;
        int dMyAdv = bMyAdv + 40;
        int aEarth = 750;
        int bEarth = 60;
        int cEarth = aEarth + 40;
        int dEarth = bEarth + 40;
        int aAcc = 750;
        int bAcc = 110;
        int cAcc = aAcc + 40;
        int dAcc = bAcc + 40;
        int aWTSv = 30;
        int bWTSv = 30;
        int cWTSv = 770;
        int dWTSv = 410;
        int aBtnLike = 250;
        int bBtnLike = 320;
        int cBtnLike = 550;
        int dBtnLike = 360;
        int aBtnAc = 0;
        int bBtnAc = 0;
        int cBtnAc = 0;
        int dBtnAc = 0;
        int aBtnPr = 20;
        int bBtnPr = 15;
        int cBtnPr = aBtnPr + 65;
        int dBtnPr = bBtnPr + 35;
        int aBtnNe = 0;
        int bBtnNe = 0;
        int cBtnNe = 0;
        int dBtnNe = 0;
        int aAcDiDs1 = 0;
        int bAcDiDs1 = 0;
        int cAcDiDs1 = 0;
        int dAcDiDs1 = 0;
        int aAcDiDs2 = 0;
        int bAcDiDs2 = 0;
        int cAcDiDs2 = 0;
        int dAcDiDs2 = 0;
        int aReadWTAn = 0;
        int bReadWTAn = 0;
        int cReadWTAn = 0;
        int dReadWTAn = 0;
        int aReadWTAc = 0;
        int bReadWTAc = 0;
        int cReadWTAc = 0;
        int dReadWTAc = 0;
        int aReadWTLo = 0;
        int bReadWTLo = 0;
        int cReadWTLo = 0;
        int dReadWTLo = 0;

        float touchX = 0;
        float touchY = 0;
        boolean PleaseWait = true;

        float KK = 1;
        float KKG = 1;
        float KKV = 1;
        int WCard = 71;
        int HCard = 96;
        String[][] Cham = new String[4][3];
        int[] Scores = new int[4];
        String[][] Players = new String[4][7];
        int[] Sco = new int[4];
        int[] Kon = new int[4];
        int NPlayer = 0;
        int xBtnEr = 0;
        int yBtnEr = 0;
        int xLink = 0;
        int yLink = 0;
        int xBtnAb = 0;
        int yBtnAb = 0;
        int xBtnOp = 0;
        int yBtnOp = 0;
        int xBtnP1 = 0;
        int yBtnP1 = 0;
        int xBtnP2 = 0;
        int yBtnP2 = 0;
        int xBtnP3 = 0;
        int yBtnP3 = 0;
        int xBtnEx = 0;
        int yBtnEx = 0;
        int NSvechi = 1;
        boolean First = true;
        boolean FirstInMenu = true;
        boolean FlagBeginGame = false;
        int NewMesto = 0;
        String[] Names = new String[5];
        byte NOpt = 1;
        int[] Geld = new int[5];
        int[] Des = new int[5];

        String[] d = new String[65];
        byte[] e = new byte[65];
        byte[] q = new byte[65];
        String[][] cards_i = new String[5][10];
        byte[][] cards_j = new byte[5][10];
        byte[][] cards_k = new byte[5][10];
        String[][] cards_S = new String[5][10];
        byte[] Kol_Cards = new byte[5];
        String[] Bito = new String[33];

        String[] Karta_Hod = new String[5];
        byte[] Dost_Hod = new byte[5];
        byte[] Dost_HodQ = new byte[5];
        byte[] Kol_Vz = new byte[5];

        byte GLog = 0;
        byte NadoWait = 0;
        byte NMenuL = 0;
        byte NMenuR = 0;
        byte NMenuT = 0;
        byte[] Zakaz = new byte[5];
        byte[] Takes = new byte[5];

        String[] NoCards = new String[26];
        String[] IsCards = new String[26];

        String[] Say = new String[3];
        String[] CC = new String[3];
        byte KolCPula = 1;

        int[] Test1 = new int[31];
        long[] Test2 = new long[11];
        String[] Test3 = new String[10];
        String Test = "";

        boolean O_SoundW = true;
        byte O_Speed = 10;
        byte O_BG = 16;
        byte O_CardSet = 1;
        byte O_CardBack = 4;
        byte O_MaxDes = 10;
        boolean O_KingZ = true;
        boolean O_Dark2 = false;
        boolean O_ShowEnd = true;

        boolean OWasRun = false;
        boolean OWasLike = false;
        int CrushAc = 200;
        int DeleteKey = 0;
        Bitmap[] BMMenuL = new Bitmap[9];
        Bitmap[] BMMenuR = new Bitmap[9];


        public GraphicsView(Context context) {
            super(context);
        }

        /**
         * SoundIn must be an id returned by SoundPool.load. Plays at full volume on both channels,
         * priority 1, no loop, normal rate. Does nothing while O_SoundW is false.
         */
        public void Zv_Sound(int SoundIn) {
            if (O_SoundW) {
                Sounds.play(SoundIn, 1, 1, 1, 0, 1);
            }
        }

        /**
         * Looks up a string resource by the name IN followed by i, so "help" and 3 give "help3".
         * If that name does not exist, getIdentifier returns 0 and getString throws
         * Resources.NotFoundException.
         */
        public String GetStr(String IN, byte i) {
            return getString(getResources().getIdentifier(IN + i, "string", getPackageName()));
        }

        /**
         * Draws into canvasBitmap in place and returns that same bitmap. The star fills the acc
         * rect (750,110 to 790,150). The lamp chosen by K then covers its top-right quarter
         * (770,110 to 790,130). For any K other than 1 to 3, the star is drawn again in that
         * quarter. Resources are decoded again on every call.
         */
        public Bitmap ShowAcc(Bitmap canvasBitmap, byte K) {
            Canvas canvas = new Canvas(canvasBitmap);
            Paint pPic = new Paint();
            pPic.setAntiAlias(true);
            pPic.setDither(true);
            pPic.setFilterBitmap(true);
            Bitmap BMAcc = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            canvas.drawBitmap(BMAcc, null, new Rect(aAcc, bAcc, cAcc, dAcc), pPic);
            if (K == 1) {
                BMAcc = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
            }
            if (K == 2) {
                BMAcc = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
            }
            if (K == 3) {
                BMAcc = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);
            }
            canvas.drawBitmap(BMAcc, null, new Rect(aAcc + (cAcc - aAcc) / 2, bAcc, cAcc, bAcc + (dAcc - bAcc) / 2), pPic);
            return canvasBitmap;
        }
        public void LoadCaption() {
            Bitmap BM1 = null;
            Bitmap BM2 = null;
            BitmapFactory.Options bitoptions = new BitmapFactory.Options();
            bitoptions.inScaled = false;
            Paint pPic = new Paint();
            pPic.setAntiAlias(true);
            pPic.setDither(true);
            pPic.setFilterBitmap(true);

            // Both buffers match their target rects exactly, 400x70 and 350x30. Later draws of
            // them at those rects are then 1:1.
            BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
            BMElite = Bitmap.createBitmap(cElite - aElite, dElite - bElite, Bitmap.Config.ARGB_8888);

            if (W_L == 0) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            }
            if (W_L == 1) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
            }
            if (W_L == 2) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_deu);
            }


            if (W_L == 0) {
                BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
            }
            if (W_L == 1) {
                BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
            }
            // Value 2 reuses the eng elite image.
            if (W_L == 2) {
                BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
            }


            Canvas canvas = new Canvas(BMCaption);
            canvas.drawBitmap(BM1, null, new Rect(0, 0, cCaption - aCaption, dCaption - bCaption), pPic);

            Canvas canvas2 = new Canvas(BMElite);
            canvas2.drawBitmap(BM2, null, new Rect(0, 0, cElite - aElite, dElite - bElite), pPic);

        }



}

}
