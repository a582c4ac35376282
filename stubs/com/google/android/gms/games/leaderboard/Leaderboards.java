/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): the
 * older GoogleApiClient form of the leaderboards API (Games.Leaderboards). */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Leaderboards {

    /** The screen listing every leaderboard; the client must be connected. */
    Intent getAllLeaderboardsIntent(GoogleApiClient apiClient);
}
