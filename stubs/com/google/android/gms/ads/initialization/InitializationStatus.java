// Stand-in for the ad SDK's InitializationStatus (the SDK is not served): the app only receives it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
