/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): the
 * scores a top-scores load answers with, best first. */
package com.google.android.gms.games.leaderboard;

import java.util.Iterator;
import java.util.List;

public class LeaderboardScoreBuffer implements Iterable<LeaderboardScore> {

    private final List<LeaderboardScore> mScores;

    public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
        mScores = scores;
    }

    @Override
    public Iterator<LeaderboardScore> iterator() {
        return mScores.iterator();
    }

    /** The entries are plain objects in memory, so there is nothing to free. */
    public void release() {
    }
}
