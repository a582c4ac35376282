/*
 * Forwards achievement requests (show the list, unlock one, add steps to one) to the
 * AchievementsHelper given at construction, holding no other state.
 */
package kr.co.dortanix.game.presenter;

import android.content.Context;

import kr.co.dortanix.game.data.AchievementsHelper;

public class AchievementsControl {
    /**
     * Set only by the constructor; every method dereferences it unchecked, so a null helper fails
     * on the first call.
     */
    private AchievementsHelper mAchievementsHelper;

    public AchievementsControl(AchievementsHelper achievementsHelper) {
        this.mAchievementsHelper = achievementsHelper;
    }

    public void showAchievements(Context context) {
        mAchievementsHelper.showAchievements(context);
    }

    public void unlockAchievement(Context context, String achievementId) {
        mAchievementsHelper.unlockAchievement(context, achievementId);
    }

    public void incrementAchievement(Context context, String achievementId, int numSteps) {
        mAchievementsHelper.incrementAchievement(context, achievementId, numSteps);
    }

}
