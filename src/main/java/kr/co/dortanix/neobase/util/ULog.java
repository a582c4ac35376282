package kr.co.dortanix.neobase.util;

import android.util.Log;

/**
 * Log helper: every argument is turned into text and joined with a space into one log line.
 */
public class ULog {
    private static final String TAG = "ULog";

    public static void d(Object... messages) {
        Log.d(TAG, join(messages));
    }

    public static void e(Object... messages) {
        Log.e(TAG, join(messages));
    }

    private static String join(Object... messages) {
        if (messages == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object message : messages) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.valueOf(message));
        }
        return sb.toString();
    }
}
