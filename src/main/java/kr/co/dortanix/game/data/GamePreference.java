/*
 * Keeps the best score as a string in a named preference store, using the inherited read and write
 * methods behind one lazily created instance.
 */
package kr.co.dortanix.game.data;

import android.content.Context;

import kr.co.dortanix.neobase.BaseCiperPrefer;

/**
 * 게임 최대 저장 점수 등등
 */

public class GamePreference extends BaseCiperPrefer {

    private static GamePreference mInstance = null;
    private static final String preferName = "=98dowo939";

    private static final String KEY_SAVED_SCORE = "=eifleolso23";

    /**
     * The first caller's context builds the instance and later contexts are ignored; GameOutbox
     * passes the application context.
     */
    public static GamePreference getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GamePreference(context, preferName);
        }
        return mInstance;
    }

    public GamePreference(Context context, String preName) {
        super(context, preName);
    }

    public String getSavedScore() {
        // Returns "0" when no score has been stored yet.
        return read(KEY_SAVED_SCORE, "0");
    }

    public void setSavedScore(String value) {
        write(KEY_SAVED_SCORE, value);
    }

}
