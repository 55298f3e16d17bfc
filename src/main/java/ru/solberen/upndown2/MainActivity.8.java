package ru.solberen.upndown2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

	public class GraphicsView extends View {
		
		
		//============================TYPES CONSTANTS==================================================
		private Paint paint; //Кисть для надписей
		
		
/////////////CARDS SET////////////////////////////////////////////////////////////////		
		   //Набор карт
		class TCards1 
		{
		public String[] CaI;
		public byte[] CaJ;
		public byte[] CaK;
		public byte KolC;
		}

		//Card database
		float KK; //ratio for resolution
		byte q[]; //
		byte e[]; //достоинство карты
		String d[]; //card faces
		int Ka[]; // Left upp x coordinates
		int Kc[]; //Right upp x coordinates
		int Kb[]; // top coordinates

		int WCard; //card width rateal
		
		//BUTTONS
		Bitmap BMR29L;
		Bitmap BMR29R;
		Bitmap BMR29T;

		Bitmap BMN29L;
		Bitmap BMN29R;
		Bitmap BMN29T;

		Bitmap BMV29L;
		Bitmap BMV29R;
		Bitmap BMV29T;

		Bitmap BMA29L;
		Bitmap BMA29R;
		Bitmap BMA29T;

		Bitmap BMO29L;
		Bitmap BMO29R;
		Bitmap BMO29T;

		Bitmap BMG29L;
		Bitmap BMG29R;
		Bitmap BMG29T;

		Bitmap BMY29L;
		Bitmap BMY29R;
		Bitmap BMY29T;
		
		//Main variabes
		byte MaxDostE = 6;
		byte MaxCardsHand = 8;
		
		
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
					if (Cards1.CaI[mm1].equals("##")) 
					Cards1.KolC =(byte)(mm1-1);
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
			  int j = (int)((double)(1.0*H/3));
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
	}

}
