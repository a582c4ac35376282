/*
 * Carries an app's ad unit ids, store links, icons and theme colors as a Parcelable, so it can be
 * written to a Parcel and rebuilt. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because a Parcel holds values by position, not by name.
 */
package kr.co.dortanix.adlib.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsEntity implements Parcelable {

    public String launcherActPath;

    public String unitIdRewardAd;
    /**
     * These defaults hold for new AdsEntity(). Objects rebuilt from a Parcel take the written
     * values instead.
     */
    public boolean isPreloadInterAd = false;
    public String unitIdInterAd;

    public int idIcLauncher;
    public String idIcLauncherString;
    public int marketWhere;
    public String colorPrimary;
    public String colorPrimaryDark;
    public String colorAccent;

    public int idIcLauncherAds;
    public int idStringContentAds;
    public String marketLinkAds;
    public String marketLink;
    public String email;

    public boolean isDebug;

    public boolean isPrepareDestoryView = false;
    public int destroyViewAdSize = 3;

    public AdsEntity() {

    }

    protected AdsEntity(Parcel in) {
        unitIdRewardAd = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        isPreloadInterAd = in.readByte() != 0;
        unitIdInterAd = in.readString();
        idIcLauncher = in.readInt();
        idIcLauncherString = in.readString();
        marketWhere = in.readInt();
        idIcLauncherAds = in.readInt();
        idStringContentAds = in.readInt();
        marketLinkAds = in.readString();
        marketLink = in.readString();
        email = in.readString();
        colorPrimary = in.readString();
        colorPrimaryDark = in.readString();
        colorAccent = in.readString();
        // launcherActPath is read near the end, because writeToParcel writes it in this position
        // rather than in declaration order.
        launcherActPath = in.readString();
        isDebug = in.readByte() != 0;
        isPrepareDestoryView = in.readByte() != 0;
        destroyViewAdSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, write it here and read it in the Parcel constructor at the same
        // position. A mismatch shifts every later value.
        dest.writeString(unitIdRewardAd);
        dest.writeByte((byte) (isPreloadInterAd ? 1 : 0));
        dest.writeString(unitIdInterAd);
        dest.writeInt(idIcLauncher);
        dest.writeString(idIcLauncherString);
        dest.writeInt(marketWhere);
        dest.writeInt(idIcLauncherAds);
        dest.writeInt(idStringContentAds);
        dest.writeString(marketLinkAds);
        dest.writeString(marketLink);
        dest.writeString(email);
        dest.writeString(colorPrimary);
        dest.writeString(colorPrimaryDark);
        dest.writeString(colorAccent);
        dest.writeString(launcherActPath);
        dest.writeByte((byte) (isDebug ? 1 : 0));
        dest.writeByte((byte) (isPrepareDestoryView ? 1 : 0));
        dest.writeInt(destroyViewAdSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<AdsEntity> CREATOR = new Creator<AdsEntity>() {
        @Override
        public AdsEntity createFromParcel(Parcel in) {
            return new AdsEntity(in);
        }

        @Override
        public AdsEntity[] newArray(int size) {
            return new AdsEntity[size];
        }
    };
}
