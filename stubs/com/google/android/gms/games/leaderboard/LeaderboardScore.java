/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): a
 * player's standing on a leaderboard in one time span, as the stand-in's store computes it. */
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {

    private final long mRank;
    private final long mRawScore;
    private final String mScoreTag;
    private final long mTimestampMillis;
    private final String mScoreHolderDisplayName;

    public LeaderboardScore(long rank, long rawScore, String scoreTag, long timestampMillis,
                            String scoreHolderDisplayName) {
        mRank = rank;
        mRawScore = rawScore;
        mScoreTag = scoreTag;
        mTimestampMillis = timestampMillis;
        mScoreHolderDisplayName = scoreHolderDisplayName;
    }

    public String getDisplayRank() {
        return String.valueOf(mRank);
    }

    public String getDisplayScore() {
        return String.valueOf(mRawScore);
    }

    /** 1 for the best score; equal scores share a rank. */
    public long getRank() {
        return mRank;
    }

    public long getRawScore() {
        return mRawScore;
    }

    /** The tag sent with the score; null, as the score calls here send none. */
    public String getScoreTag() {
        return mScoreTag;
    }

    /** When the score was submitted. */
    public long getTimestampMillis() {
        return mTimestampMillis;
    }

    public String getScoreHolderDisplayName() {
        return mScoreHolderDisplayName;
    }
}
