package ru.solberen.upndown2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    /**
     * W_L selects the language for L_Game and is passed to GetStr. The value 0 picks the first
     * entry.
     */
    byte W_L = 0;

    /**
     * The a, b, c, d fields of each button are its left, top, right and bottom, in the order the
     * Rect constructor takes them.
     */
    public class GraphicsView extends View {

        int Hi, Wi;
        int aBtnAc, bBtnAc, cBtnAc, dBtnAc;
        int aBtnPr, bBtnPr, cBtnPr, dBtnPr;
        int aBtnNe, bBtnNe, cBtnNe, dBtnNe;
        int aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1;
        int aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2;
        String L_Game[] = {"Up&Down-Duo", "Up&Down-Дуэт", "Up&Down-Duet"};
        int[] Kon;

        // --------------------------------------------------------------------
        // Draws the account screen page:
        // 22 = the player's game statistics,
        // 23 = top 10 players by rating, 24 = DiDs balance and licence screen.
        // --------------------------------------------------------------------
        public Bitmap DrawAccount(Bitmap BMIn, int AcType) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            int[] W = new int[10];
            P(90);
            P(55);
            int H0 = P(38);
            P(55);
            int H2;
            Bitmap BG0, BG00;
            BG00 = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            BG0 = BitmapFactory.decodeResource(getResources(),  R.drawable.bg);
            // The background is drawn first so that the arrows, gradients, outlines and text drawn
            // later lie on top of it.
            c.drawBitmap(BG0, null, new Rect(0, 0, Wi, Hi), paint);
            Bitmap BM, BM00;
            BM = GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L), P(30), Color.YELLOW, 0, Wi, P(30), (byte)4);
            // left and right page arrows
            if (AcType >= 22) {
                // The left arrow is drawn on pages 22, 23 and 24, and the right arrow only on 22
                // and 23, so page 24 is the last page.
                BM00 = Bitmap.createBitmap(cBtnPr - aBtnPr, dBtnPr - bBtnPr, Bitmap.Config.ARGB_8888);
                BM00 = BitmapFactory.decodeResource(getResources(),  R.drawable.accl);
                c.drawBitmap(BM00, null, new Rect(aBtnPr, bBtnPr, cBtnPr, dBtnPr), paint);
            }
            if (AcType <= 23) {
                BM00 = Bitmap.createBitmap(cBtnNe - aBtnNe, dBtnNe - bBtnNe, Bitmap.Config.ARGB_8888);
                BM00 = BitmapFactory.decodeResource(getResources(),  R.drawable.accr);
                c.drawBitmap(BM00, null, new Rect(aBtnNe, bBtnNe, cBtnNe, dBtnNe), paint);
            }
            int m, k;
            String TempS = "";
            Boolean InfoGGood0 = false, InfoGGood1 = false, InfoGGood2 = false;
            if (AcType == 22) {
                // ---------------------- player's game statistics ----------------------
                W[0] = P(10);
                W[1] = Wi/2;
                W[2] = Wi - P(10);
                H2 = P(70); H0 = P(33);
                int H00 = P(23), H000 = P(30);
                CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                InfoGGood1 = false;
                if (CARDS0.WTGood) {
                    InfoGGood1 = true;
                }
                InfoGGood2 = false;
                TempS = "-";
                if (InfoGGood1) {
                    // The place is looked up from the rating just read, so it runs only after a
                    // successful card read. The row shows TempS, which stays "-" when no read was
                    // made.
                    TempS = GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);
                    if (GAMES.WTGood) {
                        // Place is stored only when the lookup reports success.
                        CARDS0.AcGame.Place = Integer.parseInt(TempS);
                        InfoGGood2 = true;
                    }
                }
                BM = GAMES.MyWrite3D(BM, GetStr("L_AcInfoG_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte)4);
                // Nine rows, 0 to 8. Row m spans from H2 + H0*m to H2 + H0*(m+1), so row 3 runs
                // from P(70) + 3*P(33) to P(70) + 4*P(33).
                for (m = 0; m <= 8; m++) {
                    if (m % 2 == 1) {
                        GAMES.Gradient(BM, 255, 100, 100, 255, 255, 255, W[0], H2 + H0 * m, W[2], H2 + H0 * (m + 1));
                    }
                    if (m % 2 == 0) {
                        GAMES.Gradient(BM, 255, 255, 100, 255, 255, 255, W[0], H2 + H0 * m, W[2], H2 + H0 * (m + 1));
                    }
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    for (k = 0; k <= 1; k++) {
                        // The +1 on the right and bottom edges makes each outline overlap its
                        // neighbour's, so shared cell borders meet. Two columns need three edges,
                        // W[0] to W[2].
                        c.drawRect(W[k], H0 * m + H2, W[k+1]+1, H0 * (m + 1) + H2 + 1, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    if (m == 0) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcGame_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 0) {
                        // W_L indexes L_Game directly, so it must stay within 0 to 2.
                        BM = GAMES.MyWrite3D(BM, L_Game[W_L], P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                    }
                    if (m == 1) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcPlayer_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 2) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcRating_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 3) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcPlace_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 4) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcKons_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 5) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcBest_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 6) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcZikls_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 7) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcCurrKon_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 8) {
                        BM = GAMES.MyWrite3D(BM, GetStr("L_AcCurrSco_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    // Values are drawn only when the nick is non-empty, the card read succeeded
                    // and AcOpen is at least 2. Otherwise the right column stays blank.
                    InfoGGood0 = GAMES.AcUser.Nick.equals("") == false;
                    InfoGGood0 = InfoGGood1 & InfoGGood0;
                    if (GAMES.AcOpen >= 2 & InfoGGood0) {
                        if (m == 1) {
                            BM = GAMES.MyWrite3D(BM, GAMES.AcUser.Nick, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 2) {
                            BM = GAMES.MyWrite3D(BM, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6); }
                        if (m == 3) {
                            BM = GAMES.MyWrite3D(BM, TempS, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 4) {
                            BM = GAMES.MyWrite3D(BM, "" + CARDS0.AcGame.Kon, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 5) {
                            BM = GAMES.MyWrite3D(BM, "" + CARDS0.AcGame.Best, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 6) {
                            BM = GAMES.MyWrite3D(BM, "" + CARDS0.AcGame.Sessions, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 7) {
                            BM = GAMES.MyWrite3D(BM, "" + CARDS0.AcGame.KonL, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 8) {
                            BM = GAMES.MyWrite3D(BM, "" + CARDS0.AcGame.Score, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                    }
                    // If either the card read or the place lookup failed, rows 1 to 8 get "No
                    // Connect" in the value column. InfoGGood2 can only be true when InfoGGood1
                    // is.
                    InfoGGood0 = m > 0 & InfoGGood2 != true;
                    if (InfoGGood0) {
                        BM = GAMES.MyWrite3D(BM, "No Connect", P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                    }
                }
            }
            if (AcType == 23) {
                // ---------------------- top 10 by rating ----------------------
                W[0] = P(10);
                W[1] = P(50);
                W[2] = P(220);
                W[3] = P(400);
                W[4] = P(440);
                W[5] = P(620);
                W[6] = Wi - P(10);
                H2 = P(70); H0 = P(28);
                int H00 = P(20), H000 = P(8);
                GAMES.UsersReadTop10(GAMES.AcGameID);
                InfoGGood1 = false;
                if (GAMES.WTGood) {
                    InfoGGood1 = true;
                }
                BM = GAMES.MyWrite3D(BM, GetStr("L_AcTop10R_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte)4);
                // Row 0 is the header and rows 1 to 10 are the ranked players. Because m indexes
                // AcTop10 directly, the array needs at least 11 entries, and entry 0 is not read
                // here.
                for (m = 0; m <= 10; m++) {
                    if (m == 0) {
                        GAMES.Gradient(BM, 255, 100, 100, 255, 255, 255, W[0], H2 + H0 * m, W[6], H2 + H0 * (m + 1));
                    }
                    InfoGGood0 = m > 0;
                    InfoGGood0 &= m % 2 == 1;
                    if (InfoGGood0) {
                        GAMES.Gradient(BM, 100, 255, 100, 255, 255, 255, W[0], H2 + H0 * m, W[6], H2 + H0 * (m + 1));
                        }
                    InfoGGood0 = m > 0;
                    InfoGGood0 &= m % 2 == 0;
                    if (InfoGGood0) {
                        GAMES.Gradient(BM, 255, 255, 100, 255, 255, 255, W[0], H2 + H0 * m, W[6], H2 + H0 * (m + 1));
                    }
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    // Six columns need seven edges, W[0] to W[6]. This is why k stops at 5 while
                    // W[k+1] is read.
                    for (k = 0; k <= 5; k++) {
                        c.drawRect(W[k], H0 * m + H2, W[k+1]+1, H0 * (m + 1) + H2 + 1, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    if (m == 0) {
                            BM = GAMES.MyWrite(BM, "№", P(20), Color.argb(255, 128, 0, 0), W[0], W[1], H0 * m + H2 + H00, (byte)4);
                            BM = GAMES.MyWrite(BM, GetStr("L_Ac1Nick_", W_L), P(20), Color.argb(255, 128, 0, 0), W[1], W[2], H0 * m + H2 + H00, (byte)4);
                            BM = GAMES.MyWrite(BM, "C", P(20), Color.argb(255, 128, 0, 0), W[2], W[3], H0 * m + H2 + H00, (byte)4);
                            BM = GAMES.MyWrite(BM, GetStr("L_Ac1Sex_", W_L), P(20), Color.argb(255, 128, 0, 0), W[3], W[4], H0 * m + H2 + H00, (byte)4);
                            BM = GAMES.MyWrite(BM, GetStr("L_Ac1City_", W_L), P(20), Color.argb(255, 128, 0, 0), W[4], W[5], H0 * m + H2 + H00, (byte)4);
                            BM = GAMES.MyWrite(BM, GetStr("L_AcRating_", W_L), P(20), Color.argb(255, 128, 0, 0), W[5], W[6], H0 * m + H2 + H00, (byte)4);
                        }  // header row
                    InfoGGood0 = m >= 1;
                    // The && stops evaluation when m is 0, so AcTop10[0] is never touched. Rows
                    // with an empty nick are left blank.
                    InfoGGood0 = InfoGGood0 && GAMES.AcTop10[m].Nick.equals("") == false;
                    InfoGGood0 &= InfoGGood1;
                    if (InfoGGood0) {
                            BM = GAMES.MyWrite(BM, m + ".", P(20), Color.RED, W[0], W[1], H0 * m + H2 + H00, (byte)4);
                            BM = GAMES.MyWrite(BM, GAMES.AcTop10[m].Nick, P(20), Color.RED, W[1] + H000, W[2], H0 * m + H2 + H00, (byte)5);
                            BM = GAMES.MyWrite(BM, GAMES.AcTop10[m].Country, P(20), Color.RED, W[2] + H000, W[3], H0 * m + H2 + H00, (byte)5);
                            BM = GAMES.MyWrite(BM, GAMES.AcTop10[m].Sex, P(20), Color.RED, W[3], W[4], H0 * m + H2 + H00, (byte)4);
                            BM = GAMES.MyWrite(BM, GAMES.AcTop10[m].City, P(20), Color.RED, W[4] + H000, W[5], H0 * m + H2 + H00, (byte)5);
                            BM = GAMES.MyWrite(BM, GAMES.PlusZero2(GAMES.AcTop10[m].Rating), P(20), Color.RED, W[5], W[6] - P(10), H0 * m + H2 + H00, (byte)6);
                        }
                    InfoGGood0 = m >= 1;
                    // When the top-10 read failed, every player row shows "No Connect" in the nick
                    // column instead of data.
                    InfoGGood0 &= !InfoGGood1;
                    if (InfoGGood0) {
                        BM = GAMES.MyWrite(BM, "No Connect", P(20), Color.RED, W[1], W[2], H0 * m + H2 + H00, (byte)6);
                    }
                }
            }
            if (AcType == 24) {
                // ---------------------- DiDs balance and licence ----------------------
                BM = GAMES.MyWrite3D(BM, "DiDs", P(24), Color.YELLOW, 0, Wi, P(55), (byte)4);
                BM00 = Bitmap.createBitmap(P(64), P(64), Bitmap.Config.ARGB_8888);
                BM00 = BitmapFactory.decodeResource(getResources(),  R.drawable.dids1);
                c.drawBitmap(BM00, null, new Rect(P(30), P(85), P(30)+P(64), P(85)+P(64)), paint);
                BM00 = Bitmap.createBitmap(P(160), P(160), Bitmap.Config.ARGB_8888);
                BM00 = BitmapFactory.decodeResource(getResources(),  R.drawable.dids2);
                c.drawBitmap(BM00, null, new Rect(Wi / 2 - P(80), P(85), Wi / 2 + P(80), P(85)+P(160)), paint);
                BM = GAMES.MyWrite3D(BM, "" + GAMES.AcUser.R04, P(44), Color.YELLOW, 0, Wi, P(170), (byte)4);
                // Buying a licence needs a non-zero price, a balance R04 of at least that price,
                // AcOpen of at least 2, and no licence already online. Topping up needs only
                // AcOpen of at least 2.
                InfoGGood0 = GAMES.AcUser.R04 >= GAMES.Price;
                InfoGGood0 = GAMES.Price != 0 & InfoGGood0 & GAMES.AcOpen >= 2;
                Boolean InfoGGood1x = !GAMES.LicOnLine & InfoGGood0;
                Boolean InfoGGood2x = GAMES.AcOpen >= 2;
                BM = DrawButton(BM, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, GetStr("L_AcPopol_", W_L), "", "", "red", 0, InfoGGood2x);
                BM = DrawButton(BM, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2, GetStr("L_AcBuyLic_", W_L), "", "", "red", 0, InfoGGood1x);
                // Exactly one status line is chosen when LicOnLine is true or Price is zero or
                // more. With no licence and a negative Price, no line is drawn.
                if (GAMES.LicOnLine) {
                    BM = GAMES.MyWrite(BM, GetStr("L_AcDiDsBuyLic2_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte)4);
                }
                if (GAMES.LicOnLine != true & GAMES.Price > 0) {
                    BM = GAMES.MyWrite(BM, GetStr("L_AcDiDsLicSt_", W_L) + " " + GAMES.Price + " DiDs", P(24), Color.YELLOW, 0, Wi, P(370), (byte)4);
                }
                if (GAMES.LicOnLine != true & GAMES.Price == 0) {
                    BM = GAMES.MyWrite(BM, GetStr("L_AcDiDsLicRd_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte)4);
                }
            }
            // The Ok button is drawn on every page and is always enabled.
            BM = DrawButton(BM, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
            return(BM);
        }
    }
}
