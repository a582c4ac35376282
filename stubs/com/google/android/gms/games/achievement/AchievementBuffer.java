/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): the
 * achievements a load answers with. */
package com.google.android.gms.games.achievement;

import java.util.Iterator;
import java.util.List;

public class AchievementBuffer implements Iterable<Achievement> {

    private final List<Achievement> mAchievements;

    public AchievementBuffer(List<Achievement> achievements) {
        mAchievements = achievements;
    }

    @Override
    public Iterator<Achievement> iterator() {
        return mAchievements.iterator();
    }

    /** The entries are plain objects in memory, so there is nothing to free. */
    public void release() {
    }
}
