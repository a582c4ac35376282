/* Stand-in for play-services-location's entry point. The fused location provider runs inside the
 * Google Play services app, a host program this host lacks; the client handed out here answers from
 * the host's own android.location.LocationManager instead. */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
