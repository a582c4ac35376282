/*
 * Stores three launcher-related settings (an activity path, an integer drawable id and a drawable
 * name string) through the inherited read and write calls, each under its own fixed key.
 * getInstance lazily builds one shared instance under the fixed name "NeoPreference"; the Context
 * from the first call is the one kept and later Context arguments are ignored. Each getter returns
 * a fixed default when nothing has been stored.
 */
package kr.co.dortanix.neobase.data;

import android.content.Context;

import kr.co.dortanix.neobase.BaseCiperPrefer;

public class NeoPreference extends BaseCiperPrefer {
    private String KEY_launcherActPath = "KEY_launcherActPath";
    private String KEY_IC_LAUNCHER_DRAWABLE_ID = "KEY_IC_LAUNCHER_DRAWABLE_ID"; // 런처아이콘
    private String KEY_IC_LAUNCHER_DRAWABLE_STRING_ID = "KEY_IC_LAUNCHER_DRAWABLE_STRING_ID"; // 런처아이콘

    public NeoPreference(Context context, String prefername) {
        super(context, prefername);
    }

    private static NeoPreference mInstance;

    public static NeoPreference getInstance(Context context) {
        if (mInstance == null) {
            // preferName is a compile-time constant, so its declaration further down still gives
            // its value here.
            mInstance = new NeoPreference(context, preferName);
        }
        return mInstance;
    }

    private static final String preferName = "NeoPreference";

    public void setLauncherActPath(String path) {
        write(KEY_launcherActPath, path);
    }//end fun

    public String getLauncherActPath() {
        return read(KEY_launcherActPath, "");
    }//end fun

    public void setIcLauncherDrawableId(int id) {
        write(KEY_IC_LAUNCHER_DRAWABLE_ID, id);
    }//end fun

    public int getIcLauncherDrawableId() {
        // -1 is the answer when no id was ever stored, so callers must check for it before using
        // the result as a resource id.
        return read(KEY_IC_LAUNCHER_DRAWABLE_ID, -1);
    }//end fun

    public void setIcLauncherDrawableStringId(String id) {
        write(KEY_IC_LAUNCHER_DRAWABLE_STRING_ID, id);
    }//end fun

    /**
     *  mipmap_xml 의 desc 이름 예> ic_launcher
     */
    public String getIcLauncherDrawableStringId() {
        // Falls back to "ic_launcher" when no name has been stored.
        return read(KEY_IC_LAUNCHER_DRAWABLE_STRING_ID, "ic_launcher");
    }//end fun

}
