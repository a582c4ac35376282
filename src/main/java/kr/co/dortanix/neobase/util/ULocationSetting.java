/*
 * Reads the system location mode and maps it to four codes. On KitKat and later it uses the
 * Settings.Secure LOCATION_MODE value; on older versions it checks which providers are enabled. A
 * lazily created shared wrapper with no state serves every caller.
 */
package kr.co.dortanix.neobase.util;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public class ULocationSetting {
    // 위치 정보 모드 알아보기.
    public static final int MODE_Off = 0;
    /**
     * The four codes equal the Settings.Secure LOCATION_MODE values for off, sensors only, battery
     * saving and high accuracy, so the KitKat path returns the setting unchanged.
     */
    public static final int MODE_GpsOnly = 1;
    public static final int MODE_Battery= 2;
    public static final int MODE_High_GPS= 3;

    private static ULocationSetting SINGLE_U;
    private static WSettingLocation SINGLE_W;

    public static WSettingLocation with() {
        if(SINGLE_U==null){SINGLE_U=new ULocationSetting();}
        if(SINGLE_W==null){SINGLE_W=SINGLE_U.get();}
        return SINGLE_W;
    }
    private ULocationSetting() {
    }
    private WSettingLocation get() {
        return new WSettingLocation();
    }

    public class WSettingLocation {
        private WSettingLocation() {
        }

        public int getLocation_mode(Context con) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Falls back to off when the setting is absent.
                return Settings.Secure.getInt(con.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            } else {
                String strValue = Settings.Secure.getString(con.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                // A null or empty allowed-providers string means off; otherwise the GPS and
                // network providers are queried directly.
                if (strValue != null && strValue.length() > 0) {
                    boolean isNetwork = ((LocationManager) con.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    boolean isGps = ((LocationManager) con.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if(isGps==true&&isNetwork==false){
                        return MODE_GpsOnly;
                    }
                    if(isGps==false&&isNetwork==true){
                        return MODE_Battery;
                    }
                    if(isGps==true&&isNetwork==true){
                        return MODE_High_GPS;
                    }
                } else {
                    return MODE_Off;
                }
            }
            // Reached when the providers string is non-empty but neither provider is enabled, and
            // on the path where the KitKat branch is not taken but no earlier return fires.
            return MODE_Off;
        }

        // 절전 이상 모드인지 확인.
        public boolean isLocationBatteryUp(Context con) {
            // Relies on the order of the codes: battery saving (2) and high accuracy (3) pass,
            // while GPS only (1) and off (0) fail.
            if (getLocation_mode(con)>=MODE_Battery) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns Korean guidance text for the user; the settings path it names depends on the API
         * level.
         */
        public String getMessage_settingOn() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return "위치 옵션 변경 필요.설정>위치>모드>절전/높은 정확도 선택";
            } else {
                return  "위치 옵션 변경 필요.설정>위치서비스>무선 네트워크 체크";
            }
        }
    }
}
