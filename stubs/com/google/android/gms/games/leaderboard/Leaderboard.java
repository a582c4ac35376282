/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): the
 * leaderboard a top-scores load read. */
package com.google.android.gms.games.leaderboard;

public class Leaderboard {

    private final String mLeaderboardId;

    public Leaderboard(String leaderboardId) {
        mLeaderboardId = leaderboardId;
    }

    public String getLeaderboardId() {
        return mLeaderboardId;
    }
}
