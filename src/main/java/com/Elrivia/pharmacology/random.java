package com.Elrivia.pharmacology;

import android.app.Activity;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Quiz screen that shows questions from the range in random order without repeats, revealing each
 * answer on request.
 */
public class random extends Activity implements View.OnClickListener { 

	   /**
	    * This field is set to button5 only after the first question is shown. Button2 relies on
	    * that, and the empezar check guards it.
	    */
	   Button answerButton;
	   int inicio=0;	
	   int fin=0;
	   /**
	    * Becomes 1 after the first question is shown. Until then, the reveal button does nothing.
	    */
	   int empezar=0;
	   int codigo=0;	
	   int indice=0;	
	   /**
	    * Number of distinct questions shown so far.
	    */
	   int sumatorio=0;
	   String titulo="";
	   /**
	    * Shown by the reveal button only if no question has been drawn. In practice empezar blocks
	    * it, so respuesta is always set first.
	    */
	   String respuesta="Primero selecciona una pregunta";
	   String linea="";
	   /**
	    * numeros[i] == i marks the even line i as already shown. Every entry starts at -1, so
	    * that index 0 is not taken as shown.
	    */
	   int[] numeros;   // preguntas ya mostradas

	InputStream fraw;	
	
	// CON ADS	
	 private AdView adView;
	 
	 
	@Override
    
    protected void onCreate(Bundle savedInstanceState)
	 
    {
        super.onCreate(savedInstanceState);
		
		// The array size 2000 bounds fin. Any index at or above 2000 would throw.
		numeros = new int [2000];
		java.util.Arrays.fill(numeros, -1);
		
        setContentView(R.layout.random);

// CON ADS -------------------------------------------------------
        CreateAd();     

// ---------------------------------------------------------------

        
        Button aboutButton1 = (Button)findViewById(R.id.button1);
    	aboutButton1.setOnClickListener(this);
    	
    	Button aboutButton2 = (Button)findViewById(R.id.button2);
    	aboutButton2.setOnClickListener(this);
    	
    	Button aboutButton3 = (Button)findViewById(R.id.button3);
    	aboutButton3.setOnClickListener(this);
    	
    	Button aboutButton4 = (Button)findViewById(R.id.button4);
    	aboutButton4.setOnClickListener(this);    	

    	Button aboutButton5 = (Button)findViewById(R.id.button5);
    	aboutButton5.setOnClickListener(this);        

                
    	TextView textElement = (TextView)findViewById(R.id.textView1);
        
        // Cambiamos el color de los botones
        
        aboutButton4.getBackground().setColorFilter(new LightingColorFilter(0x79973F, 0x79973F));
     
        aboutButton5.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0x800000));

        aboutButton1.getBackground().setColorFilter(new LightingColorFilter(0x79000F, 0x79973F));
        aboutButton2.getBackground().setColorFilter(new LightingColorFilter(0x30200F, 0x79973F));
        aboutButton3.getBackground().setColorFilter(new LightingColorFilter(0xF, 0xFFFFFF));
        
       
       Bundle extras = getIntent().getExtras();
        if (extras != null) {   
        	inicio=(Integer)extras.get("param1");
        	indice=inicio;
        	fin=(Integer)extras.get("param2");           	
        	titulo=extras.getString("param3");   
        	codigo=(Integer)extras.get("param4"); 
        	textElement.setText(titulo);
        }  
        else
		{
			// Here fin is still 0, so this loop never runs.
			for (int s = 0; s < fin; s++) 
				{
				numeros [s] = 0;
				}
		}
        
        
    }
	
// CON ADS------------------------------------------------------------ 
    
    void CreateAd()
    {
    	Bundle extras = new Bundle();
   	
		extras.putString("npa", "1");
    	
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, extras) 
        .build();
        
        adView.loadAd(adRequest);
        adView.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
     
// ---------------------------------    
	
    public void onClick(View v) {
	boolean encontramos = false;
	    
    switch (v.getId())
		{
		    case R.id.button1:
				try {
						empezar=1;

						// The range holds the questions from line inicio+2 up to fin.
						// The quiz ends 20 questions before they run out, or after all of them
						// when there are 20 or fewer. For example, -2 and 1024 give 512 and 492.
						int total=(fin-inicio)/2-1;
						if (sumatorio==(total>20 ? total-20 : total)){
							Log.i(null, "Fin");
							Toast.makeText(random.this,
									"End", Toast.LENGTH_LONG).show();			  	
						}
						else
						{
							// Busca una pregunta (línea par) que aún no se haya mostrado
							do {
								int minim = inicio+2;
								int max = fin;
								// A uniform integer from inicio+2 to fin-1. Odd values are
								// answer lines and are rejected.
								int numRnd=(int)(Math.random()*(max-minim)+minim);
								indice = numRnd;

								Log.i(null, "------>>>> " + indice);
								// Redraws until an unseen even line comes up, so the loop runs
								// longer as fewer questions remain.
								if ((indice%2==0) && (numeros[indice]!=indice))
								{
									encontramos = true;
									numeros[indice]=indice;
									sumatorio=sumatorio+1;
								}
							} while (encontramos == false);					
			
							{
								fraw = getResources().openRawResource(R.raw.texto);   
								BufferedReader br = new BufferedReader(new InputStreamReader(fraw, "utf-8"));
								Log.i(null, "------ " + indice + " --- " + linea);
								// One read plus indice more reads leaves linea on the question at
								// position indice.
								linea = br.readLine();
									
								int i=0;   
								for (i=0; i<indice; i++)       	  			
									linea = br.readLine();   	

								((Button)findViewById(R.id.button4)).setText(linea);	                

								// The next line is the answer. It is held back until the reveal
								// button is pressed.
								linea = br.readLine();
								Log.i(null, "------> "+indice + " --- " + linea);

								respuesta=linea;

								answerButton = (Button)findViewById(R.id.button5);
								answerButton.setText("¿........?");
								// The reader and stream are closed because a new stream is opened
								// on every draw.
								br.close();
								fraw.close();
							}
						}
				   	} catch (Exception e) {
						Log.e("Ficheros", "Error al leer fichero desde recurso raw");
					}
				break;

			case R.id.button2:
		  		if (empezar==1)
				{
					// Writes the saved answer onto button5 through the field set during the last
					// draw.
					answerButton.setText(respuesta);
				}
				break;
		        
    		case R.id.button3:
   	    		// Returns to the menu. All progress is kept only in this activity's fields and is
   	    		// lost.
   	    		finish();
   	    		
   	    		break;
		}	
	}   
 
    @Override
    public void onResume() {
      super.onResume();
      if (adView != null) {
        adView.resume();
      }
    }
    
    @Override
    public void onPause() {
      if (adView != null) {
        adView.pause();
      }
      super.onPause();
    }
    
    @Override
    public void onDestroy() {
      if (adView != null) {
        adView.destroy();
      }
      super.onDestroy();
    }
}
