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
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import ru.solberen.units.CARDS;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.app.ActivityManager;
import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

/**
 * Switches between the game view myview and the account screen. The account views are shown or
 * hidden as a group, and leaving the account screen always puts myview back as the content.
 *
 * Account screen handlers. GAMES.AcOpen holds the state: 1 logged out, 2 logged in, 3 logged in
 * with checkBox1 checked.
 *
 * Activity holding the menu state that GraphicsView paints. ModeMenu selects which of the five
 * screens DrawMenu draws. Any value outside 1..5 leaves only the background, candles and side
 * menus.
 *
 * Holds the nested GraphicsView view and its card-hand helpers, which score and search a hand of cards.
 */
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
    GraphicsView myview;
    Button buttonA1, buttonA2, buttonA3, buttonA4;

    SharedPreferences sPref;
    ImageView ImageView1;

    /**
     * Mode restored when OnMyButtonClickA1 closes the account screen; OnMyButtonClickA2 sets 22
     * instead.
     * Starts at 6. LoadBitmaps drops it to 0 on views smaller than 800×440.
     * The code also uses -1 for the startup license screen, 12 for a one-shot key check that
     * returns to 6, and 22 to 26 for account screens.
     * The app starts in the menu (Mode 6). ModeAcc remembers which account page (21..24) to
     * reopen.
     */
    int Mode = 6;
    byte ModeAcc = 21;
    int ModeMenu = 1;

    /**
     * Only "M" and "W" draw a figure on screen 5. Any other value leaves that spot empty.
     */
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


    /**
     * Fallbacks for the WT* preferences when they are stored empty or absent.
     */
    String NAME0 = "Newbie";
    String COUNTRY0 = "Russia";
    String CITY0 = "Moscow";

    /**
     * This text also acts as a marker. DrawMenu stores it in GAMES.WTPlaceX when a send fails, and
     * compares against it with equals to re-enable the Send button.
     */
    String NOCONNECT0 = "No Connect";
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        myview = new GraphicsView(this);
        setContentView(myview);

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
        Sounds.release();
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
            setContentView(myview);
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
            setContentView(myview);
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
	 * Ads are shown without reacting to their outcome.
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

  /**
   * Toggles the account screen. Views are looked up again on every call because setContentView
   * replaces the content, so references kept from an earlier call may not be the ones on screen.
   */
  public void OnMyButtonClickA1(View view) {  // показать или скрыть экран аккаунта
	  Edit1=(EditText) findViewById(R.id.EditTextA1); // nick name
	  Edit2=(EditText) findViewById(R.id.EditTextA2); // PW
	  Edit3=(EditText) findViewById(R.id.EditTextA3); // e-mail
	  Edit4=(EditText) findViewById(R.id.EditTextA4); // City
	  Edit5=(EditText) findViewById(R.id.EditTextA5); // Country
	  Edit6=(EditText) findViewById(R.id.EditTextA6); // Date
	  button2=(Button) findViewById(R.id.buttonA2); // OK
	  buttonA1=(Button) findViewById(R.id.buttoncreate); // create
	  buttonA2=(Button) findViewById(R.id.buttonexit); // exit
	  buttonA3=(Button) findViewById(R.id.buttonsave); // save
	  buttonA4=(Button) findViewById(R.id.buttondelete); // delete
	  TextView1=(TextView)findViewById(R.id.TextViewA01); // user name
	  TextView2=(TextView)findViewById(R.id.TextViewA02); // pw
	  TextView3=(TextView)findViewById(R.id.TextViewA03);
	  TextView4=(TextView)findViewById(R.id.TextViewA04); // City
	  TextView5=(TextView)findViewById(R.id.TextViewA05); // Country
	  TextView6=(TextView)findViewById(R.id.TextViewA06); // Date
	  TextViewA=(TextView)findViewById(R.id.TextViewA1); // число участников
	  TextViewB=(TextView)findViewById(R.id.TextViewMes); // сообщение
	  Radio=(RadioGroup)findViewById(R.id.radioGroupA1);
	  Radio1=(RadioButton)findViewById(R.id.radioA0);
	  Radio2=(RadioButton)findViewById(R.id.radioA1);
	  CheckBox1=(CheckBox)findViewById(R.id.checkBox1);

	 // Ok12 is tested before it is flipped below, so the branch taken matches the state before the
	 // click.
	 if (Ok12==1) { // показать экран аккаунта
		 TextView1.setVisibility(View.VISIBLE);
		 TextView2.setVisibility(View.VISIBLE);
		 TextView3.setVisibility(View.VISIBLE);
		 TextView4.setVisibility(View.VISIBLE);
		 TextView5.setVisibility(View.VISIBLE);
		 TextView6.setVisibility(View.VISIBLE);
		 TextViewA.setVisibility(View.VISIBLE);
		 TextViewB.setVisibility(View.VISIBLE);
		 button2.setVisibility(View.VISIBLE);
		 buttonA1.setVisibility(View.VISIBLE);
		 buttonA2.setVisibility(View.VISIBLE);
		 buttonA3.setVisibility(View.VISIBLE);
		 buttonA4.setVisibility(View.VISIBLE);
		 Edit1.setVisibility(View.VISIBLE);
		 Edit2.setVisibility(View.VISIBLE);
		 Edit3.setVisibility(View.VISIBLE);
		 Edit4.setVisibility(View.VISIBLE);
		 Edit5.setVisibility(View.VISIBLE);
		 Edit6.setVisibility(View.VISIBLE);
		 CheckBox1.setVisibility(View.VISIBLE);
		 Radio.setVisibility(View.VISIBLE);

		 // AcOpen 1 means not logged in: the profile fields go back to defaults while Nick and Pw
		 // are kept.
		 if (GAMES.AcOpen==1) {
			GAMES.AcUser.City = "";
			GAMES.AcUser.Country2 = "1-000";
			GAMES.AcUser.Country1 = "";
			GAMES.AcUser.Sex = "M";
			GAMES.AcUser.EMail = "";
			GAMES.AcUser.DateR = "00.00.0000";
		 }

		 Edit1.setText(GAMES.AcUser.Nick);
		 Edit2.setText(GAMES.AcUser.Pw);
		 Edit3.setText(GAMES.AcUser.EMail);
		 Edit4.setText(GAMES.AcUser.City);
		 Edit5.setText(GAMES.AcUser.Country1);
		 Edit6.setText(GAMES.AcUser.DateR);
		 if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true);

		 // Any Sex other than "M" checks Radio2, so exactly one radio is set.
		 if (!GAMES.AcUser.Sex.equals("M")) Radio2.setChecked(true);
		 // Online can be switched only when logged in (AcOpen 2 or 3) and the licence is online or
		 // LicStat is at most 1.
		 CheckBox1.setEnabled((GAMES.AcOpen>=2) & (GAMES.LicOnLine||GAMES.LicStat<=1));  // если не вошел не разрешено включить
		 // AcOpen 3 is logged in with online on.
		 CheckBox1.setChecked((GAMES.AcOpen==3));

	     String M = GAMES.UsersReadKolAc();
	     // When WTGood is false the returned count is not shown and "?" replaces it.
	     if (!GAMES.WTGood) M="?";
	     TextViewA.setText("Members: "+M);

		 buttonA1.setEnabled((GAMES.AcOpen==1));
		 buttonA2.setEnabled(true);
		 // Save only for a logged-in account not yet on disk; delete only when it is on disk.
		 buttonA3.setEnabled(!GAMES.AcIsOnDisk & (GAMES.AcOpen>=2));
		 buttonA4.setEnabled(GAMES.AcIsOnDisk);
		 if (GAMES.AcOpen==1) buttonA2.setText("Log In");
		 if (GAMES.AcOpen>=2) buttonA2.setText("Log Out");
		 // Disabling alone is not relied on: removing the key listener and touch focus also keeps
		 // the text from being edited.
		 if (GAMES.AcOpen>=2) {  // вошёл в аккаунт - поля только для чтения
			 Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
		     Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
		     Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
		     Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
		     Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
		     Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);
		     Radio1.setEnabled(false);
		     Radio2.setEnabled(false);
		 }

		    // The date is read-only whatever AcOpen is; it is filled in when the account is
		    // created.
		    Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);

	 }

	 if (Ok12 == 2) { // скрыть экран аккаунта
	     // The keyboard is closed while Edit1 still has a window token, before the fields are
	     // hidden.
	     final InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
	     imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
		 TextView1.setVisibility(View.INVISIBLE);
		 TextView2.setVisibility(View.INVISIBLE);
		 TextView3.setVisibility(View.INVISIBLE);
		 TextView4.setVisibility(View.INVISIBLE);
		 TextView5.setVisibility(View.INVISIBLE);
		 TextView6.setVisibility(View.INVISIBLE);
		 TextViewA.setVisibility(View.INVISIBLE);
		 TextViewA.setVisibility(View.INVISIBLE);
		 button2.setVisibility(View.INVISIBLE);
		 buttonA1.setVisibility(View.INVISIBLE);
		 buttonA2.setVisibility(View.INVISIBLE);
		 buttonA3.setVisibility(View.INVISIBLE);
		 buttonA4.setVisibility(View.INVISIBLE);
		 Edit1.setVisibility(View.INVISIBLE);
		 Edit2.setVisibility(View.INVISIBLE);
		 Edit3.setVisibility(View.INVISIBLE);
		 Edit4.setVisibility(View.INVISIBLE);
		 Edit5.setVisibility(View.INVISIBLE);
		 Edit6.setVisibility(View.INVISIBLE);
		 CheckBox1.setVisibility(View.INVISIBLE);
		 Radio.setVisibility(View.INVISIBLE);
	 }

	 // The flip comes after both branches so only one of them runs per click.
	 if (Ok12==1) Ok12=2; else Ok12=1;  // переключение

	 if (Ok12==1) {// возврат на главный экран
		 Mode=6;
	 	 // With online on (AcOpen 3), this user's game cards are read before the game view
	 	 // returns.
	 	 if (GAMES.AcOpen==3) {
    		 CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
    	 }
	     setContentView(myview);
	 }

	 MyStop=0;
  }

  /**
   * Hides the account screen and switches to mode 22. Ok12 is reset to 1 so the next A1 click
   * shows the screen rather than hiding it.
   */
  public void OnMyButtonClickA2(View view) {  // скрыть экран аккаунта и перейти в режим 22
	  Edit1=(EditText) findViewById(R.id.EditTextA1); // nick name
	  Edit2=(EditText) findViewById(R.id.EditTextA2); // PW
	  Edit3=(EditText) findViewById(R.id.EditTextA3); // e-mail
	  Edit4=(EditText) findViewById(R.id.EditTextA4); // City
	  Edit5=(EditText) findViewById(R.id.EditTextA5); // Country
	  Edit6=(EditText) findViewById(R.id.EditTextA6); // Date
	  button2=(Button) findViewById(R.id.buttonA2); // ok
	  buttonA1=(Button) findViewById(R.id.buttoncreate); // create
	  buttonA2=(Button) findViewById(R.id.buttonexit); // exit
	  buttonA3=(Button) findViewById(R.id.buttonsave); // save
	  buttonA4=(Button) findViewById(R.id.buttondelete); // delete
	  TextView1=(TextView)findViewById(R.id.TextViewA01); // user name
	  TextView2=(TextView)findViewById(R.id.TextViewA02); // pw
	  TextView3=(TextView)findViewById(R.id.TextViewA03);
	  TextView4=(TextView)findViewById(R.id.TextViewA04); // City
	  TextView5=(TextView)findViewById(R.id.TextViewA05); // Country
	  TextView6=(TextView)findViewById(R.id.TextViewA06); // Date
	  TextViewA=(TextView)findViewById(R.id.TextViewA1); // число участников
	  TextViewB=(TextView)findViewById(R.id.TextViewMes); // сообщение
	  Radio=(RadioGroup)findViewById(R.id.radioGroupA1);
	  Radio1=(RadioButton)findViewById(R.id.radioA0);
	  Radio2=(RadioButton)findViewById(R.id.radioA1);
	  CheckBox1=(CheckBox)findViewById(R.id.checkBox1);

	  final InputMethodManager imm1 = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
	  imm1.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

	  TextView1.setVisibility(View.INVISIBLE);
	  TextView2.setVisibility(View.INVISIBLE);
	  TextView3.setVisibility(View.INVISIBLE);
	  TextView4.setVisibility(View.INVISIBLE);
	  TextView5.setVisibility(View.INVISIBLE);
	  TextView6.setVisibility(View.INVISIBLE);
	  TextViewA.setVisibility(View.INVISIBLE);
	  TextViewB.setVisibility(View.INVISIBLE);
	  button2.setVisibility(View.INVISIBLE);
	  buttonA1.setVisibility(View.INVISIBLE);
	  buttonA2.setVisibility(View.INVISIBLE);
	  buttonA3.setVisibility(View.INVISIBLE);
	  buttonA4.setVisibility(View.INVISIBLE);
	  Edit1.setVisibility(View.INVISIBLE);
	  Edit2.setVisibility(View.INVISIBLE);
	  Edit3.setVisibility(View.INVISIBLE);
	  Edit4.setVisibility(View.INVISIBLE);
	  Edit5.setVisibility(View.INVISIBLE);
	  Edit6.setVisibility(View.INVISIBLE);
	  CheckBox1.setVisibility(View.INVISIBLE);
	  Radio.setVisibility(View.INVISIBLE);

	  Ok12 = 1;
	  Mode = 22;
	  ModeAcc = 22;
	  setContentView(myview);
	  MyStop=0;
}

  /**
   * Creates an account from the fields. Nick, password and e-mail must check as 3; city and
   * country pass at 2 or more.
   */
  public void OnMyButtonClickCreate(View view) {  //** создать аккаунт
	  Edit1=(EditText) findViewById(R.id.EditTextA1); // nick name
	  Edit2=(EditText) findViewById(R.id.EditTextA2); // PW
	  Edit3=(EditText) findViewById(R.id.EditTextA3); // e-mail
	  Edit4=(EditText) findViewById(R.id.EditTextA4); // City
	  Radio1=(RadioButton)findViewById(R.id.radioA0); // male
	  Radio2=(RadioButton)findViewById(R.id.radioA1); // female
	  CheckBox1=(CheckBox)findViewById(R.id.checkBox1); // ON Line
	  TextViewA=(TextView)findViewById(R.id.TextViewA1); // число участников
	  buttonA1=(Button) findViewById(R.id.buttoncreate); // create
	  buttonA2=(Button) findViewById(R.id.buttonexit); // exit
	  buttonA3=(Button) findViewById(R.id.buttonsave); // save
	  buttonA4=(Button) findViewById(R.id.buttondelete); // delete

	  byte B1,B2,B3,B4,B5;
	  boolean Bo;

	  B1=CheckSA(Edit1.getText().toString(), 1);
  	  B2=CheckSA(Edit4.getText().toString(), 2);
  	  B3=CheckSA(Edit2.getText().toString(), 3);
  	  B4=CheckSA(Edit3.getText().toString(), 4);
  	  B5=CheckSA(Edit5.getText().toString(), 5);

  	Bo = (B1 ==3) & (B2 >=2) & (B3 == 3) &
  			(B4 == 3) & (B5 >=2);

  	  TextViewB.setText("");
    	if (Bo){ // все поля прошли проверку

        // The registration date is set before the request so it goes with the account; it is reset
        // to "00.00.0000" if creation fails.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
      	GAMES.AcUser.DateR = sdf.format(new Date());

    	GAMES.AcUser.R01=("xxx"); // служ инфа аккаунта
    	GAMES.AcUser.R02=("xxx");
    	GAMES.AcUser.R03=("xxx");
    	GAMES.AcUser.R04=0;
    	GAMES.AcUser.R05=0;
    	GAMES.AcUser.R06=0;
    	GAMES.AcUser.Nick=Edit1.getText().toString();
        GAMES.AcUser.Pw=Edit2.getText().toString();
        GAMES.AcUser.EMail=Edit3.getText().toString();
  	  	GAMES.AcUser.City=Edit4.getText().toString();
  	  	GAMES.AcUser.Country1=Edit5.getText().toString();
  	  	// Country2 is derived from the typed country name, never entered directly.
  	  	GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
  	  	 GAMES.AcUser.Sex = "M";
  	  	if (Radio1.isChecked())
  		 GAMES.AcUser.Sex = "M"; else GAMES.AcUser.Sex = "W";
        GAMES.UsersCreateAc(GAMES.AcUser);

        // ResultPOST "0" means created; "1" and "2" pick the nick-exists and not-created messages
        // and put AcOpen back to 1.
        if (GAMES.ResultPOST.equals("0")) TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + W_L, "string", getPackageName())));
        if (GAMES.ResultPOST.equals("1")) TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + W_L, "string", getPackageName())));
        if (GAMES.ResultPOST.equals("2")) TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + W_L, "string", getPackageName())));
        if (GAMES.ResultPOST.equals("0") & CheckBox1.isChecked()) GAMES.AcOpen=3;
        // & binds looser than ==, so this reads: created and the online box unchecked.
        if (GAMES.ResultPOST.equals("0") & CheckBox1.isChecked() == false) GAMES.AcOpen=2;
        if (GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2")) GAMES.AcOpen=1;

    	if (GAMES.ResultPOST.equals("1")|GAMES.ResultPOST.equals("2"))
    		GAMES.AcUser.DateR = "00.00.0000";

         if (GAMES.ResultPOST.equals("0")) buttonA2.setText("Log Out");
         if (GAMES.ResultPOST.equals("0")) {  // аккаунт создан - поля только для чтения
        Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
	    Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
	    Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
	    Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
	    Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
	    Radio1.setEnabled(false);
	    Radio2.setEnabled(false);
	    // After creation, online can be switched unless in demo mode.
	    CheckBox1.setEnabled(!GAMES.Demo);
	    buttonA1.setEnabled(false);
	    buttonA2.setEnabled(true);
	    buttonA3.setEnabled(true);
	    buttonA4.setEnabled(false);
	 }

    if (GAMES.ResultPOST.equals("0")) {
        String M = GAMES.UsersReadKolAc();
        if (!GAMES.WTGood) M="?";
        TextViewA.setText("Members: "+M);
     }

  }

   // Each matching message overwrites the one before, so only the last stays: a nick error wins
   // over password, then e-mail, city, country. City and country show a message only for code 1.
   if (!Bo) { // сообщения об ошибках ввода
    	 if (B5 == 1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_" + W_L, "string", getPackageName())));
    	 if (B2 == 1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_" + W_L, "string", getPackageName())));
     	 if (B4 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_" + W_L, "string", getPackageName())));
      	 if (B3 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_" + W_L, "string", getPackageName())));
      	 if (B1 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_" + W_L, "string", getPackageName())));
     }
  }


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
        // Only state 2 moves to 3 on a check; in state 1 a click changes nothing.
        if ((GAMES.AcOpen==2)&CheckBox1.isChecked()) GAMES.AcOpen=3;

        if ((!CheckBox1.isChecked())&(GAMES.AcOpen==3)) GAMES.AcOpen=2; // unchecking returns from state 3 to state 2
    }


// переменные
    /**
     * Language index 0..2. It is appended to every string resource name (for example "L_About_1")
     * and indexes L_Me and L_Date. The options page shows 0 as Eng, 1 as Rus and 2 as Deu.
     * Persisted as "Lan"; only 0, 1 and 2 are accepted on load.
     * A suffix with no matching resource makes getIdentifier return 0, and getString then throws
     * Resources.NotFoundException.
     * W_L selects the language for L_Game and is passed to GetStr. The value 0 picks the first
     * entry.
     */
    byte W_L = 0;



    //-------------------------------------------------------------------------
//Класс игрового поля
	
    // ---------------------------------------------------------------------------------------------
    // View Game
    // ---------------------------------------------------------------------------------------------
    
    /**
     * View that paints the menu screens. Rect fields follow the a/b/c/d pattern of left, top,
     * right, bottom. A lone a/b pair is the top-left corner of a bitmap drawn at its own size.
     * The a, b, c, d fields of each button are its left, top, right and bottom, in the order the
     * Rect constructor takes them.
     *
     * Holds every bitmap the screen draws. Several are pre-scaled once to their target rectangle
     * so drawing later needs no resizing.
     *
     * Holds the layout in base coordinates. RecountXY converts it in place, so it has to run once
     * before any of these fields are used for drawing or hit tests.
     *
     * Each drawing method paints onto the bitmap it is given and returns a bitmap, and callers
     * should keep the returned one.
     */
    public class GraphicsView extends View {



		
		
		//============================TYPES CONSTANTS==================================================
        private Paint paint;

        String CardFly;
        int x_FlyFrom,y_FlyFrom,x_FlyCard,y_FlyCard,x_FlyTo,y_FlyTo;

// переменные
        byte Pula, Num_Click;
        byte Och_Bito;
        byte Och;

        String Mast_Hod; // masta hodu
        byte Num_h;
        String Koz;

        /**
         * When true, a led 6к is treated in the simulation as a high б card ("Jб", rank 7).
         * Choosing a 6к from the hand in the simulation sets it false, and the fallback 6к leads
         * and replies set it true.
         */
        boolean RedItog, Move, KakPoker,NadoMax,CanToMenu;
        byte HodWas,Hod,Number_Hod;
        byte FHod;
        byte MainPl;

        /**
         * Obtained through the outer activity when the view is constructed; this inner class holds
         * a reference to MainActivity.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);


        /**
         * Read by RecountXY for the bottom-anchored, mirrored and centred rectangles. If still 0
         * when it runs, those rectangles are placed relative to 0.
         */
        int Wi, Hi, Res;
        // Bitmaps
		
		//BUTTONS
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


        /**
         * Passed to CARDS.LoadCards as the count of card kinds.
         * N_G is used both for card loading and as the slot in the license string.
         */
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

		
		//Main variabes
        byte MaxDostE=6;

		/**
		 * Hand arrays are 1-based, so they need at least MaxCardsHand + 1 entries.
		 */
        byte MaxCardsHand=8; // max ilosc kart
        String Version_G="V "+VGT;
        /**
         * Each of these arrays has three entries in the same language order: English, Russian,
         * German.
         * One entry per W_L value, in order 0, 1, 2. A further language needs a further entry, or the
         * index throws ArrayIndexOutOfBoundsException.
         */
        String [] L_Me = {"J. Smith","Дж. Смит","J. Smith"};
        String [] L_Date = {"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};
        String [] L_Game = {"Up&Down-Duo","Up&Down-Дуэт","Up&Down-Duet"};
        String KeyNews="NewsUp25.3";
        String LicKeyYYY="LicCardGames"+VGT+"Yes";
        String LicKeyNNN="LicCardGames"+VGT+"Demo";
        String ShowAdvKeyL="ShowAdvCards"+VGT;

		/**
		 * A session is MaxKons games. Each account game adds MaxNet to the counters.
		 */
        byte MaxKons=30; // maks ilosc konsol lokalnie
        byte MaxNet=1; // maks ilosc konsol sieciowych
        int M2=-2000000;

		// Marker meaning "nothing to show" for the table values
		 /**
		  * M1 is passed to TabPlayers in place of a bid, score or take count that does not exist
		  * yet in that phase.
		  */
        int M1=-1000000;

        // GAMES - Menu Wejsciowe
        /**
         * Every a/b/c/d group here is read and then overwritten by RecountXY. A second call would
         * therefore scale values that are already scaled.
         * The left candle stand fits a 100 x 250 box, and the stand at 650 mirrors it. Flames are
         * placed relative to the box corner, so moving the box moves them too.
         */
        int aSvechiL=50;
        /**
         * Each a/b/c/d group reads as left, top, right, bottom. For example, BtnAb spans 25..175
         * by 206..235, 150 wide and 29 tall, which is the height noted as 29.
         */
        int bSvechiL=3;
        int cSvechiL=150;

        /**
         * The initial right and bottom of both Svechi boxes are never read. RecountXY rebuilds
         * them from the left and top with fixed sizes.
         */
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

        /**
         * These rows keep only a top edge. RecountXY scales each one with a fixed height.
         */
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

        /**
         * The Itm13, Itm14, Itm23, Itm24, Itm33 and Itm34 values are replaced by RecountXY from
         * the scaled Itm11, Itm21 and Itm31 edges. These starting numbers are never used.
         */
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

        /**
         * Left edges only. All four cards share the top bOpCards, and their size comes from WCard
         * and HCard.
         */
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

        // Rectangles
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
        int yBtn8 = Knop_j + KnopH;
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

        //----------------------------------------------------------------------
        // BMPopupMenu, BMPopupClose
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

        //----------------------------------------------------------------------
        // layout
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


        /**
         * KK is the uniform scale; KKG and KKV are the horizontal and vertical factors used for
         * positions.
         */
		//Card database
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

            Canvas canvasElite = new Canvas(BMElite);
            canvasElite.drawBitmap(BM2, null, new Rect(0, 0, cElite - aElite, dElite - bElite), pPic);

        }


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

            BMStat = Bitmap.createBitmap(cStat - aStat, dStat - bStat, Bitmap.Config.ARGB_8888);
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
            if(Cham[1][1].equals("")) {Cham[1][1]="Unknown";Cham[1][2]="0";}
            if(Cham[2][1].equals("")) {Cham[2][1]="Unknown";Cham[2][2]="0";}
            if(Cham[3][1].equals("")) {Cham[3][1]="Unknown";Cham[3][2]="0";}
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

        // Rescales every stored layout rectangle (a/b = left/top, c/d = right/bottom)
        // from base coordinates to the current screen scale.
        void RecountXY() {
            // The box stays 100 wide while its centre is scaled by KKG, so the left edge moves by
            // half the extra width. With KKG = 2 and a = 50 this gives 100 + 50 = 150, so the box
            // spans 150..250 with its centre at 200 = 2 × (50 + 50). The cast truncates toward
            // zero.
            aSvechiL = (int) (KKG * aSvechiL + (KKG - 1) * 100 / 2);
            // Same centring on the vertical axis with a fixed height of 200. With KKV = 2 and b =
            // 3 this gives 6 + 100 = 106, so the box spans 106..306.
            bSvechiL = (int) (KKV * bSvechiL + (KKV - 1) * 200 / 2);
            cSvechiL = aSvechiL + 100;
            dSvechiL = bSvechiL + 200;
            aSvechiR = (int) (KKG * aSvechiR + (KKG - 1) * 100 / 2);
            bSvechiR = (int) (KKV * bSvechiR + (KKV - 1) * 200 / 2);
            cSvechiR = aSvechiR + 100;
            dSvechiR = bSvechiR + 200;
            // At KK of 1.6 or more the box grows from 100×200 to 160×320. Moving it left by 30 and
            // up by 60 (half of the 60 and 120 growth) keeps the centre set above.
            if (KK >= 1.6) {
                aSvechiL -= 30;
                bSvechiL -= 60;
                cSvechiL = aSvechiL + 160;
                dSvechiL = bSvechiL + 320;
            }
            if (KK >= 1.6) {
                aSvechiR -= 30;
                bSvechiR -= 60;
                cSvechiR = aSvechiR + 160;
                dSvechiR = bSvechiR + 320;
            }

            // The original corners are kept in x1/y1/x2/y2 so that the size is taken
            // from the unscaled rectangle.
            int x1 = aBtnAb;
            int y1 = bBtnAb;
            int x2 = cBtnAb;
            int y2 = dBtnAb;
            aBtnAb = KKLeft(x1, x2 - x1);
            bBtnAb = KKTops(y1, y2 - y1);
            cBtnAb = (int) (aBtnAb + (x2 - x1) * KK);
            dBtnAb = (int) (bBtnAb + (y2 - y1) * KK);

            x1 = aBtnOp;
            y1 = bBtnOp;
            x2 = cBtnOp;
            y2 = dBtnOp;
            aBtnOp = KKLeft(x1, x2 - x1);
            bBtnOp = KKTops(y1, y2 - y1);
            cBtnOp = (int) (aBtnOp + (x2 - x1) * KK);
            dBtnOp = (int) (bBtnOp + (y2 - y1) * KK);

            x1 = aMenuL;
            y1 = bMenuL;
            x2 = cMenuL;
            y2 = dMenuL;
            aMenuL = KKLeft(x1, x2 - x1);
            bMenuL = KKTops(y1, y2 - y1);
            cMenuL = (int) (aMenuL + (x2 - x1) * KK);
            dMenuL = (int) (bMenuL + (y2 - y1) * KK);

            x1 = aMenuR;
            y1 = bMenuR;
            x2 = cMenuR;
            y2 = dMenuR;
            aMenuR = KKLeft(x1, x2 - x1);
            bMenuR = KKTops(y1, y2 - y1);
            cMenuR = (int) (aMenuR + (x2 - x1) * KK);
            dMenuR = (int) (bMenuR + (y2 - y1) * KK);

            x1 = aCaption;
            y1 = bCaption;
            x2 = cCaption;
            y2 = dCaption;
            aCaption = KKLeft(x1, x2 - x1);
            bCaption = KKTops(y1, y2 - y1);
            cCaption = (int) (aCaption + (x2 - x1) * KK);
            dCaption = (int) (bCaption + (y2 - y1) * KK);

            x1 = aBtnCh1;
            y1 = bBtnCh1;
            x2 = cBtnCh1;
            y2 = dBtnCh1;
            aBtnCh1 = KKLeft(x1, x2 - x1);
            bBtnCh1 = KKTops(y1, y2 - y1);
            cBtnCh1 = (int) (aBtnCh1 + (x2 - x1) * KK);
            dBtnCh1 = (int) (bBtnCh1 + (y2 - y1) * KK);

            x1 = aBtnCh2;
            y1 = bBtnCh2;
            x2 = cBtnCh2;
            y2 = dBtnCh2;
            aBtnCh2 = KKLeft(x1, x2 - x1);
            bBtnCh2 = KKTops(y1, y2 - y1);
            cBtnCh2 = (int) (aBtnCh2 + (x2 - x1) * KK);
            dBtnCh2 = (int) (bBtnCh2 + (y2 - y1) * KK);

            x1 = aBtnCh3;
            y1 = bBtnCh3;
            x2 = cBtnCh3;
            y2 = dBtnCh3;
            aBtnCh3 = KKLeft(x1, x2 - x1);
            bBtnCh3 = KKTops(y1, y2 - y1);
            cBtnCh3 = (int) (aBtnCh3 + (x2 - x1) * KK);
            dBtnCh3 = (int) (bBtnCh3 + (y2 - y1) * KK);

            x1 = aElite;
            y1 = bElite;
            x2 = cElite;
            y2 = dElite;
            aElite = KKLeft(x1, x2 - x1);
            bElite = KKTops(y1, y2 - y1);
            cElite = (int) (aElite + (x2 - x1) * KK);
            dElite = (int) (bElite + (y2 - y1) * KK);

            x1 = aBtnPl0;
            y1 = bBtnPl0;
            x2 = cBtnPl0;
            y2 = dBtnPl0;
            aBtnPl0 = KKLeft(x1, x2 - x1);
            bBtnPl0 = KKTops(y1, y2 - y1);
            cBtnPl0 = (int) (aBtnPl0 + (x2 - x1) * KK);
            dBtnPl0 = (int) (bBtnPl0 + (y2 - y1) * KK);

            x1 = aBtnPl1;
            y1 = bBtnPl1;
            x2 = cBtnPl1;
            y2 = dBtnPl1;
            aBtnPl1 = KKLeft(x1, x2 - x1);
            bBtnPl1 = KKTops(y1, y2 - y1);
            cBtnPl1 = (int) (aBtnPl1 + (x2 - x1) * KK);
            dBtnPl1 = (int) (bBtnPl1 + (y2 - y1) * KK);

            x1 = aBtnPl2;
            y1 = bBtnPl2;
            x2 = cBtnPl2;
            y2 = dBtnPl2;
            aBtnPl2 = KKLeft(x1, x2 - x1);
            bBtnPl2 = KKTops(y1, y2 - y1);
            cBtnPl2 = (int) (aBtnPl2 + (x2 - x1) * KK);
            dBtnPl2 = (int) (bBtnPl2 + (y2 - y1) * KK);

            x1 = aBtnPl3;
            y1 = bBtnPl3;
            x2 = cBtnPl3;
            y2 = dBtnPl3;
            aBtnPl3 = KKLeft(x1, x2 - x1);
            bBtnPl3 = KKTops(y1, y2 - y1);
            cBtnPl3 = (int) (aBtnPl3 + (x2 - x1) * KK);
            dBtnPl3 = (int) (bBtnPl3 + (y2 - y1) * KK);

            x1 = aBtnExit;
            y1 = bBtnExit;
            x2 = cBtnExit;
            y2 = dBtnExit;
            aBtnExit = KKLeft(x1, x2 - x1);
            bBtnExit = KKTops(y1, y2 - y1);
            cBtnExit = (int) (aBtnExit + (x2 - x1) * KK);
            dBtnExit = (int) (bBtnExit + (y2 - y1) * KK);

            x1 = aAdv1Pic;
            y1 = bAdv1Pic;
            x2 = cAdv1Pic;
            y2 = dAdv1Pic;
            aAdv1Pic = KKLeft(x1, x2 - x1);
            bAdv1Pic = KKTops(y1, y2 - y1);
            cAdv1Pic = (int) (aAdv1Pic + (x2 - x1) * KK);
            dAdv1Pic = (int) (bAdv1Pic + (y2 - y1) * KK);

            x1 = aAdv2Pic;
            y1 = bAdv2Pic;
            x2 = cAdv2Pic;
            y2 = dAdv2Pic;
            aAdv2Pic = KKLeft(x1, x2 - x1);
            bAdv2Pic = KKTops(y1, y2 - y1);
            cAdv2Pic = (int) (aAdv2Pic + (x2 - x1) * KK);
            dAdv2Pic = (int) (bAdv2Pic + (y2 - y1) * KK);

            x1 = aAdv3Pic;
            y1 = bAdv3Pic;
            x2 = cAdv3Pic;
            y2 = dAdv3Pic;
            aAdv3Pic = KKLeft(x1, x2 - x1);
            bAdv3Pic = KKTops(y1, y2 - y1);
            cAdv3Pic = (int) (aAdv3Pic + (x2 - x1) * KK);
            dAdv3Pic = (int) (bAdv3Pic + (y2 - y1) * KK);

            x1 = aAdv4Pic;
            y1 = bAdv4Pic;
            x2 = cAdv4Pic;
            y2 = dAdv4Pic;
            aAdv4Pic = KKLeft(x1, x2 - x1);
            bAdv4Pic = KKTops(y1, y2 - y1);
            cAdv4Pic = (int) (aAdv4Pic + (x2 - x1) * KK);
            dAdv4Pic = (int) (bAdv4Pic + (y2 - y1) * KK);

            x1 = aAdv1But;
            y1 = bAdv1But;
            x2 = cAdv1But;
            y2 = dAdv1But;
            aAdv1But = KKLeft(x1, x2 - x1);
            bAdv1But = KKTops(y1, y2 - y1);
            cAdv1But = (int) (aAdv1But + (x2 - x1) * KK);
            dAdv1But = (int) (bAdv1But + (y2 - y1) * KK);

            x1 = aAdv2But;
            y1 = bAdv2But;
            x2 = cAdv2But;
            y2 = dAdv2But;
            aAdv2But = KKLeft(x1, x2 - x1);
            bAdv2But = KKTops(y1, y2 - y1);
            cAdv2But = (int) (aAdv2But + (x2 - x1) * KK);
            dAdv2But = (int) (bAdv2But + (y2 - y1) * KK);

            x1 = aAdv3But;
            y1 = bAdv3But;
            x2 = cAdv3But;
            y2 = dAdv3But;
            aAdv3But = KKLeft(x1, x2 - x1);
            bAdv3But = KKTops(y1, y2 - y1);
            cAdv3But = (int) (aAdv3But + (x2 - x1) * KK);
            dAdv3But = (int) (bAdv3But + (y2 - y1) * KK);

            x1 = aAdv4But;
            y1 = bAdv4But;
            x2 = cAdv4But;
            y2 = dAdv4But;
            aAdv4But = KKLeft(x1, x2 - x1);
            bAdv4But = KKTops(y1, y2 - y1);
            cAdv4But = (int) (aAdv4But + (x2 - x1) * KK);
            dAdv4But = (int) (bAdv4But + (y2 - y1) * KK);

            x1 = aAcc;
            y1 = bAcc;
            x2 = cAcc;
            y2 = dAcc;
            aAcc = KKLeft(x1, x2 - x1);
            bAcc = KKTops(y1, y2 - y1);
            cAcc = (int) (aAcc + (x2 - x1) * KK);
            dAcc = (int) (bAcc + (y2 - y1) * KK);

            x1 = aKeyL;
            y1 = bKeyL;
            x2 = cKeyL;
            y2 = dKeyL;
            aKeyL = KKLeft(x1, x2 - x1);
            bKeyL = KKTops(y1, y2 - y1);
            cKeyL = (int) (aKeyL + (x2 - x1) * KK);
            dKeyL = (int) (bKeyL + (y2 - y1) * KK);

            x1 = aSvitok;
            y1 = bSvitok;
            x2 = cSvitok;
            y2 = dSvitok;
            aSvitok = KKLeft(x1, x2 - x1);
            bSvitok = KKTops(y1, y2 - y1);
            cSvitok = (int) (aSvitok + (x2 - x1) * KK);
            dSvitok = (int) (bSvitok + (y2 - y1) * KK);

            x1 = aAbCap;
            y1 = bAbCap;
            x2 = cAbCap;
            y2 = dAbCap;
            aAbCap = KKLeft(x1, x2 - x1);
            bAbCap = KKTops(y1, y2 - y1);
            cAbCap = (int) (aAbCap + (x2 - x1) * KK);
            dAbCap = (int) (bAbCap + (y2 - y1) * KK);

            // These text rows store only a top edge, so their height is passed as a literal. The
            // value passed may affect where KKTops puts the top.
            bAbVer = KKTops(bAbVer, 30);
            bAbDate = KKTops(bAbDate, 40);
            bAbMe = KKTops(bAbMe, 40);
            bAbLink1 = KKTops(bAbLink1, 18);

            x1 = aAbLink3;
            y1 = bAbLink3;
            x2 = cAbLink3;
            y2 = dAbLink3;
            aAbLink3 = KKLeft(x1, x2 - x1);
            bAbLink3 = KKTops(y1, y2 - y1);
            cAbLink3 = (int) (aAbLink3 + (x2 - x1) * KK);
            dAbLink3 = (int) (bAbLink3 + (y2 - y1) * KK);

            x1 = aAbFirma;
            y1 = bAbFirma;
            x2 = cAbFirma;
            y2 = dAbFirma;
            aAbFirma = KKLeft(x1, x2 - x1);
            bAbFirma = KKTops(y1, y2 - y1);
            cAbFirma = (int) (aAbFirma + (x2 - x1) * KK);
            dAbFirma = (int) (bAbFirma + (y2 - y1) * KK);

            x1 = aAbIcon;
            y1 = bAbIcon;
            x2 = cAbIcon;
            y2 = dAbIcon;
            aAbIcon = KKLeft(x1, x2 - x1);
            bAbIcon = KKTops(y1, y2 - y1);
            cAbIcon = (int) (aAbIcon + (x2 - x1) * KK);
            dAbIcon = (int) (bAbIcon + (y2 - y1) * KK);

            x1 = aBtnTh;
            y1 = bBtnTh;
            x2 = cBtnTh;
            y2 = dBtnTh;
            aBtnTh = KKLeft(x1, x2 - x1);
            bBtnTh = KKTops(y1, y2 - y1);
            cBtnTh = (int) (aBtnTh + (x2 - x1) * KK);
            dBtnTh = (int) (bBtnTh + (y2 - y1) * KK);

            // Same as the text rows above: only the top is kept, and the height is given as 30.
            bOpCap = KKTops(bOpCap, 30);
            bOpKat = KKTops(bOpKat, 30);

            x1 = aOpItm11;
            y1 = bOpItm11;
            x2 = cOpItm11;
            y2 = dOpItm11;
            aOpItm11 = KKLeft(x1, x2 - x1);
            bOpItm11 = KKTops(y1, y2 - y1);
            cOpItm11 = (int) (aOpItm11 + (x2 - x1) * KK);
            dOpItm11 = (int) (bOpItm11 + (y2 - y1) * KK);

            x1 = aOpItm12;
            y1 = bOpItm12;
            x2 = cOpItm12;
            y2 = dOpItm12;
            aOpItm12 = KKLeft(x1, x2 - x1);
            bOpItm12 = KKTops(y1, y2 - y1);
            cOpItm12 = (int) (aOpItm12 + (x2 - x1) * KK);
            dOpItm12 = (int) (bOpItm12 + (y2 - y1) * KK);
            // Derived from the already scaled cOpItm11, so this must come after Itm11 is rescaled.
            // The base values of Itm13 and Itm14 are overwritten and never read. With KK = 2 the
            // offset is 50.
            aOpItm13 = cOpItm11 + (int) (KK * 25);
            bOpItm13 = bOpItm11;
            aOpItm14 = cOpItm11 + (int) (KK * 25);
            bOpItm14 = bOpItm11 + (int) (KK * 25);

            x1 = aOpItm21;
            y1 = bOpItm21;
            x2 = cOpItm21;
            y2 = dOpItm21;
            aOpItm21 = KKLeft(x1, x2 - x1);
            bOpItm21 = KKTops(y1, y2 - y1);
            cOpItm21 = (int) (aOpItm21 + (x2 - x1) * KK);
            dOpItm21 = (int) (bOpItm21 + (y2 - y1) * KK);

            x1 = aOpItm22;
            y1 = bOpItm22;
            x2 = cOpItm22;
            y2 = dOpItm22;
            aOpItm22 = KKLeft(x1, x2 - x1);
            bOpItm22 = KKTops(y1, y2 - y1);
            cOpItm22 = (int) (aOpItm22 + (x2 - x1) * KK);
            dOpItm22 = (int) (bOpItm22 + (y2 - y1) * KK);
            aOpItm23 = cOpItm21 + (int) (KK * 25);
            bOpItm23 = bOpItm21;
            aOpItm24 = cOpItm21 + (int) (KK * 25);
            bOpItm24 = bOpItm21 + (int) (KK * 25);

            x1 = aOpItm31;
            y1 = bOpItm31;
            x2 = cOpItm31;
            y2 = dOpItm31;
            aOpItm31 = KKLeft(x1, x2 - x1);
            bOpItm31 = KKTops(y1, y2 - y1);
            cOpItm31 = (int) (aOpItm31 + (x2 - x1) * KK);
            dOpItm31 = (int) (bOpItm31 + (y2 - y1) * KK);

            x1 = aOpItm32;
            y1 = bOpItm32;
            x2 = cOpItm32;
            y2 = dOpItm32;
            aOpItm32 = KKLeft(x1, x2 - x1);
            bOpItm32 = KKTops(y1, y2 - y1);
            cOpItm32 = (int) (aOpItm32 + (x2 - x1) * KK);
            dOpItm32 = (int) (bOpItm32 + (y2 - y1) * KK);
            aOpItm33 = cOpItm31 + (int) (KK * 25);
            bOpItm33 = bOpItm31;
            aOpItm34 = cOpItm31 + (int) (KK * 25);
            bOpItm34 = bOpItm31 + (int) (KK * 25);

            // Only the top is kept here, with a literal height of 30.
            bOpNiz = KKTops(bOpNiz, 30);

            x1 = aOpArL;
            y1 = bOpArL;
            x2 = cOpArL;
            y2 = dOpArL;
            aOpArL = KKLeft(x1, x2 - x1);
            bOpArL = KKTops(y1, y2 - y1);
            cOpArL = (int) (aOpArL + (x2 - x1) * KK);
            dOpArL = (int) (bOpArL + (y2 - y1) * KK);

            x1 = aOpArR;
            y1 = bOpArR;
            x2 = cOpArR;
            y2 = dOpArR;
            aOpArR = KKLeft(x1, x2 - x1);
            bOpArR = KKTops(y1, y2 - y1);
            cOpArR = (int) (aOpArR + (x2 - x1) * KK);
            dOpArR = (int) (bOpArR + (y2 - y1) * KK);

            // The four cards share one top, bOpCards, which is scaled once here. Only left edges
            // are kept per card, and the size comes from WCard and HCard, not from stored corners.
            x1 = aOpCard1;
            y1 = bOpCards;
            x2 = aOpCard1 + WCard;
            y2 = bOpCards + HCard;
            aOpCard1 = KKLeft(x1, x2 - x1);
            bOpCards = KKTops(y1, y2 - y1);
            x1 = aOpCard2;
            // aOpCard2 + WCard - x1 is just WCard, because x1 still holds the unscaled left edge.
            // The same holds for the cards below and aOpDeck.
            aOpCard2 = KKLeft(x1, aOpCard2 + WCard - x1);
            x1 = aOpCard3;
            aOpCard3 = KKLeft(x1, aOpCard3 + WCard - x1);
            x1 = aOpCard4;
            aOpCard4 = KKLeft(x1, aOpCard4 + WCard - x1);
            x1 = aOpDeck;
            aOpDeck = KKLeft(x1, aOpDeck + WCard - x1);

            x1 = aOpBtn;
            y1 = bOpBtn;
            x2 = cOpBtn;
            y2 = dOpBtn;
            aOpBtn = KKLeft(x1, x2 - x1);
            bOpBtn = KKTops(y1, y2 - y1);
            cOpBtn = (int) (aOpBtn + (x2 - x1) * KK);
            dOpBtn = (int) (bOpBtn + (y2 - y1) * KK);

            x1 = aOpBtnN;
            y1 = bOpBtnN;
            x2 = cOpBtnN;
            y2 = dOpBtnN;
            aOpBtnN = KKLeft(x1, x2 - x1);
            bOpBtnN = KKTops(y1, y2 - y1);
            cOpBtnN = (int) (aOpBtnN + (x2 - x1) * KK);
            dOpBtnN = (int) (bOpBtnN + (y2 - y1) * KK);

            x1 = aMedalBg;
            y1 = bMedalBg;
            x2 = cMedalBg;
            y2 = dMedalBg;
            aMedalBg = KKLeft(x1, x2 - x1);
            bMedalBg = KKTops(y1, y2 - y1);
            cMedalBg = (int) (aMedalBg + (x2 - x1) * KK);
            dMedalBg = (int) (bMedalBg + (y2 - y1) * KK);

            x1 = aKrest;
            y1 = bKrest;
            x2 = cKrest;
            y2 = dKrest;
            aKrest = KKLeft(x1, x2 - x1);
            bKrest = KKTops(y1, y2 - y1);
            cKrest = (int) (aKrest + (x2 - x1) * KK);
            dKrest = (int) (bKrest + (y2 - y1) * KK);

            x1 = aEarth;
            y1 = bEarth;
            x2 = cEarth;
            y2 = dEarth;
            aEarth = KKLeft(x1, x2 - x1);
            bEarth = KKTops(y1, y2 - y1);
            cEarth = (int) (aEarth + (x2 - x1) * KK);
            dEarth = (int) (bEarth + (y2 - y1) * KK);

            x1 = aWTSv;
            y1 = bWTSv;
            x2 = cWTSv;
            y2 = dWTSv;
            aWTSv = KKLeft(x1, x2 - x1);
            bWTSv = KKTops(y1, y2 - y1);
            cWTSv = (int) (aWTSv + (x2 - x1) * KK);
            dWTSv = (int) (bWTSv + (y2 - y1) * KK);

            x1 = aBtnSend;
            y1 = bBtnSend;
            x2 = cBtnSend;
            y2 = dBtnSend;
            aBtnSend = KKLeft(x1, x2 - x1);
            bBtnSend = KKTops(y1, y2 - y1);
            cBtnSend = (int) (aBtnSend + (x2 - x1) * KK);
            dBtnSend = (int) (bBtnSend + (y2 - y1) * KK);

            x1 = aBtnPasp;
            y1 = bBtnPasp;
            x2 = cBtnPasp;
            y2 = dBtnPasp;
            aBtnPasp = KKLeft(x1, x2 - x1);
            bBtnPasp = KKTops(y1, y2 - y1);
            cBtnPasp = (int) (aBtnPasp + (x2 - x1) * KK);
            dBtnPasp = (int) (bBtnPasp + (y2 - y1) * KK);

            x1 = aHelp;
            y1 = bHelp;
            x2 = cHelp;
            y2 = dHelp;
            aHelp = KKLeft(x1, x2 - x1);
            bHelp = KKTops(y1, y2 - y1);
            cHelp = (int) (aHelp + (x2 - x1) * KK);
            dHelp = (int) (bHelp + (y2 - y1) * KK);

            x1 = aMyAdv;
            y1 = bMyAdv;
            x2 = cMyAdv;
            y2 = dMyAdv;
            aMyAdv = KKLeft(x1, x2 - x1);
            bMyAdv = KKTops(y1, y2 - y1);
            cMyAdv = (int) (aMyAdv + (x2 - x1) * KK);
            dMyAdv = (int) (bMyAdv + (y2 - y1) * KK);

            x1 = aStat;
            y1 = bStat;
            x2 = cStat;
            y2 = dStat;
            aStat = KKLeft(x1, x2 - x1);
            bStat = KKTops(y1, y2 - y1);
            cStat = (int) (aStat + (x2 - x1) * KK);
            dStat = (int) (bStat + (y2 - y1) * KK);

            x1 = aBtnLike;
            y1 = bBtnLike;
            x2 = cBtnLike;
            y2 = dBtnLike;
            aBtnLike = KKLeft(x1, x2 - x1);
            bBtnLike = KKTops(y1, y2 - y1);
            cBtnLike = (int) (aBtnLike + (x2 - x1) * KK);
            dBtnLike = (int) (bBtnLike + (y2 - y1) * KK);

            // Indexes 1..4 only, so element 0 is never scaled and each of these arrays needs at
            // least 5 slots.
            for (int i = 1; i <= 4; i++) {
                x1 = Ta[i];
                y1 = Tb[i];
                x2 = Tc[i];
                y2 = Td[i];
                Ta[i] = KKLeft(x1, x2 - x1);
                Tb[i] = KKTops(y1, y2 - y1);
                Tc[i] = (int) (Ta[i] + (x2 - x1) * KK);
                Td[i] = (int) (Tb[i] + (y2 - y1) * KK);
            }

            x1 = Za;
            y1 = Zb;
            x2 = Zc;
            y2 = Zd;
            Za = KKLeft(x1, x2 - x1);
            Zb = KKTops(y1, y2 - y1);
            Zc = (int) (Za + (x2 - x1) * KK);
            Zd = (int) (Zb + (y2 - y1) * KK);

            // The bottom edge is built from HCard rather than read from Kd, so whatever Kd held
            // beforehand is discarded.
            for (int i = 1; i <= 4; i++) {
                x1 = Ka[i];
                y1 = Kb[i];
                x2 = Kc[i];
                y2 = Kb[i] + HCard;
                Ka[i] = KKLeft(x1, x2 - x1);
                Kb[i] = KKTops(y1, y2 - y1);
                Kc[i] = (int) (Ka[i] + (x2 - x1) * KK);
                Kd[i] = Kb[i] + HCard;
            }

            for (int i = 1; i <= 4; i++) {
                x1 = Sa[i];
                y1 = Sb[i];
                x2 = Sc[i];
                y2 = Sd[i];
                Sa[i] = KKLeft(x1, x2 - x1);
                Sb[i] = KKTops(y1, y2 - y1);
                Sc[i] = (int) (Sa[i] + (x2 - x1) * KK);
                Sd[i] = (int) (Sb[i] + (y2 - y1) * KK);
            }

            // Button 7 stores a width and height (KnopL, KnopH) instead of right and bottom edges.
            // Both are replaced by their scaled sizes, and button 8 reuses them.
            x1 = xBtn7;
            y1 = yBtn7;
            x2 = xBtn7 + KnopL;
            y2 = yBtn7 + KnopH;
            xBtn7 = KKLeft(x1, x2 - x1);
            yBtn7 = KKTops(y1, y2 - y1);
            // Because xBtn7 is a whole number, this equals the truncated product of width and KK
            // for positive values. For example, 100 × 1.5 gives 150.
            KnopL = (int) (xBtn7 + (x2 - x1) * KK) - xBtn7;
            KnopH = (int) (yBtn7 + (y2 - y1) * KK) - yBtn7;
            // Button 8 sits directly below button 7
            xBtn8 = xBtn7;
            // Must follow the KnopH update so the offset uses the scaled height. The +1 leaves a
            // one-pixel gap between the two buttons.
            yBtn8 = yBtn7 + KnopH + 1;

            // Skipped while Xa is 0, so a rectangle still at zero is left at zero instead of being
            // moved by KKLeft. A rectangle whose left edge really is 0 is left unscaled as well.
            if (Xa != 0) {
                x1 = Xa;
                y1 = Xb;
                x2 = Xc;
                y2 = Xd;
                Xa = KKLeft(x1, x2 - x1);
                Xb = KKTops(y1, y2 - y1);
                Xc = (int) (Xa + (x2 - x1) * KK);
                Xd = (int) (Xb + (y2 - y1) * KK);
            }
            // Same zero check as for Xa: Ya of 0 leaves Yb, Yc and Yd untouched.
            if (Ya != 0) {
                x1 = Ya;
                y1 = Yb;
                x2 = Yc;
                y2 = Yd;
                Ya = KKLeft(x1, x2 - x1);
                Yb = KKTops(y1, y2 - y1);
                Yc = (int) (Ya + (x2 - x1) * KK);
                Yd = (int) (Yb + (y2 - y1) * KK);
            }

            // Only the top-left corner of these card positions is stored. The size passed in comes
            // from WCard and HCard, and no right or bottom edge is written.
            for (int i = 1; i <= 4; i++) {
                x1 = ihod[i];
                y1 = jhod[i];
                x2 = ihod[i] + WCard;
                y2 = jhod[i] + HCard;
                ihod[i] = KKLeft(x1, x2 - x1);
                jhod[i] = KKTops(y1, y2 - y1);
            }

            // Here indexes 0..8 are all scaled, so these arrays need at least 9 slots.
            for (int i = 0; i <= 8; i++) {
                x1 = aBtnZ[i];
                y1 = bBtnZ[i];
                x2 = cBtnZ[i];
                y2 = dBtnZ[i];
                aBtnZ[i] = KKLeft(x1, x2 - x1);
                bBtnZ[i] = KKTops(y1, y2 - y1);
                cBtnZ[i] = (int) (aBtnZ[i] + (x2 - x1) * KK);
                dBtnZ[i] = (int) (bBtnZ[i] + (y2 - y1) * KK);
            }

            // Only indexes 1 and 2 are scaled, so these arrays need at least 3 slots.
            for (int i = 1; i <= 2; i++) {
                x1 = Ja[i];
                y1 = Jb[i];
                x2 = Jc[i];
                y2 = Jd[i];
                Ja[i] = KKLeft(x1, x2 - x1);
                Jb[i] = KKTops(y1, y2 - y1);
                Jc[i] = (int) (Ja[i] + (x2 - x1) * KK);
                Jd[i] = (int) (Jb[i] + (y2 - y1) * KK);
            }

            // Same zero check: Ha of 0 leaves the whole H rectangle as it is.
            if (Ha != 0) {
                x1 = Ha;
                y1 = Hb;
                x2 = Hc;
                y2 = Hd;
                Ha = KKLeft(x1, x2 - x1);
                Hb = KKTops(y1, y2 - y1);
                Hc = (int) (Ha + (x2 - x1) * KK);
                Hd = (int) (Hb + (y2 - y1) * KK);
            }

            x1 = aPopupMenu1;
            y1 = bPopupMenu1;
            x2 = cPopupMenu1;
            y2 = dPopupMenu1;
            aPopupMenu1 = KKLeft(x1, x2 - x1);
            bPopupMenu1 = KKTops(y1, y2 - y1);
            cPopupMenu1 = (int) (aPopupMenu1 + (x2 - x1) * KK);
            dPopupMenu1 = (int) (bPopupMenu1 + (y2 - y1) * KK);

            x1 = aPopupMenu2;
            y1 = bPopupMenu2;
            x2 = cPopupMenu2;
            y2 = dPopupMenu2;
            aPopupMenu2 = KKLeft(x1, x2 - x1);
            bPopupMenu2 = KKTops(y1, y2 - y1);
            cPopupMenu2 = (int) (aPopupMenu2 + (x2 - x1) * KK);
            dPopupMenu2 = (int) (bPopupMenu2 + (y2 - y1) * KK);

            x1 = aPopupClose1;
            y1 = bPopupClose1;
            x2 = cPopupClose1;
            y2 = dPopupClose1;
            aPopupClose1 = KKLeft(x1, x2 - x1);
            bPopupClose1 = KKTops(y1, y2 - y1);
            cPopupClose1 = (int) (aPopupClose1 + (x2 - x1) * KK);
            dPopupClose1 = (int) (bPopupClose1 + (y2 - y1) * KK);

            x1 = aPopupClose2;
            y1 = bPopupClose2;
            x2 = cPopupClose2;
            y2 = dPopupClose2;
            aPopupClose2 = KKLeft(x1, x2 - x1);
            bPopupClose2 = KKTops(y1, y2 - y1);
            cPopupClose2 = (int) (aPopupClose2 + (x2 - x1) * KK);
            dPopupClose2 = (int) (bPopupClose2 + (y2 - y1) * KK);

            // Only indexes 1..3 are scaled, so these arrays need at least 4 slots.
            for (int i = 1; i <= 3; i++) {
                x1 = aClock[i];
                y1 = bClock[i];
                x2 = cClock[i];
                y2 = dClock[i];
                aClock[i] = KKLeft(x1, x2 - x1);
                bClock[i] = KKTops(y1, y2 - y1);
                cClock[i] = (int) (aClock[i] + (x2 - x1) * KK);
                dClock[i] = (int) (bClock[i] + (y2 - y1) * KK);
            }

            // Built from Wi and Hi rather than from stored base values, so Wi and Hi must be set
            // before this call. The box is inset by P(10) on the left, right and bottom, and is
            // P(40) tall.
            aBtnAc = P(10);
            bBtnAc = Hi - P(10) - P(40);
            cBtnAc = Wi - P(10);
            dBtnAc = bBtnAc + P(40);

            x1 = aBtnPr;
            y1 = bBtnPr;
            x2 = cBtnPr;
            y2 = dBtnPr;
            aBtnPr = KKLeft(x1, x2 - x1);
            bBtnPr = KKTops(y1, y2 - y1);
            cBtnPr = (int) (aBtnPr + (x2 - x1) * KK);
            dBtnPr = (int) (bBtnPr + (y2 - y1) * KK);

            // Mirror of the previous-button across the screen width
            aBtnNe = Wi - cBtnPr;
            bBtnNe = bBtnPr;
            cBtnNe = Wi - aBtnPr;
            dBtnNe = dBtnPr;

            // Both rows are centred on Wi / 2 with P(150) on each side, and both are P(40) tall,
            // with a gap of P(10) between them.
            aAcDiDs1 = Wi / 2 - P(150);
            bAcDiDs1 = P(250);
            cAcDiDs1 = Wi / 2 + P(150);
            dAcDiDs1 = P(290);
            aAcDiDs2 = Wi / 2 - P(150);
            bAcDiDs2 = P(300);
            cAcDiDs2 = Wi / 2 + P(150);
            dAcDiDs2 = P(340);
        }
		
		
/////////////CARDS SET////////////////////////////////////////////////////////////////		
		   //Набор карт

        // Набор карт: имена (CaI), ранги (CaJ), число карт (KolC)

		 /**
		  * Sorted hand returned by Porydok: parallel card strings and two byte codes, plus the
		  * card count in KolC.
		  */
		 class TCards1 
		{
		public String[] CaI;
		public byte[] CaJ;
		public byte[] CaK;
		public byte KolC;
		}
		
		
////////////////ATOMIC SUBROUTINES///////////////////////////////////////////////////////////
		void BuildColoda()
		{
			int[] Kolod;
			int SkolkoC;
			int j;
			int[] Hlp;
			Hlp = new int[51];
			Kolod = new int[51];
			SkolkoC=25;
			for (j = 1; j<=SkolkoC; j++) Kolod[j] = 0; //заполнили нулями

			//выбираем случайные номера, не совпадающие с предыдущими 25
			j = SkolkoC+1; 
			while (j<=50)
			{
				// Rejection sampling: a draw is kept only if it differs from the previous 25
				// slots. For j=26 those are the zero-filled slots 1..25, which never match 1..25.
				// So slots 26..50 end up as a permutation of 1..25, and the last free value takes
				// about 25 tries on average.
				Kolod[j] = (int)(Math.random()*SkolkoC+1);
				if (((Kolod[j]==Kolod[j-1])|
				    (Kolod[j]==Kolod[j-2])|
				    (Kolod[j]==Kolod[j-3])|
				    (Kolod[j]==Kolod[j-4])|
				    (Kolod[j]==Kolod[j-5])|
				    (Kolod[j]==Kolod[j-6])|
				    (Kolod[j]==Kolod[j-7])|
				    (Kolod[j]==Kolod[j-8])|
				    (Kolod[j]==Kolod[j-9])|
				    (Kolod[j]==Kolod[j-10])|
				    (Kolod[j]==Kolod[j-11])|
				    (Kolod[j]==Kolod[j-12])|
				    (Kolod[j]==Kolod[j-13])|
				    (Kolod[j]==Kolod[j-14])|
				    (Kolod[j]==Kolod[j-15])|
				    (Kolod[j]==Kolod[j-16])|
				    (Kolod[j]==Kolod[j-17])|
				    (Kolod[j]==Kolod[j-18])|
				    (Kolod[j]==Kolod[j-19])|
				    (Kolod[j]==Kolod[j-20])|
				    (Kolod[j]==Kolod[j-21])|
				    (Kolod[j]==Kolod[j-22])|
				    (Kolod[j]==Kolod[j-23])|
				    (Kolod[j]==Kolod[j-24])|
				    (Kolod[j]==Kolod[j-25])))
				{
				}
				else
				{
					Hlp[j] = Kolod[j];
					j=j+1;
				}
			}	
			//Копируем Hlp в Kolod
			for (j = 1; j<=SkolkoC; j++) 
				{
				// Hlp[26..50] holds the permutation; it is moved down to slots 1..25.
				Kolod[j] = Hlp[j+SkolkoC];
				}

			for (j = 1; j<=SkolkoC; j++)
			{

		         	if (Kolod[j] ==1) {d[j] = "9ч" ; e[j] = 1; q[j] = 0;}
		         	if (Kolod[j] ==2) {d[j] = "9б" ; e[j] = 1; q[j] = 0;}
		         	if (Kolod[j] ==3) {d[j] = "9к" ; e[j] = 1; q[j] = 0;}
		         	if (Kolod[j] ==4) {d[j] = "9п" ; e[j] = 1; q[j] = 0;}

		         	if (Kolod[j] ==5) {d[j] = "1ч" ; e[j] = 2; q[j] = 0;}
		         	if (Kolod[j] ==6) {d[j] = "1б" ; e[j] = 2; q[j] = 0;}
		         	if (Kolod[j] ==7) {d[j] = "1к" ; e[j] = 2; q[j] = 0;}
		         	if (Kolod[j] ==8) {d[j] = "1п" ; e[j] = 2; q[j] = 0;}

		         	if (Kolod[j] ==9) {d[j] = "Вч" ; e[j] = 3; q[j] = 0;}
		         	if (Kolod[j] ==10) {d[j] = "Вб" ; e[j] = 3; q[j] = 0;}
		         	if (Kolod[j] ==11) {d[j] = "Вк"; e[j] = 3; q[j] = 0;}
		         	if (Kolod[j] ==12) {d[j] = "Вп"; e[j] = 3; q[j] = 0;}

		         	if (Kolod[j] ==13) {d[j] = "Дч" ; e[j] = 4; q[j] = 0;}
		         	if (Kolod[j] ==14) {d[j] = "Дб" ; e[j] = 4; q[j] = 0;}
		         	if (Kolod[j] ==15) {d[j] = "Дк" ; e[j] = 4; q[j] = 0;}
		         	if (Kolod[j] ==16) {d[j] = "Дп" ; e[j] = 4; q[j] = 0;}

		         	if (Kolod[j] ==17) {d[j] = "Кч" ; e[j] = 5; q[j] = 0;}
		         	if (Kolod[j] ==18) {d[j] = "Кб" ; e[j] = 5; q[j] = 0;}
		         	if (Kolod[j] ==19) {d[j] = "Кк" ; e[j] = 5; q[j] = 0;}
		         	if (Kolod[j] ==20) {d[j] = "Кп" ; e[j] = 5; q[j] = 0;}

		         	if (Kolod[j] ==21) {d[j] = "Тч" ; e[j] = 6; q[j] = 0;}
		         	if (Kolod[j] ==22) {d[j] = "Тб" ; e[j] = 6; q[j] = 0;}
		         	if (Kolod[j] ==23) {d[j] = "Тк" ; e[j] = 6; q[j] = 0;}
		         	if (Kolod[j] ==24) {d[j] = "Тп" ; e[j] = 6; q[j] = 0;}

		         	// "6к" gets rank 7, above MaxDostE=6, so the rank loops in Porydok never pick
		         	// it up. Only Kak==3 appends it explicitly.
		         	if (Kolod[j] ==25) {d[j] = "6к" ; e[j] = 7; q[j] = 0;}
			}

		}
		
		/**
		 * Returns a new 1-based hand (slots 1..MaxCardsHand) sorted per Kak. Inputs are 1-based
		 * too, and every slot must hold a string of length >=2, since char 1 is read as the suit.
		 * For Kak outside 1..4 the result has KolC=0 and null entries.
		 */
		public TCards1 Porydok(String[] CardsPl, byte[] DostPl, byte[] DostPlq, byte Chi, byte Kak, String LKoz) 
		{
			//Kak задает способ упорядочивания карт на руке
			String[] d_hlp;
			byte[] e_hlp;
			byte[] q_hlp;
			int mm1, mm2, mm3;
			byte n_n;
			TCards1 Cards1 = new TCards1();

			Cards1.CaI = new String[37];
			Cards1.CaJ = new byte[37];
			Cards1.CaK = new byte[37];
			Cards1.KolC = 0;
			d_hlp=new String[65];
			e_hlp = new byte [65];
			q_hlp = new byte [65];

			if (Kak==1)
			{//козыри в конце
				mm3=1; // счетчик в итоговом массиве
				for (mm2=1; mm2<=MaxDostE; mm2++)
				{ //сначала не козыри по достоинству
					for (mm1=1; mm1<=MaxCardsHand; mm1++)
					{
				  		// Non-trumps first, by rank 1..MaxDostE, then trumps. Padding below uses
				  		// "##", rank 99 and q 0, unlike Kak 2-4, which pad CaK with 99.
				  		if (!(CardsPl[mm1].substring(1,2).equals(LKoz))&
				  			(DostPl[mm1]==mm2))
				  		{
				  			d_hlp[mm3] = CardsPl[mm1];
				  			e_hlp[mm3] = DostPl[mm1];
				  			q_hlp[mm3] = DostPlq[mm1];
				  			mm3++;
				  		}
					}
				}
				//теперь козыри по достоинству
				for (mm2=1; mm2<=MaxDostE; mm2++)
				{
					for (mm1=1; mm1<=MaxCardsHand; mm1++)
				  		{
				  				if ((CardsPl[mm1].substring(1,2).equals(LKoz))&
				  				(DostPl[mm1]==mm2))
				  				{
				  					d_hlp[mm3] = CardsPl[mm1]; //Здесь козырь
				  					e_hlp[mm3] = DostPl[mm1];
				  					q_hlp[mm3] = DostPlq[mm1];
				  					mm3++;
				  				}
				  		}
				}
////////////////////
				//Final adds
				for (mm1=mm3; mm1<=MaxCardsHand; mm1++)
				{
					d_hlp[mm1] = "##";
					e_hlp[mm1] = 99;

					q_hlp[mm1] = 0;
				}

				for (mm1 = 1; mm1<=MaxCardsHand; mm1++)
				{
					Cards1.CaI[mm1] = d_hlp[mm1];
					Cards1.CaJ[mm1] = e_hlp[mm1];
					Cards1.CaK[mm1] = q_hlp[mm1];

				}
				for (mm1 = 1; mm1<=MaxCardsHand; mm1++)
				{
					if (!Cards1.CaI[mm1].equals("##")) 
					Cards1.KolC =(byte)(mm1);
				}
///////////////////////////
			}

			if (Kak==2)
			{//по мастям, порядок мастей зависит от козыря
				String maa; //порядок мастей
				maa = "чкбп";

				if (LKoz.equals("#")) maa="чкбп";
				if (LKoz.equals("п")) maa="чкбп";
				if (LKoz.equals("к")) maa="чпбк";
				if (LKoz.equals("б")) maa="кчпб";
				// Each order puts the trump suit last; "#" uses the same order as "п".
				if (LKoz.equals("ч")) maa="кбпч";
				
				n_n = 1; //Здесь счетчик в новом массиве

				for (mm3=1; mm3<=4; mm3++) //по мастям
				{
					for (mm2=1; mm2<=MaxDostE; mm2++)//по достоинству
					{
					for (mm1=1; mm1<=MaxCardsHand; mm1++)
						if ((CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3)))&
						(DostPl[mm1]==mm2))
						{
							d_hlp[n_n] = CardsPl[mm1];
							e_hlp[n_n] = DostPl[mm1];
							q_hlp[n_n] = DostPlq[mm1];
							// Kak 2-4 overwrite the caller's arrays, marking consumed slots
							// "##"/99. The input hand is left emptied of the sorted cards. Kak==1
							// does not modify it.
							CardsPl[mm1] = "##";
							DostPl[mm1] = 99;
							DostPlq[mm1] = 99;
							n_n++;
						}
					}
				}
//////////////////////

				Cards1.KolC=(byte)(n_n-1);
				for (mm3=1; mm3<=n_n-1; mm3++)
				{
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3=n_n; mm3<=MaxCardsHand; mm3++)
				{
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			}
/////////////////////////
			if (Kak==3)
			{//по мастям, карта "6к" в конце
				String maa; //порядок мастей
				maa = "кчпб";

				n_n = 1; //Здесь счетчик в новом массиве

				for (mm3=1; mm3<=4; mm3++) //по мастям
				{
					for (mm2=1; mm2<=MaxDostE; mm2++)//по достоинству
					{
					for (mm1=1; mm1<=MaxCardsHand; mm1++)
						if ((CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3)))&
						(DostPl[mm1]==mm2))
						{
							d_hlp[n_n] = CardsPl[mm1];
							e_hlp[n_n] = DostPl[mm1];
							q_hlp[n_n] = DostPlq[mm1];
							CardsPl[mm1] = "##";
							DostPl[mm1] = 99;
							DostPlq[mm1] = 99;
							n_n++;
						}
					}
				}
//////////////////////
				for (mm1=1; mm1<=MaxCardsHand; mm1++)
				{
					// Runs after the suit loops, so "6к" always lands at the end of the hand.
					if (CardsPl[mm1].equals("6к"))
						{
							d_hlp[n_n] = CardsPl[mm1];
							e_hlp[n_n] = DostPl[mm1];
							q_hlp[n_n] = DostPlq[mm1];
							CardsPl[mm1] = "##";
							DostPl[mm1] = 99;
							DostPlq[mm1] = 99;
							n_n++;
						}
				}

				Cards1.KolC=(byte)(n_n-1);
				for (mm3=1; mm3<=n_n-1; mm3++)
				{
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3=n_n; mm3<=MaxCardsHand; mm3++)
				{
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			}
/////////////////////////
			if (Kak==4)
			{//по мастям в постоянном порядке
				String maa; //порядок мастей
				maa = "кбпч";

				n_n = 1; //Здесь счетчик в новом массиве

				for (mm3=1; mm3<=4; mm3++) //по мастям
				{
					for (mm2=1; mm2<=MaxDostE; mm2++)//по достоинству
					{
					for (mm1=1; mm1<=MaxCardsHand; mm1++)
						if ((CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3)))&
						(DostPl[mm1]==mm2))
						{
							d_hlp[n_n] = CardsPl[mm1];
							e_hlp[n_n] = DostPl[mm1];
							q_hlp[n_n] = DostPlq[mm1];
							CardsPl[mm1] = "##";
							DostPl[mm1] = 99;
							DostPlq[mm1] = 99;
							n_n++;
						}
					}
				}
//////////////////////

				Cards1.KolC=(byte)(n_n-1);
				for (mm3=1; mm3<=n_n-1; mm3++)
				{
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3=n_n; mm3<=MaxCardsHand; mm3++)
				{
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}

				return(Cards1);
			}
			return(Cards1);
		}
		
		public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich)
		{
		 int[] LKoIm;
		 int i;
		 int Cen;
		 int Len; //длина отрезка
		 int Khvost; //наехавший хвост
		 double Shag1;
		 int Shag2;
		 
		 LKoIm = new int[37];
		 for (i=1; i<=36; i++) LKoIm[i]=0; //все результаты
		 // Zero cards yields all-zero positions. Entries are 1-based, up to 36 cards.
		 if (Kolich!=0)
		 {
		  Cen=Left1+(Left2-Left1)/2; // центр отрезка
		  Len = Left2-Left1; //длина отрезка
		  if (((Left2-Left1)/Kolich)>=(WCard+3)) //если хватает места, карты не перекрываются
		  {
			for(i=1; i<=Kolich; i++)
			LKoIm[i] = Cen-(WCard+3)/2*Kolich+(i-1)*(WCard+3);
		  }
		  else
		  {
		  	Khvost = (WCard+3)-Len/Kolich; //наехавший хвост
		  	// Khvost/(Kolich-1) is integer division, done before the double cast. Example:
		  	// Len=300, Kolich=5, WCard=97 gives Khvost=40 and step 60-10=50, so x = 0,50,...,200
		  	// and the last card ends at 297, inside Len.
		  	Shag1 = (Len/Kolich)-(double)(Khvost/(Kolich-1));
		  	Shag2 =(int)Math.round(Shag1);
		  	
			for(i=1; i<=Kolich; i++)
			LKoIm[i] = Left1+(i-1)*Shag2;
		  }
		 }
		 return(LKoIm);
		}

		
		public Bitmap Card_W(Bitmap BMIn, String Card, int x, int y) //Отрисовывает одну карту на указанное место
		{
			// "6к" is drawn using the "j4" image.
			if (Card.equals("6к")) Card = "j4";

			return(CARDS.Card_W(BMIn,Card,x,y));
		}

		
		public Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC)  //
		{
		 int j;
		 int i;
		 int[] LKoIm;

		 LKoIm = DrawCardsHelp(Ka[Wh],Kc[Wh], Kb[Wh], KolC);
 
		 // Test forces faces up; otherwise cards are drawn face down.
		 if (Test|Open) //карты лицом вверх
		 {
		 for (j=1; j<=KolC; j++)
		 BMIn=Card_W(BMIn, CardsI[j], LKoIm[j], Kb[Wh]);
		 return(BMIn);
		 }
		 
		 for (i=1; i<=KolC; i++)
		 BMIn=CARDS.Card_B(BMIn, LKoIm[i], Kb[Wh]);
		 return(BMIn);
		}

		
		public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) //Kak from 1 to 6
		{
			Bitmap BMNet;
			BMNet = BMIn;
			
		      //верхний слой-холст
		      Canvas c = new Canvas(BMNet);
		      //создание кисти с указанием цвета
		      paint = new Paint();
		      paint.setAntiAlias(true); //сглаживание
		      paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // жирный шрифт
		      paint.setTextSize(Size);
		      paint.setColor(MyColor);
		      
		      Rect bounds = new Rect(0,0,0,0);


		      paint.getTextBounds(S, 0, S.length(), bounds);

		      //вывод надписи, y - верхняя граница
		      if (Kak==1)
		    	  c.drawText(S, (x2-x1-bounds.width())/2+x1, bounds.height()+y, paint);
		      if (Kak==2)
		    	  c.drawText(S, x1, bounds.height()+y, paint);
		      if (Kak==3)
		    	  c.drawText(S, x2-bounds.width(), bounds.height()+y, paint);
		      //вывод надписи, y - нижняя граница
		      if (Kak==4)
		    	  c.drawText(S, (x2-x1-bounds.width())/2+x1, y, paint);//нижняя граница
		      if (Kak==5)
		    	  c.drawText(S, x1, y, paint); //нижняя граница
		      if (Kak==6)
		    	  c.drawText(S, x2-bounds.width(), y, paint);//нижняя граница
		    	  
		      return (BMNet);
			
		}
		
		
		
		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) //Kak from 1 to 6
		{
			Bitmap BMNet3D;
			int Col;
			
			// Any colour not listed below gets the dark red shadow.
			Col = Color.argb(255,128,0,0); //цвет тени по умолчанию
			if (MyColor==Color.RED) Col = Color.argb(255,128,0,0);
			if (MyColor==Color.GREEN) Col = Color.argb(255,0,128,0);
			if (MyColor==Color.YELLOW) Col = Color.argb(255,128,128,0);
			if (MyColor==Color.CYAN) Col = Color.argb(255,0,128,128);
			if (MyColor==Color.BLUE) Col = Color.argb(255,0,64,128);
			
			// The shadow is drawn first, offset 2px right and down, then the main text on top.
			// Swapping the calls would hide the text under its shadow.
			BMNet3D = MyWrite(BMIn, S, Size, Col, x1+2, x2+2, y+2, Kak);
			BMNet3D = MyWrite(BMNet3D, S, Size, MyColor, x1, x2, y, Kak);
			return(BMNet3D);
		}

		
		public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled)
		{
			int W;
			int H;
			// W1/H1 are absolute right/bottom coordinates, not sizes.
			W = W1 - x;
			H = H1 - y;
		  Bitmap BMNet;
		  BMNet = BMIn;
		  Canvas c = new Canvas(BMNet);
		  
			Bitmap BMLL;
			Bitmap BMRR;
			Bitmap BMTT;
			// Unknown Col values fall back to the red set.
			BMLL = BMR29L;
			BMRR = BMR29R;
			BMTT = BMR29T;
			
			  if (Col.equals("red")) 
				{
					BMLL = BMR29L;
					BMRR = BMR29R;
					BMTT = BMR29T;
				}
			  
			  if (Col.equals("navy")) 
				{
					BMLL = BMN29L;
					BMRR = BMN29R;
					BMTT = BMN29T;
				}
			  
			  if (Col.equals("violet")) 
				{
					BMLL = BMV29L;
					BMRR = BMV29R;
					BMTT = BMV29T;
				}
			  
			  if (Col.equals("aqua")) 
				{
					BMLL = BMA29L;
					BMRR = BMA29R;
					BMTT = BMA29T;
				}
			  
			  if (Col.equals("orang")) 
				{
					BMLL = BMO29L;
					BMRR = BMO29R;
					BMTT = BMO29T;
				}
			  
			  if (Col.equals("green")) 
				{
					BMLL = BMG29L;
					BMRR = BMG29R;
					BMTT = BMG29T;
				}
			  
			  if (Col.equals("yellow")) 
				{
					BMLL = BMY29L;
					BMRR = BMY29R;
					BMTT = BMY29T;
				}
			  
	   	  	Paint paint = new Paint();
	   	  	paint.setAntiAlias(true);
	   	  	paint.setDither(true);
	   	  	paint.setFilterBitmap(true);
			  //Left
			  int j = (int)(1.0*H/3);
			  // Cap width is H/3 rounded up to even. Example: H=45 gives 15, then 16. The left and
			  // right caps take j each, and the middle image stretches over the rest.
			  if (j%2==1) j=j+1;
			  c.drawBitmap(BMLL, null, new Rect(x      ,y, x+j                , y+H), paint);
			  c.drawBitmap(BMRR, null, new Rect(x+W-j*1,y, x+W              , y+H), paint);
			  c.drawBitmap(BMTT, null, new Rect(x+j    ,y, x+W-j            , y+H), paint);

			//Изображаем надпись
		      paint.setAntiAlias(true); //сглаживание
		      paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // жирный шрифт
			  float F = 15*KK;
			  paint.setTextSize(F);
			  // F is 0.6 of the text size, used as an approximate glyph height. The baseline
			  // y+(H-F)/2+F vertically centres a line of height F in the button.
			  F=6*F/10;
			  if (Enabled)
			  	paint.setColor(Color.YELLOW);
			  else
			  	paint.setColor(Color.LTGRAY);

		      Rect bounds = new Rect(0,0,0,0);
		      if (Flag==0)
		      {
			      paint.getTextBounds(S1, 0, S1.length(), bounds);
			      c.drawText(S1, (W-bounds.width())/2+x, y+(H-F)/2+F, paint);
		      }
		      if (Flag==1)
		      {
		    	  // Flag 1 and, for aqua/navy, Flag 2 override the Enabled colour.
		    	  paint.setColor(Color.WHITE);

			      paint.getTextBounds(S2, 0, S2.length(), bounds);
			      c.drawText(S1, P(40)+x, y+(H-F)/2+F, paint);
			      c.drawText(S2, x+W-P(40)-bounds.width(), y+(H-F)/2+F, paint);
		      }
		      if (Flag==2)
		      {
			      if (Col.equals("aqua")) paint.setColor(Color.WHITE);
			      if (Col.equals("navy")) paint.setColor(Color.CYAN);
			      paint.getTextBounds(S2, 0, S2.length(), bounds);
			      c.drawText(S1, x         +30*KK    , y+(H-F)/2+F, paint);
			      // S2 is right-aligned 100*KK from the right edge and S3 30*KK from it, giving
			      // two right columns.
			      c.drawText(S2, x+W-100*KK-bounds.width(), y+(H-F)/2+F, paint);
			      paint.getTextBounds(S3, 0, S3.length(), bounds);
			      c.drawText(S3, x+W-30*KK-bounds.width(), y+(H-F)/2+F, paint);
		      }
			  return(BMNet);
			  
		}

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

    // Draws the current menu screen (ModeMenu 1..5) with its animated candles onto BMIn
    public Bitmap DrawMenu(Bitmap BMIn) {

        // The canvas writes straight into BMIn, so BMIn must be a mutable bitmap. Canvas rejects
        // an immutable one with IllegalStateException.
        Canvas c = new Canvas(BMIn);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        c.drawBitmap(BMBG, 0, 0, null);
        if (ModeMenu == 1) c.drawBitmap(BMCaption, aCaption, bCaption, null);
        // KK at or above 1.6 switches to the larger stand BMCandlesA with five flames instead of
        // three. Both tests use the same threshold, so exactly one of each pair draws.
        if (KK<1.6) c.drawBitmap(BMCandles0,null,new Rect( aSvechiL, bSvechiL, cSvechiL, dSvechiL ),null);
        if (KK>=1.6) c.drawBitmap(BMCandlesA,null,new Rect( aSvechiL, bSvechiL, cSvechiL, dSvechiL ),null);
        int x=aSvechiL,y=bSvechiL;

        // NSvechi selects the flame frames of the candles, cycling 1..6
        if (KK<1.6) {
            // Flame i (0-based) of the left stand shows frame ((NSvechi - 1 + i) mod 6) + 1, so
            // the frames roll along the row. For example, NSvechi = 5 gives 5, 6, 1. The outer
            // flames sit 14 px lower than the middle one (y+15 against y+1).
            if (NSvechi == 1) c.drawBitmap(BMCandles1, x+16, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles2, x+41, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles3, x+66, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles2, x+16, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles3, x+41, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles4, x+66, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles3, x+16, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles4, x+41, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles5, x+66, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles4, x+16, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles5, x+41, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles6, x+66, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles5, x+16, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles6, x+41, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles1, x+66, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles6, x+16, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles1, x+41, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles2, x+66, y+15, null);
        }

        if (KK>=1.6) {
            // The larger stand puts its flames 6 px right and 18 px down from the box corner. x
            // and y are reset from aSvechiR and bSvechiR before the right stand uses them.
            x+=6; y+=18;
            // Five flames 25 px apart, alternating low and high. For example, NSvechi = 4 gives
            // frames 4, 5, 6, 1, 2.
            if (NSvechi == 1) c.drawBitmap(BMCandles1, x+16, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles2, x+41, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles3, x+66, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles4, x+91, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles5, x+116, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles2, x+16, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles3, x+41, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles4, x+66, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles5, x+91, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles6, x+116, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles3, x+16, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles4, x+41, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles5, x+66, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles6, x+91, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles1, x+116, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles4, x+16, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles5, x+41, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles6, x+66, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles1, x+91, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles2, x+116, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles5, x+16, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles6, x+41, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles1, x+66, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles2, x+91, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles3, x+116, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles6, x+16, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles1, x+41, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles2, x+66, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles3, x+91, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles4, x+116, y+15, null);
        }

        if (KK<1.6) c.drawBitmap(BMCandles0,null,new Rect( aSvechiR, bSvechiR, cSvechiR, dSvechiR ),null);
        if (KK >= 1.6) c.drawBitmap(BMCandlesA,null,new Rect( aSvechiR, bSvechiR, cSvechiR, dSvechiR ),null);
        x = aSvechiR;
        y = bSvechiR;

        if (KK<1.6) {
            // The right stand runs two frames ahead of the left one: NSvechi = 1 gives 3, 4, 5.
            // The two stands therefore never show the same flame pattern at the same time.
            if (NSvechi == 1) c.drawBitmap(BMCandles3, x+16, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles4, x+41, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles5, x+66, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles4, x+16, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles5, x+41, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles6, x+66, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles5, x+16, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles6, x+41, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles1, x+66, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles6, x+16, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles1, x+41, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles2, x+66, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles1, x+16, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles2, x+41, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles3, x+66, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles2, x+16, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles3, x+41, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles4, x+66, y+15, null);
        }

        if (KK>=1.6) {
            x+=6; y+=18;
            if (NSvechi == 1) c.drawBitmap(BMCandles3, x+16, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles4, x+41, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles5, x+66, y+15, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles6, x+91, y+1, null);
            if (NSvechi == 1) c.drawBitmap(BMCandles1, x+116, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles4, x+16, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles5, x+41, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles6, x+66, y+15, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles1, x+91, y+1, null);
            if (NSvechi == 2) c.drawBitmap(BMCandles2, x+116, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles5, x+16, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles6, x+41, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles1, x+66, y+15, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles2, x+91, y+1, null);
            if (NSvechi == 3) c.drawBitmap(BMCandles3, x+116, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles6, x+16, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles1, x+41, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles2, x+66, y+15, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles3, x+91, y+1, null);
            if (NSvechi == 4) c.drawBitmap(BMCandles4, x+116, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles1, x+16, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles2, x+41, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles3, x+66, y+15, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles4, x+91, y+1, null);
            if (NSvechi == 5) c.drawBitmap(BMCandles5, x+116, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles2, x+16, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles3, x+41, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles4, x+66, y+15, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles5, x+91, y+1, null);
            if (NSvechi == 6) c.drawBitmap(BMCandles6, x+116, y+15, null);
        }

        // The counter advances one step per call and cycles through 1..6. A start value of 0 or
        // above 6 draws no flames for one call, then restarts at 1.
        NSvechi++;
        if (NSvechi>=7) NSvechi=1;

        c.drawBitmap(BMHelp,null,new Rect(aHelp,bHelp, cHelp, dHelp ),paint);

        c.drawBitmap(BMMyAdv, aMyAdv, bMyAdv, null);


        if (ModeMenu==1) {
        // Labels come from string resources named by a prefix plus W_L. getIdentifier returns 0
        // for a missing name, and getString(0) then throws Resources.NotFoundException. Every
        // prefix therefore needs entries _0, _1 and _2.
        BMIn = DrawButton(BMIn, aBtnAb, bBtnAb,cBtnAb, dBtnAb, getString(getResources().
                        getIdentifier("L_About_"+W_L, "string", getPackageName())),
                "", "", "red", 0, true);

            BMIn = DrawButton(BMIn, aBtnOp, bBtnOp, cBtnOp, dBtnOp, getString(getResources().
                    getIdentifier("L_Options_" + W_L, "string", getPackageName())),
                "", "", "red", 0, true);

        // A left edge of Wi/2-P(150) centres the title only while the title is P(300) wide.
        c.drawBitmap(BMTitle, Wi/2-P(150), bBtnCh1, null);

        c.drawBitmap(BMElite,null,new Rect( aElite, bElite, cElite, dElite ),paint);

           String SM1 = getString(getResources().
                   getIdentifier("L_PlayerM_"+W_L, "string", getPackageName()));

        String SM2 = getString(getResources().
                getIdentifier("L_KonM_"+W_L, "string", getPackageName()));

        String SM3 = getString(getResources().
                getIdentifier("L_ScoreM_"+W_L, "string", getPackageName()));

        String SM4 = getString(getResources().
                getIdentifier("L_Exit_"+W_L, "string", getPackageName()));

        BMIn = DrawButton(BMIn, aBtnPl0,bBtnPl0, cBtnPl0, dBtnPl0,SM1,SM2,SM3, "aqua", 2, true);
        // Columns are passed as [1], [3], [2] so they line up under the header row SM1, SM2
        // (KonM), SM3 (ScoreM).
        BMIn = DrawButton(BMIn, aBtnPl1,bBtnPl1, cBtnPl1, dBtnPl1,Players[1][1],Players[1][3],Players[1][2], "navy", 2, true);
        BMIn = DrawButton(BMIn, aBtnPl2,bBtnPl2, cBtnPl2, dBtnPl2,Players[2][1],Players[2][3],Players[2][2], "navy", 2, true);
        // These two tests are complementary. With GAMES.AcOpen == 3, the third row shows the open
        // account's Nick, KonL and Score in red instead of Players[3].
        if (GAMES.AcOpen != 3) BMIn = DrawButton(BMIn, aBtnPl3,bBtnPl3, cBtnPl3, dBtnPl3,Players[3][1],Players[3][3],Players[3][2], "navy", 2, true);
        if (GAMES.AcOpen == 3) BMIn = DrawButton(BMIn, aBtnPl3,bBtnPl3, cBtnPl3, dBtnPl3,GAMES.AcUser.Nick,""+CARDS0.AcGame.KonL,""+CARDS0.AcGame.Score, "red", 2, true);

        BMIn = DrawButton(BMIn, aBtnExit,bBtnExit, cBtnExit, dBtnExit,SM4,"","", "red", 0, true);

            c.drawBitmap(BMWTEarth,null,new Rect( aEarth, bEarth, cEarth, dEarth ),paint);


            c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
        BMIn = ShowAcc(BMIn,GAMES.AcOpen);

            c.drawBitmap(BMStat, aStat, bStat, null);


        }

        if (ModeMenu==2) {
            String LinkA = CARDS.L_Link12;
            // Any N_Link other than 2 falls back to L_Link12.
            if (GAMES.N_Link==2) LinkA=CARDS.L_Link22;

            String VG = Version_G;
            if (GAMES.Demo) VG+=" Demo";

            c.drawBitmap(BMSvitok,aSvitok, bSvitok,null);

            c.drawBitmap(BMCaption,null,new Rect( aAbCap, bAbCap, cAbCap, dAbCap ),paint);
            // Text sizes scale with KK and are truncated to int. For example, KK = 1.5 gives 39
            // for the base of 26, and 18 for the link line's base of 12.
            BMIn = MyWrite3D(BMIn,VG,(int)(KK*26),Color.RED, aSvitok, cSvitok, bAbVer, (byte) 1);
            BMIn = MyWrite3D(BMIn,L_Date[W_L],(int)(KK*26),Color.BLUE, aSvitok, cSvitok, bAbDate, (byte) 1);
            BMIn = MyWrite3D(BMIn,L_Me[W_L],(int)(KK*26),Color.RED, aSvitok, cSvitok, bAbMe, (byte) 1);
            BMIn = GAMES.MyWriteUL(BMIn,LinkA,(int)(KK*12),Color.BLUE, aSvitok, cSvitok, bAbLink1, (byte) 1);


            BMIn = DrawButton(BMIn, aBtnTh,bBtnTh, cBtnTh, dBtnTh,GetStr("L_Thank_", W_L),"","", "red", 0, true);

            c.drawBitmap(BMFirma,null,new Rect( aAbFirma, bAbFirma, cAbFirma, dAbFirma ),paint);
            c.drawBitmap(BMIcon,null,new Rect( aAbIcon, bAbIcon, cAbIcon, dAbIcon ),paint);


        ActivityManager activityManager = (ActivityManager) getSystemService(MainActivity.ACTIVITY_SERVICE);

        // getMemoryClass reports the per-app heap limit in megabytes. It is printed just under the
        // icon.
        int memoryClass = activityManager.getMemoryClass();

        BMIn = MyWrite(BMIn,""+memoryClass+" Mb",P(12),Color.RED, aSvitok, cSvitok, dAbIcon + P(10), (byte) 1);

        BMIn = DrawButton(BMIn, aBtnExit,bBtnExit, cBtnExit, dBtnExit,"Ok","","", "red", 0, true);

        }

        if (ModeMenu==3) {

            c.drawBitmap(BMSvitok,aSvitok, bSvitok,null);

            // NOpt is the options page, 1..5. Page 1 draws only the right arrow and page 5 only
            // the left one, which keeps paging inside that range.
            BMIn = MyWrite(BMIn,""+NOpt+"/5", (int)(16*KK),Color.RED, aSvitok, cSvitok, bOpNiz, (byte) 1);

            BMIn = DrawButton(BMIn, aBtnExit,bBtnExit, cBtnExit, dBtnExit,"Ok","","", "red", 0, true);
            BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Options_"+W_L, "string", getPackageName())),(int)(24*KK),Color.RED, aSvitok, cSvitok, bOpCap, (byte) 1);

            if (NOpt==1) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_General_"+W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                // Only W_L values 0, 1 and 2 have a flag and a language label. Any other value
                // leaves both spots empty.
                if (W_L==0) c.drawBitmap(BMOptFlagEng,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                if (W_L==1) c.drawBitmap(BMOptFlagRus,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                if (W_L==2) c.drawBitmap(BMOptFlagDeu,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12 ),paint);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Lang_"+W_L, "string", getPackageName())),(int)(KK*18),Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                if (W_L==0) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Eng_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (W_L==1) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Rus_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (W_L==2) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Deu_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                c.drawBitmap(BMOptSpeed,null,new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22 ),paint);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Speed0_"+W_L, "string", getPackageName())), (int)(KK*18),Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                BMIn = MyWrite(BMIn,""+O_Speed,  (int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                c.drawBitmap(BMOptSound,null,new Rect( aOpItm31, bOpItm31, cOpItm31, dOpItm31 ),paint);

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Sound_"+W_L, "string", getPackageName())),(int)(KK*18),Color.RED, aOpItm33, 0, bOpItm33, (byte) 2);
                if (O_SoundW) {
                    BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Enabled_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                    c.drawBitmap(BMOptY,null,new Rect( aOpItm32, bOpItm32, cOpItm32, dOpItm32 ),paint);
                }
                if (!O_SoundW) {
                    BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Disabled_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                    c.drawBitmap(BMOptN,null,new Rect( aOpItm32, bOpItm32, cOpItm32, dOpItm32 ),paint);
                }

                c.drawBitmap(BMArrowR,null,new Rect( aOpArR, bOpArR, cOpArR, dOpArR ),paint);
            }

            if (NOpt==2) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Cards_" + W_L, "string", getPackageName())), (int) (20 * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                // Four card codes are passed to CARDS.Card_W as they stand. They are spaced by
                // aOpCard1..4 along the single row bOpCards.
                BMIn = CARDS.Card_W(BMIn,"Вч",aOpCard1,bOpCards);
                BMIn = CARDS.Card_W(BMIn,"Дб",aOpCard2,bOpCards);
                BMIn = CARDS.Card_W(BMIn,"Кк",aOpCard3,bOpCards);
                BMIn = CARDS.Card_W(BMIn,"Тп",aOpCard4,bOpCards);

                BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "","","", "red", 0, true);

                c.drawBitmap(BMNext,null,new Rect( aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN ),paint);

                c.drawBitmap(BMArrowL,null,new Rect( aOpArL, bOpArL, cOpArL, dOpArL ),paint);
                c.drawBitmap(BMArrowR,null,new Rect( aOpArR, bOpArR, cOpArR, dOpArR ),paint);
            }

            if (NOpt==3) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Decks_" + W_L, "string", getPackageName())), (int) (20 * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                BMIn = CARDS.Card_B(BMIn, aOpDeck, bOpCards);

                BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "","","", "red", 0, true);

                c.drawBitmap(BMNext,null,new Rect( aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN ),paint);

                c.drawBitmap(BMArrowL,null,new Rect( aOpArL, bOpArL, cOpArL, dOpArL ),paint);
                c.drawBitmap(BMArrowR,null,new Rect( aOpArR, bOpArR, cOpArR, dOpArR ),paint);
            }

            if (NOpt==4) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_GameX_"+W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                c.drawBitmap(BMOptGame,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12 ),paint);

                c.drawBitmap(BMOptGame,null,new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22 ),paint);

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_DblScore_"+W_L, "string", getPackageName())),(int)(KK*18),Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                if (!O_Dark2) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_No_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (O_Dark2) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Yes_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_ShowC_"+W_L, "string", getPackageName())),(int)(KK*18),Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                if (O_ShowEnd) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Yes_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (!O_ShowEnd) BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_No_"+W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                c.drawBitmap(BMArrowL,null,new Rect( aOpArL, bOpArL, cOpArL, dOpArL ),paint);
                c.drawBitmap(BMArrowR,null,new Rect( aOpArR, bOpArR, cOpArR, dOpArR ),paint);
            }

            if (NOpt==5) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_BG2_"+W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                c.drawBitmap(BMOptBG,null,new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12 ),paint);

                c.drawBitmap(BMOptBG,null,new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21 ),paint);
                c.drawBitmap(BMNext,null,new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22 ),paint);

                BMIn = MyWrite(BMIn, GetStr("L_BG2_", W_L),(int)(KK*18),Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                // O_BG runs 1..21. Three groups of seven pick the background set (1-7 A, 8-14 B,
                // 15-21 C), and (O_BG - 1) mod 7 picks the colour. For example, O_BG = 10 shows
                // L_BGB_ and L_BGOrang_. Values outside 1..21 show neither label.
                if (O_BG>=1 & O_BG<=7) BMIn = MyWrite(BMIn,GetStr("L_BGA_", W_L),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (O_BG>=8 & O_BG<=14) BMIn = MyWrite(BMIn,GetStr("L_BGB_", W_L),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (O_BG>=15 & O_BG<=21) BMIn = MyWrite(BMIn,GetStr("L_BGC_", W_L),(int)(16*KK),Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                BMIn = MyWrite(BMIn,GetStr("L_BGColor_", W_L),(int)(KK*18),Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                if (O_BG==1 | O_BG==8 | O_BG==15) BMIn = MyWrite(BMIn,GetStr("L_BGRed_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==2 | O_BG==9 | O_BG==16) BMIn = MyWrite(BMIn,GetStr("L_BGGreen_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==3 | O_BG==10 | O_BG==17) BMIn = MyWrite(BMIn,GetStr("L_BGOrang_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==4 | O_BG==11 | O_BG==18) BMIn = MyWrite(BMIn,GetStr("L_BGYellow_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==5 | O_BG==12 | O_BG==19) BMIn = MyWrite(BMIn,GetStr("L_BGBlue1_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==6 | O_BG==13 | O_BG==20) BMIn = MyWrite(BMIn,GetStr("L_BGBlue2_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (O_BG==7 | O_BG==14 | O_BG==21) BMIn = MyWrite(BMIn,GetStr("L_BGFiolet_", W_L),(int)(16*KK),Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                c.drawBitmap(BMArrowL,null,new Rect( aOpArL, bOpArL, cOpArL, dOpArL ),paint);
            }
        }

        if (ModeMenu==4) {
            c.drawBitmap(BMSvitok,aSvitok, bSvitok,null);

            c.drawBitmap(BMMedalBg,null,new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg ),paint);
            // Places 1-3 get a medal overlay on BMMedalBg. Place 0 means no place and adds the
            // close cross. Places above 3 get the "good" text but no overlay.
            if (NewMesto == 1) c.drawBitmap(BMMedalBg1,null,new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg ),paint);
            if (NewMesto == 2) c.drawBitmap(BMMedalBg2,null,new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg ),paint);
            if (NewMesto == 3) c.drawBitmap(BMMedalBg3,null,new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg ),paint);

            if (NewMesto == 1) {

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Congr_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*80), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_YouBest_"+W_L, "string", getPackageName())),(int)(KK*16),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*105), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*140), (byte) 1);
                BMIn = MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*167), (byte) 1);
            }

            if (NewMesto >= 2) {

                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Congr_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*80), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_YouGood_"+W_L, "string", getPackageName())),(int)(KK*16),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*105), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*140), (byte) 1);
                BMIn = MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*167), (byte) 1);
            }

            if (NewMesto == 0) {
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Sorry_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*80), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_YouBad_"+W_L, "string", getPackageName())),(int)(KK*16),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*105), (byte) 1);
                BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L, "string", getPackageName())),(int)(KK*20),Color.RED, aSvitok, cSvitok, bSvitok+(int)(KK*140), (byte) 1);
                BMIn = MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(KK*167), (byte) 1);

                c.drawBitmap(BMPopupClose,null,new Rect( aKrest, bKrest, cKrest, dKrest ),paint);
            }

            BMIn = DrawButton(BMIn, aBtnExit,bBtnExit, cBtnExit, dBtnExit,"Ok","","", "red", 0, true);
        }

        if (ModeMenu==5) {
            c.drawBitmap(BMSvitok,aSvitok, bSvitok,null);

            if (GAMES.WTAccount) {
                // This bitmap is decoded on each call while WTAccount is set and recycled right
                // after its single draw, so it does not outlive the frame. It lands as a P(50)
                // square, P(40) in from the right and top edges of the scroll.
                Bitmap BM = BitmapFactory.decodeResource(this.getResources(), R.drawable.starac128);
                c.drawBitmap(BM, null, new Rect(cSvitok - P(40) - P(50), bSvitok + P(40), cSvitok - P(40), bSvitok + P(40) + P(50)), paint);
                BM.recycle();
            }

            BMIn = MyWrite(BMIn, NewName, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(50), (byte) 1);

            BMIn = MyWrite(BMIn, NewCountry, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(80), (byte) 1);

            BMIn = MyWrite(BMIn, NewCity, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(110), (byte) 1);

            if (NewSex.equals("M")) c.drawBitmap(BMWTMan,null,new Rect( Wi/2-P(15), bSvitok+P(132), Wi/2+P(15), bSvitok+P(132)+P(30)),paint);
            if (NewSex.equals("W")) c.drawBitmap(BMWTWoman,null,new Rect( Wi/2-P(15), bSvitok+P(132), Wi/2+P(15), bSvitok+P(132)+P(30)),paint);

            BMIn = MyWrite(BMIn, "$: "+Res, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(170), (byte) 1);

            // State 1 shows the clock for one frame, state 2 then sends the result to the server
            if (GAMES.WTState==2) {
                // State 2 is tested before state 1 on purpose. State 1 only draws the clock and
                // sets 2, so the server call happens on the next call, with the clock already
                // shown. Swapping the blocks would send in the same call, and the clock would
                // never appear.
                if (!GAMES.WTAccount) GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
                if (GAMES.WTAccount) GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
                // A failed call replaces whatever came back with NOCONNECT0, which re-enables Send
                // below.
                if (!GAMES.WTGood) GAMES.WTPlaceX=NOCONNECT0;
                GAMES.WTState=0;
            }

            if (GAMES.WTState==1) {
                c.drawBitmap(BMClock,null,new Rect( Wi/2-P(15), bSvitok+P(200), Wi/2+P(15), bSvitok+P(200)+P(30)),paint);
                GAMES.WTState=2;
            }

            String S;
            // "-1" means no result yet. While WTState is 2 the place is hidden, so the clock is
            // the only thing in that spot.
            if (!GAMES.WTPlaceX.equals("-1") & GAMES.WTState!=2) {
                S = getString(getResources().getIdentifier("L_Place_" + W_L, "string", getPackageName()));
                BMIn = MyWrite(BMIn, S, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(200), (byte) 1);

                BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(230), (byte) 1);

                int Place = 0;
                // Place stays 0 unless WTGood is set, which keeps the bonus branch closed. When
                // WTGood is set, WTPlaceX must hold a plain integer, or parseInt throws
                // NumberFormatException.
                if (GAMES.WTGood) Place = Integer.parseInt(GAMES.WTPlaceX);
                // The bonus needs a place of 1..10, a non-demo build and a WT account. Place 1
                // gets Bonus1, and places 2..10 get Bonus2.
                if (Place<=10 &!GAMES.Demo &GAMES.WTAccount &Place>=1) {
                    int GameOverDiDs = 0;
                    if (Place==1) GameOverDiDs = CARDS0.Bonus1;
                    if (Place<=10 & Place>=2) GameOverDiDs = CARDS0.Bonus2;
                    GAMES.UsersSaveDiDs(GameOverDiDs);
                    // Good is read after the save call and before UsersReadDiDs, so the toast
                    // follows WTGood at that point. R04 is set only if WTGood still holds after
                    // the read, and ResultPOST must then parse as an integer.
                    boolean Good = GAMES.WTGood;
                    Toast toast;
                    toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);
                    if (Good) {
                        toast.show();
                        GAMES.UsersReadDiDs();
                        if (GAMES.WTGood) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                    }

                }
                if (Place<=10&Place>=1) Zv_Sound(S_FiGood);// Победители
                if (Place>=11) Zv_Sound(S_FiBads);//  Не победили
                // Clearing WTGood makes later frames keep Place at 0. The bonus, toast and sound
                // therefore happen once per send, even though this block runs on every frame that
                // shows the place.
                GAMES.WTGood=false;
            }

            S = getString(getResources().getIdentifier("L_Send_" + W_L, "string", getPackageName()));
            // Send is enabled only before any result or after a failed send, and never while a
            // send is pending.
            BMIn = DrawButton(BMIn, aBtnSend, bBtnSend, cBtnSend, dBtnSend, S, "", "", "red", 0, (GAMES.WTPlaceX.equals(NOCONNECT0) | GAMES.WTPlaceX.equals("-1")) &GAMES.WTState!=2);

            S = getString(getResources().getIdentifier("L_Passport_" + W_L, "string", getPackageName()));
            // The Passport button is enabled only when there is no WT account.
            BMIn = DrawButton(BMIn, aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, S, "", "", "red", 0, !GAMES.WTAccount);

            S = getString(getResources().getIdentifier("L_WTClose_" + W_L, "string", getPackageName()));
            BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, S, "", "", "red", 0, true);
        }

        // Slow pins both side animations to frame 0. The counters may still advance below, but
        // they are reset here before every draw.
        if (GAMES.Slow) { NMenuL=0;  NMenuR=0; }

        c.drawBitmap(BMMenuL0,aMenuL,bMenuL,null);
        c.drawBitmap(BMMenuR0,aMenuR,bMenuR,null);

        // BMMenuL and BMMenuR need at least 9 frames (indices 0..8) to match the wrap at 9.
        c.drawBitmap(BMMenuL[NMenuL],aMenuL+P(10),bMenuL+P(20),null);
        c.drawBitmap(BMMenuR[NMenuR],aMenuR+P(90),bMenuR+P(20),null);

        // The side menu animation advances one frame every third call
        if (NMenuT==0) {
            NMenuL++; NMenuR++;
            if (NMenuL>=9) NMenuL=0;
            if (NMenuR>=9) NMenuR=0;
        }

        // With the wrap at 3 and 9 frames, one full side-menu loop takes 27 calls.
        NMenuT++;
        if (NMenuT>=3) NMenuT=0;

        // NMouse 0 means no pointer animation. Otherwise it plays frames 1..30 once and stops when
        // it wraps to 0, so BMMouse needs 31 entries. Under Slow it neither draws nor advances.
        if (!GAMES.Slow&CARDS.NMouse!=0) {

            c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);

            CARDS.NMouse++;
            if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
        }

        return BMIn;
    }

        // Returns which player takes the trick, counted from the player who led (LHod)
        public byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz, byte LHod, byte Sk)
        {
        	byte Res = 0;
        	// The suit led is the second character of the first card played.
        	String MastHod = LKarta_Hod[1].substring(1,2);
        	String[] KH = new String[5];
        	byte[] DH = new byte[5];
        	byte i;
    		// Seats 1..Sk are copied here. Index 0 of these arrays is never used, so seats are
    		// 1-based.
    		for (i=1; i<=Sk; i++)
    		{
    			KH[i] = LKarta_Hod[i];
    			DH[i] = LDost_Hod[i];
    			// With KakPoker the card "6к" plays as "Jб" with rank 7. Otherwise it keeps its
    			// face with rank 0.
    			if (KakPoker & KH[i].equals("6к"))
    			{
    				KH[i] = "Jб";
    				DH[i] = 7;
    			}
    			if (!KakPoker & KH[i].equals("6к"))
    			{
    				KH[i] = "6к";
    				DH[i] = 0;
    			}
    		}
    		// When the trump is "#", no winner is picked and 0 is returned.
    		if (!LKoz.equals("#")) 
    		{
    			// k1 and m1 start at -1 so that a card of rank 0 can still win.
    			byte k1 = -1;
    			byte k2 = 0;
    			for (i=1; i<=Sk; i++) 
    			{
    				if (DH[i] > k1 & KH[i].substring(1, 2).equals(LKoz)) 
    				{
    					k1 = DH[i];
    					k2 = i;
    				}
    			}
    			byte m1 = -1;
    			byte m2 = 0;
    			for (i=1; i<=Sk; i++) 
    			{
    				if (DH[i] > m1 & KH[i].substring(1, 2).equals(MastHod)) 
    				{
    					m1 = DH[i];
    					m2 = i;
    				}
    			}
    			byte j;
    			// Any trump beats the suit led. j is the winner's place in playing order, not a
    			// seat number.
    			if (k2 != 0) j = k2; else j = m2;
    			// Turns j into a seat by adding LHod-1 and wrapping past Sk. For example, Sk=4,
    			// LHod=3, j=3 gives 5, which wraps to seat 1.
    			if (LHod == 1) Res = j;
    			if (LHod == 2) { Res = (byte) (j + 1); if (Res == Sk + 1) Res = 1; }
    			if (LHod == 3) { Res = (byte) (j + 2); if (Res == Sk + 1) Res = 1; if (Res == Sk + 2) Res = 2; }
    			if (LHod == 4) { Res = (byte) (j + 3); if (Res == Sk + 1) Res = 1; if (Res == Sk + 2) Res = 2; if (Res == Sk + 3) { return 3; }}
    		}
    		return Res;
        }

        public Bitmap DrawAdvR(Bitmap BMIn)
        {
	        Canvas c=new Canvas(BMIn);
	        Paint p=new Paint(); 
            
	        p.setAntiAlias(true);
	        p.setDither(true);
	        p.setFilterBitmap(true);

	        // The background is drawn first so the title, pictures and buttons land on top of it.
	        c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), p);
	        // Each text is a string resource whose name ends in W_L. If a name is missing,
	        // getString throws.
	        String S = getString(getResources().getIdentifier("L_AdvR_"+W_L, "string", MainActivity.this.getPackageName()));
	        BMIn = MyWrite3D(BMIn, S, (int) (30*KK), Color.YELLOW, 0, Wi, P(20), (byte) 1);
	        
	        c.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic), p);
	        S = getString(getResources().getIdentifier("L_Adv1_"+W_L, "string", MainActivity.this.getPackageName()));
	        BMIn = DrawButton(BMIn, aAdv1But, bAdv1But, cAdv1But, dAdv1But, S, "", "", "red", 0, true);

	        c.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic), p);
	        S = getString(getResources().getIdentifier("L_Adv2_"+W_L, "string", MainActivity.this.getPackageName()));
	        BMIn = DrawButton(BMIn, aAdv2But, bAdv2But, cAdv2But, dAdv2But, S, "", "", "red", 0, true);

	        c.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic), p);
	        S = getString(getResources().getIdentifier("L_Adv3_"+W_L, "string", MainActivity.this.getPackageName()));
	        BMIn = DrawButton(BMIn, aAdv3But, bAdv3But, cAdv3But, dAdv3But, S, "", "", "red", 0, true);

	        c.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic), p);
	        S = getString(getResources().getIdentifier("L_Adv4_"+W_L, "string", MainActivity.this.getPackageName()));
	        BMIn = DrawButton(BMIn, aAdv4But, bAdv4But, cAdv4But, dAdv4But, S, "", "", "red", 0, true);
	        
	        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
	        return BMIn;
        }

        public Bitmap TablizaN1(Bitmap BMIn) {
	        Canvas c=new Canvas(BMIn);
	        Paint p=new Paint(); 
	        p.setAntiAlias(true);
	        p.setDither(true);
	        p.setFilterBitmap(true);
	        c.drawBitmap(BMRamka, null, new Rect(Za, Zb, Zc, Zd), p);
	        
	        String S;
	        S = ""+Kon[NPlayer];
	        // While GAMES.AcGameOn, the round shown is one higher than KonL.
	        if (GAMES.AcGameOn) S = ""+(CARDS0.AcGame.KonL+1);
	        S = getString(getResources().getIdentifier("L_KonM_"+W_L, "string", MainActivity.this.getPackageName()))+": "+S+"/"+MaxKons;
	        
	        BMIn = MyWrite(BMIn, S, (int) (14*KK), Color.RED, Za, Zc, (int) (Zb + 20*KK), (byte) 1);
	         
	        S = getString(getResources().getIdentifier("L_Pula_"+W_L, "string", MainActivity.this.getPackageName()))+" "+Pula;
	        BMIn = MyWrite(BMIn, S, (int) (14*KK), Color.BLUE, Za, Zc, (int) (Zb + 36*KK), (byte) 1);
	      
	        // A Pula of 8 or less gets yellow arrows and a red count, and 9 or more gets blue. The
	        // two tests cover every byte value.
	        if (Pula <= 8)
	        {
		        c.drawBitmap(BMArrowY, null, new Rect(P(25), P(380), P(25)+P(40), P(380)+P(40)), p);
		        c.drawBitmap(BMArrowY, null, new Rect(Wi-P(25)-P(40), P(380), Wi-P(25), P(380)+P(40)), p);
	        }
	        if (Pula >= 9)
	        {
		        c.drawBitmap(BMArrowB, null, new Rect(P(25), P(380), P(25)+P(40), P(380)+P(40)), p);
		        c.drawBitmap(BMArrowB, null, new Rect(Wi-P(25)-P(40), P(380), Wi-P(25), P(380)+P(40)), p);
	        }

	        S = ""+KolCardsPula(Pula);
	        if (Pula <= 8) BMIn = MyWrite(BMIn, S, (int) (18*KK), Color.RED, Za, Zc, (int) (Zb + 56*KK), (byte) 1);
	        if (Pula >= 9) BMIn = MyWrite(BMIn, S, (int) (18*KK), Color.BLUE, Za, Zc, (int) (Zb + 56*KK), (byte) 1);
	        	        
	         return BMIn;
        }
        public Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2, int Niz3)
        {
	        Canvas c=new Canvas(BMIn);
	        Paint p=new Paint(); 
            
	        p.setAntiAlias(true);
	        p.setDither(true);
	        p.setFilterBitmap(true);
	        
	        c.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);
	        int Col = Color.argb(255, 0, 0, 128);
	        // Seats 1 and 2 get the upward hand and seats 3 and 4 the hand pointing right, at
	        // different offsets.
	        if ((wh == 1) & Ruka)
	        {
		        c.drawBitmap(BMHandU, null, new Rect(Ta[wh]+(int) (67*KK), Tb[wh]+(int) (50*KK), Ta[wh]+(int) (67*KK)+(int) (20*KK), Tb[wh]+(int) (50*KK)+(int) (30*KK)), p);
	        }

	        if ((wh == 2) & Ruka)
	        {
		        c.drawBitmap(BMHandU, null, new Rect(Ta[wh]+(int) (67*KK), Tb[wh]+(int) (50*KK), Ta[wh]+(int) (67*KK)+(int) (20*KK), Tb[wh]+(int) (50*KK)+(int) (30*KK)), p);
	        }

	        if ((wh == 3) & Ruka)
	        {
		        c.drawBitmap(BMHandR, null, new Rect(Ta[wh]+(int) (62*KK), Tb[wh]+(int) (55*KK), Ta[wh]+(int) (62*KK)+(int) (30*KK), Tb[wh]+(int) (55*KK)+(int) (20*KK)), p);
	        }

	        if ((wh == 4) & Ruka)
	        {
		        c.drawBitmap(BMHandR, null, new Rect(Ta[wh]+(int) (62*KK), Tb[wh]+(int) (55*KK), Ta[wh]+(int) (62*KK)+(int) (30*KK), Tb[wh]+(int) (55*KK)+(int) (20*KK)), p);
	        }

	        // A value equal to M1 is skipped, which leaves that cell blank.
	        if (Verh1 != M1) {
	            String T;
	            // Positive values get an explicit plus sign. Zero and negatives print as they are.
	            if (Verh1 > 0) T = "+"+Verh1; else T = ""+Verh1;
		        BMIn = MyWrite(BMIn, T, (int) (20*KK), Color.argb(255, 255, 0, 0), Ta[wh], Tc[wh], Tb[wh]+(int) (22*KK), (byte) 1);
	        }
	        
	        if (Niz1 != M1) 
	        {
		        BMIn = MyWrite(BMIn, ""+Niz1, (int) (18*KK), Color.argb(255, 0, 0, 255), Ta[wh]+(int) (10*KK), Ta[wh]+(int) (55*KK), Tb[wh]+(int) (58*KK), (byte) 1);
	        }

	        if (Niz2 != M1) 
	        {
		        BMIn = MyWrite(BMIn, ""+Niz2, (int) (18*KK), Color.argb(255, 255, 0, 255), Ta[wh], Tc[wh], Tb[wh]+(int) (58*KK), (byte) 1);
	        }

	        // These three tests cover every case, so the starting colour never reaches Niz3. It is
	        // green when takes match the bid, dark red when they fall short and navy when they go
	        // over.
	        if (Zakaz[wh] == Takes[wh]) Col = Color.argb(255, 0, 128, 0);
	        if (Zakaz[wh] > Takes[wh]) Col = Color.argb(255, 128, 0, 0);
	        if (Zakaz[wh] < Takes[wh]) Col = Color.argb(255, 0, 0, 128);

	        if (Niz3 != M1) 
	        {
		        BMIn = MyWrite(BMIn, ""+Niz3, (int) (18*KK), Col, Ta[wh]+(int) (105*KK), Ta[wh]+(int) (140*KK), Tb[wh]+(int) (58*KK), (byte) 1);
	        }
	         return BMIn;
        }

		/**
		 * Marks which of the six ranks Т, К, Д, В, 1, 9 this hand holds in suit Mastt, one fixed
		 * position each. Cards of other suits or other ranks leave a space, and a duplicate card
		 * changes nothing. Every card string needs at least two characters: the rank first, then
		 * the suit.
		 */
		public double[] Set_Num_Comb(String[] crd_mass, String Mastt, boolean LKoz) {
			StringBuffer S1 = new StringBuffer("      ");
			byte Res = 0;
			double TKoz = 0;
			double TUsu = 0;
			double TGut = 0;
			double[] Result = new double[3];
			for (byte i = 1; i <= MaxCardsHand; i++) {
				if ((crd_mass[i].substring(0, 1).equals("Т")) & (crd_mass[i].substring(1, 2).equals(Mastt))) {
					S1.setCharAt(0, 'Т');
				}
				if ((crd_mass[i].substring(0, 1).equals("К")) & (crd_mass[i].substring(1, 2).equals(Mastt))) {
					S1.setCharAt(1, 'К');
				}
				if ((crd_mass[i].substring(0, 1).equals("Д")) & (crd_mass[i].substring(1, 2).equals(Mastt))) {
					S1.setCharAt(2, 'Д');
				}
				if ((crd_mass[i].substring(0, 1).equals("В")) & (crd_mass[i].substring(1, 2).equals(Mastt))) {
					S1.setCharAt(3, 'В');
				}
				if ((crd_mass[i].substring(0, 1).equals("1")) & (crd_mass[i].substring(1, 2).equals(Mastt))) {
					S1.setCharAt(4, '1');
				}
				if ((crd_mass[i].substring(0, 1).equals("9")) & (crd_mass[i].substring(1, 2).equals(Mastt))) {
					S1.setCharAt(5, '9');
				}
			}
			String S2 = S1.substring(0, 6);
			// The 64 patterns below cover every present/absent mix of the six positions, so
			// exactly one matches and Res always ends in 1..64.
			if (S2.equals("ТКДВ19")) {
				Res = 1;
				TKoz = 6;
				TUsu = 0;
				TGut = 6;
			}
			if (S2.equals(" КДВ19")) {
				Res = 2;
				TKoz = 4;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("Т ДВ19")) {
				Res = 3;
				TKoz = 5;
				TUsu = 0;
				TGut = 5;
			}
			if (S2.equals("ТК В19")) {
				Res = 4;
				TKoz = 5;
				TUsu = 0;
				TGut = 5;
			}
			if (S2.equals("ТКД 19")) {
				Res = 5;
				TKoz = 5;
				TUsu = 0;
				TGut = 5;
			}
			if (S2.equals("ТКДВ 9")) {
				Res = 6;
				TKoz = 5;
				TUsu = 0;
				TGut = 5;
			}
			if (S2.equals("ТКДВ1 ")) {
				Res = 7;
				TKoz = 5;
				TUsu = 0;
				TGut = 5;
			}

			if (S2.equals("  ДВ19")) {
				Res = 8;
				TKoz = 3.2;
				TUsu = 0;
				TGut = 0;
			}

			if (S2.equals("Т  В19")) {
				Res = 9;
				TKoz = 3.5;
				TUsu = 0.2;
				TGut = 2.5;
			}
			if (S2.equals("ТК  19")) {
				Res = 10;
				TKoz = 4;
				TUsu = 0.2;
				TGut = 4;
			}
			if (S2.equals("ТКД  9")) {
				Res = 11;
				TKoz = 4;
				TUsu = 0.2;
				TGut = 4;
			}

			if (S2.equals("ТКДВ  ")) {
				Res = 12;
				TKoz = 4;
				TUsu = 0.2;
				TGut = 4;
			}
			if (S2.equals(" К В19")) {// 13
				Res = 13;
				TKoz = 3.3;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals(" КД 19")) {// 14
				Res = 14;
				TKoz = 3.3;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals(" КДВ 9")) {// 15
				Res = 15;
				TKoz = 3.4;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals(" КДВ1 ")) {// 16
				Res = 16;
				TKoz = 3.4;
				TUsu = 0;
				TGut = 0;
			}

			if (S2.equals("Т Д 19")) {// 17
				Res = 17;
				TKoz = 3.5;
				TUsu = 0.2;
				TGut = 2.5;
			}
			if (S2.equals("Т ДВ 9")) {// 18
				Res = 18;
				TKoz = 3.5;
				TUsu = 0.2;
				TGut = 2.5;
			}
			if (S2.equals("Т ДВ1 ")) {// 19
				Res = 19;
				TKoz = 3.5;
				TUsu = 0.2;
				TGut = 2.5;
			}

			if (S2.equals("ТК В 9")) {// 20
				Res = 20;
				TKoz = 4;
				TUsu = 0.2;
				TGut = 4;
			}
			if (S2.equals("ТК В1 ")) {// 21
				Res = 21;
				TKoz = 4;
				TUsu = 0.2;
				TGut = 4;
			}
			if (S2.equals("ТКД 1 ")) {// 22
				Res = 22;
				TKoz = 4;
				TUsu = 0.2;
				TGut = 4;
			}
			if (S2.equals("ТКД   ")) {// 23
				Res = 23;
				TKoz = 3;
				TUsu = 0.8;
				TGut = 3;
			}

			if (S2.equals("ТК В  ")) {
				Res = 24;
				TKoz = 2.7;
				TUsu = 0.8;
				TGut = 2.5;
			}
			if (S2.equals("ТК  1 ")) {
				Res = 25;
				TKoz = 2.7;
				TUsu = 0.8;
				TGut = 2.5;
			}
			if (S2.equals("ТК   9")) {
				Res = 26;
				TKoz = 2.7;
				TUsu = 0.8;
				TGut = 2.5;
			}

			if (S2.equals("Т ДВ  ")) {// 27
				Res = 27;
				TKoz = 1.5;
				TUsu = 0.7;
				TGut = 1;
			}
			if (S2.equals("Т Д 1 ")) {// 28
				Res = 28;
				TKoz = 1.5;
				TUsu = 0.7;
				TGut = 1;
			}
			if (S2.equals("Т Д  9")) {// 29
				Res = 29;
				TKoz = 1.5;
				TUsu = 0.7;
				TGut = 1;
			}

			if (S2.equals("Т  В1 ")) {// 30
				Res = 30;
				TKoz = 1.5;
				TUsu = 0.7;
				TGut = 1;
			}
			if (S2.equals("Т  В 9")) {// 31
				Res = 31;
				TKoz = 1.5;
				TUsu = 0.7;
				TGut = 1;
			}
			if (S2.equals("Т   19")) {// 32
				Res = 32;
				TKoz = 1.5;
				TUsu = 0.7;
				TGut = 1;
			}

			if (S2.equals(" КДВ  ")) {// 33
				Res = 33;
				TKoz = 2;
				TUsu = 0.3;
				TGut = 0;
			}
			if (S2.equals(" КД 1 ")) {// 34
				Res = 34;
				TKoz = 1.9;
				TUsu = 0.2;
				TGut = 0;
			}
			if (S2.equals(" КД  9")) {// 35
				Res = 35;
				TKoz = 1.8;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals(" К В1 ")) {// 36
				Res = 36;
				TKoz = 1.8;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals(" К В 9")) {// 37
				Res = 37;
				TKoz = 1.7;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals(" К  19")) {// 38
				Res = 38;
				TKoz = 1.7;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("  ДВ1 ")) {// 39
				Res = 39;
				TKoz = 1.5;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("  ДВ 9")) {// 40
				Res = 40;
				TKoz = 1.4;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("  Д 19")) {// 41
				Res = 41;
				TKoz = 1.3;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("   В19")) {// 42
				Res = 42;
				TKoz = 1.3;
				TUsu = 0;
				TGut = 0;
			}

			if (S2.equals("Т    9")) {// 43
				Res = 43;
				TKoz = 1;
				TUsu = 0.8;
				TGut = 1;
			}
			if (S2.equals("Т   1 ")) {// 44
				Res = 44;
				TKoz = 1.1;
				TUsu = 0.8;
				TGut = 1;
			}
			if (S2.equals("Т  В  ")) {// 45
				Res = 45;
				TKoz = 1.2;
				TUsu = 0.8;
				TGut = 1;
			}
			if (S2.equals("Т Д   ")) {// 46
				Res = 46;
				TKoz = 1.3;
				TUsu = 0.8;
				TGut = 1;
			}
			if (S2.equals("ТК    ")) {// 47
				Res = 47;
				TKoz = 2;
				TUsu = 0.9;
				TGut = 2;
			}

			if (S2.equals(" КД   ")) {// 48
				Res = 48;
				TKoz = 1;
				TUsu = 0.3;
				TGut = 0;
			}
			if (S2.equals(" К В  ")) {// 49
				Res = 49;
				TKoz = 0.9;
				TUsu = 0.2;
				TGut = 0;
			}
			if (S2.equals(" К  1 ")) {// 50
				Res = 50;
				TKoz = 0.8;
				TUsu = 0.2;
				TGut = 0;
			}
			if (S2.equals(" К   9")) {// 51
				Res = 51;
				TKoz = 0.7;
				TUsu = 0.2;
				TGut = 0;
			}

			if (S2.equals("  ДВ  ")) {// 52
				Res = 52;
				TKoz = 0.6;
				TUsu = 0.1;
				TGut = 0;
			}
			if (S2.equals("  Д 1 ")) {// 53
				Res = 53;
				TKoz = 0.5;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("  Д  9")) {// 54
				Res = 54;
				TKoz = 0.5;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("   В1 ")) {// 55
				Res = 55;
				TKoz = 0.3;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("   В 9")) {// 56
				Res = 56;
				TKoz = 0.2;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("    19")) {// 57
				Res = 57;
				TKoz = 0.1;
				TUsu = 0;
				TGut = 0;
			}

			if (S2.equals("Т     ")) {// 58
				Res = 58;
				TKoz = 1;
				TUsu = 0.9;
				TGut = 1;
			}
			if (S2.equals(" К    ")) {// 59
				Res = 59;
				TKoz = 0.7;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("  Д   ")) {// 60
				Res = 60;
				TKoz = 0.6;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("   В  ")) {// 61
				Res = 61;
				TKoz = 0.5;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("    1 ")) {// 62
				Res = 62;
				TKoz = 0.2;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("     9")) {// 63
				Res = 63;
				TKoz = 0.1;
				TUsu = 0;
				TGut = 0;
			}
			if (S2.equals("      ")) {// 64
				Res = 64;
				TKoz = 0;
				TUsu = 0;
				TGut = 0;
			}

			Result[0] = Res;

			// LKoz picks the value set: TKoz with slot 2 zeroed, or TUsu and TGut. For example,
			// "ТК    " with LKoz false gives {47, 0.9, 2}.
			if (LKoz) {
				Result[1] = TKoz;
				Result[2] = 0;
			}
			if (!LKoz) {
				Result[1] = TUsu;
				Result[2] = TGut;
			}

			return Result;
		}

		/**
		 * Works on slots 1..25 of a 26-entry array, with "##" marking a free slot. If C is already
		 * present, an unchanged copy is returned; otherwise C goes into the first "##" slot.
		 */
		public String[] AddToNoCards(String C, String[] NoCIn) {
			String[] Result = new String[26];
			byte j = 1;
			for (byte i = 1; i <= 25; i++) {
				Result[i] = NoCIn[i];
			}
			for (byte i = 1; i <= 25; i++) {
				if (NoCIn[i].equals(C))
					return Result;
			}
			for (byte i = 1; i <= 25; i++) {
				if (NoCIn[i].equals("##")) {
					j=i;
					break;
				}
			}
			Result[j] = C;
			return Result;
		}

		public byte KolCardsMast(String[] LookCrds, String Mast) {
			byte Result = 0;
			for (byte i = 1; i <= MaxCardsHand; i++)
				if (LookCrds[i].substring(1, 2).equals(Mast))
					Result = (byte) (Result + 1);
			return Result;
		}

		/**
		 * The exact cards "6к" and "Jб" never count as holding the suit.
		 */
		public boolean Is_Mast(int K, String[] LookCrds, String Mast) {
			boolean Result = false;
			for (int i = 1; i <= K; i++) {
				if ((!LookCrds[i].equals("Jб")) & (LookCrds[i].substring(1, 2).equals(Mast)) & (!LookCrds[i].equals("6к")))
					Result = true;
			}
			return Result;
		}

		public boolean Is_Card(int K, String[] HandI, String Card) {
			boolean Result = false;
			for (int i = 1; i <= K; i++)
				if (HandI[i].equals(Card))
					Result = true;
			return Result;
		}

		/**
		 * Returns the last matching slot, or 0 when none matches; slot 0 is never a card. K must
		 * stay below 127 because the byte counter wraps.
		 */
		public byte Find_Card(int K, String Card, String[] CardsI) {
			byte Result = 0;
			for (byte i = 1; i <= K; i++)
				if (CardsI[i].equals(Card))
					Result = i;
			return Result;
		}

		/**
		 * Returns 0 if no card of the suit has a positive HandJ value.
		 */
		public byte MaxDostMast(String[] HandI, byte[] HandJ, String Mast) {
			byte j = 0;
			for (byte i = 1; i <= MaxCardsHand; i++)
				if ((HandJ[i] > j) & (HandI[i].substring(1, 2).equals(Mast)))
					j = HandJ[i];
			return j;
		}

		/**
		 * Returns 1 both for a match in slot 1 and for no match at all. A caller can only tell
		 * these apart by checking the suit first, for example with KolCardsMast. Only HandJ values
		 * 1..6 are found.
		 */
		public byte FindMaxDostMast(String[] HandI, byte[] HandJ, String Mast) {
			byte Result;
			Result = 1;
			for (byte j = MaxDostE; j >= 1; j--)
				for (byte i = 1; i <= MaxCardsHand; i++)
					if ((HandJ[i] == j) & (HandI[i].substring(1, 2).equals(Mast))) {
						Result = i;
						return Result;
					}
			return Result;
		}

		public byte FindMinDostMast(String[] HandI, byte[] HandJ, String Mast) {
			byte Result;
			Result = 1;
			for (byte j = 1; j <= MaxDostE; j++)
				for (byte i = 1; i <= MaxCardsHand; i++)
					if ((HandJ[i] == j) & (HandI[i].substring(1, 2).equals(Mast))) {
						Result = i;
						return Result;
					}
			return Result;
		}

		/**
		 * Takes the lowest HandJ value at or above X; ties go to the lowest slot. With X above 6
		 * the loop never runs and 1 is returned.
		 */
		public byte FindMoreThanX(String[] HandI, byte[] HandJ, String Mast, byte X) {
			byte Result;
			Result = 1;
			for (byte j = X; j <= MaxDostE; j++)
				for (byte i = 1; i <= MaxCardsHand; i++)
					if ((HandJ[i] == j) & (HandI[i].substring(1, 2).equals(Mast))) {
						Result = i;
						return Result;
					}
			return Result;
		}

		/**
		 * Ignores suit; "##" slots are skipped even when their HandJ value matches.
		 */
		public byte FindSmall(String[] HandI, byte[] HandJ) {
			byte Result;
			Result = 1;
			for (byte j = 1; j <= MaxDostE; j++)
				for (byte i = 1; i <= MaxCardsHand; i++) {
					if ((HandJ[i] == j) & (!HandI[i].equals("##"))) {
						Result = i;
						return Result;
					}
				}
			return Result;
		}

		/**
		 * Slots 1 and 2 are the two sides; slot 0 is unused. The four loops test exclusive
		 * conditions, so their order does not matter. N should be 1 or 2, since Sco2[0] stays 0.
		 */
		public int[] MakeSco(byte N, byte[] Zak, byte[] Tak)
		{
			int[] Sco1 = new int[3];
			int[] Sco2 = new int[3];
			int[] Result = new int[5];
			for (int i = 1; i <= 2; i++)
				if ((Zak[i] == Tak[i]) & (Zak[i] != 0))
					Sco1[i] = Tak[i] * 10;
			for (int i = 1; i <= 2; i++)
				if ((Zak[i] == Tak[i]) & (Zak[i] == 0))
					Sco1[i] = 5;
			for (int i = 1; i <= 2; i++)
				if (Zak[i] < Tak[i])
					Sco1[i] = Tak[i] * 1;
			// A missed bid scores 10 per trick short. For example, Zak {3, 2} and Tak {3, 4} give
			// Sco1 {30, 4}, Sco2 {26, -26}, and with N = 2 a Result of {-26, 30, 4, 26, -26}.
			for (int i = 1; i <= 2; i++)
				if (Zak[i] > Tak[i])
					Sco1[i] = (Tak[i] - Zak[i]) * 10;
			Sco2[1] = Sco1[1] - Sco1[2];
			Sco2[2] = Sco1[2] - Sco1[1];
			Result[0] = Sco2[N];
			Result[1] = Sco1[1];
			Result[2] = Sco1[2];
			Result[3] = Sco2[1];
			Result[4] = Sco2[2];
			return Result;
		}

		/**
		 * For example, 2.5 rounds to 3, which is above x, so 2 is returned; -2.5 rounds to -2,
		 * giving -3.
		 */
		public int Trunc(double x) {
			int Result;
			int y;
			y = (int) Math.round(x);
			if (y > x) {
				Result = y - 1;
			} else
				Result = y;
			return Result;
		}

		/**
		 * Values up to 8, including zero and negatives, come back unchanged. Values 9..16 map to
		 * 17 - NPula (9 gives 8, 16 gives 1), and anything above 16 gives 1.
		 */
		public byte KolCardsPula(byte NPula) {
			byte Result = 1;
			if (NPula <= 8)
				Result = NPula;
			if (NPula == 9)
				Result = 8;
			if (NPula == 10)
				Result = 7;
			if (NPula == 11)
				Result = 6;
			if (NPula == 12)
				Result = 5;
			if (NPula == 13)
				Result = 4;
			if (NPula == 14)
				Result = 3;
			if (NPula == 15)
				Result = 2;
			if (NPula == 16)
				Result = 1;
			return Result;
		}


		// Table lookup by combination code; for some codes the value also depends on Kar.
		// Ms selects between the "б" table and the table for all other values.
		/**
		 * LookMastVz reads no field of the view or the activity, so the same arguments always give the
		 * same result.
		 */
		public double LookMastVz(String Ms, byte Komb, byte Kar) {
			// Java's definite-assignment rule needs this start value, because the paired Kar tests
			// in the cases below are not treated as covering every path. It is also what a case
			// would return if a pair of Kar tests ever left a gap.
			double x = 0;
			// Ms must not be null, since equals is called on it. The match is exact and
			// case-sensitive: only the single Cyrillic letter "б" selects this table, and an
			// uppercase letter or a look-alike Latin character goes to the other table.
			if (Ms.equals("б") == true) {
				// Komb is a byte and only 0x01 to 0x40 are listed, so zero, negative codes and
				// anything above 0x40 fall to default and yield 0. In this table a larger Kar
				// never raises the value: where the two Kar branches differ, the high-Kar value is
				// the smaller one.
				switch(Komb) {
					case 0x01: 
					{
						x = 6;
						break;
					}
					case 0x02: 
					{
						x = 4.5;
						break;
					}
					case 0x03: 
					{
						x = 5;
						break;
					}
					case 0x04: 
					{
						x = 5;
						break;
					}
					case 0x05: 
					{
						x = 5;
						break;
					}
					case 0x06: 
					{
						x = 5;
						break;
					}
					case 0x07: 
					{
						x = 5;
						break;
					}
					case 0x08: 
					{
						x = 3.5;
						break;
					}
					case 0x09: 
					{
						x = 4;
						break;
					}
					case 0x0A: 
					{
						x = 4;
						break;
					}
					case 0x0B: 
					{
						x = 4;
						break;
					}
					case 0x0C: 
					{
						x = 4;
						break;
					}
					case 0x0D: 
					{
						x = 3.5;
						break;
					}
					case 0x0E: 
					{
						x = 3.5;
						break;
					}
					case 0x0F: 
					{
						x = 3.5;
						break;
					}
					case 0x10: 
					{
						x = 3.5;
						break;
					}
					case 0x11: 
					{
						x = 4;
						break;
					}
					case 0x12: 
					{
						x = 4;
						break;
					}
					case 0x13: 
					{
						x = 4;
						break;
					}
					case 0x14: 
					{
						x = 4;
						break;
					}
					case 0x15: 
					{
						x = 4;
						break;
					}
					case 0x16: 
					{
						x = 4;
						break;
					}
					case 0x17: 
					{
						x = 3;
						break;
					}
					case 0x18: 
					{
						x = 3;
						break;
					}
					case 0x19: 
					{
						x = 3;
						break;
					}
					case 0x1A: 
					{
						x = 3;
						break;
					}
					case 0x1B: 
					{
						x = 2.5;
						break;
					}
					case 0x1C: 
					{
						x = 2.5;
						break;
					}
					case 0x1D: 
					{
						x = 2.5;
						break;
					}
					case 0x1E: 
					{
						x = 2.5;
						break;
					}
					case 0x1F: 
					{
						x = 2.5;
						break;
					}
					case 0x20: 
					{
						x = 2.5;
						break;
					}
					case 0x21: 
					{
						x = 2.5;
						break;
					}
					case 0x22: 
					{
						x = 2.3;
						break;
					}
					case 0x23: 
					{
						x = 2.3;
						break;
					}
					case 0x24: 
					{
						x = 2.3;
						break;
					}
					case 0x25: 
					{
						x = 2.3;
						break;
					}
					case 0x26: 
					{
						x = 2.3;
						break;
					}
					case 0x27: 
					{
						x = 2.3;
						break;
					}
					case 0x28: 
					{
						x = 2.3;
						break;
					}
					case 0x29: 
					{
						x = 2.3;
						break;
					}
					case 0x2A: 
					{
						x = 2.3;
						break;
					}
					case 0x2B: 
					{
						// Each Kar-dependent case uses a pair of tests, "<= n" and ">= n+1", which
						// together cover every byte value with no overlap, so exactly one
						// assignment runs. A negative Kar always takes the low branch. The split
						// point n differs from case to case (4, 5 or 6), so when editing a
						// threshold, move both numbers together. For example, Komb 0x2B gives 2
						// for Kar 5 and 1.5 for Kar 6.
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x2C: 
					{
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x2D: 
					{
						if (Kar <= 5)
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x2E: 
					{
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.6;
						}
						break;
					}
					case 0x2F: 
					{
						// Both branches give 2, so for 0x2F the result does not depend on Kar.
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 2;
						}
						break;
					}
					case 0x30: 
					{
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x31: 
					{
						if (Kar <= 4) 
						{
							x = 2;
						}
						if (Kar >= 5) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x32: 
					{
						if (Kar <= 4) 
						{
							x = 1.5;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x33: 
					{
						if (Kar <= 4) 
						{
							x = 1.5;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x34: 
					{
						if (Kar <= 4) 
						{
							x = 1.6;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x35: 
					{
						if (Kar <= 4) 
						{
							x = 1.3;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x36: 
					{
						if (Kar <= 4) 
						{
							x = 1.3;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x37: 
					{
						if (Kar <= 5) 
						{
							x = 1.3;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x38: 
					{
						if (Kar <= 5) 
						{
							x = 1.3;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x39: 
					{
						if (Kar <= 5) 
						{
							x = 1.3;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x3A: 
					{
						// Unlike its neighbours, 0x3A has no Kar test in this table and always
						// gives 1.
						x = 1;
						break;
					}
					case 0x3B: 
					{
						if (Kar <= 4) 
						{
							x = 1;
						}
						if (Kar >= 5) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x3C: 
					{
						if (Kar <= 5) 
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x3D: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x3E: 
					{
						if (Kar <= 4) 
						{
							x = 0.6;
						}
						if (Kar >= 5) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x3F: 
					{
						if (Kar <= 4) 
						{
							x = 0.3;
						}
						if (Kar >= 5) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x40: 
					{
						x = 0;
						break;
					}
					default:
					{
						x = 0;
						break;
					}
				}
			}
			// This is a second test rather than an else, but it is the exact negation of the one
			// above, so exactly one of the two tables is consulted on every call.
			if (Ms.equals("б") == false) 
			{ 
				// In this table the opposite holds: where the Kar branches differ, the high-Kar
				// value is the larger one. For example, Komb 0x09 gives 0.3 for Kar 6 and 0.6 for
				// Kar 7, and Komb 0x2D gives 0.5 for Kar 4 and 1.3 for Kar 5.
				switch(Komb) {
					case 0x01: 
					{
						x = 0;
						break;
					}
					case 0x02: 
					{
						x = 0;
						break;
					}
					case 0x03: 
					{
						x = 0.3;
						break;
					}
					case 0x04: 
					{
						x = 0.3;
						break;
					}
					case 0x05: 
					{
						x = 0.3;
						break;
					}
					case 0x06: 
					{
						x = 0.3;
						break;
					}
					case 0x07: 
					{
						x = 0.3;
						break;
					}
					case 0x08: 
					{
						x = 0;
						break;
					}
					case 0x09: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x0A: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x0B: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7)
						{
							x = 0.6;
						}
						break;
					}
					case 0x0C: 
					{
						if (Kar <= 6) 
						{
							x = 0.6;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x0D: 
					{
						x = 0;
						break;
					}
					case 0x0E: 
					{
						x = 0;
						break;
					}
					case 0x0F: 
					{
						x = 0;
						break;
					}
					case 0x10: 
					{
						x = 0;
						break;
					}
					case 0x11: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x12: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x13: 
					{
						if (Kar <= 6) 
						{
							x = 0.6;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x14: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x15: 
					{
						if (Kar <= 6) 
						{
							x = 0.6;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x16: 
					{
						if (Kar <= 6) 
						{
							x = 0.6;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x17: 
					{
						if (Kar <= 5) 
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 1.3;
						}
						break;
					}
					case 0x18: 
					{
						if (Kar <= 5)
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x19: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x1A: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x1B: 
					{
						if (Kar <= 5) 
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 1.3;
						}
						break;
					}
					case 0x1C: 
					{
						if (Kar <= 5) 
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 1.3;
						}
						break;
					}
					case 0x1D: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x1E: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x1F: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x20: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x21: 
					{
						if (Kar <= 5) 
						{
							x = 0.3;
						}
						if (Kar >= 6) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x22: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x23: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x24: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x25: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x26: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x27: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					// From here through 0x2A both branches give 0, so Kar has no effect on these
					// codes.
					case 0x28: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x29: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x2A: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x2B: 
					{
						if (Kar <= 4) 
						{
							x = 0.5;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x2C: 
					{
						if (Kar <= 4) 
						{
							x = 0.5;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x2D: 
					{
						if (Kar <= 4) 
						{
							x = 0.5;
						}
						if (Kar >= 5) 
						{
							x = 1.3;
						}
						break;
					}
					case 0x2E: 
					{
						if (Kar <= 4) 
						{
							x = 0.6;
						}
						if (Kar >= 5) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x2F: 
					{
						if (Kar <= 4) 
						{
							x = 0.6;
						}
						if (Kar >= 5) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x30: 
					{
						if (Kar <= 6) 
						{
							x = 0.5;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x31: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x32: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x33: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x34: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x35: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x36: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x37: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x38: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x39: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x3A: 
					{
						if (Kar <= 6) 
						{
							x = 1;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x3B: 
					{
						if (Kar <= 5) 
						{
							x = 0.5;
						}
						if (Kar >= 6) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x3C: 
					{
						if (Kar <= 4) 
						{
							x = 0.3;
						}
						if (Kar >= 5) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x3D: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x3E: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x3F: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x40:
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					default:
					{
						x = 0;
						break;
					}
				}
			}
			// A zero result comes both from listed codes whose entry is 0 and from unlisted codes,
			// so a caller cannot tell an unknown Komb from a real zero entry.
			return x;
		}
		
		/**
		 * Records cards into NoCards from the current play. NH 1 records only Karta_Hod[1]. NH 2
		 * records Karta_Hod[2] and may add more cards. Every card is read as rank char at 0 and
		 * suit char at 1, so each string needs at least two chars or substring throws.
		 */
		public void AnalizHods(byte NH){//Смотрим на текст карт в соответсвующем ходу и NoCards
			
			if (NH==1) {
				NoCards=AddToNoCards(Karta_Hod[1], NoCards);
				}
			if (NH==2) {
				NoCards=AddToNoCards(Karta_Hod[2], NoCards);
				
				// X needs three things: the second card's suit differs from the first's, Hod is 1,
				// and the lead is not "6к" while KakPoker is set.
				boolean X=((Karta_Hod[2].substring(1,2).equals(Karta_Hod[1].substring(1,2)))==false)&(Hod==1);
				X=X&((!Karta_Hod[1].equals("6к"))|((KakPoker==false)&(Karta_Hod[1].equals("6к"))));
				
				
				// Not following the led suit adds all six ranks of that suit. If neither card is
				// in suit Koz, all six Koz ranks are added as well.
				if ((Karta_Hod[2].equals("6к")==false)&X) {
					
					NoCards=AddToNoCards("9"+Karta_Hod[1].substring(1,2), NoCards);
					NoCards=AddToNoCards("1"+Karta_Hod[1].substring(1,2), NoCards);
					NoCards=AddToNoCards("В"+Karta_Hod[1].substring(1,2), NoCards);
					NoCards=AddToNoCards("Д"+Karta_Hod[1].substring(1,2), NoCards);
					NoCards=AddToNoCards("К"+Karta_Hod[1].substring(1,2), NoCards);
					NoCards=AddToNoCards("Т"+Karta_Hod[1].substring(1,2), NoCards);
					if (((Karta_Hod[1].substring(1,2).equals(Koz))==false)&((Karta_Hod[2].substring(1,2).equals(Koz))==false)) {
						NoCards=AddToNoCards("9"+Koz, NoCards);
						NoCards=AddToNoCards("1"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						}
					
					
				}
				// This branch runs only when X was cleared by a "6к" lead under KakPoker, so at
				// most one of the two blocks above and below runs.
				if ((Hod==1)&(Karta_Hod[1].equals("6к"))&(KakPoker))
				 {// Если 1 ходит 6 козырей
					// A Koz card in reply adds every Koz rank listed before its own in the order
					// Т, К, Д, В, 1, 9. For example, "Д"+Koz adds Т and К.
					if (Karta_Hod[2].equals("К"+Koz)) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
					}
					if (Karta_Hod[2].equals("Д"+Koz)) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
					}
					if (Karta_Hod[2].equals("В"+Koz)) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
					}
					if (Karta_Hod[2].equals("1"+Koz)) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
					}
					if (Karta_Hod[2].equals("9"+Koz)) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
						NoCards=AddToNoCards("1"+Koz, NoCards);
					}
					
					// A reply outside Koz adds all six Koz ranks. Each lower reply rank also adds
					// the higher ranks of suits п, к and ч only. Suit б is never added here.
					if(((Karta_Hod[2].substring(1,2).equals(Koz)==false))&(Karta_Hod[2].substring(0,1).equals("Т"))) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
						NoCards=AddToNoCards("1"+Koz, NoCards);
						NoCards=AddToNoCards("9"+Koz, NoCards);
					}
					if(((Karta_Hod[2].substring(1,2).equals(Koz)==false))&(Karta_Hod[2].substring(0,1).equals("К"))) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
						NoCards=AddToNoCards("1"+Koz, NoCards);
						NoCards=AddToNoCards("9"+Koz, NoCards);
						NoCards=AddToNoCards("Тп", NoCards);
						NoCards=AddToNoCards("Тк", NoCards);
						NoCards=AddToNoCards("Тч", NoCards);
					}
					if(((Karta_Hod[2].substring(1,2).equals(Koz)==false))&(Karta_Hod[2].substring(0,1).equals("Д"))) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
						NoCards=AddToNoCards("1"+Koz, NoCards);
						NoCards=AddToNoCards("9"+Koz, NoCards);
						
						NoCards=AddToNoCards("Тп", NoCards);
						NoCards=AddToNoCards("Тк", NoCards);
						NoCards=AddToNoCards("Тч", NoCards);
						
						NoCards=AddToNoCards("Кп", NoCards);
						NoCards=AddToNoCards("Кк", NoCards);
						NoCards=AddToNoCards("Кч", NoCards);
						
						
					}
					if(((Karta_Hod[2].substring(1,2).equals(Koz)==false))&(Karta_Hod[2].substring(0,1).equals("В"))) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
						NoCards=AddToNoCards("1"+Koz, NoCards);
						NoCards=AddToNoCards("9"+Koz, NoCards);
						
						NoCards=AddToNoCards("Тп", NoCards);
						NoCards=AddToNoCards("Тк", NoCards);
						NoCards=AddToNoCards("Тч", NoCards);
						
						NoCards=AddToNoCards("Кп", NoCards);
						NoCards=AddToNoCards("Кк", NoCards);
						NoCards=AddToNoCards("Кч", NoCards);
						
						NoCards=AddToNoCards("Дп", NoCards);
						NoCards=AddToNoCards("Дк", NoCards);
						NoCards=AddToNoCards("Дч", NoCards);
					}
					if(((Karta_Hod[2].substring(1,2).equals(Koz)==false))&(Karta_Hod[2].substring(0,1).equals("1"))) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
						NoCards=AddToNoCards("1"+Koz, NoCards);
						NoCards=AddToNoCards("9"+Koz, NoCards);
						
						NoCards=AddToNoCards("Тп", NoCards);
						NoCards=AddToNoCards("Тк", NoCards);
						NoCards=AddToNoCards("Тч", NoCards);
						
						NoCards=AddToNoCards("Кп", NoCards);
						NoCards=AddToNoCards("Кк", NoCards);
						NoCards=AddToNoCards("Кч", NoCards);
						
						NoCards=AddToNoCards("Дп", NoCards);
						NoCards=AddToNoCards("Дк", NoCards);
						NoCards=AddToNoCards("Дч", NoCards);
						
						NoCards=AddToNoCards("Вп", NoCards);
						NoCards=AddToNoCards("Вк", NoCards);
						NoCards=AddToNoCards("Вч", NoCards);
					}
					if(((Karta_Hod[2].substring(1,2).equals(Koz)==false))&(Karta_Hod[2].substring(0,1).equals("9"))) {
						NoCards=AddToNoCards("Т"+Koz, NoCards);
						NoCards=AddToNoCards("К"+Koz, NoCards);
						NoCards=AddToNoCards("Д"+Koz, NoCards);
						NoCards=AddToNoCards("В"+Koz, NoCards);
						NoCards=AddToNoCards("1"+Koz, NoCards);
						NoCards=AddToNoCards("9"+Koz, NoCards);
						
						NoCards=AddToNoCards("Тп", NoCards);
						NoCards=AddToNoCards("Тк", NoCards);
						NoCards=AddToNoCards("Тч", NoCards);
						
						NoCards=AddToNoCards("Кп", NoCards);
						NoCards=AddToNoCards("Кк", NoCards);
						NoCards=AddToNoCards("Кч", NoCards);
						
						NoCards=AddToNoCards("Дп", NoCards);
						NoCards=AddToNoCards("Дк", NoCards);
						NoCards=AddToNoCards("Дч", NoCards);
						
						NoCards=AddToNoCards("Вп", NoCards);
						NoCards=AddToNoCards("Вк", NoCards);
						NoCards=AddToNoCards("Вч", NoCards);
						
						NoCards=AddToNoCards("1п", NoCards);
						NoCards=AddToNoCards("1к", NoCards);
						NoCards=AddToNoCards("1ч", NoCards);
				
					}
					
					
					}
			}
			}
		
		
		
		/**
		 * Computes a bid. LPula 9 skips all of this and returns 3. Cards is read at indexes 1..8,
		 * so it needs length 9 or more, and "##" marks an empty slot.
		 */
		public byte ZakazV(String[] Cards, byte[] CaJ, String LKoz, byte N, byte Zak1, byte LPula){
			//Рассчет Заказа
			if (LPula!=9) {
			byte SkC=0;
			for ( byte i=1; i<=MaxCardsHand;i++){
				if (Cards[i].equals("##")==false) {SkC=(byte) (SkC+1);}
				}
			//SkC - Количество карт у Игрока
			double[] MasBK=Set_Num_Comb(Cards,"б",true);
			// Only element 0 of each Set_Num_Comb result is used, narrowed to a byte.
			byte NumKomB=(byte) MasBK[0];
			MasBK=Set_Num_Comb(Cards,"ч",false);
			byte NumKomC=(byte) MasBK[0];
			MasBK=Set_Num_Comb(Cards,"к",false);
			byte NumKomT=(byte) MasBK[0];
			MasBK=Set_Num_Comb(Cards,"п",false);
			byte NumKomP=(byte) MasBK[0];
			// Test1 must have at least 7 elements when N is 1.
			if (N==1) {
				Test1[3]=NumKomB;
				Test1[4]=NumKomC;
				Test1[5]=NumKomT;
				Test1[6]=NumKomP;
				}
			
			// With one card the bid is 0 or 1. For N 2, Zak1 values other than 0 or 1 fall to 0.
			if(SkC==1) {
				if (N==1) {
					SkC=(byte) ((Cards[1].substring(1,2).equals(LKoz))|(Cards[1].equals("6к"))|(Cards[1].substring(0,1).equals("Т"))|(Cards[1].substring(0,1).equals("К"))?1:0);
					return SkC;
					}
					
				if ((Zak1==1)&(N==2)) {
					SkC=(byte) (((Cards[1].equals("6к")))|Cards[1].equals("Т"+LKoz)|Cards[1].equals("К"+LKoz)| Cards[1].equals("Д"+LKoz)| Cards[1].equals("В"+LKoz)| Cards[1].equals("1"+LKoz)?1:0);
					return SkC;
					}
				if ((Zak1==0)&(N==2)) {
					SkC=(byte) ((Cards[1].equals("6к"))|Cards[1].equals("Т"+LKoz)|Cards[1].equals("К"+LKoz)| Cards[1].equals("Д"+LKoz)| Cards[1].equals("В"+LKoz)| Cards[1].equals("1"+LKoz)|Cards[1].equals("9"+LKoz) ? 1:0);
					return SkC;
					}
				return 0;
				}
			// With two cards the first matching rule wins. The checks for "6к" must stay ahead of
			// the code-range checks, or they would be skipped.
			if(SkC==2) {
				if (N==1) {
					if ((Is_Card(8,Cards,"6к"))&(Is_Mast(8,Cards,"б"))) {SkC=2;return SkC;}
					if ((Is_Card(8,Cards,"6к"))&((Is_Card(8,Cards,"Тч"))|(Is_Card(8,Cards,"Тк"))|(Is_Card(8,Cards,"Тп")))) {SkC=2;return SkC;}
					if ((Is_Card(8,Cards,"6к"))&((Is_Card(8,Cards,"Кч"))|(Is_Card(8,Cards,"Кк"))|(Is_Card(8,Cards,"Кп")))) {SkC=2;return SkC;}
					if (Is_Card(8,Cards,"6к")) {SkC=1;return SkC;}
					if ((NumKomB<=54)&(NumKomB>=43)) {SkC=2;return SkC;}
					if ((NumKomB<=57)&(NumKomB>=55)) {SkC=1;return SkC;}
					
					if (((NumKomP==59)|(NumKomC==58)|(NumKomT==58)|(NumKomP==58)|(NumKomC==59)|(NumKomT==59))&(NumKomB==58)) {SkC=2;return SkC;}
					if (((NumKomP==59)|(NumKomC==58)|(NumKomT==58)|(NumKomP==58)|(NumKomC==59)|(NumKomT==59))&(NumKomB==59)) {SkC=2;return SkC;}
					if (((NumKomP==59)|(NumKomC==58)|(NumKomT==58)|(NumKomP==58)|(NumKomC==59)|(NumKomT==59))&(NumKomB==60)) {SkC=2;return SkC;}
					if (((NumKomB==60)|(NumKomB==58)|(NumKomB==59))) {SkC=1;return SkC;}
					if ((NumKomB==63)|(NumKomB==61)|(NumKomB==62)) {SkC=1;return SkC;}
					
					if (((NumKomP<=57)&(NumKomP>=43)) | ((NumKomC>=43)&(NumKomC<=57) | (NumKomT<=57)&(NumKomT>=43))) {SkC=0;return SkC;}
					if ((NumKomP==59)|(NumKomC==58)|(NumKomC==59)|(NumKomT==58)|(NumKomT==59)|(NumKomP==58)) {
						SkC=1;
						return SkC;}
					SkC=0;
					return SkC;
				}
				// These branches test suit "б" directly and do not use LKoz.
				if ((Zak1==2)&(N==2)) {
					
					
					
					if ((Is_Card(8,Cards,"6к"))&(Is_Mast(8,Cards,"б"))) {SkC=2;return SkC;}
					
					if ((Is_Card(8,Cards,"6к"))&((Is_Mast(8,Cards,"б"))==false)) {SkC=1; return SkC;}
					
					if(KolCardsMast(Cards,"б")==2) {SkC=1;return SkC;}
					if(KolCardsMast(Cards,"б")==1) {SkC=0;return SkC;}
					if(KolCardsMast(Cards,"б")==0) {SkC=0;return SkC;}
					
					SkC=0;
					return SkC;
				}
				if ((Zak1==1)&(N==2)) {
					if ((Is_Card(8,Cards,"6к"))&(Is_Mast(8,Cards,"б"))) {SkC=2;return SkC;}
					
					if ((Is_Card(8,Cards,"6к"))&((Is_Mast(8,Cards,"б"))==false)) {SkC=0; return SkC;}
					
					if (KolCardsMast(Cards,"б")==2&(Is_Card(8,Cards,"Тб")==true)) {SkC=2; return SkC;}
					if (KolCardsMast(Cards,"б")==2&(Is_Card(8,Cards,"Тб")==false)) {SkC=1; return SkC;}
					
					if (((NumKomB==60)|(NumKomB==58)|(NumKomB==59))&(KolCardsMast(Cards,"б")==1)) {SkC=1;return SkC;}
					if (((NumKomB==63)|(NumKomB==61)|(NumKomB==62))&(KolCardsMast(Cards,"б")==1)) {SkC=0;return SkC;}
					
					
					
					if(KolCardsMast(Cards,"б")==0) {SkC=0;return SkC;}
					SkC=0;
					return SkC;
					}
				if ((Zak1==0)&(N==2)) {
					if ((Is_Card(8,Cards,"6к"))&(Is_Mast(8,Cards,"б"))) {SkC=2;return SkC;}
					
					if ((Is_Card(8,Cards,"6к"))&((Is_Mast(8,Cards,"б"))==false)) {SkC=1; return SkC;}
					if(KolCardsMast(Cards,"б")==2) {SkC=2;return SkC;}
					if (((NumKomP==58)|(NumKomC==58)|(NumKomT==58))&(KolCardsMast(Cards,"б")==1)) {SkC=2;return SkC;}
					if (((NumKomP==58)==false)&((NumKomC==58)==false)&((NumKomT==58)==false)&(KolCardsMast(Cards,"б")==1)) {SkC=1;return SkC;}
					if (KolCardsMast(Cards,"б")==0) {SkC=0;return SkC;}
					
					SkC=0;
					return SkC;
					}
				SkC=0;
				return SkC;
				}
			
				
				// From three cards up, the bid comes from the per-suit estimates added together.
				double ZB=LookMastVz("б",NumKomB,SkC);
				double ZC=LookMastVz("ч",NumKomC,SkC);
				double ZP=LookMastVz("п",NumKomP,SkC);
				double ZT=LookMastVz("к",NumKomT,SkC);
				
				boolean D6=false;
				if (Is_Card(8,Cards,"6к")) {D6=true;}
			
				double SSZ=ZB+ZC+ZP+ZT;
				//Используем последнее правило рассчета
				if (N==1) {
					
					
					// If Trunc drops the fraction, PR is the first decimal digit. For SSZ 2.53
					// that is 25-20=5, and SSZ becomes 2.54.
					int PR=Trunc(SSZ*10)-Trunc(SSZ)*10;
					if ((PR==5)&D6)  {SSZ=SSZ+0.01;}
					
					// Without "6к", a rounded sum below zero matches neither test and ends at the
					// final return of 1.
					if (((D6==false))&(Math.round(SSZ)==0)) {
						SkC=0;
						return SkC;
						}
					
					if (((D6==false))&(Math.round(SSZ)>0)) {
						SkC=(byte) Math.round(SSZ);
						return SkC;
						}
					
					// With "6к", a rounded sum above SkC matches nothing here and also ends at 1.
					if(((Math.round(SSZ)<SkC)&(D6))) {
						SkC=(byte) (Math.round(SSZ)+1);
						return SkC;
						}
					if(((Math.round(SSZ)==SkC)&(D6))) {return SkC;}	
					}
				
				// This adds one only for N 2, since for N 1 with "6к" and a rounded sum below SkC
				// the method has already returned.
				if((Math.round(SSZ)<SkC)&(D6)) {SSZ=SSZ+1;}//Учитываем 6 козырей
				
				if (N==2) {
					//Смотрим где раздор уходит в -
					if ((Math.round(SSZ)+Zak1<=SkC)) {
						// The bid is kept at the rounded sum while that sum plus Zak1 stays within
						// SkC. For SSZ 1.5, Zak1 0 and SkC 3, the sum becomes 1.51 and the bid is
						// 2.
						int PR=Trunc(SSZ*10)-Trunc(SSZ)*10;
						if ((PR==5)&(Math.round(SSZ)+Zak1+1<SkC)) {SSZ=SSZ+0.01;}
					
						SkC=(byte) Math.round(SSZ);
						
						return SkC;
					}
					
					// If the sum plus Zak1 exceeds SkC, the bid drops by one unless "6к" is held.
					if ((((Math.round(SSZ)+Zak1)>SkC)&(D6==false))) {
						
							SkC=(byte) (Math.round(SSZ)- 1);
							return SkC;
					}
					if (((Math.round(SSZ)+Zak1)>SkC)&D6) {
						SkC=(byte) (Math.round(SSZ));
						return SkC;
					}
					
					
					}
				
				// Reached when no rule above returned, including the N values other than 1 and 2.
				SkC=1;
				return SkC;
			}
			else { 
				
				return 3;
			}
			
			}

        /**
         * True when the bids Zakaz[1] plus Zakaz[2] reach Kol_Cards[1], except for the listed cases.
         * Example: with 8 cards, bids of 5 and 4 give false, while 5 and 3 give true.
         */
        public boolean PlayMax()//Лучший вариант игрока 1 - 0 - не Максимум 1 – Максимум
        {
            boolean result = false;
            byte KolCo = Kol_Cards[1];
            if (Zakaz[1] + Zakaz[2] >= KolCo) {
                result = true;
            }
            if (result) {
                if (KolCo == 8 & Zakaz[1] == 7) {
                    result = false;
                }
                if (KolCo == 8 & Zakaz[1] == 6) {
                    result = false;
                }
                if (KolCo == 8 & Zakaz[1] == 5 & Zakaz[2] == 4) {
                    result = false;
                }
                if (KolCo == 7 & Zakaz[1] == 6) {
                    result = false;
                }
                if (KolCo == 7 & Zakaz[1] == 5) {
                    result = false;
                }
                if (KolCo == 7 & Zakaz[1] == 4 & Zakaz[2] == 4) {
                    result = false;
                }
                if (KolCo == 6 & Zakaz[1] == 5) {
                    result = false;
                }
                if (KolCo == 6 & Zakaz[1] == 4 & Zakaz[2] == 3) {
                    result = false;
                }

            }
            return result;
        }

        /**
         * Returns the first code Is_Card finds in cards_i[1]. The six codes ending in "б" are
         * tried first, then the others grouped by first character in the same order. With no match
         * it returns the card at slot Kol_Cards[1].
         */
        public String CardIfPoker()//С открытой игры от диллера покер проверка на Наличие
        {
            String Result = "";
            if (Is_Card(8, cards_i[1], "Тб")) {
                Result = "Тб";
            } else if (Is_Card(8, cards_i[1], "Кб")) {
                Result = "Кб";
            } else if (Is_Card(8, cards_i[1], "Дб")) {
                Result = "Дб";
            } else if (Is_Card(8, cards_i[1], "Вб")) {
                Result = "Вб";
            } else if (Is_Card(8, cards_i[1], "1б")) {
                Result = "1б";
            } else if (Is_Card(8, cards_i[1], "9б")) {
                Result = "9б";
            } else if (Is_Card(8, cards_i[1], "Тп")) {
                Result = "Тп";
            } else if (Is_Card(8, cards_i[1], "Тк")) {
                Result = "Тк";
            } else if (Is_Card(8, cards_i[1], "Тч")) {
                Result = "Тч";
            } else if (Is_Card(8, cards_i[1], "Кп")) {
                Result = "Кп";
            } else if (Is_Card(8, cards_i[1], "Кк")) {
                Result = "Кк";
            } else if (Is_Card(8, cards_i[1], "Кч")) {
                Result = "Кч";
            } else if (Is_Card(8, cards_i[1], "Дп")) {
                Result = "Дп";
            } else if (Is_Card(8, cards_i[1], "Дк")) {
                Result = "Дк";
            } else if (Is_Card(8, cards_i[1], "Дч")) {
                Result = "Дч";
            } else if (Is_Card(8, cards_i[1], "Вп")) {
                Result = "Вп";
            } else if (Is_Card(8, cards_i[1], "Вк")) {
                Result = "Вк";
            } else if (Is_Card(8, cards_i[1], "Вч")) {
                Result = "Вч";
            } else if (Is_Card(8, cards_i[1], "1п")) {
                Result = "1п";
            } else if (Is_Card(8, cards_i[1], "1к")) {
                Result = "1к";
            } else if (Is_Card(8, cards_i[1], "1ч")) {
                Result = "1ч";
            } else if (Is_Card(8, cards_i[1], "9п")) {
                Result = "9п";
            } else if (Is_Card(8, cards_i[1], "9к")) {
                Result = "9к";
            } else if (Is_Card(8, cards_i[1], "9ч")) {
                Result = "9ч";
            } else {
                Result = cards_i[1][Kol_Cards[1]];
            }
            return Result;
        }

        /**
         * Returns a new 9-slot set with N placed in the first 0 slot, unless N is already among
         * slots 1–8. Because 0 marks a free slot, N is dropped when the set is full, and 0 is
         * never added.
         */
        public byte[] Include(byte[] Sets, byte N)//Включает
        {
            byte[] Result = new byte[9];
            boolean B1;
            B1 = false;
            byte i;
            for (i = 1; i <= 8; i++) {
                Result[i] = Sets[i];
            }
            for (i = 1; i <= 8; i++) {
                if (Sets[i] == N) {
                    B1 = true;
                }
            }
            if (!B1) {
                for (i = 1; i <= 8; i++) {
                    if (Result[i] == 0) {
                        Result[i] = N;
                        break;
                    }
                }
            }
            return Result;
        }

        /**
         * Same as Include, over 25 slots.
         */
        public byte[] Include2(byte[] Sets, byte N)//Включает
        {
            byte[] Result = new byte[26];
            boolean B1;
            B1 = false;
            byte i;
            for (i = 1; i <= 25; i++) {
                Result[i] = Sets[i];
            }
            for (i = 1; i <= 25; i++) {
                if (Sets[i] == N) {
                    B1 = true;
                }
            }
            if (!B1) {
                for (i = 1; i <= 25; i++) {
                    if (Result[i] == 0) {
                        Result[i] = N;
                        break;
                    }
                }
            }
            return Result;
        }

        /**
         * Checks slots 1–8 only. An N of 0 matches any free slot.
         */
        public boolean Inn(byte N, byte[] Sets)//Вхождение
        {
            boolean Result = false;
            for (byte i = 1; i <= 8; i++) {
                if (Sets[i] == N) {
                    Result = true;
                    break;
                }
            }
            return Result;
        }

        /**
         * Same as Inn, over 25 slots.
         */
        public boolean Inn2(byte N, byte[] Sets)//Вхождение
        {
            boolean Result = false;
            for (byte i = 1; i <= 25; i++) {
                if (Sets[i] == N) {
                    Result = true;
                    break;
                }
            }
            return Result;
        }

        /**
         * Marks the slots of CardsI1 whose card is worth the same as the previous counted card of
         * its suit, so the search tries only one card of each run. Two cards count as equal in two
         * cases: their slots are adjacent and their values differ by one, or no value strictly
         * between them appears in that suit among CardsI2's cards or the current trick. Example:
         * with values 3 and 6 and a 5 in CardsI2, the cards are not equal; if neither 4 nor 5
         * appears in either place, they are equal.
         */
        public byte[] OprPovtor(String[] CardsI1, String[] CardsI2, byte[] CardsJ1, byte[] CardsJ2, String[] HodsI, byte[] HodsJ)//Карты, равноценные предыдущей карте той же масти
        {
            byte[] m1 = new byte[10];
            byte[] m2 = new byte[10];
            byte[] m3 = new byte[10];
            byte[] m4 = new byte[10];
            byte[] Result = new byte[10];
            byte i, j, k;
            for (i = 1; i <= 9; i++) {
                Result[i] = 0;
            }
            for (i = 1; i <= 9; i++) {
                m1[i] = 0;
            }
            for (i = 1; i <= 9; i++) {
                m2[i] = 0;
            }
            for (i = 1; i <= 9; i++) {
                m3[i] = 0;
            }
            for (i = 1; i <= 9; i++) {
                m4[i] = 0;
            }
            // The suit is the second character of a card. m1 to m4 collect, per suit, the values
            // held in CardsI2 and lying in the trick.
            for (i = 1; i <= 9; i++) {
                if (CardsI2[i].substring(2 - 1, 3 - 1).equals("ч")) {
                    m1 = Include(m1, CardsJ2[i]);
                }
            }
            for (i = 1; i <= 4; i++) {
                if (HodsI[i].substring(2 - 1, 3 - 1).equals("ч")) {
                    m1 = Include(m1, HodsJ[i]);
                }
            }
            for (i = 1; i <= 9; i++) {
                if (CardsI2[i].substring(2 - 1, 3 - 1).equals("б")) {
                    m2 = Include(m2, CardsJ2[i]);
                }
            }
            for (i = 1; i <= 4; i++) {
                if (HodsI[i].substring(2 - 1, 3 - 1).equals("б")) {
                    m2 = Include(m2, HodsJ[i]);
                }
            }
            for (i = 1; i <= 9; i++) {
                if (CardsI2[i].substring(2 - 1, 3 - 1).equals("к")) {
                    m3 = Include(m3, CardsJ2[i]);
                }
            }
            for (i = 1; i <= 4; i++) {
                if (HodsI[i].substring(2 - 1, 3 - 1).equals("к")) {
                    m3 = Include(m3, HodsJ[i]);
                }
            }
            for (i = 1; i <= 9; i++) {
                if (CardsI2[i].substring(2 - 1, 3 - 1).equals("п")) {
                    m4 = Include(m4, CardsJ2[i]);
                }
            }
            for (i = 1; i <= 4; i++) {
                if (HodsI[i].substring(2 - 1, 3 - 1).equals("п")) {
                    m4 = Include(m4, HodsJ[i]);
                }
            }
            k = 0;
            for (i = 1; i <= 9; i++) {
                // k is the last counted card. "##", "6к" and "Jб" are never marked, and a "6к" or
                // "Jб" can become k only as the first card seen.
                if (!CardsI1[i].equals("##") & k != 0 & !CardsI1[i].equals("6к") & !CardsI1[i].equals("Jб")) {
                    if (CardsI1[i].substring(2 - 1, 3 - 1).equals(CardsI1[k].substring(2 - 1, 3 - 1))) {
                        if (i == k + 1 & CardsJ1[i] == CardsJ1[k] + 1) {
                            Result = Include(Result, i);
                        } else {
                            boolean Bo = true;
                            // If the earlier value is not lower, this range is empty and the card
                            // counts as equal.
                            for (j = (byte) (CardsJ1[k] + 1); j <= CardsJ1[i] - 1; j++) {
                                if (CardsI1[i].substring(2 - 1, 3 - 1).equals("ч") & Inn(j, m1)) {
                                    Bo = false;
                                }
                                if (CardsI1[i].substring(2 - 1, 3 - 1).equals("б") & Inn(j, m2)) {
                                    Bo = false;
                                }
                                if (CardsI1[i].substring(2 - 1, 3 - 1).equals("к") & Inn(j, m3)) {
                                    Bo = false;
                                }
                                if (CardsI1[i].substring(2 - 1, 3 - 1).equals("п") & Inn(j, m4)) {
                                    Bo = false;
                                }
                            }
                            if (Bo) {
                                Result = Include(Result, i);
                            }
                        }
                    }
                    k = i;
                }
                if (k == 0 & !CardsI1[i].equals("##")) {
                    k = i;
                }
            }
            // Include keeps only slots 1–8, so at most eight slots are marked.
            return Result;
        }

        /**
         * Returns the trick position of the highest card of the KozL suit, or else of the highest
         * card of the suit in HodsI[1]. Ties go to the earlier position. Maxi starts at -1 so that
         * a value of 0 can win, and the result is 0 if nothing matches. Example: a led 5 and a
         * KozL-suit 2 at position 2 give 2.
         */
        public byte WhoVz(String[] HodsI, byte[] HodsJ, String KozL)//Кто взял
        {
            byte result = 0;
            byte Maxi = -1;
            byte i, j;
            j = 0;
            for (i = 1; i <= 4; i++) {
                if (HodsJ[i] > Maxi & HodsI[i].substring(2 - 1, 3 - 1).equals(KozL)) {
                    result = i;
                    Maxi = HodsJ[i];
                    j++;
                }
            }
            if (j == 0) {
                for (i = 1; i <= 4; i++) {
                    if (HodsJ[i] > Maxi & HodsI[i].substring(2 - 1, 3 - 1).equals(HodsI[1].substring(2 - 1, 3 - 1))) {
                        result = i;
                        Maxi = HodsJ[i];
                    }
                }
            }
            return result;
        }

        /**
         * Counts the non-"##" cards in slots 1–8. Slot 9 is not counted.
         */
        byte KolC(String[] CardsI)//Количество карт
        {
            byte result;
            result = 0;
            byte i;
            for (i = 1; i <= MaxCardsHand; i++) {
                if (!CardsI[i].equals("##")) {

                    result++;
                }
            }
            return result;
        }

        /**
         * Scans Ca for codes in the same order as CardIfPoker. The result is true only when slot K
         * holds the first code ending in "б" that is found. If only other codes are found, slot K
         * must share the first character of the first group found. The result is true when nothing
         * is found.
         */
        boolean CanOnJ(int K, String[] Ca)//Остальные биты надо на J
        {
            boolean result = true;
            if (Is_Card(8, Ca, "Тб")) {
                result = Ca[K].equals("Тб");
            } else if (Is_Card(8, Ca, "Кб")) {
                result = Ca[K].equals("Кб");
            } else if (Is_Card(8, Ca, "Дб")) {
                result = Ca[K].equals("Дб");
            } else if (Is_Card(8, Ca, "Вб")) {
                result = Ca[K].equals("Вб");
            } else if (Is_Card(8, Ca, "1б")) {
                result = Ca[K].equals("1б");
            } else if (Is_Card(8, Ca, "9б")) {
                result = Ca[K].equals("9б");
            } else if (Is_Card(8, Ca, "Тп") | Is_Card(8, Ca, "Тк") | Is_Card(8, Ca, "Тч")) {
                result = Ca[K].substring(0, 1).equals("Т");
            } else if (Is_Card(8, Ca, "Кп") | Is_Card(8, Ca, "Кк") | Is_Card(8, Ca, "Кч")) {

                result = Ca[K].substring(0, 1).equals("К");
            } else if (Is_Card(8, Ca, "Дп") | Is_Card(8, Ca, "Дк") | Is_Card(8, Ca, "Дч")) {

                result = Ca[K].substring(0, 1).equals("Д");
            } else if (Is_Card(8, Ca, "Вп") | Is_Card(8, Ca, "Вк") | Is_Card(8, Ca, "Вч")) {

                result = Ca[K].substring(0, 1).equals("В");
            } else if (Is_Card(8, Ca, "1п") | Is_Card(8, Ca, "1к") | Is_Card(8, Ca, "1ч")) {

                result = Ca[K].substring(0, 1).equals("1");
            } else if (Is_Card(8, Ca, "9п") | Is_Card(8, Ca, "9к") | Is_Card(8, Ca, "9ч")) {

                result = Ca[K].substring(0, 1).equals("9");
            }
            return result;
        }

        public int[] OptimHod(String[] CardsI1, String[] CardsI2, byte[] CardsJ1, byte[] CardsJ2, String[] HodsI, byte[] HodsJ,
                              String KozL, byte Zak1, byte Zak2, byte Tak1, byte Tak2, byte NH, byte Gl, int N, boolean EnHash, int ScoGl, int ScoH1, int[] ScoCards)//Оптимизированный ход
        {
            int[] ScoGlH = new int[10];//Счет глухой
            int[] ScoH1H = new int[10];//Счет первого
            String[] TempCI = new String[10];
            byte[] TempCJ = new byte[10];
            String[] TempHI = new String[5];
            byte[] TempHJ = new byte[5];
            int k, Maxs, j;
            byte Wh;
            byte Kol;
            byte NumH;
            byte i, w;
            byte GlT = 1;
            int SaveG = 1;
            int Save1 = 1;
            byte[] LZak = new byte[3];
            byte[] LTak = new byte[3];
            int[] ScoT1 = new int[3];
            int[] ScoT2 = new int[3];
            int[] Result = new int[12];
            int[] Res = new int[12];

            // Result layout: [0] is the chosen slot, [1] and [2] are the two scores, and [3..11]
            // are ScoCards[1..9]. Every entry is replaced before return.
            Result[0] = 1;//К
            Result[1] = ScoGl;
            Result[2] = ScoH1;
            Result[3] = ScoCards[1];
            Result[4] = ScoCards[2];
            Result[5] = ScoCards[3];
            Result[6] = ScoCards[4];
            Result[7] = ScoCards[5];
            Result[8] = ScoCards[6];
            Result[9] = ScoCards[7];
            Result[10] = ScoCards[8];
            Result[11] = ScoCards[9];

            byte[] Povtor;
            for (i = 1; i <= 9; i++) {
                ScoGlH[i] = 300;
            }
            for (i = 1; i <= 9; i++) {
                ScoH1H[i] = 300;
            }
            Povtor = OprPovtor(CardsI1, CardsI2, CardsJ1, CardsJ2, HodsI, HodsJ);
            EnHash = false;

            // Slots are tried from 9 down to 1. ScoCards is one array shared with every recursive
            // call, and each child's result overwrites it.
            for (w = 1; w <= 9; w++) {
                i = (byte) (10 - w);
                if (!CardsI1[i].equals("##")) {
                    boolean Bo7 = false;
                    boolean Bo8 = false;

                    if (HodsI[1].equals("Jб")) {
                        Bo7 = true;
                        Bo8 = CanOnJ(i, CardsI1);

                    }


                    // Because & binds tighter than |, each line of this condition is one
                    // alternative. These operators also do not short-circuit, so every operand is
                    // evaluated and CardsI1[i] and HodsI[1] must have at least two characters even
                    // when NH is 1. The alternatives are: leading (NH 1); following the led suit;
                    // playing the KozL suit when Is_Mast(8, ...) finds no led suit; any card when
                    // Is_Mast(8, ...) finds neither suit; "6к" or "Jб" always; and, on a "Jб"
                    // lead, only a card CanOnJ accepts. Cards listed in Povtor are excluded from
                    // the first four alternatives.
                    if (NH == 1 & !Inn(i, Povtor)
                            | !Bo7 & (CardsI1[i].substring(2 - 1, 3 - 1).equals(HodsI[1].substring(2 - 1, 3 - 1)) & NH >= 2 & !Inn(i, Povtor))
                            | !Bo7 & (CardsI1[i].substring(2 - 1, 3 - 1).equals(KozL) & NH >= 2 & !Inn(i, Povtor) & !Is_Mast(8, CardsI1, HodsI[1].substring(2 - 1, 3 - 1)))
                            | !Bo7 & (!Inn(i, Povtor) & NH >= 2 & !Is_Mast(8, CardsI1, HodsI[1].substring(2 - 1, 3 - 1)) & !Is_Mast(8, CardsI1, KozL))
                            | CardsI1[i].equals("6к") | CardsI1[i].equals("Jб") | Bo7 & Bo8) {
                        int Tak1H = Tak1;//Количество взяток 1
                        int Tak2H = Tak2;//Количество взяток 2

                        for (j = 1; j <= 9; j++) {
                            TempCI[j] = CardsI1[j];
                        }
                        for (j = 1; j <= 9; j++) {
                            TempCJ[j] = CardsJ1[j];
                        }
                        for (j = 1; j <= 4; j++) {
                            TempHI[j] = HodsI[j];
                        }
                        for (j = 1; j <= 4; j++) {
                            TempHJ[j] = HodsJ[j];
                        }
                        NumH = NH;

                        // The card in slot i is played into trick position NumH on copies, so
                        // CardsI1 and HodsI stay unchanged for the next candidate. "##" together
                        // with 99 marks an emptied slot.
                        TempHI[NumH] = TempCI[i];
                        TempHJ[NumH] = TempCJ[i];
                        TempCI[i] = "##";
                        TempCJ[i] = 99;
                        // "6к" also empties the slot after it, and "Jб" the slot before it. A "6к"
                        // must therefore not sit in slot 9, since slot 10 does not exist.
                        if (TempHI[NumH].equals("6к")) {
                            TempCI[i + 1] = "##";
                            TempCJ[i + 1] = 99;

                        }
                        if (TempHI[NumH].equals("Jб")) {
                            TempCI[i - 1] = "##";
                            TempCJ[i - 1] = 99;

                        }
                        NumH++;
                        switch (Gl) {
                            case 1:
                                GlT = 2;
                                break;
                            case 2:
                                GlT = 1;
                                break;
                        }
                        Kol = KolC(TempCI);
                        // After the first card of a trick the other hand moves. The hands and the
                        // Zak and Tak values are swapped, and GlT flips the side that Gl refers
                        // to.
                        if (NumH == 2) {
                            Res = OptimHod(CardsI2, TempCI, CardsJ2, TempCJ, TempHI, TempHJ, KozL, Zak2, Zak1, Tak2, Tak1, NumH, GlT, N + 1, EnHash, ScoGlH[i], ScoH1H[i], ScoCards);//Оптимизированный ход
                            ScoGlH[i] = Res[1];
                            ScoH1H[i] = Res[2];
                            for (j = 1; j <= 9; j++) {
                                ScoCards[j] = Res[j + 2];
                            }
                        }


                        // After the second card the trick is complete. If Wh is 1, the led card
                        // won: the take goes to the other hand (Tak2H) and GlT is flipped. If Wh
                        // is 2, this hand gets the take and Gl is kept. A Wh of 0 credits no one.
                        if (NumH == 3) {
                            Wh = WhoVz(TempHI, TempHJ, KozL);
                            if (Wh == 1) {
                                switch (Gl) {
                                    case 1:
                                        GlT = 2;
                                        break;
                                    case 2:
                                        GlT = 1;
                                        break;
                                }
                            }
                            if (Wh == 2) {
                                switch (Gl) {
                                    case 1:
                                        GlT = 1;
                                        break;
                                    case 2:
                                        GlT = 2;
                                        break;
                                }
                            }
                            if (Wh == 1) {
                                Tak2H++;
                            }
                            if (Wh == 2) {
                                Tak1H++;
                            }
                            // Only this hand's remaining cards are counted. When it is empty the
                            // deal is scored by MakeSco, whose third and fourth entries belong to
                            // this frame's first and second side. Gl maps them onto the ScoGlH and
                            // ScoH1H columns.
                            if (Kol == 0) {
                                LZak[1] = Zak1;
                                LZak[2] = Zak2;
                                LTak[1] = (byte) Tak1H;
                                LTak[2] = (byte) Tak2H;
                                int[] Arr = MakeSco((byte) 1, LZak, LTak);
                                ScoT1[1] = Arr[1];
                                ScoT1[2] = Arr[2];
                                ScoT2[1] = Arr[3];
                                ScoT2[2] = Arr[4];
                                if (Gl == 1) {
                                    ScoGlH[i] = ScoT2[1];
                                }
                                if (Gl == 1) {
                                    ScoH1H[i] = ScoT2[2];
                                }
                                if (Gl == 2) {
                                    ScoGlH[i] = ScoT2[2];
                                }
                                if (Gl == 2) {
                                    ScoH1H[i] = ScoT2[1];
                                }


                            } else {

                                for (j = 1; j <= 4; j++) {
                                    TempHI[j] = "##";
                                }
                                for (j = 1; j <= 4; j++) {
                                    TempHJ[j] = 99;
                                }
                                // The winner of the trick leads the next one, with NH 1 and a
                                // cleared trick.
                                if (Wh == 1) {
                                    Res = OptimHod(CardsI2, TempCI, CardsJ2, TempCJ, TempHI, TempHJ, KozL, Zak2, Zak1, (byte) Tak2H, (byte) Tak1H, (byte) 1, GlT, N + 1, EnHash, ScoGlH[i], ScoH1H[i], ScoCards);//Оптимизированный ход
                                }
                                if (Wh == 2) {
                                    Res = OptimHod(TempCI, CardsI2, TempCJ, CardsJ2, TempHI, TempHJ, KozL, Zak1, Zak2, (byte) Tak1H, (byte) Tak2H, (byte) 1, GlT, N + 1, EnHash, ScoGlH[i], ScoH1H[i], ScoCards);//Оптимизированный ход

                                }
                                ScoGlH[i] = Res[1];
                                ScoH1H[i] = Res[2];
                                for (j = 1; j <= 9; j++) {
                                    ScoCards[j] = Res[j + 2];
                                }
                            }
                        }
                    }
                }//1 To 9
            }
            if (N == 1) {
                for (i = 1; i <= 9; i++) {
                    boolean Bo7 = false;
                    if (HodsI[1].equals("Jб")) {
                        Bo7 = true;
                        CanOnJ(i, CardsI1);
                    }
                    if (ScoGlH[i] != 300) {
                        SaveG = ScoGlH[i];
                        Save1 = ScoH1H[i];
                    }

                    // Only in the top call, each card skipped as equivalent (listed in Povtor)
                    // takes the scores of the nearest lower slot that was searched. This works
                    // because SaveG and Save1 are updated before this test while scanning upward,
                    // and they are 1 when no searched slot lies below. Example: slot 4 is searched
                    // with 12 and slot 5 is in Povtor, so slot 5 gets 12.
                    if (NH == 1 & Inn(i, Povtor)
                            | !Bo7 & (CardsI1[i].substring(2 - 1, 3 - 1).equals(HodsI[1].substring(2 - 1, 3 - 1)) & NH >= 2 & Inn(i, Povtor))
                            | !Bo7 & (CardsI1[i].substring(2 - 1, 3 - 1).equals(KozL) & NH >= 2 & Inn(i, Povtor) & !Is_Mast(8, CardsI1, HodsI[1].substring(2 - 1, 3 - 1)))
                            | !Bo7 & (Inn(i, Povtor) & NH >= 2 & !Is_Mast(8, CardsI1, HodsI[1].substring(2 - 1, 3 - 1)) & !Is_Mast(8, CardsI1, KozL))) {
                        ScoGlH[i] = SaveG;
                        ScoH1H[i] = Save1;
                    }

                }
            }
            k = 0;
            Maxs = -250;
            // With Gl 1, candidates are ranked by ScoGlH; with Gl 2, by ScoH1H. Each level
            // maximises the column Gl selects. ScoCards is overwritten here.
            if (Gl == 1) {
                for (i = 1; i <= 9; i++) {
                    ScoCards[i] = ScoGlH[i];
                }
            }
            if (Gl == 2) {
                for (i = 1; i <= 9; i++) {
                    ScoCards[i] = ScoH1H[i];
                }
            }
            for (i = 1; i <= 9; i++) {

                // A value of 300 marks a slot that was never searched and is skipped, and a score
                // must also exceed -250. If no slot qualifies, k stays 0 and Result[0] is 0; slot
                // 0 of ScoGlH and ScoH1H is never written, so both scores are 0.
                if (ScoCards[i] != 300 & ScoCards[i] > Maxs) {
                    k = i;
                    Maxs = ScoCards[i];
                }
            }
            Result[0] = k;
            Result[1] = ScoGlH[k];
            Result[2] = ScoH1H[k];
            for (i = 3; i <= 11; i++) {
                Result[i] = ScoCards[i - 2];
            }

            return Result;
        }

        /**
         * Picks a card from CaI and returns its 1-based slot; slot 0 of every array is unused.
         * Result stays 0 when Kol_Cards[Wh] is 0. The method also writes KakPoker, NadoMax, Test2
         * and Test3. The first argument passed to Is_Card, Is_Mast and Find_Card is 8 (sometimes
         * 6) for the hand, 16 for LBito and 25 for LNoCards/LIsCards.
         */
        public  byte Hod_Alls(byte Wh,String[] CaI,byte[] CaJ,String[] LBito,String[] LNoCards,String[] LIsCards, String[] LHod,byte[] DHod,byte NH) {


             int ScoGl = 0;
             int ScoH1 = 0;
             int[] ScoCards = new int[12];
             int[] MCards = new int[12];
             boolean[] BCards = new boolean[12];
             String[] CardsPr = new String[26];
             boolean[] GCards = new boolean[10];
             String[] C0= new String[10];
             byte[] D0= new byte[10];
             String[] CA= new String[5];
             byte[] DA= new byte[5];
             String[] C1= new String[10];
             byte[] D1= new byte[10];
             byte[] EE1= new byte[10];
             byte[] GenNum= new byte[26];
             boolean EnHash=false;
             // Each deal replaces Cards1 with the object Porydok returns.
             TCards1 Cards1 = new TCards1();
             Cards1.CaI=new String[10];
             Cards1.CaJ= new byte [10];
             Cards1.CaK= new byte [10];
             Cards1.KolC=0;

            byte Result=0;
            byte I,J;
            byte K;
            int v,w,o,l,q;
            int Kols;
            int Maxs;
            String MastHodL;

          // Test2[0] gets the start time of every call. Test2[1] is written only when the
          // simulation path returns, so it can belong to an earlier call.
          long  curTime1 = System.currentTimeMillis();
            Test2[0]=curTime1;
            // Test3[0..9] are reset on every call.
            for(I=0;I<=9;I++)
                this.Test3[I]="#";

            // NadoMax is recomputed only when Num_h is 1; other calls reuse the stored value.
            if (Num_h==1)
            {
                this.NadoMax=PlayMax();
            }

            // A lead (NH == 1) with six or more cards uses the fixed tables in the else branch,
            // and every other case returns from this branch. Both operands of & are always
            // evaluated.
            if (!((NH==1)&(KolC(CaI)>=6)))
            {

                Result=0;
                // This is the suit of the trick's first card, the second character of LHod[1].
                MastHodL=LHod[1].substring(1,2);
                // A second hand holding six or more cards tries quick replies first. When none
                // applies, for example when the top card of the led suit equals DHod[1] exactly,
                // control falls through to the simulation.
                if (((NH==2)&(KolC(CaI)>=6)))
                {

                    // With a led 6к and KakPoker set, the reply is the card named by
                    // CardIfPoker().
                    if ((LHod[1].equals("6к")&(KakPoker)))
                    {
                        Result=Find_Card(8,CardIfPoker(),CaI);
                        return  Result;
                    }
                    if (Is_Mast(8,CaI,MastHodL))
                    {
                        // If the hand can beat the lead, it plays a card of the suit above
                        // DHod[1]; if not, it plays the lowest card of that suit.
                        if (MaxDostMast(CaI,CaJ,MastHodL)>DHod[1])
                        {
                            Result=FindMoreThanX(CaI,CaJ,LHod[1].substring(1,2),DHod[1]);
                            return Result;
                        }
                        else
                            if (MaxDostMast(CaI,CaJ,MastHodL)<DHod[1])
                            {
                                Result=FindMinDostMast(CaI,CaJ,MastHodL);
                                return  Result;
                            }
                    }
                    // When void in a non-б led suit but holding Koz, the lowest б card is played.
                    if ( ! Is_Mast(8,CaI,MastHodL) & ! (MastHodL.equals("б")) & (Is_Mast(8,CaI,Koz)))
                    {
                        Result=FindMinDostMast(CaI,CaJ,"б");
                        return Result;
                    }
                    // When void in both the led suit and Koz, FindSmall's pick is played. A 0 from
                    // FindSmall means no pick, and the 6к is played with KakPoker set.
                    if ((! Is_Mast(6,CaI,MastHodL)) & ( ! Is_Mast(6,CaI,Koz)))
                    {
                        int SmallIdx=FindSmall(CaI,CaJ);
                        if (SmallIdx!=0)
                        {
                            Result=(byte) SmallIdx;
                            return Result;
                        }
                        KakPoker=true;
                        Result=Find_Card(8,"6к",CaI);
                        return Result;
                    }
                }

                // Карты, которые ещё могут быть у соперника
                for(I=1; I<=25; I++)
                    CardsPr[I]="##";
                // Every one of the 25 cards (six ranks in four suits plus the 6к) that is in
                // neither LNoCards nor LIsCards is packed from slot 1 in this fixed order. The
                // order matters because sampled cards are later placed in it.
                I=1;
                if ((! Is_Card(25,LNoCards,"9ч"))& (! Is_Card(25,LIsCards,"9ч")))
                {
                    CardsPr[I]="9ч";
                    I+=1;
                }
                if ((! Is_Card(25,LNoCards,"9б"))& (! Is_Card(25,LIsCards,"9б")))
                {
                    CardsPr[I]="9б";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"9к"))& (! Is_Card(25,LIsCards,"9к")))
                {
                    CardsPr[I]="9к";
                    I+=1;
                }
                if ((  !Is_Card(25,LNoCards,"9п"))& (! Is_Card(25,LIsCards,"9п")))
                {
                    CardsPr[I]="9п";
                    I+=1;
                }
                if ((  !Is_Card(25,LNoCards,"1ч"))& (! Is_Card(25,LIsCards,"1ч")))
                {
                    CardsPr[I]="1ч";
                    I+=1;
                }
                if ((  !Is_Card(25,LNoCards,"1б"))& (! Is_Card(25,LIsCards,"1б")))
                {
                    CardsPr[I]="1б";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards, "1к"))& (! Is_Card(25,LIsCards,"1к")))
                {
                    CardsPr[I]="1к";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards, "1п"))& (! Is_Card(25,LIsCards,"1п")))
                {
                    CardsPr[I]="1п";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Вч"))& (! Is_Card(25,LIsCards,"Вч")))
                {
                    CardsPr[I]="Вч";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Вб"))& (! Is_Card(25,LIsCards,"Вб")))
                {
                    CardsPr[I]="Вб";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Вк"))& (! Is_Card(25,LIsCards,"Вк")))
                {
                    CardsPr[I]="Вк";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Вп"))& (! Is_Card(25,LIsCards,"Вп")))
                {
                    CardsPr[I]="Вп";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Дч"))& (! Is_Card(25,LIsCards,"Дч")))
                {
                    CardsPr[I]="Дч";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards, "Дб"))& (! Is_Card(25,LIsCards,"Дб")))
                {
                    CardsPr[I]="Дб";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Дк"))& (! Is_Card(25,LIsCards,"Дк")))
                {
                    CardsPr[I]="Дк";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards, "Дп"))& (! Is_Card(25,LIsCards,"Дп")))
                {
                    CardsPr[I]="Дп";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards, "Кч"))& (! Is_Card(25,LIsCards,"Кч")))
                {
                    CardsPr[I]="Кч";
                    I+=1;
                }
                if ((  !Is_Card(25,LNoCards,"Кб"))& (! Is_Card(25,LIsCards,"Кб")))
                {
                    CardsPr[I]="Кб";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards, "Кк"))& (! Is_Card(25,LIsCards,"Кк")))
                {
                    CardsPr[I]="Кк";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Кп"))& (! Is_Card(25,LIsCards,"Кп")))
                {
                    CardsPr[I]="Кп";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Тч"))& (! Is_Card(25,LIsCards,"Тч")))
                {
                    CardsPr[I]="Тч";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Тб"))& (! Is_Card(25,LIsCards,"Тб")))
                {
                    CardsPr[I]="Тб";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards,"Тк"))& (! Is_Card(25,LIsCards,"Тк")))
                {
                    CardsPr[I]="Тк";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards, "Тп"))& ( ! Is_Card(25,LIsCards,"Тп")))
                {
                    CardsPr[I]="Тп";
                    I+=1;
                }
                if ((  ! Is_Card(25,LNoCards, "6к"))& ( !Is_Card(25,LIsCards,"6к")))
                {
                    CardsPr[I]="6к";
                    I+=1;
                }
                K=(byte) (I-1);
                Kols=1;
                for(I=1;I<=9;I++) MCards[I]=0;
                for(I=1;I<=9;I++) BCards[I]=true;
                for(I=1;I<=9;I++) GCards[I]=false;
                // The number of random deals per decision depends on the hand size of Wh: 2 cards
                // give 50 deals, 3 give 40, 4 give 20, 5 give 10, and any other size above 1 gives
                // a single deal.
                if (Kol_Cards[Wh]==2) Kols=50;
                if (Kol_Cards[Wh]==3) Kols=40;
                if (Kol_Cards[Wh]==4) Kols=20;
                if (Kol_Cards[Wh]==5) Kols=10;
                // Случайно раздаём неизвестные карты сопернику и суммируем оценки ходов
                if (Kol_Cards[Wh]>1) for(o=1;o<=Kols;o++)
                {
                    for(I=1;I<=9;I++) C1[I]="##";

                    v=0;
                    // Known opponent cards from LIsCards keep their slots, and v ends at the
                    // highest filled slot. When slot 1 is "##" the list is not read and v stays 0.
                    if ( !LIsCards[1].equals("##"))
                    {
                        for(I=1;I<=9;I++)
                            if ( ! (LIsCards[I].equals("##")))
                            {
                                C1[I]=LIsCards[I];
                                v=I;
                            }
                    }
                    for(I=1;I<=25;I++) GenNum[I]=0;
                    // This is the number of cards still to guess. For example, Kol_Cards[2] = 5
                    // with v = 2 gives l = 3 random cards. With l below 1 the sampled hand holds
                    // only the known cards.
                    l=Kol_Cards[2]-v;
                    if (l>=1)
                    {
                        for(J=0;J<l;J++)
                        {
                            // Math.random() lies in [0,1), so q runs from 1 to K. For K = 14 the
                            // range [1, 15) truncates to 1..14. A repeated index is rejected and J
                            // is decremented, so exactly l distinct indices are drawn.
                            q=(int) (Math.random()*K+1);
                            if (! (Inn2((byte) q,GenNum)))
                            {
                                GenNum=Include2(GenNum,(byte) q);
                            }
                            else
                                J--;
                        }
                        // Drawn cards go after the known ones in candidate order, not in draw
                        // order. With v = 2 and drawn indices {7, 3, 11}, C1[3..5] get CardsPr[3],
                        // CardsPr[7] and CardsPr[11].
                        w=v+1;
                        for(q=1;q<=25;q++)
                            if (Inn2((byte) q,GenNum))
                            {
                                C1[w]=CardsPr[q];
                                w+=1;
                            }
                    }
                    // Rank codes are 9 → 1, 1 → 2, В → 3, Д → 4, К → 5, Т → 6 and 6к → 7. The 6к
                    // matches none of the first six letters, so only the full-string test sets it.
                    for(I=1;I<=9;I++)
                    {
                        if ((C1[I].substring(0,1).equals("9")))
                            D1[I]=1;
                        if ((C1[I].substring(0,1).equals("1")))
                            D1[I]=2;
                        if ((C1[I].substring(0,1).equals("В")))
                            D1[I]=3;
                        if ((C1[I].substring(0,1).equals("Д")))
                            D1[I]=4;
                        if ((C1[I].substring(0,1).equals("К")))
                            D1[I]=5;
                        if ((C1[I].substring(0,1).equals("Т")))
                            D1[I]=6;
                        if ((C1[I].equals("6к")))
                            D1[I]=7;
                    }
                    // Only the first eight entries of Porydok's result are copied back into C1/D1.
                    Cards1=Porydok(C1,D1,EE1,(byte) (1),(byte) 3,"б");
                    for(I=1;I<=MaxCardsHand;I++)
                    {
                        C1[I]=Cards1.CaI[I];
                        D1[I]=Cards1.CaJ[I];
                    }
                    // Slot 9 is set to an empty card with rank 0.
                    C1[9]="##";
                    D1[9]=0;
                    for(I=1;I<=9;I++)
                        if (C1[I].equals("6к"))
                        {
                            // In the sampled opponent hand the first 6к is split in two: the 6к
                            // itself gets rank 0, and a pseudo card "Jб" with rank 7 goes into the
                            // next slot. Only the first occurrence is split, and whatever was in
                            // the next slot is overwritten.
                            D1[I]=0;
                            C1[I+1]="Jб";
                            D1[I+1]=7;
                            break;
                        }
                    for(I=1;I<=9;I++)
                    {
                        C0[I]=CaI[I];
                        D0[I]=CaJ[I];
                    }
                    for(I=1;I<=4;I++)
                    {
                        CA[I]=LHod[I];
                        DA[I]=DHod[I];
                    }
                    // KakPoker decides how a led 6к counts: as the pseudo "Jб" with rank 7 when
                    // true, and as a plain 6к with rank 0 when false.
                    if (LHod[1].equals("6к")&(KakPoker))
                    {
                        CA[1]="Jб";
                        DA[1]=7;
                    }
                    if ((LHod[1].equals("6к")) && !KakPoker)
                    {
                        CA[1]="6к";
                        DA[1]=0;
                    }
                    for(I=1;I<=9;I++)
                        if (C0[I].equals("6к"))
                        {
                            // The own hand gets the same split, for every 6к, since there is no
                            // break here.
                            D0[I]=0;
                            C0[I+1]="Jб";
                            D0[I+1]=7;
                        }

                    // The simulation works on copies: C0/D0 and CA/DA are filled element by
                    // element, so the 6к substitutions above leave the caller's CaI, CaJ, LHod and
                    // DHod untouched. The local Res declared here hides the field Res, so its
                    // writes never reach the field.
                    int[] Res=OptimHod(C0,C1,D0,D1,CA,DA,Koz, Zakaz[1],Zakaz[2],Takes[1],Takes[2], NH,(byte) 1, 1,EnHash,ScoGl,ScoH1,ScoCards);

                    // Res[3..11] hold the scores for hand slots 1..9.
                    for (I=3; I<= 11; I++) ScoCards[I-2]=Res[I];
                    for(I=1;I<=9;I++)
                    {

                        // A score of exactly 300 marks the slot as not playable in this deal. It
                        // then adds nothing to the total and cannot be picked. GCards records
                        // whether a slot was playable in any deal so far.
                        if (ScoCards[I]==300)
                            BCards[I]=false;
                        else
                            BCards[I]=true;


                        if (!GCards[I]) GCards[I]=BCards[I];
                    }
                    // MCards sums each slot's scores over all deals, counting only the deals where
                    // that slot was playable.
                    for(I=1;I<=9;I++)
                    {
                        if (BCards[I])
                            MCards[I]=MCards[I]+ScoCards[I];
                    }
                    // The start value lies far below any total, so the first playable slot always
                    // sets the maximum. The strict > keeps the lower slot on ties.
                    Maxs=-2000000000;
                    for(I=1;I<=9;I++)
                        if ((MCards[I] > Maxs) && (BCards[I]))
                        {
                            Maxs=MCards[I];
                            l=I;
                        }
                    // Test3[1..9] record the running totals as text; Test3[0] stays "#".
                    for(I=1;I<=9;I++)
                        Test3[I]=Integer.toString(MCards[I]);
                    // Result is recomputed after every deal from the running totals, so only the
                    // value after the last deal counts. Playability is taken from the last deal's
                    // BCards.
                    Result = (byte) l;
                    // Choosing the 6к itself clears KakPoker.
                    if (CaI[Result].equals("6к"))
                        KakPoker=false;
                    // A chosen slot that is empty in CaI corresponds to the pseudo "Jб" placed
                    // after a final 6к in C0. Step back one slot to the 6к and mark it to be
                    // played as the high card.
                    if (CaI[Result].equals("##")) {
                        Result -= 1;
                        KakPoker = true;
                    }

                }

                if (Kol_Cards[Wh]==1)
                {
                    Result=1;
                    if (CaI[1].equals("6к"))
                    {
                        // When the last card is the 6к, KakPoker is chosen by scoring both
                        // outcomes of this trick. Ta1 adds the trick to Takes[1] and Ta2 adds it
                        // to Takes[2]. KakPoker is true when element 3 of MakeSco for Ta1 is not
                        // below that for Ta2. Only slots 1 and 2 of Takes are copied.
                        byte[] Ta1=new byte[5];
                        byte[] Ta2=new byte[5];
                        for(I=1;I<=2;I++)
                        {
                            Ta1[I]=Takes[I];
                            Ta2[I]=Takes[I];
                        }
                        Ta1[1]++;
                        Ta2[2]++;
                        int Sco1=MakeSco((byte)1,Zakaz,Ta1)[3];
                        int Sco2=MakeSco((byte)1,Zakaz,Ta2)[3];
                        KakPoker=(Sco1>=Sco2);
                    }
                }

                long curTime2= System.currentTimeMillis();
                Test2[1]=curTime2;
                // This is the only return of the simulation path; all quick replies return
                // earlier.
                return Result;
            }
            else
            {
                if (! (NadoMax)) {
                    byte[] Op = new byte[4];
                    Op[1] = (byte) Set_Num_Comb(CaI, "п", false)[0];
                    Op[2] = (byte) Set_Num_Comb(CaI, "к", false)[0];
                    Op[3] = (byte) Set_Num_Comb(CaI, "ч", false)[0];
                    String[] Ca = new String[4];
                    Ca[1] = "п";
                    Ca[2] = "к";
                    Ca[3] = "ч";
                    // This is a priority table. The outer loop gives the preference order of
                    // combination codes, and the inner loop tries п, к, ч for each code. A code
                    // listed earlier wins over any suit, and for equal codes п beats к, which
                    // beats ч. Every code from 1 to 63 appears exactly once, so the trump fallback
                    // below runs only when all three suits give a code outside 1..63. Reordering
                    // the cases changes which suit is led.
                    for (I = 1; I <= 63; I++)
                    {
                        for (J = 1; J <= 3; J++) {
                            switch (I) {
                                case 1:
                                    if (Op[J] == 58) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 2:
                                    if (Op[J] == 59) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 3:
                                    if (Op[J] == 60) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 4:
                                    if (Op[J] == 61) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 5:
                                    if (Op[J] == 52) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 6:
                                    if (Op[J] == 48) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 7:
                                    if (Op[J] == 47) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 8:
                                    if (Op[J] == 33) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 9:
                                    if (Op[J] == 12) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 10:
                                    if (Op[J] == 7) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 11:
                                    if (Op[J] == 2) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 12:
                                    if (Op[J] == 1) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 13:
                                    if (Op[J] == 8) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 14:
                                    if (Op[J] == 46) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 15:
                                    if (Op[J] == 45) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 16:
                                    if (Op[J] == 27) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 17:
                                    if (Op[J] == 23) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 18:
                                    if (Op[J] == 53) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 19:
                                    if (Op[J] == 39) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 20:
                                    if (Op[J] == 34) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 21:
                                    if (Op[J] == 36) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 22:
                                    if (Op[J] == 28) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 23:
                                    if (Op[J] == 25) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 24:
                                    if (Op[J] == 24) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 25:
                                    if (Op[J] == 22) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 26:
                                    if (Op[J] == 21) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 27:
                                    if (Op[J] == 19) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 28:
                                    if (Op[J] == 16) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 29:
                                    if (Op[J] == 11) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 30:
                                    if (Op[J] == 49) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 31:
                                    if (Op[J] == 50) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 32:
                                    if (Op[J] == 26) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 33:
                                    if (Op[J] == 30) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 34:
                                    if (Op[J] == 44) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 35:
                                    if (Op[J] == 13) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 36:
                                    if (Op[J] == 14) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 37:
                                    if (Op[J] == 55) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 38:
                                    if (Op[J] == 62) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 39:
                                    if (Op[J] == 54) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 40:
                                    if (Op[J] == 43) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 41:
                                    if (Op[J] == 40) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 42:
                                    if (Op[J] == 35) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 43:
                                    if (Op[J] == 32) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 44:
                                    if (Op[J] == 31) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 45:
                                    if (Op[J] == 29) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 46:
                                    if (Op[J] == 18) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 47:
                                    if (Op[J] == 10) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 48:
                                    if (Op[J] == 9) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 49:
                                    if (Op[J] == 3) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 50:
                                    if (Op[J] == 4) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 51:
                                    if (Op[J] == 5) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 52:
                                    if (Op[J] == 6) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 53:
                                    if (Op[J] == 15) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 54:
                                    if (Op[J] == 17) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 55:
                                    if (Op[J] == 20) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 56:
                                    if (Op[J] == 37) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 57:
                                    if (Op[J] == 38) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 58:
                                    if (Op[J] == 41) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 59:
                                    if (Op[J] == 42) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 60:
                                    if (Op[J] == 51) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 61:
                                    if (Op[J] == 56) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 62:
                                    if (Op[J] == 57) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                                case 63:
                                    if (Op[J] == 63) {
                                        Result = FindMaxDostMast(CaI, CaJ, Ca[J]);
                                        return Result;
                                    }
                                    break;
                            }
                        }
                    }

                    // When no plain suit gives a code in 1..63, the highest б is led if Koz is
                    // held; otherwise slot 1 is led with KakPoker set.
                    if (Is_Mast(6, CaI, Koz)) {
                        Result = FindMaxDostMast(CaI, CaJ, "б");

                        return Result;
                    } else {
                        KakPoker = true;
                        Result = 1;
                    }
                    return Result;
                }
            }

            // This is reached only on a lead (NH == 1) with six or more cards while NadoMax is
            // true; every other path has already returned. Ranks run Т > К > Д > В > 1 > 9 (6 down
            // to 1 in D1). A б card is led only when every higher б card is already in LBito, so
            // it is the highest one still out. Тб always qualifies.
            if (Is_Card(8,CaI,"Тб"))
                Result=Find_Card(8,"Тб",CaI);
            else
                if ((Is_Card(8,CaI,"Кб"))& (Is_Card(16, LBito,"Тб")))
                    Result=Find_Card(8,"Кб",CaI);
                else
                    if (Is_Card(8,CaI,"Дб")&(Is_Card(16, LBito,"Тб"))& (Is_Card(16, LBito,"Кб")))
                        Result=Find_Card(8,"Дб",CaI);
                    else
                        if (Is_Card(8,CaI,"Вб") & (Is_Card(16, LBito,"Тб"))& (Is_Card(16, LBito,"Кб"))& (Is_Card(16, LBito,"Дб")))
                            Result=Find_Card(8,"Вб",CaI);
                        else
                            if (Is_Card(8,CaI,"1б") & (Is_Card(16, LBito,"Тб"))& (Is_Card(16, LBito,"Кб"))& (Is_Card(16, LBito,"Дб"))&(Is_Card(16, LBito,"Вб")))
                                Result=Find_Card(8,"1б",CaI);
                            else
                                if (Is_Card(8,CaI,"9б")& ( Is_Card(16, LBito,"Тб"))& (Is_Card(16, LBito,"Кб"))& (Is_Card(16, LBito,"Дб"))&(Is_Card(16, LBito,"Вб"))&(Is_Card(16, LBito,"1б")))
                                    Result=Find_Card(8,"9б",CaI);
                                else
                                    if ((Is_Card(8,CaI,"6к")))
                                    {
                                        // When holding the 6к with no top б to lead, the 6к is led
                                        // and marked as the high card.
                                        KakPoker=true;
                                        Result=Find_Card(8,"6к",CaI);
                                    }
                                    else
                                    {
                                        // The same top-card rule is applied to the other suits in
                                        // the order п, к, ч. TempChar advances on each pass and
                                        // "#" ends the loop, so it runs at most three times.
                                        String TempChar="п";
                                        while ((!TempChar.equals("#")))
                                        {
                                            if (Is_Card(8,CaI,"Т"+TempChar))
                                            {
                                                Result=Find_Card(8,"Т"+TempChar,CaI);
                                                return Result;
                                            }
                                            if ((Is_Card(8,CaI,"К"+TempChar)&(Is_Card(16, LBito,"Т"+TempChar))))
                                            {
                                                Result=Find_Card(8,"К"+TempChar,CaI);
                                                return Result;

                                            }
                                            if ((Is_Card(8,CaI,"Д"+TempChar)&(Is_Card(16, LBito,"Т"+TempChar))&(Is_Card(16, LBito,"К"+TempChar))))
                                            {
                                                Result=Find_Card(8,"Д"+TempChar,CaI);
                                                return Result;
                                            }
                                            if ((Is_Card(8,CaI,"В"+TempChar)&(Is_Card(16, LBito,"Т"+TempChar))&(Is_Card(16, LBito,"К"+TempChar))&(Is_Card(16, LBito,"Д"+TempChar))))
                                            {
                                                Result=Find_Card(8,"В"+TempChar,CaI);
                                                return Result;
                                            }
                                            if ((Is_Card(8,CaI,"1"+TempChar)&(Is_Card(16, LBito,"Т"+TempChar))&(Is_Card(16, LBito,"К"+TempChar))&(Is_Card(16, LBito,"Д"+TempChar))&(Is_Card(16, LBito,"В"+TempChar))))
                                            {
                                                Result=Find_Card(8,"1"+TempChar,CaI);

                                                return Result;
                                            }
                                            if ((Is_Card(8,CaI,"9"+TempChar)&(Is_Card(16, LBito,"Т"+TempChar))&(Is_Card(16, LBito,"К"+TempChar))&(Is_Card(16, LBito,"Д"+TempChar))&(Is_Card(16, LBito,"В"+TempChar))&(Is_Card(16, LBito,"1"+TempChar))))
                                            {

                                                Result=Find_Card(8,"9"+TempChar,CaI);
                                                return Result;
                                            }

                                            if (TempChar.equals("п")) TempChar="к";
                                            else
                                                   if (TempChar.equals("к")) TempChar="ч";
                                            else
                                                if (TempChar.equals("ч")) TempChar="#";

                                        }
                                        byte[] Op=new byte[4];
                                        Op[1]=(byte) Set_Num_Comb(CaI,"п",false)[0];
                                        Op[2]=(byte)Set_Num_Comb(CaI,"к",false)[0];
                                        Op[3]=(byte)Set_Num_Comb(CaI,"ч",false)[0];
                                        String[] Ca= new String[4];
                                        Ca[1]="п";Ca[2]="к";Ca[3]="ч";
                                        // This is a second, shorter preference table, reached once
                                        // no top card can be led. It lists only 31 codes. A suit
                                        // whose code is missing here (for example 1 or 58) is
                                        // never chosen by this table, and the decision passes to
                                        // the б fallback.
                                        for(I=1;I<=31;I++)
                                        {
                                            for(J=1;J<=3;J++){
                                                switch (I)
                                                {
                                                    case 1:if (Op[J]==59) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;}  break;
                                                    case 2:if (Op[J]==48) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;}  break;
                                                    case 3:if (Op[J]==33) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;}  break;
                                                    case 4:if (Op[J]==34) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;}  break;
                                                    case 5:if (Op[J]==35) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;}  break;
                                                    case 6:if (Op[J]==16 ) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;}  break;
                                                    case 7:if (Op[J]==15) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 8:if (Op[J]==14) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 9:if (Op[J]==2) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 10:if (Op[J]==60) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 11:if (Op[J]==52) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 12:if (Op[J]==39) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 13:if (Op[J]==40) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 14:if (Op[J]==8) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 15:if (Op[J]==61) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 16:if (Op[J]==55) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 17:if (Op[J]==42) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 18:if (Op[J]==62) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 19:if (Op[J]==63) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 20:if (Op[J]==57) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 21:if (Op[J]==56) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 22:if (Op[J]==53) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 23:if (Op[J]==54) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 24:if (Op[J]==49) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 25:if (Op[J]==50) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 26:if (Op[J]==51) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 27:if (Op[J]==41) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 28:if (Op[J]==38) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 29:if (Op[J]==37) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 30:if (Op[J]==36) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    case 31:if (Op[J] ==13) {Result=FindMaxDostMast(CaI,CaJ,Ca[J]);return Result;} break;
                                                    default: break;
                                                }
                                            }
                                        }
                                        // When the table gives nothing, the highest б is led if
                                        // any is held, otherwise slot 1.
                                        if (Is_Mast(8,CaI,"б"))


                                            Result=FindMaxDostMast(CaI,CaJ,"б");
                                        else
                                            Result=1;
                                    };


          return Result;
      }
        // ---------------------- Draw Error Comment
        public Bitmap DrawErMan(Bitmap BMIn) {
            String S = "";
            if (GLog == 2)
                S = getString(getResources().getIdentifier("L_Err1_" + W_L, "string", getPackageName()));
            if (GLog == 5)
                S = getString(getResources().getIdentifier("L_Err2_" + W_L, "string", getPackageName()));
            if (GLog == 10)
                S = getString(getResources().getIdentifier("L_GangSt_" + W_L, "string", getPackageName()));

            // Dark shade for the text shadow
            int MyColor = Color.RED;
            if (O_BG == 1) MyColor = Color.argb(255, 70, 0, 0);
            if (O_BG == 2) MyColor = Color.argb(255, 0, 70, 0);
            // Works out to (140, 70, 35).
            if (O_BG == 3) MyColor = Color.argb(255, 70 * 2, 70, 70 / 2);
            if (O_BG == 4) MyColor = Color.argb(255, 70, 70, 0);
            if (O_BG == 5) MyColor = Color.argb(255, 0, 70, 70);
            if (O_BG == 6) MyColor = Color.argb(255, 0, 0, 70);
            if (O_BG == 7) MyColor = Color.argb(255, 70, 0, 70);
            // Size and offset scale with KK: KK 1.5 gives size 24 and offset 108. Ka, Kb and Kc
            // need at least three entries.
            BMIn = MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[2], Kc[2], Kb[2] - (int) (72 * KK), (byte) 1);

            // Bright shade drawn one pixel offset over the shadow
            if (O_BG == 1) MyColor = Color.argb(255, 220, 0, 0);
            if (O_BG == 2) MyColor = Color.argb(255, 0, 220, 0);
            if (O_BG == 3) MyColor = Color.argb(255, 255, 128, 64);
            if (O_BG == 4) MyColor = Color.argb(255, 220, 220, 0);
            if (O_BG == 5) MyColor = Color.argb(255, 0, 220, 220);
            if (O_BG == 6) MyColor = Color.argb(255, 0, 150, 220);
            if (O_BG == 7) MyColor = Color.argb(255, 220, 0, 220);
            // Must follow the shadow pass, or the dark copy would cover this one.
            return MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[2] + 1, Kc[2] + 1, Kb[2] - (int) (72 * KK) + 1, (byte) 1);
        }
		 byte XX, YY ;

		 // Draws the table and advances the round: XX is the phase, YY its sub-phase
		 public Bitmap DrawGame(Bitmap BMIn){
			byte i, j;
		 	String SS, SS8, SSJA, SSJB;
		 	Canvas mCanvas = new Canvas(BMIn);
		 	Paint paint = new Paint();
		 	paint.setAntiAlias(true);
		 	paint.setDither(true);
		 	paint.setFilterBitmap(true);
		 	mCanvas.drawBitmap(BMBG, 0, 0, null);
		 	TCards1 Cards1 = new TCards1();
		 	Cards1.CaI = new String[9];
		 	Cards1.CaJ = new byte[9];
		 	Cards1.CaK = new byte[9];
		 	// Text is looked up by name with the language index appended. For example, W_L=0 gives
		 	// "L_Exit_To_Menu_0". A missing name yields id 0, and getString then throws
		 	// Resources.NotFoundException.
		 	SS8 = getString(getResources().getIdentifier("L_Exit_To_Menu_"+W_L, "string", getPackageName()));
		 	SSJA = getString(getResources().getIdentifier("L_Max_Koz_"+W_L, "string", getPackageName()));
		 	SSJB = getString(getResources().getIdentifier("L_6_Tref_"+W_L, "string", getPackageName()));
		 	// Pauses requested by the previous frame run at the start of this one, so the last
		 	// drawn table stays on screen for that long. The sleep blocks the drawing thread.
		 	if (NadoWait == 1) { try {Thread.sleep(1000);} catch (InterruptedException e) {}; NadoWait = 0; };
		 	if (NadoWait == 2) { try {Thread.sleep(300);} catch (InterruptedException e) {}; NadoWait = 0; };
		 	if (NadoWait == 3) { try {Thread.sleep(2500);} catch (InterruptedException e) {}; NadoWait = 0; };
		 	if (XX == 0) {
		 		// YY 1 starts a new match by clearing the totals and returning to Pula 1. YY 2
		 		// moves on to the next Pula.
		 		if (YY == 1) {for (i = 1; i <= 2; i++) {Des[i] = 0; }; Pula = 1; }
		 		if (YY == 2) { Pula = (byte) (Pula + 1); }
		 		Names[1]="PC";
		 		if (GAMES.AcGameOn == false) { Names[2] = Players[NPlayer][1]; } else { Names[2] = GAMES.AcUser.Nick; };
		 		BuildColoda();
		 		byte KolCards=KolCardsPula(Pula);
		 		// "##" and 99 mark an empty card slot. Rows 1 and 2 have 9 slots, rows 3 and 4
		 		// have 8.
		 		for (i = 1; i <= 9; i++) {cards_i[1][i] = "##"; cards_j[1][i] = 99; cards_k[1][i] = 99; };
		 		for (i = 1; i <= 9; i++) {cards_i[2][i] = "##"; cards_j[2][i] = 99; cards_k[2][i] = 99; };
		 		for (i = 1; i <= 8; i++) {cards_i[3][i] = "##"; cards_j[3][i] = 99; cards_k[3][i] = 99; };
		 		for (i = 1; i <= 8; i++) {cards_i[4][i] = "##"; cards_j[4][i] = 99; cards_k[4][i] = 99; };
		 		for (i = 1; i <= 25; i++) {Bito[i] = "##"; };
		 		for (i = 1; i <= KolCards; i++) {cards_i[1][i] = d[i]; cards_j[1][i] = e[i]; cards_k[1][i] = q[i]; };
		 		// The second hand takes deck entries KolCards+1 to 2*KolCards and shifts them to
		 		// slots from 1. With KolCards=9, entries 10 to 18 go to slots 1 to 9, so d, e and
		 		// q need at least 2*KolCards+1 elements.
		 		for (i = (byte) (KolCards + 1); i <= (KolCards * 2); i++) { cards_i[2][i - KolCards] = d[i]; cards_j[2][i - KolCards] = e[i]; cards_k[2][i - KolCards] = q[i]; };
		 		for (i = 1; i <= 2; i++) { Kol_Cards[i] = KolCards; };
		 		YY = 1;
		 		for (i = 1; i <= 2; i++) { Geld[i] = 0; };
		 		for (i = 1; i <= 2; i++) { Zakaz[i] = 0; };
		 		for (i = 1; i <= 2; i++) { Takes[i] = 0; };
		 		Koz = "б"; Num_h = 1; Move = false; Number_Hod = 1;
		 		for (i = 1; i <= 2; i++) { Kol_Vz[i] = 0; };
		 		for (i = 1; i <= 2; i++) { Say[i] = Names[i]; CC[i] = "y"; };
		 		for (i = 1; i <= 4; i++) { Karta_Hod[i] = "##"; Dost_Hod[i] = 99; Dost_HodQ[i] = 99; };
		 		for (i = 1; i <= 25; i++) { NoCards[i] = "##"; IsCards[i] = "##"; };
		 		// The first bidder alternates each Pula. With Kon=0, Pula 1 gives ((0+1)%2)+1 = 2
		 		// and Pula 2 gives 1.
		 		if (GAMES.AcGameOn == false) FHod=(byte) (((Kon[NPlayer]+ Pula) % 2)+1);
		 		if (GAMES.AcGameOn == true) FHod=(byte) (((CARDS0.AcGame.KonL+ Pula) % 2)+1);
		 		Hod = FHod; MainPl = FHod; RedItog = false; CanToMenu = false;
		 		for (i = 1; i <= 2; i++) {
		 	  		Cards1 = Porydok(cards_i[i], cards_j[i], cards_k[i], (byte) 0, (byte) 3, Koz);
		 	  		for (j = 1; j <= MaxCardsHand; j++) {
		 	  			cards_i[i][j] = Cards1.CaI[j]; cards_j[i][j] = Cards1.CaJ[j];cards_k[i][j] = Cards1.CaK[j];
		 	  			Kol_Cards[i] = Cards1.KolC;
		 	  		};
		 	  	};
		 		Zv_Sound(S_TasoKo);
		 		try {Thread.sleep(200); } catch (InterruptedException e) {}
		 		// Phase 11 starts with player 1's bid and phase 12 with player 2's, so FHod+10
		 		// picks the first bidder.
		 		XX = (byte) (FHod + 10) ;
		 		KolCPula = Kol_Cards[1];
		 		for (i = 1; i <= 2; i++) { for(j=1;j<=Kol_Cards[i];j++) { cards_S[i][j]=cards_i[i][j]; }; };
		 	};
		 	if (XX == 11) {
		 		BMIn = Popup(BMIn);
		 		// During bidding, player 2's hand gets the third DrawCards argument false when
		 		// Pula is 9. During play it is simply i == 2.
		 		for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], (( i==2 ) & (Pula != 9)), TestOpenX, i, Kol_Cards[i]); };
		 		BMIn = TablizaN1(BMIn);
		 		// When player 1 bids first it does not know the other bid yet, so 0 is passed.
		 		// When it bids second it gets Zakaz[2].
		 		if (MainPl == 1) { Zakaz[1] = ZakazV(cards_i[1], cards_j[1], Koz, (byte) 1, (byte) 0, Pula); };
		 		if (MainPl == 2) { Zakaz[1] = ZakazV(cards_i[1], cards_j[1], Koz, (byte) 2, Zakaz[2], Pula); };
		 		SS = getString(getResources().getIdentifier("L_Vozmu_"+W_L, "string", getPackageName())) + " ";
		 		if (MainPl == 1) { BMIn = SayPlayers(BMIn, SS + Zakaz[1], "b", 1); BMIn = SayPlayers(BMIn, Names[2], "y", 2); };
		 		if (MainPl == 2) { BMIn = SayPlayers(BMIn, SS + Zakaz[1], "b", 1); BMIn = SayPlayers(BMIn, SS + Zakaz[2], "b", 2); };
		 		if (MainPl == 1) { BMIn = TabPlayers(BMIn, (byte) 1, true, Des[1], Zakaz[1], M1, Takes[1]); BMIn = TabPlayers(BMIn, (byte) 2, false, Des[2], M1, M1, M1); };
		 		if (MainPl == 2) { BMIn = TabPlayers(BMIn, (byte) 1, false, Des[1], Zakaz[1], M1, Takes[1]); BMIn = TabPlayers(BMIn, (byte) 2, true, Des[2], Zakaz[2], M1, Takes[2]); };
		 		XX = 12;
		 		// Once both bids are in, the phase becomes 10. No redraw is requested then, so the
		 		// next frame waits for input.
		 		if (MainPl == 2) { XX = 10; };
		 		if (XX == 12) { BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false); };
		 		if (XX == 10) { BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, true); };
		 		BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 		Zv_Sound(S_Ding_1);
		 		NadoWait = 2;
		 		if (XX != 10) { invalidate(); };
		 		return BMIn;
		 	};
		 	// Conditions are combined with non-short-circuit &, so every operand is always
		 	// evaluated.
		 	if ((XX == 12) & (YY == 1)) {
		 		SS = getString(getResources().getIdentifier("L_Zakaz_Vz_"+W_L, "string", getPackageName())) + " ";
		 		BMIn = MyWrite(BMIn, SS, (int) (18f * KK), Color.YELLOW, 0, Wi, bBtnZ[0] - (int) (30f * KK), (byte) 1);
		 		BMIn = Popup(BMIn);
		 		for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], (( i==2 & (Pula != 9))), TestOpenX, i, Kol_Cards[i]); };
		 		BMIn = TablizaN1(BMIn);
		 		SS = getString(getResources().getIdentifier("L_Vozmu_"+W_L, "string", getPackageName())) + " ";
		 		if (MainPl == 1) { BMIn = SayPlayers(BMIn, SS + Zakaz[1], "b", 1); BMIn = SayPlayers(BMIn, Names[2], "y", 2); };
		 		if (MainPl == 2) { BMIn = SayPlayers(BMIn, Names[1], "y", 1); BMIn = SayPlayers(BMIn, Names[2], "y", 2); };
		 		if (MainPl == 1) { BMIn = TabPlayers(BMIn, (byte) 1, true, Des[1], Zakaz[1], M1, Takes[1]); BMIn = TabPlayers(BMIn, (byte) 2, false, Des[2], M1, M1, M1); };
		 		if (MainPl == 2) { BMIn = TabPlayers(BMIn, (byte) 1, false, Des[1], M1, M1, M1); BMIn = TabPlayers(BMIn, (byte) 2, true, Des[2], M1, M1, M1); };
		 		BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false);
		 		BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 		for (i = 0; i <= 8; i++) {
		 			// Bid buttons 0 to 8 are always drawn. The last argument is true only up to
		 			// the number of cards dealt in this Pula.
		 			BMIn = DrawButton(BMIn, aBtnZ[i], bBtnZ[i],cBtnZ[i], dBtnZ[i],  "" + i, "", "", "red", 0, (i <= KolCardsPula(Pula)));
		 		};
		 		return BMIn;
		 	};
		 	if ((XX == 12) & (YY == 2)) {
		 		BMIn = Popup(BMIn);
		 		for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], ((( i==2) & (Pula != 9))), TestOpenX, i, Kol_Cards[i]); };
		 		BMIn = TablizaN1(BMIn);
		 		SS = getString(getResources().getIdentifier("L_Vozmu_"+W_L, "string", getPackageName())) + " ";
		 		if (MainPl == 1) { BMIn = SayPlayers(BMIn, SS + Zakaz[1], "b", 1); BMIn = SayPlayers(BMIn, SS + Zakaz[2], "b", 2); };
		 		if (MainPl == 2) { BMIn = SayPlayers(BMIn, Names[1], "y", 1); BMIn = SayPlayers(BMIn, SS + Zakaz[2], "b", 2); };
		 		if (MainPl == 1) { BMIn = TabPlayers(BMIn, (byte) 1, true, Des[1], Zakaz[1], M1, Takes[1]); BMIn = TabPlayers(BMIn, (byte) 2, false, Des[2], Zakaz[2], M1, Takes[2]); };
		 		if (MainPl == 2) { BMIn = TabPlayers(BMIn, (byte) 1, false, Des[1], M1, M1, M1); BMIn = TabPlayers(BMIn, (byte) 2, true, Des[2], Zakaz[2], M1, Takes[2]); };
		 		XX = 11; if (MainPl == 1) { XX = 10; };
		 		if (XX == 11) { BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false); };
		 		if (XX == 10) { BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, true); };
		 		BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 		Zv_Sound(S_Ding_1);
		 		NadoWait = 2;
		 		if (XX != 10) { invalidate(); };
		 		return BMIn;
		 	};
		 	if ((XX == 2) & (YY == 1)) {
		 		BMIn = Popup(BMIn);
		 		for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], i == 2, TestOpenX, i, Kol_Cards[i]); };
		 		for (i = 1; i <= 2; i++) {
		 			if (!Karta_Hod[i].equals("##")) {
		 				// Maps card slot i to the seat that played it. Karta_Hod[1] belongs to the
		 				// leader Hod and [2] to the other player. For example, Hod=2 and i=2 gives
		 				// 3, which wraps to seat 1.
		 				j = (byte) (Hod + i - 1);
		 				if (j == 3) j = 1;
		 				if (j == 6) j = 2;
		 				if (j == 7) j = 3;
		 				BMIn = Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
		 			};
		 		};
		 		for (i = 1; i <= 2; i++) { BMIn = SayPlayers(BMIn, Say[i], CC[i], i); };
		 		BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false);
		 		BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 		BMIn = TablizaN1(BMIn);
		 		if (GLog != 0) { BMIn = DrawErMan(BMIn); };
		 		for (i = 1; i <= 2; i++) { BMIn = TabPlayers(BMIn, i, Hod == i, Des[i], Zakaz[i], M1, Takes[i]); };
		 		return BMIn;
		 	};
		 	if ((XX == 2) & (YY == 5)) {
		 		BMIn = Popup(BMIn);
		 		for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], i == 2, TestOpenX, i, Kol_Cards[i]); };
		 		for (i = 1; i <= 2; i++) {
		 			if (!Karta_Hod[i].equals("##")) {
		 				j = (byte) (Hod + i - 1);
		 				if (j == 3) j = 1;
		 				if (j == 6) j = 2;
		 				if (j == 7) j = 3;
		 				BMIn = Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
		 			};
		 		};
		 		for (i = 1; i <= 2; i++) { BMIn = SayPlayers(BMIn, Say[i], CC[i], i); };
		 		BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false);
		 		BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 		BMIn = TablizaN1(BMIn);
		 		if (GLog != 0) { BMIn = DrawErMan(BMIn); };
		 		for (i = 1; i <= 2; i++) { BMIn = TabPlayers(BMIn, i, Hod == i, Des[i], Zakaz[i], M1, Takes[i]); };
		 		BMIn = DrawButton(BMIn, Ja[1],Jb[1],Jc[1], Jd[1], SSJA, "", "","red", 0, true);
		 		BMIn = DrawButton(BMIn, Ja[2],Jb[2],Jc[2], Jd[2], SSJB, "", "","red", 0, true);
		 		return BMIn;
		 	};

		 	// Player 1's turn draws the clock, then switches to YY 2 and redraws, so the move
		 	// itself is made on the next frame.
		 	if ((XX == 1) & !Move & (YY == 1)) {
		 		BMIn = Popup(BMIn);
		 		for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], i == 2, TestOpenX, i, Kol_Cards[i]); };
		 		for (i = 1; i <= 2; i++) {
		 			if (!Karta_Hod[i].equals("##")) {
		 				j = (byte) (Hod + i - 1);
		 				if (j == 3) j = 1;
		 				if (j == 6) j = 2;
		 				if (j == 7) j = 3;
		 				BMIn = Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
		 			};
		 		};
		 		for (i = 1; i <= 2; i++) { BMIn = SayPlayers(BMIn, Say[i], CC[i], i); };
		 		BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false);
		 		BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 		BMIn = TablizaN1(BMIn);
		 		if (GLog != 0) { BMIn = DrawErMan(BMIn); };
		 		for (i = 1; i <= 2; i++) { BMIn = TabPlayers(BMIn, i, Hod == i, Des[i], Zakaz[i], M1, Takes[i]); };
		 		mCanvas.drawBitmap(BMClock, null, new Rect(aClock[XX], bClock[XX], cClock[XX], dClock[XX]), paint);
		 		YY = 2;
		 		invalidate();
		 		return BMIn;
		 	};
		 	if ((!Move & (XX == 2) & (YY == 2)) | (!Move & (XX == 1) & (YY == 2))) {
		 		j = 1;
		 		// XX also serves as the seat of the mover. Seat 1 chooses through Hod_Alls, and
		 		// seat 2 uses the card index it clicked.
		 		if (XX == 1) { j = 1; if (Hod == 1) j = 1; if (Hod == 2) j = 2; j = Hod_Alls(XX, cards_i[XX], cards_j[XX], Bito, NoCards, IsCards, Karta_Hod, Dost_Hod, j); };
		 		if (XX == 2) { j = Num_Click; };
		 		Karta_Hod[Number_Hod] = cards_i[XX][j];
		 		Dost_Hod[Number_Hod] = cards_j[XX][j];
		 		Dost_HodQ[Number_Hod] = cards_k[XX][j];
		 		// The lead suit is the second character of the card string, so card strings need
		 		// at least two characters.
		 		if (Number_Hod == 1) Mast_Hod = Karta_Hod[Number_Hod].substring(1, 2);
		 		// Hand positions are taken while the played card is still in the hand and
		 		// Kol_Cards is unchanged, so the flight starts where the card was drawn. This must
		 		// stay before the slot is cleared and the hand is re-sorted.
		 		int[] LKoIm = DrawCardsHelp(Ka[XX], Kc[XX], Kb[XX], Kol_Cards[XX]);
		 		CardFly = Karta_Hod[Number_Hod];
		 		if (CardFly.equals("6к")) { Zv_Sound(S_Ding_1); };
		 		x_FlyCard = LKoIm[j]; y_FlyCard = Kb[XX]; x_FlyFrom = x_FlyCard; y_FlyFrom = y_FlyCard;
		 		x_FlyTo = ihod[XX]; y_FlyTo = jhod[XX];
		 		cards_i[XX][j] = "##"; cards_j[XX][j] = 99; cards_k[XX][j] = 99;
		 		// Porydok closes the gap left by the "##" slot and recounts the hand, so the hand
		 		// stays packed from slot 1.
		 		Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte) 0, (byte) 3, Koz);
		 		for (j = 1; j <= MaxCardsHand; j++) {
		 			cards_i[XX][j] = Cards1.CaI[j]; cards_j[XX][j] = Cards1.CaJ[j]; cards_k[XX][j] = Cards1.CaK[j];
		 			Kol_Cards[XX] = Cards1.KolC;
		 		};
		 		for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], i == 2, TestOpenX, i, Kol_Cards[i]); };
		 		Move = true;
		 		for (i = 1; i <= 2; i++) { BMIn = SayPlayers(BMIn, Say[i], CC[i], i); };
		 		BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false);
		 		BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 		BMIn = TablizaN1(BMIn);
		 		for (i = 1; i <= 2; i++) { BMIn = TabPlayers(BMIn, i, Hod == i, Des[i], Zakaz[i], M1, Takes[i]); };
		 	};
		 	if ((XX == 5) & (YY == 0) & !Move) {
		 		Say[1] = Names[1]; Say[2] = Names[2];
		 		CC[1] = "y"; CC[2] = "y";
		 		for (i = 1; i <= 2; i++) {
		 			if (!Karta_Hod[i].equals("##")) {
		 				// YY records which slot is flying, so that after it lands YY 2 means the
		 				// last card is gone.
		 				YY = i;
		 				CardFly = Karta_Hod[i];
		 				int k = (byte) (HodWas + i - 1);
		 				if (k == 3) k = 1;
		 				if (k == 6) k = 2;
		 				if (k == 7) k = 3;
		 				x_FlyCard = ihod[k]; y_FlyCard = jhod[k];
		 				x_FlyFrom = x_FlyCard; y_FlyFrom = y_FlyCard;
		 				// A collected card flies off screen toward the winner: above the top edge
		 				// for seat 1, below the bottom edge for seat 2.
		 				if (Hod == 1) { x_FlyTo = Ka[1] + (Kc[1] - Ka[1]) / 2 - WCard / 2; y_FlyTo = -HCard; };
		 				if (Hod == 2) { x_FlyTo = Ka[2] + (Kc[2] - Ka[2]) / 2 - WCard / 2; y_FlyTo = Hi + 1; };
		 				Karta_Hod[i] = "##"; Dost_Hod[i] = 99; Dost_HodQ[i] = 99;
		 				break;
		 			};
		 		};
		 		Move = true;
		 	};

		 	if ((XX >= 1) & (XX <= 5) & Move) {
		 		BMIn = Popup(BMIn);
		 	  	for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], i==2, TestOpenX, i, Kol_Cards[i]); };
		 	  	for (i = 1; i <= 2; i++) { BMIn = SayPlayers(BMIn, Say[i], CC[i], i); };
		 	  	if ((XX >= 1) & (XX <= 4)) {
		 	  		for (i = 1; i <= 2; i++) {
		 	  			if (!Karta_Hod[i].equals("##") & (i != Number_Hod)) {
		 	  			j = (byte) (Hod + i - 1);
		 	  			if (j == 3) j = 1;
		 	  			if (j == 6) j = 2;
		 	  			if (j == 7) j = 3;
		 	  			BMIn = Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
		 	  			};
		 	  		};
		 	  	};
		 	  	if (XX == 5) {
		 	  		for (i = 1; i <= 2; i++) {
		 	  			if (!Karta_Hod[i].equals("##")) {
		 	  				j = (byte) (HodWas + i - 1);
		 	  				if (j == 3) j = 1;
		 	  				if (j == 6) j = 2;
		 	  				if (j == 7) j = 3;
		 	  				BMIn = Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
		 	  			};
		 	  		};
		 	  	};
		 	  	BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false);
		 	  	BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 	  	BMIn = TablizaN1(BMIn);
		 	  	for (i = 1; i <= 2; i++) { BMIn = TabPlayers(BMIn, i, Hod == i, Des[i], Zakaz[i], M1, Takes[i]); };
		 	  	// Each frame advances the card by up to (O_Speed-1)*10+1 pixels. O_Speed 1 gives 1
		 	  	// pixel and O_Speed 3 gives 21.
		 	  	for (int ii = 1; ii <= (O_Speed - 1) * 10 + 1; ii++) {
		 	  		// The card steps one pixel along the longer axis. The other coordinate is
		 	  		// interpolated with integer division, and ties go to the x axis.
		 	  		if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom)) & (x_FlyTo >= x_FlyFrom)) {
		 	  			x_FlyCard++; y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
		 	  		};
		 	  		if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom)) & (x_FlyTo < x_FlyFrom)) {
		 	  			x_FlyCard--; y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
		 	  		};
		 	  		if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom)) & (y_FlyTo >= y_FlyFrom)) {
		 	  			y_FlyCard++; x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
		 	  		};
		 	  		if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom)) & (y_FlyTo < y_FlyFrom)) {
		 	  			y_FlyCard--; x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
		 	  		};
		 	  		if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) break;
		 	  	};
		 	  	BMIn = Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);
		 	  	// Until the card reaches its target, the frame ends with a short sleep and a
		 	  	// redraw request, which drives the animation.
		 	  	if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) { try {Thread.sleep(3); } catch (InterruptedException e) {}; invalidate(); return BMIn; };
		 	  	if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) {
		 	  		Move = false;
		 	  		if ((XX >= 1) & (XX <= 4)) {
		 	  		if (Karta_Hod[Number_Hod].equals("6к") & KakPoker) { Say[XX] = SSJA; CC[XX] = "b"; };
		 	  		if (!KakPoker & Karta_Hod[Number_Hod].equals("6к")) { Say[XX] = SSJB; CC[XX] = "b"; };
		 	  		Zv_Sound(S_HodsDo);
		 	  		// Play passes to the other seat: 1 to 2, and 2 to 3, which wraps to 1.
		 	  		XX = (byte) (XX + 1);
		 	  		if (XX == 3) { XX = 1; };
		 	  		YY = 1;
		 	  		// AnalizHods runs before Number_Hod is incremented, so it receives the index
		 	  		// of the card just played.
		 	  		AnalizHods(Number_Hod);
		 	  		Number_Hod = (byte) (Number_Hod + 1);
		 	  		// Both cards are down. HodWas keeps the leader because Who_Take overwrites Hod
		 	  		// with the trick winner, and the table slots of Karta_Hod are laid out from
		 	  		// the leader. If Hod were used, the cards would jump seats while they are
		 	  		// collected.
		 	  		if (Number_Hod == 3) {
		 	  			XX = 5;
		 	  			YY = 0;
		 	  			HodWas = Hod;
		 	  			Hod = Who_Take(Karta_Hod, Dost_Hod, Koz, Hod, (byte) 2);
		 	  			Takes[Hod] = (byte) (Takes[Hod] + 1);
		 	  			for (i = 1; i <= 2; i++) { BMIn = TabPlayers(BMIn, i, Hod == i, Des[i], Zakaz[i], M1, Takes[i]); };
		 	  			// Trick n fills Bito slots 2n-1 and 2n. For example, trick 3 fills slots 5
		 	  			// and 6.
		 	  			for (i = 1; i <= 2; i++) { Bito[(Num_h - 1) * 2 + i] = Karta_Hod[i]; };
		 	  			Num_h++;
		 	  			BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, true);
		 	  			for (i = 1; i <= 2; i++) { BMIn = SayPlayers(BMIn, Say[i], CC[i], i); };
		 	  			return BMIn;
		 	  		};
		 	  		};
		 	  		if (XX == 5) {
		 	  			// If the second card has not flown yet, YY returns to 0 to collect it.
		 	  			// Otherwise the winner Hod leads the next trick.
		 	  			if (YY != 2) {
		 	  				YY = 0;
		 	  			}
		 	  			else {
		 	  				XX = Hod;
		 	  				Number_Hod = 1;
		 	  				YY = 1;
		 	  			};
		 	  			if (!((Number_Hod == 1) & (XX == 2))) invalidate();
		 	  			// The round ends after every dealt card has been played as a trick and
		 	  			// both table slots are empty.
		 	  			if ((Num_h >= KolCardsPula(Pula) + 1) & Karta_Hod[1].equals("##") & Karta_Hod[2].equals("##")) {
		 	  			XX = 6; YY = 1;
		 	  			};
		 	  		};
		 	  		try {Thread.sleep(3); } catch (InterruptedException e) {}; invalidate(); return BMIn;
		 	  	};
		 	};
		 	if ((XX == 6) & (YY == 1)) {
		 		BMIn = Popup(BMIn);
		 		for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], true, TestOpenX, i, Kol_Cards[i]); };
		 		for (i = 1; i <= 2; i++) { BMIn = SayPlayers(BMIn, Say[i], CC[i], i); };
		 		for (i = 1; i <= 2; i++) {
		 			if (!Karta_Hod[i].equals("##")) {
		 				j = (byte) (HodWas + i - 1);
		 				if (j == 3) j = 1;
		 				if (j == 6) j = 2;
		 				if (j == 7) j = 3;
		 				BMIn = Card_W(BMIn, Karta_Hod[i], ihod[j], jhod[j]);
		 			};
		 		};
		 		BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, false);
		 		BMIn = TablizaN1(BMIn);
		 		int[] Sco2 = new int[5];
		 		// MakeSco returns Geld in elements 1 and 2 and the score change in elements 3 and
		 		// 4.
		 		int[] Arr = MakeSco((byte) 1, Zakaz, Takes);
		 		for (i = 1; i <= 2; i++) { Geld[i] = Arr[i]; };
		 		for (i = 1; i <= 2; i++) { Sco2[i] = Arr[i + 2]; };
		 		// Pula 9 with O_Dark2 doubles both values before they are added to the totals.
		 		if ((Pula == 9) & O_Dark2) {
		 			for (i = 1; i <= 2; i++) { Sco2[i] = Sco2[i] * 2; Geld[i] = Geld[i] * 2; };
		 		};
		 		for (i = 1; i <= 2; i++) { Des[i] = Des[i] + Sco2[i]; };
		 		for (i = 1; i <= 2; i++) { BMIn = TabPlayers(BMIn, i, false, Des[i], Zakaz[i], Geld[i], Takes[i]); };
		 		if (O_ShowEnd) { for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_S[i], true, true, i, KolCPula); }; };
		 		// Pula 16 is the last one. Below it the next Pula is offered. At 16 the match ends
		 		// and Res takes player 2's total.
		 		if (Pula < 16) {
		 			XX = 6;
		 			YY = 2;
		 			SS = getString(getResources().getIdentifier("L_NextBullet_"+W_L, "string", getPackageName()));
		 			BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), SS, "", "", "red", 0, true);
		 			if (Sco2[2] < 0) {
		 				Zv_Sound(S_KoBadX);
		 			};
		 			if (Sco2[2] > 0) {
		 				Zv_Sound(S_KoGutX);
		 			};
		 		};
		 		if (Pula >= 16) {
		 			XX = 7;
		 			YY = 2;
		 			Res = Des[2];
		 			BMIn = DrawButton(BMIn, xBtn7, yBtn7, (xBtn7 + KnopL), (yBtn7 + KnopH), "Ok", "", "", "red", 0, false);
		 			BMIn = DrawButton(BMIn, xBtn8, yBtn8, (xBtn8 + KnopL), (yBtn8 + KnopH), SS8, "", "", "red", 0, true);
		 			if (Res > 0) { Zv_Sound(S_KoGood); };
		 			if (Res < 0) { Zv_Sound(S_KoBads); };
		 		};
		 		return BMIn;
		 	};
		  return BMIn;
		 };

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
            int H0 = P(38);
            int H2;
            Bitmap BG0, BG00;
            BG00 = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            BG0 = BitmapFactory.decodeResource(getResources(),  R.drawable.bg);
            // The background is drawn first so that the arrows, gradients, outlines and text drawn
            // later lie on top of it.
            c.drawBitmap(BG0, null, new Rect(0, 0, Wi, Hi), paint);
            Bitmap BM, BM00;
            BM = MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L), P(30), Color.YELLOW, 0, Wi, P(30), (byte)4);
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
                BM = MyWrite3D(BM, GetStr("L_AcInfoG_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte)4);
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
                        BM = MyWrite3D(BM, GetStr("L_AcGame_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 0) {
                        // W_L indexes L_Game directly, so it must stay within 0 to 2.
                        BM = MyWrite3D(BM, L_Game[W_L], P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                    }
                    if (m == 1) {
                        BM = MyWrite3D(BM, GetStr("L_AcPlayer_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 2) {
                        BM = MyWrite3D(BM, GetStr("L_AcRating_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 3) {
                        BM = MyWrite3D(BM, GetStr("L_AcPlace_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 4) {
                        BM = MyWrite3D(BM, GetStr("L_AcKons_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 5) {
                        BM = MyWrite3D(BM, GetStr("L_AcBest_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 6) {
                        BM = MyWrite3D(BM, GetStr("L_AcZikls_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 7) {
                        BM = MyWrite3D(BM, GetStr("L_AcCurrKon_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    if (m == 8) {
                        BM = MyWrite3D(BM, GetStr("L_AcCurrSco_", W_L) + ":", P(24), Color.RED, W[0] + H000, W[1], H0 * m + H2 + H00, (byte)5);
                    }
                    // Values are drawn only when the nick is non-empty, the card read and the
                    // place lookup succeeded and AcOpen is at least 2. Otherwise the right column
                    // stays blank or shows "No Connect".
                    InfoGGood0 = GAMES.AcUser.Nick.equals("") == false;
                    InfoGGood0 = InfoGGood2 & InfoGGood0;
                    if (GAMES.AcOpen >= 2 & InfoGGood0) {
                        if (m == 1) {
                            BM = MyWrite3D(BM, GAMES.AcUser.Nick, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 2) {
                            BM = MyWrite3D(BM, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6); }
                        if (m == 3) {
                            BM = MyWrite3D(BM, TempS, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 4) {
                            BM = MyWrite3D(BM, "" + CARDS0.AcGame.Kon, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 5) {
                            BM = MyWrite3D(BM, "" + CARDS0.AcGame.Best, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 6) {
                            BM = MyWrite3D(BM, "" + CARDS0.AcGame.Sessions, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 7) {
                            BM = MyWrite3D(BM, "" + CARDS0.AcGame.KonL, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                        if (m == 8) {
                            BM = MyWrite3D(BM, "" + CARDS0.AcGame.Score, P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
                        }
                    }
                    // If either the card read or the place lookup failed, rows 1 to 8 get "No
                    // Connect" in the value column. InfoGGood2 can only be true when InfoGGood1
                    // is.
                    InfoGGood0 = m > 0 & InfoGGood2 != true;
                    if (InfoGGood0) {
                        BM = MyWrite3D(BM, "No Connect", P(24), Color.RED, W[1], W[2] - H000, H0 * m + H2 + H00, (byte)6);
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
                BM = MyWrite3D(BM, GetStr("L_AcTop10R_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte)4);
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
                            BM = MyWrite(BM, "№", P(20), Color.argb(255, 128, 0, 0), W[0], W[1], H0 * m + H2 + H00, (byte)4);
                            BM = MyWrite(BM, GetStr("L_Ac1Nick_", W_L), P(20), Color.argb(255, 128, 0, 0), W[1], W[2], H0 * m + H2 + H00, (byte)4);
                            BM = MyWrite(BM, "C", P(20), Color.argb(255, 128, 0, 0), W[2], W[3], H0 * m + H2 + H00, (byte)4);
                            BM = MyWrite(BM, GetStr("L_Ac1Sex_", W_L), P(20), Color.argb(255, 128, 0, 0), W[3], W[4], H0 * m + H2 + H00, (byte)4);
                            BM = MyWrite(BM, GetStr("L_Ac1City_", W_L), P(20), Color.argb(255, 128, 0, 0), W[4], W[5], H0 * m + H2 + H00, (byte)4);
                            BM = MyWrite(BM, GetStr("L_AcRating_", W_L), P(20), Color.argb(255, 128, 0, 0), W[5], W[6], H0 * m + H2 + H00, (byte)4);
                        }  // header row
                    InfoGGood0 = m >= 1;
                    // The && stops evaluation when m is 0, so AcTop10[0] is never touched. Rows
                    // with an empty nick are left blank.
                    InfoGGood0 = InfoGGood0 && GAMES.AcTop10[m].Nick.equals("") == false;
                    InfoGGood0 &= InfoGGood1;
                    if (InfoGGood0) {
                            BM = MyWrite(BM, m + ".", P(20), Color.RED, W[0], W[1], H0 * m + H2 + H00, (byte)4);
                            BM = MyWrite(BM, GAMES.AcTop10[m].Nick, P(20), Color.RED, W[1] + H000, W[2], H0 * m + H2 + H00, (byte)5);
                            BM = MyWrite(BM, GAMES.AcTop10[m].Country, P(20), Color.RED, W[2] + H000, W[3], H0 * m + H2 + H00, (byte)5);
                            BM = MyWrite(BM, GAMES.AcTop10[m].Sex, P(20), Color.RED, W[3], W[4], H0 * m + H2 + H00, (byte)4);
                            BM = MyWrite(BM, GAMES.AcTop10[m].City, P(20), Color.RED, W[4] + H000, W[5], H0 * m + H2 + H00, (byte)5);
                            BM = MyWrite(BM, GAMES.PlusZero2(GAMES.AcTop10[m].Rating), P(20), Color.RED, W[5], W[6] - P(10), H0 * m + H2 + H00, (byte)6);
                        }
                    InfoGGood0 = m >= 1;
                    // When the top-10 read failed, every player row shows "No Connect" in the nick
                    // column instead of data.
                    InfoGGood0 &= !InfoGGood1;
                    if (InfoGGood0) {
                        BM = MyWrite(BM, "No Connect", P(20), Color.RED, W[1], W[2], H0 * m + H2 + H00, (byte)6);
                    }
                }
            }
            if (AcType == 24) {
                // ---------------------- DiDs balance and licence ----------------------
                BM = MyWrite3D(BM, "DiDs", P(24), Color.YELLOW, 0, Wi, P(55), (byte)4);
                BM00 = Bitmap.createBitmap(P(64), P(64), Bitmap.Config.ARGB_8888);
                BM00 = BitmapFactory.decodeResource(getResources(),  R.drawable.dids1);
                c.drawBitmap(BM00, null, new Rect(P(30), P(85), P(30)+P(64), P(85)+P(64)), paint);
                BM00 = Bitmap.createBitmap(P(160), P(160), Bitmap.Config.ARGB_8888);
                BM00 = BitmapFactory.decodeResource(getResources(),  R.drawable.dids2);
                c.drawBitmap(BM00, null, new Rect(Wi / 2 - P(80), P(85), Wi / 2 + P(80), P(85)+P(160)), paint);
                BM = MyWrite3D(BM, "" + GAMES.AcUser.R04, P(44), Color.YELLOW, 0, Wi, P(170), (byte)4);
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
                    BM = MyWrite(BM, GetStr("L_AcDiDsBuyLic2_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte)4);
                }
                if (GAMES.LicOnLine != true & GAMES.Price > 0) {
                    BM = MyWrite(BM, GetStr("L_AcDiDsLicSt_", W_L) + " " + GAMES.Price + " DiDs", P(24), Color.YELLOW, 0, Wi, P(370), (byte)4);
                }
                if (GAMES.LicOnLine != true & GAMES.Price == 0) {
                    BM = MyWrite(BM, GetStr("L_AcDiDsLicRd_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte)4);
                }
            }
            // The Ok button is drawn on every page and is always enabled.
            BM = DrawButton(BM, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
            return(BM);
        }
		
		@Override
		protected void onDraw(Canvas canvas) {
			
			// The wait screen is drawn exactly once. Setting Mode to -1 and invalidating makes the
			// next frame run the startup initialisation below it.
			if(PleaseWait)
			{
				Mode=-1;
				
				int W=getMeasuredWidth();
				int H=getMeasuredHeight();
						 
				String S="Please Wait...";			
				Paint paint=new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255,200,255,200));
				canvas.drawRect(0,0,W,H,paint);
				paint.setColor(Color.RED);
				paint.setTextSize(30);
				Rect bounds=new Rect(0,0,0,0);
				paint.getTextBounds(S,0,S.length(),bounds);							
		        
				BMClock=BitmapFactory.decodeResource(getResources(),R.drawable.clock);
				canvas.drawBitmap(BMClock,W/2-24,H/2-50,null);
				
				canvas.drawText(S,W/2-bounds.width()/2,H/2-bounds.height()/2+50,paint);
				
				PleaseWait=false;
				invalidate();
				
			}
			else if(Mode==-1)
			{
				int W=getMeasuredWidth();
				int H=getMeasuredHeight();
						 
				Paint paint=new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255,200,255,200));
				canvas.drawRect(0,0,W,H,paint);				
				
				paint.setColor(Color.argb(255,255,100,100));
				canvas.drawRect(W/4,(H*1)/5,(W*3)/4,(H*2)/5,paint);	
				canvas.drawRect(W/4,(H*3)/5,(W*3)/4,(H*4)/5,paint);
				String S1="Full Version",S2="Slow Version";	
				paint.setColor(Color.WHITE);
				// Text size scales with width: a 900-pixel-wide view gets 30-pixel text.
				paint.setTextSize((W*30)/900);
				Rect bounds=new Rect(0,0,0,0);
				paint.getTextBounds(S1,0,S1.length(),bounds);							
				canvas.drawText(S1,W/2-bounds.width()/2,(H*3)/10+bounds.height()/2,paint);	
				canvas.drawText(S2,W/2-bounds.width()/2,(H*7)/10+bounds.height()/2,paint);
				
				//Game init
				GAMES.imei=GAMES.getDeviceName();
				GAMES.LicKeyY=LicKeyYYY;
				GAMES.LicKeyN=LicKeyNNN;
				
				if(First)
				{
					GAMES.N_G=N_G;
					GAMES.V_G=V_G;
					GAMES.L_G=L_G;
					GAMES.VGT=VGT;
					GAMES.X_G=14;
				}
				
				//Завершение инициализации
				if(First)
				{
					//Чтение сохранений чемпионов
					LoadChampions();
					
					//Чтение стата и рекламы
					GAMES.ReadLinkWT(); //чтение рекл
					GAMES.ReadLinkStat(); //чтение стат					
				}
				
				//Подсчет запусков
				if(First && !NewName.equals("Test-Dev")) 
				{
					// The second argument is 1 only on the first counted pass in this object.
					// OWasRun is set right after, so any later pass sends 0.
					if(OWasRun) GAMES.ServerWriteStat1(1,0); else GAMES.ServerWriteStat1(1,1);
				}
				OWasRun=true;
				SaveChampions(); //записываем чемпионов
				
				//Загрузка доступных лицензий, проверка кода и т.д.
				if(First)
				{					
					String L="";
					
					GAMES.AcOpen=1; //1-аккаунт еще не открыт, 0-не на диске, и не на сервере
					//2-аккаунт еще не прочитан с сервера но уже на диске, 3-уже прочитан с сервера
					GAMES.AcIsOnDisk=false;
					GAMES.AcGameID="crdup2";
					GAMES.Index="indexcrd10.php";
					CARDS0.Index=GAMES.Index;
					GAMES.AcGameOn=false;
												 
					//Загрузка ключа для реклам онлайн при запуске игры
					GAMES.ShowAdvKey=ShowAdvKeyL;
					GAMES.ReadShowAdv();
					
					//Попытка чтения акка с диска
					if(LoadAcc()) 
				    { 
						GAMES.AcIsOnDisk=true;//открываем только если чтение удалось
				    	GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw); //чтение с сервера 
				    	
				    	//По результатам чтения решается присвоить ли ему значение 2
				    	if(GAMES.ResultPOST.equals("0")) GAMES.AcOpen=2;
				    	
				    	if(GAMES.ResultPOST.equals("0")) //Если удалось прочитать.
						{
				    		//Установка LicOnLine по прочитанным лицензиям
				    		L=GAMES.UsersReadLics(N_G<=80);
				    		
				    		boolean z=GAMES.WTGood&(L.length()>=80); //все еще хорошо и лицензий есть больше чем надо
				    		// The license string holds one Y/N flag per game number. Games up to
				    		// 80 read character N_G-1, so N_G=14 reads index 13. Games from 81
				    		// read N_G-81, so 81 reads index 0. Both require at least 80
				    		// characters and WTGood.
				    		if(  (N_G<=80)&z  ) GAMES.LicOnLine=L.substring(N_G-1,N_G).equals("Y"); //до80 || до 160
				    		z=GAMES.WTGood&(L.length()>=80);
				    		if( (N_G>=81)&z  ) GAMES.LicOnLine=L.substring(N_G-1-80,N_G-80).equals("Y");
						}						
				    }
					
					//Создаем пустой топ10
					for(int q=1;q<=10;q++)
					{
						GAMES.AcTop10[q]=new GAMES.TDiDTop10();
					}
					
					//Ключ новостей
					GAMES.KeyNews=KeyNews;
					GAMES.ReadPay();
				}
				
				//ReadDemo
				GAMES.Demo=true;
				// A key matching the code derived from the device name grants LicStat 0. ReadDemo
				// then runs only when the key did not match.
				if(GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) GAMES.LicStat=0;
				if(GAMES.LicStat!=0) GAMES.ReadDemo();
				if(GAMES.LicStat==0) GAMES.Demo=false;
				if(GAMES.LicStat==1) GAMES.Demo=false;
				if(GAMES.LicOnLine) GAMES.Demo=false;				
				
				// Any license shows a status line. With no license at all, the block below draws
				// a clickable red banner instead.
				if((GAMES.LicStat<=1)|GAMES.LicOnLine) 
				{					
					String S0="";
					
					//Продолжаем чтение акка с сервера			    	
			    	if(GAMES.AcOpen==2)
					{
			    		// AcOpen moves from 2 to 3, so the per-game account data is fetched only
			    		// once.
			    		GAMES.AcOpen=3;
			    		CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID); //чтение с сервера
					}		    		
			    		
					//Вывод текущей информации о лицензии на экран
					if((GAMES.LicStat==0)&GAMES.LicOnLine) S0="License: Online+Full";
					if((GAMES.LicStat==1)&GAMES.LicOnLine) S0="License: Online+FreeWare";
					if((GAMES.LicStat>=2)&GAMES.LicOnLine) S0="License: Online";
					
					if((GAMES.LicStat==0)&!GAMES.LicOnLine) S0="License: Full";
					if((GAMES.LicStat==1)&!GAMES.LicOnLine) S0="License: FreeWare";
							
					paint.setColor(Color.RED);
					paint.setTextSize((W*25)/900);
					paint.getTextBounds(S0,0,S0.length(),bounds);						
					canvas.drawText(S0,W/2-bounds.width()/2,(H*9)/100+bounds.height()/2,paint);	
				}
				
				if((GAMES.LicStat>=2)&!GAMES.LicOnLine) //нет лис вообще
				{
					Zv_Sound(S_DemoLi);
					
					String S0="";
					
					//Вывод информации о лицензии на экран
					if(GAMES.LicStat==2) S0="I can not license the game! No Internet? Click me!";
					if(GAMES.LicStat==3) S0="The game is no longer freeware! Click me!";
							
					paint.setColor(Color.argb(255,255,100,100));
					canvas.drawRect(10,(H*1)/20,W-10,(H*3)/20,paint);			
																										
					paint.setColor(Color.WHITE);
					paint.setTextSize((W*25)/900);
					paint.getTextBounds(S0,0,S0.length(),bounds);						
					canvas.drawText(S0,W/2-bounds.width()/2,(H*9)/100+bounds.height()/2,paint);
										
				}
			}
			else
			{										
		        // First is cleared only here, so the First-guarded setup in the startup branch
		        // repeats on every redraw while Mode stays -1.
		        if(First) 
		        { Mode=6; 
		          LoadBitmaps(); 
		          First=false; 
		          FirstInMenu=true; 
		        }				              
        		
		        
		        // The check ends in Mode 6, so the menu below is drawn in the same frame.
		        if(Mode==12) //проверка ключа
    			{
		        	
		        	if(GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) 
		        	{
		        		// The sound plays only when the key newly upgrades the license, not when
		        		// it was already full.
		        		if(GAMES.LicStat!=0) Zv_Sound(S_FiGood);
		        		GAMES.LicStat=0; GAMES.Demo=false;
		        	}
		        	else 
		        	{
		        		GAMES.DiDKey="";
		        		
		        		if(((GAMES.LicStat>=2)&!GAMES.LicOnLine)) Zv_Sound(S_DemoLi);
		        	}
		        	
		        	SaveChampions();
		        	Mode=6;
    			}
		        
		        
		        
	            if((Mode>=22)&(Mode<=26)) 
		        {
		        	BMDraw=DrawAccount(BMDraw,Mode);
		        	canvas.drawBitmap(BMDraw,0,0,null);
 		        }
		        
		        //Вывод главного меню на экран
		        if((Mode==6))  
		        { 
		        	BMDraw=DrawMenu(BMDraw);
		        	canvas.drawBitmap(BMDraw,0,0,null);		        	
		        	
		        	//Пауза перед перерисовкой
		        	try
		        	{
		        		// Sleeping 10 ms and then invalidating keeps the menu redrawing
		        		// continuously on the UI thread.
		        		Thread.sleep(10);
		        	}
		        	catch(InterruptedException err) {}
		        	invalidate();
		        	
		        	if(FirstInMenu) FirstInMenu=false;
		        } 
		        
		        //Вывод экранов online
		        if(Mode==7) 
		        { 
		        	BMDraw=DrawReadWT(BMDraw,GAMES.WTState);
		        	canvas.drawBitmap(BMDraw,0,0,null);
		        	
		        	// WTState 1 means a pending read. Advancing it to 2 forces exactly one more
		        	// redraw.
		        	if(GAMES.WTState==1) 
		        	{
		        		GAMES.WTState=2;
		        		invalidate();
		        	}
		        } 
		        
		        if(Mode==8) //правила рекламы онлайн
		        { 
		        	BMDraw=DrawAdvR(BMDraw);
		        	canvas.drawBitmap(BMDraw,0,0,null);
		        } 
		        if(Mode==9) //статистика 
		        { 
		        	BMDraw=DrawStat(BMDraw,GAMES.WTState);
		        	canvas.drawBitmap(BMDraw,0,0,null);
		        	
		        	if(GAMES.WTState==1) 
		        	{
		        		GAMES.WTState=2;
		        		invalidate();
		        	}		        	
		        } 
		        
		        
		        
        		// Mode becomes 1 here, so the game is drawn in this same frame. An empty name
        		// falls back to the "novichok" string resource.
        		if(Mode==5) //играть с введенным именем
        		{
        			Mode=1;
        			
        			if(NewName.equals("")) NewName=getString(getResources().getIdentifier(
        					"novichok","string",getPackageName()));
        			
        			if(NPlayer==1) Players[1][1]=NewName;
        			if(NPlayer==2) Players[2][1]=NewName;
        			if(NPlayer==3) Players[3][1]=NewName;
        			// Players rows are indexed by NPlayer from 1. Columns 4 to 6 hold country,
        			// city and sex.
        			Players[NPlayer][4]=NewCountry;
        			Players[NPlayer][5]=NewCity;
        			Players[NPlayer][6]=NewSex;
        		}
        		
        		if((Mode==1)&(MyStop==0)) 
		        { 	        	 
		        	BMDraw=DrawGame(BMDraw);					      				
		        	
		        	canvas.drawBitmap(BMDraw,0,0,null);
		        }
        		
        		// While MyStop is non-zero, the last game bitmap is shown unchanged instead of
        		// being redrawn.
        		if((Mode==1)&(MyStop==1)) 
		        { 	        	 
		        	canvas.drawBitmap(BMDraw,0,0,null);
		        }
        		
        		if((Mode==1)&(MyStop==2)) 
		        { 	        	 
		        	canvas.drawBitmap(BMDraw,0,0,null);
		        }
        		
        		
        		
        		if((Mode==1)&(MyStop>=1)) 
		        { 	        	 
        			// A move or one of these XX values resumes drawing by resetting MyStop to 0.
        			boolean Click=Move|(XX==1)|(XX==2)|(XX==11)|(XX==12); 
        			if((XX==5&YY!=0)|Click)
        			{
        				MyStop=0;        				
        				invalidate(); //перерисовать экран
        			}
        		}
        		
        		
        		
		        //Вывод страницы сообщения об ошибке 
		        if(Mode==0) 
		        { 
		        	BMDraw=DrawError(BMDraw);
		        	canvas.drawBitmap(BMDraw,0,0,null);
		        } 
			}			
		}

		class TCards2   {  public boolean Bo;
			               public String Str; 	}

		// Hit-tests every on-screen button; DoIt turns false once the touch has been handled
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Handlers run in a fixed order and many change Mode. DoIt must be cleared in each one
			// so the same touch can't also fire a handler of the new mode further down.
			boolean DoIt, Hit;
			int i, StError;

			if (event.getAction()==MotionEvent.ACTION_DOWN){
				touchX = event.getX();
				touchY = event.getY();
				MyStop=0;

				int W = this.getMeasuredWidth();
				int H = this.getMeasuredHeight();
				DoIt = true;

				// The start screen (Mode -1) is split into halves of the middle column. The band
				// between 1/5 and 2/5 of the height starts the fast mode and the band between 3/5
				// and 4/5 starts the slow mode. At 800x480 the upper band is x 200..600, y
				// 96..192.
				Hit=DoIt & (Mode==-1) &
				(touchX>W/4) & (touchX<W*3/4) &
				(touchY>H*1/5);
				if ((touchY<H*2/5) & Hit)
				{  DoIt=false;    GAMES.Slow=false;
			    	  	Mode = 6;
			    	  	Zv_Sound(S_OpenFo);  }

				Hit=DoIt & (Mode==-1) &
						(touchX>W/4) & (touchX<W*3/4) &
						(touchY>H*3/5);
						if ((touchY<H*4/5) & Hit)
						{   DoIt=false;  GAMES.Slow=true;
					    	  	Mode = 6;
							 	  	Zv_Sound(S_OpenFo);   }

				// The pay link strip spans 1/20..3/20 of the height. It works only with LicStat>=2
				// and no online license.
				Hit=DoIt & (Mode==-1) &
						(touchX>10) & (touchX<W-10) &
						(touchY>H*1/20)  & (touchY<H*3/20) &  (GAMES.LicStat>=2);
					  if ((GAMES.LicOnLine==false) & Hit)
					   {  DoIt=false;   Zv_Sound(S_OpenFo);
					    	  	String url = GAMES.LinkPay;
					    	  	Intent intent = new Intent(Intent.ACTION_VIEW);
					    	  	intent.setData(Uri.parse(url));
					    	  	startActivity(intent);
						   }

				// The account button reopens the last account page in ModeAcc. Page 21 also needs
				// its own layout loaded.
				Hit=DoIt & (Mode==6) & (touchX>aAcc) & (touchX<cAcc) & (touchY>bAcc)  ;
					if ((touchY<dAcc) & Hit)
					{  DoIt=false;

						 Mode = ModeAcc;
						 Zv_Sound(S_OpenFo);
						 	if (Mode==21)
								 {
									 Ok12=1;
									 setContentView(R.layout.macc);	 }
					}

				 Hit=DoIt & (Mode==6) & (touchX>aEarth) & (touchX<cEarth) & (touchY>bEarth) & (touchY<dEarth);
				 if ((ModeMenu==1) & Hit)
				 {  DoIt=false; 	Mode = 7;
				 				 GAMES.WTState=1;
				 				 Zv_Sound(S_OpenFo);   }

				Hit=DoIt & (Mode==7) & (touchX>aReadWTLo) & (touchX<cReadWTLo) & (touchY>bReadWTLo) & (touchY<dReadWTLo);
					if ((GAMES.ShowWindows!=1) & Hit)
					{  DoIt=false;  GAMES.ShowWindows=1;  Zv_Sound(S_OpenFo);   }
				Hit=DoIt & (Mode==7) & (touchX>aReadWTAn) & (touchX<cReadWTAn) & (touchY>bReadWTAn) & (touchY<dReadWTAn);
					if ((GAMES.ShowWindows!=2) & Hit)
					{ DoIt=false;   GAMES.ShowWindows=2;  Zv_Sound(S_OpenFo);   }
            Hit=DoIt & (Mode==7) & (touchX>aReadWTAc) & (touchX<cReadWTAc) & (touchY>bReadWTAc) & (touchY<dReadWTAc);
					if ((GAMES.ShowWindows!=3) & Hit)
					{  DoIt=false;  GAMES.ShowWindows=3;   Zv_Sound(S_OpenFo);   }

		    // This catch-all must stay after the three tab checks: any tap in Mode 7 that no tab
		    // took returns to the menu.
		    if ((Mode==7) & DoIt)
					{  DoIt=false;   Mode = 6;     Zv_Sound(S_OpenFo);   }

			Hit=DoIt & (Mode==6) & (touchX>aStat) & (touchX<cStat) & (touchY>bStat) & (touchY<dStat);
						if ((ModeMenu==1) & Hit)
						{  DoIt=false;  	Mode = 9;
						GAMES.WTState=1;
						Zv_Sound(S_OpenFo);   }

			{ String T1; 	boolean B1;

			Hit=DoIt & (Mode==9) & (touchX>aBtnLike) & (touchX<cBtnLike) & (touchY>bBtnLike) & (touchY<dBtnLike);
						if ((OWasLike==false) & Hit)
						{   DoIt=false;

							// Characters for which GoodSymbol2 gives 0 or 2 become '_'. If every
							// character was replaced (B1 still true), or the name had at most one
							// character, NAME0 is used. For example, "A" becomes " " and then
							// NAME0.
							T1 = "";  B1=true;
			            	for (i=1; i<=NewName.length(); i++)
			            	{  T1 += " ";}
			                	final StringBuffer S1 = new StringBuffer(T1);

			                if (NewName.length()<=1)
			                	NewName = NAME0;
			                else {
			                for (i=1; i<=NewName.length(); i++)
			                {   if  ((GoodSymbol2(NewName.substring(i-1,i))==0) |
			                		   (GoodSymbol2(NewName.substring(i-1,i))==2))
			                    {  S1.setCharAt(i-1,'_');   }
			                       else
			                       {   S1.setCharAt(i-1, NewName.charAt(i-1));
		                    	     B1=false; }   }
	                	       }
	            			NewName = S1.substring(0,S1.length());
	            			if (B1)   NewName = NAME0;

							GAMES.ServerWriteStat2(1,NewName);
							if (GAMES.WTGood)
							{   OWasLike=true;		SaveChampions();
							Zv_Sound(S_ToMenK);
							invalidate();}
							else  Zv_Sound(S_Wrongs);

						}
					// A tap on the like button after a like has been sent falls through to here
					// but does not close the page; any other tap returns to the menu.
					if ((Mode==9) & DoIt & !((touchX>aBtnLike) & (touchX<cBtnLike) & (touchY>bBtnLike) & (touchY<dBtnLike)))
						   {  DoIt=false;   Mode = 6;    Zv_Sound(S_OpenFo);   }
			}

			Hit=DoIt & (Mode==6) & (touchX>aKeyL) & (touchX<cKeyL) & (touchY>bKeyL) & (touchY<dKeyL);
								if ((ModeMenu==1) & Hit)
				{  DoIt=false;  Mode = 11;
					   Ok12=1;
				   setContentView(R.layout.mkey);
						 Mode = 11;Zv_Sound(S_OpenFo); }

			 Hit=DoIt & (Mode==6) & (touchX>aCaption) & (touchX<cCaption) & (touchY>bCaption) & (touchY<dCaption);
											// Twenty taps in a row on the caption switch to demo
											// with LicStat=3, clear DiDKey and rename to
											// "Test-Dev". Any other tap in Mode 6 resets the
											// count.
											if ((ModeMenu==1) & Hit)
				  {  DoIt=false;  DeleteKey=DeleteKey+1;
						   	     if (DeleteKey==20)
						   	      {  GAMES.LicStat=3;   GAMES.Demo=true;   DeleteKey=0;
						   	      Zv_Sound(S_DemoLi);   GAMES.DiDKey = "";   NewName = "Test-Dev";
						   	      SaveChampions(); }}

			   if ((Mode==6) & DoIt & !((touchX>aCaption) & (touchX<cCaption) & (touchY>bCaption) & (touchY<dCaption)))
				  {  DeleteKey=0;  }

			   Hit=DoIt & (Mode==6) & (touchX>aBtnExit) & (touchX<cBtnExit) & (touchY>bBtnExit) & (touchY<dBtnExit);
		       if ((ModeMenu==1) & Hit)
						{  DoIt=false;   System.exit(Res);   }

			// A send tap with no valid place ("-1" or NOCONNECT0) only sets WTState=1 so the send
			// is retried. It does nothing while WTState is 2.
			Hit=DoIt & (Mode==6) & (touchX>aBtnSend) & (touchX<cBtnSend) & (touchY>bBtnSend) & (touchY<dBtnSend) & (ModeMenu==5);
			  StError=0;  if (GAMES.WTPlaceX.equals("-1"))   StError=1;
			  if (GAMES.WTPlaceX.equals(NOCONNECT0))   StError=1;
			  if ((GAMES.WTState!=2) & (StError==1) & Hit)
						{  DoIt=false;  GAMES.WTState=1;  }
			Hit=DoIt & (Mode==6) & (touchX>aBtnPasp) & (touchX<cBtnPasp) & (touchY>bBtnPasp) & (touchY<dBtnPasp) & (ModeMenu==5);
			if ((GAMES.WTAccount==false) & Hit)
				{  DoIt=false;
				   setContentView(R.layout.main);
				   Mode = 4;    Zv_Sound(S_OpenFo);  }

			// In submenus the exit rectangle works as Back. From the post-session screen (ModeMenu
			// 4) it leads to the score-send page unless in demo, resetting the place and send
			// state.
			Hit=DoIt & (Mode==6) & (touchX>aBtnExit) & (touchX<cBtnExit) & (touchY>bBtnExit) & (touchY<dBtnExit);
				if ((ModeMenu>=2) & Hit)
				{  DoIt=false;
				    Zv_Sound(S_OpenFo);
				    if (ModeMenu==5)
					  { boolean Do= UnityAds.isReady() & GAMES.ShowAdv & (GAMES.LicStat>=1);
					    if ((GAMES.LicOnLine==false) & Do)
						       UnityAds. show(MainActivity.this); }
					if ((ModeMenu==4) & (!GAMES.Demo))  {   ModeMenu = 5;
									GAMES.WTPlaceX = "-1";   GAMES.WTState = 0;   }
					else    ModeMenu = 1;
				}

		   Hit=DoIt & (Mode==6) & (touchX>aAbLink3) & (touchX<cAbLink3) & (touchY>bAbLink3) & (touchY<dAbLink3);
		   if ((ModeMenu==2) & Hit)
				 {  DoIt=false;   String url=CARDS.L_Link11;   if (GAMES.N_Link==2)
				   {	   url=CARDS.L_Link21;  }
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);    }
        Hit=DoIt & (Mode==6) & (touchX>aBtnTh) & (touchX<cBtnTh) & (touchY>bBtnTh) & (touchY<dBtnTh);
		 if ((ModeMenu==2) & Hit)
				 {  DoIt=false;
				    Zv_Sound(S_OpenFo);
				    String url=GAMES.LinkYandex;
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
				 }
		   Hit=DoIt & (Mode==6) & (touchX>aBtnAb) & (touchX<cBtnAb) & (touchY>bBtnAb) & (touchY<dBtnAb);
			if ((ModeMenu==1) & Hit)
				 {  DoIt=false;   ModeMenu = 2; GAMES.N_Link = (byte) (1+Math.random()*2);
							Zv_Sound(S_OpenFo);  }
		   Hit=DoIt & (Mode==6) & (touchX>aBtnOp) & (touchX<cBtnOp) & (touchY>bBtnOp) & (touchY<dBtnOp);
			if ((ModeMenu==1) & Hit)
				 {  DoIt=false;   ModeMenu = 3;
						    Zv_Sound(S_OpenFo);   }
			Hit=DoIt & (Mode==6) & (touchX>aOpItm11) & (touchX<cOpItm11) & (touchY>bOpItm11) & (touchY<dOpItm11) & (ModeMenu==3);
			if ((NOpt==1) & Hit)
				 {  DoIt=false;   W_L = (byte) (W_L+1);
				 	if (W_L>=3)   W_L=0;
				 	LoadCaption();
				 	SaveChampions();
				 	Zv_Sound(S_Ding_1);
				// The marker is drawn at 25 units, scaled by P, above and left of the touch, and
				// only in the non-slow mode.
				if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
				 }
			Hit=DoIt & (Mode==6) & (touchX>aOpItm21) & (touchX<cOpItm21) & (touchY>bOpItm21) & (touchY<dOpItm21) & (ModeMenu==3);
			if ((NOpt==1) & Hit)
				 {  DoIt=false;   O_Speed=(byte)(O_Speed+1);
				 	// O_Speed cycles 1..15 and never returns to 0.
				 	if (O_Speed>=16)   O_Speed=1;
				 	SaveChampions();
				 	Zv_Sound(S_Ding_1);
				if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
				 }
			Hit=DoIt & (Mode==6) & (touchX>aOpItm31) & (touchX<cOpItm31) & (touchY>bOpItm31) & (touchY<dOpItm31) & (ModeMenu==3);
			if ((NOpt==1) & Hit)
				 {  DoIt=false;
				    if (O_SoundW)  {    O_SoundW=false;   }    else   {   O_SoundW=true;   }
				 	SaveChampions();
				 	Zv_Sound(S_Ding_1);
				if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
				 }
			Hit=DoIt & (Mode==6) & (touchX>aOpBtn) & (touchX<cOpBtn) & (touchY>bOpBtn) & (touchY<dOpBtn) & (ModeMenu==3);
			if ((NOpt==2) & Hit)
				 {  DoIt=false;   O_CardSet=(byte)(O_CardSet+1);
				 	// O_CardSet cycles 1..7. The faces and back are both reloaded, since the back
				 	// loader's last argument depends on O_CardSet>=4.
				 	if (O_CardSet>=8)   O_CardSet=1;
						   CARDS.LoadCards(true, O_CardSet,(byte) 9, N_G, WCard, HCard, MainActivity.this,  MainActivity.this.getPackageName());
				 	       CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this,  MainActivity.this.getPackageName(), false,  (O_CardSet>=4) );
				 			 	SaveChampions();
				 	Zv_Sound(S_Ding_1);
				if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
				 }
			Hit=DoIt & (Mode==6) & (touchX>aOpBtn) & (touchX<cOpBtn) & (touchY>bOpBtn) & (touchY<dOpBtn) & (ModeMenu==3);
			if ((NOpt==3) & Hit)
				 {  DoIt=false;   O_CardBack=(byte)(O_CardBack+1);
				 	// O_CardBack cycles 1..21.
				 	if (O_CardBack>=22)   O_CardBack=1;
			        CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this,  MainActivity.this.getPackageName(), false,  (O_CardSet>=4) );
				 			 	SaveChampions();
				 	Zv_Sound(S_Ding_1);
				if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
				 }

			Hit=DoIt & (Mode==6) & (touchX>aOpItm11) & (touchX<cOpItm11) & (touchY>bOpItm11) & (touchY<dOpItm11) & (ModeMenu==3);
			if ((NOpt==4) & Hit)
				 {  DoIt=false;
					    if (O_Dark2)  {    O_Dark2=false;   }    else   {   O_Dark2=true;   }
					 	SaveChampions();
					 	Zv_Sound(S_Ding_1);
					if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
					 }
			Hit=DoIt & (Mode==6) & (touchX>aOpItm21) & (touchX<cOpItm21) & (touchY>bOpItm21) & (touchY<dOpItm21) & (ModeMenu==3);
			if ((NOpt==4) & Hit)
					 {  DoIt=false;
					    if (O_ShowEnd)  {    O_ShowEnd=false;   }    else   {   O_ShowEnd=true;   }
					 	SaveChampions();
					 	Zv_Sound(S_Ding_1);
					if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
					 }

			Hit=DoIt & (Mode==6) & (touchX>aOpItm11) & (touchX<cOpItm11) & (touchY>bOpItm11) & (touchY<dOpItm11) & (ModeMenu==3);
			// O_BG runs 1..21 in three groups of seven. This button moves to the same position in
			// the next group, e.g. 17+7=24, which wraps to 3.
			if ((NOpt==5) & Hit)
				 {  DoIt=false;   O_BG=(byte)(O_BG+7);
				    if (O_BG>=22)   O_BG=(byte)(O_BG-21);
				    LoadBG();
		 	       SaveChampions();
				 	Zv_Sound(S_Ding_1);
				if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
				 }
		Hit=DoIt & (Mode==6) & (touchX>aOpItm21) & (touchX<cOpItm21) & (touchY>bOpItm21) & (touchY<dOpItm21) & (ModeMenu==3);
							if ((NOpt==5) & Hit)
								 {  DoIt=false;   O_BG=(byte)(O_BG+1);
								    if (O_BG==8)   O_BG=1;
								    if (O_BG==15)   O_BG=8;
								    if (O_BG==22)   O_BG=15;
								    if (O_BG>=23)   O_BG=1;
								    LoadBG();
						 	       SaveChampions();
								 	Zv_Sound(S_Ding_1);
								if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
								 }
			// The arrows keep NOpt within 1..5. Left needs NOpt>=2 and right needs NOpt<=4.
			Hit=DoIt & (Mode==6) & (touchX>aOpArL) & (touchX<cOpArL) & (touchY>bOpArL) & (touchY<dOpArL) & (ModeMenu==3) & (NOpt>=2);
			if ((NOpt<=5) & Hit)
				 {  DoIt=false;   NOpt=(byte)(NOpt-1);    Zv_Sound(S_OpenFo);
				    if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }  }
			Hit=DoIt & (Mode==6) & (touchX>aOpArR) & (touchX<cOpArR) & (touchY>bOpArR) & (touchY<dOpArR) & (ModeMenu==3) & (NOpt>=1);
			if ((NOpt<=4) & Hit)
				 {  DoIt=false;   NOpt=(byte)(NOpt+1);    Zv_Sound(S_OpenFo);
				    if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   } }

			Hit=DoIt & (Mode==6) & (touchX>aBtnPl1) & (touchX<cBtnPl1) & (touchY>bBtnPl1) & (touchY<dBtnPl1);
			if ((ModeMenu==1) & Hit)
				{   DoIt=false;   NPlayer=1;

							   // A slot still holding the "novichok" name, or any demo game, goes
							   // first to the name-entry layout (Mode 4); otherwise play starts at
							   // once (Mode 1). In both cases the game counter below is
							   // incremented.
							   if ( Players[NPlayer][1].equals( getString(getResources().getIdentifier
				    		   ("novichok", "string", MainActivity.this.getPackageName())) ) | GAMES.Demo )
				{   setContentView(R.layout.main);
				    Mode = 4; Zv_Sound(S_OpenFo);  }
							   else
				   Mode = 1;
				    // The stored record is written with the slot reset to "novichok"/0/0 while
				    // memory keeps the real values. So the saved file shows a fresh slot until the
				    // session finishes and saves again.
				    if (GAMES.Demo==false)
				    { Kon[NPlayer]++;
				      Players[NPlayer][3] = Kon[NPlayer] + "";
		    		 String T1  = Players[NPlayer][1];
		    		 String T2  = Players[NPlayer][2];
		    		 String T3  = Players[NPlayer][3];
		    		 Players[NPlayer][1] = getString(getResources().getIdentifier
				    		   ("novichok", "string", MainActivity.this.getPackageName()));
		    		 Players[NPlayer][2] = "0";
					 Players[NPlayer][3] = "0";
				 SaveChampions();
				  Players[NPlayer][1] = T1;
		    		 Players[NPlayer][2] = T2;
					 Players[NPlayer][3] = T3;}

				 XX = 0;   YY = 1;
				 FreeMenu();
				 CARDS.LoadCards(false, O_CardSet, (byte) 9, N_G, WCard, HCard,  MainActivity.this, MainActivity.this.getPackageName());
				 }
			Hit=DoIt & (Mode==6) & (touchX>aBtnPl2) & (touchX<cBtnPl2) & (touchY>bBtnPl2) & (touchY<dBtnPl2);
			if ((ModeMenu==1) & Hit)
				{   DoIt=false;   NPlayer=2;

				   if ( Players[NPlayer][1].equals( getString(getResources().getIdentifier
		    		   ("novichok", "string", MainActivity.this.getPackageName())) ) | GAMES.Demo )
				   {   setContentView(R.layout.main);
				   Mode = 4; Zv_Sound(S_OpenFo); }
				   else
				   Mode = 1;
                 if (GAMES.Demo==false)
                 {	 Kon[NPlayer]++;
	                 Players[NPlayer][3] = Kon[NPlayer] + "";
	                 String T1  = Players[NPlayer][1];
		    		 String T2  = Players[NPlayer][2];
		    		 String T3  = Players[NPlayer][3];
		    		 Players[NPlayer][1] = getString(getResources().getIdentifier
				    		   ("novichok", "string", MainActivity.this.getPackageName()));
		    		 Players[NPlayer][2] = "0";
					 Players[NPlayer][3] = "0";
					 SaveChampions();
				  Players[NPlayer][1] = T1;
		    		 Players[NPlayer][2] = T2;
					 Players[NPlayer][3] = T3;}
				 XX = 0;  YY = 1;
				 FreeMenu();
				 CARDS.LoadCards(false, O_CardSet,(byte) 9, N_G, WCard, HCard,  MainActivity.this, MainActivity.this.getPackageName());
				 }

			Hit=DoIt & (Mode==6) & (touchX>aBtnPl3) & (touchX<cBtnPl3) & (touchY>bBtnPl3) & (touchY<dBtnPl3) & (ModeMenu==1);
			// The third slot is a local player while AcOpen<=2 and becomes the account game at
			// AcOpen==3.
			if ((GAMES.AcOpen<=2) & Hit)
				 {  DoIt=false;   NPlayer=3;

				    if ( Players[NPlayer][1].equals( getString(getResources().getIdentifier
				    		   ("novichok", "string", MainActivity.this.getPackageName())) ) | GAMES.Demo )
				     {   setContentView(R.layout.main);   Mode = 4; Zv_Sound(S_OpenFo); }
				    else  Mode = 1;
	                 if (GAMES.Demo==false)
	                 {	 Kon[NPlayer]++;
		                 Players[NPlayer][3] = Kon[NPlayer] + "";
		                 String T1  = Players[NPlayer][1];
			    		 String T2  = Players[NPlayer][2];
			    		 String T3  = Players[NPlayer][3];
			    		 Players[NPlayer][1] = getString(getResources().getIdentifier
					    		   ("novichok", "string", MainActivity.this.getPackageName()));
			    		 Players[NPlayer][2] = "0";
						 Players[NPlayer][3] = "0";
						 SaveChampions();
					  Players[NPlayer][1] = T1;
			    		 Players[NPlayer][2] = T2;
						 Players[NPlayer][3] = T3;}
					 XX = 0;   YY = 1;
					 FreeMenu();
					 CARDS.LoadCards(false, O_CardSet, (byte) 9, N_G, WCard, HCard,  MainActivity.this, MainActivity.this.getPackageName());
				                    }
								Hit=DoIt & (Mode==6) & (touchX>aBtnPl3) & (touchX<cBtnPl3) & (touchY>bBtnPl3) & (touchY<dBtnPl3) & (ModeMenu==1);
								if ((GAMES.AcOpen==3) & Hit)
								   {  DoIt=false; Zv_Sound(S_OpenFo);

									   // Starting an account game charges one game up front: Kon
									   // grows by MaxNet and Rating is lowered before saving. The
									   // server copy gets KonL and Score as 0. If the save fails,
									   // Kon and Rating are put back. KonL and Score are restored
									   // in the local copy in both cases.
									   CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
									   Boolean InfoGGood1=false;   if (CARDS0.WTGood) {   InfoGGood1=true; }
									   boolean Bo =false;
									   if (InfoGGood1)
									   {
									    int SaveK = CARDS0.AcGame.Kon; double SaveR = CARDS0.AcGame.Rating;
								        CARDS0.AcGame.Kon = CARDS0.AcGame.Kon + MaxNet;
								        CARDS0.AcGame.Rating = GAMES.AcRatingDown( CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet, CrushAc, MaxKons );
								        int SaveKonL = CARDS0.AcGame.KonL; int SaveScore = CARDS0.AcGame.Score;
								        CARDS0.AcGame.KonL = 0; CARDS0.AcGame.Score=0;
								        CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
								        Bo = CARDS0.WTGood;
								        if (Bo==false)
								        {  CARDS0.AcGame.Kon = SaveK; CARDS0.AcGame.Rating = SaveR; }
								        CARDS0.AcGame.KonL = SaveKonL; CARDS0.AcGame.Score=SaveScore;
									   }
									   GAMES.AcGameOn = Bo;
									   if (Bo)
									   {	Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
												NPlayer = 3; Mode = 1;
												XX = 0;   YY = 1;
												FreeMenu();
												CARDS.LoadCards(false, O_CardSet, (byte) 9, N_G, WCard, HCard,  MainActivity.this, MainActivity.this.getPackageName());
										}
									   if (Bo==false)
									   {  Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();   }

								}

		Hit=DoIt & (Mode==6) & (touchX>aHelp) & (touchX<cHelp) & (touchY>bHelp)  ;
				if ((touchY<dHelp) & (Hit))
					   {  DoIt=false;
						   // As above, ii is 1 or 2.
						   int ii; String tt=""; ii = (int) (1+Math.random()*2);
						   if (ii==1)   {  tt = "http://www.cards-site.example/progr/cards.html#Label_UpnDown";   }
						   if (ii==2)   {  tt = "http://www.games-site.example/progr/cards.php#Label_UpnDown";   }
						   Intent intent = new Intent(Intent.ACTION_VIEW);
						   intent.setData(Uri.parse(tt));
						   startActivity(intent);
					   }

					Hit=DoIt & (Mode==6) & (touchX>aMyAdv) & (touchX<cMyAdv) & (touchY>bMyAdv)   ;
									if ((touchY<dMyAdv) & (Hit))
				{  DoIt=false;
				    Mode = 8;  Zv_Sound(S_OpenFo); }

			Hit=DoIt & (Mode==8) & (touchX>aBtnExit) & (touchX<cBtnExit) & (touchY>bBtnExit)  ;
			               if ((touchY<dBtnExit) & (Hit))
			{  DoIt=false;   Mode = 6;  Zv_Sound(S_OpenFo); }

			Hit=DoIt & (Mode==8) & (touchX>aAdv1But) & (touchX<cAdv1But) & (touchY>bAdv1But)   ;
							if ((touchY<dAdv1But) & (Hit))
					   {  DoIt=false; 	   String url=getString(getResources().getIdentifier
                 		   ("L_Adv1_L", "string", MainActivity.this.getPackageName()));
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse(url));
				    startActivity(intent);   }
			Hit=DoIt & (Mode==8) & (touchX>aAdv2But) & (touchX<cAdv2But) & (touchY>bAdv2But)   ;
			if ((touchY<dAdv2But) & (Hit))
			   {  DoIt=false; 	   String url=getString(getResources().getIdentifier
                 		   ("L_Adv2_L", "string", MainActivity.this.getPackageName()));
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse(url));
		    startActivity(intent);   }
			Hit=DoIt & (Mode==8) & (touchX>aAdv3But) & (touchX<cAdv3But) & (touchY>bAdv3But)   ;
			if ((touchY<dAdv3But) & (Hit))
			   {  DoIt=false;    String url=getString(getResources().getIdentifier
                 		   ("L_Adv3_L", "string", MainActivity.this.getPackageName()));
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse(url));
		    startActivity(intent);   }
			Hit=DoIt & (Mode==8) & (touchX>aAdv4But) & (touchX<cAdv4But) & (touchY>bAdv4But)   ;
			if ((touchY<dAdv4But) & (Hit))
			   {  DoIt=false;    String url=getString(getResources().getIdentifier
                 		   ("L_Adv4_L", "string", MainActivity.this.getPackageName()));
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse(url));
		    startActivity(intent);   }

		    // The bid button k counts only when the pool holds at least k cards. Button 0 is
		    // always accepted, and the chosen bid goes into Zakaz[2].
		    int PulaCount = KolCardsPula(Pula);
		    if ((PulaCount>=0) &
		   DoIt &(Mode==1) & (touchX>aBtnZ[0]) & (touchX<cBtnZ[0]) &
		    (touchY>bBtnZ[0]) & (touchY<dBtnZ[0]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		            Zakaz[2]                =0;
		            XX=12;   YY=2;  }
		    if ((PulaCount>=1)&
		    (DoIt) &(Mode==1) & (touchX>aBtnZ[1]) & (touchX<cBtnZ[1]) &
		    (touchY>bBtnZ[1]) & (touchY<dBtnZ[1]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		        Zakaz[2]                =1;
		        XX=12;   YY=2;  }
		    if ((PulaCount>=2)&
		    (DoIt) &(Mode==1) & (touchX>aBtnZ[2]) & (touchX<cBtnZ[2]) &
		    (touchY>bBtnZ[2]) & (touchY<dBtnZ[2]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		      Zakaz[2]                =2;
		      XX=12;   YY=2;  }
		    if ((PulaCount>=3)&
		   (DoIt) &(Mode==1) & (touchX>aBtnZ[3]) & (touchX<cBtnZ[3]) &
		   (touchY>bBtnZ[3]) & (touchY<dBtnZ[3]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		      Zakaz[2]                =3;
		      XX=12;   YY=2;  }
		    if ((PulaCount>=4)&
		   (DoIt) &(Mode==1) & (touchX>aBtnZ[4]) & (touchX<cBtnZ[4]) &
		   (touchY>bBtnZ[4]) & (touchY<dBtnZ[4]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		        Zakaz[2]                =4;
		        XX=12;   YY=2;  }
		    if ((PulaCount>=5)&
		   (DoIt) &(Mode==1) & (touchX>aBtnZ[5]) & (touchX<cBtnZ[5]) &
		   (touchY>bBtnZ[5]) & (touchY<dBtnZ[5]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		        Zakaz[2]                =5;
		        XX=12;   YY=2;  }
		    if ((PulaCount>=6)&
		   (DoIt) &(Mode==1) & (touchX>aBtnZ[6]) & (touchX<cBtnZ[6]) &
		   (touchY>bBtnZ[6]) & (touchY<dBtnZ[6]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		        Zakaz[2]                =6;
		        XX=12;   YY=2;  }
		    if ((PulaCount>=7)&
		   (DoIt) &(Mode==1) & (touchX>aBtnZ[7]) & (touchX<cBtnZ[7]) &
		   (touchY>bBtnZ[7]) & (touchY<dBtnZ[7]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		        Zakaz[2]                =7;
		        XX=12;   YY=2;  }
		    if ((PulaCount>=8)&
		   (DoIt) &(Mode==1) & (touchX>aBtnZ[8]) & (touchX<cBtnZ[8]) &
		   (touchY>bBtnZ[8]) & (touchY<dBtnZ[8]) & (XX==12) & (YY==1))

		   {  DoIt=false;
		        Zakaz[2]                =8;
		        XX=12;   YY=2;  }

			// The XX==10 button resumes play from FHod.
			if  (    DoIt &(Mode==1) & (touchX>xBtn7) & (touchX <xBtn7 + KnopL) &
														                              (touchY>yBtn7) & (touchY <yBtn7 + KnopH) &
													 (XX==10)               )
			   {  DoIt=false;
									   XX=FHod; YY=1; }

			Hit=  DoIt &
			(Mode==1) &
					(touchX>Ka[2]) & (touchX<Kc[2]) &
					(touchY>Kb[2]) & (touchY<Kd[2]) &
					 (XX==2);
			if (YY==1) if (Hit)
			{  final int[] LKoIm = DrawCardsHelp( Ka[2],Kc[2],Kb[2],Kol_Cards[2]);
	                     Num_Click = 0;
			       // LKoIm holds the left edge of each drawn card. Card i owns the strip up to the
			       // next card's edge, and "##" marks an empty slot that can't be picked. Because
			       // the loop runs upward, the highest matching index wins.
			       for (i = 1 ; i <= Kol_Cards[2] ; i++ )
			       {  if (  (touchX >=   LKoIm[i   ]) &
						(touchX <=  LKoIm[i+1 ]-1) &
			               (!cards_i[2][i].equals("##"))  )
			                	     Num_Click = (byte) i;   }
			        // The last card is not overlapped, so it gets a full WCard-wide hit area, not
			        // just the strip up to a next edge.
			        if (  (touchX >=   LKoIm[Kol_Cards[2]   ]) &
			              (touchX <=  LKoIm[Kol_Cards[2]   ]+WCard-1) &
			              (!cards_i[2][Kol_Cards[2]].equals("##")) )
			    	      Num_Click = Kol_Cards[2];
			        // Num_Click stays 0 when the touch falls between cards or on an empty slot,
			        // and then nothing is played.
			        if (Num_Click!=0)
			        {
			        	   byte Log=0; boolean B1;  B1=true;
			                // Follow-suit rules. Log=2 means the hand holds the led suit and a
			                // different suit was played. Log=5 means the hand lacks the led suit
			                // but holds Koz, and a card that is neither was played. They apply
			                // except when the led card is "6к" and KakPoker is on. The first move
			                // of a trick (Number_Hod==1) is never restricted.
			                if  (  ( !Karta_Hod[1].equals("6к")) | ( !KakPoker )  )
			                {  if   ( ( (Number_Hod!=1) &
			                	   (cards_i[2][Num_Click].substring(1,2).equals(Mast_Hod)==false) )
			                	   && (Is_Mast(8,cards_i[2],Mast_Hod) ) )
			                	           {   Log=2;  }
			                   if   ( ( (Number_Hod!=1) &
			                	   (cards_i[2][Num_Click].substring(1,2).equals(Mast_Hod)==false)
			                	     & (cards_i[2][Num_Click].substring(1,2).equals(Koz)==false) )
			                	     && (  !Is_Mast(8,cards_i[2],Mast_Hod) & Is_Mast(8,cards_i[2],Koz) ) )
			                	           {   Log=5;     }            }
			                  // Apart from the first move, "6к" may always be played: it clears
			                  // Log and sets B1=false, so none of the KakPoker checks below apply.
			                  if (Number_Hod!=1)
			                  {	if (cards_i[2][Num_Click].equals("6к") )    { Log=0; B1=false; } }
			                  // When "6к" was led with KakPoker on, the hand is checked against
			                  // this fixed list of cards in order. The first card the hand holds
			                  // must be played, or Log=10. B1 stops the later checks once one has
			                  // matched.
			                  if ((Karta_Hod[1].equals("6к") )&B1 & KakPoker & (Is_Card(8, cards_i[2],"Тб") )){   B1=false;
			                   	    if ( (!cards_i[2][Num_Click].equals("Тб"))  )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )&B1 & KakPoker& (Is_Card(8, cards_i[2],"Кб") )){  B1=false;
				                  if ( (!cards_i[2][Num_Click].equals("Кб"))  )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )&B1 & KakPoker& (Is_Card(8, cards_i[2],"Дб") )){   B1=false;
				                  if ( (!cards_i[2][Num_Click].equals("Дб"))  )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )&B1 & KakPoker& (Is_Card(8, cards_i[2],"Вб") )){  B1=false;
				                  if ( (!cards_i[2][Num_Click].equals("Вб"))  )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )&B1 & KakPoker& (Is_Card(8, cards_i[2],"1б") )){  B1=false;
				                  if ( (!cards_i[2][Num_Click].equals("1б"))  )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )& B1 & KakPoker& (Is_Card(8, cards_i[2],"9б") )){    B1=false;
				                  if ( (!cards_i[2][Num_Click].equals("9б"))  )     {  Log=10;  }}
			                  // These checks compare only the first character, so any suit of the
			                  // required rank is accepted.
			                  if ((Karta_Hod[1].equals("6к") )& B1 & KakPoker & (  Is_Card(8,cards_i[2],"Тп")|Is_Card(8,cards_i[2],"Тк")|Is_Card(8,cards_i[2],"Тч") )    ){  B1=false;
			                   if ( (cards_i[2][Num_Click].substring(0,1).equals("Т")==false) )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )& B1 & KakPoker & (  Is_Card(8, cards_i[2],"Кп")|Is_Card(8,cards_i[2],"Кк")|Is_Card(8,cards_i[2],"Кч") )    ){  B1=false;
			                  if ( (cards_i[2][Num_Click].substring(0,1).equals("К")==false) )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )& B1 & KakPoker & (  Is_Card(8, cards_i[2],"Дп")|Is_Card(8,cards_i[2],"Дк")|Is_Card(8,cards_i[2],"Дч") )    ){  B1=false;
			                  if ( (cards_i[2][Num_Click].substring(0,1).equals("Д")==false) )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )& B1 & KakPoker & (  Is_Card(8, cards_i[2],"Вп")|Is_Card(8,cards_i[2],"Вк")|Is_Card(8,cards_i[2],"Вч") )    ){  B1=false;
			                  if ( (cards_i[2][Num_Click].substring(0,1).equals("В")==false) )     {  Log=10;  }}
			                  if ((Karta_Hod[1].equals("6к") )& B1 & KakPoker & (  Is_Card(8, cards_i[2],"1п")|Is_Card(8,cards_i[2],"1к")|Is_Card(8,cards_i[2],"1ч") )    ){  B1=false;
			                  if ( (cards_i[2][Num_Click].substring(0,1).equals("1")==false) )     {  Log=10;  }}
				              if ((Karta_Hod[1].equals("6к") )& B1 & KakPoker & (  Is_Card(8, cards_i[2],"9п")|Is_Card(8,cards_i[2],"9к")|Is_Card(8,cards_i[2],"9ч") )    ){  B1=false;
							  if ( (cards_i[2][Num_Click].substring(0,1).equals("9")==false) )     {  Log=10;  }}

			                  // Any nonzero Log rejects the card. GLog keeps the reason and the
			                  // hand is left unchanged.
			                  if (Log!=0)   {  Zv_Sound(S_Wrongs);  GLog=Log;  DoIt=false;  }

				              if (Log==0)
				              {   YY=2;    GLog=0;
			                     DoIt=false;
			                     // Playing "6к" goes to YY=5, where the two Ja buttons choose
			                     // KakPoker before play goes on at YY=2.
			                     if (cards_i[2][Num_Click].equals("6к"))
			                     {    YY=5; Zv_Sound(S_OpenFo); }
			                    }

			        }                   }

			      Hit=  DoIt                          &
				       (Mode==1) &
							(touchX>Ja[1]) & (touchX<Jc[1]) &
							(touchY>Jb[1]) & (touchY<Jd[1]) &
							(XX==2  )  	;
							   if (YY==5)            if (Hit)
 				{   DoIt=false;   YY=2;  KakPoker=true;     }
			Hit=  DoIt                          &
				       (Mode==1) &
										(touchX>Ja[2]) & (touchX<Jc[2]) &
										(touchY>Jb[2]) & (touchY<Jd[2]) &
										(XX==2  )  	;
										   if (YY==5)            if (Hit)
								{   DoIt=false;   YY=2;  KakPoker=false;     }

		  Hit=  DoIt                          &
		                (Mode==1) &
									(touchX>xBtn7) & (touchX<xBtn7 + KnopL) &
									(touchY>yBtn7) & (touchY<yBtn7 + KnopH) &
									(XX==5)   	;
												// This touch is taken without changing state so it
												// can't fall through to the popup buttons that share
												// the screen.
												if (YY==0)            if (Hit)
				  				   {   DoIt=false;   }

		  Hit=  DoIt                          &
		                                (Mode==1) &
											(touchX>xBtn7) & (touchX<xBtn7 + KnopL) &
											(touchY>yBtn7) & (touchY<yBtn7 + KnopH) &
											(XX==6)   	;
														if (YY==2)            if (Hit)
								  		   {   DoIt=false;  XX=0; YY=2;  }

			  Hit=   DoIt             &
				(Mode==1) &
					(touchX>aPopupMenu1) & (touchX<cPopupMenu1) &
					(touchY>bPopupMenu1) & (touchY<dPopupMenu1);
				// Leaving a running game through the popup resets the slot's name, score and game
				// count unless in demo. The same button only shows a message while an account game
				// is on, so the session can't be abandoned there.
				if (GAMES.AcGameOn==false)   if (Hit)
				   {     DoIt=false;       Mode = 6;

				   FirstInMenu=true;
                  	if (GAMES.Demo==false)
                  	{	Players[NPlayer][1] = getString(getResources().getIdentifier
            	    			   ("novichok", "string", MainActivity.this.getPackageName()) );
            	    	Players[NPlayer][2] = "0";
    	 		    	 Players[NPlayer][3] = "0";
    	 		    	 Sco[NPlayer] = 0;
    	 		    	 Kon[NPlayer] = 0;
                  	}

                  	boolean Do= UnityAds.isReady() & GAMES.ShowAdv & (GAMES.LicStat>=1);
	 			    if ((GAMES.LicOnLine==false) & Do)
	 			     UnityAds. show(MainActivity.this);

              	 	CARDS.FreeCards((byte) 9, N_G);
		   	      	CARDS.LoadCards(true, O_CardSet, (byte) 9, N_G, WCard, HCard,  MainActivity.this, MainActivity.this.getPackageName());
		    		LoadMenu();

		    		Zv_Sound(S_OpenFo);            }
			  Hit=   DoIt             &
				  		(Mode==1) &
							(touchX>aPopupMenu1) & (touchX<cPopupMenu1) &
							(touchY>bPopupMenu1);
					if (touchY<dPopupMenu1) if (Hit) if (GAMES.AcGameOn)
					{  Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show(); }

					Hit=   DoIt             &
						(Mode==1) &
						  	(touchX>aPopupClose1) & (touchX<cPopupClose1) &
							(touchY>bPopupClose1) & (touchY<dPopupClose1);
					 if (GAMES.AcGameOn==false)   if (Hit)
					 {     DoIt=false;  System.exit(Res);            }
					 Hit=   DoIt             &
								(Mode==1) &
									(touchX>aPopupClose1) & (touchX<cPopupClose1) &
									(touchY>bPopupClose1);
							if (touchY<dPopupClose1) if (Hit) if (GAMES.AcGameOn)
							{  Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show(); }

			Hit=DoIt & (Mode==1) & (touchX>xBtn8) & (touchX<xBtn8+KnopL) &
			           (touchY>yBtn8) & (touchY<yBtn8+KnopH) &
		 	(XX==7);
			// The end-of-game button (XX==7, YY==2) scores the game, reports statistics and
			// returns to the menu.
			if (YY==2) if  (Hit)  {
    				DoIt=false;  Mode = 6;   FirstInMenu=true;
					Zv_Sound(S_OpenFo);

				  int SaveRes = Res;

				  GAMES.NullStat();
				  GAMES.Stat[1]=1;
				  // Stat[2] marks a finished session, judged by the local game count or, for an
				  // account game, by KonL plus the game just played.
				  if (((Kon[NPlayer]>=MaxKons)   & (!GAMES.AcGameOn) & (!GAMES.Demo))
				  |  ((CARDS0.AcGame.KonL+MaxNet>=MaxKons)   & (GAMES.AcGameOn) ))   {  GAMES.Stat[2]=1;  }

				  if (Res>0)   { GAMES.Stat[3]=Res; }
				  if (Res<0)   { GAMES.Stat[4]=-Res; }

				  GAMES.ServerWriteStat3(GAMES.Stat);

				  boolean ACCOUNT = (GAMES.AcOpen==3)&(GAMES.AcGameOn);
				  if (ACCOUNT)
				  {
					  // NewRes and NewKonL are taken from AcGame before it is re-read from the
					  // server, so they rest on the values held when the game started.
					  final int NewRes = Res + CARDS0.AcGame.Score;
					  final int NewKonL = CARDS0.AcGame.KonL + MaxNet;
					   CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
					   Boolean InfoGGood1=false;   if (CARDS0.WTGood) {   InfoGGood1=true; }
					   boolean Bo =false;
					   if (InfoGGood1)
					   {
					        // Every field of the game record is copied here so it can be rolled
					        // back as a whole if the save fails.
					        CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
					        SaveAll.Best=CARDS0.AcGame.Best; SaveAll.Kon=CARDS0.AcGame.Kon; SaveAll.KonL=CARDS0.AcGame.KonL;
						    SaveAll.R1=CARDS0.AcGame.R1; SaveAll.R2=CARDS0.AcGame.R2; SaveAll.Rating=CARDS0.AcGame.Rating;
						    SaveAll.Score=CARDS0.AcGame.Score; SaveAll.Sessions=CARDS0.AcGame.Sessions;

						    CARDS0.AcGame.Rating = GAMES.AcRatingUp( CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, Res, CrushAc, MaxKons );
						    // A session ends when KonL would reach MaxKons. Best is raised only
						    // then, Sessions grows by one, and KonL and Score restart from 0.
						    // Otherwise the running totals are stored.
						    if ((NewKonL>=MaxKons) & (NewRes>CARDS0.AcGame.Best)) {   CARDS0.AcGame.Best = NewRes; }
				            if (NewKonL>=MaxKons)  CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions+1;
				            if (NewKonL<MaxKons)   {  CARDS0.AcGame.KonL = NewKonL;  CARDS0.AcGame.Score=NewRes;   }
				            else   {   CARDS0.AcGame.KonL = 0;  CARDS0.AcGame.Score=0;  }

				            CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
				             Bo = CARDS0.WTGood;
				             if (Bo==false)
				            {  CARDS0.AcGame.Best=SaveAll.Best; CARDS0.AcGame.Kon=SaveAll.Kon; CARDS0.AcGame.KonL=SaveAll.KonL;
				                CARDS0.AcGame.R1=SaveAll.R1; CARDS0.AcGame.R2=SaveAll.R2; CARDS0.AcGame.Rating=SaveAll.Rating;
				                CARDS0.AcGame.Score=SaveAll.Score; CARDS0.AcGame.Sessions=SaveAll.Sessions;   }
					   }
				       // A failed read or save drops the account back to AcOpen=1. AcGameOn is
				       // cleared either way.
				       if (Bo==false)
				       {   Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_",W_L), Toast.LENGTH_LONG).show();
				           GAMES.AcOpen = 1;   }
				       GAMES.AcGameOn=false;

				       if (NewKonL>=MaxKons)
				       {    NewName = GAMES.AcUser.Nick;
							NewCountry = GAMES.AcUser.Country1;
							NewCity = GAMES.AcUser.City;
							NewSex = GAMES.AcUser.Sex;

				       ModeMenu = 5;  GAMES.WTAccount=true; GAMES.WTState=1; Res = NewRes;
				    }
				    else
				    {  ModeMenu = 1;
				     if (SaveRes>=0)   {  Zv_Sound(S_KoGood);   }
				     else   {  Zv_Sound(S_KoBads);       }  }
				  }

			      if (ACCOUNT==false)
			      {
				    int TotalScore=0;
					if (GAMES.Demo==false)
					{  Sco[NPlayer] = Sco[NPlayer] + Res;
				        // From here Res holds the running session total rather than the last
				        // game's result.
				        Res = Sco[NPlayer];
						TotalScore = Sco[NPlayer];
						Players[NPlayer][2]  = Sco[NPlayer] + ""; }

	            if ((Kon[NPlayer]>=MaxKons) & (GAMES.Demo==false))
	           { NewMesto = 0;
	                      // Ties go to the higher place because of >=. For example, with Scores
	                      // 500, 300, 100 a total of 300 becomes place 2, and the old second moves
	                      // to third.
	                      if ((TotalScore>=Scores[1]) & (NewMesto == 0))   {  NewMesto = 1;  }
	                       if ((TotalScore>=Scores[2]) & (TotalScore<Scores[1]) & (NewMesto == 0))   {  NewMesto = 2;  }
	                       if ((TotalScore>=Scores[3]) & (TotalScore<Scores[2]) & (NewMesto == 0))   {  NewMesto = 3;  }

	                      // Entries below the new place shift down one row and the third row drops
	                      // off. Scores[] must stay in step with Cham[][2].
	                      if (NewMesto == 1)
	                      {
	                      Cham[3][1] = Cham[2][1];   Cham[3][2] = Cham[2][2];
	                      Scores[3] = Scores[2];
				    	  Cham[2][1] = Cham[1][1];   Cham[2][2] = Cham[1][2];
				    	   Scores[2] = Scores[1];
				    	   Cham[1][1] = Players[NPlayer][1];
				    	    Cham[1][2] = TotalScore + "";
				    	   Scores[1] = TotalScore;              }
	       if (NewMesto == 2)
	                      {
	                      Cham[3][1] = Cham[2][1];   Cham[3][2] = Cham[2][2];
	                      Scores[3] = Scores[2];
				    	  Cham[2][1] = Players[NPlayer][1];
				    	   Cham[2][2] = TotalScore + "";
				    	   Scores[2] = TotalScore;              }

	   if (NewMesto == 3)
	   {  Cham[3][1] = Players[NPlayer][1];
	         Cham[3][2] = TotalScore + "";
	        Scores[3] = TotalScore;              }

	      NewName = Players[NPlayer][1];
	      NewCountry = Players[NPlayer][4];
	      NewCity = Players[NPlayer][5];
	      NewSex = Players[NPlayer][6];

	    // After a finished session the slot goes back to "novichok" with zero score and games.
	    // Country, city and sex are kept for the next player in that slot.
	    Players[NPlayer][1] = getString(getResources().getIdentifier
	    		   ("novichok", "string", MainActivity.this.getPackageName()));
		Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0";
		Players[NPlayer][4] = NewCountry;
	    Players[NPlayer][5] = NewCity;
	    Players[NPlayer][6] = NewSex;
		Sco[NPlayer] = 0; Kon[NPlayer] = 0;

	SaveChampions();	 ModeMenu = 4;   GAMES.WTAccount=false;

	      if (NewMesto == 1)   {  Zv_Sound(S_FiBest);  }
	   if (NewMesto >= 2)   {   Zv_Sound(S_FiGood);  }
	   if (NewMesto == 0)   {  Zv_Sound(S_FiBads);  }

	                        }
	           else
	           {  SaveChampions();   ModeMenu = 1;
	               boolean Do= UnityAds.isReady() & GAMES.ShowAdv & (GAMES.LicStat>=1);
	  			    if ((GAMES.LicOnLine==false) & Do)
	  			     UnityAds. show(MainActivity.this);
	                }
			      }

    	// Card images are reloaded on every way out of a game so the menu has its own set.
    	CARDS.FreeCards( (byte) 9, N_G);
        CARDS.LoadCards(true, O_CardSet, (byte) 9, N_G, WCard, HCard,  MainActivity.this, MainActivity.this.getPackageName());
		    		LoadMenu();
					}

					Hit=DoIt & (Mode==22) & (touchX>aBtnPr) & (touchX<cBtnPr) & (touchY>bBtnPr);
					if (touchY<dBtnPr) if (Hit)
										{  DoIt=false;  Mode = 21;   ModeAcc = 21; Ok12=1;   Zv_Sound(S_OpenFo);
										setContentView(R.layout.macc); }

					Hit=DoIt & (Mode==23) & (touchX>aBtnPr) & (touchX<cBtnPr) & (touchY>bBtnPr);
							if (touchY<dBtnPr) if (Hit)
												{  DoIt=false;   Mode = 22;  ModeAcc = 22;  Zv_Sound(S_OpenFo);  }

					Hit=DoIt & (Mode==24) & (touchX>aBtnPr) & (touchX<cBtnPr) & (touchY>bBtnPr);
							if (touchY<dBtnPr) if (Hit)
												{  DoIt=false;   Mode = 23;   ModeAcc = 23; Zv_Sound(S_OpenFo);   }

				Hit=DoIt & (Mode==22) & (touchX>aBtnNe) & (touchX<cBtnNe) & (touchY>bBtnNe);
					if (touchY<dBtnNe) if (Hit)
												{  DoIt=false;

												   Mode = 23;    ModeAcc = 23;
												   Zv_Sound(S_OpenFo); }

					Hit=DoIt & (Mode==23) & (touchX>aBtnNe) & (touchX<cBtnNe) & (touchY>bBtnNe);
							if (touchY<dBtnNe) if (Hit)
															{  DoIt=false;
															   Mode = 24;    ModeAcc = 24;
															   Zv_Sound(S_OpenFo); }

					Hit=DoIt & (Mode==24) & (touchX>aAcDiDs1) & (touchX<cAcDiDs1) & (touchY>bAcDiDs1) & (touchY<dAcDiDs1);
					if ((GAMES.AcOpen>=2) & (Hit))
									{  DoIt=false;
									    Zv_Sound(S_OpenFo);
									    Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",W_L), Toast.LENGTH_LONG).show();

									     ClipboardManager clipboard = (ClipboardManager) getSystemService( CLIPBOARD_SERVICE );
									  clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",W_L))  ;

					String url = GAMES.LinkYandex;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);

												   }
					Hit=DoIt & (Mode==24) & (touchX>aAcDiDs2) & (touchX<cAcDiDs2) & (touchY>bAcDiDs2);
									if ((touchY<dAcDiDs2) & Hit)
									{   boolean Do0, Do1, Do2;
									    Do0 = (GAMES.AcUser.R04>=GAMES.Price);
									    Do1 = (GAMES.Price!=0)&Do0&(GAMES.AcOpen>=2);
									    Do2 = (GAMES.LicOnLine==false) & Do1;
									     if (Do2) { DoIt=false;     Zv_Sound(S_OpenFo);

									    	    GAMES.UsersReadDiDs();   boolean Good1 = GAMES.WTGood;
									    	    int R0 = 0;      if (Good1)   R0 = Integer.parseInt(GAMES.ResultPOST);

										    	   String L = GAMES.UsersReadLics(N_G<=80);  boolean Good2 = GAMES.WTGood;
										    	   boolean Good3 = false;
										    	  // Both checks need a string of at least 80
										    	  // characters; a shorter reply leaves Good3 false, so
										    	  // the game counts as not yet licensed.
										    	  if ((Good2) & (L.length()>=80)) if (N_G<=80)
										    	  Good3 = (L.substring(N_G-1,N_G).equals("Y"));
										    	  if ((Good2) & (L.length()>=80)) if (N_G>=81)
											    	Good3 = (L.substring(N_G-1-80,N_G-80).equals("Y"));

										    	  if (Good1)    GAMES.AcUser.R04 = R0;
										    	  // The price is charged only when the fresh balance
										    	  // still covers it, both reads succeeded and the slot
										    	  // is not already "Y". LicOnLine turns true only when
										    	  // the deduction and the license save both succeed.
										    	  if ((GAMES.AcUser.R04>=GAMES.Price) & (Good1) & (Good2) & !Good3) {

										    		  GAMES.UsersSaveDiDs(-GAMES.Price);
										    		  boolean Good4 = GAMES.WTGood;

													   if (N_G==1)   L="Y"+L.substring(1,L.length());
													   if ((N_G==80)&(L.length()==80))   L=L.substring(0,79) + "Y";
													   if ((N_G==80)&(L.length()>80))   L=L.substring(0,79) + "Y" + L.substring(80,L.length());
													   // The slot for game N_G is the N_G-th character of
													   // the license string, and the first 80 games use one
													   // string. With N_G=14 this keeps characters 0..12,
													   // writes "Y" at index 13 and keeps the rest from
													   // index 14. Games 81..160 use the second string,
													   // shifted down by 80.
													   if ((N_G>1)&(N_G<80))   L=L.substring(0,N_G-1) + "Y" + L.substring(N_G,L.length());
													   if (N_G==81)   L="Y"+L.substring(1,L.length());
													   if ((N_G==160)&(L.length()==80))  L=L.substring(0,79) + "Y" ;
													   if ((N_G==160)&(L.length()>80))   L=L.substring(0,79) + "Y" + L.substring(80,L.length());
													   if ((N_G>81)&(N_G<160))   L=L.substring(0,N_G-1-80) + "Y" + L.substring(N_G-80,L.length());

										    		  GAMES.UsersSaveLics(L, N_G<=80);  boolean Good5 = GAMES.WTGood;
										    		  if (Good4&Good5)
										    		  {    GAMES.LicOnLine=true; }
										    		  // The balance is re-read after the charge so R04
										    		  // shows the server value. If that read fails, R04
										    		  // keeps the balance from before the charge.
										    		  boolean Good6 = false;   if (Good4)
										    		  {  GAMES.UsersReadDiDs();   if (GAMES.WTGood) {
										    		   R0 = Integer.parseInt(GAMES.ResultPOST);  Good6 = GAMES.WTGood;  }  }
										    		   if (Good6)    GAMES.AcUser.R04 = R0;

										    		  }
									    	   if ((Good1==false) | (Good2==false))
									    		   { Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();   }
									    	   if (GAMES.LicOnLine)    GAMES.Demo = false;
									     }
												   }
					// Any account page 22..24 can return straight to the menu.
					Hit=DoIt &  (Mode >=22)  & (Mode<=24) & (touchX>aBtnAc) & (touchX<cBtnAc) & (touchY>bBtnAc);
							if (touchY<dBtnAc) if (Hit)
																{  DoIt=false;
																   Mode = 6;   Zv_Sound(S_OpenFo); }

					// The error screen's exit button is a fixed 190x29 area at xBtnEr, yBtnEr.
					Hit=DoIt & (Mode==0) & (touchX>xBtnEr) & (touchX<xBtnEr+190) & (touchY>yBtnEr);
					if (touchY<yBtnEr+29)    if (Hit)
																{  DoIt=false;  System.exit(Res);  }

			// The view is redrawn only when some handler took the touch.
			if (DoIt==false)    invalidate();
			}

	// Returning true keeps the gesture coming to this view; only ACTION_DOWN is acted on.
	return true;
		}

    }
}
