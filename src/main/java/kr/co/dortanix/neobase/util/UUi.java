/*
 * Converts dp sizes to pixels using the display density, and resolves color resource IDs through
 * the given Context.
 */
package kr.co.dortanix.neobase.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Display(Ui)
 */
public class UUi {

    static int dpToPixels(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, for example 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8.
        return (int) (dpValue * scale + 0.5f);
    }

    static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
