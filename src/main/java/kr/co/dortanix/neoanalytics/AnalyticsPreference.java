package kr.co.dortanix.neoanalytics;

import android.content.Context;

import kr.co.dortanix.neobase.BaseCiperPrefer;

/**
 * Values kept for analytics, such as the first launch date.
 */
public class AnalyticsPreference extends BaseCiperPrefer {

    private static AnalyticsPreference mInstance;
    private static final String preferName = "AnalyticsPreference";

    private String KEY_FIRST_LAUNCH_DATE = "KEY_FIRST_LAUNCH_DATE";

    public AnalyticsPreference(Context context, String preferenceName) {
        super(context, preferenceName);
    }

    /**
     * The first call's context is used; later calls return the same instance.
     */
    public static AnalyticsPreference getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AnalyticsPreference(context, preferName);
        }
        return mInstance;
    }

    /**
     * yyyymmdd, or "" when it was never set (which UCalendar.getTermOfDate cannot parse, giving -1).
     */
    public String getFirstLaunchDate() {
        return read(KEY_FIRST_LAUNCH_DATE, "");
    }

    public void setFirstLaunchDate(String yyyymmdd) {
        write(KEY_FIRST_LAUNCH_DATE, yyyymmdd);
    }
}
