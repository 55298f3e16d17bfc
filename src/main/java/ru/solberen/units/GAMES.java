package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

// The maker's shared library: account, licence, world table and statistics state, and the game server calls.
// Protocol: POST to PHPPath+Index, form field f=<call name> plus named fields, UTF-8; the reply is plain
// text, rows split by "\n", fields by "|". HTTP 200 is an answer (WTGood), anything else is none.
public class GAMES {

    public static class TDiDUser {
        public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "", Sex = "M", DateR = "";
        public String R01 = "", R02 = "", R03 = "";
        public int R04, R05, R06; // R04: the DiDs balance
    }

    public static class TDiDTop10 {
        public String Nick = "", Country = "", Sex = "", City = "";
        public double Rating;
    }

    public static TDiDUser AcUser = new TDiDUser();
    public static TDiDTop10[] AcTop10 = new TDiDTop10[11];
    // AcOpen: 1 logged out, 2 logged in, 3 logged in and online.
    public static byte AcOpen = 1;
    public static boolean AcIsOnDisk, AcGameOn;
    public static String AcGameID = "", Index = "";

    // The game server's address (a setting, kept in the "Champions" prefs); the stand-in's default port.
    public static String PHPPath = "http://localhost:8765/";
    public static String ResultPOST = "";
    public static boolean WTGood;
    // Addresses (relative to PHPPath) of the world table and statistics, read from the server; "" = Index.
    static String LinkWT = "", LinkStat = "";

    public static byte WTState, ShowWindows = 2;
    public static String WTPlaceX = "-1";
    public static boolean WTAccount;
    public static String[] WTPlace = Row(""), WTNick = Row("#"), WTCountry = Row(""), WTCity = Row(""), WTScore = Row(""), WTR07 = Row("");

    // Stat[1..4]: games, finished sessions, points won, points lost. Stat1 runs, Stat2 first runs, Stat3 likes, Stat4 last like's name.
    public static int[] Stat = new int[5];
    public static int Stat1, Stat2, Stat3;
    public static String Stat4 = "";

    public static byte N_G, V_G;
    public static int L_G, X_G;
    public static String VGT = "", KeyNews = "";

    // LicStat: 0 full by key, 1 freeware, 2 no answer, 3 no longer freeware.
    public static int LicStat = 2;
    public static boolean LicOnLine, Demo = true;
    public static String DiDKey = "", imei = "", LicKeyY = "", LicKeyN = "";

    public static String ShowAdvKey = "";
    public static boolean ShowAdv, Slow;
    public static int Price;
    public static String LinkPay = PHPPath + "pay", LinkYandex = PHPPath + "donate";
    public static byte N_Link = 1;

    public static int MaxNick = 16, MaxCity = 24, MaxPw = 16, MinPw = 4, MaxMail = 40, MaxCountry = 24;

    static {
        for (int i = 0; i < AcTop10.length; i++) AcTop10[i] = new TDiDTop10();
    }

    static String[] Row(String S) {
        String[] R = new String[11];
        Arrays.fill(R, S);
        return R;
    }

