package ru.solberen.upndown2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    SharedPreferences sPref;
    /**
     * Fallbacks for the WT* preferences when they are stored empty or absent.
     */
    String NAME0 = "Newbie";
    String COUNTRY0 = "Russia";
    String CITY0 = "Moscow";
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    /**
     * Persisted as "Lan"; only 0, 1 and 2 are accepted on load.
     */
    byte W_L = 0;
    public class GraphicsView extends View {

        Bitmap BMAdv1,BMAdv2,BMAdv3,BMAdv4,BMCandles0,BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,BMCandlesA,BMFirma,BMIcon,BMKeyL,BMMedal1,BMMedal2,BMMedal3,BMMedalBg,BMMedalBg1,BMMedalBg2,BMMedalBg3,BMMyAdv,BMStat,BMSvitok,BMTitle;
        Bitmap[] BMMenuL;
        Bitmap[] BMMenuR;
        Bitmap BMMenuL0,BMMenuR0;
        /**
         * KK is the uniform scale; KKG and KKV are the horizontal and vertical factors used for
         * positions.
         */
        float KK,KKG,KKV;
        String Cham[][];
        int Scores[];
        String Players[][];
        int Sco[];
        int Kon[];
        boolean O_SoundW;
        byte O_Speed;
        byte O_BG;
        byte O_CardSet;
        byte O_CardBack;
        boolean O_Dark2,OWasRun,OWasLike,O_ShowEnd;
        /**
         * Frees the pixel memory of every menu bitmap. Each field must be non-null here, and none
         * of them may be drawn after this call until reloaded.
         */
        public void FreeMenu() {

            BMCandlesA.recycle();
            BMCandles0.recycle();
            BMCandles1.recycle();
            BMCandles2.recycle();
            BMCandles3.recycle();
            BMCandles4.recycle();
            BMCandles5.recycle();
            BMCandles6.recycle();
            BMSvitok.recycle();
            BMMedal1.recycle();
            BMMedal2.recycle();
            BMMedal3.recycle();
            BMAdv1.recycle();
            BMAdv2.recycle();
            BMAdv3.recycle();
            BMAdv4.recycle();
            BMFirma.recycle();
            BMIcon.recycle();
            BMMedalBg.recycle();
            BMMedalBg1.recycle();
            BMMedalBg2.recycle();
            BMMedalBg3.recycle();
            BMMyAdv.recycle();
            BMStat.recycle();
            BMKeyL.recycle();
            BMTitle.recycle();
            BMMenuL0.recycle();
            BMMenuR0.recycle();
            // The loop bound is inclusive, so indices 0..8 (nine bitmaps per side) are freed
            // normally and only index 0 when GAMES.Slow is set. The arrays must hold at least that
            // many loaded entries.
            int j=8;
            if(GAMES.Slow) {j=0;}
            for(int i=0;i<=j;i++) {
                BMMenuL[i].recycle();
                BMMenuR[i].recycle();
            }

        }
        /**
         * Restores high scores, three player slots and options from the "Champions" preferences.
         * Rows are indexed 1..3 and columns from 1, so index 0 is never used. Cham needs at least
         * [4][3], Players [4][7], and Scores, Sco and Kon length 4.
         */
        void LoadChampions() {

            sPref = getSharedPreferences("Champions", MODE_PRIVATE);
            Cham[1][1] = sPref.getString("Cham01_Name", "");
            Cham[1][2] = sPref.getString("Cham01_Score", "");
            Cham[2][1] = sPref.getString("Cham02_Name", "");
            Cham[2][2] = sPref.getString("Cham02_Score", "");
            Cham[3][1] = sPref.getString("Cham03_Name", "");
            Cham[3][2] = sPref.getString("Cham03_Score", "");
            Players[1][1] = sPref.getString("Play1_Name", "");
            Players[1][2] = sPref.getString("Play1_Score", "");
            Players[1][3] = sPref.getString("Play1_Kon", "");
            Players[1][4] = sPref.getString("Play1_Country", "");
            Players[1][5] = sPref.getString("Play1_City", "");
            Players[1][6] = sPref.getString("Play1_Sex", "");
            Players[2][1] = sPref.getString("Play2_Name", "");
            Players[2][2] = sPref.getString("Play2_Score", "");
            Players[2][3] = sPref.getString("Play2_Kon", "");
            Players[2][4] = sPref.getString("Play2_Country", "");
            Players[2][5] = sPref.getString("Play2_City", "");
            Players[2][6] = sPref.getString("Play2_Sex", "");
            Players[3][1] = sPref.getString("Play3_Name", "");
            Players[3][2] = sPref.getString("Play3_Score", "");
            Players[3][3] = sPref.getString("Play3_Kon", "");
            Players[3][4] = sPref.getString("Play3_Country", "");
            Players[3][5] = sPref.getString("Play3_City", "");
            Players[3][6] = sPref.getString("Play3_Sex", "");
            String Opti = sPref.getString("PHPPath", "");
            // An empty stored path keeps the current GAMES.PHPPath.
            if(!Opti.equals("")) {GAMES.PHPPath = Opti;}
            // Each option below only changes when the stored text is one of the listed values. A
            // missing or unrecognised value leaves the current field value in place.
            Opti = sPref.getString("Lan","");
            if(Opti.equals("1")) {W_L=1;}
            if(Opti.equals("0")) {W_L=0;}
            if(Opti.equals("2")) {W_L=2;}
            // Accepted speeds are 1..15.
            Opti = sPref.getString("Speed","");
            if(Opti.equals("1")) {O_Speed=1;}
            if(Opti.equals("2")) {O_Speed=2;}
            if(Opti.equals("3")) {O_Speed=3;}
            if(Opti.equals("4")) {O_Speed=4;}
            if(Opti.equals("5")) {O_Speed=5;}
            if(Opti.equals("6")) {O_Speed=6;}
            if(Opti.equals("7")) {O_Speed=7;}
            if(Opti.equals("8")) {O_Speed=8;}
            if(Opti.equals("9")) {O_Speed=9;}
            if(Opti.equals("10")) {O_Speed=10;}
            if(Opti.equals("11")) {O_Speed=11;}
            if(Opti.equals("12")) {O_Speed=12;}
            if(Opti.equals("13")) {O_Speed=13;}
            if(Opti.equals("14")) {O_Speed=14;}
            if(Opti.equals("15")) {O_Speed=15;}
            Opti = sPref.getString("Sound","");
            if(Opti.equals("1")) {O_SoundW=true;}
            if(Opti.equals("0")) {O_SoundW=false;}
            // Accepted card sets are 1..7. Backs and backgrounds below accept 1..21.
            Opti = sPref.getString("Cards","");
            if(Opti.equals("1")) {O_CardSet=1;}
            if(Opti.equals("2")) {O_CardSet=2;}
            if(Opti.equals("3")) {O_CardSet=3;}
            if(Opti.equals("4")) {O_CardSet=4;}
            if(Opti.equals("5")) {O_CardSet=5;}
            if(Opti.equals("6")) {O_CardSet=6;}
            if(Opti.equals("7")) {O_CardSet=7;}
            Opti = sPref.getString("Decks","");
            if(Opti.equals("1")) {O_CardBack=1;}
            if(Opti.equals("2")) {O_CardBack=2;}
            if(Opti.equals("3")) {O_CardBack=3;}
            if(Opti.equals("4")) {O_CardBack=4;}
            if(Opti.equals("5")) {O_CardBack=5;}
            if(Opti.equals("6")) {O_CardBack=6;}
            if(Opti.equals("7")) {O_CardBack=7;}
            if(Opti.equals("8")) {O_CardBack=8;}
            if(Opti.equals("9")) {O_CardBack=9;}
            if(Opti.equals("10")) {O_CardBack=10;}
            if(Opti.equals("11")) {O_CardBack=11;}
            if(Opti.equals("12")) {O_CardBack=12;}
            if(Opti.equals("13")) {O_CardBack=13;}
            if(Opti.equals("14")) {O_CardBack=14;}
            if(Opti.equals("15")) {O_CardBack=15;}
            if(Opti.equals("16")) {O_CardBack=16;}
            if(Opti.equals("17")) {O_CardBack=17;}
            if(Opti.equals("18")) {O_CardBack=18;}
            if(Opti.equals("19")) {O_CardBack=19;}
            if(Opti.equals("20")) {O_CardBack=20;}
            if(Opti.equals("21")) {O_CardBack=21;}
            Opti = sPref.getString("BG","");
            if(Opti.equals("1")) {O_BG=1;}
            if(Opti.equals("2")) {O_BG=2;}
            if(Opti.equals("3")) {O_BG=3;}
            if(Opti.equals("4")) {O_BG=4;}
            if(Opti.equals("5")) {O_BG=5;}
            if(Opti.equals("6")) {O_BG=6;}
            if(Opti.equals("7")) {O_BG=7;}
            if(Opti.equals("8")) {O_BG=8;}
            if(Opti.equals("9")) {O_BG=9;}
            if(Opti.equals("10")) {O_BG=10;}
            if(Opti.equals("11")) {O_BG=11;}
            if(Opti.equals("12")) {O_BG=12;}
            if(Opti.equals("13")) {O_BG=13;}
            if(Opti.equals("14")) {O_BG=14;}
            if(Opti.equals("15")) {O_BG=15;}
            if(Opti.equals("16")) {O_BG=16;}
            if(Opti.equals("17")) {O_BG=17;}
            if(Opti.equals("18")) {O_BG=18;}
            if(Opti.equals("19")) {O_BG=19;}
            if(Opti.equals("20")) {O_BG=20;}
            if(Opti.equals("21")) {O_BG=21;}

            Opti = sPref.getString("Opt0","");
            if(Opti.equals("1")) {O_ShowEnd =true;}
            if(Opti.equals("0")) {O_ShowEnd=false;}
            Opti = sPref.getString("Opt1","");
            if(Opti.equals("1")) {O_Dark2=true;}
            if(Opti.equals("0")) {O_Dark2=false;}
            // Unlike the options above, a missing key forces false here. Any other unrecognised
            // text keeps the current value.
            Opti = sPref.getString("OWasRun","");
            if(Opti.equals("1")) {OWasRun=true;}
            if(Opti.equals("0")) {OWasRun=false;}
            if(Opti.equals("")){OWasRun=false;}
            Opti = sPref.getString("OWasLike","");
            if(Opti.equals("1")) {OWasLike=true;}
            if(Opti.equals("0")) {OWasLike=false;}
            if(Opti.equals("")){OWasLike=false;}
            // Overwritten unconditionally; it becomes empty when the key is absent.
            GAMES.DiDKey = sPref.getString("DiDKey","");
            NewName = sPref.getString("WTName", "");
            NewCountry = sPref.getString("WTCountry", "");
            NewCity = sPref.getString("WTCity", "");
            NewSex = sPref.getString("WTSex", "");
            if(Cham[1][1]=="") {Cham[1][1]="Unknown";Cham[1][2]="0";}
            if(Cham[2][1]=="") {Cham[2][1]="Unknown";Cham[2][2]="0";}
            if(Cham[3][1]=="") {Cham[3][1]="Unknown";Cham[3][2]="0";}
            // Only name, score and count get defaults; the stored country, city and sex of the
            // slot are kept.
            if(Players[1][1].equals("")) {Players[1][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[1][2]="0";Players[1][3]="0";}
            if(Players[2][1].equals("")) {Players[2][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[2][2]="0";Players[2][3]="0";}
            if(Players[3][1].equals("")) {Players[3][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[3][2]="0";Players[3][3]="0";}
            if(NewName.equals("")) {NewName=NAME0;}
            if(NewCountry.equals("")) {NewCountry=COUNTRY0;}
            if(NewCity.equals("")) {NewCity=CITY0;}
            if(NewSex.equals("")) {NewSex="M";}
            // Anything other than "M" or "W" falls back to "M".
            if((!NewSex.equals("M"))&(!NewSex.equals("W"))) {NewSex="M";}
            // Parsing runs after the defaults above so missing players get "0". parseInt throws
            // NumberFormatException for any stored score or count that is not a decimal integer.
            Scores[1] = Integer.parseInt(Cham[1][2]);
            Scores[2] = Integer.parseInt(Cham[2][2]);
            Scores[3] = Integer.parseInt(Cham[3][2]);
            Sco[1] = Integer.parseInt(Players[1][2]);
            Kon[1] = Integer.parseInt(Players[1][3]);
            Sco[2] = Integer.parseInt(Players[2][2]);
            Kon[2] = Integer.parseInt(Players[2][3]);
            Sco[3] = Integer.parseInt(Players[3][2]);
            Kon[3] = Integer.parseInt(Players[3][3]);
        }
        /**
         * Writes exactly the keys LoadChampions reads. Renaming a key on one side loses that value
         * on the next load. commit() writes synchronously on the calling thread.
         */
        void SaveChampions() {

            sPref = getSharedPreferences("Champions", MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString("Cham01_Name", Cham[1][1]);
            ed.putString("Cham01_Score", Cham[1][2]);
            ed.putString("Cham02_Name", Cham[2][1]);
            ed.putString("Cham02_Score", Cham[2][2]);
            ed.putString("Cham03_Name", Cham[3][1]);
            ed.putString("Cham03_Score", Cham[3][2]);
            ed.putString("Play1_Name", Players[1][1]);
            ed.putString("Play1_Score", Players[1][2]);
            ed.putString("Play1_Kon", Players[1][3]);
            ed.putString("Play1_Country", Players[1][4]);
            ed.putString("Play1_City", Players[1][5]);
            ed.putString("Play1_Sex", Players[1][6]);
            ed.putString("Play2_Name", Players[2][1]);
            ed.putString("Play2_Score", Players[2][2]);
            ed.putString("Play2_Kon", Players[2][3]);
            ed.putString("Play2_Country", Players[2][4]);
            ed.putString("Play2_City", Players[2][5]);
            ed.putString("Play2_Sex", Players[2][6]);
            ed.putString("Play3_Name", Players[3][1]);
            ed.putString("Play3_Score", Players[3][2]);
            ed.putString("Play3_Kon", Players[3][3]);
            ed.putString("Play3_Country", Players[3][4]);
            ed.putString("Play3_City", Players[3][5]);
            ed.putString("Play3_Sex", Players[3][6]);
            ed.putString("WTName", NewName);
            ed.putString("WTCity", NewCity);
            ed.putString("WTCountry", NewCountry);
            ed.putString("WTSex", NewSex);
            ed.putString("PHPPath",GAMES.PHPPath);
            String Opti;
            // Numbers and flags are stored as decimal text ("1"/"0" for booleans) so the equals
            // checks in LoadChampions match. A value outside the accepted ranges is saved but
            // ignored on load.
            Opti = Byte.toString(W_L);
            ed.putString("Lan",Opti);
            Opti = Byte.toString(O_Speed);
            ed.putString("Speed",Opti);
            if(O_SoundW){Opti="1";}else{Opti="0";}
            ed.putString("Sound",Opti);
            Opti = Byte.toString(O_CardSet);
            ed.putString("Cards",Opti);
            Opti = Byte.toString(O_CardBack);
            ed.putString("Decks",Opti);
            Opti = Byte.toString(O_BG);
            ed.putString("BG",Opti);
            if(O_ShowEnd){Opti="1";}else{Opti="0";}
            ed.putString("Opt0",Opti);
            if(O_Dark2){Opti="1";}else{Opti="0";}
            ed.putString("Opt1",Opti);
            if(OWasRun){Opti="1";}else{Opti="0";}
            ed.putString("OWasRun",Opti);
            if(OWasLike){Opti="1";}else{Opti="0";}
            ed.putString("OWasLike",Opti);
            Opti = GAMES.DiDKey;
            ed.putString("DiDKey",Opti);
            ed.commit();
        }
        /**
         * Returns true only when a non-empty nick is stored. Only then are nick and password
         * copied into GAMES.AcUser, even if the password is empty.
         */
        public boolean LoadAcc() {
            boolean LoadS = false;
            sPref = getSharedPreferences("Account", MODE_PRIVATE);
            String LNick = sPref.getString("Nick", "");
            String LPw = sPref.getString("Pw", "");
            if(!LNick.equals("")) {GAMES.AcUser.Nick = LNick; GAMES.AcUser.Pw = LPw; LoadS=true;}
            return LoadS;
        }
        /**
         * Maps a design-space left edge to the screen. The position is stretched by the horizontal
         * factor KKG, but the element is drawn at the uniform scale KK, so it is shifted right by
         * half the spare width to stay centred. Example: LLeft=100, LWidth=200, KKG=2, KK=1.5
         * gives 200 + 50 = 250. The cast truncates.
         */
        public int KKLeft(int LLeft,int LWidth) {
            return (int)(LLeft*KKG + LWidth*(KKG-KK)/2);
        }
        /**
         * Vertical counterpart of KKLeft, using KKV. Example: LTop=40, LHeight=80, KKV=1.25, KK=1
         * gives 50 + 10 = 60.
         */
        public int KKTops(int LTop,int LHeight) {
            return (int)(LTop*KKV + LHeight*(KKV-KK)/2);
        }
        /**
         * Uniform scaling of a size, rounded to nearest. Example: x=15, KK=1.5 gives 22.5, which
         * rounds to 23.
         */
        public int P(int x) {
            return Math.round(x*KK);
        }
    }
}
