/* Stand-in for play-services-location's LocationCallback: told each LocationResult of an update
 * request. */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
