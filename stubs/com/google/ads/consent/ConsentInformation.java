/*
 * Stand-in for the Consent SDK's ConsentInformation, an ad service that is not rebuilt here. There
 * is no consent server: an update answers with the stored status, the location counts as unknown,
 * the status is kept in the app's SharedPreferences and no ad provider is named.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {

	private final SharedPreferences preferences;

	private ConsentInformation(Context context) {
		preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
	}

	public static ConsentInformation getInstance(Context context) {
		// A new object each call, unlike the SDK's shared instance.
		return new ConsentInformation(context.getApplicationContext());
	}

	public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
		// Answered after this call returns, on the main looper, as the real update is asynchronous.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onConsentInfoUpdated(getConsentStatus());
			}
		});
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	public ConsentStatus getConsentStatus() {
		return ConsentStatus.valueOf(preferences.getString("consent_status", ConsentStatus.UNKNOWN.name()));
	}

	public void setConsentStatus(ConsentStatus consentStatus) {
		preferences.edit().putString("consent_status", consentStatus.name()).apply();
	}

	public List<AdProvider> getAdProviders() {
		return new ArrayList<AdProvider>();
	}
}
