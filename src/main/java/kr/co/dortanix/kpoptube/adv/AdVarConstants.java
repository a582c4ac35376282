/*
 * Holds the app's fixed configuration as constants: a support contact, a publisher prefix, the app
 * id, store links, a debug switch, ad unit ids, and a notification icon resource id read from the
 * generated R class.
 */
package kr.co.dortanix.kpoptube.adv;

import kr.co.dortanix.kpoptube.R;

public class AdVarConstants {
    public static final String EMAIL = "support@tubeapp.example";
    public static final String prefix_pub = "ca-app-pub-0000000000000000";
    public static final String prefix_pub_cipher = "+KWgR41cbTH6I32965GmtI+5as0l9uBe9d655q2eNh4=";

    /**
     * Formed by appending a suffix to prefix_pub, so changing the prefix changes the app id as
     * well.
     */
    public static final String APP_ID = prefix_pub + "~0000000000";
    public static final String MARKET_LINK_PREFIX = "market://details?id=kr.co.dortanix.";
    public static final String MARKET_LINK = "market://details?id=kr.co.dortanix.kpoptube";
    public static final int MARKET_RELEAS = 1;

    public static final boolean IS_DEBUG = false;


    /*********************************************
     * 애드몹 아이디
     * ***********/
    public static final String MAIN_BANNER_AD_UNIT_ID = "/YOUR_MAIN_BANNER_AD_UNIT_ID";
    public static final String INTRO_INTER_AD_UNIT_ID = "/YOUR_INTRO_INTER_AD_UNIT_ID";
    public static final String NEW_APP_RECT_AD_UNIT_ID = "/YOUR_NEW_APP_RECT_AD_UNIT_ID";
    public static final String MY_INTER_AD_UNIT_ID = "/";
    public static final String SETTING_INTER_AD_UNIT_ID = "/YOUR_SETTING_INTER_AD_UNIT_ID";
    public static final String SETTING_RECT_AD_UNIT_ID = "/YOUR_SETTING_RECT_AD_UNIT_ID";
    public static final String DIALOG_RECT_AD_UNIT_ID = "/";




    /**
     * Unlike the constants above, this field is neither static nor final, so it is read from an
     * instance and can be reassigned.
     */
    public int IC_NOTI = R.drawable.ic_noti;
}
