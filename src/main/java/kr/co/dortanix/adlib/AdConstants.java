/*
 * Shared constants for the ad library: string keys and prefixes, integer request codes and intent
 * extra values, interstitial trigger types, native express ad sizes, market identifiers and AdMob
 * ad unit ids. There is no state or logic, and other classes read these values by name. Changing a
 * value changes every key or code built from it; AdLinkManager.startNewAppMarketLink, for example,
 * opens pubLink as is.
 */
package kr.co.dortanix.adlib;

public class AdConstants {
    // Constants
    public static final String FCM_OPEN_ACT = "FcmOpenAct";
    public static final String FCM_NULL_INTENT = "FcmNullIntent";
    public static final String FCM_KO = "FcmKo";
    public static final String FCM_LN_ = "FcmLn_";
    public static final String EXTRA_OPEN = "EXTRA_OPEN";
    public static final String ACTION_FCM_OPEN = "ACTION_FCM_OPEN";

    /**
     * Each prefix ends in an underscore and is meant to be followed by more text; for example,
     * IS_APP_START_PREFIX + "Main" gives "Open_Main".
     */
    public static final String IS_APP_START_PREFIX = "Open_";
    public static final String IS_DESTROY_PREFIX = "Dest_";
    public static final String IS_RECOMMAND_PREFIX = "Recom_";
    public static final String IS_BTN_PREFIX = "Btn_";
    public static final String IS_FIRST_PREFIX = "First_";
    public static final String IS_PRO_VERSION_PREFIX = "ProVer_";
    public static final String IS_INTER_AD_BY_CLICK = "IntAdByClick";
    public static final String IS_INTER_AD_BY_SETTING_ACT_FINISH = "IntAdBySettingAct";
    public static final String IS_INTER_AD_BY_ACT_FINISH = "IntAdByAct";
    public static final String IS_INTER_AD_BY_INTRO_START = "IntAdByIntroStart";
    public static final String IS_AD_LOAD = "AdLoad";
    public static final String IS_AD_OPEN = "AdOpen";
    public static final String IS_AD_LEFT_APP = "AdLeftApp";
    public static final String IS_AD_CLOSE = "AdClose";
    public static final String IS_AD_FAIL = "AdFail";

    public static final String RE_USE_DAY = "ReUseDay";

    public static final String AC1_ONCLICK_DESTROYVIEW = "AC1_ONCLICK_DESTROYVIEW";
    /**
     * A distinct pair, 0 and 1, read from the AC1_ONCLICK_DESTROYVIEW key context.
     */
    public static final int VIEW_VISIBLE_DESTROY = 0;
    public static final int VIEW_INVISIBLE_DESTROY = 1;

    public static final String AC1_LAB_NEW_APP = "AC1_LAB_NEW_APP";
    public static final String AC2_LAB_NEW_APP = "AC2_LAB_NEW_APP";
    public static final String AC1_LAB_RATING = "AC1_LAB_RATING";
    public static final String AC2_LAB_RATING = "AC2_LAB_RATING";
    public static final String AC1_LAB_FINISH = "AC1_LAB_FINISH";
    public static final String AC2_ON_RESUME_FROM_NEWAPP_RATING = "AC2_ON_RESUME_FROM_NEWAPP_RATING";


    /**
     * ON is 0 and OFF is 1, so a default int of 0 reads as ON.
     */
    public static final int INTERSTITIAL_AD_DISPLAY_ON = 0;
    public static final int INTERSTITIAL_AD_DISPLAY_OFF = 1;
    /**
     * The escaped quotes put literal double quotes around the publisher name inside the query.
     */
    public static final String pubLink = "market://search?q=pub:\"Sample Apps Studio\"";

    /**
     * The values rise from NEW_APP (1) to FINISH (99) with gaps, so numeric ordering between
     * levels holds.
     */
    public static final int LEVEL_NEW_APP = 1;
    public static final int LEVEL_RATING = 5;
    public static final int LEVEL_OUTSIDE = 7;
    public static final int LEVEL_CONTACT = 9;
    public static final int LEVEL_FINISH = 99;

