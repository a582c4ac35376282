/*
 * Wires banner, native and interstitial ads, rating and pro-version prompts, and quit dialogs into
 * any activity that extends it. A subclass runs one init method after setting its layout:
 * initAdbaseAppCompat with an AdsEntity, or one of the older initAd variants. That call fills the
 * shared fields ctx, linkMg and interstitial, which showInterAd, initCreate, the quit dialogs and
 * the onBackPressed variants read later. Interstitial display is governed by a shared permit
 * counter and by a pending NEXT_LEVEL action, which the ad listeners finish or run when an ad
 * closes. The lifecycle callbacks pause, resume and destroy whichever banner and native ad views
 * have been created.
 */
package kr.co.dortanix.adlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import kr.co.dortanix.adlib.control.ControlAd;
import kr.co.dortanix.adlib.data.AdPreference;
import kr.co.dortanix.adlib.data.AdsEntity;
import kr.co.dortanix.adlib.util.AdUtil;
import kr.co.dortanix.adlib.view.common.SimpleAlertDialog;
import kr.co.dortanix.neoanalytics.AnalyticsPreference;
import kr.co.dortanix.neobase.util.SPackage;
import kr.co.dortanix.neobase.util.UCalendar;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;
import kr.co.dortanix.neobase.util.view.SUi;
import kr.co.dortanix.view.CommonProgress;

/**
 * Most helpers below read ctx, linkMg or interstitial directly, so a subclass must run one of the
 * init methods, after setting its layout, before calling them.
 */
public class AdBaseActionActivity extends AppCompatActivity {

    /**
     * Layout selectors for showDestroyAdmobView. AD_SIZE_L and AD_SIZE_M put a native ad in the
     * quit dialog and AD_SIZE_RECT puts in a rectangle banner. Any other value, including
     * AD_SIZE_RECT_LAND, gets the landscape rectangle layout stretched to the full window.
     */
    public static final int AD_SIZE_L = 2;
    public static final int AD_SIZE_M = 1;
    public static final int AD_SIZE_RECT = 3;
    public static final int AD_SIZE_RECT_LAND = 4;

    /////////////////////////////////////////////////////////////////////
    // ADMOB & Interstitial

    private int NEXT_LEVEL = -1;
    /**
     * One-shot switch read by adListener.onAdLoaded: a finished load shows the ad only while this
     * equals INTERSTITIAL_AD_DISPLAY_ON, and it flips to OFF first so the next load does not show
     * by itself. NEXT_LEVEL above holds the pending action, a LEVEL_* constant, with -1 meaning
     * none.
     */
    private int INTERSTITIAL_AD_DISPLAY = -1;
    /**
     * Display permit. displayInterstitial shows only while this is 0 and sets it to 1 when it
     * shows, so each reset to 0 (showInterAd, startResumeAd, or a zero draw from AdUtil.ranNum in
     * the init methods) allows exactly one display.
     */
    private int INTERSTITIAL_AD_DISPLAY_CNT = 0;

    /**
     * adviewXmlId and nativExpressAdviewXmlId are the layout ids that initAdmob and
     * initNativeExpressAdview look up with findViewById.
     */
    private int adviewXmlId, nativExpressAdviewXmlId,
            nativExpressAdviewParentId, nativExpressAdview2ParentId;
    /**
     * Unit ids stored by the older init methods; initInterAdmob applies myAdInterUnitId to the
     * interstitial it creates.
     */
    private String myAdInterUnitId, myAdRectUnitId;

    private AdView adView;
    private NativeExpressAdView naAdView;
    private InterstitialAd interstitial;

    // 전면형 광고 연속 노출 방지용 마지막 로드 시각 (60초 제한)
    private long mLastInterAdTime = 0;

    /////////////////////////////////////////////////////////////////////
    // RECT AD & Interstitial

    private AdView adRectView;

    /////////////////////////////////////////////////////////////////////

    protected AdLinkManager linkMg;
    /**
     * Unit ids kept in protected fields for subclasses that build their own list ad views; this
     * class only stores them.
     */
    protected String adRectViewNewAppCodeUniId, naAdViewNewAppCodeUniId;

    /////////////////////////////////////////////////////////////////////
    // C O M M O N

    public static final String NEW_APP_MARKET_LINK = "_new_app_market_link";
    /**
     * Suffixes and labels joined into analytics event names. For example "Dest_One" + NEW_APP_ACT
     * gives "Dest_One_new_app_act", and "Dest_" + EMAIL gives "Dest_Email".
     */
    public static final String NEW_APP_ACT = "_new_app_act";
    public static final String NEVER = "Never";
    public static final String EMAIL = "Email";
    public static final String OK = "Ok";
    public static final String CANCEL = "Cancel";

    /**
     * Records whether the embedded destroy view was last shown or hidden, as
     * AdConstants.VIEW_VISIBLE_DESTROY or VIEW_INVISIBLE_DESTROY; it is -1 until either method
     * runs.
     */
    private int STATUS_VIEW = -1;

    /////////////////////////////////////////////////////////////////////

    private String screenName = "";

    /**
     * Context captured by initAdbaseAppCompat, initAd, initNativeExpressAdWithRectAd,
     * initAdWithRectAd or initNewAppLink. The listeners and dialogs use it, and it stays null
     * until one of those runs.
     */
    private Context ctx;

    private LinearLayout destroyView;
    /**
     * Native ad views created in code by the *Code init methods; the lifecycle callbacks skip any
     * that are still null.
     */
    private NativeExpressAdView naAdViewCode, naAdView2Code, naAdView3Code, naAdView4Code;
    /**
     * Native ad for the quit dialog, created by initNativeExpressAdDialogCode together with its
     * unit id and size. It is attached and loaded only when showDestroyAdmobView builds the
     * AD_SIZE_L or AD_SIZE_M layout.
     */
    private NativeExpressAdView naAdDialogViewCode;
    private int naAdDialogViewCodeWidth, naAdDialogViewCodeHeight;
    private String naAdDialogViewCodeUnitId;

    private AdView adBannerViewCode, adBannerView2Code;
    /**
     * Rectangle banners created in code: adRectDialogViewCode goes into the quit dialog for the
     * rectangle layouts, and adRectSettingViewCode into the container given to
     * initAdRectSettingCode.
     */
    private AdView adRectDialogViewCode, adRectSettingViewCode, adRectNewAppViewCode;
    private AdView adBannerView3Code, adBannerView4Code;
    private String adBannerViewCodeUnitId, adBannerView2CodeUnitId;
    private String adRectDialogViewCodeUnitId, adBannerSettingViewCodeUnitId;

    /**
     * Drawable and string resource ids for the dialogs, where 0 means unset. showDestroyView fills
     * its house-ad row only when both idIcLauncherAds and idStringContentAds are non-zero.
     */
    private int idIcLauncher, idIcLauncherProVer, idIcLauncherAds;
    private int idStringContentAds;
    /**
     * Colours as strings for Color.parseColor. Each keeps its default unless the AdsEntity passed
     * to initAdbaseAppCompat supplies a valid value.
     */
    protected String colorPrimary = "#0098d9";
    private String colorPrimaryDark = "#0098d9";
    private String colorAccent = "#0098d9";
    private String marketLinkAds;

    /**
     * Store the app is distributed through. AdConstants.MARKET_SK suppresses the rating and
     * pro-version prompts and changes what the quit dialog's left button opens.
     */
    protected int marketWhere;

    private int mAdContainerId;

    /**
     * destroyAlert is reused by showDestroyAdmobView and toggled by the onBackPressed variants.
     * clickListener dismisses it after handling any button.
     */
    private AlertDialog destroyAlert;
    private AlertDialog proVerAlert;
    private AlertDialog recommandAlert;

