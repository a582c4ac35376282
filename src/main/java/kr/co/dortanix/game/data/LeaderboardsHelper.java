/*
 * Wraps the Play Games leaderboards client for the last signed-in account: it shows the built-in
 * UI, submits scores and loads either the player's own entry or the top entries. Every public
 * method returns without doing anything, and without a callback, when GoogleSignIn has no cached
 * account. Asynchronous results come back through the single Callback_LeaderboardsHelper given to
 * the constructor; that callback may be null, and each result is then dropped. The failure
 * listeners record their exception to Crashlytics.
 */
package kr.co.dortanix.game.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import kr.co.dortanix.neobase.util.ULog;

public class LeaderboardsHelper {


    /**
     * May be null; each call site checks it before use.
     */
    private Callback_LeaderboardsHelper mCallback_leaderboardsHelper;

    public LeaderboardsHelper(Callback_LeaderboardsHelper callback) {
        this.mCallback_leaderboardsHelper = callback;
    }

    /**
     * Each method here runs from a task listener and is never called from the early sign-in
     * return.
     */
    public interface Callback_LeaderboardsHelper {
        void onSubmitScoreImmediate(boolean isSuccess);

        void onGetCurrentPlayerLeaderboardData(long currentPlayerScore, long currentPlayerRank);

        void onGetLeaderboardTopData(ArrayList<LeaderboardsEntity> list);
    }

    /**
     * Page size requested from loadTopScores.
     */
    private static final int MAX_TOP_SCORE_RESULTS = 25;
    /**
     * Request code sent with the leaderboard UI intent.
     */
    private static final int RC_LEADERBOARD_UI = 9004;

    public void showLeaderboardWithGooglUi(final Activity activity, String leaderboardId) {

        if (!isLastSignedIn(activity))
            return;

        // The UI opens only when the intent task succeeds, and a failure is not reported.
        Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .getLeaderboardIntent(leaderboardId)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }

    public void submitScore(Context context, String leaderboardId, int score) {

        if (!isLastSignedIn(context))
            return;

        // No listener is attached, so the caller gets no callback on success or failure.
        Games.getLeaderboardsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .submitScore(leaderboardId, score);
    }

