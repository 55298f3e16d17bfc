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

// переменные
	byte W_L=0; //языковой index
	private int S_HodsDo, S_Ding_1, S_KoGood, S_KoBads, S_KoGutX, S_KoBadX, S_TasoKo;

		public class GraphicsView extends View {
// переменные
		 byte Pula, MainPl;
		 byte XX, YY ,Num_Click, Num_h, Hod, Number_Hod, KolCPula,O_Speed;
		 byte FHod, HodWas;
		 String Mast_Hod, CardFly,Koz ;
		 String[] Names,Say,CC,Bito,NoCards,IsCards,Karta_Hod ;
		 String[] d;
		 byte[] e, q;
		 String[][] Players,cards_i,cards_S ;
		 byte[][] cards_j,cards_k ;
		 byte[] Kol_Cards,Kol_Vz,Zakaz,Takes,Dost_Hod,Dost_HodQ ;
		 byte GLog, NadoWait;
		 int[] Geld,Des,ihod,jhod,aClock,bClock,cClock,dClock,aBtnZ,bBtnZ,cBtnZ,dBtnZ;
		 int x_FlyCard, x_FlyFrom, y_FlyCard, y_FlyFrom, x_FlyTo, y_FlyTo;
		 int[] Ka, Kc, Kb, Ja, Jc, Jb, Jd;
		 int xBtn7, yBtn7, xBtn8, yBtn8, WCard, HCard, KnopL, KnopH;
		 /**
		  * M1 is passed to TabPlayers in place of a bid, score or take count that does not exist
		  * yet in that phase.
		  */
		 int M1 = -1000000, Res, Wi, Hi;
		 int[] Kon;
		 boolean Move, KakPoker, CanToMenu, RedItog, O_Dark2, O_ShowEnd, TestOpenX=false;
		 Bitmap BMBG,BMClock;
		 int NPlayer; float KK;

		 /**
		  * Sorted hand returned by Porydok: parallel card strings and two byte codes, plus the
		  * card count in KolC.
		  */
		 class TCards1 {
			  public String[] CaI;
			  public byte[] CaJ;
			  public byte[] CaK;
			  public byte KolC;
			}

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
		 		b1();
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
		 	  		for (j = 1; j <= 8; j++) {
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
		 	if ((((XX == 12) ? 1:0) & ((YY == 1) ? 1:0)) == 1) {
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
		 			BMIn = DrawButton(BMIn, aBtnZ[i], bBtnZ[i],cBtnZ[i], dBtnZ[i],  "" + i, "", "", "red", 0, ((i <= KolCardsPula(Pula) ? true:false)));
		 		};
		 		return BMIn;
		 	};
		 	if ((((XX == 12) ? 1:0) & ((YY == 2) ? 1:0)) == 1) {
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
		 	if ((((XX == 2) ? 1:0) & ((YY == 1) ? 1:0)) == 1) {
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
		 	if ((((XX == 2) ? 1:0) & ((YY == 5) ? 1:0)) == 1) {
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
		 	if ((((XX == 1) ? 1:0) & (( Move ? 0 : 1)) &( (YY == 1) ? 1:0)) == 1) {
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
		 	if ((((( Move ? 0 : 1)) & ((( XX == 2) ? 1:0) & ((YY == 2) ? 1:0)) | ((( Move ? 0 : 1)) & ((( XX == 1) ? 1:0) & (( YY == 2) ? 1:0)) ) ) ==1)) {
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
		 		for (j = 1; j <= 8; j++) {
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
		 	if ((((XX == 5) ? 1:0) & ((YY == 0) ? 1:0) & ( Move ? 0|0 : 1) ) ==1) {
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

		 	if ((((XX >= 1) ? 1:0) & ((XX <= 5) ? 1:0) & ( Move ? 1 : 0)) == 1) {
		 		BMIn = Popup(BMIn);
		 	  	for (i = 1; i <= 2; i++) { BMIn = DrawCards(BMIn, cards_i[i], i==2, TestOpenX, i, Kol_Cards[i]); };
		 	  	for (i = 1; i <= 2; i++) { BMIn = SayPlayers(BMIn, Say[i], CC[i], i); };
		 	  	if ((((XX >= 1) ? 1:0) & ((XX <= 4) ? 1:0)) == 1) {
		 	  		for (i = 1; i <= 2; i++) {
		 	  			if (((Karta_Hod[i].equals("##") ? 0 : 1) & ((i != Number_Hod) ? 1 : 0)) == 1) {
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
		 	  		if ((((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom)) ? 1 : 0) & ((x_FlyTo >= x_FlyFrom) ? 1 : 0)) == 1) {
		 	  			x_FlyCard++; y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
		 	  		};
		 	  		if ((((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom)) ? 1 : 0) & ((x_FlyTo < x_FlyFrom) ? 1 : 0)) == 1) {
		 	  			x_FlyCard--; y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
		 	  		};
		 	  		if ((((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom)) ? 1 : 0) & ((y_FlyTo >= y_FlyFrom) ? 1 : 0)) == 1) {
		 	  			y_FlyCard++; x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
		 	  		};
		 	  		if ((((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom)) ? 1 : 0) & ((y_FlyTo < y_FlyFrom) ? 1 : 0)) == 1) {
		 	  			y_FlyCard--; x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
		 	  		};
		 	  		if ((((x_FlyCard == x_FlyTo) ? 1 : 0) & ((y_FlyCard == y_FlyTo) ? 1 : 0)) == 1) break;
		 	  	};
		 	  	BMIn = Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);
		 	  	// Until the card reaches its target, the frame ends with a short sleep and a
		 	  	// redraw request, which drives the animation.
		 	  	if ((((x_FlyCard == x_FlyTo) ? 1 : 0) & ((y_FlyCard == y_FlyTo) ? 1 : 0)) == 0) { try {Thread.sleep(3); } catch (InterruptedException e) {}; invalidate(); return BMIn; };
		 	  	if  ((((x_FlyCard == x_FlyTo) ? 1 : 0) & ((y_FlyCard == y_FlyTo) ? 1 : 0)) == 1) {
		 	  		Move = false;
		 	  		if ((((XX >= 1) ? 1 : 0) & ((XX <= 4) ? 1 : 0)) == 1) {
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
		 	  			if ((((Number_Hod == 1 ? 1 : 0) & (XX == 2 ? 1 : 0))) == 0) invalidate();
		 	  			// The round ends after every dealt card has been played as a trick and
		 	  			// both table slots are empty.
		 	  			if ((Num_h >= KolCardsPula(Pula) + 1) & Karta_Hod[1].equals("##") & Karta_Hod[2].equals("##")) {
		 	  			XX = 6; YY = 1;
		 	  			};
		 	  		};
		 	  		try {Thread.sleep(3); } catch (InterruptedException e) {}; invalidate(); return BMIn;
		 	  	};
		 	};
		 	if ((((XX == 6) ? 1:0) & ((YY == 1) ? 1:0)) == 1) {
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
	}
}
