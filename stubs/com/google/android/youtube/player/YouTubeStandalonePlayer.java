/* Stand-in for the YouTube Android Player API (on no registry): builds the intent that asks the YouTube app
 * to play a video in its standalone player. Nothing plays here; where the YouTube app is missing,
 * startActivity with this intent throws ActivityNotFoundException.
 * Extras: "developer_key", "video_id", "start_time_millis" (int), "autoplay", "lightbox_mode" (boolean). */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {

    private static final String ACTION_START = "com.google.android.youtube.api.StandalonePlayerActivity.START";

    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
                                           int timeMillis, boolean autoplay, boolean lightboxMode) {
        return new Intent(ACTION_START)
                .setPackage(YOUTUBE_PACKAGE)
                .putExtra("developer_key", developerKey)
                .putExtra("video_id", videoId)
                .putExtra("start_time_millis", timeMillis)
                .putExtra("autoplay", autoplay)
                .putExtra("lightbox_mode", lightboxMode);
    }
}
