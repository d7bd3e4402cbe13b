/*
 * Stand-in for the Consent SDK's AdProvider, an ad service that is not rebuilt here. The stand-in
 * ConsentInformation names no provider, there being no ad server here.
 */
package com.google.ads.consent;

public class AdProvider {

	private String name;
	private String privacyPolicyUrl;

	public String getName() {
		return name;
	}

	public String getPrivacyPolicyUrl() {
		return privacyPolicyUrl;
	}
}
