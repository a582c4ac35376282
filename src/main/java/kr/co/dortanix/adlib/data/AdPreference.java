/*
 * Stores ad-related flags and the ad type in a preference store named AdPreference, using read and
 * write inherited from BaseCiperPrefer. Each setting pairs a key string with a getter and a
 * setter. The getter supplies a default when nothing is stored, and the setter writes the new
 * value.
 */
package kr.co.dortanix.adlib.data;

import android.content.Context;

import kr.co.dortanix.neobase.BaseCiperPrefer;

public class AdPreference extends BaseCiperPrefer {

    private static final String preferName = "AdPreference";
    private static AdPreference mInstance;

    /**
     * The instance is created lazily on the first call. Later calls return that same instance and
     * ignore their context argument.
     */
    public static AdPreference getInstance(Context context) {
        if (mInstance == null)
            mInstance = new AdPreference(context, preferName);
        return mInstance;
    }

    public AdPreference(Context context, String preferName) {
        super(context, preferName);
    }

    private String keyPushCheck         = "keyPushCheck";
    public boolean getKeyPushCheck() {return read(keyPushCheck, true);}
    public void setKeyPushCheck(boolean value) {
        write(keyPushCheck,value);
    }

    private String KEY_IsFirstStart = "KEY_IsFirstStart";
    public boolean getIsFirstStart() {return read(KEY_IsFirstStart, true);}
    public void setIsFirstStart(boolean value) {
        write(KEY_IsFirstStart,value);
    }

    private String KEY_IsFcmTopicReg = "KEY_IsFcmTopicReg";
    public boolean getIsFcmTopicReg() {return read(KEY_IsFcmTopicReg, false);}
    public void setIsFcmTopicReg(boolean value) {
        write(KEY_IsFcmTopicReg,value);
    }
    private String KEY_IsFcmOn_180716 = "KEY_IsFcmOn_180716";
    public boolean getIsFcmOn_180716() {return read(KEY_IsFcmOn_180716, true);}
    public void setIsFcmOn_180716(boolean value) {
        write(KEY_IsFcmOn_180716,value);
    }


    /**
     * The stored key is KEY_IsRateBefore_1, not the field name. Changing this string leaves
     * earlier saved values unread, so the getter falls back to false.
     */
    private String KEY_IsRateBefore = "KEY_IsRateBefore_1";
    public boolean getIsRateBefore() {return read(KEY_IsRateBefore, false);}
    public void setIsRateBefore(boolean value) {
        write(KEY_IsRateBefore,value);
    }

    private String KEY_IsProVerBefore = "KEY_IsProVerBefore";
    public boolean getIsProverBefore() {return read(KEY_IsProVerBefore, false);}
    public void setIsProVerBefore(boolean value) {
        write(KEY_IsProVerBefore,value);
    }

    private String KEY_AdType = "KEY_AdType";
    /**
     * Returns -1 when no ad type has been written.
     */
    public int getAdType() {return read(KEY_AdType, -1);}
    public void setAdType(int adType) {
        write(KEY_AdType,adType);
    }

    private String KEY_REUSE_NOTI_TITLE = "KEY_REUSE_NOTI_TITLE";
    private String KEY_REUSE_NOTI_CONTENT = "KEY_REUSE_NOTI_CONTENT";



}
