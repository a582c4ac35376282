/*
 * Holds one notification channel's settings so Android can pass it between components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and types: an
 * int, three strings, two ints, then the two booleans as single bytes. CREATOR is the static hook
 * the framework uses to rebuild an instance or an array. A new field has to be added at the same
 * position on both sides.
 */
package kr.co.dortanix.neobase.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NotiChannelEntity implements Parcelable {
    public int seq;
    public String channelId;
    public String channelName;
    public String channelDesc;
    public int importance;
    public int visibility;
    public boolean isEnableVib;
    public boolean isEnableLights;

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.seq);
        parcel.writeString(this.channelId);
        parcel.writeString(this.channelName);
        parcel.writeString(this.channelDesc);
        parcel.writeInt(this.importance);
        parcel.writeInt(this.visibility);
        // Booleans go out as byte 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(this.isEnableVib ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isEnableLights ? (byte) 1 : (byte) 0);
    }

    public NotiChannelEntity() {
    }

    /**
     * Reads must mirror the write order exactly; one mismatched read shifts every field after it.
     */
    protected NotiChannelEntity(Parcel in) {
        this.seq = in.readInt();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.channelDesc = in.readString();
        this.importance = in.readInt();
        this.visibility = in.readInt();
        this.isEnableVib = in.readByte() != 0;
        this.isEnableLights = in.readByte() != 0;
    }

    public static final Creator<NotiChannelEntity> CREATOR = new Creator<NotiChannelEntity>() {
        @Override
        public NotiChannelEntity createFromParcel(Parcel source) {
            return new NotiChannelEntity(source);
        }

        @Override
        public NotiChannelEntity[] newArray(int size) {
            return new NotiChannelEntity[size];
        }
    };
}
