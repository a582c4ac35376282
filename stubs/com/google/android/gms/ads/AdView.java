/* Stand-in for the Google Mobile Ads SDK (not served on this registry): a banner ad view; see BaseAdView for what a load does. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
