/*
 * Reports the GPS state as one of three status codes. It combines the location mode from
 * ULocationSetting with the age of the last GPS fix from LocationManager. getStatus checks
 * isGps_enabled first and asks isGps_connected only after that, so Connected implies Enabled.
 */
package kr.co.dortanix.neobase.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class UGpsInfo {
    public static final String Name = "Gps";
    public static final int STATUS_Off =0;
    public static final int STATUS_Enabled =1;
    public static final int STATUS_Connected =2;
    private static WGpsInfo SINGLE_U;

    private UGpsInfo() {
    }

    /**
     * Synchronized, so concurrent first calls create only one WGpsInfo.
     */
    public static synchronized WGpsInfo with() {
        if(SINGLE_U==null){
            SINGLE_U =new WGpsInfo();
        }
        return SINGLE_U;
    }

    public static class WGpsInfo {
        private WGpsInfo() {
        }
        public boolean isGps_enabled(Context con) {
            // GPS counts as enabled only in GPS-only or high-accuracy mode; battery-saving mode
            // counts as off. The mode is read from settings twice per call.
            if ((ULocationSetting.with().getLocation_mode(con)==ULocationSetting.MODE_High_GPS)||
                    (ULocationSetting.with().getLocation_mode(con)==ULocationSetting.MODE_GpsOnly)) {
                return true;
            }else {
                return false;
            }
        }
        public int getStatus(Context con) {
            if(isGps_enabled(con)==false){
                return STATUS_Off;
            }else {
                if(isGps_connected(con)==true){
                    return STATUS_Connected;
                }else {
                    return STATUS_Enabled;
                }
            }
        }
        public boolean isGps_connected(Context con) {
            // 마지막 GPS 위치가 3초 이내에 받아진 경우 연결된 것으로 봄.
            LocationManager lm =(LocationManager) con.getSystemService(Context.LOCATION_SERVICE);
            boolean isConnected = false;
            // When the GPS provider is disabled, the last fix is never looked at.
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                Location loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if(loc!=null){
                    long latestConnected_millis = loc.getTime();
                    // The fix time is in wall-clock milliseconds, like System.currentTimeMillis();
                    // a fix 2500 ms old counts as connected, one 3000 ms old does not.
                    long ago=System.currentTimeMillis()-latestConnected_millis;
                    if(ago < 3000){
                        isConnected = true;
                    }
                }
            }
            return isConnected;
        }
    }
}