    /**
     * Both values are passed to AdUtil.ranNum, and a prompt appears only when that returns 0, so
     * larger values make the rating and pro-version prompts rarer; setRecommandRnd changes
     * recommandRnd.
     */
    private int recommandRnd = 2;
    private int proVerRnd = 3;

    /**
     * Activity class opened by startNewAppActivity; set by initNewAppLink.
     */
    private Class newAppClass;

    /** 전면형 광고 Listener */
    private AdListener iterAdListener = new AdListener() {

        // Listener installed by initInterAd on the AdsEntity path. Closing an ad hides the
        // progress indicator and finishes the activity only when a quit is pending.
        @Override
        public void onAdClosed() { // 전면형 광고를 닫았을 때 호출됩니다.
            if (progress != null) progress.hide();
            finishIfLevelFinish();
        }

        @Override
        public void onAdLoaded() { // 광고가 로드되었을 때 호출됩니다.
            if (progress != null) progress.hide();
            // The stamp feeds the 60-second gap checked in showInterAd(int, int), so the gap
            // counts from the last load, not the last display.
            mLastInterAdTime = SystemClock.elapsedRealtime();
            // Showing straight from onAdLoaded means a load requested through ControlAd appears as
            // soon as it arrives, subject to the INTERSTITIAL_AD_DISPLAY_CNT permit.
            displayInterstitial();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) { // 광고가 로드에 실패했을 때 호출됩니다.
            // Hiding the indicator here keeps the spinner started by loadInterstitial from staying
            // up when no ad arrives; no retry is made.
            if (progress != null) progress.hide();
        }

    };

    /** 전면형 광고 Listener */
    private AdListener adListener = new AdListener() {

        // Listener installed by initInterAdmob for the older init methods. On close it finishes
        // when a quit is pending, otherwise runs the pending NEXT_LEVEL action; with NEXT_LEVEL at
        // -1 neither does anything. It leaves the progress indicator alone.
        @Override
        public void onAdClosed() { // 전면형 광고를 닫았을 때 호출됩니다.

            // App Finish
            finishIfLevelFinish();
            // Next Level
            processNextLevel();

        }

        @Override
        public void onAdLoaded() { // 광고가 로드되었을 때 호출됩니다.
            if (INTERSTITIAL_AD_DISPLAY == AdConstants.INTERSTITIAL_AD_DISPLAY_ON) {
                INTERSTITIAL_AD_DISPLAY = AdConstants.INTERSTITIAL_AD_DISPLAY_OFF;
                displayInterstitial();
            }
        }

        // A failed load still completes a pending quit, so choosing to exit works when no ad is
        // available.
        @Override
        public void onAdFailedToLoad(int errorCode) { // 광고가 로드에 실패했을 때 호출됩니다.

            // App Finish
            finishIfLevelFinish();

        }

    };

