/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): the
 * older GoogleApiClient form of the achievements API (Games.Achievements). */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Achievements {

    /** The achievements screen's intent; the client must be connected. */
    Intent getAchievementsIntent(GoogleApiClient apiClient);
}
