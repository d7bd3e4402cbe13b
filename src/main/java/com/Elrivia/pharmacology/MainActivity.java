/*
 * Main menu that handles ad consent, shows a banner and sends each topic button to a quiz screen.
 * onCreate first starts a Consent SDK update. Its callback may open the dialog built in
 * showMyConsentDialog. CreateAd then loads the banner, adding the npa extra when the stored status
 * is NON_PERSONALIZED. In the dialog, Yes and No store a status and set
 * mShowNonPersonalizedAdRequests, and the learn-more text opens a scrolling list of privacy links
 * from euMoreInfoDialog. onClick sends nine buttons to Base with a line range and title and a
 * tenth to random with the whole range. The lifecycle methods pass calls on to the banner and
 * close an open dialog on destroy.
 */
package com.Elrivia.pharmacology;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

    //CON ADS------------------------------- 
	
	private AdView adView;

	ConsentForm form;

	/**
	 * Set to true when the status is NON_PERSONALIZED, either from the update callback or from the
	 * No button, and set to false by Yes.
	 */
	public boolean mShowNonPersonalizedAdRequests = false;	
	
	/**
	 * Kept in a field so the Yes and No listeners and onDestroy can reach the dialog that is open.
	 */
	private AlertDialog mEuDialog;
// ---------------------------------
    
	@Override
	
    public void onCreate(Bundle savedInstanceState)
	 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


//CON ADS -----------------------------------------
    	checkConsentStatus();        
        CreateAd();  
        // The settings button lets the user reopen the consent dialog at any time, shown without a
        // close button.
        Button button = (Button)findViewById(R.id.settings);
    	button.setOnClickListener(new View.OnClickListener() {
           	public void onClick(View v) {
                showMyConsentDialog(false);
            }
        });
//--------------------------------------------        
        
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
    	
    	Button aboutButton6 = (Button)findViewById(R.id.button6);
    	aboutButton6.setOnClickListener(this);

    	Button aboutButton7 = (Button)findViewById(R.id.button7);
    	aboutButton7.setOnClickListener(this);   
    	
    	Button aboutButton8 = (Button)findViewById(R.id.button8);
    	aboutButton8.setOnClickListener(this);   

    	Button aboutButton9 = (Button)findViewById(R.id.button9);
    	aboutButton9.setOnClickListener(this);   
    	
    	Button aboutButton10 = (Button)findViewById(R.id.button10);
    	aboutButton10.setOnClickListener(this);       
    	
    	
    }
    
