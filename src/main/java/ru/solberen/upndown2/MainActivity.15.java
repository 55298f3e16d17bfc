package ru.solberen.upndown2;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    public class GraphicsView extends View {
        int Res;
        String[][] cards_i;
        byte[] Kol_Cards;
        byte[] Takes;

        /**
         * True when Takes[1] plus Takes[2] reaches Kol_Cards[1], except for the listed cases.
         * Example: with 8 cards, takes of 5 and 4 give false, while 5 and 3 give true.
         */
        public boolean PlayMax()//Лучший вариант игрока 1 - 0 - не Максимум 1 – Максимум
        {
            boolean result = false;
            byte KolCo = Kol_Cards[1];
            if (Takes[1] + Takes[2] >= KolCo) {
                result = true;
            }
            if (result) {
                if (KolCo == 8 & Takes[1] == 7) {
                    result = false;
                }
                if (KolCo == 8 & Takes[1] == 6) {
                    result = false;
                }
                if (KolCo == 8 & Takes[1] == 5 & Takes[2] == 4) {
                    result = false;
                }
                if (KolCo == 7 & Takes[1] == 6) {
                    result = false;
                }
                if (KolCo == 7 & Takes[1] == 5) {
                    result = false;
                }
                if (KolCo == 7 & Takes[1] == 4 & Takes[2] == 4) {
                    result = false;
                }
                if (KolCo == 6 & Takes[1] == 5) {
                    result = false;
                }
                if (KolCo == 6 & Takes[1] == 4 & Takes[2] == 3) {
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
            for (i = 1; i <= 8; i++) {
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
            int scoGlBest, scoH1Best;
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
                    // Is_Mast(6, ...) finds neither suit; "6к" or "Jб" always; and, on a "Jб"
                    // lead, only a card CanOnJ accepts. Cards listed in Povtor are excluded from
                    // the first four alternatives.
                    if (NH == 1 & !Inn((byte) i, Povtor)
                            | !Bo7 & (CardsI1[i].substring(2 - 1, 3 - 1).equals(HodsI[1].substring(2 - 1, 3 - 1)) & NH >= 2 & !Inn((byte) i, Povtor))
                            | !Bo7 & (CardsI1[i].substring(2 - 1, 3 - 1).equals(KozL) & NH >= 2 & !Inn((byte) i, Povtor) & !Is_Mast(8, CardsI1, HodsI[1].substring(2 - 1, 3 - 1)))
                            | !Bo7 & (!Inn((byte) i, Povtor) & NH >= 2 & !Is_Mast(6, CardsI1, HodsI[1].substring(2 - 1, 3 - 1)) & !Is_Mast(6, CardsI1, KozL))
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
                    if (NH == 1 & Inn((byte) i, Povtor)
                            | !Bo7 & (CardsI1[i].substring(2 - 1, 3 - 1).equals(HodsI[1].substring(2 - 1, 3 - 1)) & NH >= 2 & Inn((byte) i, Povtor))
                            | !Bo7 & (CardsI1[i].substring(2 - 1, 3 - 1).equals(KozL) & NH >= 2 & Inn((byte) i, Povtor) & !Is_Mast(8, CardsI1, HodsI[1].substring(2 - 1, 3 - 1)))
                            | !Bo7 & (Inn((byte) i, Povtor) & NH >= 2 & !Is_Mast(8, CardsI1, HodsI[1].substring(2 - 1, 3 - 1)) & !Is_Mast(8, CardsI1, KozL))) {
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
            scoGlBest = ScoGlH[k];
            scoH1Best = ScoH1H[k];
            Result[1] = scoGlBest;
            Result[2] = scoH1Best;
            for (i = 3; i <= 11; i++) {
                Result[i] = ScoCards[i - 2];
            }

            return Result;
        }
    }
}
