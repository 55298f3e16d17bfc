package ru.solberen.units;

// This game family's account record: one TDiDGame per account and game, kept on the game server.
public class CARDS0 {

    public static class TDiDGame {
        public int Kon, KonL, Score, Best, Sessions, Place, R1, R2;
        public double Rating;
    }

    public static TDiDGame AcGame = new TDiDGame();
    public static boolean WTGood;
    public static String Index = "";
    // DiDs won for place 1 and for places 2..10 of the account list.
    public static int Bonus1 = 10, Bonus2 = 3;

    // Reply kon|konL|score|best|sessions|place|r1|r2|rating; fills AcGame.
    public static void UsersReadGameCARDS(String Nick, String Pw, String Game) {
        String R = GAMES.Post(Index, "f", "UsersReadGameCARDS", "nick", Nick, "pw", Pw, "game", Game);
        String[] A = R == null ? new String[0] : R.split("\\|", -1);
        WTGood = A.length == 9;
        if (!WTGood) return;
        AcGame.Kon = GAMES.I(A[0]); AcGame.KonL = GAMES.I(A[1]); AcGame.Score = GAMES.I(A[2]); AcGame.Best = GAMES.I(A[3]);
        AcGame.Sessions = GAMES.I(A[4]); AcGame.Place = GAMES.I(A[5]); AcGame.R1 = GAMES.I(A[6]); AcGame.R2 = GAMES.I(A[7]);
        AcGame.Rating = GAMES.D(A[8]);
    }

    public static void UsersSaveGameCARDS(String Nick, String Pw, String Game, TDiDGame G) {
        WTGood = GAMES.Post(Index, "f", "UsersSaveGameCARDS", "nick", Nick, "pw", Pw, "game", Game, "kon", "" + G.Kon,
                "konl", "" + G.KonL, "score", "" + G.Score, "best", "" + G.Best, "sessions", "" + G.Sessions,
                "r1", "" + G.R1, "r2", "" + G.R2, "rating", "" + G.Rating) != null;
    }
}