// CON ADS----------------------------------------------------
	// Obtiene la información del consentimiento y la almacena en la propiedad.
	private void checkConsentStatus() {
		
		ConsentInformation consentInformation = ConsentInformation.getInstance(this);
		
		String[] publisherIds = {"pub-0000000000000000"};
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
			
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				
				// El usuario ha proporcionado su estado de consentimiento correctamente.
				Log.d("root", "User's consent status successfully updated: " + consentStatus);
				
				// Outside the EEA nothing happens. Inside it, or when the location is unknown:
				// UNKNOWN opens the dialog, NON_PERSONALIZED sets the flag, and PERSONALIZED
				// changes nothing.
				if(ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown())
				{
					Log.d("root", "User is from EU");
					
					if(consentStatus == ConsentStatus.UNKNOWN)
					{						
						showMyConsentDialog(false);
					}
					else if(consentStatus == ConsentStatus.NON_PERSONALIZED)
					{
						mShowNonPersonalizedAdRequests = true;
					}
				}
				
			}

			@Override
			public void onFailedToUpdateConsentInfo(String errorDescription) {
				
				// No se pudo actualizar la información de consentimiento.
				Log.d("root", "User's consent status failed to update: " + errorDescription);
			}
		});
		
		          
	}
	
	
	// Muestra un mensaje breve
	public void toast(String message, Context context) {
		// The context is a parameter so the anonymous listeners can pass MainActivity.this.
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
	
	// Muestra el diálogo de consentimiento
		public void showMyConsentDialog(boolean showCloseButton) {

			
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

			
			LayoutInflater inflater = getLayoutInflater();

			View view = inflater.inflate(R.layout.eu_consent, null);

			
			// With setCancelable(false), Back and touches outside the dialog do not close it. It
			// closes only through Yes, No or the optional close button. That button has a null
			// listener, so it just dismisses the dialog.
			builder.setView(view)
			.setCancelable(false);
			if (showCloseButton) {
				builder.setPositiveButton(R.string.dialog_close, null);
			}
			mEuDialog = builder.create();
			mEuDialog.show();


			
			// The buttons are looked up in the inflated dialog view, not in the activity layout,
			// because they exist only inside the dialog.
			Button yesButton = (Button) view.findViewById(R.id.btn_eu_consent_yes);
			Button noButton = (Button) view.findViewById(R.id.btn_eu_consent_no);

			yesButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					// Yes closes the dialog, thanks the user and stores PERSONALIZED. CreateAd
					// reads the status only in onCreate, so the current banner keeps its earlier
					// request.
					mEuDialog.cancel();
					toast(getString(R.string.thank_you), MainActivity.this);
					ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
					mShowNonPersonalizedAdRequests = false;
				}
			});

			noButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					mEuDialog.cancel();
					toast(getString(R.string.thank_you), MainActivity.this);
					// No stores NON_PERSONALIZED, which CreateAd turns into the npa extra the next
					// time this activity is created.
					ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
					mShowNonPersonalizedAdRequests = true;
				}
			});

			TextView  moreInfoText= (TextView) view.findViewById(R.id.tv_eu_learn_more);
			moreInfoText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens a second dialog on top, and the consent dialog stays open underneath.
					euMoreInfoDialog();
				}
			});		   
	}

	private void euMoreInfoDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT); 
		// The list sits in a ScrollView because the number of providers comes from the SDK and may
		// be more than the screen can hold.
		ScrollView scrollView = new ScrollView(this); 

		LinearLayout linearLayout = new LinearLayout(this); 
		linearLayout.setOrientation(LinearLayout.VERTICAL); 

		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams( 
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT); 
		// LayoutParams margins are in pixels, not density-independent units.
		linearLayoutParams.setMargins(40, 20, 40, 20); 

		TextView disclosuresLink = new TextView(this); 
		String appDisclosure= getString(R.string.app_name);
		String appPrivacyPolicy = "https://policies.example/privacy";
		// Html.fromHtml turns the anchor into a clickable span, and LinkMovementMethod makes taps
		// on it open the address. Without the movement method, the text would look like a link but
		// ignore taps.
		disclosuresLink.setText(Html.fromHtml("<a href='" + appPrivacyPolicy + "'>" + appDisclosure + "</a>")); 
		disclosuresLink.setMovementMethod(LinkMovementMethod.getInstance()); 
		linearLayout.addView(disclosuresLink,linearLayoutParams); 

		TextView partnersText = new TextView(this); 
		partnersText.setText(R.string.google_partners); 
		partnersText.setPadding(40, 40, 40, 20); 
		linearLayout.addView(partnersText); 

		String privacyUrl;
		TextView linkTextView;
		// One link per ad provider known to the Consent SDK. An empty list leaves only the app
		// link and the partners text.
		List<AdProvider> adProviders = ConsentInformation.getInstance(MainActivity.this).getAdProviders();
		for (AdProvider provider: adProviders) {
			privacyUrl = "<a href=" + provider.getPrivacyPolicyUrl() + ">" + provider.getName() + "</a>";
			linkTextView = new TextView(this);
			linkTextView.setText(Html.fromHtml(privacyUrl)); 
			linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
			linearLayout.addView(linkTextView, linearLayoutParams); 
		}

		scrollView.addView(linearLayout); 
		builder.setTitle(R.string.privacy_policy)
		.setView(scrollView)
		.setPositiveButton(R.string.dialog_close, null);
		AlertDialog moreInfoDialog = builder.create(); 
		moreInfoDialog.show(); 
	}

	void CreateAd()
	{
		Bundle extras = new Bundle();

		// Only NON_PERSONALIZED adds npa=1. UNKNOWN and PERSONALIZED both send an empty extras
		// bundle.
		if(ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.NON_PERSONALIZED)
		{
    		
			Log.d("root", "nonpersonalized_");
    		
			extras.putString("npa", "1");
		}
        else
		{
			Log.d("root", "personalized_");
		}

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, extras) 
        .build();
        // Start loading the ad in the background.       
        adView.loadAd(adRequest);
        // Keeps focus from moving into the ad's child views.
        adView.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
	