    /**
     * Buttons of the rating prompt. Never and Yes both set the rate-before flag, which stops
     * initCreate from prompting again; Cancel leaves the flag, so the prompt can return on a later
     * launch.
     */
    private DialogInterface.OnClickListener recommandDialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE: //No
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Never", new Bundle());
                    AdPreference.getInstance(ctx).setIsRateBefore(true);
                    // Declining sends an interstitial request through ControlAd with type 0, a
                    // value the callback in initControl does not read.
                    if (mControlAd != null) mControlAd.loadShowInterAd(0);
                    break;
                case DialogInterface.BUTTON_NEUTRAL: //Cancel
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Cancel", new Bundle());
                    // Cancel requests an ad only when AdUtil.ranNum(3) returns 0.
                    if (mControlAd != null && AdUtil.ranNum(3) == 0) {
                        mControlAd.loadShowInterAd(0);
                    }
                    break;
                case DialogInterface.BUTTON_POSITIVE: //Yes
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Ok", new Bundle());
                    AdPreference.getInstance(ctx).setIsRateBefore(true);
                    startRate();
                    break;
            }
        }
    };

    /**
     * Buttons of the pro-version prompt, following the rating prompt: Never and Yes set the
     * pro-version flag so initCreate stops offering it, and Cancel does not. Event names go
     * through UString.setMaxLength with 40, the Firebase Analytics limit on event-name length.
     */
    private DialogInterface.OnClickListener proVerDialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE: //No
                    FirebaseAnalytics.getInstance(ctx).logEvent(UString.setMaxLength("ProVer_Never", 40), new Bundle());
                    AdPreference.getInstance(ctx).setIsProVerBefore(true);
                    break;
                case DialogInterface.BUTTON_NEUTRAL: //Cancel
                    FirebaseAnalytics.getInstance(ctx).logEvent(UString.setMaxLength("ProVer_Cancel", 40), new Bundle());
                    break;
                case DialogInterface.BUTTON_POSITIVE: //Yes
                    FirebaseAnalytics.getInstance(ctx).logEvent(UString.setMaxLength("ProVer_Ok", 40), new Bundle());
                    AdPreference.getInstance(ctx).setIsProVerBefore(true);
                    startProVer();
                    break;
            }
        }
    };

    /**
     * Shared by every clickable view of both quit dialogs; the clicked view's id picks the action.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            // The house-ad row exists only in the layout inflated by showDestroyView.
            if (id == R.id.llAds) {
                linkMg.startAdsMarketLink();

            } else if (id == R.id.tvLeftDst) {
                // Analytics - Marketing Destination
                if (marketWhere == AdConstants.MARKET_SK) {
                    // On the MARKET_SK store the left button opens newAppClass inside the app; on
                    // other stores it opens the new-app market link.
                    FirebaseAnalytics.getInstance(ctx).logEvent("Dest_One" + NEW_APP_ACT, new Bundle());
                    startNewAppActivity();
                } else {
                    FirebaseAnalytics.getInstance(ctx).logEvent("Dest_Google" + NEW_APP_MARKET_LINK, new Bundle());
                    linkMg.startNewAppMarketLink();
                }

            } else if (id == R.id.tvCenterDst) {
                // Analytics - Marketing Destination
                FirebaseAnalytics.getInstance(ctx).logEvent("Dest_" + EMAIL, new Bundle());
                startEmail();

            } else if (id == R.id.tvRightDst) {
                // Dismissing before finish takes the dialog off the window before the activity
                // ends.
                destroyAlert.dismiss();
                finish();
            }

            // Every click closes the dialog, including one from an unmatched id; for the quit
            // button this repeats the dismiss above.
            destroyAlert.dismiss();

        }
    };

    /**
     * Created by initControl. Interstitial requests from the prompts and from showInterAd go
     * through it and come back through its callback.
     */
    private ControlAd mControlAd;
    private boolean isDebug;

    /**
     * When true, onResume and onWindowFocusChanged hide the system navigation bar. It starts
     * false, and setShowBottomNavigation sets it false.
     */
    private boolean mHideBottomNavigation = false;

    /**
     * Main setup path, driven by an AdsEntity. linkMg and the progress indicator are created
     * before the interstitial, so a load started through ControlAd can show the spinner.
     */
    protected void initAdbaseAppCompat(Context context, AdsEntity entity) {
        ctx = context;

        idIcLauncher = entity.idIcLauncher;
        marketWhere = entity.marketWhere;
        idIcLauncherAds = entity.idIcLauncherAds;
        idStringContentAds = entity.idStringContentAds;
        marketLinkAds = entity.marketLinkAds;
        isDebug = entity.isDebug;

        // An empty or invalid entity colour keeps the previous value, #0098d9 on first use.
        colorPrimary = UString.isValid(entity.colorPrimary) ? entity.colorPrimary : colorPrimary;
        colorPrimaryDark = UString.isValid(entity.colorPrimaryDark) ? entity.colorPrimaryDark : colorPrimaryDark;
        colorAccent = UString.isValid(entity.colorAccent) ? entity.colorAccent : colorAccent;

        // This AdLinkManager gets the house-ad link as well as the app link and email, unlike the
        // three-argument form used by the older init methods.
        linkMg = new AdLinkManager(context, marketLinkAds, entity.marketLink, entity.email);
        progress = new CommonProgress(context);

        // Init ADMOB
        if (UString.isValid(entity.unitIdInterAd)) {
            // Without a valid unit id no interstitial is created. ControlAd's callback then falls
            // through to loadInterstitial, which does nothing while interstitial is null.
            initInterAd(context, entity.unitIdInterAd);
        }

        initControl(context, entity);

        if (UString.isValid(entity.launcherActPath)) {
            // Resets the launcher badge count to 0 for the given activity path.
            SUi.setBadgeCount(context, 0, entity.launcherActPath);
        }

        if (isDebug) {
            Toast.makeText(context, "DEBUG", Toast.LENGTH_LONG).show();
        }

    }

    protected void initControl(Context context, AdsEntity entity) {
        // The type from ControlAd is ignored. A ready ad shows at once, since loadInterstitial
        // skips it and no onAdLoaded follows; otherwise iterAdListener shows the ad once it loads.
        mControlAd = new ControlAd(context, entity, new ControlAd.Callback_ControlAd() {
            @Override
            public void onLoadShowInterAd(int type) {
                if (interstitial != null && interstitial.isLoaded()) displayInterstitial();
                else loadInterstitial();
            }

            @Override
            public void onShowRewardAd() {

            }
        });
    }

    /**
     * Lets subclasses request an interstitial through ControlAd; it does nothing until initControl
     * has created it.
     */
    protected void controlAdOnLaodShowInterAd() {
        if (mControlAd != null) mControlAd.loadShowInterAd(0);
    }

    /**
     * Older setup: loads the XML banner at once and starts loading an interstitial with adListener
     * attached. The permit is drawn from AdUtil.ranNum(3), so the first display is allowed only
     * when that draw is 0.
     */
    protected void initAd(Context context, int idIcLauncher, int adviewXmlId, String myAdInterUnitId, String marketLink, String email) {

        ctx = context;
        this.idIcLauncher = idIcLauncher;

        this.adviewXmlId = adviewXmlId;
        this.myAdInterUnitId = myAdInterUnitId;

        linkMg = new AdLinkManager(context, marketLink, email);

        // Init ADMOB
        initAdmob(context);
        initInterAdmob(context);
        // adListener shows on load only while INTERSTITIAL_AD_DISPLAY is ON. Otherwise this load
        // prepares an ad for a later setInterstitialAd or displayInterAd.
        loadInterstitial();

        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }

    /**
     * Native-ad variant of initAdWithRectAd. The view with emlDestroyViewContentId must be a
     * FrameLayout, because the inflated destroy view is added to it and then hidden.
     */
    protected void initNativeExpressAdWithRectAd(Context context, int idIcLauncher, int nativExpressAdviewXmlId,
                                                 String myAdRectUnitId, String myAdInterUnitId, String marketLink, String email, int emlDestroyViewContentId, int marketWhere) {

        ctx = context;
        this.idIcLauncher = idIcLauncher;

        this.nativExpressAdviewXmlId = nativExpressAdviewXmlId;

        this.myAdRectUnitId = myAdRectUnitId;
        this.myAdInterUnitId = myAdInterUnitId;

        this.marketWhere = marketWhere;

        linkMg = new AdLinkManager(context, marketLink, email);

        flContentView = (FrameLayout) findViewById(emlDestroyViewContentId);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        destroyView = (LinearLayout) mInflater.inflate(R.layout.dialog_destroy_view, null);
        flContentView.addView(destroyView);

        // Init ADMOB
        initNativeExpressAdview(context);
        initRectAdmob(context);
        initInterAdmob(context);
        loadInterstitial();

        // Runs after the ad views are found, so it can make visible again any that are INVISIBLE;
        // it also records STATUS_VIEW.
        invisibleDestroyView();

        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }

    /**
     * Sets up only the XML native ad and linkMg; unlike the other init methods it leaves ctx
     * unchanged.
     */
    protected void initNativeExpressAd(Context context, int nativExpressAdviewXmlId, int marketWhere, String marketLink, String email) {
        this.nativExpressAdviewXmlId = nativExpressAdviewXmlId;
        this.marketWhere = marketWhere;
        linkMg = new AdLinkManager(context, marketLink, email);

        // Init ADMOB
        initNativeExpressAdview(context);
    }

    /**
     * The created AdView is handed to AdUtil and not stored in a field, so the onPause, onResume
     * and onDestroy handling below does not reach it.
     */
    protected void initAdBanner(Context context, LinearLayout viewWrap, String bannerAdUnitId) {
        AdUtil.setBannerAdview(context, viewWrap, new AdView(context), bannerAdUnitId);
    }

    protected void initAdRectBanner(Context context, LinearLayout viewWrap, String bannerAdUnitId) {
        AdUtil.setRectBannerAdview(context, viewWrap, new AdView(context), bannerAdUnitId);
    }

    // -------------- .. 수동 처리
    protected void initAdRectSettingCode(Context context, int viewWrapId, String bannerAdUnitId) {
        // The unit id must be stored before intiAdRectCode runs, because that method reads it from
        // the field.
        adBannerSettingViewCodeUnitId = bannerAdUnitId;
        intiAdRectCode(context, viewWrapId);
    }

    protected void initAdBannerCode(Context context, int viewWrapId, String bannerAdUnitId) {
        // Same order rule: the two-argument overload reads adBannerViewCodeUnitId, so it is set
        // first.
        adBannerViewCodeUnitId = bannerAdUnitId;
        initAdBannerCode(context, viewWrapId);
    }

    protected void initAdBanner2Code(Context context, int viewWrapId, String bannerAdUnitId) {
        adBannerView2CodeUnitId = bannerAdUnitId;
        initAdBanner2Code(context, viewWrapId);
    }

    /**
     * Only creates the dialog rectangle banner and stores its unit id; showDestroyAdmobView
     * attaches and loads it when it builds a rectangle layout.
     */
    protected void initAdRectDialogCode(Context context, String bannerAdUnitId) {
        initAdRectDialogViewCode(context, bannerAdUnitId);
    }

    protected void initAdRectNewAppRecylerCode(Context context, String bannerAdUnitId) {
        adRectViewNewAppCodeUniId = bannerAdUnitId;
    }
    // -------------- .. 수동 처리 (END)

    // -------------- .. 수동 처리
    protected void initNativeExpressAd(Context context, int nativExpressAdviewXmlId) {
        this.nativExpressAdviewXmlId = nativExpressAdviewXmlId;
        initNativeExpressAdview(context);
    }

    protected void initNativeExpressAdNewAppRecylerCode(Context context, String luckyAdUnitId) {
        naAdViewNewAppCodeUniId = luckyAdUnitId;
    }

    /**
     * Records the native ad and its size for the AD_SIZE_L and AD_SIZE_M quit dialogs; no request
     * is made until that dialog is built.
     */
    protected void initNativeExpressAdDialogCode(Context context, String luckyAdUnitId, int width, int height) {
        initNativeExpressAdDialogViewCode(context, luckyAdUnitId, width, height);
    }

    /**
     * Creates a native ad and passes it to AdUtil.setNativeAdview with the container id vewWrapId
     * and the given height.
     */
    protected void initNativeExpressAdCode(Context context, int vewWrapId, String luckyAdUnitId, int height) {
        initNativeExpressAdviewCode(context, vewWrapId, luckyAdUnitId, height);
    }

    protected void initNativeExpressAd2Code(Context context, int vewWrapId, String luckyAdUnitId, int height) {
        initNativeExpressAdview2Code(context, vewWrapId, luckyAdUnitId, height);
    }

    protected void initNativeExpressAd3Code(Context context, int vewWrapId, String luckyAdUnitId, int height) {
        initNativeExpressAdview3Code(context, vewWrapId, luckyAdUnitId, height);
    }

    protected void initAdCode(Context context) {
    }
    // -------------- .. 수동 처리 (END)

    //////////////////////////////////////////////////////////////////////////////////////////
    // Rect Ad
    //////////////////////////////////////////////////////////////////////////////////////////

    protected void initAdWithRectAd(Context context, int idIcLauncher, int adviewXmlId,
                                    String myAdRectUnitId, String myAdInterUnitId, String marketLink, String email, int emlDestroyViewContentId, int marketWhere) {

        // Same steps as initNativeExpressAdWithRectAd, except that the XML banner found by
        // adviewXmlId is loaded instead of a native ad.
        ctx = context;
        this.idIcLauncher = idIcLauncher;

        this.adviewXmlId = adviewXmlId;

        this.myAdRectUnitId = myAdRectUnitId;
        this.myAdInterUnitId = myAdInterUnitId;

        this.marketWhere = marketWhere;

        linkMg = new AdLinkManager(context, marketLink, email);

        flContentView = (FrameLayout) findViewById(emlDestroyViewContentId);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        destroyView = (LinearLayout) mInflater.inflate(R.layout.dialog_destroy_view, null);
        flContentView.addView(destroyView);

        // Init ADMOB
        initAdmob(context);
        initRectAdmob(context);
        initInterAdmob(context);
        loadInterstitial();

        invisibleDestroyView();

        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }

    void initRectAdmob(Context context) {
    }

    private FrameLayout flContentView;
    /**
     * Spinner shown while an interstitial loads. Only initAdbaseAppCompat creates it, so under the
     * older init methods it stays null and each use is skipped.
     */
    private CommonProgress progress;

    /**
     * A success sets the stored flag true and an exception sets it false and ends the pass, so a
     * failed topic is retried, with the others, on the next call. With no valid topics the flag
     * stays false and every call retries.
     */
    protected void initFCMTopic(Context context, String... TopicId) {
        if (!AdPreference.getInstance(context).getIsFcmTopicReg()) {
            for (String topic : TopicId) {
                try {
                    if (UString.isValid(topic)) {
                        ULog.d("FCM", "subscribeToTopic=" + topic);
                        FirebaseMessaging.getInstance().subscribeToTopic(topic);
                        AdPreference.getInstance(context).setIsFcmTopicReg(true);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AdPreference.getInstance(context).setIsFcmTopicReg(false);
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * The market link is stored only when linkMg exists, so this must run after an init method.
     */
    protected void initProVer(Context context, int idIcLauncherProVer, String marketLinkProVer) {
        this.idIcLauncherProVer = idIcLauncherProVer;
        if (linkMg != null) linkMg.setProVerMarketLink(marketLinkProVer);
    }

    @Deprecated
    protected void initCreate(Context context, Class<?> cls, String accountManagerAuth) {
        // First launch clears the first-start flag and logs the installer event. A later launch
        // may show the rating prompt, but only if the user has not rated,
        // AdUtil.ranNum(recommandRnd) returns 0 and the store is not MARKET_SK.
        if (AdPreference.getInstance(context).getIsFirstStart()) {
            AdPreference.getInstance(context).setIsFirstStart(false);
            // Analytics - Marketing First
            setFireBaseEvent(context);
        } else {
            int rnd = AdUtil.ranNum(recommandRnd);

            if (!AdPreference.getInstance(context).getIsRateBefore() && rnd == 0
                    && marketWhere != AdConstants.MARKET_SK
            ) {
                showRecomandView(context);
            }
        }
    }

    protected void initCreate(Context context, boolean usePattern) {
        // Like the deprecated version, but it also records the first launch date that the
        // reuse-day buckets count from. With usePattern false, later launches show nothing.
        if (AdPreference.getInstance(context).getIsFirstStart()) {
            AdPreference.getInstance(context).setIsFirstStart(false);
            // Analytics - Marketing First
            AnalyticsPreference.getInstance(context).setFirstLaunchDate(UCalendar.with().getDate_yyyymmdd());
            setFireBaseEvent(context);
        } else {

            if (!usePattern) return;

            int rnd = AdUtil.ranNum(recommandRnd);

            if (!AdPreference.getInstance(context).getIsRateBefore() && rnd == 0
                    && marketWhere != AdConstants.MARKET_SK
            ) {
                showRecomandView(context);
            }
        }
    }

    /**
     * Full launch handler. The first launch records the date and the installer event and does
     * nothing else; later launches may show one prompt and then log a reuse-day bucket.
     */
    protected void initCreate(Context context, boolean showRate, boolean showProVer, boolean addReuseOfDay) {

        boolean isFirstStart = false;

        if (AdPreference.getInstance(context).getIsFirstStart()) {
            AdPreference.getInstance(context).setIsFirstStart(false);
            isFirstStart = true;
            // Analytics - Marketing First
            AnalyticsPreference.getInstance(context).setFirstLaunchDate(UCalendar.with().getDate_yyyymmdd());
            setFireBaseEvent(context);
        } else {
            if (showRate) {
                int rnd = AdUtil.ranNum(recommandRnd);

                if (!AdPreference.getInstance(context).getIsRateBefore() && rnd == 0
                        && marketWhere != AdConstants.MARKET_SK
                ) {
                    showRecomandView(context);
                    // Returning here means a launch that shows the rating prompt skips the
                    // pro-version prompt and the reuse-day event.
                    return;
                }
            }

            if (showProVer) {
                int recommandProV = AdUtil.ranNum(proVerRnd);

                // The pro-version offer draws with proVerRnd, which is 3, and applies the same
                // MARKET_SK exclusion.
                if (!AdPreference.getInstance(context).getIsProverBefore() && recommandProV == 0
                        && marketWhere != AdConstants.MARKET_SK
                ) {
                    showProVerView(context);
                }
            }
        }


        // 애널리틱스 리유즈 데이 (최초 실행 후 경과 일수 구간)
        // ---------------------------------------------------
        // 0, 1, 2, 3_, 5_, 10_, 20_, 30_, 50_, 80_, 120__
        // ReUseDay1
        // ReUseDay5_
        // ---------------------------------------------------
        if (addReuseOfDay && !isFirstStart) {
            String firstLaunchDate = AnalyticsPreference.getInstance(context).getFirstLaunchDate();
            String currentDate = UCalendar.with().getDate_yyyymmdd();
            // UCalendar.getTermOfDate gives the number of days between the stored first launch
            // date and today, both as yyyymmdd strings.
            int termDays = (int) UCalendar.getTermOfDate(firstLaunchDate, currentDate);
            // The value stays "-1" only when the day count is negative, and then no event is
            // logged.
            String strTermDays = "-1";

            // 일 단위 .... 0~2
            if (termDays < 3 && termDays >= 0) {
                strTermDays = termDays + "";
            }
            // 3~4
            else if (termDays >= 3 && termDays < 5) {
                strTermDays = "3_";
            }
            // 5~9
            else if (termDays >= 5 && termDays < 10) {
                strTermDays = "5_";
            }
            // 10~19
            else if (termDays >= 10 && termDays < 20) {
                strTermDays = "10_";
            }
            // 20~29
            else if (termDays >= 20 && termDays < 30) {
                strTermDays = "20_";
            }
            // 30~49
            else if (termDays >= 30 && termDays < 50) {
                strTermDays = "30_";
            }
            // 50~79
            else if (termDays >= 50 && termDays < 80) {
                strTermDays = "50_";
            }
            // 80~119
            else if (termDays >= 80 && termDays < 120) {
                strTermDays = "80_";
            }
            // 120~Max
            else if (termDays >= 120) {
                strTermDays = "120__";
            }

            ULog.d("firstLaunchDate=" + firstLaunchDate, "currentDate=" + currentDate, "termDays=" + termDays, "strTermDays=" + strTermDays);

            // Logs at most one event per launch: termDays 7 falls in 5..9 and gives ReUseDay5_,
            // termDays 2 gives ReUseDay2, and 150 gives ReUseDay120__.
            if (!strTermDays.equals("-1")) {
                FirebaseAnalytics.getInstance(context).logEvent("ReUseDay" + strTermDays, new Bundle());
            }
        }
    }

    /**
     * Builds a new pro-version dialog on each call, with its title coloured by colorPrimary and
     * the idIcLauncherProVer icon. All three buttons go to proVerDialogClickListener.
     */
    protected void showProVerView(Context context) {
        LayoutInflater mInflater = getLayoutInflater();
        View proVerView = mInflater.inflate(R.layout.dialog_pro_ver_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        proVerAlert = builder.create();
        proVerAlert.setView(proVerView);

        LinearLayout llTitle = (LinearLayout) proVerView.findViewById(R.id.llProVerTitle);
        llTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        ImageView iv = (ImageView) proVerView.findViewById(R.id.ivIcLauncherProVer);
        iv.setBackgroundResource(idIcLauncherProVer);

        proVerAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.common_pro_ver_no), proVerDialogClickListener);
        proVerAlert.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.common_pro_ver_cancel), proVerDialogClickListener);
        proVerAlert.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.common_pro_ver_ok), proVerDialogClickListener);

        proVerAlert.show();
    }

    private void setFireBaseEvent(Context context) {
        // Logs First_ followed by the installer package with its dots replaced by underscores,
        // because event names allow only letters, digits and underscores. An installer of a.b.c
        // gives First_a_b_c.
        String installerPnm = SPackage.with(context).getInstallerPackageName();

        installerPnm = installerPnm.replaceAll("\\.", "_");

        // Analytics - Marketing
        FirebaseAnalytics.getInstance(context).logEvent("First_" + installerPnm, new Bundle());
    }

    /**
     * Same structure as showProVerView, but with the app icon and the rating listener.
     */
    protected void showRecomandView(Context context) {
        LayoutInflater mInflater = getLayoutInflater();
        View recommandView = mInflater.inflate(R.layout.dialog_recommand_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        recommandAlert = builder.create();
        recommandAlert.setView(recommandView);

        LinearLayout llTitle = (LinearLayout) recommandView.findViewById(R.id.llRecommandTitle);
        llTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        ImageView iv = (ImageView) recommandView.findViewById(R.id.ivIcLauncherDstRe);
        iv.setBackgroundResource(idIcLauncher);

        recommandAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.recommand_no), recommandDialogClickListener);
        recommandAlert.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.recommand_later), recommandDialogClickListener);
        recommandAlert.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.recommand_go_review), recommandDialogClickListener);

        recommandAlert.show();
    }

    protected void setRecommandRnd(int range) {
        recommandRnd = range;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String act = getIntent().getAction();

        // An intent with action ACTION_FCM_OPEN logs FcmOpenAct; UString.isValid guards the
        // comparison when the intent has no action.
        if (UString.isValid(act) && act.equals("ACTION_FCM_OPEN")) {
            ULog.d("ACTION_FCM_OPEN=true");
            // Analytics - Marketing Destination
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

        // Pauses every ad view created so far before the activity pauses. onResume resumes them
        // after super, and onDestroy destroys them before super.
        if (naAdView != null) naAdView.pause();
        if (naAdDialogViewCode != null) naAdDialogViewCode.pause();

        if (naAdViewCode != null) naAdViewCode.pause();
        if (naAdView2Code != null) naAdView2Code.pause();
        if (naAdView3Code != null) naAdView3Code.pause();
        if (naAdView4Code != null) naAdView4Code.pause();

        if (adView != null) adView.pause();
        if (adRectView != null) adRectView.pause();
        if (adBannerViewCode != null) adBannerViewCode.pause();
        if (adBannerView2Code != null) adBannerView2Code.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (naAdView != null) naAdView.resume();
        if (naAdDialogViewCode != null) naAdDialogViewCode.resume();

        if (naAdViewCode != null) naAdViewCode.resume();
        if (naAdView2Code != null) naAdView2Code.resume();
        if (naAdView3Code != null) naAdView3Code.resume();
        if (naAdView4Code != null) naAdView4Code.resume();

        if (adView != null) adView.resume();
        if (adRectView != null) adRectView.resume();
        if (adBannerViewCode != null) adBannerViewCode.resume();
        if (adBannerView2Code != null) adBannerView2Code.resume();

        // Applied again on each resume because the system can bring the navigation bar back while
        // the activity is away.
        if (mHideBottomNavigation) {
            SUi.hideBottomNavigation(this);
        }
    }

    @Override
    public void onDestroy() {

        if (naAdView != null) naAdView.destroy();
        if (naAdDialogViewCode != null) naAdDialogViewCode.destroy();

        if (naAdViewCode != null) naAdViewCode.destroy();
        if (naAdView2Code != null) naAdView2Code.destroy();
        if (naAdView3Code != null) naAdView3Code.destroy();
        if (naAdView4Code != null) naAdView4Code.destroy();

        if (adView != null) adView.destroy();
        if (adRectView != null) adRectView.destroy();
        if (adBannerViewCode != null) adBannerViewCode.destroy();
        if (adBannerView2Code != null) adBannerView2Code.destroy();

        super.onDestroy();
    }


    //////////////////////////////////////////////////////////////////////////////////////////
    // NATIVE AD
    //////////////////////////////////////////////////////////////////////////////////////////

    void initNativeExpressAdview(Context context) {
        // The current layout must already contain a NativeExpressAdView with
        // nativExpressAdviewXmlId; the cast and the calls below depend on it.
        naAdView = (NativeExpressAdView) findViewById(nativExpressAdviewXmlId);
        naAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        naAdView.loadAd(adRequest);
    }

    void initNativeExpressAdDialogViewCode(Context context, String luckyAdUnitId, int width, int height) {
        naAdDialogViewCode = new NativeExpressAdView(context);
        naAdDialogViewCodeUnitId = luckyAdUnitId;
        naAdDialogViewCodeWidth = width;
        naAdDialogViewCodeHeight = height;
    }
    /**
     * Reads adBannerSettingViewCodeUnitId, so the unit id must be stored first, as
     * initAdRectSettingCode does.
     */
    void intiAdRectCode(Context context, int vewWrapId) {
        adRectSettingViewCode = new AdView(context);
        LinearLayout llWrap = (LinearLayout) findViewById(vewWrapId);
        AdUtil.setRectBannerAdview(context, llWrap, adRectSettingViewCode, adBannerSettingViewCodeUnitId);
    }

    void initAdBannerCode(Context context, int vewWrapId) {
        adBannerViewCode = new AdView(context);
        LinearLayout llWrap = (LinearLayout) findViewById(vewWrapId);
        AdUtil.setBannerAdview(context, llWrap, adBannerViewCode, adBannerViewCodeUnitId);
    }

    void initAdBanner2Code(Context context, int vewWrapId) {
        adBannerView2Code = new AdView(context);
        LinearLayout llWrap = (LinearLayout) findViewById(vewWrapId);
        AdUtil.setBannerAdview(context, llWrap, adBannerView2Code, adBannerView2CodeUnitId);
    }
    void initAdRectDialogViewCode(Context context, String luckyAdUnitId) {
        adRectDialogViewCode = new AdView(context);
        adRectDialogViewCodeUnitId = luckyAdUnitId;
    }

    void initNativeExpressAdviewCode(Context context, int vewWrapId, String luckyAdUnitId, int height) {
        naAdViewCode = new NativeExpressAdView(context);
        AdUtil.setNativeAdview(context, vewWrapId, naAdViewCode, luckyAdUnitId, height);
    }

    void initNativeExpressAdview2Code(Context context, int vewWrapId, String luckyAdUnitId, int height) {
        naAdView2Code = new NativeExpressAdView(context);
        AdUtil.setNativeAdview(context, vewWrapId, naAdView2Code, luckyAdUnitId, height);
    }

    void initNativeExpressAdview3Code(Context context, int vewWrapId, String luckyAdUnitId, int height) {
        naAdView3Code = new NativeExpressAdView(context);
        AdUtil.setNativeAdview(context, vewWrapId, naAdView3Code, luckyAdUnitId, height);
    }

    void initNativeExpressAdview4Code(Context context, int vewWrapId, String luckyAdUnitId, int height) {
        naAdView4Code = new NativeExpressAdView(context);
        AdUtil.setNativeAdview(context, vewWrapId, naAdView4Code, luckyAdUnitId, height);
    }

    private void setNativeAdDialogView(LinearLayout viewWrap, String adUnitId, NativeExpressAdView naAdview, int width, int height) {
        // Adds the dialog's native ad to the dialog container through AdUtil.setNativeAdview,
        // passing ctx and the height.
        AdUtil.setNativeAdview(ctx, viewWrap, naAdview, adUnitId, height);
    }

    private void setNativeAdView(int viewWrapId, String adUnitId, NativeExpressAdView naAdview, int height) {
        // AdSize takes density-independent pixels, so the ad is 280 dp wide at the given height.
        naAdview.setAdSize(new AdSize(280, height));
        naAdview.setAdUnitId(adUnitId);
        LinearLayout adLayout = (LinearLayout) findViewById(viewWrapId);
        adLayout.addView(naAdview);
        naAdview.loadAd(new AdRequest.Builder().build());
    }

    private void setRectAdDialogView(LinearLayout viewWrap, String adUnitId, AdView adView) {
        AdUtil.setRectBannerAdview(ctx, viewWrap, adView, adUnitId);
    }
    //////////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////////////////

    protected void initNewAppLink(Context context, Class<?> cls) {
        // Must run before startNewAppActivity, which builds its intent from ctx and newAppClass.
        ctx = context;
        this.newAppClass = cls;
    }

    void initAdmob(Context context) {
        // The current layout must contain an AdView with adviewXmlId; it is made visible and
        // loaded at once.
        adView = (AdView) findViewById(adviewXmlId);
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initInterAdmob(Context context) {
        // Each init call replaces any earlier interstitial. The listener it gets decides what
        // happens on close: adListener here, iterAdListener in initInterAd.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(myAdInterUnitId);
        interstitial.setAdListener(adListener);
    }

    private void initInterAd(Context context, String unitId) {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(unitId);
        interstitial.setAdListener(iterAdListener);
    }

    private void loadInterstitial() {
        // The request is skipped when no interstitial exists, one is already loaded, or a load is
        // in flight, so repeated calls do not stack requests. The spinner appears only when a
        // request is actually made.
        if (interstitial != null && !interstitial.isLoaded() && !interstitial.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);

            if (progress != null) progress.show();
        }
    }

    private void displayInterstitial() {
        // Callers must have created interstitial first. The ad shows only while the permit is 0,
        // and the permit becomes 1 before show(), so back-to-back calls show one ad.
        if (interstitial.isLoaded()) {
            if (INTERSTITIAL_AD_DISPLAY_CNT == 0) {
                INTERSTITIAL_AD_DISPLAY_CNT = 1;
                interstitial.show();
            }
        }
    }

    public void displayInterAd() {
        if (interstitial.isLoaded()) {
            // Draws a new permit on each call. The result of AdUtil.ranNum(2) is stored, and only
            // a 0 shows the ad, after which the permit becomes 1. A non-zero draw stays stored, so
            // displayInterstitial also declines until something resets it to 0.
            if ((INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(2)) == 0) {
                INTERSTITIAL_AD_DISPLAY_CNT = 1;
                interstitial.show();
            }
        }
    }

    protected void showDestroyView(Context context) {
        // Builds a new house-ad quit dialog on each call and stores it in destroyAlert, replacing
        // any earlier one.
        LayoutInflater mInflater = getLayoutInflater();
        View destroyView = mInflater.inflate(R.layout.dialog_destroy_view_house_ads, null);
        AlertDialog.Builder builderDestroy = new AlertDialog.Builder(this);
        destroyAlert = builderDestroy.create();
        destroyAlert.setView(destroyView);

        //////////////////////////////////////////////////////////////////////////////////////////
        // Destroy

        String versionName = linkMg.getVersionNm();
        String versionInfo = "Version Name : " + versionName;
        // The message puts the app name and the version name from linkMg on two lines.
        String destroyInfo = ctx.getString(R.string.app_name) + " by ExampleDev " + "\n" + versionInfo;

        LinearLayout llTitle = (LinearLayout) destroyView.findViewById(R.id.llDestroyTitle);
        llTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        ImageView iv = (ImageView) destroyView.findViewById(R.id.ivIcLauncherDst);
        iv.setBackgroundResource(idIcLauncher);

        TextView tvTitle = (TextView) destroyView.findViewById(R.id.tvTitleDst);
        tvTitle.setText("Quit");

        LinearLayout llAds = (LinearLayout) destroyView.findViewById(R.id.llAds);
        ImageView ivAds = (ImageView) destroyView.findViewById(R.id.ivIcLauncherAds);
        TextView tvAds = (TextView) destroyView.findViewById(R.id.tvContentAds);

        if (idIcLauncherAds != 0 && idStringContentAds != 0) {
            ivAds.setBackgroundResource(idIcLauncherAds);
            tvAds.setText(idStringContentAds);
        }

        llAds.setOnClickListener(clickListener);

        TextView tvLeft = (TextView) destroyView.findViewById(R.id.tvLeftDst);
        TextView tvCenter = (TextView) destroyView.findViewById(R.id.tvCenterDst);
        TextView tvRight = (TextView) destroyView.findViewById(R.id.tvRightDst);

        tvLeft.setOnClickListener(clickListener);
        tvCenter.setOnClickListener(clickListener);
        tvRight.setOnClickListener(clickListener);

        TextView tvContent = (TextView) destroyView.findViewById(R.id.tvContentDst);
        tvContent.setText(destroyInfo);

        ImageView ivLeftDst = (ImageView) destroyView.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivRightDst = (ImageView) destroyView.findViewById(R.id.ivTopVerticalRight);

        // MARKET_SK hides the house-ad row and the ivTopVerticalLeft and ivTopVerticalRight
        // images. On other stores only the row is hidden, and only when marketLinkAds is null or
        // empty.
        if (marketWhere == AdConstants.MARKET_SK) {
            llAds.setVisibility(View.GONE);
            ivLeftDst.setVisibility(View.GONE);
            ivRightDst.setVisibility(View.GONE);
        } else if (marketLinkAds == null || marketLinkAds.equals("")) {
            llAds.setVisibility(View.GONE);
        }

        //////////////////////////////////////////////////////////////////////////////////////////

        destroyAlert.show();
    }

    protected void showDestroyAdmobView(Context context, int type) {

        // The dialog is built once and then reused, so the type passed on later calls has no
        // effect and the ad inside keeps its first load.
        if (destroyAlert != null) {
            destroyAlert.show();
            return;
        }

        LayoutInflater mInflater = getLayoutInflater();
        View destroyView = null;
        // AD_SIZE_L, AD_SIZE_M and AD_SIZE_RECT pick their own layouts; every other value takes
        // the landscape rectangle layout.
        if (type == AD_SIZE_L) {
            destroyView = mInflater.inflate(R.layout.dialog_destroy_view_admob_ads, null);
        } else if (type == AD_SIZE_M) {
            destroyView = mInflater.inflate(R.layout.dialog_destroy_view_admob_ads_m_size, null);
        } else if (type == AD_SIZE_RECT) {
            destroyView = mInflater.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size, null);
        } else {
            destroyView = mInflater.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size_land, null);
        }

        AlertDialog.Builder builderDestroy = new AlertDialog.Builder(this);
        destroyAlert = builderDestroy.create();
        destroyAlert.setView(destroyView);

        //////////////////////////////////////////////////////////////////////////////////////////
        // Destroy

        String versionName = linkMg.getVersionNm();
        String versionInfo = "Version Name : " + versionName;
        String destroyInfo = ctx.getString(R.string.app_name) + " by ExampleDev " + "\n" + versionInfo;

        LinearLayout llTitle = (LinearLayout) destroyView.findViewById(R.id.llDestroyTitle);
        llTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        ImageView iv = (ImageView) destroyView.findViewById(R.id.ivIcLauncherDst);
        iv.setBackgroundResource(idIcLauncher);

        TextView tvTitle = (TextView) destroyView.findViewById(R.id.tvTitleDst);
        tvTitle.setText("Quit");

        LinearLayout llAds = (LinearLayout) destroyView.findViewById(R.id.llDestroyAds);

        // The two native sizes get the dialog native ad and the others the rectangle banner. Each
        // relies on initNativeExpressAdDialogCode or initAdRectDialogCode having run first.
        if (type == AD_SIZE_L || type == AD_SIZE_M) {
            setNativeAdDialogView(llAds, naAdDialogViewCodeUnitId, naAdDialogViewCode, naAdDialogViewCodeWidth, naAdDialogViewCodeHeight);
        } else {
            setRectAdDialogView(llAds, adRectDialogViewCodeUnitId, adRectDialogViewCode);
        }

        TextView tvLeft = (TextView) destroyView.findViewById(R.id.tvLeftDst);
        TextView tvCenter = (TextView) destroyView.findViewById(R.id.tvCenterDst);
        TextView tvRight = (TextView) destroyView.findViewById(R.id.tvRightDst);

        tvLeft.setOnClickListener(clickListener);
        // 길게 누르면 첫 실행 / 평가 / 프로버전 안내 상태 초기화
        tvLeft.setOnLongClickListener(new View.OnLongClickListener() {
            // A long press resets the first-start, pro-version and rating flags so the launch
            // prompts can appear again. Returning false leaves the press unconsumed, so releasing
            // it also runs the normal left-button click.
            @Override
            public boolean onLongClick(final View view) {
                AdPreference.getInstance(ctx).setIsFirstStart(true);
                AdPreference.getInstance(ctx).setIsProVerBefore(false);
                AdPreference.getInstance(ctx).setIsRateBefore(false);
                return false;
            }
        });
        tvCenter.setOnClickListener(clickListener);
        tvRight.setOnClickListener(clickListener);

        final TextView tvContent = (TextView) destroyView.findViewById(R.id.tvContentDst);
        tvContent.setText(destroyInfo);

        ImageView ivLeftDst = (ImageView) destroyView.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivRightDst = (ImageView) destroyView.findViewById(R.id.ivTopVerticalRight);

        if (marketWhere == AdConstants.MARKET_SK) {
            ivLeftDst.setVisibility(View.GONE);
            ivRightDst.setVisibility(View.GONE);
        } else if (marketLinkAds == null || marketLinkAds.equals("")) {

        }

        //////////////////////////////////////////////////////////////////////////////////////////

        destroyAlert.show();

        // For the landscape layout the window is stretched to the full display size with a 0.8 dim
        // behind it. This is applied after show(), once the dialog window is set up.
        if (type == AD_SIZE_RECT_LAND) {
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

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected void startDestroyDialog(Context context) {

        // Quit dialog built with SimpleAlertDialog. When an interstitial exists, each button
        // stores a NEXT_LEVEL action so adListener can continue after the ad; without one the
        // action runs at once.
        String versionName = linkMg.getVersionNm();
        String versionInfo = "Version Name : " + versionName;
        String destroyInfo = ctx.getString(R.string.app_name) + " by ExampleDev " + "\n" + versionInfo;

        SimpleAlertDialog myDialog = new SimpleAlertDialog(context, true) {

            @Override
            public void abPositive() {
                // Quit goes through setInterstitialAd, which finishes now or after the ad closes.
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
                    // Rating opens the market link at once and preloads an ad. NEXT_LEVEL stays
                    // LEVEL_RATING until startResumeAd clears it and permits one display.
                    NEXT_LEVEL = AdConstants.LEVEL_RATING;
                    loadInterstitial();
                    linkMg.startMarketLink();
                } else {
                    linkMg.startMarketLink();
                }
            }

            @Override
            public void abNegative() {
                if (interstitial != null) {
                    // Same pattern for the new-app link, with LEVEL_NEW_APP.
                    NEXT_LEVEL = AdConstants.LEVEL_NEW_APP;
                    loadInterstitial();
                    linkMg.startNewAppMarketLink();
                } else {
                    linkMg.startNewAppMarketLink();
                }
            }

        };

        myDialog.setData("Quit", destroyInfo, versionName, idIcLauncher);
        myDialog.getDialog().show();
    }

    protected void startSettingInfoDialog(Context context) {

        // Same buttons as startDestroyDialog; only the message differs, adding the license text
        // from resources.
        String versionName = linkMg.getVersionNm();
        String versionInfo = "Version Name : " + versionName;
        String destroyInfo = getString(R.string.app_name) + " by ExampleDev " + "\n" + versionInfo + "\n" + getString(R.string.license_info);

        SimpleAlertDialog myDialog = new SimpleAlertDialog(context, true) {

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
                    loadInterstitial();
                    linkMg.startMarketLink();
                } else {
                    linkMg.startMarketLink();
                }
            }

            @Override
            public void abNegative() {
                if (interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_NEW_APP;
                    loadInterstitial();
                    linkMg.startNewAppMarketLink();
                } else {
                    linkMg.startNewAppMarketLink();
                }
            }

        };

        myDialog.setData("Quit", destroyInfo, versionName, idIcLauncher);
        myDialog.getDialog().show();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void setInterstitialAd() {
        // Show the ad only when it is loaded and permitted. Finishing or running the pending
        // NEXT_LEVEL action then happens in adListener.onAdClosed. iterAdListener.onAdClosed only
        // hides the progress and finishes a pending quit; it runs no other level.
        if (interstitial.isLoaded()) {
            if (INTERSTITIAL_AD_DISPLAY_CNT == 0) {
                displayInterstitial();
            } else {
                // Covers a loaded ad that is not permitted and, below, an ad that is not loaded: a
                // quit finishes at once, while any other level runs now and a new ad is requested.
                // For example, LEVEL_RATING opens the market link and then calls loadInterstitial.
                if (NEXT_LEVEL == AdConstants.LEVEL_FINISH) {
                    finish();
                } else {
                    processNextLevel();
                    loadInterstitial();
                }
            }
        } else {
            if (NEXT_LEVEL == AdConstants.LEVEL_FINISH) {
                finish();
            } else {
                processNextLevel();
                loadInterstitial();
            }
        }
    }

    private void setInterstitialAdDisplayCntShow() {
        INTERSTITIAL_AD_DISPLAY_CNT = 0;
    }

    private void startResumeAd() {
        // Consumes a pending new-app or rating action by permitting one display and clearing
        // NEXT_LEVEL. Other values, including LEVEL_FINISH, stay as they are, and an interstitial
        // load is requested in every case.
        switch (NEXT_LEVEL) {
            case AdConstants.LEVEL_NEW_APP:

                setInterstitialAdDisplayCntShow();
                NEXT_LEVEL = -1;

                break;

            case AdConstants.LEVEL_RATING:

                setInterstitialAdDisplayCntShow();
                NEXT_LEVEL = -1;

                break;
        }

        loadInterstitial();
    }

    private void finishIfLevelFinish() {
        if (NEXT_LEVEL == AdConstants.LEVEL_FINISH) {
            // Clearing NEXT_LEVEL before finish keeps a later listener call from finishing again.
            NEXT_LEVEL = -1;
            finish();
        }
    }

    private void processNextLevel() {
        // Runs the pending action. LEVEL_NEW_APP, LEVEL_RATING and LEVEL_CONTACT open their link
        // but leave NEXT_LEVEL set. Only LEVEL_OUTSIDE clears it, and it preloads the next ad; -1
        // does nothing.
        if (NEXT_LEVEL == AdConstants.LEVEL_NEW_APP) {
            linkMg.startNewAppMarketLink();
        } else if (NEXT_LEVEL == AdConstants.LEVEL_RATING) {
            linkMg.startMarketLink();
        } else if (NEXT_LEVEL == AdConstants.LEVEL_CONTACT) {
            linkMg.startEmailSend();
        } else if (NEXT_LEVEL == AdConstants.LEVEL_OUTSIDE) {
            NEXT_LEVEL = -1;
            loadInterstitial();
        }
    }

    protected void startNewAppActivity() {
        // Starts newAppClass from ctx, both of which initNewAppLink sets.
        Intent intent = new Intent(ctx, newAppClass);
        ctx.startActivity(intent);
    }

    private void startProVer() {
        linkMg.startProVerMarketLink();
    }

    private void startRate() {
        linkMg.startMarketLink();
    }

    private void startEmail() {
        linkMg.startEmailSend();
    }

    /////////////////////////////////////////////////////////////////////

    private void visibleDestroyView() {
        // Shows the embedded destroy view and hides only the ad views that are currently VISIBLE,
        // so GONE views stay GONE. invisibleDestroyView reverses exactly that change and records
        // the opposite STATUS_VIEW.
        destroyView.setVisibility(View.VISIBLE);

        if (naAdView != null && naAdView.getVisibility() == View.VISIBLE) {
            naAdView.setVisibility(View.INVISIBLE);
        }

        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            adView.setVisibility(View.INVISIBLE);
        }

        STATUS_VIEW = AdConstants.VIEW_VISIBLE_DESTROY;
    }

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

    public void onBackPressed(Boolean isDestroyDialog) {
        // Toggles the house-ad quit dialog: a back press while it is open dismisses it, otherwise
        // a new one is built. With false, the normal back handling runs.
        if (isDestroyDialog) {

            if (destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
                return;
            }

            showDestroyView(ctx);

        } else {
            super.onBackPressed();
        }
    }

    public void onBackPressedWithAdmob(Boolean isDestroyDialog) {
        // Same toggle for the reusable quit dialog with a large native ad. The variants below
        // differ only in the size constant, which matters only when the dialog is first built.
        if (isDestroyDialog) {

            if (destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
                return;
            }

            showDestroyAdmobView(ctx, AD_SIZE_L);

        } else {
            super.onBackPressed();
        }
    }

    public void onBackPressedWithAdmobMSize(Boolean isDestroyDialog) {
        if (isDestroyDialog) {

            if (destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
                return;
            }

            showDestroyAdmobView(ctx, AD_SIZE_M);

        } else {
            super.onBackPressed();
        }
    }

    public void onBackPressedWithAdmobRectSize(Boolean isDestroyDialog) {
        if (isDestroyDialog) {

            if (destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
                return;
            }

            showDestroyAdmobView(ctx, AD_SIZE_RECT);

        } else {
            super.onBackPressed();
        }
    }

    public void onBackPressedWithAdmobRectSizeLand(Boolean isDestroyDialog) {
        if (isDestroyDialog) {

            if (destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
                return;
            }

            showDestroyAdmobView(ctx, AD_SIZE_RECT_LAND);

        } else {
            super.onBackPressed();
        }
    }

    /////////////////////////////////////////////////////////////////////

    private void addShortcut(Class<?> cls, String name) {

        // Launcher shortcut to cls, started with ACTION_MAIN, labelled with name and using
        // idIcLauncher as its icon. The same broadcast intent is sent twice, with the action
        // changed between the sends.
        Intent shortcutIntent = new Intent(getApplicationContext(), cls);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

        Parcelable iconResource = Intent.ShortcutIconResource.fromContext(getApplicationContext(), idIcLauncher);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

        // 기존 바로가기를 지운 뒤 다시 설치
        intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);

        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied again whenever focus returns, because dialogs or the system can bring the
        // navigation bar back.
        if (mHideBottomNavigation && hasFocus) {
            SUi.hideBottomNavigation(this);
        }
    }

    public boolean showInterAd(int range) {
        // Requests an ad when AdUtil.ranNum(range) returns 0 and resets the permit so the ad can
        // show. True means a request was sent, not that an ad appeared.
        if(mControlAd != null && AdUtil.ranNum(range) == 0) {
            INTERSTITIAL_AD_DISPLAY_CNT = 0;
            FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByClick", new Bundle());
            mControlAd.loadShowInterAd(0);
            return true;
        }
        return false;
    }

    public boolean showInterAd(int range, int type) {
        // Adds a 60-second gap since the last loaded ad, measured with SystemClock.elapsedRealtime
        // in milliseconds. With the last load at 100000 ms and now at 130000 ms the gap is 30000,
        // under 60000, so it returns false without a draw. mLastInterAdTime starts at 0, so the
        // first call passes unless the device booted less than a minute ago.
        long currentTime = SystemClock.elapsedRealtime();
        long timeElapsed = currentTime - mLastInterAdTime;
        boolean visible = false;

        if (timeElapsed < 1000 * 60) { // 60 Seconds
            // Too short time
            return visible;
        }

        if(mControlAd != null && AdUtil.ranNum(range) == 0) {
            INTERSTITIAL_AD_DISPLAY_CNT = 0;
            // TYPE_INTER_AD_BY_CLICK and TYPE_INTER_AD_BY_SETTING_ACT_FINISH each log their own
            // event; any other type requests the ad without logging.
            if (type == AdConstants.TYPE_INTER_AD_BY_CLICK) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByClick", new Bundle());
            } else if(type == AdConstants.TYPE_INTER_AD_BY_SETTING_ACT_FINISH) {
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdBySettingAct", new Bundle());
            }
            mControlAd.loadShowInterAd(0);
            visible = true;
            return visible;
        }
        return visible;
    }


    protected void setShowBottomNavigation() {
        mHideBottomNavigation = false;
    }

    protected void pStartSettingActivity(Intent intent) {
        // Starts the settings screen with REQUEST_CODE_SETTING_ACT so onActivityResult can
        // recognise its return.
        startActivityForResult(intent, AdConstants.REQUEST_CODE_SETTING_ACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A settings screen that returns RESULT_OK with EXTRA_SETTING_ACT_BACKPRESS equal to
        // EXTRA_SETTING_ACT_BACKPRESS_VALUE gets an ad attempt, with range 2 and the 60-second
        // gap. Any other result does nothing.
        if (requestCode == AdConstants.REQUEST_CODE_SETTING_ACT && resultCode == RESULT_OK) {
            if (intent != null) {
                if (intent.getIntExtra(AdConstants.EXTRA_SETTING_ACT_BACKPRESS, 0) == AdConstants.EXTRA_SETTING_ACT_BACKPRESS_VALUE) {
                    showInterAd(2, AdConstants.TYPE_INTER_AD_BY_SETTING_ACT_FINISH);
                }
            }
        }

    }
}
