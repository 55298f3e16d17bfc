package ru.solberen.upndown2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	byte W_L = 0;

	public class GraphicsView extends View { 
	       
		int Wi, Hi;
		float KK;
		boolean KakPoker;
		Bitmap BMBG, BMRamka, BMArrowY, BMArrowB, BMAdv1, BMAdv2, BMAdv3, BMAdv4, BMTablo, BMHandU, BMHandR;
		byte Pula;
		int[] Kon;
		int NPlayer;
		byte[] Zakaz;
		byte[] Takes;
		int Za;
		int Zb;
		int Zc;
		int Zd;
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
		int[] Ta;
		int[] Tb;
		int[] Tc;
		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;
		byte MaxKons = 30;
		// Marker meaning "nothing to show" for the table values
		int M1 = -1000000;

        // Returns which player takes the trick, counted from the player who led (LHod)
        public byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz, byte LHod, byte Sk)
        {
        	byte Res = 0;
        	// The suit led is the second character of the first card played.
        	String MastHod = LKarta_Hod[1].substring(1,2);
        	String[] KH = new String[5];
        	byte[] DH = new byte[5];
        	byte i;
    		// Only seats 1 and 2 are copied here. Index 0 of these arrays is never used, so seats
    		// are 1-based.
    		for (i=1; i<=2; i++)
    		{
    			KH[(int) i] = LKarta_Hod[(int) i];
    			DH[(int) i] = LDost_Hod[(int) i];
    			// With KakPoker the card "6к" plays as "Jб" with rank 7. Otherwise it keeps its
    			// face with rank 0.
    			if (KakPoker & KH[(int) i].equals("6к"))
    			{
    				KH[(int) i] = "Jб";
    				DH[(int) i] = 7;
    			}
    			if (!KakPoker & KH[(int) i].equals("6к"))
    			{
    				KH[(int) i] = "6к";
    				DH[(int) i] = 0;
    			}
    		}
    		// When the trump is "#", no winner is picked and 0 is returned.
    		if (!LKoz.equals("#")) 
    		{
    			// k1 and m1 start at -1 so that a card of rank 0 can still win.
    			byte k1 = -1;
    			byte k2 = 0;
    			boolean b;
    			for (i=1; i<=Sk; i++) 
    			{
    				b = KH[(int) i].substring(1, 2).equals(LKoz);
    				if (DH[(int) i] > k1 & b) 
    				{
    					k1 = DH[(int) i];
    					k2 = i;
    				}
    			}
    			byte m1 = -1;
    			byte m2 = 0;
    			for (i=1; i<=Sk; i++) 
    			{
    				b = KH[(int) i].substring(1, 2).equals(MastHod);
    				if (DH[(int) i] > m1 & b) 
    				{
    					m1 = DH[(int) i];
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
        
	}
}