    static int I(String S) {
        try { return Integer.parseInt(S.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static double D(String S) {
        try { return Double.parseDouble(S.trim()); } catch (NumberFormatException e) { return 0; }
    }

    // One HTTP POST to PHPPath+Path with form fields KV (name, value, ...): the reply text, or null when none came.
    // It runs on a worker thread that the caller waits for, as the main thread may not use the network.
    static String Post(String Path, String... KV) {
        final String[] R = {null};
        final String Url = PHPPath + Path;
        Thread T = new Thread(() -> {
            try {
                StringBuilder Body = new StringBuilder();
                for (int i = 0; i + 1 < KV.length; i += 2)
                    Body.append(i == 0 ? "" : "&").append(KV[i]).append('=').append(URLEncoder.encode(KV[i + 1], "UTF-8"));
                HttpURLConnection C = (HttpURLConnection) new URL(Url).openConnection();
                C.setConnectTimeout(2000);
                C.setReadTimeout(3000);
                C.setDoOutput(true);
                C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream O = C.getOutputStream()) { O.write(Body.toString().getBytes("UTF-8")); }
                if (C.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    ByteArrayOutputStream B = new ByteArrayOutputStream();
                    byte[] Buf = new byte[4096];
                    try (InputStream In = C.getInputStream()) { for (int n; (n = In.read(Buf)) > 0; ) B.write(Buf, 0, n); }
                    R[0] = B.toString("UTF-8");
                }
                C.disconnect();
            } catch (Exception e) {
                R[0] = null;
            }
        });
        T.start();
        try { T.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        return R[0];
    }

    // A call that sets ResultPOST (the reply, "" without one) and WTGood.
    static String Call(String Path, String... KV) {
        String R = Post(Path, KV);
        WTGood = R != null;
        ResultPOST = WTGood ? R : "";
        return ResultPOST;
    }

    static String Acc(String F, String... KV) {
        String[] A = {"f", F, "nick", AcUser.Nick, "pw", AcUser.Pw};
        String[] All = Arrays.copyOf(A, A.length + KV.length);
        System.arraycopy(KV, 0, All, A.length, KV.length);
        return Call(Index, All);
    }

    static String WT() { return LinkWT.equals("") ? Index : LinkWT; }

    static String ST() { return LinkStat.equals("") ? Index : LinkStat; }

    // ------------------------------------------------------------------ accounts
    // ResultPOST "0" created, "1" nick taken, "2" not created.
    public static void UsersCreateAc(TDiDUser U) {
        Call(Index, "f", "UsersCreateAc", "nick", U.Nick, "pw", U.Pw, "mail", U.EMail, "city", U.City, "c1", U.Country1,
                "c2", U.Country2, "sex", U.Sex, "date", U.DateR, "r01", U.R01, "r02", U.R02, "r03", U.R03);
    }

    // ResultPOST "0" when found; then AcUser holds the account.
    public static void UsersReadAc(String Nick, String Pw) {
        String[] A = Call(Index, "f", "UsersReadAc", "nick", Nick, "pw", Pw).split("\\|", -1);
        if (A.length != 13 || !A[0].equals("0")) return;
        AcUser.Nick = Nick; AcUser.Pw = Pw; AcUser.EMail = A[1]; AcUser.City = A[2]; AcUser.Country1 = A[3];
        AcUser.Country2 = A[4]; AcUser.Sex = A[5]; AcUser.DateR = A[6]; AcUser.R01 = A[7]; AcUser.R02 = A[8];
        AcUser.R03 = A[9]; AcUser.R04 = I(A[10]); AcUser.R05 = I(A[11]); AcUser.R06 = I(A[12]);
        ResultPOST = "0";
    }

    public static String UsersReadKolAc() { return Call(Index, "f", "UsersReadKolAc"); }

    public static void UsersReadDiDs() { Acc("UsersReadDiDs"); }

    public static void UsersSaveDiDs(int Delta) { Acc("UsersSaveDiDs", "d", "" + Delta); }

    // 80 Y/N flags, one per game: games 1..80 (First80) or 81..160.
    public static String UsersReadLics(boolean First80) { return Acc("UsersReadLics", "part", First80 ? "1" : "2"); }

    public static void UsersSaveLics(String L, boolean First80) { Acc("UsersSaveLics", "lics", L, "part", First80 ? "1" : "2"); }

    public static boolean IsOnLineLic(byte N, boolean First80) {
        String L = UsersReadLics(First80);
        int i = First80 ? N - 1 : N - 81;
        return WTGood && i >= 0 && i < L.length() && L.charAt(i) == 'Y';
    }

    public static String UsersReadPlace(double Rating, String Game) {
        return Call(Index, "f", "UsersReadPlace", "game", Game, "rating", "" + Rating);
    }

    // Fills AcTop10[1..10] (rows nick|country|sex|city|rating); empty rows keep Nick "".
    public static void UsersReadTop10(String Game) {
        String[] Rows = Call(Index, "f", "UsersReadTop10", "game", Game).split("\n");
        for (int m = 1; m <= 10; m++) {
            AcTop10[m] = new TDiDTop10();
            String[] A = m <= Rows.length ? Rows[m - 1].split("\\|", -1) : new String[0];
            if (A.length < 5) continue;
            AcTop10[m].Nick = A[0]; AcTop10[m].Country = A[1]; AcTop10[m].Sex = A[2]; AcTop10[m].City = A[3];
            AcTop10[m].Rating = D(A[4]);
        }
    }

    // ------------------------------------------------------------------ world table (window 2 all, 3 accounts)
    public static String ServerReadKols(byte W) { return Call(WT(), "f", "ServerReadKols", "w", "" + W); }

    // Fills the WT arrays [1..10] from rows place|nick|country|city|score|sex; Nick "#" is an empty row.
    public static void ServerReadTop10(byte W) {
        String[] Rows = Call(WT(), "f", "ServerReadTop10", "w", "" + W).split("\n");
        for (int g = 1; g <= 10; g++) {
            String[] A = g <= Rows.length ? Rows[g - 1].split("\\|", -1) : new String[0];
            boolean Ok = A.length >= 6;
            WTPlace[g] = Ok ? A[0] : ""; WTNick[g] = Ok ? A[1] : "#"; WTCountry[g] = Ok ? A[2] : "";
            WTCity[g] = Ok ? A[3] : ""; WTScore[g] = Ok ? A[4] : ""; WTR07[g] = Ok ? A[5] : "";
        }
    }

    // Both return the place the result takes.
    public static String ServerWriteRes(String Name, String Country, String City, String Sex, int Score, String R08, String R09) {
        return Call(WT(), "f", "ServerWriteRes", "name", Name, "country", Country, "city", City, "sex", Sex,
                "score", "" + Score, "r08", R08, "r09", R09);
    }

    public static String ServerWriteResAc(String Name, String Country, String City, String Sex, int Score, String R08, String R09) {
        return Call(WT(), "f", "ServerWriteResAc", "nick", AcUser.Nick, "pw", AcUser.Pw, "name", Name, "country", Country,
                "city", City, "sex", Sex, "score", "" + Score, "r08", R08, "r09", R09);
    }

    // ------------------------------------------------------------------ statistics
    // Reply runs|first runs|likes|last like|games|sessions|points won|points lost.
    public static void ServerReadStat() {
        String[] A = Call(ST(), "f", "ServerReadStat").split("\\|", -1);
        if (A.length < 8) { WTGood = false; return; }
        Stat1 = I(A[0]); Stat2 = I(A[1]); Stat3 = I(A[2]); Stat4 = A[3];
        for (int i = 1; i <= 4; i++) Stat[i] = I(A[3 + i]);
    }

    public static void ServerWriteStat1(int Runs, int FirstRun) { Call(ST(), "f", "ServerWriteStat1", "n", "" + Runs, "first", "" + FirstRun); }

    public static void ServerWriteStat2(int Likes, String Name) { Call(ST(), "f", "ServerWriteStat2", "n", "" + Likes, "name", Name); }

    public static void ServerWriteStat3(int[] S) {
        Call(ST(), "f", "ServerWriteStat3", "s1", "" + S[1], "s2", "" + S[2], "s3", "" + S[3], "s4", "" + S[4]);
    }

    public static void NullStat() { Arrays.fill(Stat, 0); }

    // ------------------------------------------------------------------ links, ads, pay, licence
    public static void ReadLinkWT() { Call(Index, "f", "ReadLinkWT"); if (WTGood) LinkWT = ResultPOST.trim(); }

    public static void ReadLinkStat() { Call(Index, "f", "ReadLinkStat"); if (WTGood) LinkStat = ResultPOST.trim(); }

    public static void ReadShowAdv() { ShowAdv = Call(Index, "f", "ReadShowAdv", "key", ShowAdvKey).equals("1"); }

    // Reply price|licence pay link|DiDs top-up link.
    public static void ReadPay() {
        String[] A = Call(Index, "f", "ReadPay").split("\\|", -1);
        if (A.length < 3) return;
        Price = I(A[0]); LinkPay = A[1]; LinkYandex = A[2];
    }

    // The server answers LicKeyY while the version is freeware, otherwise LicKeyN.
    public static void ReadDemo() {
        Call(Index, "f", "ReadDemo", "v", VGT);
        LicStat = !WTGood ? 2 : (!LicKeyY.equals("") && ResultPOST.equals(LicKeyY)) ? 1 : 3;
    }

    public static String getDeviceName() {
        String M = "" + Build.MANUFACTURER, D = "" + Build.MODEL;
        String S = D.toLowerCase(Locale.ROOT).startsWith(M.toLowerCase(Locale.ROOT)) ? D : M + " " + D;
        return S.isEmpty() ? S : Character.toUpperCase(S.charAt(0)) + S.substring(1);
    }

    // Groups of hex digits from SHA-256 of S: N bytes as "XXXX-XXXX-...".
    static String Digest(String S, int N) {
        try {
            byte[] B = MessageDigest.getInstance("SHA-256").digest(S.getBytes("UTF-8"));
            StringBuilder R = new StringBuilder();
            for (int i = 0; i < N; i++) R.append(i > 0 && i % 2 == 0 ? "-" : "").append(String.format("%02X", B[i]));
            return R.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The device code shown to the player.
    public static String IMEIToCode1(String Imei) { return Digest("DiD-device:" + Imei, 6); }

    // The key a device code expects: one-way, never empty.
    public static String Cod1ToCode2(String Code1) { return Digest("DiD-key:" + Code1, 8); }

    // ------------------------------------------------------------------ local logic
    static final String[][] Countries = {
            {"643", "russia", "россия", "russland"}, {"804", "ukraine", "украина"},
            {"112", "belarus", "беларусь", "белоруссия", "weißrussland"}, {"398", "kazakhstan", "казахстан", "kasachstan"},
            {"276", "germany", "германия", "deutschland"}, {"840", "usa", "сша", "united states", "vereinigte staaten"},
            {"826", "united kingdom", "uk", "великобритания", "großbritannien"}, {"250", "france", "франция", "frankreich"},
            {"616", "poland", "польша", "polen"}};

    // "1-" and the ISO number of the typed country; "1-000" when unknown.
    public static String CountryToN(String C) {
        String S = C.trim().toLowerCase(Locale.ROOT);
        for (String[] R : Countries)
            for (int i = 1; i < R.length; i++) if (R[i].equals(S)) return "1-" + R[0];
        return "1-000";
    }

    public static String PlusZero2(double R) { return String.format(Locale.US, "%.2f", R); }

    // Rating: the average result of the last min(Kon, MaxKons) games. A started game (Kon already counts it)
    // enters as a loss of CrushAc per round; AcRatingUp then swaps that loss for the result Res.
    public static double AcRatingDown(double Rating, int Kon, int MaxNet, int CrushAc, int MaxKons) {
        int n = Math.max(MaxNet, Math.min(Kon, MaxKons));
        return (Rating * (n - MaxNet) - (double) CrushAc * MaxNet) / n;
    }

    public static double AcRatingUp(double Rating, int Kon, int Res, int CrushAc, int MaxKons) {
        int n = Math.max(1, Math.min(Kon, MaxKons));
        return Rating + (double) (Res + CrushAc) / n;
    }

    // GraphicsView.MyWrite's placement (Kak 1..3: y is the top, 4..6: the baseline; centred, left, right), underlined.
    public static Bitmap MyWriteUL(Bitmap BM, String S, int Size, int Col, int x1, int x2, int y, byte Kak) {
        if (Kak < 1 || Kak > 6) return BM;
        Canvas c = new Canvas(BM);
        Paint P = new Paint();
        P.setAntiAlias(true);
        P.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        P.setTextSize(Size);
        P.setColor(Col);
        Rect B = new Rect(0, 0, 0, 0);
        P.getTextBounds(S, 0, S.length(), B);
        int x = (Kak == 2 || Kak == 5) ? x1 : (Kak == 3 || Kak == 6) ? x2 - B.width() : (x2 - x1 - B.width()) / 2 + x1;
        int yy = Kak <= 3 ? B.height() + y : y;
        c.drawText(S, x, yy, P);
        P.setStrokeWidth(Math.max(1, Size / 12f));
        c.drawLine(x, yy + Size / 8f, x + P.measureText(S), yy + Size / 8f, P);
        return BM;
    }

    // Fills the rectangle from colour 1 at x1 to colour 2 at x2.
    public static void Gradient(Bitmap BM, int r1, int g1, int b1, int r2, int g2, int b2, int x1, int y1, int x2, int y2) {
        Paint P = new Paint();
        P.setShader(new LinearGradient(x1, y1, x2, y1, Color.rgb(r1, g1, b1), Color.rgb(r2, g2, b2), Shader.TileMode.CLAMP));
        new Canvas(BM).drawRect(x1, y1, x2, y2, P);
    }
}
