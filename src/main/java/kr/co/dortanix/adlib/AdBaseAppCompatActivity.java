/*
 * A base activity that hosts Google Mobile Ads banners, native express ads, an interstitial and a
 * rewarded video for its subclasses, and adds a quit dialog, rating and pro-version prompts,
 * notification channel and FCM topic setup, and Firebase Analytics events. A subclass calls one
 * init path after its layout is set: initAdbaseAppCompat with an AdsEntity, or the initAd,
 * initAdWithRectAd and initNativeExpressAd* family, plus any init*Code helpers that build ad views
 * into LinearLayout parents. Each ad view lives in its own field, and onPause, onResume and
 * onDestroy forward to every non-null one. Interstitial requests go through
 * pShowInterAdIfLoadedOrLoadShow or showInterAdIfLoadedOrLoadShow to ControlAd, whose callback
 * shows a loaded ad or starts a load, while NEXT_LEVEL and INTERSTITIAL_AD_DISPLAY_CNT decide what
 * happens after the ad closes and whether it may be shown. The quit dialog is cached in
 * destroyAlert, and back-press overloads toggle it between showing and dismissed.
 */
package kr.co.dortanix.adlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import kr.co.dortanix.adlib.control.ControlAd;
import kr.co.dortanix.adlib.data.AdPreference;
import kr.co.dortanix.adlib.data.AdsEntity;
import kr.co.dortanix.adlib.util.AdUtil;
import kr.co.dortanix.firebase.data.FireBasePreference;
import kr.co.dortanix.neoanalytics.AnalyticsPreference;
import kr.co.dortanix.neobase.data.NotiChannelEntity;
import kr.co.dortanix.neobase.data.NotificationEntitiy;
import kr.co.dortanix.neobase.util.SCipher;
import kr.co.dortanix.neobase.util.SNetwork;
import kr.co.dortanix.neobase.util.SNotification;
import kr.co.dortanix.neobase.util.SPackage;
import kr.co.dortanix.neobase.util.UCalendar;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;
import kr.co.dortanix.permission.view.PermissionActivity;
import kr.co.dortanix.view.CommonProgress;
import kr.co.dortanix.view.SimpleAlertDialog;
import kr.co.dortanix.view.util.SUi;

/**
 * Subclasses extend this instead of PermissionActivity directly and must call an init method
 * before using dialogs, analytics or ads, because most helpers read ctx, linkMg and the ad fields
 * those methods set.
 */
public class AdBaseAppCompatActivity extends PermissionActivity {

    /**
     * EMAIL and SETTING_ACT are appended to analytics event names in onDestroyViewClickListener,
     * so changing their values renames events that are already being logged.
     */
    public static final String CANCEL = "Cancel";
    public static final String OK = "Ok";
    public static final String EMAIL = "Email";
    public static final String NEVER = "Never";
    public static final String NEW_APP_ACT = "_new_app_act";
    public static final String SETTING_ACT = "_setting_act";
    public static final String NEW_APP_MARKET_LINK = "_new_app_market_link";
    /**
     * Frame from the subclass layout that receives destroyView; set only by
     * initNativeExpressAdWithRectAd and initAdWithRectAd, so visibleDestroyView and
     * invisibleDestroyView need one of those to have run.
     */
    private FrameLayout flContentView;
    private LinearLayout destroyView;
    /**
     * Context stored by initAdbaseAppCompat, initAd, initNativeExpressAdWithRectAd,
     * initAdWithRectAd and initNewAppLink; dialog listeners, analytics calls and
     * setNativeAdDialogView read it, so one of these must run first.
     */
    private Context ctx;
    /**
     * Builds the market, new-app, pro-version, ads and email intents; each init method replaces
     * it, and initProVer silently drops its link when this is still null.
     */
    protected AdLinkManager linkMg;
    /**
     * Assigned only by initAdbaseAppCompat, so it stays null on the initAd and initAdWithRectAd
     * paths; preLoadInterAd, initAdRectDialogViewCode and pShowInterAdIfLoadedOrLoadShow check for
     * null before reading it.
     */
    private AdsEntity mAdEntity;

    /**
     * Created only in initControl from initAdbaseAppCompat; the interstitial request methods do
     * nothing and return false while it is null.
     */
    private ControlAd mControlAd;
    private AlertDialog recommandAlert;
    private AlertDialog proVerAlert;
    /**
     * Cached quit dialog: showDestroyAdmobView reuses it and prepareDestroyAdmobView returns early
     * once it exists, while showDestroyView and showDestroyViewWithHouseAd replace it each time
     * they run.
     */
    private AlertDialog destroyAlert;
    private Class newAppClass;
    private Class settingActClass;
    private CommonProgress progress;
    /**
     * Created either by initInterAd with interAdListener or by initInterAdmob with adListener;
     * which listener is attached decides whether closing the ad reports to Callback_interAd or
     * runs processNextLevel.
     */
    private InterstitialAd interstitial;
    private RewardedVideoAd rewardedVideoAd;
    private String interAdUnitId;
    private int adviewXmlId;
    private int nativExpressAdviewXmlId;
    private int nativExpressAdviewParentId;
    private int nativExpressAdview2ParentId;
    /**
     * Unit id and size of the quit-dialog native ad, stored by initNativeExpressAdDialogViewCode
     * and read only when the dialog is built with size L or M.
     */
    private String naAdDialogViewCodeUnitId;
    private int naAdDialogViewCodeWidth;
    private int naAdDialogViewCodeHeight;
    private String myAdRectUnitId;
    private String myAdInterUnitId;
    private String adBannerSettingViewCodeUnitId;
    private String adBannerViewCodeUnitId;
    private String adBannerView2CodeUnitId;
    private String adRectViewCodeUnitId;
    private String adRectDialogViewCodeUnitId;

    /**
     * Each field holds at most one view, and each init*Code method overwrites its field, so a
     * second call leaves the earlier view outside the pause, resume and destroy calls.
     */
    private NativeExpressAdView naAdView;
    private NativeExpressAdView naAdViewCode;
    private NativeExpressAdView naAdView2Code;
    private NativeExpressAdView naAdView3Code;
    private NativeExpressAdView naAdView4Code;
    private NativeExpressAdView naAdDialogViewCode;
    private AdView adRectView;
    private AdView adView;
    private AdView adBannerViewCode;
    private AdView adBannerView2Code;
    private AdView adBannerView3Code;
    private AdView adBannerView4Code;
    private AdView adRectViewCode;
    private AdView adRectDialogViewCode;
    private AdView adRectNewAppViewCode;
    private AdView adRectSettingViewCode;
    /**
     * Protected so subclasses can read the unit ids stored by initAdRectNewAppRecylerCode and
     * initNativeExpressAdNewAppRecylerCode.
     */
    protected String adRectViewNewAppCodeUniId;
    protected String naAdViewNewAppCodeUniId;
    /**
     * True between interAdListener's onAdLoaded and the next close or load failure.
     */
    private boolean mInterAdLoaded = false;
    /**
     * Action pending after an interstitial: -1 means none, AdConstants.LEVEL_FINISH finishes the
     * activity, and the other LEVEL_* values open the market, new-app or email link through
     * processNextLevel.
     */
    private int NEXT_LEVEL = -1;
    /**
     * When this equals AdConstants.INTERSTITIAL_AD_DISPLAY_ON, adListener's onAdLoaded switches it
     * to OFF and shows the ad at once, so one deferred request produces one display.
     */
    private int INTERSTITIAL_AD_DISPLAY = -1;
    /**
     * displayInterstitial shows the ad only when this is 0 and then sets it to 1; the request
     * methods and setInterstitialAdDisplayCntShow reset it to 0, and the initAd-style paths seed
     * it with AdUtil.ranNum(3).
     */
    private int INTERSTITIAL_AD_DISPLAY_CNT = 0;
    /**
     * Records whether destroyView was last shown or hidden, using AdConstants.VIEW_VISIBLE_DESTROY
     * or VIEW_INVISIBLE_DESTROY.
     */
    private int STATUS_VIEW = -1;

    private int idIcLauncher;
    /**
     * Resource ids for the house-ad row in showDestroyViewWithHouseAd; the row gets its icon and
     * text only when both ids are non-zero.
     */
    private int idIcLauncherAds;
    private int idIcLauncherProVer;
    protected int marketWhere;
    private int idStringContentAds;
    private String marketLinkAds;
    private String screenName = "";

    /**
     * Hex colour strings handed to Color.parseColor for dialog title bars, so any replacement must
     * stay in a form parseColor accepts or building the dialog throws.
     */
    protected String colorPrimary = "#0098d9";
    private String colorPrimaryDark = "#0098d9";
    private String colorAccent = "#0098d9";

    private boolean isDebug;
    /**
     * Argument to AdUtil.ranNum in initCreate; the rating prompt appears only when that call
     * returns 0, and setRecommandRnd changes the argument.
     */
    private int recommandRnd = 2;
    private int proVerRnd = 3;
    /**
     * When true, onResume and onWindowFocusChanged hide the navigation bar;
     * setShowBottomNavigation turns it off.
     */
    private boolean mHideBottomNavigation = false;

    // 광고 FLAG
    protected int pFinishCnt = 0;
    /**
     * True between onPause and onResume; interAdListener's onAdLoaded does not forward to
     * Callback_interAd while it is set, so a callback never acts on a paused screen.
     */
    protected boolean pIsOnPause = false;

