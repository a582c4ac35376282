package kr.co.dortanix.neobase.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DecimalFormat;

public class SFormat {

    /**
     * Convert elapsed time in milliseconds as hours:minutes:seconds.tenths.
     *
     * @param ePoch The total elapsed time in milliseconds.
     * @return The string containing the formatted version of the elapsed time.
     */
    public static String getStopWatchTime(final long ePoch) {
        long tempEpoch = ePoch;

        long s = 0, m = 0, h = 0, ms = 0;
        final StringBuilder sb = new StringBuilder();

        // Under one minute m stays 0 and h stays 0, so the output is always "00:SS.t". For
        // example, 5300 gives "00:05.3".
        if (tempEpoch < 1000) // 1초 미만
        {
            // Only tenths of a second are kept, 0 to 9, and the rest is dropped.
            ms = tempEpoch / 100;
        } else if (tempEpoch < 60000) // 1분 미만
        {
            s = tempEpoch / 1000;
            tempEpoch = tempEpoch - (s * 1000);
            ms = tempEpoch / 100;
        } else // 1분 이상
        {
            h = tempEpoch / 3600000;
            tempEpoch = tempEpoch - (h * 3600000);

            m = tempEpoch / 60000;
            tempEpoch = tempEpoch - (m * 60000);

            s = tempEpoch / 1000;
            tempEpoch = tempEpoch - (s * 1000);

            ms = tempEpoch / 100;
        }

        // The hour field appears only when h is non-zero. For example, 3723456 gives "1:02:03.4".
        if (h > 0) {
            sb.append(h);
            sb.append(":");
            sb.append(formatDigits(m));
            sb.append(":");
            sb.append(formatDigits(s));
            sb.append(".");
            sb.append(ms);
        } else {
            sb.append(formatDigits(m));
            sb.append(":");
            sb.append(formatDigits(s));
            sb.append(".");
            sb.append(ms);
        }

        return sb.toString();
    }//end fun

    /**
     * 10 미만의 값은 앞에 0을 붙여 두 자리로 만든다.
     */
    private static String formatDigits(long value) {
        // Pads to two digits. For example, 7 becomes "07" and 42 stays "42".
        return (value < 10 ? "0" + value : new Long(value).toString());
    }//end fun

    /**
     * 천단위 콤마찍기
     * 사용법: getThousandsSeparators(1200); //결과=>1,200
     *
     * @param value   원래값
     * @return 결과값 (실패시 "")
     */
    public static String getThousandsSeparators(Object value) {
        // No decimal places are shown, so fractions are rounded away. For example, 1234567 becomes
        // "1,234,567".
        DecimalFormat dec = new DecimalFormat("#,##0");// 1,200
        try {
            // A value that is not a Number makes format throw, and "" is returned.
            return dec.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }//end fun
}//end class
