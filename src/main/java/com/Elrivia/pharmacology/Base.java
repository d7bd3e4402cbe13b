/*
 * Shows one topic of a question list kept in the raw text resource texto, with the question at
 * line indice and its answer on the next line. The launching screen passes the topic's line range,
 * title and a code as extras, which onCreate stores before setting indice to inicio. Next and
 * Previous move indice by two and reread the file from its start to put that question on button4,
 * with a placeholder on button5. Show answer rereads up to indice+1 into button5. A banner ad is
 * requested at creation and receives the activity's resume, pause and destroy calls.
 */
package com.Elrivia.pharmacology;

import android.app.Activity;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Base extends Activity implements View.OnClickListener { 

	   /**
	    * Line just before the range, from "param1". Backward stepping stops at line inicio+2.
	    */
	   int inicio=0;	
	   /**
	    * Upper bound for Next, set to param2 plus 2 in onCreate. With param2 96, fin is 98, so
	    * Next from indice 96 still moves to 98 and then does nothing.
	    */
	   int fin=0;	
	   /**
	    * Zero-based line of the question on screen. It starts at inicio, one step before the first
	    * question, so the first Next shows line inicio+2.
	    */
	   int indice=0;
	   /**
	    * Checked by every read step: the raw resource is reopened into fraw only when this is 0.
	    */
	   int codigo=0;
	   String titulo="";
	/**
	 * Shared by the three read steps. Closing the BufferedReader wrapped around it also closes
	 * this stream, so each step reopens it before reading.
	 */
	InputStream fraw;	
	
	// CON ADS	
	 private AdView adView;
	
	@Override
    
    protected void onCreate(Bundle savedInstanceState)
	 
    {
        super.onCreate(savedInstanceState);
        
        // The layout must be set before CreateAd and the findViewById calls below, which look up
        // views in it.
        setContentView(R.layout.base);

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
        
        // Cambiamos el texto y el color de los botones
        textElement.setText("Preguntas sobre nefrología");
        // LightingColorFilter multiplies each colour channel by the first value and adds the
        // second, so each button role gets its own tint.
        aboutButton1.getBackground().setColorFilter(new LightingColorFilter(0x79000F, 0x79973F));
        aboutButton2.getBackground().setColorFilter(new LightingColorFilter(0x30200F, 0x79973F));
        aboutButton4.getBackground().setColorFilter(new LightingColorFilter(0x79973F, 0x79973F));
        aboutButton3.getBackground().setColorFilter(new LightingColorFilter(0xF, 0xFFFFFF));
        
        
        aboutButton5.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0x800000));
        

        
       
       // Without extras the fields keep their zero defaults: Next needs indice below fin (0 < 0)
       // and Previous needs indice above 2, so neither one moves.
       Bundle extras = getIntent().getExtras();
        if (extras != null) {   
        	// Each extra is cast to Integer and unboxed, so param1, param2 and param4 must be put
        	// as ints. A missing key gives null, and unboxing it throws.
        	inicio=(Integer)extras.get("param1");
        	indice=inicio;
        	fin=(Integer)extras.get("param2");   
        	fin=fin+2;
        	titulo=extras.getString("param3");   
        	codigo=(Integer)extras.get("param4"); 
        	textElement.setText(titulo);
        }        
    }
    
// CON ADS------------------------------------------------------------ 
    
    void CreateAd()
    {
    	// The npa extra set to "1" asks AdMob for non-personalized ads. Here it is sent on every
    	// request, whatever the consent status.
    	Bundle extras = new Bundle();
   	
		extras.putString("npa", "1");
    	
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, extras) 
        .build();
        
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // Keeps focus from moving into the ad's child views.
        adView.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
     
// ---------------------------------    
	
    public void onClick(View v) {
   	 switch (v.getId())
   	    {
   	        case R.id.button1:
   	        	// Realizamos un siguiente
   	        	try {
   	        		if (indice<fin)
   	        		{
   	        			indice=indice+2;
   	        			if (codigo==0)
   	        			{
   	        				fraw = getResources().openRawResource(R.raw.texto);   
   	        			}
   	        		
   	        			
   	        			BufferedReader br = new BufferedReader(new InputStreamReader(fraw, "utf-8"));
   	        			String linea = br.readLine();
       	  			
   	        			int i=0;   
   	        			for (i=0; i<indice; i++)       	  			
   	        				linea = br.readLine();   	
   	        			br.close();
   	        			
	      	          	Button button = (Button)findViewById(R.id.button4);
	      	        	button.setText(linea);	                
	      	        	
	      	        	button = (Button)findViewById(R.id.button5);
	      	        	button.setText("¿........?");         
   	           		}
   	           	} catch (Exception e) {
   	        		// Any read failure is only logged, and the change already made to indice
   	        		// stays.
   	        		Log.e("Ficheros", "Error al leer fichero desde recurso raw");
   	        	}
   				break;

   	        case R.id.button3:
   	        	// Mostramos la respuesta
   	        	try {
   	        			if (codigo==0)
   	        			{
   	        				fraw = getResources().openRawResource(R.raw.texto);   
   	        			}
   	        		
   	        			
   	        			BufferedReader br = new BufferedReader(new InputStreamReader(fraw, "utf-8"));
   	        			String linea = br.readLine();
       	  			
   	        			int i=0;   
   	        			for (i=0; i<indice+1; i++)       	  			
   	        				linea = br.readLine();   	
   	        			br.close();
   	        			
	      	        	Button button = (Button)findViewById(R.id.button5);
	      	        	button.setText(linea);	                
   	           		
   	           	} catch (Exception e) {
   	        		Log.e("Ficheros", "Error al leer fichero desde recurso raw");
   	        	}
   				break;

   	        // Previous: moves back by 2, but never before the topic's first question, line inicio+2.
   	        case R.id.button2:
   	        	// Realizamos un anterior
   	        	try {
   	        		if (indice>inicio+2)
   	        		{
   	        			indice=indice-2;
   	        			if (codigo==0)
   	        			{
   	        				fraw = getResources().openRawResource(R.raw.texto);   
   	        			}
   	        		
   	        			
   	        			BufferedReader br = new BufferedReader(new InputStreamReader(fraw, "utf-8"));
   	        			String linea = br.readLine();
       	  			
   	        			int i=0;   
   	        			for (i=0; i<indice; i++)       	  			
   	        				linea = br.readLine();   	
   	        			br.close();
   	        			
	      	          	Button button = (Button)findViewById(R.id.button4);
	      	        	button.setText(linea);	                

	      	        	button = (Button)findViewById(R.id.button5);
	      	        	button.setText("¿........?");
   	           		}
   	           	} catch (Exception e) {
   	        		Log.e("Ficheros", "Error al leer fichero desde recurso raw");
   	        	}
   				break;

   	        // These two buttons only display text, so their clicks do nothing.
   	        case R.id.button4:
   	        	break;

   	        case R.id.button5:   	    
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
