package kr.co.dortanix.kpoptube.mvvm4_model.volume;

import android.media.AudioManager;

import kr.co.dortanix.kpoptube.R;

/**
 * An enumeration used to represent the stream types of the Android Audio Manager.
 */
public enum AudioType {
    /**
     * Each constant pairs a display-name string resource with an AudioManager stream constant.
     * Pass audioStreamName when talking to AudioManager, because the ordinal only follows
     * declaration order here.
     */
    ALARM(R.string.alarm, AudioManager.STREAM_ALARM),
    MEDIA(R.string.media, AudioManager.STREAM_MUSIC),
    VOICE_CALL(R.string.voice, AudioManager.STREAM_VOICE_CALL),
    RING(R.string.ring, AudioManager.STREAM_RING),
    NOTIFICATION(R.string.notification, AudioManager.STREAM_NOTIFICATION),
    SYSTEM_SOUNDS(R.string.system, AudioManager.STREAM_SYSTEM),
    DTMF(R.string.dtmf, AudioManager.STREAM_DTMF);

    /**
     * Integer used to represent the string used to describe the stream within the app.
     */
    public final int displayNameResource;

    /**
     * Integer used to represent the value to enter into the Audio Manager for the stream.
     */
    public final int audioStreamName;

    /**
     * Constructor for the AudioType object.
     *
     * @param displayNameResource The resource ID for the corresponding display name.
     * @param audioStreamName     The Audio Manager stream value.
     */
    AudioType(int displayNameResource, int audioStreamName) {
        this.displayNameResource = displayNameResource;
        this.audioStreamName = audioStreamName;
    }
}
