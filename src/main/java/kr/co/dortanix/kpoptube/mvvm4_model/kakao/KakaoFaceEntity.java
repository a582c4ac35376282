package kr.co.dortanix.kpoptube.mvvm4_model.kakao;

/**
 * The attributes of one face from the Kakao detection: the estimated age in years and the gender,
 * "male" or "female".
 */
public class KakaoFaceEntity {
    public double age;
    public String gender;
}