// ------------------------------------------    
    
    public void onClick(View v) {
   	 switch (v.getId())
   	    {
   	        case R.id.button1:
   	    		Intent secondActivity1 = new Intent(MainActivity.this, Base.class);
   	            secondActivity1.putExtra("param1",-2);
   	            secondActivity1.putExtra("param2",96);   	            
   	            secondActivity1.putExtra("param3","Antibiotics I");  
   	            secondActivity1.putExtra("param4",0);  
   	            startActivity(secondActivity1);
   	            break;
   	            
   	        case R.id.button2:
   	    		Intent secondActivity2 = new Intent(MainActivity.this, Base.class);
   	            secondActivity2.putExtra("param1",98);
   	            secondActivity2.putExtra("param2",196);  
   	            secondActivity2.putExtra("param3","Antibiotics II");  
   	            secondActivity2.putExtra("param4",0);  
   	            startActivity(secondActivity2);
   	            break;

   	        case R.id.button3:
   	    		Intent secondActivity3 = new Intent(MainActivity.this, Base.class);
   	            secondActivity3.putExtra("param1",198);
   	            secondActivity3.putExtra("param2",326);
   	            secondActivity3.putExtra("param3","Antibiotics III");  
   	            secondActivity3.putExtra("param4",0);  
   	            startActivity(secondActivity3);
   	            break;

            case R.id.button4:
   	    		Intent secondActivity4 = new Intent(MainActivity.this, Base.class);
   	            secondActivity4.putExtra("param1",328);
   	            secondActivity4.putExtra("param2",564);
   	            secondActivity4.putExtra("param3","Cardiovascular");  
   	            secondActivity4.putExtra("param4",0);                    
   	            startActivity(secondActivity4);
                break;

   	        case R.id.button5:
   	    		Intent secondActivity5 = new Intent(MainActivity.this, Base.class);
   	            secondActivity5.putExtra("param1",566);
   	            secondActivity5.putExtra("param2",630);
   	            secondActivity5.putExtra("param3","Hypertension"); 
   	            secondActivity5.putExtra("param4",0);                    
   	            startActivity(secondActivity5);
   	            break;
   	            
   	        case R.id.button6:
   	    		Intent secondActivity6 = new Intent(MainActivity.this, Base.class);
   	            secondActivity6.putExtra("param1",632);
   	            secondActivity6.putExtra("param2",676);
   	            secondActivity6.putExtra("param3","Dyslipidemia");  
   	            secondActivity6.putExtra("param4",0);                    
   	            startActivity(secondActivity6);
   	            break;

   	  case R.id.button7:
   		 Intent secondActivity7 = new Intent(MainActivity.this, Base.class);
   	            secondActivity7.putExtra("param1",678);
   	            secondActivity7.putExtra("param2",762);
   	            secondActivity7.putExtra("param3","Congestive Heart Failure");  
   	            secondActivity7.putExtra("param4",0);                    
   	            startActivity(secondActivity7);
       break;
       
  case R.id.button8:
	  Intent secondActivity8 = new Intent(MainActivity.this, Base.class);
	            secondActivity8.putExtra("param1",764);
	            secondActivity8.putExtra("param2",874);
	            secondActivity8.putExtra("param3","Digestive system");  
	            secondActivity8.putExtra("param4",0);                    
	            startActivity(secondActivity8);
    break;
    
case R.id.button9:
	Intent secondActivity9 = new Intent(MainActivity.this, Base.class);
	     secondActivity9.putExtra("param1",876);
	     secondActivity9.putExtra("param2",1024);
	     secondActivity9.putExtra("param3","Respiratory system");   

	     secondActivity9.putExtra("param4",0);                    
	     startActivity(secondActivity9);
 break;
       
          
      case R.id.button10:
	    
	     // This button opens random instead, with the full range from -2 to 1024, which covers
	     // every topic range above.
	     Intent secondActivity10 = new Intent(MainActivity.this, random.class);
		 secondActivity10.putExtra("param1",-2);
	     secondActivity10.putExtra("param2",1024);
	     secondActivity10.putExtra("param3","Random questions");  
	     secondActivity10.putExtra("param4",0);                    
	     startActivity(secondActivity10);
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
	      // An open consent dialog is cancelled so its window is not left attached to the
	      // destroyed activity.
	      if (mEuDialog != null && mEuDialog.isShowing()) mEuDialog.cancel();
      super.onDestroy();
    }
    
    
}
