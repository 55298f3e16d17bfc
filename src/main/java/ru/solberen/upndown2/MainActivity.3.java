package ru.solberen.upndown2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.GAMES;

/**
 * Account screen handlers. GAMES.AcOpen holds the state: 1 logged out, 2 logged in, 3 logged in
 * with checkBox1 checked.
 */
public class MainActivity extends Activity {

    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    RadioButton Radio1, Radio2;
    CheckBox CheckBox1;
    TextView TextViewA, TextViewB;
    Button buttonA1, buttonA2, buttonA3, buttonA4;

    /**
     * Suffix for string resource names, so 0 gives "L_AcEnterErr_0" and "L_AcWr6_0". getIdentifier
     * returns 0 when no such resource exists, and setText(0) then throws
     * Resources.NotFoundException.
     */
    byte W_L = 0; // RESOURCE INDEX


    /**
     * Handles both log in and log out. AcOpen 1 tries to log in, and any other value (2 or 3) logs
     * out. The views are looked up again on every click, so the fields are filled before use.
     */
    public void OnMyButtonClickExit(View view) {
        boolean BB;
        GAMES.TDiDUser AcUserTemp;

        Edit1 = (EditText)findViewById(R.id.EditTextA1);
        Edit2 = (EditText)findViewById(R.id.EditTextA2);
        Edit3 = (EditText)findViewById(R.id.EditTextA3);
        Edit4 = (EditText)findViewById(R.id.EditTextA4);
        Edit5 = (EditText)findViewById(R.id.EditTextA5);
        Edit6 = (EditText)findViewById(R.id.EditTextA6);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        TextViewB.setText("");  // puste wypelnienie przy zalogowaniu
        // sprawdzenie poprawnosci LogIn i Password
        BB =((CheckSA(Edit1.getText().toString(),1)==3) & (CheckSA(Edit2.getText().toString(),3)==3));

        // Both CheckSA calls always run because & does not short-circuit, and each must return 3.
        // This gate applies to logging out too: if either field fails, only the error text is
        // shown and AcOpen is unchanged.
        if (BB) { //nie bada poprawnosci poszczegolnych pol a tylko LogIn i Password

            if (GAMES.AcOpen==1) { // logged out: try to log in
                // copy of the current account, restored when the login fails
                AcUserTemp = new GAMES.TDiDUser();
                // The snapshot is copied field by field. Any field added to TDiDUser must be added
                // both here and in the restore block, or a failed login leaves it holding the
                // other account's value.
                AcUserTemp.City= GAMES.AcUser.City;
                AcUserTemp.Country1= GAMES.AcUser.Country1;
                AcUserTemp.Country2= GAMES.AcUser.Country2;
                AcUserTemp.DateR= GAMES.AcUser.DateR;
                AcUserTemp.EMail= GAMES.AcUser.EMail;
                AcUserTemp.Nick= GAMES.AcUser.Nick;
                AcUserTemp.Pw= GAMES.AcUser.Pw;
                AcUserTemp.Sex= GAMES.AcUser.Sex;
                AcUserTemp.R01= GAMES.AcUser.R01; AcUserTemp.R02= GAMES.AcUser.R02; AcUserTemp.R03= GAMES.AcUser.R03;
                AcUserTemp.R04= GAMES.AcUser.R04; AcUserTemp.R05= GAMES.AcUser.R05; AcUserTemp.R06= GAMES.AcUser.R06;

                // The typed credentials go into the shared GAMES.AcUser before the read. If
                // ResultPOST is not "0", the else branch restores every snapshot field, Nick and
                // Pw included.
                GAMES.AcUser.Nick=Edit1.getText().toString(); GAMES.AcUser.Pw=Edit2.getText().toString();

                //---------------------------------------------------------
                // READ
                GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);
                //---------------------------------------------------------

                if (GAMES.ResultPOST.equals("0")) {

                    // A ResultPOST of "0" is the only value treated as a successful read; it moves
                    // the account to state 2.
                    GAMES.AcOpen=2;
                    // zapelnienie pol
                    Edit3.setText(GAMES.AcUser.EMail); Edit4.setText(GAMES.AcUser.City); Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    // Any Sex value other than "M" checks Radio2.
                    if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);

                    //blokada zmian
                    Edit1.setEnabled(false); Edit1.setCursorVisible(false); Edit1.setKeyListener(null); Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false); Edit2.setCursorVisible(false); Edit2.setKeyListener(null); Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false); Edit3.setCursorVisible(false); Edit3.setKeyListener(null); Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false); Edit4.setCursorVisible(false); Edit4.setKeyListener(null); Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false); Edit5.setCursorVisible(false); Edit5.setKeyListener(null); Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false);
                    Radio2.setEnabled(false);
                    // The second argument is true when GAMES.N_G is 0x50 (80) or less.
                    GAMES.LicOnLine=GAMES.IsOnLineLic(GAMES.N_G,(GAMES.N_G<=0x50));
                    // Demo is true only when the online licence check fails and LicStat is 2 or
                    // more.
                    GAMES.Demo=((!GAMES.LicOnLine)&(GAMES.LicStat>=2));
                    // In demo mode the checkbox stays disabled, so state 3 cannot be reached.
                    CheckBox1.setEnabled(!GAMES.Demo);
                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);
                    // After a login the exit button acts as "Log Out" and the create button is
                    // disabled.
                    buttonA2.setText("Log Out");
                } else {

                    //Message!!!
                    TextViewB.setText(this.getResources().getIdentifier("L_AcEnterErr_"+W_L,"string",this.getPackageName()));
                    //Przywrocenie poprzednich parametrow
                    GAMES.AcUser.City=AcUserTemp.City;
                    GAMES.AcUser.Country1=AcUserTemp.Country1; GAMES.AcUser.Country2=AcUserTemp.Country2;
                    GAMES.AcUser.DateR=AcUserTemp.DateR; GAMES.AcUser.EMail=AcUserTemp.EMail; GAMES.AcUser.Nick=AcUserTemp.Nick;
                    GAMES.AcUser.Pw=AcUserTemp.Pw; GAMES.AcUser.Sex=AcUserTemp.Sex;
                    GAMES.AcUser.R01=AcUserTemp.R01; GAMES.AcUser.R02=AcUserTemp.R02; GAMES.AcUser.R03=AcUserTemp.R03;
                    GAMES.AcUser.R04=AcUserTemp.R04; GAMES.AcUser.R05=AcUserTemp.R05; GAMES.AcUser.R06=AcUserTemp.R06;

                }

                //--------------------------------------------------------------

            } else {

                // Logout returns to state 1. Clearing and disabling the checkbox keeps
                // CheckBoxClick from reaching state 3 until the next login.
                GAMES.AcOpen=1;
                // Login cleared the key listeners with setKeyListener(null). A throwaway EditText
                // supplies a default listener so typing works again.
                Edit1.setEnabled(true); Edit1.setCursorVisible(true); Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true); Edit2.setCursorVisible(true); Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true); Edit3.setCursorVisible(true); Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true); Edit4.setCursorVisible(true); Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true); Edit5.setCursorVisible(true); Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true);
                Radio2.setEnabled(true);

                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);

                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
                buttonA2.setText("Log In");

                // With LicOnLine false, Demo reduces to LicStat >= 2.
                GAMES.LicOnLine=false;
                GAMES.Demo=((!GAMES.LicOnLine)&(GAMES.LicStat>=2));
                GAMES.AcUser.R04=0;
            }
        } else {
            // Bledne Nick i/lub Password
            TextViewB.setText(this.getResources().getIdentifier("L_AcWr6_"+W_L,"string",this.getPackageName()));
       }


    }

    //-------------------------------- save Account
    public void OnMyButtonClickSave(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        SaveAcc();
        // The flag is set after SaveAcc returns. Save is then disabled and delete enabled, so only
        // the opposite action is offered.
        GAMES.AcIsOnDisk=true;
        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    public void OnMyButtonClickDelete(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        DeleteAcc();
        // Mirror of save: after DeleteAcc the flag is cleared and only save stays enabled.
        GAMES.AcIsOnDisk=false;
        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    // Clik na checkbox
    public void CheckBoxClick(View view) {
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        boolean a=((CheckBox1.isChecked())&(true));
        // Only state 2 moves to 3 on a check; in state 1 a click changes nothing.
        if ((GAMES.AcOpen==2)&a) GAMES.AcOpen=3;

        boolean b=((CheckBox1.isChecked())?false:true);
        if ((b)&(GAMES.AcOpen==3)) GAMES.AcOpen=2; // unchecking returns from state 3 to state 2
    }


    //-------------------------------------------------------------------------
    public class GraphicsView extends View {

        private Paint paint;

        String CardFly;
        int x_FlyFrom,y_FlyFrom,x_FlyCard,y_FlyCard,x_FlyTo,y_FlyTo;
        byte Pula, Num_Click;
        byte Och_Bito;
        byte Och;

        String Mast_Hod; // masta hodu
        byte Num_h;
        String Koz;
        boolean RedItog, Move, KakPoker,NadoMax,CanToMenu;
        byte HodWas,Hod,Number_Hod;
        byte FHod;
        byte MainPl;

        /**
         * Obtained through the outer activity when the view is constructed; this inner class holds
         * a reference to MainActivity.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);

        int Wi, Hi, Res;
        // Bitmaps
        Bitmap BMBG, BMTablo, BMWellcome, BMMenuR0, BMMenuL0, BMNext, BMHandU, BMHandR,
                BMTitle,BMHelp,BMElite,BMRamka,BMStat,BMEndGood,BMEndBads,BMDraw,BMFirma,BMIcon,
                BMSvitok,BMCaption,BMOpt,BMEndBest, BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_V, BMSayPl_Y,
                BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3, BMMedal1, BMMedal2, BMMedal3,
                BMArrowY, BMArrowB, BMArrowL, BMArrowR, BMClock, BMStarY, BMStarA, BMStarV, BMStarR,
                BMR00B, BMPopupMenu, BMPopupClose, BMMyAdv,
                BMCandlesA,BMCandles0,BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,BMKeyL,
                BMWTEarth, BMWTMan, BMWTWoman,BMOptBG,BMOptFlagDeu,BMOptFlagEng,BMOptFlagRus,
                BMOptGame,BMOptMan,BMOptSound,BMOptSpeed,BMOptN,BMOptY,
                BMAdv1, BMAdv2, BMAdv3, BMAdv4,
                BMG29T,BMG29L,BMG29R,
                BMR29T,BMR29L,BMR29R,
                BMO29T,BMO29L,BMO29R,
                BMY29T,BMY29L,BMY29R,
                BMV29T,BMV29L,BMV29R,
                BMN29T,BMN29L,BMN29R,
                BMA29T,BMA29L,BMA29R;

        byte N_G=14;
        byte V_G=7;
        /**
         * VGT feeds Version_G ("V 5.0S") and the keys below: "LicCardGames5.0SYes",
         * "LicCardGames5.0SDemo", "ShowAdvCards5.0S". Changing VGT changes every one of these keys
         * at once.
         */
        String VGT="5.0S";
        int L_G=100;
        boolean TestOpenX=false;
        byte MaxDostE=6;
        byte MaxCardsHand=8; // max ilosc kart
        String Version_G="V "+VGT;
        /**
         * Each of these arrays has three entries in the same language order: English, Russian,
         * German.
         */
        String [] L_Me = {"J. Smith","Дж. Смит","J. Smith"};
        String [] L_Date = {"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};
        String [] L_Game = {"Up&Down-Duo","Up&Down-Дуэт","Up&Down-Duet"};
        String KeyNews="NewsUp25.3";
        String LicKeyYYY="LicCardGames"+VGT+"Yes";
        String LicKeyNNN="LicCardGames"+VGT+"Demo";
        String ShowAdvKeyL="ShowAdvCards"+VGT;
        byte MaxKons=30; // maks ilosc konsol lokalnie
        byte MaxNet=1; // maks ilosc konsol sieciowych
        int M2=-2000000;
        int M1=-1000000;

        // GAMES - Menu Wejsciowe
        int aSvechiL=50;
        /**
         * Each a/b/c/d group reads as left, top, right, bottom. For example, BtnAb spans 25..175
         * by 206..235, 150 wide and 29 tall, which is the height noted as 29.
         */
        int bSvechiL=3;
        int cSvechiL=150;
        int dSvechiL=253;
        int aSvechiR=650;
        int bSvechiR=3;
        int cSvechiR=750;
        int dSvechiR=253;
        int aBtnAb=25;
        int bBtnAb=206;
        int cBtnAb=175;
        int dBtnAb=235; // 29
        int aBtnOp=625;
        int bBtnOp=206;
        int cBtnOp=775;
        int dBtnOp=235; // 29
        int aMenuL=20;
        int bMenuL=238;
        int cMenuL=180;
        int dMenuL=438;
        int aMenuR=620;
        int bMenuR=238;
        int cMenuR=780;
        int dMenuR=438;
        int aCaption=200;
        int bCaption=15;
        int cCaption=600;
        int dCaption=85;
        int aBtnCh1=200;
        int bBtnCh1=100;
        int cBtnCh1=600;
        int dBtnCh1=129;
        int aBtnCh2=200;
        int bBtnCh2=130;
        int cBtnCh2=600;
        int dBtnCh2=159;
        int aBtnCh3=200;
        int bBtnCh3=160;
        int cBtnCh3=600;
        int dBtnCh3=189;
        int aElite=225;
        int bElite=205;
        int cElite=575;
        int dElite=235;
        int aBtnPl0=200;
        int bBtnPl0=250;
        int cBtnPl0=600;
        int dBtnPl0=279;
        int aBtnPl1=200;
        int bBtnPl1=295;
        int cBtnPl1=600;
        int dBtnPl1=324;
        int aBtnPl2=200;
        int bBtnPl2=325;
        int cBtnPl2=600;
        int dBtnPl2=354;
        int aBtnPl3=200;
        int bBtnPl3=355;
        int cBtnPl3=600;
        int dBtnPl3=384;
        int aBtnExit=325;
        int bBtnExit=400;
        int cBtnExit=475;
        int dBtnExit=429; // 29
        int aSvitok=250;
        int bSvitok=20;
        int cSvitok=550;
        int dSvitok=400;
        int aAbCap=302;
        int bAbCap=80;
        int cAbCap=502;
        int dAbCap=115;
        int bAbVer=125;
        int bAbDate=150;
        int bAbMe=185;
        int bAbLink1=215;
        int aAbLink3=288;
        int bAbLink3=215;
        int cAbLink3=513;
        int dAbLink3=233;
        int aAbFirma=300;
        int bAbFirma=275;
        int cAbFirma=364;
        int dAbFirma=339;
        int aAbIcon=440;
        int bAbIcon=275;
        int cAbIcon=504;
        int dAbIcon=339;
        int aBtnTh=300;
        int bBtnTh=240;
        int cBtnTh=500;
        int dBtnTh=270;
        int bOpCap=85;
        int bOpKat=115;
        int aOpItm11=335;
        int bOpItm11=145;
        int cOpItm11=383;
        int dOpItm11=193;
        int aOpItm12=335;
        int bOpItm12=169;
        int cOpItm12=359;
        int dOpItm12=193;
        int aOpItm13=385;
        int bOpItm13=145;
        int aOpItm14=385;
        int bOpItm14=170;
        int aOpItm21=335;
        int bOpItm21=200;
        int cOpItm21=383;
        int dOpItm21=248;
        int aOpItm22=335;
        int bOpItm22=224;
        int cOpItm22=359;
        int dOpItm22=248;
        int aOpItm23=385;
        int bOpItm23=200;
        int aOpItm24=385;
        int bOpItm24=225;
        int aOpItm31=335;
        int bOpItm31=255;
        int cOpItm31=383;
        int dOpItm31=303;
        int aOpItm32=335;
        int bOpItm32=279;
        int cOpItm32=359;
        int dOpItm32=303;
        int aOpItm33=385;
        int bOpItm33=255;
        int aOpItm34=385;
        int bOpItm34=280;
        int bOpNiz=315;
        int aOpArL=290;
        int bOpArL=285;
        int cOpArL=338;
        int dOpArL=333;
        int aOpArR=470;
        int bOpArR=285;
        int cOpArR=518;
        int dOpArR=333;
        int aOpCard1=305;
        int bOpCards=145;
        int aOpCard2=344;
        int aOpCard3=383;
        int aOpCard4=422;
        int aOpBtn=342;
        int bOpBtn=255;
        int cOpBtn=462;
        int dOpBtn=284;
        int aOpBtnN=392;
        int bOpBtnN=257;
        int cOpBtnN=416;
        int dOpBtnN=281;
        int aOpDeck=365;
        int aMedalBg=349;
        int bMedalBg=210;
        int cMedalBg=454;
        int dMedalBg=330;
        int aKrest=389;
        int bKrest=247;
        int cKrest=413;
        int dKrest=271;
        /**
         * These depend on the Svitok values above, which must be declared first because field
         * initializers run in order. The results are Send = 300,275,500,304 and Pasp =
         * 300,314,500,343.
         */
        int aBtnSend=aSvitok+50;
        int bBtnSend=dSvitok-125;
        int cBtnSend=cSvitok-50;
        int dBtnSend=bBtnSend+29;
        int aBtnPasp=aBtnSend;
        int bBtnPasp=dBtnSend+10;
        int cBtnPasp=cBtnSend;
        int dBtnPasp=bBtnPasp+29;

        // Rectangles
        int Ta[], Tb[], Tc[], Td[];
        int Za, Zb, Zc, Zd;
        int Ka[], Kb[], Kc[], Kd[];
        int Sa[], Sb[], Sc[], Sd[];
        int KnopL;
        int KnopH;
        int Knop_i;
        int Knop_j;
        int xBtn7;
        int yBtn7;
        int xBtn8;
        int yBtn8;
        int Xa, Xb, Xc, Xd;
        int Ya, Yb, Yc, Yd;
        int ihod[], jhod[];
        int Ja[], Jb[], Jc[], Jd[];
        int Ha, Hb, Hc, Hd;
        int aClock[], bClock[], cClock[], dClock[];
        int aBtnZ[], bBtnZ[], cBtnZ[], dBtnZ[];
        //----------------------------------------------------------------------
        // BMPopupMenu, BMPopupClose
        int aPopupMenu1;
        int bPopupMenu1;
        int cPopupMenu1;
        int dPopupMenu1;
        int aPopupMenu2;
        int bPopupMenu2;
        int cPopupMenu2;
        int dPopupMenu2;
        int aPopupClose1;
        int bPopupClose1;
        int cPopupClose1;
        int dPopupClose1;
        int aPopupClose2;
        int bPopupClose2;
        int cPopupClose2;
        int dPopupClose2;
        //----------------------------------------------------------------------
        // layout
        int aAdv1Pic;
        int bAdv1Pic;
        int cAdv1Pic;
        int dAdv1Pic;

        int aAdv2Pic;
        int bAdv2Pic;
        int cAdv2Pic;
        int dAdv2Pic;

        int aAdv3Pic;
        int bAdv3Pic;
        int cAdv3Pic;
        int dAdv3Pic;

        int aAdv4Pic;
        int bAdv4Pic;
        int cAdv4Pic;
        int dAdv4Pic;

        int aAdv1But;
        int bAdv1But;
        int cAdv1But;
        int dAdv1But;

        int aAdv2But;
        int bAdv2But;
        int cAdv2But;
        int dAdv2But;

        int aAdv3But;
        int bAdv3But;
        int cAdv3But;
        int dAdv3But;

        int aAdv4But;
        int bAdv4But;
        int cAdv4But;
        int dAdv4But;
        int aHelp;
        int bHelp;


    }
}
