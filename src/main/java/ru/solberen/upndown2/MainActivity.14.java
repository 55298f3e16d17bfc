package ru.solberen.upndown2;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

//Класс игрового поля
	public class GraphicsView extends View {
		
		
		
		String[] NoCards;
		byte Hod;
		String[] Karta_Hod;
		int[] Test1;
		String Koz;
		boolean KakPoker;
		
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
			for ( byte i=1; i<=8;i++){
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
		
		}
	

	

}
