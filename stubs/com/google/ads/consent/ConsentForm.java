/*
 * Stand-in for the Consent SDK's ConsentForm, an ad service that is not rebuilt here: MainActivity
 * only declares a field of this type.
 */
package com.google.ads.consent;

public class ConsentForm {
}
