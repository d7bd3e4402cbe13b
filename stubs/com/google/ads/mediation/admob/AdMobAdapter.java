/*
 * Stand-in for Google's AdMob mediation adapter, an ad service that is not rebuilt here: the
 * activities only name its class when they add network extras to a request.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
