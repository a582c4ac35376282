package kr.co.dortanix.kpoptube.mvvm4_model.volume;

/**
 * Mutable holder with public fields and no checks; new instances hold null and 0.
 */
public class AudioTypeEntitiy {
    public String typeName;   // 오디오 타입명 (알람, 미디어, 음성 등등)
    public int streamName;    // 오디오 스트림명
}
