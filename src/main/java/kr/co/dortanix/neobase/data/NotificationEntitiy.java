/*
 * Holds one notification's id, title, body, channel id, three flags and priority so it can travel
 * between Android components as a Parcel. The write and read sides keep one order: an int, three
 * strings, three booleans as single bytes, then an int. CREATOR rebuilds instances and arrays for
 * the framework. Any field change must be made at the same position in both writeToParcel and the
 * Parcel constructor.
 */
package kr.co.dortanix.neobase.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationEntitiy implements Parcelable {

    public int notiId;
    public String title;
    public String body;
    public String channelId;

    public boolean isCancel;
    public boolean isOngoing;
    public boolean isSilentMode;
    public int priority;


    public NotificationEntitiy() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.notiId);
        parcel.writeString(this.title);
        parcel.writeString(this.body);
        parcel.writeString(this.channelId);
        // Each flag is written as byte 1 or 0; reading treats any nonzero byte as true.
        parcel.writeByte(this.isCancel ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isOngoing ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isSilentMode ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.priority);
    }

    /**
     * The order here must match writeToParcel field for field.
     */
    protected NotificationEntitiy(Parcel in) {
        this.notiId = in.readInt();
        this.title = in.readString();
        this.body = in.readString();
        this.channelId = in.readString();
        this.isCancel = in.readByte() != 0;
        this.isOngoing = in.readByte() != 0;
        this.isSilentMode = in.readByte() != 0;
        this.priority = in.readInt();
    }

    public static final Creator<NotificationEntitiy> CREATOR = new Creator<NotificationEntitiy>() {
        @Override
        public NotificationEntitiy createFromParcel(Parcel source) {
            return new NotificationEntitiy(source);
        }

        @Override
        public NotificationEntitiy[] newArray(int size) {
            return new NotificationEntitiy[size];
        }
    };
}
