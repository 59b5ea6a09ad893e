// Stand-in for the ad SDK's initialization status; there is no ad network here.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods; the SDK's has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
