/* Stand-in for the YouTube Android Player API (on no registry): builds the intent that opens a video in
 * the YouTube app (ACTION_VIEW on https://www.youtube.com/watch?v=<id>, package com.google.android.youtube).
 * Nothing plays here; where the YouTube app is missing, startActivity with this intent throws
 * ActivityNotFoundException. */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {

    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeIntents() {
    }

    public static Intent createPlayVideoIntent(Context context, String videoId) {
        Uri uri = new Uri.Builder()
                .scheme("https")
                .authority("www.youtube.com")
                .appendPath("watch")
                .appendQueryParameter("v", videoId)
                .build();
        return new Intent(Intent.ACTION_VIEW, uri).setPackage(YOUTUBE_PACKAGE);
    }
}
