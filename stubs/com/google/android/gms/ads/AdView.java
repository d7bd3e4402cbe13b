/*
 * Stand-in for Google Mobile Ads' AdView, an ad service that is not rebuilt here: a plain view that
 * a layout inflates, with the members the activities call. It shows no ad; it logs what it is asked.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		Log.d("AdView", "loadAd " + adRequest.networkExtras);
	}

	public void resume() {
		Log.d("AdView", "resume");
	}

	public void pause() {
		Log.d("AdView", "pause");
	}

	public void destroy() {
		Log.d("AdView", "destroy");
	}
}
