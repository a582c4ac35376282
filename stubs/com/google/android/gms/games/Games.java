/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry; the
 * games server is not rebuilt): the entry points the game package uses. The clients keep submitted
 * scores and achievements in memory for this process and answer from them; the screens are plain
 * intents with the actions below, for which no activity exists. */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Games {

    static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    static final String ACTION_SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS";
    static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    /** The older GoogleApiClient form: the screen intents, for a connected client only. */
    public static final Leaderboards Leaderboards = new Leaderboards() {
        @Override
        public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
            checkConnected(apiClient);
            return new Intent(ACTION_SHOW_ALL_LEADERBOARDS);
        }
    };

    public static final Achievements Achievements = new Achievements() {
        @Override
        public Intent getAchievementsIntent(GoogleApiClient apiClient) {
            checkConnected(apiClient);
            return new Intent(ACTION_SHOW_ACHIEVEMENTS);
        }
    };

    private Games() {
    }

    /** A client acting for the given player; with a null account its calls fail or do nothing. */
    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        return new AchievementsClient(account);
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(account);
    }

    /** The player's key in the stores: the account id, else its e-mail (its account name). */
    static String playerId(GoogleSignInAccount account) {
        return account.getId() != null ? account.getId() : account.getEmail();
    }

    /** What every call answers without a signed-in player. */
    static <T> Task<T> signInRequired() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    private static void checkConnected(GoogleApiClient apiClient) {
        if (apiClient == null || !apiClient.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
