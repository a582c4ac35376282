/*
 * Forwards leaderboard requests to a LeaderboardsHelper and relays its results (the player's score
 * and rank, the top entries, and whether an immediate submit succeeded) to the listener given at
 * construction. setLeaderboardsHelper creates the helper and must be called before any request
 * method, since each of them dereferences it without a check. Results come back through the
 * callback rather than as return values, which is why every request method returns void.
 */
package kr.co.dortanix.game.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import kr.co.dortanix.game.data.LeaderboardsEntity;
import kr.co.dortanix.game.data.LeaderboardsHelper;

public class LeaderboardsControl {
    private LeaderboardsHelper mLeaderboardsHelper;
    /**
     * May be null; each relayed result is then dropped instead of throwing.
     */
    private Callback_LeaderboardsControl mCallback_leaderboardsControl;

    public LeaderboardsControl(Callback_LeaderboardsControl callback_leaderboardsControl) {
        this.mCallback_leaderboardsControl = callback_leaderboardsControl;
    }

    public void setLeaderboardsHelper() {
        // Calling this again replaces the helper; the callback reads the listener field when a
        // result arrives rather than capturing it here.
        mLeaderboardsHelper = new LeaderboardsHelper(new LeaderboardsHelper.Callback_LeaderboardsHelper() {
            @Override
            public void onGetCurrentPlayerLeaderboardData(long score, long rank) {
                if (mCallback_leaderboardsControl != null) {
                    mCallback_leaderboardsControl.onGetCurrentPlayerLeaderboardData(score, rank);
                }
            }

            @Override
            public void onGetLeaderboardTopData(ArrayList<LeaderboardsEntity> leaderboardsList) {
                if (mCallback_leaderboardsControl != null) {
                    mCallback_leaderboardsControl.onGetLeaderboardTopData(leaderboardsList);
                }
            }

            @Override
            public void onSubmitScoreImmediate(boolean isSuccess) {
                if (mCallback_leaderboardsControl != null) {
                    mCallback_leaderboardsControl.onSubmitScoreImmediate(isSuccess);
                }
            }

        });
    }


    public void showLeaderboardWithGoogleUi(Activity activity, String leaderboardId) {
        mLeaderboardsHelper.showLeaderboardWithGooglUi(activity, leaderboardId);
    }

    public void submitScore(Context context, String leaderboardId, int score) {
        mLeaderboardsHelper.submitScore(context, leaderboardId, score);
    }

    /**
     * Its result is relayed, when the helper reports one, through onSubmitScoreImmediate; plain
     * submitScore has no matching callback.
     */
    public void submitScoreImmediate(Context context, String leaderboardId, int score) {
        mLeaderboardsHelper.submitScoreImmediate(context, leaderboardId, score);
    }

    public void getCurrentPlayerLeaderboardData(Activity activity, String leaderboardId) {
        mLeaderboardsHelper.getCurrentPlayerLeaderboardData(activity, leaderboardId);
    }

    public void getLeaderboardTopData(Activity activity, String leaderboardId) {
        mLeaderboardsHelper.getLeaderboardTopData(activity, leaderboardId);
    }


    /**
     * Result listener; onGetCurrentPlayerLeaderboardData carries score and rank as long values,
     * onGetLeaderboardTopData a list of entries.
     */
    public interface Callback_LeaderboardsControl {
        public void onGetCurrentPlayerLeaderboardData(long score, long rank);

        public void onGetLeaderboardTopData(ArrayList<LeaderboardsEntity> leaderboardsList);

        public void onSubmitScoreImmediate(boolean isSuccess);
    }
}
