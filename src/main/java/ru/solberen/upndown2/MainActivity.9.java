package ru.solberen.upndown2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {


    /**
     * Language index appended to string resource names, so "L_WTAll_" with 0 looks up "L_WTAll_0".
     */
    byte W_L = 0;

    String NOCONNECT0="No Connect";

    /**
     * Each drawing method paints onto the bitmap it is given and returns a bitmap, and callers
     * should keep the returned one.
     */
    public class GraphicsView extends View {
        private Paint paint;
        Bitmap BMBG;
        Bitmap BMR00B;
        Bitmap BMPopupMenu;
        Bitmap BMPopupClose;
        Bitmap BMSvitok;  // текстура

        Bitmap BMWTMan;
        Bitmap BMWTWoman;
        Bitmap BMWTEarth;

        int Wi;
        int Hi;


        Bitmap BMStat;
        Bitmap BMClock;
        Bitmap BMSayPl_B;
        Bitmap BMSayPl_G;
        Bitmap BMSayPl_R;
        Bitmap BMSayPl_V;
        Bitmap BMSayPl_Y;

        // –––– рисует облачко с репликой игрока Wh
        public Bitmap SayPlayers(Bitmap BMIn, String WSay, String WColor, int Wh) {
            // An empty line draws nothing at all, not even the bubble, and the input bitmap comes
            // back unchanged.
            if (!WSay.equals("")){
                Canvas c = new Canvas(BMIn);
                Paint paint=new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                // Colour codes "b", "g", "r", "y" and "o" pick a bubble, with "o" using the V
                // bitmap. Any other code draws no bubble, but the text is still drawn. Sa to Sd
                // must hold a box at index Wh.
                if (WColor.equals("b")){
                    c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                }
                if (WColor.equals("g")){
                    c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                }
                if (WColor.equals("r")){
                    c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                }
                if (WColor.equals("y")){
                    c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                }
                if (WColor.equals("o")){
                    c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                }

                paint.setAntiAlias(true);
                paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                paint.setTextSize(12*KK);
                paint.setColor(Color.WHITE);
                Rect bounds = new Rect(0,0,0,0);
                paint.getTextBounds(WSay, 0, WSay.length(), bounds);
                // Text shrinks from 12 to 10 to 8 times KK until it is no wider than 150*KK. At 8
                // it is drawn even if still wider, so a long line can spill past the bubble.
                if (bounds.width()>150*KK){
                    paint.setTextSize(10*KK);
                    paint.getTextBounds(WSay, 0, WSay.length(), bounds);
                }
                if (bounds.width()>150*KK){
                    paint.setTextSize(8*KK);
                    paint.getTextBounds(WSay, 0, WSay.length(), bounds);
                }
                // Centres the text in the box. With Sa=100, Sc=300 and a text width of 80, x is
                // 160. With Sb=0, Sd=40 and a text height of 12, the baseline is 0+14+12-1=25.
                c.drawText(WSay,Sa[Wh]+(Sc[Wh]-Sa[Wh]-bounds.width())/2,Sb[Wh]+(Sd[Wh]-Sb[Wh]-bounds.height())/2+bounds.height()-1,paint);


            }
            return BMIn;
        }

        int  aPopupMenu1; // кнопка попап меню, стартовые координаты
        int  bPopupMenu1;
        int  cPopupMenu1;      // конечные координаты
        int  dPopupMenu1;
        int  aPopupMenu2; // кнопка попап меню, стартовые координаты
        int  bPopupMenu2;
        int  cPopupMenu2;      // конечные координаты
        int  dPopupMenu2;
        int  aPopupClose1;      // кнопка закрыть меню, стартовые координаты
        int  bPopupClose1;
        int  cPopupClose1;      // конечные координаты
        int  dPopupClose1;
        int  aPopupClose2;      // кнопка закрыть меню, стартовые координаты
        int  bPopupClose2;
        int  cPopupClose2;      // конечные координаты
        int  dPopupClose2;
        // –––– функция рисует кнопки меню, и закрыть меню
        public Bitmap Popup(Bitmap BMIn) {
            // Order matters here: both backings are drawn before the icons, so the icons stay on
            // top.
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // подложка кнопки меню
            c.drawBitmap(BMR00B, null, new Rect(aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1), paint);
            // кнопка закрыть меню
            c.drawBitmap(BMR00B, null, new Rect(aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1), paint);
            // кнопка меню
            c.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2,bPopupMenu2,cPopupMenu2,dPopupMenu2), paint);
            // кнопка закрыть меню
            c.drawBitmap(BMPopupClose, null, new Rect(aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2), paint);
            return BMIn;
        }

        // –––– рисует M или W
        public Bitmap DrawMW(Bitmap BMIn, String S, int x1, int y1, int x2, int y2) {
            Canvas c = new Canvas(BMIn);
            Paint paint=new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
            // Any value other than "M" or "W" draws nothing.
            if (S.equals("M")) { c.drawBitmap(BMWTMan, null, new Rect(x1, y1, x2, y2), paint); }
            if (S.equals("W")) { c.drawBitmap(BMWTWoman, null, new Rect(x1, y1, x2, y2), paint); }
            return BMIn;
        }

        int aReadWTLo; int bReadWTLo; int cReadWTLo; int dReadWTLo;
        int aReadWTAn; int bReadWTAn; int cReadWTAn; int dReadWTAn;
        int aReadWTAc; int bReadWTAc; int cReadWTAc; int dReadWTAc;

        float KK;  // для графики

        String[][] Cham; // чемпионы

        // –––– функция обрисовывает фон - свиток - TopTen
        public Bitmap DrawReadWT(Bitmap BMIn, byte State) {

            Canvas c = new Canvas(BMIn);
            Paint paint=new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);

            c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);

            // сверток
            Matrix matrix = new Matrix();
            // The rotated copy is a new bitmap, and it is recycled only after it has been drawn.
            matrix.postRotate(90);
            Bitmap Sv; // Создаем сообщение-свиток с World Top Ten
            Sv = Bitmap.createBitmap(BMSvitok,0,0, BMSvitok.getWidth(),BMSvitok.getHeight(),matrix,true);
            c.drawBitmap(Sv, null, new Rect(aWTSv,bWTSv,cWTSv,dWTSv), paint);
            Sv.recycle();

            // –––– выбор начального активного дисплея окна
            if (GAMES.ShowWindows != 1 & GAMES.ShowWindows != 2 & GAMES.ShowWindows != 3) {GAMES.ShowWindows=2; }

            // –––– рисует выбор окон
            aReadWTLo=aWTSv+P(175)-P(40); bReadWTLo=bWTSv+P(50); cReadWTLo=aWTSv+P(175); dReadWTLo=bWTSv+P(50)+P(40);
            // Each selector is a 40-unit square starting 50 below the scroll top. The local one
            // ends 175 from the left edge, and the other two end 175 and 125 from the right edge.
            aReadWTAn=cWTSv-P(175)-P(40); bReadWTAn=bWTSv+P(50); cReadWTAn=cWTSv-P(175); dReadWTAn=bWTSv+P(50)+P(40);
            aReadWTAc=cWTSv-P(125)-P(40); bReadWTAc=bWTSv+P(50); cReadWTAc=cWTSv-P(125); dReadWTAc=bWTSv+P(50)+P(40);
            // Icons are decoded on every draw and recycled right after use, so none is held
            // between frames.
            Bitmap BM=BitmapFactory.decodeResource(getResources(), R.drawable.medal3); c.drawBitmap(BM, null, new Rect(aReadWTLo,bReadWTLo,cReadWTLo,dReadWTLo), paint); BM.recycle();
            BM=BitmapFactory.decodeResource(getResources(), R.drawable.and128); c.drawBitmap(BM, null, new Rect(aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn), paint); BM.recycle();
            BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128); c.drawBitmap(BM, null, new Rect(aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc), paint); BM.recycle();
            // From here the paint strokes, and each highlight is the selector grown by P(3) on
            // every side with P(5) corners.
            paint.setStyle(Paint.Style.STROKE); paint.setColor(Color.RED); paint.setStrokeWidth(P(2));
            if (GAMES.ShowWindows==1) {c.drawRoundRect(new RectF(aReadWTLo-P(3),bReadWTLo-P(3),cReadWTLo+P(3),dReadWTLo+P(3) ), P(5), P(5), paint); }
            if (GAMES.ShowWindows==2) {c.drawRoundRect(new RectF(aReadWTAn-P(3),bReadWTAn-P(3),cReadWTAn+P(3),dReadWTAn+P(3) ), P(5), P(5), paint); }
            if (GAMES.ShowWindows==3) {c.drawRoundRect(new RectF(aReadWTAc-P(3),bReadWTAc-P(3),cReadWTAc+P(3),dReadWTAc+P(3) ), P(5), P(5), paint); }

            if (GAMES.ShowWindows != 1) {
                // –––– ожидание данных
                if (State == 1) {
                    c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)), paint);
                    c.drawBitmap(BMWTEarth, null, new Rect(aWTSv+P(20),bWTSv+P(20),aWTSv+P(20)+P(60),bWTSv+P(20)+P(60)), paint);
                    BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4);
                }
                // –––– данные с сервера
                if (State == 2) {
                    // Counts are read before WTGood is tested, so the heading below reflects this
                    // read. WTGood is tested again after the top-ten read.
                    String K = GAMES.ServerReadKols(GAMES.ShowWindows);
                    // getIdentifier returns 0 when no string resource matches, and getString then
                    // throws Resources.NotFoundException.
                    if (GAMES.WTGood) { BMIn = MyWrite(BMIn,
                            getString(getResources().getIdentifier("L_WTAll_"+W_L, "string", getPackageName()))+" "+K, P(20), Color.MAGENTA, 0, Wi, bWTSv+P(320), (byte) 1); }
                    if (!GAMES.WTGood) { BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.MAGENTA, 0, Wi, bWTSv+P(320), (byte) 1); }
                    c.drawBitmap(BMWTEarth, null, new Rect(aWTSv+P(20),bWTSv+P(20),aWTSv+P(20)+P(60),bWTSv+P(20)+P(60)), paint);
                    BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, bWTSv+P(80), (byte) 4);
                    GAMES.ServerReadTop10(GAMES.ShowWindows);

                    if (GAMES.WTGood) {
                        for (int g = 1; g <= 10; g++) {
                            // Entries run from 1 to 10, so the arrays need at least 11 slots. A
                            // nick of "#" marks an empty slot and is skipped.
                            if (!GAMES.WTNick[g].equals("#")) {
                                // Rows sit 22 apart: row 1 has its baseline at 112 and row 10 at
                                // 310, both offset from bWTSv and scaled by P. The M or W icon
                                // spans from 15 above to 3 below the baseline.
                                BMIn = MyWrite(BMIn, GAMES.WTPlace[g]+".", P(16), Color.RED, aWTSv+P(90), Wi, bWTSv+P(g * 22 + 90), (byte) 5);
                                BMIn = DrawMW(BMIn, GAMES.WTR07[g], aWTSv+P(120),  bWTSv+P(g * 22 + 90-15), aWTSv+P(138), bWTSv+P(g * 22 + 90-15+18));
                                BMIn = MyWrite(BMIn, GAMES.WTNick[g]+" ", P(16), Color.RED, aWTSv+P(140), Wi, bWTSv+P(g * 22 + 90), (byte) 5);
                                BMIn = MyWrite(BMIn, GAMES.WTCountry[g]+" ", P(16), Color.RED, aWTSv+P(280), Wi, bWTSv+P(g * 22 + 90), (byte) 5);
                                BMIn = MyWrite(BMIn, GAMES.WTCity[g]+" ", P(16), Color.RED, aWTSv+P(440), Wi, bWTSv+P(g * 22 + 90), (byte) 5);
                                BMIn = MyWrite(BMIn, GAMES.WTScore[g]+" ", P(16), Color.RED, P(0), cWTSv-P(95), bWTSv+P(g * 22 + 90), (byte) 6);
                            }
                        }
                    } else {
                        BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv+P(170), (byte) 1);
                    }
                }
            }

            // –––– local top 3
            if (GAMES.ShowWindows == 1) {

                // Cham rows 1 to 3 are read, with column 1 left-aligned and column 2
                // right-aligned, so Cham needs at least 4 rows of 3 entries.
                BMIn = MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4);
                BMIn = MyWrite(BMIn, Cham[1][1], P(32), Color.RED, aWTSv+P(120),0,bWTSv+P(160), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[2][1], P(32), Color.RED, aWTSv+P(120),0,bWTSv+P(230), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[3][1], P(32), Color.RED, aWTSv+P(120),0,bWTSv+P(300), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[1][2], P(32), Color.RED, 0,cWTSv-P(120),bWTSv+P(160), (byte) 6);
                BMIn = MyWrite(BMIn, Cham[2][2], P(32), Color.RED, 0,cWTSv-P(120),bWTSv+P(230), (byte) 6);
                BMIn = MyWrite(BMIn, Cham[3][2], P(32), Color.RED, 0,cWTSv-P(120),bWTSv+P(300), (byte) 6);

            }
            return BMIn;

        }

        // –––– STATS ––––– STATS
        public Bitmap DrawStat(Bitmap BMIn, byte State) {
            Canvas c = new Canvas(BMIn); // graphics
            Paint paint=new Paint(); // pen
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);

            c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);

            // Создаем сообщение-свиток с Stat
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap Sv; // Создаем сообщение-свиток с Stat
            Sv = Bitmap.createBitmap(BMSvitok,0,0, BMSvitok.getWidth(),BMSvitok.getHeight(),matrix,true);
            c.drawBitmap(Sv, null, new Rect(aWTSv,bWTSv,cWTSv,dWTSv), paint);
            Sv.recycle();

            c.drawBitmap(BMStat, null, new Rect(aWTSv+P(30),bWTSv+P(30),aWTSv+P(30)+P(40),bWTSv+P(30)+P(40)), paint);
            // Later text goes onto BMIn2, the bitmap returned here, while the canvas c stays bound
            // to BMIn.
            Bitmap BMIn2 = MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0, Wi, P(110), (byte) 4);
            if (State==1) {
                c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)), paint);
            }
            if (State==2) {
                // Stats are fetched on every draw with State 2, and WTGood reflects this fetch.
                GAMES.ServerReadStat(); // –––– читает Stat с сервера
                if (GAMES.WTGood) {
                    BMIn2 = MyWrite(BMIn2, GetStr("L_Stat1_", W_L), P(16), Color.RED, aWTSv+P(100), Wi, bWTSv+P(112), (byte) 5);
                    BMIn2 = MyWrite(BMIn2, GetStr("L_Stat2_", W_L), P(16), Color.RED, aWTSv+P(100), Wi, bWTSv+P(134), (byte) 5);
                    BMIn2 = MyWrite(BMIn2, GetStr("L_Stat3_", W_L), P(16), Color.argb(255, 0, 128, 0), aWTSv+P(100), Wi, bWTSv+P(156), (byte) 5);
                    BMIn2 = MyWrite(BMIn2, GetStr("L_Stat4_", W_L), P(16), Color.argb(255, 0, 128, 0), aWTSv+P(100), Wi, bWTSv+P(178), (byte) 5);
                    BMIn2 = MyWrite(BMIn2, GetStr("L_Stat5_", W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(200), (byte) 5);
                    BMIn2 = MyWrite(BMIn2, GetStr("L_Stat6_", W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(222), (byte) 5);
                    BMIn2 = MyWrite(BMIn2, GetStr("L_Stat7_", W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(244), (byte) 5);
                    BMIn2 = MyWrite(BMIn2, GetStr("L_Stat8_", W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(266), (byte) 5);

                    // Values are right-aligned at cWTSv-P(115), on the same 22-unit rows as their
                    // labels.
                    BMIn2 = MyWrite(BMIn2, GAMES.Stat1+"", P(16), Color.RED, 0, cWTSv-P(115), bWTSv+P(112), (byte) 6);
                    BMIn2 = MyWrite(BMIn2, GAMES.Stat2+"", P(16), Color.RED, 0, cWTSv-P(115), bWTSv+P(134), (byte) 6);
                    BMIn2 = MyWrite(BMIn2, GAMES.Stat3+"", P(16), Color.argb(255, 0, 128, 0), 0, cWTSv-P(115), bWTSv+P(156), (byte) 6);
                    BMIn2 = MyWrite(BMIn2, GAMES.Stat4, P(16), Color.argb(255, 0, 128, 0), 0, cWTSv-P(115), bWTSv+P(178), (byte) 6);
                    BMIn2 = MyWrite(BMIn2, GAMES.Stat[1]+"", P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(200), (byte) 6);
                    BMIn2 = MyWrite(BMIn2, GAMES.Stat[2]+"", P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(222), (byte) 6);
                    BMIn2 = MyWrite(BMIn2, GAMES.Stat[3]+"", P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(244), (byte) 6);
                    BMIn2 = MyWrite(BMIn2, GAMES.Stat[4]+"", P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(266), (byte) 6);

                    // The last argument is the negation of OWasLike.
                    BMIn2 = DrawButton(BMIn2, aBtnLike, bBtnLike, cBtnLike, dBtnLike, GetStr("L_Like_", W_L), "", "", "red", 0, !OWasLike);
                } else {
                    BMIn2 = MyWrite(BMIn2, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv+P(170), (byte) 1);
                }
            }
            return BMIn2;
        }

        int xBtnEr; // кнопка ошибки,  стартовые координаты
        int yBtnEr;

        // —— Рисует если ОШИБКА
        public Bitmap DrawError(Bitmap BMIn) {
            // —— обрисовывает текст ошибки и кнопку Ok
            xBtnEr=(Wi-190)/2; yBtnEr=120;
            // The button position is kept in fields, so it outlives this call. Sizes on this
            // screen are plain pixels, not P() or KK: with Wi=480 the 190-wide Ok button spans 145
            // to 335.
            Canvas c = new Canvas(BMIn);
            Paint paint=new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);
            BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("error1", "string", getPackageName())), 14, Color.YELLOW, 0, Wi, 30, (byte) 1);
            BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("error2", "string", getPackageName())), 14, Color.YELLOW, 0, Wi, 55, (byte) 1);
            BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("error3", "string", getPackageName())), 14, Color.YELLOW, 0, Wi, 80, (byte) 1);
            BMIn=DrawButton(BMIn,xBtnEr,yBtnEr, xBtnEr+190, yBtnEr+29, "Ok", "", "", "red", 0, true);
            return BMIn;
        }

        int aWTSv;
        int bWTSv;
        int cWTSv;
        int dWTSv;

        int[] Sa;      // стартовые координаты
        int[] Sb;
        int[] Sc;     // конечные координаты
        int[] Sd;

        int aBtnLike; // кнопка Like,  стартовые координаты
        int bBtnLike;
        int cBtnLike;
        int dBtnLike;

        boolean OWasLike;
    }

}
