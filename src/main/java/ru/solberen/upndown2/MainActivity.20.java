package ru.solberen.upndown2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	
	private int S_DemoLi,S_FiGood;
	/**
	 * The code also uses -1 for the startup license screen, 12 for a one-shot key check that
	 * returns to 6, and 22 to 26 for account screens.
	 */
	int Mode=6; //0-ERROR, 1-GAME, 5-ENTER, 6-MENU, 7-WT, 8-ADVRULES, 9-STAT
	
	String NewName="",NewCity="",NewCountry="",NewSex="M";
	
	byte MyStop=0;
	
	public class GraphicsView extends View {
		
		Bitmap BMDraw,BMClock;
		byte XX,YY;
		boolean Move;
		byte N_G=14,V_G=7;
		String VGT="5.0S";
		int L_G=100;
		String KeyNews="NewsUp25.3",
				LicKeyYYY="LicCardGames"+VGT+"Yes",
				LicKeyNNN="LicCardGames"+VGT+"Demo",
				ShowAdvKeyL="ShowAdvCards"+VGT;
		boolean PleaseWait;
		String[][] Players;
		int NPlayer;
		boolean First,FirstInMenu;
		byte[] q;
		boolean OWasRun;
				
		private Paint paint;
		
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
				if(First && !NewName.equals("Sample-Dev")) 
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
				
				// Any license shows a status line. With no license at all, the block at 214 draws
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
		        { LoadBitmaps(); 
		          First=false; 
		          FirstInMenu=true; 
		          Mode=6; 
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
	}
		
}
