/* Stand-in for the Google Mobile Ads SDK (not served on this registry): the size of an ad slot in dp. */
package com.google.android.gms.ads;

public final class AdSize {

    /** Width value meaning "as wide as the view that holds the ad". */
    static final int FULL_WIDTH = -1;

    /** Full width, 50dp high. */
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);

    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /** In dp, or FULL_WIDTH. */
    final int width;

    /** In dp. */
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return (width == FULL_WIDTH ? "FULL_WIDTH" : String.valueOf(width)) + "x" + height;
    }
}
