/*
 * Casts the day span that UCalendar.getTermOfDate returns for two yyyyMMdd date strings to an int.
 */
package kr.co.dortanix.adlib.util;

import kr.co.dortanix.neobase.util.UCalendar;

public class AdDataUtil {
    public static int getTermDays(String startDate_yyyyMMdd, String endDate_yyyyMMdd) {
        return (int) UCalendar.getTermOfDate(startDate_yyyyMMdd, endDate_yyyyMMdd);
    }
}
