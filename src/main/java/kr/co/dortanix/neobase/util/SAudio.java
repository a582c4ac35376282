package kr.co.dortanix.neobase.util;

import android.content.Context;
import android.media.AudioManager;

public class SAudio {

    /**
     *  media volume 설정
     * @param ctx
     * @param mediaCalcPersent 미디어볼륨 퍼센트값 (1~100)
     */
    public static void setVolume(Context ctx, float mediaCalcPersent) {
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

        // The result is truncated, not rounded. For example, with a maximum of 15 and 50 percent,
        // 7.5 becomes 7.
        int calcVal = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * mediaCalcPersent / 100);

        // Flags of 0 set the volume without showing UI or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, calcVal, 0);
    }//end fun

}//end class
