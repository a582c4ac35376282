package kr.co.dortanix.neobase.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state. Needs the ACCESS_NETWORK_STATE permission.
 */
public class SNetwork {
    private static SNetwork SINGLE_U;
    private static WNetwork SINGLE_W;

    //SINGLETON
    private SNetwork() { }

    public static WNetwork with() {
        if (SINGLE_U == null) SINGLE_U = new SNetwork();
        if (SINGLE_W == null) SINGLE_W = SINGLE_U.get();
        return SINGLE_W;
    }//end fun

    private WNetwork get() {
        return new WNetwork();
    }//end fun

    public class WNetwork {
        private WNetwork() {
        }

        /**
         * True when the active network is connected; false with no active network.
         */
        @SuppressWarnings("deprecation")
        public boolean isNetworkConnected(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }//end fun
    }
}