    public void submitScoreImmediate(Context context, String leaderboardId, int score) {
        if (!isLastSignedIn(context))
            return;

        // Unlike submitScore, this waits for the server result and reports it through
        // onSubmitScoreImmediate.
        Games.getLeaderboardsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .submitScoreImmediate(leaderboardId, score)
                .addOnSuccessListener(new OnSuccessListener<ScoreSubmissionData>() {
                    @Override
                    public void onSuccess(ScoreSubmissionData scoreSubmissionData) {
                        boolean isSuccessScoreSubmit = true;

                        ScoreSubmissionData.Result allTimeResult = scoreSubmissionData.getScoreResult(LeaderboardVariant.TIME_SPAN_ALL_TIME);
                        ScoreSubmissionData.Result weeklyResult = scoreSubmissionData.getScoreResult(LeaderboardVariant.TIME_SPAN_WEEKLY);
                        ScoreSubmissionData.Result dailyResult = scoreSubmissionData.getScoreResult(LeaderboardVariant.TIME_SPAN_DAILY);

                        // Success needs a result for all three time spans, and any null one makes
                        // it false. Example: all-time and weekly present but daily null reports
                        // false.
                        if (allTimeResult == null || weeklyResult == null || dailyResult == null) {
                            isSuccessScoreSubmit = false;
                        }
                        if (mCallback_leaderboardsHelper != null) {
                            mCallback_leaderboardsHelper.onSubmitScoreImmediate(isSuccessScoreSubmit);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            // A failed task also reports false, so the callback fires once on either path.
            @Override
            public void onFailure(Exception e) {
                if (mCallback_leaderboardsHelper != null) {
                    mCallback_leaderboardsHelper.onSubmitScoreImmediate(false);
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });

    }

    public void getCurrentPlayerLeaderboardData(Activity activity, String leaderBoardId) {

        if (!isLastSignedIn(activity))
            return;

        // Loads the player's all-time public score; the success listener is bound to the activity
        // and is removed when the activity stops.
        Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .loadCurrentPlayerLeaderboardScore(leaderBoardId,
                        LeaderboardVariant.TIME_SPAN_ALL_TIME,
                        LeaderboardVariant.COLLECTION_PUBLIC)
                .addOnSuccessListener(activity, new OnSuccessListener<AnnotatedData<LeaderboardScore>>() {
                    @Override
                    public void onSuccess(AnnotatedData<LeaderboardScore> leaderboardScoreAnnotatedData) {
                        // When the data or its score is null, the callback gets score -1 and rank
                        // -1, the same pair a failed task sends.
                        if (leaderboardScoreAnnotatedData != null && leaderboardScoreAnnotatedData.get() != null) {
                            long currentPlayerScore = leaderboardScoreAnnotatedData.get().getRawScore();
                            long currentPlayerRank = leaderboardScoreAnnotatedData.get().getRank();
                            if (mCallback_leaderboardsHelper != null) {
                                mCallback_leaderboardsHelper.onGetCurrentPlayerLeaderboardData(currentPlayerScore, currentPlayerRank);
                            }
                        } else {
                            if (mCallback_leaderboardsHelper != null) {
                                mCallback_leaderboardsHelper.onGetCurrentPlayerLeaderboardData(-1, -1);
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                ULog.d("onFailure getCurrentPlayerLeaderboardData");
                if (mCallback_leaderboardsHelper != null) {
                    mCallback_leaderboardsHelper.onGetCurrentPlayerLeaderboardData(-1, -1);
                }
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });

    }

    public void getLeaderboardTopData(Activity activity, String leaderBoardId) {

        if (!isLastSignedIn(activity))
            return;

        // Only the first page of up to MAX_TOP_SCORE_RESULTS entries is read; no further pages are
        // requested.
        Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .loadTopScores(leaderBoardId,
                        LeaderboardVariant.TIME_SPAN_ALL_TIME,
                        LeaderboardVariant.COLLECTION_PUBLIC,
                        MAX_TOP_SCORE_RESULTS)
                .addOnSuccessListener(activity, new OnSuccessListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
                    @Override
                    public void onSuccess(AnnotatedData<LeaderboardsClient.LeaderboardScores> leaderboardScoresAnnotatedData) {
                        // Created before the null check so the callback always receives a list,
                        // which is empty when no data came back.
                        ArrayList<LeaderboardsEntity> list = new ArrayList<>();
                        if (leaderboardScoresAnnotatedData != null && leaderboardScoresAnnotatedData.get() != null) {
                            LeaderboardsClient.LeaderboardScores leaderboardScores = leaderboardScoresAnnotatedData.get();
                            LeaderboardScoreBuffer leaderboardScoreBuffer = leaderboardScores.getScores();
                            leaderboardScores.getLeaderboard();

                            // Each entry is copied into a LeaderboardsEntity, so the returned list
                            // does not refer to the buffer, which is then released.
                            for (LeaderboardScore score : leaderboardScoreBuffer) {
                                LeaderboardsEntity board = new LeaderboardsEntity();
                                board.displayRank = score.getDisplayRank();
                                board.displayScore = score.getDisplayScore();
                                board.rank = score.getRank();
                                board.rawScore = score.getRawScore();
                                board.scoreTag = score.getScoreTag();
                                board.timestampMillis = score.getTimestampMillis();
                                board.scoreHolderDisplayName = score.getScoreHolderDisplayName();

                                list.add(board);
                            }
                            // Released after the copy loop; reading the scores after this point
                            // would touch freed buffer data.
                            leaderboardScoreBuffer.release();
                            if (mCallback_leaderboardsHelper != null) {
                                mCallback_leaderboardsHelper.onGetLeaderboardTopData(list);
                            }
                        } else {
                            if (mCallback_leaderboardsHelper != null) {
                                mCallback_leaderboardsHelper.onGetLeaderboardTopData(list);
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure only the exception is recorded and onGetLeaderboardTopData is not
                // called, so a caller waiting for a list receives nothing.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });

    }

    /**
     * Checks only for a cached account, not for its granted scopes.
     */
    private boolean isLastSignedIn(Context context) {

        if (GoogleSignIn.getLastSignedInAccount(context) == null) {
            return false;
        }
        return true;
    }
}