    /**
     * Equal to SIZE_NA_AD_L_HEIGHT_250 and SIZE_NA_AD_L_HEIGHT_MIN, all 250.
     */
    public static final int NEW_APP_NA_EXP_AD_HEIGHT = 250;
    /**
     * One ad slot for every 8 list items, by its name and value.
     */
    public static final int NEW_APP_ITEMS_PER_AD = 8;

    // Native Express ad sizes
    public static final int SIZE_NA_AD_M_HEIGHT_132 = 132;

    /**
     * Equal to SIZE_NA_AD_L_DIALGO_WIDTH_280, both 280.
     */
    public static final int SIZE_NA_AD_L_WIDTH_MIN = 280;
    public static final int SIZE_NA_AD_L_HEIGHT_MIN = 250;
    public static final int SIZE_NA_AD_L_HEIGHT_250 = 250;
    public static final int SIZE_NA_AD_L_HEIGHT_300 = 300;

    public static final int SIZE_NA_AD_L_DIALGO_WIDTH_280 = 280;
    public static final int SIZE_NA_AD_L_DIALOG_HEIGHT_132 = 132;
    public static final int SIZE_NA_AD_L_DIALOG_HEIGHT_250 = 250;

    /**
     * Integer market ids, which are what AdBaseFragment.initNativeExpressAd receives as
     * marketWhere.
     */
    public static final int MARKET_GOOGLE = 1;
    public static final int MARKET_SK = 2;

    public static final String MARKET_GOOGLE_NAME = "Google";
    public static final String MARKET_ONESTORE_NAME = "One";

    /**
     * Request codes 353, 354 and 355 (the last is further down) are distinct from each other.
     */
    public static final int REQUEST_CODE_SETTING_ACT = 353;
    public static final int REQUEST_CODE_FOR_INTERAD_ACT = 354;

    /**
     * Consecutive codes 0 to 4, one per interstitial trigger, paired with the IS_INTER_AD_BY_*
     * string keys above.
     */
    public static final int TYPE_INTER_AD_BY_CLICK = 0;
    public static final int TYPE_INTER_AD_BY_SETTING_ACT_FINISH = 1;
    public static final int TYPE_INTER_AD_BY_SELECT_ACT_FINISH = 2;
    public static final int TYPE_INTER_AD_BY_ACT_FINISH = 3;
    public static final int TYPE_INTER_AD_BY_INTRO_ACT_START = 4;

    /**
     * The marker values 333, 444 and 555 each pair with the extra name declared next to them.
     */
    public static final int EXTRA_ACT_BACKPRESS_FOR_INTERAD_VALUE = 444;
    public static final String EXTRA_ACT_BACKPRESS_FOR_INTERAD = "EXTRA_ACT_BACKPRESS_FOR_INTERAD";
    public static final int EXTRA_SETTING_ACT_BACKPRESS_VALUE = 333;
    public static final String EXTRA_SETTING_ACT_BACKPRESS = "EXTRA_SETTING_ACT_BACKPRESS";

    public static final int EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH_VALUE = 555;
    public static final String EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH = "EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH";
    public static final int REQUEST_CODE_FOR_FINISH_STARTED_ACT = 355;

    /**
     * Holds the same text as test_banner.
     */
    public static final String TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";

    public static final String test_banner = "ca-app-pub-3940256099942544/6300978111";
    public static final String test_native_advanced = "ca-app-pub-3940256099942544/2247696110";
    public static final String test_native_express_small = "ca-app-pub-3940256099942544/2793859312";
    public static final String test_native_express_large = "ca-app-pub-3940256099942544/2177258514";
    public static final String test_interstitial = "ca-app-pub-3940256099942544/1033173712";
    public static final String test_rewarded_video = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Each suffix below equals the slash-and-digits tail of the matching test_* id above, except
     * the native advanced video one, which has no full id here.
     */
    public static final String TEST_BANNER_PREFIX_CIPHER = "0pz4eVUaOYsCgCzJ+CWTLuR88spS6dvpPkTMhvA/PVQ=";
    public static final String TEST_BANNER_SURFIX = "/6300978111";
    public static final String TEST_NATIVE_ADVANCED_SURFIX = "/2247696110";
    public static final String TEST_NATIVE_ADVANCED_VIDEO_SURFIX = "/1044960115";
    public static final String TEST_INTER_AD_SURFIX = "/1033173712";
    public static final String TEST_REWARD_AD_SURFIX = "/5224354917";
}
