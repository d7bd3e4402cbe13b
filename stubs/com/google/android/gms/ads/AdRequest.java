/*
 * Stand-in for Google Mobile Ads' AdRequest, an ad service that is not rebuilt here: it only keeps
 * the network extras that the activities add.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

	final Bundle networkExtras;

	AdRequest(Bundle networkExtras) {
		this.networkExtras = networkExtras;
	}

	public static class Builder {

		private final Bundle networkExtras = new Bundle();

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			// Ignores the adapter class, which the SDK keys extras by.
			networkExtras.putAll(extras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(networkExtras);
		}
	}
}
