package ru.solberen.upndown2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    private SoundPool Sounds;
    private int S_Ding_1, S_FiBads, S_FiBest, S_FiGood, S_HodsDo, S_KoBads, S_KoGood;
    private int S_OpenFo, S_TasoKo, S_ToMenK, S_Wrongs, S_KoBadX, S_KoGutX, S_DemoLi;

    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    Button button1,button2;
    RadioGroup Radio;
    RadioButton Radio1, Radio2;
    CheckBox CheckBox1;
    TextView TextView1, TextView2, TextView3, TextView4;
    TextView TextView5, TextView6, TextViewA, TextViewB;
    GraphicsView myview2;
    Button buttonA1, buttonA2, buttonA3, buttonA4;

    SharedPreferences sPref;
    ImageView ImageView1;
    int Mode = 6;
    byte ModeAcc = 21;
    int ModeMenu = 1;
    String NewName = "", NewCity = "", NewCountry = "", NewSex = "M";
    byte MyStop = 0;
    /**
     * When Ok12 is 1, the next click opens a form. When it is 2, the next click closes it.
     */
    byte Ok12 = 1;
    /**
     * Characters allowed in names, countries and cities are Latin letters, Cyrillic letters, then
     * digits and signs. Any other character becomes '_'.
     */
    String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    String WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    String WTSymbols3 = "0123456789_-().,?!@";

    String NAME0 = "Newbie";
    String COUNTRY0 = "Russia";
    String CITY0 = "Moscow";
    String NOCONNECT0 = "No Connect";

    byte W_L=0;
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        GraphicsView myview = new GraphicsView(this);
        setContentView(myview);
        myview2 = myview;

        // Up to 10 sounds can play at once on the music stream. load returns an id right away, but
        // the sample loads in the background, so playing it too early stays silent.
        Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        S_Ding_1 = Sounds.load(this, R.raw.ding11, 1);
        S_FiBads = Sounds.load(this, R.raw.fibads, 1);
        S_FiBest = Sounds.load(this, R.raw.fibest, 1);
        S_FiGood = Sounds.load(this, R.raw.figood, 1);
        S_HodsDo = Sounds.load(this, R.raw.hodsdo, 1);
        S_KoBads = Sounds.load(this, R.raw.kobads, 1);
        S_KoGood = Sounds.load(this, R.raw.kogood, 1);
        S_OpenFo = Sounds.load(this, R.raw.openfo, 1);
        S_TasoKo = Sounds.load(this, R.raw.tasoko, 1);
        S_Wrongs = Sounds.load(this, R.raw.wrongs, 1);
        S_KoBadX = Sounds.load(this, R.raw.kobadx, 1);
        S_KoGutX = Sounds.load(this, R.raw.kogutx, 1);
        S_ToMenK = Sounds.load(this, R.raw.tomenk, 1);
        S_DemoLi = Sounds.load(this, R.raw.demoli, 1);

        button1 = (Button) findViewById(R.id.button1);

        Edit1 = (EditText) findViewById(R.id.EditText01);
        Edit2 = (EditText) findViewById(R.id.EditText02);
        Edit3 = (EditText) findViewById(R.id.EditText03);

        Radio = (RadioGroup) findViewById(R.id.radioGroup1);
        Radio1 = (RadioButton) findViewById(R.id.radio0);
        Radio2 = (RadioButton) findViewById(R.id.radio1);
        ImageView1 = (ImageView) findViewById(R.id.imageView1);
        TextView1 = (TextView) findViewById(R.id.TextView01);
        TextView2 = (TextView) findViewById(R.id.TextView02);
        TextView3 = (TextView) findViewById(R.id.TextView03);
        TextView4 = (TextView) findViewById(R.id.TextView04);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Both branches set 1, so any pause sets MyStop to 1.
        if (Mode == 1) {
            MyStop = 1;
        } else MyStop = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only Mode 1 moves MyStop to 2 on resume. In other modes it stays 1 until a button
        // handler resets it to 0.
        if (Mode == 1) {
            MyStop = 2;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and never passed on, so it never closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

public boolean GoodSymbol(String S){
    boolean B = false;
    int j;
    // This compares one-character strings, so S must be a single character to return true. Space
    // is in none of the tables.
    for(j=1;j <= WTSymbols1.length();j++){
        if(S.equals(WTSymbols1.substring(j-1,j))) {B = true;}}
    for(j=1;j <= WTSymbols2.length();j++){
        if(S.equals(WTSymbols2.substring(j-1,j))) {  B = true; }}
    for(j=1;j <= WTSymbols3.length();j++){
        if(S.equals(WTSymbols3.substring(j-1,j))) {  B = true; }}
    return B;
}
    //--- S : 0 - Bad, 1-Latin, 2-Cyrillic, 3-digit or sign ------------------------
    public byte GoodSymbol2(String S){
    byte B = 0;
    int j;
    // S matches only when it is exactly one character. Longer or empty strings return 0. The three
    // tables do not share characters, so the scan order never changes the result.
    for(j=1;j <= WTSymbols1.length();j++){
        if(S.equals(WTSymbols1.substring(j-1,j))) {B = 1;}}
    for(j=1;j <= WTSymbols2.length();j++){
        if(S.equals(WTSymbols2.substring(j-1,j))) {  B = 2; }}
    for(j=1;j <= WTSymbols3.length();j++){
        if(S.equals(WTSymbols3.substring(j-1,j))) {  B = 3; }}
    return B;
}



    //----------------------------------------------------------------------------
    public void OnMyButtonClick(View view) {
        //----------------------------------------------------------------------------
        Edit1 = (EditText) findViewById(R.id.EditText01);
        Edit2 = (EditText) findViewById(R.id.EditText02);
        Edit3 = (EditText) findViewById(R.id.EditText03);
        Radio = (RadioGroup) findViewById(R.id.radioGroup1);
        Radio1 = (RadioButton) findViewById(R.id.radio0);
        Radio2 = (RadioButton) findViewById(R.id.radio1);

        TextView1 = (TextView) findViewById(R.id.TextView01);
        TextView2 = (TextView) findViewById(R.id.TextView02);
        TextView3 = (TextView) findViewById(R.id.TextView03);
        TextView4 = (TextView) findViewById(R.id.TextView04);

        if (Ok12 == 1) {
            TextView1.setVisibility(TextView.VISIBLE);
            TextView2.setVisibility(TextView.VISIBLE);
            TextView3.setVisibility(TextView.VISIBLE);
            TextView4.setVisibility(TextView.VISIBLE);
            Edit1.setVisibility(EditText.VISIBLE);
            Edit2.setVisibility(EditText.VISIBLE);
            Edit3.setVisibility(EditText.VISIBLE);
            Radio.setVisibility(RadioGroup.VISIBLE);
            Edit1.setText(NewName);
            Edit2.setText(NewCountry);
            Edit3.setText(NewCity);
            if (NewSex.equals("M")) {
                Radio1.setChecked(true);
            } else {
                Radio2.setChecked(true);
            }

        }
        if (Ok12 == 2) {
            //-------------------- Сокрытие  --------------
            NewName = Edit1.getText().toString();
            Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
            NewCountry = Edit2.getText().toString();
            NewCity = Edit3.getText().toString();
            if (Radio1.isChecked()) {NewSex = "M"; } else {NewSex = "W"; }
            // Скрыть клавиатуру
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any view's window token works here, since the keyboard belongs to the window.
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

            TextView1.setVisibility(TextView.INVISIBLE);
            TextView2.setVisibility(TextView.INVISIBLE);
            TextView3.setVisibility(TextView.INVISIBLE);
            TextView4.setVisibility(TextView.INVISIBLE);
            Edit1.setVisibility(EditText.INVISIBLE);
            Edit2.setVisibility(EditText.INVISIBLE);
            Edit3.setVisibility(EditText.INVISIBLE);
            Radio.setVisibility(RadioGroup.INVISIBLE);

            // Disallowed characters are replaced with '_'
            String T1="";
            // The buffer is padded with spaces to the name's length so that setCharAt(i-1) is
            // always in range.
            for (int i=1; i <= NewName.length();i++) {T1=T1+" ";}
            StringBuffer S1 = new StringBuffer(T1);

            // Names of 0 or 1 characters are replaced by the default instead of being filtered.
            if(NewName.length() <= 1) {
                NewName = NAME0; // "Newbie";
            } else {
            for(int i=1; i <= NewName.length();i++){
                // Each character outside the three tables becomes '_', so "New York" is saved as
                // "New_York".
                if (!GoodSymbol(NewName.substring(i-1,i))) {S1.setCharAt(i-1, '_');} else {S1.setCharAt(i-1, NewName.charAt(i-1));}}
            NewName = S1.substring(0,S1.length());
            }



            String T2="";
            for (int i=1; i <= NewCountry.length();i++) {T2=T2+" ";}
            StringBuffer S2 = new StringBuffer(T2);

            if(NewCountry.length() <= 1) {
                NewCountry = COUNTRY0; // "Russia";
            } else {
            for(int i=1; i <= NewCountry.length();i++){
                if (!GoodSymbol(NewCountry.substring(i-1,i))) {S2.setCharAt(i-1, '_');} else {S2.setCharAt(i-1, NewCountry.charAt(i-1));}}
            NewCountry = S2.substring(0,S2.length());
            }

            String T3="";
            for (int i=1; i <= NewCity.length();i++) {T3=T3+" ";}
            StringBuffer S3 = new StringBuffer(T3);

            if(NewCity.length() <= 1) {
                NewCity = CITY0; // "Moscow";
            } else {
            for(int i=1; i <= NewCity.length();i++){
                if (!GoodSymbol(NewCity.substring(i-1,i))) {S3.setCharAt(i-1, '_');} else {S3.setCharAt(i-1, NewCity.charAt(i-1));}}
            NewCity = S3.substring(0,S3.length());
            }
        }
        // Ok12 alternates on each click. From 1, the form is shown and Ok12 becomes 2. From 2, the
        // input is read, the form is hidden, and the game view returns.
        if (Ok12 == 1) {  Ok12 = 2; } else {  Ok12 = 1; }

        if (Ok12 == 1) {
            // Only ModeMenu 1 and 5 change Mode. Any other value keeps the current Mode.
            if (ModeMenu == 1) { Mode=5; }
            if (ModeMenu == 5) { Mode=6; }
            setContentView(myview2);
        }
        MyStop=0;
    }
    //----------------------------------------------------------------------------
    public void OnMyButtonClickK1(View view) {
        //----------------------------------------------------------------------------
        Edit1 = (EditText) findViewById(R.id.EditText01);
        Edit2 = (EditText) findViewById(R.id.EditText02);
        button2 = (Button) findViewById(R.id.button2);

        TextView1 = (TextView) findViewById(R.id.TextView01);
        TextView2 = (TextView) findViewById(R.id.TextView02);
        TextView3 = (TextView) findViewById(R.id.TextView03);

        if (Ok12 == 1) {
            TextView1.setVisibility(TextView.VISIBLE);
            TextView2.setVisibility(TextView.VISIBLE);
            TextView3.setVisibility(TextView.VISIBLE);
            button2.setVisibility(Button.VISIBLE);

            Edit1.setVisibility(EditText.VISIBLE);
            Edit2.setVisibility(EditText.VISIBLE);

            // Edit1 shows the code derived from GAMES.imei, and the next lines make it read-only.
            Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
            Edit2.setText(GAMES.DiDKey);

            Edit1.setEnabled(false);
            Edit1.setCursorVisible(false);
            Edit1.setKeyListener(null);
            Edit1.setFocusableInTouchMode(false);

            // Once the stored key equals the code derived from the imei code, the key field is
            // locked as well.
            if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);
            }

            // With LicStat 0, the copy button stays hidden.
            if (GAMES.LicStat == 0) {button2.setVisibility(Button.INVISIBLE); }

            // Exactly one text is set for LicStat 0, 1 or 2 and above, according to LicOnLine. A
            // negative LicStat leaves TextView3 unchanged.
            if((GAMES.LicStat == 0) & (GAMES.LicOnLine) ) {TextView3.setText("License: Online+Full");}
            if((GAMES.LicStat == 1) & (GAMES.LicOnLine) ) {TextView3.setText("License: Online+FreeWare");}
            if((GAMES.LicStat >= 2) & (GAMES.LicOnLine) ) {TextView3.setText("License: Online");}

            if((GAMES.LicStat == 0) & (!GAMES.LicOnLine) ) {TextView3.setText("License: Full");}
            if((GAMES.LicStat == 1) & (!GAMES.LicOnLine) ) {TextView3.setText("License: FreeWare");}
            if((GAMES.LicStat >= 2) & (!GAMES.LicOnLine) ) {TextView3.setText("Demo-version");}

        }
        if (Ok12 == 2) {
            //-------------------- Скрыть  --------------
            GAMES.DiDKey = Edit2.getText().toString();

            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

            TextView1.setVisibility(TextView.INVISIBLE);
            TextView2.setVisibility(TextView.INVISIBLE);
            TextView3.setVisibility(TextView.INVISIBLE);
            button2.setVisibility(Button.INVISIBLE);

            Edit1.setVisibility(EditText.INVISIBLE);
            Edit2.setVisibility(EditText.INVISIBLE);
        }
        if (Ok12 == 1) {  Ok12 = 2; } else {  Ok12 = 1; }

        if (Ok12 == 1) {
            // Closing this screen always switches Mode to 12.
            Mode=12;
            setContentView(myview2);
        }
        MyStop=0;
    }
    //----------------------------------------------------------------------------
    public void OnMyButtonClickK2(View view) {
        // This uses the older android.text clipboard API, which accepts plain text through
        // setText.
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
    }
    //----------------------------------------------------------------------------
    // Result: 1 - bad, 2 - contains Cyrillic, 3 - good
    public  byte CheckSA(String S, int Kak){
        //-----------------------------------------
        byte Result = 1;
        // An empty string is rejected first. A null S throws here.
        if (S.equals("")) {Result = 1;} else
            if ((Kak == 1) & (S.length() > GAMES.MaxNick))   {Result = 1;} else
                if ((Kak == 2) & (S.length() > GAMES.MaxCity))   {Result = 1;} else
                    if ((Kak == 3) & (S.length() > GAMES.MaxPw))     {Result = 1;} else
                        if ((Kak == 3) & (S.length() < GAMES.MinPw))     {Result = 1;} else
                            if ((Kak == 4) & (S.length() > GAMES.MaxMail))   {Result = 1;} else
                                if ((Kak == 5) & (S.length() > GAMES.MaxCountry))   {Result = 1;} else
                                    // Запрет ввода одного символа для ника, страны, города, пароля
                                    if ((Kak >= 1) & (S.length() == 1))   {Result = 1;} else
                                    {  Result = 3;
                                        for (int i = 1; i <= S.length(); i++){
                                            if (GoodSymbol2(S.substring(i - 1, i)) == 2) { Result = 2; }
                                        }
                                        // This pass runs after the Cyrillic pass, so a disallowed
                                        // character turns a result of 2 back into 1.
                                        for (int i = 1; i <= S.length(); i++){
                                            if (GoodSymbol2(S.substring(i - 1, i)) == 0) { Result = 1; }
                                        }
                                        if ((Kak == 1) & (Result == 2)) { Result = 1; }
                                        // Kak 3 and 4 both fall in this range, so any result of 2
                                        // there becomes 1.
                                        if ((Kak <= 4) & ((Result == 2) & (Kak >= 3))) { Result = 1; } // only ENG in Pw, mail
                                        if ((Kak == 4) & (Result == 3)) { // mail needs '@' neither first nor among the last two characters
                                            int i1 = S.indexOf("@");
                                            // The '@' needs at least one character before it and
                                            // at least one after it. For example, "a@b" gives i1=1
                                            // and 3-2=1, so it passes; "ab@" gives i1=2 > 1, so it
                                            // fails; "@ab" gives i1=0, so it fails.
                                            if ((i1 >= 1) & (i1 <= S.length() - 2)) { } else { Result = 1; }
                                        }
                                    }
            return Result;
    }
    //----------------------------------------------------------------------------
    void SaveAcc() {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", GAMES.AcUser.Nick);
        ed.putString("Pw", GAMES.AcUser.Pw);
        // commit writes synchronously and returns a boolean, which is ignored here.
        ed.commit();
    }

    void DeleteAcc() {
        // Keys are overwritten with empty strings rather than removed, so later reads get "" and
        // not their defaults.
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", "");
        ed.putString("Pw", "");
        ed.commit();
    }

    /**
     * All callbacks are empty, so ad events have no effect on the game.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
}
