package kr.co.dortanix.neobase.util;

import android.os.Build;

/**
 * Each call to with() returns a new WVersion. Only the outer SVersion instance is shared.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SVersion {

    // Lazily created with double-checked locking. volatile makes other threads see the fully built
    // instance once the null check passes.
    private static volatile SVersion mInstance;
    public static final String BRAND_LG = "lg";
    public static final String BRAND_SAMSUNG = "samsung";

    private SVersion() {
    }

    public static WVersion with() {
        if(mInstance == null){
            synchronized (SVersion.class){
                if(mInstance == null){
                    mInstance = new SVersion();
                }
            }
        }
        return mInstance.get();
    }
    private WVersion get(){
        return new WVersion();
    }


    public class WVersion{
        private WVersion(){
        }


        /**
         * 안드로이드 version 비교
         * @param version 비교값
         * @return 현재버전이 비교값 이상 여부 (&gt;=)
         */
        public boolean isVersion_equalBig(int version) {
            // On SDK 23, passing 23 gives true here, while isVersion_Big(23) gives false.
            return Build.VERSION.SDK_INT >= version;
        }

        /**
         * 안드로이드 version 비교
         * @param version 비교값
         * @return 현재버전이 비교값 초과 여부 (&gt;)
         */
        public boolean isVersion_Big(int version) {
            return Build.VERSION.SDK_INT > version;
        }

        /**
         * 사용하는 스마트폰의 제조사를 비교한다.
         * @param phoneBrandString 비교할 제조사 String
         * @return 비교하는 제조사 값과 맞으면 true
         */
        public boolean isPhoneBrand(String phoneBrandString) {
            // Matches a substring of the lowercased brand, so the argument must be lowercase, as
            // BRAND_LG and BRAND_SAMSUNG are. A null argument throws NullPointerException.
            return Build.BRAND.toLowerCase().contains(phoneBrandString) ? true : false;
        }
        /**
         * 스마트폰 모델값 비교
         * @param model 비교할 모델명
         * @return 비교값과 동일 여부
         */
        public boolean isPhoneModel(String model) {
            // Exact, case-sensitive match against the whole model string.
            return Build.MODEL.equals(model) ? true : false;
        }
        /**
         * 스마트폰 모델명을 String값으로 가져옴
         * @return 스마트폰 모델명
         */
        public String getPhoneModel(){
            return Build.MODEL;
        }
        /**
         * 안드로이드 버전 반환
         * <pre>
         * android.os.Build.VERSION_CODES
         * M = 23,
         * LOLLIPOP = 21,
         * KITKAT = 19,
         * ICE_CREAM_SANDWICH = 14,
         * ICE_CREAM_SANDWICH_MR1 = 15,
         * JELLY_BEAN = 16
         *
         * </pre>
         * @return current version of android
         */
        public int getVersion(){
            return Build.VERSION.SDK_INT;
        }

    }//public class WVersion
}//class
