package kr.co.dortanix.kpoptube.mvvm4_model.kakao;

import android.graphics.Bitmap;

/**
 * One face from the Kakao detection for the result list: its attributes and its thumbnail.
 */
public class FaceEnty {
    public KakaoFaceEntity kakaoFaceEntity;
    public Bitmap faceThumbnail;
}
