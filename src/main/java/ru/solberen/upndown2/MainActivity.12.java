package ru.solberen.upndown2;

import android.app.Activity;
import android.view.View;

/*
 * Holds the nested GraphicsView view and its card-hand helpers, which score and search a hand of cards.
 */
public class MainActivity extends Activity {

	public class GraphicsView extends View {
		/**
		 * Hand arrays are 1-based, so they need at least MaxCardsHand + 1 entries.
		 */
		byte MaxCardsHand = 8;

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
				boolean z = ((LookCrds[i].substring(1, 2).equals(Mast)) & (!LookCrds[i].equals("6к")));
				if ((!LookCrds[i].equals("Jб")) & z)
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
			for (byte j = 6; j >= 1; j--)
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
			for (byte j = 1; j <= 6; j++)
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
			for (byte j = X; j <= 6; j++)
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
			for (byte j = 1; j <= 6; j++)
				for (byte i = 1; i <= MaxCardsHand; i++) {
					boolean z = (HandJ[i] == j) & (!HandI[i].equals("##"));
					if (z) {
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
				Result = (byte) (y - 1);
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

	}

}
