package ru.solberen.units;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.HashMap;

// Card images: faces of a card set, the card back and the touch marker, loaded from drawables by name.
public class CARDS {

    // About-page links: 11/21 are opened, 12/22 are the text shown for them.
    public static String L_Link11 = "http://www.cards-site.example/progr/cards.html";
    public static String L_Link12 = "www.cards-site.example";
    public static String L_Link21 = "http://www.games-site.example/progr/cards.php";
    public static String L_Link22 = "www.games-site.example";

    // Touch marker: frames 1..30, NMouse is the frame to draw (0 = none), drawn at XMouse, YMouse.
    public static Bitmap[] BMMouse = new Bitmap[31];
    public static int NMouse = 0, XMouse = 0, YMouse = 0;

    // Card strings by rank from 6 to ace ("1" is the ten) and the matching resource names.
    static final String[] Ranks = {"6", "7", "8", "9", "1", "В", "Д", "К", "Т"};
    static final String[] RankRes = {"6", "7", "8", "9", "10", "j", "q", "k", "a"};
    static final String Suits = "чбкп", SuitRes = "hdcs";
    // The faces the Options page shows.
    static final String MenuCards = "Вч Дб Кк Тп";

    static HashMap<String, Bitmap> Faces = new HashMap<String, Bitmap>();
    static Bitmap Back = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    static Bitmap Load(String Name, int W, int H, Context context, String pkg) {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inScaled = false;
        Bitmap BM = BitmapFactory.decodeResource(context.getResources(),
                context.getResources().getIdentifier(Name, "drawable", pkg), ops);
        Bitmap BMS = Bitmap.createScaledBitmap(BM, W, H, true);
        if (BMS != BM) BM.recycle();
        return BMS;
    }

    // Menu true: only the four faces of the Options page (the menu's own set); false: the whole deck
    // for a game, ranks from LowRank ("9": 9..ace) in every suit, plus "j4" (the 6 of clubs).
    // N_G (the game) does not change which faces this game loads.
    public static void LoadCards(boolean Menu, byte Set, byte LowRank, byte N_G, int W, int H, Context context, String pkg) {
        FreeCards(LowRank, N_G);
        String Pre = "cs" + Set + "_";
        for (int r = LowRank - 6; r < Ranks.length; r++)
            for (int s = 0; s < 4; s++) {
                String C = Ranks[r] + Suits.charAt(s);
                if (!Menu || MenuCards.contains(C))
                    Faces.put(C, Load(Pre + RankRes[r] + SuitRes.charAt(s), W, H, context, pkg));
            }
        if (!Menu) Faces.put("j4", Load(Pre + "j4", W, H, context, pkg));
    }

    // Frees every loaded face; the arguments are those of LoadCards.
    public static void FreeCards(byte LowRank, byte N_G) {
        for (Bitmap BM : Faces.values()) BM.recycle();
        Faces.clear();
    }

    public static Bitmap Card_W(Bitmap BMIn, String Card, int x, int y) {
        new Canvas(BMIn).drawBitmap(Faces.get(Card), x, y, null);
        return BMIn;
    }

    // Back 1..21 at W x H. The two flags (false, and card set >= 4) do not change a plain back.
    public static void LoadDeck(byte NBack, int W, int H, Context context, String pkg, boolean B1, boolean B2) {
        Bitmap Old = Back;
        Back = Load("deck" + NBack, W, H, context, pkg);
        Old.recycle();
    }

    public static Bitmap Card_B(Bitmap BMIn, int x, int y) {
        new Canvas(BMIn).drawBitmap(Back, x, y, null);
        return BMIn;
    }

    public static void LoadMouse(int Size, Context context, String pkg) {
        for (int i = 1; i <= 30; i++) BMMouse[i] = Load("mouse" + i, Size, Size, context, pkg);
    }
}
