/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry; the
 * games server is not rebuilt): achievements are kept in memory per player for this process. Any id
 * is accepted (there is no game configuration here): unlock marks it unlocked, increment adds steps,
 * load lists the player's achievements in the order they were first touched. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AchievementsClient {

    /** Player id to (achievement id to achievement). */
    private static final Map<String, Map<String, Achievement>> sAchievements = new HashMap<>();

    private final GoogleSignInAccount mAccount;

    AchievementsClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Intent> getAchievementsIntent() {
        if (mAccount == null) {
            return Games.signInRequired();
        }
        return Tasks.forResult(new Intent(Games.ACTION_SHOW_ACHIEVEMENTS));
    }

    public void unlock(String id) {
        if (mAccount == null) {
            return;
        }
        synchronized (sAchievements) {
            Achievement old = playerAchievements().get(id);
            playerAchievements().put(id, new Achievement(id, Achievement.STATE_UNLOCKED,
                    old == null ? 0 : old.getCurrentSteps()));
        }
    }

    public void increment(String id, int numSteps) {
        if (mAccount == null) {
            return;
        }
        synchronized (sAchievements) {
            Achievement old = playerAchievements().get(id);
            playerAchievements().put(id, new Achievement(id,
                    old == null ? Achievement.STATE_REVEALED : old.getState(),
                    (old == null ? 0 : old.getCurrentSteps()) + numSteps));
        }
    }

    /** The player's achievements as stored now; forceReload changes nothing, there is no cache. */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        if (mAccount == null) {
            return Games.signInRequired();
        }
        synchronized (sAchievements) {
            return Tasks.forResult(new AnnotatedData<>(
                    new AchievementBuffer(new ArrayList<>(playerAchievements().values()))));
        }
    }

    private Map<String, Achievement> playerAchievements() {
        String playerId = Games.playerId(mAccount);
        Map<String, Achievement> achievements = sAchievements.get(playerId);
        if (achievements == null) {
            achievements = new LinkedHashMap<>();
            sAchievements.put(playerId, achievements);
        }
        return achievements;
    }
}
