/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): one
 * achievement of the player, as the stand-in's store holds it. */
package com.google.android.gms.games.achievement;

public class Achievement {

    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;

    private final String mAchievementId;
    private final int mState;
    private final int mCurrentSteps;

    public Achievement(String achievementId, int state, int currentSteps) {
        mAchievementId = achievementId;
        mState = state;
        mCurrentSteps = currentSteps;
    }

    public String getAchievementId() {
        return mAchievementId;
    }

    public int getState() {
        return mState;
    }

    public int getCurrentSteps() {
        return mCurrentSteps;
    }
}
