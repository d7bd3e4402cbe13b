/*
 * Shows a splash screen with a progress bar and then opens MainActivity. onCreate starts a
 * loadPage task. Its onPreExecute sets the layout and a white, rounded bar with a maximum of 10.
 * doInBackground then fills the bar one step at a time with a random pause between steps.
 * onPostExecute starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity, so
 * Back does not return to the splash.
 */
package com.Elrivia.pharmacology;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

public class Cargando extends Activity implements View.OnClickListener {

	ProgressBar progressBar;
	int indice=0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		loadPage LoadPage = new loadPage();
		String param[] = {null,null,null};

		LoadPage.execute(param);
	
	}
	
	public void onClick(View v) {

	}

	public class loadPage extends AsyncTask<String, Integer, Void> 
	{ 
		String urlFilename = "DatabaseName";
		String saveFilename = "Temp";

		@Override 
		protected void onPreExecute() 
		{	
			super.onPreExecute();	
			setContentView(R.layout.splash);			
			progressBar = (ProgressBar) findViewById(R.id.bar); 

			float[] roundedCornersarray = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 }; 
			RoundRectShape rr = new RoundRectShape(roundedCornersarray, null, null); 
			ShapeDrawable sd = new ShapeDrawable(rr); 

			sd.getPaint().setColor(Color.parseColor("#ffffff")); 

			// The ClipDrawable shows only a left-hand part of the white shape, in proportion to
			// the level that ProgressBar derives from progress over max.
			ClipDrawable cb = new ClipDrawable(sd, Gravity.LEFT,ClipDrawable.HORIZONTAL); 
			progressBar.setProgressDrawable(cb); 
			progressBar.setBackgroundDrawable(Cargando.this.getResources().getDrawable(android.R.drawable.progress_horizontal)); 
			progressBar.setMax(10); 		
		} 

		@Override 
		protected void onProgressUpdate(Integer... values) 
		{ 
			super.onProgressUpdate(values); 

		indice=indice+1;

		} 

		@Override 
		protected Void doInBackground(String... params) 
		{ 			
			try 
			{ 		
				int min=1;

				while (min<11)
				{
					progressBar.setProgress(min);
	
					// Random value from 0 to 7, so each pause is 0 to 560 ms and the ten steps
					// take at most 5.6 seconds.
					indice = ((int) (Math.random() * 8));
	
					Thread.sleep(indice * 80);
	
						publishProgress(0);	

					min++;
				}
			} 
			catch(Exception e)
			{
				// An interrupted sleep ends the loop early. onPostExecute still runs and opens the
				// menu.
				return null;
			}

			return null;
		} 

		protected void onPostExecute(Void result)
		{

			Intent intent = new Intent(Cargando.this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
			Cargando.this.startActivity(intent);
			Cargando.this.finish();

		}

	} 
}