    /**
     * Main setup from one AdsEntity: copies ids and flags, picks colours, builds linkMg and the
     * progress spinner, creates the interstitial and rewarded video only when their unit ids are
     * valid, then builds ControlAd. progress is created before initInterAd so later
     * loadInterstitial calls can show it.
     */
    protected void initAdbaseAppCompat(Context ctx, AdsEntity adEntity) {
        this.ctx = ctx;
        mAdEntity = adEntity;
        idIcLauncher = adEntity.idIcLauncher;
        marketWhere = adEntity.marketWhere;
        idIcLauncherAds = adEntity.idIcLauncherAds;
        idStringContentAds = adEntity.idStringContentAds;
        marketLinkAds = adEntity.marketLinkAds;
        isDebug = adEntity.isDebug;

        // Each colour keeps its default unless the entity value passes UString.isValid; for
        // example an invalid colorPrimary leaves "#0098d9" in place.
        colorPrimary = UString.isValid(adEntity.colorPrimary) ? adEntity.colorPrimary : colorPrimary;
        colorPrimaryDark = UString.isValid(adEntity.colorPrimaryDark) ? adEntity.colorPrimaryDark : colorPrimaryDark;
        colorAccent = UString.isValid(adEntity.colorAccent) ? adEntity.colorAccent : colorAccent;

        linkMg = new AdLinkManager(ctx, marketLinkAds, adEntity.marketLink, adEntity.email);

        progress = new CommonProgress(ctx);

        // mAdEntity must already be assigned here, because initInterAd reads
        // mAdEntity.isPreloadInterAd to decide whether to load right away.
        if (UString.isValid(adEntity.unitIdInterAd)) {
            initInterAd(ctx, adEntity.unitIdInterAd);
        }
        if (UString.isValid(adEntity.unitIdRewardAd)) {
            initRewardAd(ctx);
        }
        // Runs whether or not the interstitial or rewarded video was created.
        initControl(ctx, adEntity);

        // Clears the launcher badge count for the given launcher activity path on each setup.
        if (UString.isValid(adEntity.launcherActPath)) {
            SUi.setBadgeCount(ctx, 0, adEntity.launcherActPath);
        }
        if (isDebug) {
            Toast.makeText(ctx, "DEBUG", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wraps ControlAd with a callback: onLoadShowInterAd shows a loaded interstitial or starts a
     * load, and the int it receives goes to loadInterstitial as the progress background colour,
     * where 0 leaves the colour as it is. onShowRewardAd shows the rewarded video only once it is
     * loaded.
     */
    protected void initControl(Context ctx, AdsEntity mAdEntity) {
        ControlAd.Callback_ControlAd callback_controlAd = new ControlAd.Callback_ControlAd() {
            @Override
            public void onLoadShowInterAd(int from) {
                if (interstitial.isLoaded()) {
                    displayInterstitial();
                } else {
                    loadInterstitial(from);
                }
            }

            @Override
            public void onShowRewardAd() {
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                }
            }
        };
        mControlAd = new ControlAd(ctx, mAdEntity, callback_controlAd);
    }

    /**
     * Asks ControlAd to load or show the interstitial with colour 0; nothing happens before
     * initAdbaseAppCompat has created mControlAd.
     */
    protected void controlAdOnLaodShowInterAd() {
        if (mControlAd != null) {
            mControlAd.loadShowInterAd(0);
        }
    }

    // 광고 init
    protected void initAd(Context ctx, int idIcLauncher,
                          int adviewXmlId, String myAdInterUnitId,
                          String marketLink, String email) {
        // Setup that takes a banner from the layout by adviewXmlId and an interstitial wired to
        // adListener, then starts loading it. progress is not created here, so unless
        // initAdbaseAppCompat also ran, loadInterstitial shows no spinner on this path.
        this.ctx = ctx;
        this.idIcLauncher = idIcLauncher;
        this.adviewXmlId = adviewXmlId;
        this.myAdInterUnitId = myAdInterUnitId;

        linkMg = new AdLinkManager(ctx, marketLink, email);
        initAdmob(ctx);
        initInterAdmob(ctx);
        loadInterstitial(0);
        // Seeds the display gate with AdUtil.ranNum(3); displayInterstitial shows an ad only when
        // this value is 0, so a non-zero roll blocks display until something resets it.
        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }

    protected void initNativeExpressAdWithRectAd(Context ctx, int idIcLauncher,
                                                 int nativExpressAdviewXmlId,
                                                 String myAdRectUnitId,
                                                 String myAdInterUnitId,
                                                 String marketLink, String email,
                                                 int flContentId,
                                                 int marketWhere) {
        // Like initAdWithRectAd, but with a native express ad taken from the layout instead of a
        // banner. flContentId must name a FrameLayout in the current content view, because the
        // destroy overlay is added to it.
        this.ctx = ctx;
        this.idIcLauncher = idIcLauncher;
        this.nativExpressAdviewXmlId = nativExpressAdviewXmlId;
        this.myAdRectUnitId = myAdRectUnitId;
        this.myAdInterUnitId = myAdInterUnitId;
        this.marketWhere = marketWhere;

        linkMg = new AdLinkManager(ctx, marketLink, email);

        flContentView = (FrameLayout) findViewById(flContentId);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        destroyView = (LinearLayout) inflater.inflate(R.layout.dialog_destroy_view,
                null);
        // The overlay is added to the frame first so that invisibleDestroyView below has a view to
        // hide.
        flContentView.addView(destroyView);

        initNativeExpressAdview(ctx);
        initRectAdmob(ctx);
        initInterAdmob(ctx);
        loadInterstitial(0);
        // Hides the overlay just added and makes any INVISIBLE banner or native ad visible again.
        invisibleDestroyView();
        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }

    protected void initNativeExpressAd(Context ctx, int nativExpressAdviewXmlId,
                                       int marketWhere, String marketLink, String email) {
        // Sets only the layout id, market type and linkMg; ctx is not assigned here, so methods
        // that read ctx need another init call as well.
        this.nativExpressAdviewXmlId = nativExpressAdviewXmlId;
        this.marketWhere = marketWhere;
        linkMg = new AdLinkManager(ctx, marketLink, email);

        initNativeExpressAdview(ctx);
    }

    /**
     * The AdView is not kept in a field, so onPause, onResume and onDestroy never reach it; the
     * init*Code variants keep theirs.
     */
    protected void initAdBanner(Context ctx, LinearLayout parent, String adUnitId) {
        AdView adView = new AdView(ctx);
        AdUtil.setBannerAdview(ctx, parent, adView, adUnitId);
    }

    /**
     * Same as initAdBanner but with the rectangle layout from AdUtil.setRectBannerAdview; the view
     * is likewise not stored.
     */
    protected void initAdRectBanner(Context ctx, LinearLayout parent, String adUnitId) {
        AdView adView = new AdView(ctx);
        AdUtil.setRectBannerAdview(ctx, parent, adView, adUnitId);
    }

    protected void initAdRectSettingCode(Context ctx, int idResView, String decKey,
                                         String encTxt) {
        // The unit id is the SCipher decryption of decKey with encTxt appended, and it must be
        // stored before intiAdRectCode reads the field.
        adBannerSettingViewCodeUnitId = SCipher.with().getDec(decKey) + encTxt;
        intiAdRectCode(ctx, idResView);
    }

    /**
     * Plain-id form of the settings rectangle ad; it stores the id and builds the view into
     * idResView.
     */
    protected void initAdRectSettingCode(Context ctx, int idResView, String adUnitId) {
        adBannerSettingViewCodeUnitId = adUnitId;
        intiAdRectCode(ctx, idResView);
    }

    protected void initAdBannerCode(Context ctx, int idResView, String adUnitId,
                                    boolean isSmartAd) {
        // Each public banner overload stores its unit id first and then calls the package-private
        // builder with the same name, which reads that field.
        adBannerViewCodeUnitId = adUnitId;
        initAdBannerCode(ctx, idResView, isSmartAd);
    }

    protected void initAdBannerCode(Context ctx, int idResView, String adUnitId) {
        adBannerViewCodeUnitId = adUnitId;
        initAdBannerCode(ctx, idResView);
    }

    protected void initAdBanner2Code(Context ctx, int idResView, String adUnitId) {
        adBannerView2CodeUnitId = adUnitId;
        initAdBanner2Code(ctx, idResView);
    }

    /**
     * The bannerType overload hands the type through to AdUtil.setBannerAdview unchanged.
     */
    protected void initAdBannerCode(Context ctx, int idResView, String key, String encTxt,
                                    int bannerType) {
        adBannerViewCodeUnitId = SCipher.with().getDec(key) + encTxt;
        initAdBannerCode(ctx, idResView, bannerType);
    }

    protected void initAdBannerCode(Context ctx, int idResView, String key, String encTxt) {
        adBannerViewCodeUnitId = SCipher.with().getDec(key) + encTxt;
        initAdBannerCode(ctx, idResView);
    }

    protected void initAdBanner2Code(Context ctx, int idResView, String key, String encTxt) {
        adBannerView2CodeUnitId = SCipher.with().getDec(key) + encTxt;
        initAdBanner2Code(ctx, idResView);
    }

    protected void initAdRectBannerCode(Context ctx, int idResView, String key,
                                        String encTxt) {
        // Builds adRectViewCode from the decrypted key plus encTxt into the LinearLayout with id
        // idResView.
        adRectViewCodeUnitId = SCipher.with().getDec(key) + encTxt;
        initAdRectCode(ctx, idResView);
    }

    protected void initAdRectDialogCode(Context ctx, String key, String encTxt) {
        // Creates the quit-dialog rectangle ad from the decrypted key plus encTxt; the ad loads
        // only when the dialog is built.
        initAdRectDialogViewCode(ctx, SCipher.with().getDec(key) + encTxt);
    }

    protected void initAdRectDialogCode(Context ctx, String key, String encTxt, boolean option) {
        initAdRectDialogViewCode(ctx, SCipher.with().getDec(key) + encTxt);
    }

    /**
     * Plain-id form of the quit-dialog rectangle ad.
     */
    protected void initAdRectDialogCode(Context ctx, String adUnitId) {
        initAdRectDialogViewCode(ctx, adUnitId);
    }
    protected void initAdRewardCode(Context ctx, String key, String encTxt) {
    }
    protected void initAdRectNewAppRecylerCode(Context ctx, String key, String encTxt) {
        // Only stores the combined unit id for subclasses; no view is created here.
        adRectViewNewAppCodeUniId = SCipher.with().getDec(key) + encTxt;
    }

    protected void initAdRectNewAppRecylerCode(Context ctx, String adUnitId) {
        adRectViewNewAppCodeUniId = adUnitId;
    }

    protected void initNativeExpressAd(Context ctx, int nativExpressAdviewXmlId) {
        // Loads the native express ad with this layout id without touching ctx, linkMg or
        // marketWhere.
        this.nativExpressAdviewXmlId = nativExpressAdviewXmlId;

        initNativeExpressAdview(ctx);
    }

    protected void initNativeExpressAdNewAppRecylerCode(Context ctx, String code) {
        // Only stores the unit id for subclasses to read.
        naAdViewNewAppCodeUniId = code;
    }

    protected void initNativeExpressAdDialogCode(Context ctx, String adUnitId, int width, int height) {
        // Records the unit id and size and creates the view; it is loaded only when a size L or M
        // quit dialog is built, so call this before initAdRectDialogCode when the entity prepares
        // that dialog.
        initNativeExpressAdDialogViewCode(ctx, adUnitId, width, height);
    }

    protected void initNativeExpressAdCode(Context ctx, int parentId, String adUnitId, int height) {
        // Builds a native express ad of the given height into the LinearLayout parentId and keeps
        // it in naAdViewCode for the lifecycle calls.
        initNativeExpressAdviewCode(ctx, parentId, adUnitId, height);
    }

    protected void initNativeExpressAd2Code(Context ctx, int parentId, String adUnitId, int height) {
        initNativeExpressAdview2Code(ctx, parentId, adUnitId, height);
    }

    protected void initNativeExpressAd3Code(Context ctx, int parentId, String adUnitId, int height) {
        initNativeExpressAdview3Code(ctx, parentId, adUnitId, height);
    }

    protected void initAdWithRectAd(Context ctx, int idIcLauncher,
                                    int adviewXmlId, String myAdRectUnitId,
                                    String myAdInterUnitId, String marketLink,
                                    String email, int flContentId,
                                    int marketWhere) {
        // Setup combining a layout banner, the destroy overlay and an interstitial wired to
        // adListener. flContentId must be a FrameLayout in the current layout, and the overlay is
        // hidden again by invisibleDestroyView once everything has started loading.
        this.ctx = ctx;
        this.idIcLauncher = idIcLauncher;
        this.adviewXmlId = adviewXmlId;
        this.myAdRectUnitId = myAdRectUnitId;
        this.myAdInterUnitId = myAdInterUnitId;
        this.marketWhere = marketWhere;

        linkMg = new AdLinkManager(ctx, marketLink, email);
        flContentView = (FrameLayout) findViewById(flContentId);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        destroyView = (LinearLayout) inflater.inflate(R.layout.dialog_destroy_view,
                null);
        flContentView.addView(destroyView);
        initAdmob(ctx);
        initRectAdmob(ctx);
        initInterAdmob(ctx);
        loadInterstitial(0);
        invisibleDestroyView();
        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }

    /**
     * Saves the channel id into FireBasePreference slot 1 or 2 according to seq; any other seq
     * saves nothing, but the channel is still registered through SNotification.
     */
    protected void initChannel(NotiChannelEntity notiChannelEntity) {
        switch (notiChannelEntity.seq) {
            case 1:
                FireBasePreference.getInstance(getApplicationContext()).setChannelId1(notiChannelEntity.channelId);
                break;
            case 2:
                FireBasePreference.getInstance(getApplicationContext()).setChannelId2(notiChannelEntity.channelId);
                break;

            default:
                break;
        }
        SNotification.with(getApplicationContext()).setChannel(notiChannelEntity);
    }

    @Deprecated
    protected void initFCMChannel1(String channelId, String channelNm, int importance, int lockscreenVisibility) {
        // Always stores the id in slot 1 before registering the channel with these explicit
        // settings.
        FireBasePreference.getInstance(getApplicationContext()).setChannelId1(channelId);
        SNotification.with(getApplicationContext()).setChannel(channelId, channelNm, importance, lockscreenVisibility);
    }

    protected void notifyStartActNoti(Intent startIntent,
                                      NotificationEntitiy notificationEntitiy) {
        // Forwards to SNotification, which builds the notification from the entity and starts
        // startIntent when it is tapped.
        SNotification.with(getApplicationContext()).notifyStartActNoti(startIntent, notificationEntitiy);
    }

    protected void initFCMTopic(Context ctx, String... FCM_TOPIC) {
        // Once the stored flag is true, no topic is subscribed again; topics that fail
        // UString.isValid are skipped without affecting the flag.
        boolean isFcmReg = AdPreference.getInstance(ctx).getIsFcmTopicReg();
        if (!isFcmReg) {
            for (String topic : FCM_TOPIC) {
                try {
                    if (UString.isValid(topic)) {
                        ULog.d("FCM", "subscribeToTopic=" + topic);
                        FirebaseMessaging.getInstance().subscribeToTopic(topic);
                        // The flag is set after each valid topic. An exception on a later topic
                        // sets it back to false and ends the pass, so the next call retries.
                        // Only exceptions thrown during the call are caught.
                        AdPreference.getInstance(ctx).setIsFcmTopicReg(true);
                    }
                } catch (Exception e) {
                    AdPreference.getInstance(ctx).setIsFcmTopicReg(false);
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    protected void initProVer(Context context, int idIcLauncherproVer, String marketLink) {
        // Call this after an init method: when linkMg is still null the pro-version link is
        // dropped, while the icon id is always kept for showProVerView.
        idIcLauncherProVer = idIcLauncherproVer;
        if (linkMg != null) {
            linkMg.setProVerMarketLink(marketLink);
        }
    }

    @Deprecated
    protected void initCreate(Context ctx, Class<?> newAppclass, String marketLink) {
        // The first launch only logs the installer event and clears the first-start flag; later
        // launches may show the rating prompt when it has not been answered, the random roll gives
        // 0 and the market is not MARKET_SK.
        if (AdPreference.getInstance(ctx).getIsFirstStart()) {
            AdPreference.getInstance(ctx).setIsFirstStart(false);
            setFireBaseEvent(ctx);
        } else {
            int rnd = AdUtil.ranNum(recommandRnd);
            boolean isRateBefore = AdPreference.getInstance(ctx).getIsRateBefore();
            if (isRateBefore == false && rnd == 0 && marketWhere != AdConstants.MARKET_SK) {
                showRecomandView(ctx);
            }
        }
    }

    protected void initCreate(Context ctx, boolean useRecommand) {
        // Besides the install event, the first launch stores the first-launch date, which the
        // three-argument overload later uses to count days of reuse.
        if (AdPreference.getInstance(ctx).getIsFirstStart()) {
            AdPreference.getInstance(ctx).setIsFirstStart(false);
            AnalyticsPreference.getInstance(ctx).setFirstLaunchDate(UCalendar.with().getDate_yyyymmdd());
            setFireBaseEvent(ctx);
        } else {
            if (useRecommand) {
                int rnd = AdUtil.ranNum(recommandRnd);
                boolean isRateBefore = AdPreference.getInstance(ctx).getIsRateBefore();
                if (isRateBefore == false && rnd == 0 && marketWhere != AdConstants.MARKET_SK) {
                    showRecomandView(ctx);
                }
            }
        }
    }

    protected void initCreate(Context ctx,
                              boolean useRecommand,
                              boolean isMainActivity,
                              boolean useReUseDay) {
        // The first-start flag is read once into isFirstStart before it is cleared, so the
        // reuse-day branch below still sees the original value and skips the first launch.
        boolean isFirstStart = AdPreference.getInstance(ctx).getIsFirstStart();
        if (isFirstStart) {
            AdPreference.getInstance(ctx).setIsFirstStart(false);
            AnalyticsPreference.getInstance(ctx).setFirstLaunchDate(UCalendar.with().getDate_yyyymmdd());
            setFireBaseEvent(ctx);
        } else {
            if (useRecommand) {
                int rnd = AdUtil.ranNum(recommandRnd);
                boolean isRateBefore = AdPreference.getInstance(ctx).getIsRateBefore();
                if (isRateBefore == false && rnd == 0 && marketWhere != AdConstants.MARKET_SK) {
                    showRecomandView(ctx);
                    // Returning after the prompt means no ReUseDay event is logged on a launch
                    // that showed it.
                    return;
                }
            }
        }

        // Puts the days since the first launch into buckets and logs one event per call; for
        // example termDays 7 falls in 5..9, giving "5_" and the event "ReUseDay5_", while 1 gives
        // "ReUseDay1" and 150 gives "ReUseDay120__".
        if (useReUseDay && !isFirstStart) {
            String firstLaunchDate = AnalyticsPreference.getInstance(ctx).getFirstLaunchDate();
            String currentDate = UCalendar.with().getDate_yyyymmdd();
            int termDays = (int) UCalendar.getTermOfDate(firstLaunchDate, currentDate);
            // -1, 3, 5, 10, 20, 30, 50, 80, 120
            String strTermDays = "-1";
            if (termDays >= 0 && termDays < 3) {
                strTermDays = String.valueOf(termDays);
            } else if (termDays >= 3 && termDays < 5) {
                strTermDays = "3_";
            } else if (termDays >= 5 && termDays < 10) {
                strTermDays = "5_";
            } else if (termDays >= 10 && termDays < 20) {
                strTermDays = "10_";
            } else if (termDays >= 20 && termDays < 30) {
                strTermDays = "20_";
            } else if (termDays >= 30 && termDays < 50) {
                strTermDays = "30_";
            } else if (termDays >= 50 && termDays < 80) {
                strTermDays = "50_";
            } else if (termDays >= 80 && termDays < 120) {
                strTermDays = "80_";
            } else if (termDays >= 120) {
                strTermDays = "120__";
            }
            ULog.d("firstLaunchDate=" + firstLaunchDate,
                    "currentDate=" + currentDate,
                    "termDays=" + termDays,
                    "strTermDays=" + strTermDays);
            // Only a negative day count keeps "-1", because every non-negative value matches one
            // of the ranges above, so that case logs nothing.
            if (!strTermDays.equals("-1")) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(ctx).logEvent("ReUseDay" + strTermDays, bundle);
            }
        }
    }

    /**
     * Logs "First_" plus the installer package name with dots turned into underscores, for example
     * "com.example.store" becomes "First_com_example_store", because Firebase event names accept
     * only letters, digits and underscores.
     */
    private void setFireBaseEvent(Context ctx) {
        String installerPackage = SPackage.with(ctx).getInstallerPackageName();
        String packageNm = installerPackage.replaceAll("\\.", "_");
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(ctx).logEvent("First_" + packageNm, bundle);
    }

    protected void setRecommandRnd(int rnd) {
        this.recommandRnd = rnd;
    }

    /**
     * Logs FcmOpenAct when the activity was started with the ACTION_FCM_OPEN action; any other
     * action, or none, logs nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        if (UString.isValid(action) && action.equals("ACTION_FCM_OPEN")) {
            ULog.d("ACTION_FCM_OPEN" + "=true");
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("FcmOpenAct", new Bundle());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        // Pauses each ad view before super.onPause, while the rewarded video is paused after it,
        // and pIsOnPause is set last.
        if (naAdView != null) {
            naAdView.pause();
        }
        if (naAdDialogViewCode != null) {
            naAdDialogViewCode.pause();
        }
        if (naAdViewCode != null) {
            naAdViewCode.pause();
        }
        if (naAdView2Code != null) {
            naAdView2Code.pause();
        }
        if (naAdView3Code != null) {
            naAdView3Code.pause();
        }
        if (naAdView4Code != null) {
            naAdView4Code.pause();
        }
        if (adView != null) {
            adView.pause();
        }
        if (adRectView != null) {
            adRectView.pause();
        }
        if (adBannerViewCode != null) {
            adBannerViewCode.pause();
        }
        if (adBannerView2Code != null) {
            adBannerView2Code.pause();
        }
        if (adBannerView3Code != null) {
            adBannerView3Code.pause();
        }
        if (adBannerView4Code != null) {
            adBannerView4Code.pause();
        }

        if (adRectViewCode != null) {
            adRectViewCode.pause();
        }

        if (adRectDialogViewCode != null) {
            adRectDialogViewCode.pause();
        }

        if (adRectNewAppViewCode != null) {
            adRectNewAppViewCode.pause();
        }

        if (adRectSettingViewCode != null) {
            adRectSettingViewCode.pause();
        }

        super.onPause();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(this);
        }
        this.pIsOnPause = true;
    }

    @Override
    public void onResume() {
        // super.onResume runs before the ad views resume, the reverse of onPause, and pIsOnPause
        // is cleared only after all views are resumed.
        super.onResume();
        if (naAdView != null) {
            naAdView.resume();
        }
        if (naAdDialogViewCode != null) {
            naAdDialogViewCode.resume();
        }
        if (naAdViewCode != null) {
            naAdViewCode.resume();
        }
        if (naAdView2Code != null) {
            naAdView2Code.resume();
        }
        if (naAdView3Code != null) {
            naAdView3Code.resume();
        }

        if (naAdView4Code != null) {
            naAdView4Code.resume();
        }
        if (adView != null) {
            adView.resume();
        }

        if (adRectView != null) {
            adRectView.resume();
        }

        if (adBannerViewCode != null) {
            adBannerViewCode.resume();
        }

        if (adBannerView2Code != null) {
            adBannerView2Code.resume();
        }

        if (adBannerView3Code != null) {
            adBannerView3Code.resume();
        }

        if (adBannerView4Code != null) {
            adBannerView4Code.resume();
        }

        if (adRectViewCode != null) {
            adRectViewCode.resume();
        }

        if (adRectDialogViewCode != null) {
            adRectDialogViewCode.resume();
        }

        if (adRectNewAppViewCode != null) {
            adRectNewAppViewCode.resume();
        }
        if (adRectSettingViewCode != null) {
            adRectSettingViewCode.resume();
        }

        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(this);
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(this);
        }
        // Re-applies the hidden navigation bar, which the system may show again while the activity
        // is in the background.
        if (mHideBottomNavigation) {
            SUi.hideBottomNavigation(this);
        }
        this.pIsOnPause = false;
    }

    protected void initAdCode(Context ctx) {
    }

    /**
     * Only the views held in these fields, and the rewarded video, are destroyed. Each init*Code
     * method replaces its field, so call each one once per activity.
     */
    @Override
    public void onDestroy() {
        if (naAdView != null) {
            naAdView.destroy();
        }
        if (naAdDialogViewCode != null) {
            naAdDialogViewCode.destroy();
        }
        if (naAdViewCode != null) {
            naAdViewCode.destroy();
        }
        if (naAdView2Code != null) {
            naAdView2Code.destroy();
        }
        if (naAdView3Code != null) {
            naAdView3Code.destroy();
        }
        if (naAdView4Code != null) {
            naAdView4Code.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }

        if (adRectView != null) {
            adRectView.destroy();
        }

        if (adBannerViewCode != null) {
            adBannerViewCode.destroy();
        }

        if (adBannerView2Code != null) {
            adBannerView2Code.destroy();
        }

        if (adBannerView3Code != null) {
            adBannerView3Code.destroy();
        }
        if (adBannerView4Code != null) {
            adBannerView4Code.destroy();
        }
        if (adRectViewCode != null) {
            adRectViewCode.destroy();
        }

        if (adRectDialogViewCode != null) {
            adRectDialogViewCode.destroy();
        }
        if (adRectNewAppViewCode != null) {
            adRectNewAppViewCode.destroy();
        }
        if (adRectSettingViewCode != null) {
            adRectSettingViewCode.destroy();
        }
        // The rewarded video is destroyed with this activity as its context, and super.onDestroy
        // runs only after every ad is released.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    /**
     * Only creates the view and records its settings; the dialog builders add and load it later
     * through setNativeAdDialogView.
     */
    void initNativeExpressAdDialogViewCode(Context ctx, String adUnitId,
                                           int width, int height) {
        naAdDialogViewCode = new NativeExpressAdView(ctx);
        naAdDialogViewCodeUnitId = adUnitId;
        naAdDialogViewCodeWidth = width;
        naAdDialogViewCodeHeight = height;
    }

    /**
     * The id must resolve to a NativeExpressAdView in the current layout: unlike initAdmob there
     * is no null check, so a missing view throws.
     */
    void initNativeExpressAdview(Context ctx) {
        naAdView = (NativeExpressAdView) findViewById(nativExpressAdviewXmlId);
        naAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        naAdView.loadAd(adRequest);
    }

    /**
     * Reads adBannerSettingViewCodeUnitId, so it depends on an initAdRectSettingCode overload
     * setting that field first; idResView must be a LinearLayout.
     */
    void intiAdRectCode(Context ctx, int idResView) {
        adRectSettingViewCode = new AdView(ctx);
        AdUtil.setRectBannerAdview(ctx, (LinearLayout) findViewById(idResView), adRectSettingViewCode,
                adBannerSettingViewCodeUnitId);
    }

    /**
     * The three initAdBannerCode builders differ only in the extra argument passed to
     * AdUtil.setBannerAdview: isSmartAd, bannerType, or none.
     */
    void initAdBannerCode(Context ctx, int idResView, boolean isSmartAd) {
        adBannerViewCode = new AdView(ctx);
        AdUtil.setBannerAdview(ctx, (LinearLayout) findViewById(idResView), adBannerViewCode,
                adBannerViewCodeUnitId, isSmartAd);
    }

    void initAdBannerCode(Context ctx, int idResView, int bannerType) {
        adBannerViewCode = new AdView(ctx);
        AdUtil.setBannerAdview(ctx, (LinearLayout) findViewById(idResView), adBannerViewCode,
                adBannerViewCodeUnitId, bannerType);
    }

    void initAdBannerCode(Context ctx, int idResView) {
        adBannerViewCode = new AdView(ctx);
        AdUtil.setBannerAdview(ctx, (LinearLayout) findViewById(idResView), adBannerViewCode,
                adBannerViewCodeUnitId);
    }

    /**
     * Second banner slot, kept separate in adBannerView2Code so both banners are paused, resumed
     * and destroyed.
     */
    void initAdBanner2Code(Context ctx, int idResView) {
        adBannerView2Code = new AdView(ctx);
        AdUtil.setBannerAdview(ctx, (LinearLayout) findViewById(idResView), adBannerView2Code,
                adBannerView2CodeUnitId);
    }

    void initAdRectCode(Context ctx, int idResView) {
        adRectViewCode = new AdView(ctx);
        AdUtil.setRectBannerAdview(ctx, (LinearLayout) findViewById(idResView), adRectViewCode,
                adRectViewCodeUnitId);
    }

    void initRectAdmob(Context ctx) {
    }

    /**
     * When the entity asks for it, the quit dialog is built straight away so its ad starts loading
     * before the user presses back; since mAdEntity is set only by initAdbaseAppCompat, other init
     * paths never prepare it here.
     */
    void initAdRectDialogViewCode(Context ctx, String adUnitId) {
        adRectDialogViewCode = new AdView(ctx);
        adRectDialogViewCodeUnitId = adUnitId;

        if (mAdEntity != null && mAdEntity.isPrepareDestoryView == true) {
            prepareDestroyAdmobView(ctx, mAdEntity.destroyViewAdSize);
        }
    }

    /**
     * Each numbered native builder keeps its own field, so up to four native ads can be live and
     * all of them follow the activity lifecycle.
     */
    void initNativeExpressAdviewCode(Context ctx, int parentId, String adUnitId, int height) {
        naAdViewCode = new NativeExpressAdView(ctx);
        AdUtil.setNativeAdview(ctx, parentId, naAdViewCode, adUnitId, height);
    }

    void initNativeExpressAdview2Code(Context ctx, int parentId, String adUnitId, int height) {
        naAdView2Code = new NativeExpressAdView(ctx);
        AdUtil.setNativeAdview(ctx, parentId, naAdView2Code, adUnitId, height);
    }

    void initNativeExpressAdview3Code(Context ctx, int parentId, String adUnitId, int height) {
        naAdView3Code = new NativeExpressAdView(ctx);
        AdUtil.setNativeAdview(ctx, parentId, naAdView3Code, adUnitId, height);
    }

    void initNativeExpressAdview4Code(Context ctx, int parentId, String adUnitId, int height) {
        naAdView4Code = new NativeExpressAdView(ctx);
        AdUtil.setNativeAdview(ctx, parentId, naAdView4Code, adUnitId, height);
    }

    /**
     * Only height reaches AdUtil.setNativeAdview; the ad is placed into the dialog's ad container
     * using the stored ctx.
     */
    private void setNativeAdDialogView(LinearLayout parent, String adUnitId,
                                       NativeExpressAdView nativeAdView, int width,
                                       int height) {
        AdUtil.setNativeAdview(ctx, parent, nativeAdView, adUnitId, height);
    }

    /**
     * Fixes the ad width at 280 density-independent pixels with the given height, adds the view to
     * the LinearLayout parentId, then loads it.
     */
    private void setNativeAdView(int parentId, String adUnitId, NativeExpressAdView nativeAdView,
                                 int height) {
        nativeAdView.setAdSize(new AdSize(280, height));
        nativeAdView.setAdUnitId(adUnitId);
        LinearLayout parent = (LinearLayout) findViewById(parentId);
        parent.addView(nativeAdView);
        nativeAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts the rectangle ad into the quit dialog's ad container using the stored ctx.
     */
    private void setRectAdDialogView(LinearLayout parent, String adUnitId, AdView adView) {
        AdUtil.setRectBannerAdview(ctx, parent, adView, adUnitId);
    }

    /**
     * newAppClass must be set here before startNewAppActivity, which builds its intent from it.
     */
    protected void initNewAppLink(Context ctx, Class<?> newAppClass) {
        this.ctx = ctx;
        this.newAppClass = newAppClass;
    }

    protected void initSettingLink(Context ctx, Class<?> settingActClass) {
        // Sets the class that startSettingActivity opens; the quit dialog's left button goes
        // there.
        this.settingActClass = settingActClass;
    }

    /**
     * Looks up the banner by adviewXmlId and loads it only when the view exists, so a layout
     * without it leaves adView null.
     */
    void initAdmob(Context ctx) {
        adView = (AdView) findViewById(adviewXmlId);
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Uses myAdInterUnitId, so the caller must assign it first; the ad gets adListener, which runs
     * processNextLevel after a close.
     */
    private void initInterAdmob(Context ctx) {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(myAdInterUnitId);
        interstitial.setAdListener(adListener);
    }

    /**
     * Fetches the shared rewarded video instance, attaches the listener and starts the first load.
     */
    private void initRewardAd(Context ctx) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
        loadRewardAd();
    }

    /**
     * Skips the request when the ad is already loaded, so the call from onRewardedVideoAdClosed
     * never replaces a ready ad.
     */
    private void loadRewardAd() {
        if (UString.isValid(mAdEntity.unitIdRewardAd) && !rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(mAdEntity.unitIdRewardAd,
                    new AdRequest.Builder().build());
        }
    }

    /**
     * Receives the reward type and amount from onRewarded for the callback set by showRewardAd.
     */
    public interface Callback_rewardAd {
        public void onRewarded(String type, int amount);
    }

    /**
     * onInterAdFailEtc covers the checks in pShowInterAdIfLoadedOrLoadShow that stop before any ad
     * request: no interstitial, time gate, preload not ready, no network, or a random roll that is
     * not 0.
     */
    public interface Callback_interAd {
        public void onInterAdClosed();

        public void onInterAdLoaded();

        public void onInterAdFailedToLoad();

        public void onInterAdFailEtc();
    }

    /**
     * Set by showRewardAd and kept until replaced, so a later reward reaches the last callback
     * given.
     */
    protected Callback_rewardAd mCallback_rewardAd;

    /**
     * Set by pShowInterAdIfLoadedOrLoadShow and cleared by stopInterstitial; interAdListener
     * reports to it only while it is non-null.
     */
    protected Callback_interAd mCallback_interAd;

    /**
     * Logs each rewarded-video event, forwards rewards to mCallback_rewardAd, and starts the next
     * load when the video closes.
     */
    private RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            ULog.d("RewardAd", "onRewardedVideoAdLoaded");
        }

        @Override
        public void onRewardedVideoAdOpened() {
            ULog.d("RewardAd", "onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            ULog.d("RewardAd", "onRewardedVideoStarted");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            ULog.d("RewardAd", "onRewardedVideoAdClosed", "재로딩 loadRewardAd()");
            // A shown rewarded video must be loaded again before the next show, so the next load
            // starts on close.
            loadRewardAd();
        }

        @Override
        public void onRewarded(RewardItem reward) {
            if (mCallback_rewardAd != null) {
                mCallback_rewardAd.onRewarded(reward.getType(),
                        reward.getAmount());
            }
            ULog.e("RewardAd",
                    "onRewarded!!! currency=" + reward.getType() + "  amount="
                            + reward.getAmount());
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            ULog.d("RewardAd", "onRewardedVideoAdLeftApplication");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            ULog.d("RewardAd", "onRewardedVideoAdFailedToLoad",
                    "errorCd=" + errorCode);
        }

        @Override
        public void onRewardedVideoCompleted() {
            ULog.d("RewardAd", "onRewardedVideoCompleted");
        }
    };
    /**
     * Listener for the initAdbaseAppCompat setup. Every outcome hides the progress shown by
     * loadInterstitial and forwards to mCallback_interAd if one is set; a close also finishes a
     * pending quit.
     */
    private AdListener interAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            ULog.e("interAdListener", "onAdClosed");
            // A shown interstitial cannot be shown again, so the flag drops on close and a new
            // load is needed before the next display.
            mInterAdLoaded = false;
            if (progress != null) {
                progress.hide();
            }
            // A pending quit finishes the activity before the callback runs, so the callback may
            // act on a finishing activity.
            finishIfLevelFinish();
            if (mCallback_interAd != null) {
                mCallback_interAd.onInterAdClosed();
            }
        }

        @Override
        public void onAdLoaded() {
            ULog.e("interAdListener", "onAdLoaded");
            mInterAdLoaded = true;
            if (progress != null) {
                progress.hide();
            }
            if (mCallback_interAd != null && pIsOnPause == false) {
                mCallback_interAd.onInterAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            ULog.e("interAdListener", "onAdFailedToLoad", "erroCode=" + errorCode);
            mInterAdLoaded = false;
            if (progress != null) {
                progress.hide();
            }
            if (mCallback_interAd != null) {
                mCallback_interAd.onInterAdFailedToLoad();
            }
        }

    };
    /**
     * Listener for the initAd-style interstitial; it hides no progress and reports to no callback,
     * but runs the NEXT_LEVEL action after the ad.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            // For a pending quit finishIfLevelFinish resets NEXT_LEVEL to -1 and finishes, so
            // processNextLevel then finds nothing; for LEVEL_RATING it skips and the market link
            // opens.
            finishIfLevelFinish();
            processNextLevel();
        }

        @Override
        public void onAdLoaded() {
            if (INTERSTITIAL_AD_DISPLAY == AdConstants.INTERSTITIAL_AD_DISPLAY_ON) {
                INTERSTITIAL_AD_DISPLAY = AdConstants.INTERSTITIAL_AD_DISPLAY_OFF;
                displayInterstitial();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // A failed load still finishes a pending quit, so the user is not left in the app
            // after choosing to leave.
            finishIfLevelFinish();

        }

    };

    /**
     * Wires interAdListener and loads at once only when the entity's isPreloadInterAd is true;
     * otherwise loading waits for the first request.
     */
    private void initInterAd(Context context, String adUnitId) {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(adUnitId);

        interstitial.setAdListener(interAdListener);
        preLoadInterAd(mAdEntity.isPreloadInterAd);
    }

    /**
     * Starts a load only when an entity exists, preloading is requested, and the ad is neither
     * loaded nor loading, so repeated calls never stack requests.
     */
    public void preLoadInterAd(boolean isPreloadInterAd) {
        if (mAdEntity != null && isPreloadInterAd == true && interstitial != null && interstitial.isLoaded() == false &&
                interstitial.isLoading() == false) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    /**
     * The argument is a progress background colour: 0 keeps the current colour. The spinner is
     * shown only when a request is actually made, and interAdListener hides it on close, load or
     * failure.
     */
    private void loadInterstitial(int progressColorResId) {

        if (interstitial != null && interstitial.isLoaded() == false && interstitial.isLoading() == false) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            if (progress != null) {
                if (progressColorResId != 0) {
                    progress.setProgressBackgroundColor(progressColorResId);
                }
                progress.show();
            }
        }
    }

    /**
     * The ad shows only when it is loaded and the gate is 0; the gate then becomes 1, so another
     * call does nothing until a request method resets it.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded() && INTERSTITIAL_AD_DISPLAY_CNT == 0) {
            INTERSTITIAL_AD_DISPLAY_CNT = 1;
            ((AdApplication) getApplicationContext()).setLastInterAdTime(SystemClock.elapsedRealtime());
            interstitial.show();
        }
    }

    /**
     * Clearing the callback stops interAdListener from reporting later events; it does not stop a
     * load or a display already under way.
     */
    public void stopInterstitial() {
        if (mCallback_interAd != null) {
            mCallback_interAd = null;
        }
    }

    /**
     * Rolls the gate again with AdUtil.ranNum(2) and shows the loaded ad only when the roll is 0,
     * leaving the gate at 1 afterwards; unlike displayInterstitial it records no display time.
     */
    public void displayInterAd() {
        if (interstitial.isLoaded()) {
            INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(2);
            if (INTERSTITIAL_AD_DISPLAY_CNT == 0) {
                INTERSTITIAL_AD_DISPLAY_CNT = 1;
                interstitial.show();
            }
        }
    }

    /**
     * Builds a three-button pro-version prompt whose buttons all go to proVerDialogClickListener;
     * the icon comes from initProVer.
     */
    protected void showProVerView(Context context) {
        LayoutInflater li = getLayoutInflater();
        View view = li.inflate(R.layout.dialog_pro_ver_view, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        proVerAlert = builder.create();
        proVerAlert.setView(view);

        LinearLayout llProVerTitle = (LinearLayout) view
                .findViewById(R.id.llProVerTitle);
        llProVerTitle.setBackgroundColor(Color.parseColor(colorPrimary));
        ImageView ivIcLauncherDstPro = (ImageView) view
                .findViewById(R.id.ivIcLauncherProVer);
        ivIcLauncherDstPro.setBackgroundResource(idIcLauncherProVer);

        proVerAlert
                .setButton(DialogInterface.BUTTON_NEGATIVE, getResources()
                                .getString(R.string.common_pro_ver_no),
                        proVerDialogClickListener);
        proVerAlert
                .setButton(DialogInterface.BUTTON_NEUTRAL, getResources()
                                .getString(R.string.common_pro_ver_cancel),
                        proVerDialogClickListener);
        proVerAlert
                .setButton(DialogInterface.BUTTON_POSITIVE, getResources()
                                .getString(R.string.common_pro_ver_ok),
                        proVerDialogClickListener);
        proVerAlert.show();
    }

    /**
     * All three buttons set the rated flag, so once any is pressed initCreate never shows this
     * prompt again until the quit dialog's long press clears the flag.
     */
    protected void showRecomandView(Context context) {
        LayoutInflater li = getLayoutInflater();
        View view = li.inflate(R.layout.dialog_recommand_view, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        recommandAlert = builder.create();
        recommandAlert.setView(view);

        LinearLayout llRecommandTitle = (LinearLayout) view
                .findViewById(R.id.llRecommandTitle);
        llRecommandTitle.setBackgroundColor(Color.parseColor(colorPrimary));
        ImageView ivIcLauncherDstRe = (ImageView) view
                .findViewById(R.id.ivIcLauncherDstRe);
        ivIcLauncherDstRe.setBackgroundResource(idIcLauncher);

        recommandAlert
                .setButton(DialogInterface.BUTTON_NEGATIVE, getResources()
                                .getString(R.string.recommand_no),
                        recommandDialogClickListener);
        recommandAlert
                .setButton(DialogInterface.BUTTON_NEUTRAL, getResources()
                                .getString(R.string.recommand_later),
                        recommandDialogClickListener);
        recommandAlert
                .setButton(DialogInterface.BUTTON_POSITIVE, getResources()
                                .getString(R.string.recommand_go_review),
                        recommandDialogClickListener);
        recommandAlert.show();
    }

    private DialogInterface.OnClickListener recommandDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Never", new Bundle());
                    AdPreference.getInstance(ctx).setIsRateBefore(true);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Cancel", new Bundle());
                    AdPreference.getInstance(ctx).setIsRateBefore(true);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Ok", new Bundle());
                    AdPreference.getInstance(ctx).setIsRateBefore(true);
                    startRate();
                    break;
            }
        }
    };

    private DialogInterface.OnClickListener proVerDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    FirebaseAnalytics.getInstance(ctx).logEvent(
                            UString.setMaxLength("ProVer_Never", 40), new Bundle());
                    AdPreference.getInstance(ctx).setIsProVerBefore(true);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    FirebaseAnalytics.getInstance(ctx).logEvent(
                            UString.setMaxLength("ProVer_Cancel", 40), new Bundle());
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    FirebaseAnalytics.getInstance(ctx).logEvent(
                            UString.setMaxLength("ProVer_Ok", 40), new Bundle());
                    AdPreference.getInstance(ctx).setIsProVerBefore(true);
                    startProVer();
                    break;
            }
        }
    };

    /**
     * Quit dialog with a house-ad row whose clicks open linkMg's ads market link. The row is
     * hidden for MARKET_SK or when marketLinkAds is null or empty, and the side images are hidden
     * only for MARKET_SK.
     */
    protected void showDestroyViewWithHouseAd(Context context) {
        LayoutInflater li = getLayoutInflater();
        View view = li.inflate(R.layout.dialog_destroy_view_house_ads, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        destroyAlert = builder.create();
        destroyAlert.setView(view);

        // linkMg is used without a null check, so an init method must have run first.
        String versionNm = linkMg.getVersionNm();
        String message = ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : "
                + versionNm;

        LinearLayout llDestroyTitle = (LinearLayout) view
                .findViewById(R.id.llDestroyTitle);
        llDestroyTitle.setBackgroundColor(Color.parseColor(colorPrimary));
        ImageView ivIcLauncherDstDe = (ImageView) view
                .findViewById(R.id.ivIcLauncherDst);
        ivIcLauncherDstDe.setBackgroundResource(idIcLauncher);

        TextView tvTitleDst = (TextView) view.findViewById(R.id.tvTitleDst);
        tvTitleDst.setText("Quit");

        LinearLayout llAds = (LinearLayout) view.findViewById(R.id.llAds);

        ImageView ivIcLauncherAds = (ImageView) view.findViewById(R.id.ivIcLauncherAds);
        TextView tvContentAds = (TextView) view.findViewById(R.id.tvContentAds);

        if (idIcLauncherAds != 0 && idStringContentAds != 0) {
            ivIcLauncherAds.setBackgroundResource(idIcLauncherAds);
            tvContentAds.setText(idStringContentAds);
        }

        llAds.setOnClickListener(onDestroyViewClickListener);

        TextView tvLeftDst = (TextView) view.findViewById(R.id.tvLeftDst);
        TextView tvCenterDst = (TextView) view.findViewById(R.id.tvCenterDst);
        TextView tvRightDst = (TextView) view.findViewById(R.id.tvRightDst);
        tvLeftDst.setOnClickListener(onDestroyViewClickListener);
        tvCenterDst.setOnClickListener(onDestroyViewClickListener);
        tvRightDst.setOnClickListener(onDestroyViewClickListener);

        TextView tvContentDst = (TextView) view.findViewById(R.id.tvContentDst);
        tvContentDst.setText(message);

        ImageView ivTopVerticalLeft = (ImageView) view.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivTopVerticalRight = (ImageView) view.findViewById(R.id.ivTopVerticalRight);
        if (marketWhere == AdConstants.MARKET_SK) {
            llAds.setVisibility(View.GONE);
            ivTopVerticalLeft.setVisibility(View.GONE);
            ivTopVerticalRight.setVisibility(View.GONE);
        } else {
            if (marketLinkAds == null || marketLinkAds.equals("")) {
                llAds.setVisibility(View.GONE);
            }
        }
        destroyAlert.show();
    }

    /**
     * Plain quit dialog; for MARKET_SK the version line gets "_o" appended and the side images are
     * hidden, and they are also hidden when marketLinkAds is null or empty.
     */
    protected void showDestroyView(Context context) {
        String versionNm = linkMg.getVersionNm();
        String message = marketWhere == AdConstants.MARKET_SK ? (ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : "
                + versionNm + "_o")
                : (ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : " + versionNm);
        LayoutInflater li = getLayoutInflater();
        View view = li.inflate(R.layout.dialog_destroy_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        destroyAlert = builder.create();
        destroyAlert.setView(view);

        LinearLayout llDestroyTitle = (LinearLayout) view
                .findViewById(R.id.llDestroyTitle);
        llDestroyTitle.setBackgroundColor(Color.parseColor(colorPrimary));
        ImageView ivIcLauncherDstDe = (ImageView) view
                .findViewById(R.id.ivIcLauncherDst);
        ivIcLauncherDstDe.setBackgroundResource(idIcLauncher);

        TextView tvTitleDst = (TextView) view.findViewById(R.id.tvTitleDst);
        tvTitleDst.setText(getString(R.string.app_name));

        LinearLayout llDestroyAds = (LinearLayout) view.findViewById(R.id.llDestroyAds);

        TextView tvLeftDst = (TextView) view.findViewById(R.id.tvLeftDst);
        TextView tvCenterDst = (TextView) view.findViewById(R.id.tvCenterDst);
        TextView tvRightDst = (TextView) view.findViewById(R.id.tvRightDst);
        tvLeftDst.setOnClickListener(onDestroyViewClickListener);
        tvLeftDst.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the left button resets first-start, pro-version and rating flags;
                // returning false leaves the long press unconsumed, so the normal click also runs
                // on release.
                AdPreference.getInstance(ctx).setIsFirstStart(true);
                AdPreference.getInstance(ctx).setIsProVerBefore(false);
                AdPreference.getInstance(ctx).setIsRateBefore(false);
                return false;
            }
        });
        tvCenterDst.setOnClickListener(onDestroyViewClickListener);
        tvRightDst.setOnClickListener(onDestroyViewClickListener);

        TextView tvContentDst = (TextView) view.findViewById(R.id.tvContentDst);
        tvContentDst.setText(message);

        ImageView ivTopVerticalLeft = (ImageView) view.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivTopVerticalRight = (ImageView) view.findViewById(R.id.ivTopVerticalRight);

        if (marketWhere == AdConstants.MARKET_SK) {
            ivTopVerticalLeft.setVisibility(View.GONE);
            ivTopVerticalRight.setVisibility(View.GONE);
        } else {
            if (marketLinkAds == null || marketLinkAds.equals("")) {
                ivTopVerticalLeft.setVisibility(View.GONE);
                ivTopVerticalRight.setVisibility(View.GONE);
            }
        }
        destroyAlert.show();
    }

    protected void showDestroyAdmobView(Context context, int adSize) {
        // A cached dialog is shown as built, whatever adSize is now passed; only the landscape
        // window sizing is applied again.
        if (destroyAlert != null) {
            destroyAlert.show();
            if (adSize == AD_SIZE_RECT_LAND) {
                rectLandDailogSetting();
            }
            return;
        }
        LayoutInflater li = getLayoutInflater();
        View view = null;
        // Only 1, 2 and 3 pick their own layouts; any other value, including AD_SIZE_RECT_LAND
        // (4), uses the landscape rectangle layout.
        if (adSize == AD_SIZE_L) {
            view = li.inflate(R.layout.dialog_destroy_view_admob_ads, null);
        } else if (adSize == AD_SIZE_M) {
            view = li.inflate(R.layout.dialog_destroy_view_admob_ads_m_size, null);
        } else if (adSize == AD_SIZE_RECT) {
            view = li.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size, null);
        } else {
            view = li.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size_land, null);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        destroyAlert = builder.create();
        destroyAlert.setView(view);

        // Unlike the other dialog builders, this one tolerates a null linkMg by using a
        // placeholder version name.
        String versionNm = linkMg != null ? linkMg.getVersionNm() : "ver.Nm.None";
        String message = ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : "
                + versionNm;

        LinearLayout llDestroyTitle = (LinearLayout) view
                .findViewById(R.id.llDestroyTitle);
        llDestroyTitle.setBackgroundColor(Color.parseColor(colorPrimary));
        ImageView ivIcLauncherDstDe = (ImageView) view
                .findViewById(R.id.ivIcLauncherDst);
        ivIcLauncherDstDe.setBackgroundResource(idIcLauncher);

        TextView tvTitleDst = (TextView) view.findViewById(R.id.tvTitleDst);
        tvTitleDst.setText(getString(R.string.app_name));

        LinearLayout llDestroyAds = (LinearLayout) view.findViewById(R.id.llDestroyAds);

        // L and M sizes take the native dialog ad, every other size the rectangle ad.
        if (adSize == AD_SIZE_L || adSize == AD_SIZE_M) {
            setNativeAdDialogView(llDestroyAds, naAdDialogViewCodeUnitId, naAdDialogViewCode,
                    naAdDialogViewCodeWidth, naAdDialogViewCodeHeight);
        } else {
            setRectAdDialogView(llDestroyAds, adRectDialogViewCodeUnitId, adRectDialogViewCode);
        }

        TextView tvLeftDst = (TextView) view.findViewById(R.id.tvLeftDst);
        TextView tvCenterDst = (TextView) view.findViewById(R.id.tvCenterDst);
        TextView tvRightDst = (TextView) view.findViewById(R.id.tvRightDst);
        tvLeftDst.setOnClickListener(onDestroyViewClickListener);
        tvLeftDst.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AdPreference.getInstance(ctx).setIsFirstStart(true);
                AdPreference.getInstance(ctx).setIsProVerBefore(false);
                AdPreference.getInstance(ctx).setIsRateBefore(false);
                return false;
            }
        });
        tvCenterDst.setOnClickListener(onDestroyViewClickListener);
        tvRightDst.setOnClickListener(onDestroyViewClickListener);

        TextView tvContentDst = (TextView) view.findViewById(R.id.tvContentDst);
        tvContentDst.setText(message);

        ImageView ivTopVerticalLeft = (ImageView) view.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivTopVerticalRight = (ImageView) view.findViewById(R.id.ivTopVerticalRight);

        if (marketWhere == AdConstants.MARKET_SK) {
            ivTopVerticalLeft.setVisibility(View.GONE);
            ivTopVerticalRight.setVisibility(View.GONE);
        } else {
            if (marketLinkAds == null || marketLinkAds.equals("")) {
            }
        }
        destroyAlert.show();
        // The landscape rectangle dialog is stretched to the display size with x and y at half the
        // width and height, and the screen behind is dimmed to 0.8.
        if (adSize == AD_SIZE_RECT_LAND) {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(destroyAlert.getWindow().getAttributes());
            params.width = width;
            params.height = height;
            params.x = width / 2;
            params.y = height / 2;
            params.dimAmount = 0.8f;
            destroyAlert.getWindow().setAttributes(params);
            destroyAlert.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

    }

    /**
     * Ad size codes used by the quit-dialog builders and the back-press overloads: L and M carry
     * the native ad, RECT and RECT_LAND the rectangle ad.
     */
    public static final int AD_SIZE_L = 2;
    public static final int AD_SIZE_M = 1;
    public static final int AD_SIZE_RECT = 3;
    public static final int AD_SIZE_RECT_LAND = 4;

    /**
     * Builds the quit dialog without showing it so its ad loads early; it returns at once if any
     * quit dialog is already cached, and showPreparedAdmobView or showDestroyAdmobView shows it
     * later.
     */
    protected void prepareDestroyAdmobView(Context context, int adSize) {
        if (destroyAlert != null) {
            return;
        }
        LayoutInflater li = getLayoutInflater();
        View view = null;
        if (adSize == AD_SIZE_L) {
            view = li.inflate(R.layout.dialog_destroy_view_admob_ads, null);
        } else if (adSize == AD_SIZE_M) {
            view = li.inflate(R.layout.dialog_destroy_view_admob_ads_m_size, null);
        } else if (adSize == AD_SIZE_RECT) {
            view = li.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size, null);
        } else {
            view = li.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size_land, null);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        destroyAlert = builder.create();
        destroyAlert.setView(view);

        // Needs linkMg, so the init method that creates it must run before initAdRectDialogCode
        // triggers this build.
        String versionNm = linkMg.getVersionNm();
        String message = ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : "
                + versionNm;

        LinearLayout llDestroyTitle = (LinearLayout) view
                .findViewById(R.id.llDestroyTitle);
        llDestroyTitle.setBackgroundColor(Color.parseColor(colorPrimary));
        ImageView ivIcLauncherDstDe = (ImageView) view
                .findViewById(R.id.ivIcLauncherDst);
        ivIcLauncherDstDe.setBackgroundResource(idIcLauncher);

        TextView tvTitleDst = (TextView) view.findViewById(R.id.tvTitleDst);
        tvTitleDst.setText(getString(R.string.app_name));

        LinearLayout llDestroyAds = (LinearLayout) view.findViewById(R.id.llDestroyAds);

        if (adSize == AD_SIZE_L || adSize == AD_SIZE_M) {
            setNativeAdDialogView(llDestroyAds, naAdDialogViewCodeUnitId, naAdDialogViewCode,
                    naAdDialogViewCodeWidth, naAdDialogViewCodeHeight);
        } else {
            setRectAdDialogView(llDestroyAds, adRectDialogViewCodeUnitId, adRectDialogViewCode);
        }

        TextView tvLeftDst = (TextView) view.findViewById(R.id.tvLeftDst);
        TextView tvCenterDst = (TextView) view.findViewById(R.id.tvCenterDst);
        TextView tvRightDst = (TextView) view.findViewById(R.id.tvRightDst);
        tvLeftDst.setOnClickListener(onDestroyViewClickListener);
        tvLeftDst.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AdPreference.getInstance(ctx).setIsFirstStart(true);
                AdPreference.getInstance(ctx).setIsProVerBefore(false);
                AdPreference.getInstance(ctx).setIsRateBefore(false);
                return false;
            }
        });
        tvCenterDst.setOnClickListener(onDestroyViewClickListener);
        tvRightDst.setOnClickListener(onDestroyViewClickListener);

        TextView tvContentDst = (TextView) view.findViewById(R.id.tvContentDst);
        tvContentDst.setText(message);

        ImageView ivTopVerticalLeft = (ImageView) view.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivTopVerticalRight = (ImageView) view.findViewById(R.id.ivTopVerticalRight);

        if (marketWhere == AdConstants.MARKET_SK) {
            ivTopVerticalLeft.setVisibility(View.GONE);
            ivTopVerticalRight.setVisibility(View.GONE);
        } else {
            if (marketLinkAds == null || marketLinkAds.equals("")) {
            }
        }
        if (adSize == AD_SIZE_RECT_LAND) {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(destroyAlert.getWindow().getAttributes());
            params.width = width;
            params.height = height;
            params.x = width / 2;
            params.y = height / 2;
            params.dimAmount = 0.8f;
            destroyAlert.getWindow().setAttributes(params);
            destroyAlert.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Applies the same full-screen, dimmed window settings as the builders, for the path that
     * reshows a cached dialog.
     */
    private void rectLandDailogSetting() {
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(destroyAlert.getWindow().getAttributes());
        params.width = width;
        params.height = height;
        params.x = width / 2;
        params.y = height / 2;
        params.dimAmount = 0.8f;
        destroyAlert.getWindow().setAttributes(params);
        destroyAlert.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Does nothing until prepareDestroyAdmobView or showDestroyAdmobView has cached a dialog.
     */
    protected void showPreparedAdmobView(int adSize) {
        if (destroyAlert == null) {
            return;
        }
        destroyAlert.show();
        if (adSize == AD_SIZE_RECT_LAND) {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(destroyAlert.getWindow().getAttributes());
            params.width = width;
            params.height = height;
            params.x = width / 2;
            params.y = height / 2;
            params.dimAmount = 0.8f;
            destroyAlert.getWindow().setAttributes(params);
            destroyAlert.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Quit dialog built with SimpleAlertDialog: positive quits, through an interstitial when one
     * exists, while neutral and negative open the rating or new-app link and, with an
     * interstitial, record the NEXT_LEVEL action and start a load.
     */
    protected void startDestroyDialog(Context context) {
        String versionNm = linkMg.getVersionNm();
        String message = ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : "
                + versionNm;

        SimpleAlertDialog destroyAD = new SimpleAlertDialog(context, true) {
            @Override
            public void abPositive() {
                if (interstitial != null) {
                    // NEXT_LEVEL is set before setInterstitialAd so that whichever path runs, an
                    // immediate finish or a finish after the ad closes, the quit is carried out.
                    NEXT_LEVEL = AdConstants.LEVEL_FINISH;
                    setInterstitialAd();
                } else {
                    finish();
                }
            }

            @Override
            public void abNeutral() {
                if (interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_RATING;
                    loadInterstitial(0);
                    linkMg.startMarketLink();
                } else {
                    linkMg.startMarketLink();
                }
            }

            @Override
            public void abNegative() {
                if (interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_NEW_APP;
                    loadInterstitial(0);
                    linkMg.startNewAppMarketLink();
                } else {
                    linkMg.startNewAppMarketLink();
                }
            }
        };

        destroyAD.setData("Quit", message, versionNm, idIcLauncher);
        destroyAD.getDialog().show();
    }

    /**
     * Same three actions as startDestroyDialog, with the license text added under the version
     * line.
     */
    protected void startSettingInfoDialog(Context context) {
        String versionNm = linkMg.getVersionNm();
        String message = getString(R.string.app_name) + " by DortaNix \nVersion Name : "
                + versionNm + "\n" + getString(R.string.license_info);

        SimpleAlertDialog infoDialog = new SimpleAlertDialog(context, true) {
            @Override
            public void abPositive() {
                if (interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_FINISH;
                    setInterstitialAd();
                } else {
                    finish();
                }
            }

            @Override
            public void abNeutral() {
                if (interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_RATING;
                    loadInterstitial(0);
                    linkMg.startMarketLink();
                } else {
                    linkMg.startMarketLink();
                }

            }

            @Override
            public void abNegative() {
                if (interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_NEW_APP;
                    loadInterstitial(0);
                    linkMg.startNewAppMarketLink();
                } else {
                    linkMg.startNewAppMarketLink();
                }
            }
        };
        infoDialog.setData("Quit", message, versionNm, idIcLauncher);
        infoDialog.getDialog().show();
    }

    /**
     * If the ad is ready and the gate is 0 it is shown and the listener handles NEXT_LEVEL on
     * close; otherwise a pending quit finishes at once, and any other level runs processNextLevel
     * and starts a fresh load.
     */
    private void setInterstitialAd() {
        if (interstitial.isLoaded() && INTERSTITIAL_AD_DISPLAY_CNT == 0) {
            displayInterstitial();
        } else {
            if (NEXT_LEVEL == AdConstants.LEVEL_FINISH) {
                finish();
            } else {
                processNextLevel();
                loadInterstitial(0);
            }
        }
    }

    /**
     * Reopens the display gate so displayInterstitial may show the next loaded ad.
     */
    private void setInterstitialAdDisplayCntShow() {
        INTERSTITIAL_AD_DISPLAY_CNT = 0;
    }

    /**
     * After a pending new-app or rating action it reopens the gate and clears NEXT_LEVEL; in every
     * case it starts a load, which does nothing when one is loaded or loading.
     */
    private void startResumeAd() {
        switch (NEXT_LEVEL) {
            case AdConstants.LEVEL_NEW_APP:
                setInterstitialAdDisplayCntShow();
                NEXT_LEVEL = -1;
                break;

            case AdConstants.LEVEL_RATING:
                setInterstitialAdDisplayCntShow();
                NEXT_LEVEL = -1;
                break;

            default:
                break;
        }

        loadInterstitial(0);
    }

    /**
     * NEXT_LEVEL is reset before finish so that a second listener event does not call finish
     * again.
     */
    private void finishIfLevelFinish() {
        if (NEXT_LEVEL == AdConstants.LEVEL_FINISH) {
            NEXT_LEVEL = -1;
            finish();
        }
    }

    /**
     * The new-app, rating and contact branches leave NEXT_LEVEL as it is, so a later close repeats
     * the same link; only LEVEL_OUTSIDE resets it and starts a new load.
     */
    private void processNextLevel() {
        if (NEXT_LEVEL == AdConstants.LEVEL_NEW_APP) {
            linkMg.startNewAppMarketLink();

        } else if (NEXT_LEVEL == AdConstants.LEVEL_RATING) {
            linkMg.startMarketLink();

        } else if (NEXT_LEVEL == AdConstants.LEVEL_CONTACT) {
            linkMg.startEmailSend();

        } else if (NEXT_LEVEL == AdConstants.LEVEL_OUTSIDE) {
            NEXT_LEVEL = -1;
            loadInterstitial(0);
        }
    }

    protected void startNewAppActivity() {
        // Uses ctx and newAppClass from initNewAppLink.
        ctx.startActivity(new Intent(ctx, newAppClass));
    }

    protected void startSettingActivity() {
        // Any exception while starting the settings activity, for example when initSettingLink was
        // never called, is caught and reported as a toast.
        try {
            ctx.startActivity(new Intent(ctx, settingActClass));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "insertSettingAct in pSetInitMainCreate()",
                    Toast.LENGTH_SHORT).show();
        }
    }

    protected void startProVer() {
        linkMg.startProVerMarketLink();
    }

    private void startRate() {
        linkMg.startMarketLink();
    }

    private void startEmail() {
        linkMg.startEmailSend();
    }

    /**
     * Click handler shared by the quit-dialog layouts: the ads row opens the ads link, left logs
     * an event named by market and opens settings, center logs and opens email, right dismisses
     * and finishes, and every branch ends by dismissing destroyAlert.
     */
    private View.OnClickListener onDestroyViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.llAds) {
                linkMg.startAdsMarketLink();
            } else if (id == R.id.tvLeftDst) {
                if (marketWhere == AdConstants.MARKET_SK) {
                    FirebaseAnalytics.getInstance(ctx).logEvent("Dest_One" + SETTING_ACT, new Bundle());
                    startSettingActivity();
                } else {
                    FirebaseAnalytics.getInstance(ctx).logEvent("Dest_Google" + SETTING_ACT, new Bundle());
                    startSettingActivity();
                }
            } else if (id == R.id.tvCenterDst) {
                FirebaseAnalytics.getInstance(ctx).logEvent("Dest_" + EMAIL, new Bundle());
                startEmail();
            } else if (id == R.id.tvRightDst) {
                destroyAlert.dismiss();
                finish();
            } else if (id == R.id.tvCenterDownDst) {
            }
            destroyAlert.dismiss();
        }
    };

    /**
     * While the overlay is shown, the layout banner and native ad are switched to INVISIBLE, but
     * only if they were VISIBLE, so views the subclass had hidden stay hidden.
     */
    private void visibleDestroyView() {
        destroyView.setVisibility(View.VISIBLE);

        if (naAdView != null && naAdView.getVisibility() == View.VISIBLE) {
            naAdView.setVisibility(View.INVISIBLE);
        }
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            adView.setVisibility(View.INVISIBLE);
        }
        STATUS_VIEW = AdConstants.VIEW_VISIBLE_DESTROY;
    }

    /**
     * Mirrors visibleDestroyView: only views left INVISIBLE are made visible again.
     */
    private void invisibleDestroyView() {
        destroyView.setVisibility(View.INVISIBLE);

        if (adView != null && adView.getVisibility() == View.INVISIBLE) {
            adView.setVisibility(View.VISIBLE);
        }
        if (naAdView != null && naAdView.getVisibility() == View.INVISIBLE) {
            naAdView.setVisibility(View.VISIBLE);
        }
        STATUS_VIEW = AdConstants.VIEW_INVISIBLE_DESTROY;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * With the flag set, the first back press shows the quit dialog and a press while it is
     * showing dismisses it; otherwise it falls back to the normal back action. A null Boolean
     * throws on unboxing.
     */
    public void onBackPressed(Boolean isUseDestroyView) {

        if (isUseDestroyView) {
            if (destroyAlert != null && destroyAlert.isShowing() == true) {
                destroyAlert.dismiss();
            } else {
                showDestroyView(ctx);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same toggle with the large native quit dialog.
     */
    public void onBackPressedWithAdmob(Boolean isUseDestroyView) {
        if (isUseDestroyView) {
            if (destroyAlert != null && destroyAlert.isShowing() == true) {
                destroyAlert.dismiss();
            } else {
                showDestroyAdmobView(ctx, AD_SIZE_L);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same toggle with the medium native quit dialog.
     */
    public void onBackPressedWithAdmobMSize(Boolean isUseDestroyView) {
        if (isUseDestroyView) {
            if (destroyAlert != null && destroyAlert.isShowing() == true) {
                destroyAlert.dismiss();
            } else {
                showDestroyAdmobView(ctx, AD_SIZE_M);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * When pSetResultFinish is true, the finish result is set first so that an activity started by
     * pStartActivityForResultFinish also finishes when this one does.
     */
    public void onBackPressedWithAdmobRectSize(Boolean isUseDestroyView, boolean pSetResultFinish) {
        if (pSetResultFinish) {
            pSetResultForFinish();
        }
        if (isUseDestroyView) {
            if (destroyAlert != null && destroyAlert.isShowing() == true) {
                destroyAlert.dismiss();
            } else {
                showDestroyAdmobView(ctx, AD_SIZE_RECT);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Behaves the same as onBackPressedWithAdmobRectSize with the same two arguments.
     */
    public void onBackPressedWithDestroyView(Boolean isUseDestroyView, boolean pSetResultFinish) {
        if (pSetResultFinish) {
            pSetResultForFinish();
        }
        if (isUseDestroyView) {
            if (destroyAlert != null && destroyAlert.isShowing() == true) {
                destroyAlert.dismiss();
            } else {
                showDestroyAdmobView(ctx, AD_SIZE_RECT);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same toggle with the rectangle quit dialog and no result set.
     */
    public void onBackPressedWithAdmobRectSize(Boolean isUseDestroyView) {
        if (isUseDestroyView) {
            if (destroyAlert != null && destroyAlert.isShowing() == true) {
                destroyAlert.dismiss();
            } else {
                showDestroyAdmobView(ctx, AD_SIZE_RECT);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same toggle with the landscape rectangle quit dialog, stretched full screen and dimmed.
     */
    public void onBackPressedWithAdmobRectSizeLand(Boolean isUseDestroyView) {
        if (isUseDestroyView) {
            if (destroyAlert != null && destroyAlert.isShowing() == true) {
                destroyAlert.dismiss();
            } else {
                showDestroyAdmobView(ctx, AD_SIZE_RECT_LAND);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Landscape toggle that can first set the finish result for the calling activity.
     */
    public void onBackPressedWithAdmobRectSizeLand(Boolean isUseDestroyView, boolean pSetResultFinish) {
        if (pSetResultFinish) {
            pSetResultForFinish();
        }
        if (isUseDestroyView) {
            if (destroyAlert != null && destroyAlert.isShowing() == true) {
                destroyAlert.dismiss();
            } else {
                showDestroyAdmobView(ctx, AD_SIZE_RECT_LAND);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the same shortcut intent twice, first to the uninstall action and then to the install
     * action, so a launcher that handles both replaces an existing shortcut instead of adding a
     * duplicate.
     */
    private void addShortcut(Class<?> cls, String appNm) {
        Intent it = new Intent(getApplicationContext(), cls);
        it.setAction(Intent.ACTION_MAIN);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, it);//대상지정 인텐트
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appNm);//타이틀 지정
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), idIcLauncher));//아이콘 지정

        //바로가기를 삭제하는 작업
        intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);

        //바로가기를 생성하는 작업
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus, for example after a dialog closes, can bring the navigation bar back,
        // so it is hidden again.
        if (mHideBottomNavigation && hasFocus) {
            SUi.hideBottomNavigation(this);
        }
    }

    /**
     * Returns true when the random roll is 0 and a request was handed to ControlAd, not when an ad
     * was actually shown; the gate is reset so the loaded ad may display.
     */
    public boolean showInterAdIfLoadedOrLoadShow(int percentMax) {
        if (mControlAd != null && AdUtil.ranNum(percentMax) == 0) {
            INTERSTITIAL_AD_DISPLAY_CNT = 0;
            FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByClick", new Bundle());
            mControlAd.loadShowInterAd(0);
            return true;
        }
        return false;
    }

    /**
     * Like the one-argument form but first gated by AdApplication.isInterAdTimeOn, and it logs an
     * event named for where the request came from.
     */
    public boolean showInterAdIfLoadedOrLoadShow(int rnd, int from) {
        if (((AdApplication) getApplicationContext()).isInterAdTimeOn() == false) {
            return false;
        }
        if (mControlAd != null && AdUtil.ranNum(rnd) == 0) {
            INTERSTITIAL_AD_DISPLAY_CNT = 0;
            if (from == AdConstants.TYPE_INTER_AD_BY_CLICK) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByClick", new Bundle());
            } else if (from == AdConstants.TYPE_INTER_AD_BY_SETTING_ACT_FINISH) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdBySettingAct", new Bundle());
            } else if (from == AdConstants.TYPE_INTER_AD_BY_ACT_FINISH) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByAct", new Bundle());
            }
            mControlAd.loadShowInterAd(0);
            return true;
        }
        return false;
    }

    /**
     * The callback is stored even when no video is ready, in which case nothing is shown.
     * mControlAd needs no null check here, because rewardedVideoAd is only created inside
     * initAdbaseAppCompat, which also creates mControlAd.
     */
    public void showRewardAd(final Callback_rewardAd c) {
        mCallback_rewardAd = c;
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            mControlAd.showRewardAd();
        }
    }

    /**
     * The callback is stored first so that listener events reach it; the checks then run in order,
     * and each failure calls onInterAdFailEtc and returns false. True means a request went to
     * ControlAd with progressColorResId as the spinner colour.
     */
    public boolean pShowInterAdIfLoadedOrLoadShow(int rnd, int progressColorResId, int from, Callback_interAd c) {
        mCallback_interAd = c;
        if (interstitial == null) {
            if (mCallback_interAd != null) {
                mCallback_interAd.onInterAdFailEtc();
            }
            return false;
        }
        if (((AdApplication) getApplicationContext()).isInterAdTimeOn() == false) {
            if (mCallback_interAd != null) {
                mCallback_interAd.onInterAdFailEtc();
            }
            return false;
        }
        // In preload mode only an ad that is already loaded may be shown, so no request is made
        // while it is still loading.
        if (mAdEntity != null && mAdEntity.isPreloadInterAd == true && interstitial.isLoaded() == false) {
            if (mCallback_interAd != null) {
                mCallback_interAd.onInterAdFailEtc();
            }
            return false;
        }
        // 인터넷 기능 체크
        if (SNetwork.with().isNetworkConnected(getApplicationContext()) == false) {
            if (mCallback_interAd != null) {
                mCallback_interAd.onInterAdFailEtc();
                // The network-failure event is logged only when a callback was supplied.
                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("IntAdNetFail", new Bundle());
            }
            return false;
        }

        if (mControlAd != null && AdUtil.ranNum(rnd) == 0) {
            INTERSTITIAL_AD_DISPLAY_CNT = 0;

            if (from == AdConstants.TYPE_INTER_AD_BY_CLICK) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByClick", new Bundle());
            } else if (from == AdConstants.TYPE_INTER_AD_BY_SETTING_ACT_FINISH) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdBySettingAct", new Bundle());
            } else if (from == AdConstants.TYPE_INTER_AD_BY_ACT_FINISH) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByAct", new Bundle());
            } else if (from == AdConstants.TYPE_INTER_AD_BY_INTRO_ACT_START) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByIntroStart", new Bundle());
            }
            mControlAd.loadShowInterAd(progressColorResId);
            return true;
        } else {
            if (mCallback_interAd != null) {
                mCallback_interAd.onInterAdFailEtc();
            }
            return false;
        }
    }

    /**
     * Clears the hide-navigation flag; a bar already hidden stays hidden until the system shows it
     * again.
     */
    protected void setShowBottomNavigation() {
        this.mHideBottomNavigation = false;
    }

    /*************************************************************/
    /*             STARTACTIVITYFORRESULT START                  */
    /*************************************************************/
    private static final int RQ_CODE_SETTING_ACT = 353; // setting
    /**
     * Request codes must differ from each other so that onActivityResult can tell the three kinds
     * of started activities apart.
     */
    private static final int RQ_CODE_ACT_FINISH_CNT = 355;
    private static final String EXTRA_SETTING_ACT_BACKPRESS = "EXTRA_SETTING_ACT_BACKPRESS";
    private static final int RQ_CODE_INTER_AD = 354;
    private static final String EXTRA_ACT_BACKPRESS_FOR_INTERAD = "EXTRA_ACT_BACKPRESS_FOR_INTERAD";
    private static final String EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH = "EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH";

    /**
     * Starts an activity under RQ_CODE_INTER_AD; onActivityResult reads its extra but takes no
     * action on it.
     */
    protected void pStartActivityForResultInterAd(Intent intent) {
        startActivityForResult(intent, RQ_CODE_INTER_AD);
    }

    protected void pStartSettingActivity(Intent intent) {
        startActivityForResult(intent, RQ_CODE_SETTING_ACT);
    }

    /**
     * Called from a settings activity to return RESULT_OK with the settings back-press marker.
     */
    protected void pSetResultForSettingAct() {
        Intent data = new Intent();
        data.putExtra(EXTRA_SETTING_ACT_BACKPRESS, AdConstants.EXTRA_SETTING_ACT_BACKPRESS_VALUE);
        setResult(RESULT_OK, data);
    }

    /**
     * Activities started this way can make this one finish too, by calling pSetResultForFinish
     * before they finish.
     */
    protected void pStartActivityForResultFinish(Intent intent) {
        startActivityForResult(intent, RQ_CODE_ACT_FINISH_CNT);
    }

    /**
     * Puts the finish marker into a RESULT_OK result; when this activity was started with
     * pStartActivityForResultFinish, the caller then finishes as well.
     */
    protected void pSetResultForFinish() {
        Intent data = new Intent();
        data.putExtra(EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH, AdConstants.EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH_VALUE);
        setResult(RESULT_OK, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED , RESULT_OK
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case RQ_CODE_INTER_AD:
                    int result_from_intead = data.getIntExtra(EXTRA_ACT_BACKPRESS_FOR_INTERAD, 0);
                    break;
                case RQ_CODE_SETTING_ACT:
                    int result_from_settingact = data.getIntExtra(EXTRA_SETTING_ACT_BACKPRESS, 0);
                    break;
                case RQ_CODE_ACT_FINISH_CNT:
                    int result_from_Act = data.getIntExtra(EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH, 0);
                    // Only the exact marker value finishes this activity; a missing extra reads as
                    // 0 and leaves it running.
                    if (result_from_Act == AdConstants.EXTRA_ACT_BACKPRESS_FOR_STARTED_ACT_FINISH_VALUE) {
                        finish();
                    }
                    break;

                default:
                    break;
            }
        }

    }

}
