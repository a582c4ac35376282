/*
 * Plain holder for one leaderboard entry, filled by copying from Play Games score data so that it
 * outlives the library buffer. It is Parcelable so that lists of entries can be put in Intents or
 * Bundles.
 */
package kr.co.dortanix.game.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderboardsEntity implements Parcelable {
    public String displayRank;
    public String displayScore;
    public long rank;
    public long rawScore;
    public String scoreTag;
    public long timestampMillis;
    public String scoreHolderDisplayName;

    public LeaderboardsEntity() {
    }

    // Parcelable start

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back position by
        // position; adding or reordering a field means changing both methods.
        dest.writeString(this.displayRank);
        dest.writeString(this.displayScore);
        dest.writeLong(this.rank);
        dest.writeLong(this.rawScore);
        dest.writeString(this.scoreTag);
        dest.writeLong(this.timestampMillis);
        dest.writeString(this.scoreHolderDisplayName);

    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel through the
     * protected constructor.
     */
    public static final Creator<LeaderboardsEntity> CREATOR = new Creator<LeaderboardsEntity>() {
        @Override
        public LeaderboardsEntity createFromParcel(Parcel source) {
            return new LeaderboardsEntity(source);
        }

        @Override
        public LeaderboardsEntity[] newArray(int size) {
            return new LeaderboardsEntity[size];
        }
    };


    protected LeaderboardsEntity(Parcel in) {
        this.displayRank = in.readString();
        this.displayScore = in.readString();
        this.rank = in.readLong();
        this.rawScore = in.readLong();
        this.scoreTag = in.readString();
        this.timestampMillis = in.readLong();
        this.scoreHolderDisplayName = in.readString();
    }

    // Parcelable end
}
