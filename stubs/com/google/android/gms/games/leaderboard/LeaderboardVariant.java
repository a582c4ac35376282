/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): the
 * time spans and the collection a leaderboard is read in. */
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {

    public static final int TIME_SPAN_DAILY = 0;
    public static final int TIME_SPAN_WEEKLY = 1;
    public static final int TIME_SPAN_ALL_TIME = 2;

    public static final int COLLECTION_PUBLIC = 0;

    private LeaderboardVariant() {
    }
}
