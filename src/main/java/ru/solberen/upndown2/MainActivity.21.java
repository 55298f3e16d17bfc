package ru.solberen.upndown2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	public class GraphicsView extends View {

		/**
		 * N_G is used both for card loading and as the slot in the license string.
		 */
		byte N_G = 14;
		/**
		 * A session is MaxKons games. Each account game adds MaxNet to the counters.
		 */
		byte MaxKons=30;
		byte MaxNet=1;

		byte Num_Click;
		String Koz,Mast_Hod;
		byte Number_Hod,Pula,FHod;
		byte XX, YY;
		boolean KakPoker;
		int Res;

		int aBtnAb  =25, bBtnAb  =206, cBtnAb  =175, dBtnAb  =235,
		    aBtnOp  =625, bBtnOp  =206, cBtnOp  =775, dBtnOp  =235,
		    aCaption =200, bCaption= 15, cCaption =600, dCaption = 85,
		    aBtnPl1 = 200, bBtnPl1 =295, cBtnPl1 = 600, dBtnPl1 =324,
			aBtnPl2 = 200, bBtnPl2 =325, cBtnPl2 = 600, dBtnPl2 =354,
		    aBtnPl3 = 200, bBtnPl3 =355, cBtnPl3 = 600, dBtnPl3 =384,
		    aBtnExit=325, bBtnExit=400, cBtnExit=475, dBtnExit=429,
			aAbLink3=288, bAbLink3=215, cAbLink3=513, dAbLink3=233,
			aBtnTh  =300, bBtnTh  =240, cBtnTh  =500, dBtnTh  =270,
		    aOpItm11=335, bOpItm11=145, cOpItm11=383, dOpItm11=193,
		    aOpItm21=335, bOpItm21=200, cOpItm21=383, dOpItm21=248,
		    aOpItm31=335, bOpItm31=255, cOpItm31=383, dOpItm31=303,
		    aOpArL=290, bOpArL=285, cOpArL=338, dOpArL=333,
			aOpArR=470, bOpArR=285, cOpArR=518, dOpArR=333,
			aOpBtn=342, bOpBtn=255, cOpBtn=462, dOpBtn=284,
		    aBtnSend=aSvitok+ 50, bBtnSend=dSvitok-125, cBtnSend=cSvitok-50, dBtnSend=bBtnSend+29,
		    aBtnPasp=aBtnSend, bBtnPasp=dBtnSend+10, cBtnPasp=cBtnSend, dBtnPasp=bBtnPasp+29;

		int Ka[], Kb[], Kc[], Kd[];

		int KnopL;
		int KnopH;

		int xBtn7, yBtn7, xBtn8, yBtn8;

		int Ja[], Jb[], Jc[], Jd[];

		int aBtnZ[], bBtnZ[], cBtnZ[], dBtnZ[];

		int aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1,
            aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1;

		int aAdv1But, bAdv1But, cAdv1But, dAdv1But;
		int aAdv2But, bAdv2But, cAdv2But, dAdv2But;
		int aAdv3But, bAdv3But, cAdv3But, dAdv3But;
		int aAdv4But, bAdv4But, cAdv4But, dAdv4But;
		int aHelp, bHelp, cHelp, dHelp;
		int aStat, bStat, cStat, dStat;
		int aKeyL, bKeyL, cKeyL, dKeyL;

		int aMyAdv, bMyAdv, cMyAdv, dMyAdv;

		int aEarth, bEarth, cEarth, dEarth;
		int aAcc, bAcc, cAcc, dAcc;
		int aBtnLike, bBtnLike;

		class TCards1   {  public String [] CaI;
									public byte [] CaJ;
									public byte [] CaK;
									public byte KolC;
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
				 {  DoIt=false;   O_Speed=O_Speed+1;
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
				 {  DoIt=false;   O_CardSet=O_CardSet+1;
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
				 {  DoIt=false;   O_CardBack=O_CardBack+1;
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
				 {  DoIt=false;   O_BG=O_BG+7;
				    if (O_BG>=22)   O_BG=O_BG-21;
				    LoadBG();
		 	       SaveChampions();
				 	Zv_Sound(S_Ding_1);
				if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }
				 }
		Hit=DoIt & (Mode==6) & (touchX>aOpItm21) & (touchX<cOpItm21) & (touchY>bOpItm21) & (touchY<dOpItm21) & (ModeMenu==3);
							if ((NOpt==5) & Hit)
								 {  DoIt=false;   O_BG=O_BG+1;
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
				 {  DoIt=false;   NOpt=NOpt-1;    Zv_Sound(S_OpenFo);
				    if (GAMES.Slow==false)   {  CARDS.XMouse=(int)(touchX-P(25));  CARDS.YMouse=(int)(touchY-P(25));  CARDS.NMouse=1;   }  }
			Hit=DoIt & (Mode==6) & (touchX>aOpArR) & (touchX<cOpArR) & (touchY>bOpArR) & (touchY<dOpArR) & (ModeMenu==3) & (NOpt>=1);
			if ((NOpt<=4) & Hit)
				 {  DoIt=false;   NOpt=NOpt+1;    Zv_Sound(S_OpenFo);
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
						   String url = tt;
						   intent.setData(Uri.parse(url));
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

	private int S_OpenFo;
	private int S_KoBads;
	private int S_KoGood;
	private int S_FiBads;
	private int S_FiBest;
	private int S_FiGood;
	private int S_Wrongs;
	private int S_DemoLi, S_ToMenK, S_Ding_1;
	/**
	 * The app starts in the menu (Mode 6). ModeAcc remembers which account page (21..24) to
	 * reopen.
	 */
	int Mode = 6;
	byte ModeAcc = 21;
	int ModeMenu = 1;
	String NewName = "", NewCity = "", NewCountry = "", NewSex = "M";
	byte MyStop = 0;
	byte Ok12 = 1;
	String NAME0 = "Newbie";
	String NOCONNECT0 = "No Connect";
	byte W_L = 0;

	/**
	 * All callbacks are empty; ads are shown without reacting to their outcome.
	 */
	private class UnityAdsListener implements IUnityAdsListener {

		@Override
		public void onUnityAdsReady(String zoneId) {

		}

		@Override
		public void onUnityAdsStart(String zoneId) {

		}

		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {

		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

		}
	}
}
