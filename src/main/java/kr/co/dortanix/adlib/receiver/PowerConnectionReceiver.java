/*
 * Handles a battery broadcast: it reads the charge status and plug type from the intent's
 * BatteryManager extras, logs whether the device is charging and whether by USB or AC, sets the
 * launcher badge to 1 for the launcher activity path kept in NeoPreference, and works out the days
 * from the stored first-launch date to today.
 */
package kr.co.dortanix.adlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import kr.co.dortanix.adlib.util.AdDataUtil;
import kr.co.dortanix.neoanalytics.AnalyticsPreference;
import kr.co.dortanix.neobase.data.NeoPreference;
import kr.co.dortanix.neobase.util.UCalendar;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.view.util.SUi;

public class PowerConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status extra yields -1, which matches neither charging constant, so isCharging
        // is then false.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        // How are we charging?
        int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Wireless or any other plug value, including the -1 fallback, leaves both flags false.
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

        ULog.e("isCharging=" + isCharging , "chargePlug=" + chargePlug , "usbCharge=" + usbCharge, "acCharge=" + acCharge);

        /*************************************************************************************************
         * desc. Badge
         **************************************************************************************************/
        int mBadgeNoti = 1;
        SUi.setBadgeCount(context, mBadgeNoti,
                NeoPreference.getInstance(context.getApplicationContext()).getLauncherActPath());

        int mDay = AdDataUtil.getTermDays(
                AnalyticsPreference.getInstance(context.getApplicationContext()).getFirstLaunchDate(),
                UCalendar.with().getDate_yyyymmdd());
    }
}
