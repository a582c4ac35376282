/*
 * Holds the current game's score, bonus score and achievement flag, and reads or raises the best
 * score kept in GamePreference. initGameOutbox resets the per-game fields before a new game
 * starts.
 */
package kr.co.dortanix.game.data;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class GameOutbox {

    public boolean mIsAchievement = false;
    public int mThisGameScore = 0;
    public int mThisGameBonusScore = 0;

    public void initGameOutbox() {
        this.mIsAchievement = false;
        this.mThisGameScore = 0;
        this.mThisGameBonusScore = 0;
    }

    public int getThisGamePlusBonusScore() {
        return this.mThisGameScore + this.mThisGameBonusScore;
    }

    /**
     * Has a side effect: getSavedScore may first store thisResultScore as the new best. Example:
     * stored 120, thisResultScore 150, mThisGameScore 40 gives 150 + 40 = 190.
     */
    public int getSavedScorePlusThisgameScore(Context context, long thisResultScore) {
        return getSavedScore(context, thisResultScore) + this.mThisGameScore;
    }

    /**
     * 최대인 !!!스코어만!!! 저장한다!!!!
     */
    public static int getSavedScore(Context context, long score) {

        String savedScore = GamePreference.getInstance(context.getApplicationContext()).getSavedScore();
        int scoreSavedComparison = 0;

        // If the stored text is not a number, the comparison value stays 0 and the exception goes
        // to Crashlytics.
        try {
            scoreSavedComparison = Integer.parseInt(savedScore);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Example: stored 120 and score 150 stores and returns 150; score 90 returns 120 and
        // writes nothing. An equal score rewrites the same value, and the long score is narrowed
        // to int.
        if (score >= scoreSavedComparison) {
            scoreSavedComparison = (int) score;
            GamePreference.getInstance(context.getApplicationContext()).setSavedScore(scoreSavedComparison + "");
        }
        return scoreSavedComparison;
    }

    public static void setSavedScore(Context context, int score) {
        GamePreference.getInstance(context.getApplicationContext()).setSavedScore(score + "");
    }
}
