/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): what
 * a score submission achieved in each time span. */
package com.google.android.gms.games.leaderboard;

public class ScoreSubmissionData {

    public static final class Result {
        /** The player's best score in the span, after this submission. */
        public final long rawScore;
        /** Whether this submission set that best. */
        public final boolean newBest;

        public Result(long rawScore, boolean newBest) {
            this.rawScore = rawScore;
            this.newBest = newBest;
        }
    }

    /** Indexed by LeaderboardVariant.TIME_SPAN_*. */
    private final Result[] mResults;

    public ScoreSubmissionData(Result[] resultsByTimeSpan) {
        mResults = resultsByTimeSpan;
    }

    /** The result for a LeaderboardVariant.TIME_SPAN_* value; null for any other value. */
    public Result getScoreResult(int timeSpan) {
        return timeSpan >= 0 && timeSpan < mResults.length ? mResults[timeSpan] : null;
    }
}
