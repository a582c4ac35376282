package kr.co.dortanix.neobase;

import android.content.Context;
import android.content.SharedPreferences;

import kr.co.dortanix.neobase.cipher.AESCipher;
import kr.co.dortanix.neobase.util.ULog;

/**
 * SharedPreferences whose values are stored encrypted with AESCipher. Keys are stored as given.
 * A value that is missing or cannot be decrypted or parsed reads as the default passed to read.
 */
public class BaseCiperPrefer {
    private static final String TAG = "BaseCiperPrefer";

    private final SharedPreferences mPreferences;

    public BaseCiperPrefer(Context context, String preferName) {
        mPreferences = context.getSharedPreferences(preferName, Context.MODE_PRIVATE);
    }

    public void write(String key, String value) {
        writeCipher(key, value);
    }

    public void write(String key, int value) {
        writeCipher(key, String.valueOf(value));
    }

    public void write(String key, boolean value) {
        writeCipher(key, String.valueOf(value));
    }

    public String read(String key, String defValue) {
        String value = readCipher(key);
        return value == null ? defValue : value;
    }

    public int read(String key, int defValue) {
        String value = readCipher(key);
        if (value == null) return defValue;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            ULog.e(TAG, "read int", key, e);
            return defValue;
        }
    }

    public boolean read(String key, boolean defValue) {
        String value = readCipher(key);
        if ("true".equals(value)) return true;
        if ("false".equals(value)) return false;
        return defValue;
    }

    /**
     * A null value removes the key, so it reads as the default again.
     */
    private void writeCipher(String key, String value) {
        if (value == null) {
            mPreferences.edit().remove(key).apply();
            return;
        }
        try {
            mPreferences.edit().putString(key, AESCipher.INSTANCE.encrypt(value)).apply();
        } catch (Exception e) {
            ULog.e(TAG, "write", key, e);
        }
    }

    /**
     * The decrypted value, or null when the key is missing or its value does not decrypt.
     */
    private String readCipher(String key) {
        String stored = mPreferences.getString(key, null);
        if (stored == null) return null;
        try {
            return AESCipher.INSTANCE.decrypt(stored);
        } catch (Exception e) {
            ULog.e(TAG, "read", key, e);
            return null;
        }
    }
}
