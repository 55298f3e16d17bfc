package ru.solberen.upndown2;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    public class GraphicsView extends View {
        /**
         * When true, a led 6к is treated in the simulation as a high б card ("Jб", rank 7).
         * Choosing a 6к from the hand in the simulation sets it false, and the fallback 6к leads
         * and replies set it true.
         */
        boolean KakPoker;
        String Koz;
        boolean NadoMax;
        byte Num_h;
        int Res;
        byte[] q;
        byte[] Kol_Cards;
        byte[] Zakaz;
        byte[] Takes;
        long[] Test2;
        String[] Test3;

        // Набор карт: имена (CaI), ранги (CaJ), число карт (KolC)
        class TCards1 {
            public String[] CaI;
            public byte[] CaJ;
            public byte[] CaK;
            public byte KolC;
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
                    for(I=1;I<=8;I++)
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
    }


}
