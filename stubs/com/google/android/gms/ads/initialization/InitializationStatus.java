// Stand-in for the Google Mobile Ads service, which is not rebuilt here: no ad ever loads.
package com.google.android.gms.ads.initialization;

/**
 * Empty; the library's version reports per-adapter status.
 */
public class InitializationStatus {
}
