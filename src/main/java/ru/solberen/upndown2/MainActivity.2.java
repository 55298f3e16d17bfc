package ru.solberen.upndown2;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * Switches between the game view myview2 and the account screen. The account views are shown or
 * hidden as a group, and leaving the account screen always puts myview2 back as the content.
 */
public class MainActivity extends Activity {
  /**
   * Mode restored when OnMyButtonClickA1 closes the account screen; OnMyButtonClickA2 sets 22
   * instead.
   */
  int Mode = 6;
  byte ModeAcc = 21;
  byte Ok12 = 1; // 1 - экран аккаунта скрыт, 2 - показан
  /**
   * Appended to string resource names, e.g. 0 gives "L_AcWr1_0". A suffix with no matching
   * resource makes getIdentifier return 0, and getString then throws Resources.NotFoundException.
   */
  byte W_L = 0; // индекс языка строковых ресурсов

	EditText Edit1 ; // nick name
	EditText Edit2 ; // PW
	EditText Edit3 ; // e-mail
	EditText Edit4 ; // City
	EditText Edit5 ; // Country
	EditText Edit6 ; // Date

	Button button2 ; // ok
	Button buttonA1 ;  //create acc
	Button buttonA2 ; // exit
	Button buttonA3 ;   // save
	Button buttonA4 ; //delete
	TextView TextView1;
	TextView TextView2;
	TextView TextView3;
	TextView TextView4;
	TextView TextView5;
	TextView TextView6;

	TextView TextViewA ;  // число участников
	CheckBox CheckBox1 ; // ON LIne
	TextView TextViewB ;  // сообщение
    RadioGroup Radio ;
    RadioButton  Radio1 ;
    RadioButton  Radio2 ;

	byte MyStop = 0;

	GraphicsView myview2;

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
	     setContentView(myview2);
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
	  setContentView(myview2);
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
        String Date1 = sdf.format(new Date());
      	GAMES.AcUser.DateR = Date1;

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
        if (GAMES.ResultPOST.equals("0")) TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + (int)W_L, "string", getPackageName())));
        if (GAMES.ResultPOST.equals("1")) TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + (int)W_L, "string", getPackageName())));
        if (GAMES.ResultPOST.equals("2")) TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + (int)W_L, "string", getPackageName())));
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
    	 if (B5 == 1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_" + (int)W_L, "string", getPackageName())));
    	 if (B2 == 1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_" + (int)W_L, "string", getPackageName())));
     	 if (B4 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_" + (int)W_L, "string", getPackageName())));
      	 if (B3 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_" + (int)W_L, "string", getPackageName())));
      	 if (B1 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_" + (int)W_L, "string", getPackageName())));
     }
  }
}
