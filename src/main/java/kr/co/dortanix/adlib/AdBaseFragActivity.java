/*
 * Base activity that sets up AdMob banner, rectangle, native-express and interstitial ads,
 * Firebase analytics events and topic subscriptions, and the rating, pro-version and quit dialogs
 * that the app's screens share. A subclass first calls one of the init methods, such as
 * initAdbaseAppCompat or initAdWithRectAd, which store ctx, linkMg, the unit ids and the view
 * references that every later dialog and ad method reads. Interstitial flow runs through shared
 * fields: NEXT_LEVEL records what a quit or settings dialog button asked for,
 * INTERSTITIAL_AD_DISPLAY_CNT gates whether a loaded ad may show (0 means show), and the listener
 * attached to interstitial decides what happens on load, close or failure. Each ad view held in a
 * field is paused, resumed and destroyed along with the activity lifecycle. The quit dialog is
 * cached in destroyAlert, so the back-press helpers toggle it instead of building a new one each
 * time.
 */
package kr.co.dortanix.adlib;

import android.app.Activity;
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
import android.view.Window;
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
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import kr.co.dortanix.adlib.control.ControlAd;
import kr.co.dortanix.adlib.data.AdPreference;
import kr.co.dortanix.adlib.data.AdsEntity;
import kr.co.dortanix.adlib.util.AdUtil;
import kr.co.dortanix.firebase.data.FireBasePreference;
import kr.co.dortanix.neoanalytics.AnalyticsPreference;
import kr.co.dortanix.neobase.BaseFragActivity;
import kr.co.dortanix.neobase.data.NotiChannelEntity;
import kr.co.dortanix.neobase.data.NotificationEntitiy;
import kr.co.dortanix.neobase.util.SCipher;
import kr.co.dortanix.neobase.util.SNotification;
import kr.co.dortanix.neobase.util.SPackage;
import kr.co.dortanix.neobase.util.UCalendar;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;
import kr.co.dortanix.view.CommonProgress;
import kr.co.dortanix.view.SimpleAlertDialog;
import kr.co.dortanix.view.util.SUi;

/**
 * Subclasses get the ad and dialog behaviour only after calling an init method; until then ctx,
 * linkMg and interstitial are null.
 */
@SuppressWarnings("UnusedReturnValue")
public class AdBaseFragActivity extends BaseFragActivity {
    //나가기 다이얼로그 광고 크기
    public static final int AD_SIZE_L = 2;
    /**
     * Size codes passed to showDestroyAdmobView and prepareDestroyAdmobView: L and M put the
     * native-express dialog ad in the quit dialog, RECT puts the rectangle AdView there, and any
     * value other than 1, 2 or 3 inflates the landscape rectangle layout.
     */
    public static final int AD_SIZE_M = 1;
    public static final int AD_SIZE_RECT = 3;
    public static final int AD_SIZE_RECT_LAND = 4;

    //애드몹 로딩 뷰
    private CommonProgress progress;

    //광고모듈
    private ControlAd mControlAd;
    /**
     * Set only by initAdbaseAppCompat; initAdRectDialogViewCode checks it to decide whether to
     * build the quit dialog ahead of time.
     */
    private AdsEntity mAdEntity;

    /**
     * Default theme colour, replaced in initAdbaseAppCompat when the entity carries a valid
     * string; the dialogs pass it to Color.parseColor, so it must stay a parseable colour such as
     * "#0098d9".
     */
    protected String colorPrimary = "#0098d9";
    private String colorPrimaryDark = "#0098d9";
    private String colorAccent = "#0098d9";

    //깊은 연결용
    protected AdLinkManager linkMg;

    /**
     * Drawable resource used as the icon in the recommend and quit dialogs and as the shortcut
     * icon in addShortcut.
     */
    private int iconId;

    //광고용
    public static final String NEW_APP_ACT = "_new_app_act";
    /**
     * Appended to analytics event names in clickListener, so the left quit button logs
     * "Dest_One_new_app_act" on one market and the other prefix plus "_new_app_market_link" on the
     * rest.
     */
    public static final String NEW_APP_MARKET_LINK = "_new_app_market_link";

    /**
     * Context stored by the init methods; dialog builders and click listeners read it, so they
     * must not run before an init method has set it.
     */
    private Context ctx;

    //구글 애드몹
    private AdListener adListener;
    /**
     * Pending action for after an interstitial: -1 means none, and the quit and settings dialogs
     * set LEVEL_FINISH, LEVEL_RATING or LEVEL_NEW_APP. finishIfLevelFinish and processNextLevel
     * read it from the ad listeners and from setInterstitialAd.
     */
    private int NEXT_LEVEL = -1;

    //전면 광고 노출 제어, 0일시 표시, 그 외 미표시
    private int  INTERSTITIAL_AD_DISPLAY = -1;
    /**
     * displayInterstitial shows an ad only while this is 0 and then sets it to 1, so one arming
     * allows one display. showInterAd, displayInterAd and startResumeAd arm it again; the older
     * init methods seed it with AdUtil.ranNum(3).
     */
    private int  INTERSTITIAL_AD_DISPLAY_CNT = 0;
    //상태용
    private int STATUS_VIEW = -1;

    //구글 애널리틱용
    private String screenName = "";

    //애드몹
	private AdView adView;
	/**
	 * The single interstitial shared by every path; initInterAd attaches iterAdListener and
	 * initInterAdmob attaches adListener, so whichever ran last decides the behaviour. It stays
	 * null when neither ran, which is why the dialog buttons check it before use.
	 */
	private InterstitialAd interstitial;
	/**
	 * XML id of the banner AdView that initAdmob looks up and loads.
	 */
	private int adviewXmlId;
	private String myAdInterUnitId;

    //깊은 연결용
    private String marketLinkAds;
    /**
     * Compared with AdConstants.MARKET_SK: on that market the rating and pro dialogs are not
     * offered, the quit dialogs hide their divider images, and the house-ad dialog also hides its
     * ad row.
     */
    protected int marketWhere;

    /**
     * The house-ad row in showDestroyView gets this icon and text only when both ids are non-zero.
     */
    private int iconIdAds;
    private int stringIdAds;

    //새로운 앱
    private Class newAppClass;

    //추천 다이얼로그용
    private AlertDialog recommandAlert;
    //프로버전 다이얼로그용
    private AlertDialog proVerAlert;

    /**
     * Button labels kept as constants alongside EMAIL, which forms the "Dest_Email" analytics
     * event.
     */
    public static final String OK = "Ok";
    public static final String NEVER = "Never";
    public static final String CANCEL = "Cancel";

    public static final String EMAIL = "Email";
    /**
     * Bound passed to AdUtil.ranNum before offering the recommend dialog; the dialog shows only on
     * a draw of 0, and setRecommandRnd changes it.
     */
    private int recommandRnd = 2;
    /**
     * Same gate for the pro-version dialog, used only by the four-argument initCreate.
     */
    private int proVerRnd = 3;
    private int iconIdProVer;

    private int nativExpressAdviewXmlId;
    private String myAdRectUnitId;
    /**
     * Quit layout inflated by initAdWithRectAd and initNativeExpressAdWithRectAd and added to
     * flContentView; visibleDestroyView and invisibleDestroyView swap it with the banner or native
     * view.
     */
    private LinearLayout destroyView;
    private FrameLayout flContentView;
    /**
     * Native-express view taken from the layout by initNativeExpressAdview; also hidden and
     * restored by the destroy-view toggles.
     */
    private NativeExpressAdView naAdView;
    private int nativExpressAdviewParentId;
    private int nativExpressAdview2ParentId;

    private String interAdUnitId;

    /**
     * Cached quit dialog: showDestroyAdmobView and prepareDestroyAdmobView build it only when it
     * is null, while showDestroyView replaces it on every call. The back-press helpers check
     * isShowing on it to decide between dismissing and showing.
     */
    private AlertDialog destroyAlert;

    /**
     * Native-express views created in code by initNativeExpressAdviewCode and its numbered
     * variants; each one is forwarded to pause, resume and destroy in the lifecycle methods.
     */
    private NativeExpressAdView naAdViewCode;
    private NativeExpressAdView naAdView2Code;
    private NativeExpressAdView naAdView3Code;
    private NativeExpressAdView naAdView4Code;

    /**
     * Banner and rectangle AdViews created in code; like the native views, each non-null one
     * follows the activity lifecycle.
     */
    private AdView adBannerViewCode;
    private AdView adBannerView2Code;
    private AdView adBannerView3Code;
    private AdView adBannerView4Code;
    private AdView adRectViewCode;
    private AdView adRectNewAppViewCode;

    private AdView adRectSettingViewCode;

    /**
     * Unit id and size stored by initNativeExpressAdDialogViewCode and read only when a quit
     * dialog of size L or M is built.
     */
    private String naAdDialogViewCodeUnitId;
    private int naAdDialogViewCodeWidth;
    private int naAdDialogViewCodeHeight;
    private NativeExpressAdView naAdDialogViewCode;
    private AdView adRectView;
    /**
     * Unit ids are stored in fields before the package-private builders run, because those
     * builders read the fields and not parameters.
     */
    private String adBannerViewCodeUnitId;
    private String adBannerView2CodeUnitId;
    private String adBannerSettingViewCodeUnitId;

    private String adRectViewCodeUnitId;
    private AdView adRectDialogViewCode;
    private String adRectDialogViewCodeUnitId;
    /**
     * Stored by the NewAppRecyler init methods; protected so subclasses can read them.
     */
    protected String naAdViewNewAppCodeUniId;
    protected String adRectViewNewAppCodeUniId;

    /**
     * When true, initAdbaseAppCompat shows a long "DEBUG" toast.
     */
    private boolean isDebug;
    //인터 광고용
    private long mLastInterAdTime = 0;

    //초기화 ---------------------------

    protected void initAdbaseAppCompat(Context context, AdsEntity adsEntity){
        // Copies the entity's ids and links into fields, then builds linkMg, the progress view,
        // the interstitial and ControlAd. linkMg is created before anything that opens a market
        // link or email.
        this.ctx = context;
        this.mAdEntity = adsEntity;
        this.iconId = adsEntity.idIcLauncher;
        this.marketWhere = adsEntity.marketWhere;
        this.iconIdAds = adsEntity.idIcLauncherAds;
        this.stringIdAds = adsEntity.idStringContentAds;
        this.marketLinkAds = adsEntity.marketLinkAds;
        this.isDebug = adsEntity.isDebug;

        // Each colour falls back to the current value when UString.isValid rejects the entity's
        // string; a null colorAccent keeps "#0098d9".
        this.colorPrimary = UString.isValid(adsEntity.colorPrimary)?adsEntity.colorPrimary:colorPrimary;
        this.colorPrimaryDark = UString.isValid(adsEntity.colorPrimaryDark)?adsEntity.colorPrimaryDark:colorPrimaryDark;
        this.colorAccent = UString.isValid(adsEntity.colorAccent)?adsEntity.colorAccent:colorAccent;

        this.linkMg = new AdLinkManager(ctx, marketLinkAds, adsEntity.marketLink, adsEntity.email);
        progress = new CommonProgress(context);
        // With no valid interstitial unit id the field stays null, so the quit dialog's positive
        // button finishes at once instead of trying an ad.
        if(UString.isValid(adsEntity.unitIdInterAd)) initInterAd(context,adsEntity.unitIdInterAd);

        // ControlAd gets a callback that reads the interstitial field when it fires, not when it
        // is created.
        initControl(context, adsEntity);
        // Clears the launcher badge for the given activity path when one is configured.
        if(UString.isValid(adsEntity.launcherActPath)) SUi.setBadgeCount(context, 0,adsEntity.launcherActPath);

        if(isDebug) Toast.makeText(context,"DEBUG",Toast.LENGTH_LONG).show();
    }

    protected void initAdCode(Context ctx) {

    }

    /**
     * Protected so a subclass can supply its own ControlAd; the reward callback does nothing here.
     */
    protected void initControl(Context context,AdsEntity adsEntity) {
        this.mControlAd = new ControlAd(context, adsEntity, new ControlAd.Callback_ControlAd() {
            @Override
            public void onLoadShowInterAd(int level) {
                // A ready ad shows at once: loadInterstitial skips it and no onAdLoaded follows.
                if (interstitial != null && interstitial.isLoaded()) displayInterstitial();
                else loadInterstitial();
            }

            @Override
            public void onShowRewardAd() {

            }
        });
    }

    /**
     * Asks ControlAd for an interstitial at level 0; without ControlAd the call does nothing.
     */
    protected void controlAdOnLaodShowInterAd(){
        if(this.mControlAd != null) this.mControlAd.loadShowInterAd(0);
    }


    /**
     * @param ctx
     * @param iconId
     * @param adviewXmlId
     * @param myAdInterUnitId
     * @param marketLinkAds - 헤드 광고 마켓링크
     * @param marketLink - 광고앱 마켓링크
     */
    protected void initAd(Context ctx, int iconId, int adviewXmlId, String myAdInterUnitId, String marketLinkAds, String marketLink) {
        // Older setup: banner from XML, interstitial with adListener, and an immediate first load.
        this.ctx = ctx;
        this.iconId = iconId;
        this.adviewXmlId = adviewXmlId;
        this.myAdInterUnitId = myAdInterUnitId;
        this.linkMg = new AdLinkManager(ctx, marketLinkAds, marketLink, null);
        initAdmob(ctx);
        initInterAdmob(ctx);
        // The progress view is shown during the load only if initAdbaseAppCompat created it
        // earlier.
        loadInterstitial();

        // If AdUtil.ranNum(3) returns 2, the counter is 2 and displayInterstitial shows nothing
        // until something sets the counter back to 0.
        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }

    /**
     *
     * @param ctx
     * @param iconId - 아이콘 아이디
     * @param nativExpressAdviewXmlId - 현수평 네이티브 광고 아이디
     * @param myAdRectUnitId - 사각 소유 광고 아이디
     * @param myAdInterUnitId - 전면 광고 아이디
     * @param marketLinkAds - 헤드 광고 마켓링크
     * @param marketLink - 광고앱 마켓링크
     */
    protected void initNativeExpressAdWithRectAd(Context ctx, int iconId, int nativExpressAdviewXmlId, String myAdRectUnitId, String myAdInterUnitId, String marketLinkAds, String marketLink, int adMobParetId, int marketWhere) {
        // Like initAdWithRectAd but with a native-express view from XML instead of a banner; the
        // quit layout is added to the content frame and then hidden.
        this.ctx = ctx;
        this.iconId = iconId;
        this.nativExpressAdviewXmlId = nativExpressAdviewXmlId;
        this.myAdRectUnitId = myAdRectUnitId;
        this.myAdInterUnitId = myAdInterUnitId;
        this.marketWhere = marketWhere;
        this.linkMg = new AdLinkManager(ctx, marketLinkAds, marketLink, null);

        // findViewById needs setContentView to have run, and the id must name a FrameLayout or the
        // cast fails.
        this.flContentView = (FrameLayout) this.findViewById(adMobParetId);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        destroyView  = (LinearLayout) inflater.inflate(R.layout.dialog_destroy_view, null);


        // The quit layout must be attached and stored before invisibleDestroyView, which
        // dereferences destroyView.
        flContentView.addView(destroyView);

        initNativeExpressAdview(ctx);

        initRectAdmob(ctx);
        initInterAdmob(ctx);
        loadInterstitial();


        invisibleDestroyView();
        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }


    /**
     * Does not set ctx, so an earlier init call must already have stored it for the dialogs.
     */
    protected void initNativeExpressAd(Context ctx,int naAdViewXmlId,int marketWhere, String marketLinkAds, String marketLink) {
        this.nativExpressAdviewXmlId = naAdViewXmlId;
        this.marketWhere = marketWhere;
        this.linkMg = new AdLinkManager(ctx, marketLinkAds, marketLink, null);

        initNativeExpressAdview(ctx);

    }


    /**
     * Creates a fresh AdView each call and hands it to AdUtil with the parent layout and unit id.
     */
    protected void initAdBanner(Context ctx, LinearLayout llParent,  String adUniId) {
        AdView adV = new AdView(ctx);
        AdUtil.setBannerAdview(ctx,llParent,adV,adUniId);
    }

    protected void initAdRectBanner(Context ctx, LinearLayout llParent,  String adUniId) {
        AdView adV = new AdView(ctx);
        AdUtil.setRectBannerAdview(ctx,llParent,adV,adUniId);
    }


    /**
     * Stores the settings rectangle unit id first, because intiAdRectCode reads the field.
     */
    protected void initAdRectSettingCode(Context ctx, int parentId,  String adUniId) {
        this.adBannerSettingViewCodeUnitId = adUniId;
        intiAdRectCode(ctx,parentId);
    }

    /**
     * The unit id is the result of SCipher.with().getDec(encIdPre) with encIdPost appended
     * unchanged.
     */
    protected void initAdRectSettingCode(Context ctx, int parentId, String encIdPre,String encIdPost) {
        this.adBannerSettingViewCodeUnitId =  SCipher.with().getDec(encIdPre)+encIdPost;
        intiAdRectCode(ctx,parentId);
    }


    /**
     * 배너 광고 적용
     * @param ctx
     * @param parentId
     * @param adUniId
     * @param isSmartAd
     */
    protected void initAdBannerCode(Context ctx, int parentId,  String adUniId, boolean isSmartAd) {
        // Stores the id, then goes to the package-private overload that takes isSmartAd.
        this.adBannerViewCodeUnitId = adUniId;
        initAdBannerCode(ctx,parentId, isSmartAd);
    }

    /**
     * Java resolves this call to the two-argument package-private builder, which reads
     * adBannerViewCodeUnitId.
     */
    protected void initAdBannerCode(Context ctx, int parentId,  String adUniId) {
        this.adBannerViewCodeUnitId = adUniId;
        initAdBannerCode(ctx,parentId);
    }
    /**
     * Second banner slot with its own field, so two banners can live on one screen.
     */
    protected void initAdBanner2Code(Context ctx, int parentId,  String adUniId) {
        this.adBannerView2CodeUnitId = adUniId;
        initAdBanner2Code(ctx,parentId);
    }


    /**
     * Same decrypt-and-append rule as the other encIdPre/encIdPost overloads; bannerType is passed
     * through to AdUtil.setBannerAdview.
     */
    protected void initAdBannerCode(Context ctx, int parentId, String encIdPre, String encIdPost, int bannerType) {
        this.adBannerViewCodeUnitId =  SCipher.with().getDec(encIdPre)+encIdPost;
        initAdBannerCode(ctx,parentId,bannerType);
    }

    protected void initAdBannerCode(Context ctx, int parentId, String encIdPre, String encIdPost) {
        this.adBannerViewCodeUnitId =  SCipher.with().getDec(encIdPre)+encIdPost;
        initAdBannerCode(ctx,parentId);
    }

    protected void initAdBanner2Code(Context ctx, int parentId, String encIdPre, String encIdPost) {
        this.adBannerView2CodeUnitId =  SCipher.with().getDec(encIdPre)+encIdPost;
        initAdBanner2Code(ctx,parentId);
    }
    protected void initAdRectBannerCode(Context ctx, int parentId, String encIdPre, String encIdPost) {
        this.adRectViewCodeUnitId =  SCipher.with().getDec(encIdPre)+encIdPost;
        initAdRectCode(ctx,parentId);
    }

    /**
     * Only prepares the dialog rectangle view; it loads when a quit dialog of size RECT or
     * RECT_LAND is built.
     */
    protected void initAdRectDialogCode(Context ctx,  String adUniId) {
        initAdRectDialogViewCode(ctx,adUniId);
    }
    protected void initAdRectDialogCode(Context ctx, String encIdPre, String encIdPost) {
        String encAdUniId =  SCipher.with().getDec(encIdPre)+encIdPost;
        initAdRectDialogViewCode(ctx,encAdUniId);
    }

    protected void initAdRectDialogCode(Context ctx, String encIdPre, String encIdPost,boolean createDialog) {
        String encAdUniId =  SCipher.with().getDec(encIdPre)+encIdPost;
        initAdRectDialogViewCode(ctx,encAdUniId);
    }
    /**
     * Only stores the unit id; no view is created here.
     */
    protected void initAdRectNewAppRecylerCode(Context ctx,  String adUniId) {
        adRectViewNewAppCodeUniId = adUniId;
    }

    protected void initAdRectNewAppRecylerCode(Context ctx,  String encIdPre, String encIdPost) {
        adRectViewNewAppCodeUniId =  SCipher.with().getDec(encIdPre)+encIdPost;
    }

    /**
     * Loads the native-express view found by the given XML id.
     */
    protected void initNativeExpressAd(Context ctx,int naAdViewXmlId) {
        this.nativExpressAdviewXmlId = naAdViewXmlId;
        initNativeExpressAdview(ctx);
    }

    /**
     * Only stores the unit id for the new-app list.
     */
    protected void initNativeExpressAdNewAppRecylerCode(Context ctx,  String adUniId) {
        naAdViewNewAppCodeUniId = adUniId;
    }

    /**
     * Stores the dialog native ad's unit id and size; the view is added and loaded when a size L
     * or M quit dialog is built.
     */
    protected void initNativeExpressAdDialogCode(Context context,  String adUniId, int adWidth, int adHeight) {
        initNativeExpressAdDialogViewCode(context, adUniId, adWidth, adHeight);
    }

    /**
     * Creates the first code-built native view under parentId; calling again replaces the field
     * with a new view.
     */
    protected void initNativeExpressAdCode(Context context,  int parentId, String adUniId, int adHeight) {
        initNativeExpressAdviewCode(context,parentId, adUniId, adHeight);
    }

    protected void initNativeExpressAd2Code(Context context,  int parentId, String adUniId, int adHeight) {
        initNativeExpressAdview2Code(context,parentId, adUniId, adHeight);
    }
    protected void initNativeExpressAd3Code(Context context,  int parentId, String adUniId, int adHeight) {
        initNativeExpressAdview3Code(context,parentId, adUniId, adHeight);
    }

    /***
     *
     * @param ctx
     * @param iconId - 기본 아이콘
     * @param adviewXmlId - 헤드 담는 아이디(필수)
     * @param myAdRectUnitId - 광고 분할화면용 광고 유니트 아이디
     * @param myAdInterUnitId - 인터 광고 유니트 아이디
     * @param marketLinkAds
     * @param marketLink
     */
    protected void initAdWithRectAd(Context ctx, int iconId, int adviewXmlId, String myAdRectUnitId, String myAdInterUnitId, String marketLinkAds, String marketLink, int adMobParetId, int marketWhere) {
        // Stores ids and links, adds the quit layout to the FrameLayout named by adMobParetId,
        // loads the XML banner, sets up and loads the interstitial, then hides the quit layout.
        this.ctx = ctx;
        this.iconId = iconId;
        this.adviewXmlId = adviewXmlId;
        this.myAdRectUnitId = myAdRectUnitId;
        this.myAdInterUnitId = myAdInterUnitId;
        this.marketWhere = marketWhere;
        this.linkMg = new AdLinkManager(ctx, marketLinkAds, marketLink, null);

        this.flContentView = (FrameLayout) this.findViewById(adMobParetId);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        destroyView  = (LinearLayout) inflater.inflate(R.layout.dialog_destroy_view, null);


        flContentView.addView(destroyView);

        initAdmob(ctx);

        initRectAdmob(ctx);
        initInterAdmob(ctx);
        loadInterstitial();


        invisibleDestroyView();
        INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(3);
    }

    //Custom-----------------
    /**
     * 해당 팩에 맞는 채널 생성 (필수)
     * @param channel
     */
    protected void initChannel(NotiChannelEntity channel) {
        // Channels with seq 1 or 2 have their id saved in FireBasePreference; any other seq is
        // only registered with SNotification.
        int seq = channel.seq;

        switch (seq) {
            case 1:
                FireBasePreference.getInstance(getApplicationContext()).setChannelId1(channel.channelId);
                break;
            case 2:
                FireBasePreference.getInstance(getApplicationContext()).setChannelId2(channel.channelId);
                break;
        }
        // Registration happens for every seq, after the optional save.
        SNotification.with(getApplicationContext()).setChannel(channel);
    }




    @Deprecated
    protected void initFCMChannel1(String channelId, String channelNm, int importance, int lockscreenVisibility) {
        FireBasePreference.getInstance(getApplicationContext()).setChannelId1(channelId);
        SNotification.with(getApplicationContext()).setChannel(channelId, channelNm, importance, lockscreenVisibility);
    }


    protected void notifyStartActNoti(Intent intent,
                                      NotificationEntitiy entitiy) {
        // Passes the intent and entity straight to SNotification to post the notification.
        SNotification.with(getApplicationContext()).notifyStartActNoti(intent, entitiy);


    }

    protected void initFCMTopic(Context context, String... topic) {
        // A stored flag skips all subscriptions after one successful pass. The flag is set after
        // each valid topic. An exception on any topic sets it back to false and ends the pass, so
        // the next call retries every topic. Topics that UString.isValid rejects are skipped.
        if(AdPreference.getInstance(context).getIsFcmTopicReg()) return;

        // With no topics, or only invalid ones, the flag stays false and the next call tries
        // again.
        for(String t : topic) {
            try {
                if(UString.isValid(t)) {
                    ULog.d("FCM", "subscribeToTopic=" + t);
                    FirebaseMessaging.getInstance().subscribeToTopic(t);
                    AdPreference.getInstance(context).setIsFcmTopicReg(true);
                }
            }catch(Exception e) {
                AdPreference.getInstance(context).setIsFcmTopicReg(false);
                e.printStackTrace();
                return;
            }

        }
    }

    /**
     * 해당 데이터 입력시 프로버전 다이얼로그 발생
     * @param context
     * @param iconIdProVer - 프로버전 아이콘 아이디
     * @param proVerMarketLink - 프로버전 마켓크 링크
     */
    protected void initProVer(Context context,int iconIdProVer, String proVerMarketLink) {
        // The pro-version link reaches linkMg only if an init method has already built it;
        // otherwise only the icon is kept.
        this.iconIdProVer = iconIdProVer;
        if (linkMg != null) linkMg.setProVerMarketLink(proVerMarketLink);
    }

    /**
     * 첫 실행시 파이어베이스 이벤트 적용, 이후 추천 다이얼로그
     * @param ctx
     * @param clazz
     * @param screenName
     */
    @Deprecated
    protected void initCreate(Context ctx, Class<?> clazz, String screenName) {

        /*
         *  1.  추천 다이얼로그 추천인이 아니면 팝업->이게 이벤트
         */
        if(AdPreference.getInstance(ctx).getIsFirstStart()){
            // On the first start the flag is cleared and the install event logged; the recommend
            // dialog can appear from the second start on.
            AdPreference.getInstance(ctx).setIsFirstStart(false);
            setFireBaseEvent(ctx);

        }else{
            int ranNum = AdUtil.ranNum(recommandRnd);

            // With recommandRnd at 2, the dialog needs AdUtil.ranNum(2) to return 0, the user not
            // to have rated or refused before, and a market other than MARKET_SK.
            if(!AdPreference.getInstance(ctx).getIsRateBefore() && ranNum == 0 && marketWhere != AdConstants.MARKET_SK){
                showRecomandView(ctx);
            }
        }

    }

    /**
     * 첫 실행시 파이어베이스 이벤트 적용, 이후 추천 다이얼로그
     * @param ctx
     * @param useReuseRecomand
     */
    protected void initCreate(Context ctx, boolean useReuseRecomand) {
        /*
         *  1.  추천 다이얼로그 추천인이 아니면 팝업->이게 이벤트
         */
        if(AdPreference.getInstance(ctx).getIsFirstStart()){
            // Also records the first launch date, which the reuse-day analytics in the
            // four-argument initCreate compares with today.
            AdPreference.getInstance(ctx).setIsFirstStart(false);
            AnalyticsPreference.getInstance(ctx).setFirstLaunchDate(UCalendar.with().getDate_yyyymmdd());
            setFireBaseEvent(ctx);
        }else{

            // When useReuseRecomand is false, later starts do nothing here.
            if(useReuseRecomand){

                int ranNum = AdUtil.ranNum(recommandRnd);

                if(!AdPreference.getInstance(ctx).getIsRateBefore() && ranNum == 0 && marketWhere != AdConstants.MARKET_SK){
                    showRecomandView(ctx);
                }
            }


        }
    }

    /**
     * 첫 실행시 파이어베이스 이벤트 적용, 이후 추천/프로버전 다이얼로그와 재사용일 이벤트
     * @param ctx
     * @param showRecomandDialog
     * @param showProverMarketLinkDialog
     * @param showReuseDayAnalytics
     */
    protected void initCreate(Context ctx, boolean showRecomandDialog, boolean showProverMarketLinkDialog, boolean showReuseDayAnalytics) {

        // Read once before the flag is cleared, so the reuse-day block below still sees the value
        // from the start of this call.
        boolean firstStart = AdPreference.getInstance(ctx).getIsFirstStart();
        /*
         *  1.  추천 다이얼로그 추천인이 아니면 팝업->이게 이벤트
         */
        if(firstStart){
            AdPreference.getInstance(ctx).setIsFirstStart(false);
            AnalyticsPreference.getInstance(ctx).setFirstLaunchDate(UCalendar.with().getDate_yyyymmdd());
            setFireBaseEvent(ctx);
        }else{
            if(showRecomandDialog){

                int ranNum = AdUtil.ranNum(recommandRnd);

                if(!AdPreference.getInstance(ctx).getIsRateBefore() && ranNum == 0 && marketWhere != AdConstants.MARKET_SK){
                    showRecomandView(ctx);
                    // Returning here skips both the pro-version dialog and the reuse-day event on
                    // this start.
                    return;
                }
            }

            if(showProverMarketLinkDialog){
                // Same gate as the recommend dialog but with proVerRnd (3) and the pro-version
                // flag.
                int ranNum = AdUtil.ranNum(proVerRnd);

                if(!AdPreference.getInstance(ctx).getIsProverBefore() && ranNum == 0 && marketWhere != AdConstants.MARKET_SK){
                    showProVerView(ctx);
                }
            }
        }

        // Runs on every start but the first, independent of the dialog flags, unless the recommend
        // dialog returned early.
        if(showReuseDayAnalytics && !firstStart){
            String firstLaunchDate = AnalyticsPreference.getInstance(ctx).getFirstLaunchDate();
            String todayDate = UCalendar.with().getDate_yyyymmdd();
            // The long result from UCalendar.getTermOfDate is narrowed to int and bucketed below.
            long termOfDate = UCalendar.getTermOfDate(firstLaunchDate, todayDate);
            int termDays = (int) termOfDate;
            String strReuseDate = "-1";
            // Buckets: 0, 1 and 2 keep their number, then 3, 5, 10, 20, 30, 50 and 80 with a
            // trailing underscore, then "120__". For example termDays 7 gives "5_" and the event
            // "ReUseDay5_"; a negative value stays "-1" and logs nothing.
            if(termDays >= 0 && termDays < 3){
                strReuseDate = termDays+"";
            }else if(termDays >= 3 && termDays < 5){
                strReuseDate = "3_";
            }else if(termDays >= 5 && termDays < 10){
                strReuseDate = "5_";
            }else if(termDays >= 10 && termDays < 20){
                strReuseDate = "10_";
            }else if(termDays >= 20 && termDays < 30){
                strReuseDate = "20_";
            }else if(termDays >= 30 && termDays < 50){
                strReuseDate = "30_";
            }else if(termDays >= 50 && termDays < 80){
                strReuseDate = "50_";
            }else if(termDays >= 80 && termDays < 120){
                strReuseDate = "80_";
            }else if(termDays >= 120){
                strReuseDate = "120__";
            }
            ULog.d("firstLaunchDate="+firstLaunchDate,"currentDate="+todayDate,"termDays="+termDays,"strTermDays="+strReuseDate);
            if(!strReuseDate.equals("-1")){
                Bundle params = new Bundle();
                FirebaseAnalytics.getInstance(ctx).logEvent("ReUseDay"+strReuseDate, params);
            }

        }

    }


    private void setFireBaseEvent(Context ctx){
        // Builds the event name from the installer package with dots turned into underscores, so
        // an installer "a.b.c" logs "First_a_b_c".
        SPackage.WPackage sPkg = SPackage.with(ctx);
        String installerPkgNm = sPkg.getInstallerPackageName().replaceAll("\\.","_");

        Bundle eventBundle = new Bundle();
        FirebaseAnalytics.getInstance(ctx).logEvent("First_"+installerPkgNm, eventBundle);
    }


    /**
     * 추천할 시기조정
     * @param randomNum 0~값 사이의 값중 0일때 추천 다이얼로그
     */
    protected void setRecommandRnd(int randomNum){
        // Bound for the AdUtil.ranNum draw in initCreate; only a draw of 0 shows the recommend
        // dialog.
        this.recommandRnd = randomNum;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs "FcmOpenAct" when the activity starts with the action "ACTION_FCM_OPEN";
        // UString.isValid runs first so equals is not called on a null action.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String act = intent.getAction();
        if(UString.isValid(act) && act.equals("ACTION_FCM_OPEN")){
            ULog.d("ACTION_FCM_OPEN=true");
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
        // Each ad view is paused before super.onPause and resumed after super.onResume; a new ad
        // field must be added to onPause, onResume and onDestroy alike.
        if(naAdView != null) naAdView.pause();
        if(naAdDialogViewCode != null) naAdDialogViewCode.pause();
        if(naAdViewCode != null) naAdViewCode.pause();
        if(naAdView2Code != null) naAdView2Code.pause();
        if(naAdView3Code != null) naAdView3Code.pause();
        if(naAdView4Code != null) naAdView4Code.pause();


        if(adView != null) adView.pause();
        if(adRectView != null) adRectView.pause();

        if(adBannerViewCode != null) adBannerViewCode.pause();
        if(adBannerView2Code != null) adBannerView2Code.pause();
        if(adBannerView3Code != null) adBannerView3Code.pause();
        if(adBannerView4Code != null) adBannerView4Code.pause();
        if(adRectViewCode != null) adRectViewCode.pause();
        if(adRectDialogViewCode != null) adRectDialogViewCode.pause();
        if(adRectNewAppViewCode != null) adRectNewAppViewCode.pause();
        if(adRectSettingViewCode != null) adRectSettingViewCode.pause();


        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        if(naAdView != null) naAdView.resume();
        if(naAdDialogViewCode != null) naAdDialogViewCode.resume();
        if(naAdViewCode != null) naAdViewCode.resume();
        if(naAdView2Code != null) naAdView2Code.resume();
        if(naAdView3Code != null) naAdView3Code.resume();
        if(naAdView4Code != null) naAdView4Code.resume();

        if(adView != null) adView.resume();
        if(adRectView != null) adRectView.resume();

        if(adBannerViewCode != null) adBannerViewCode.resume();
        if(adBannerView2Code != null) adBannerView2Code.resume();
        if(adBannerView3Code != null) adBannerView3Code.resume();
        if(adBannerView4Code != null) adBannerView4Code.resume();
        if(adRectViewCode != null) adRectViewCode.resume();
        if(adRectDialogViewCode != null) adRectDialogViewCode.resume();
        if(adRectNewAppViewCode != null) adRectNewAppViewCode.resume();
        if(adRectSettingViewCode != null) adRectSettingViewCode.resume();

        // Hides the bottom navigation again on resume when the flag is set.
        if(mHideBottomNavigation){
            SUi.hideBottomNavigation(this);
        }

    }



    @Override
    public void onDestroy() {

        // Destroys every ad view created so far, before the activity itself is torn down.
        if(naAdView != null) naAdView.destroy();
        if(naAdDialogViewCode != null) naAdDialogViewCode.destroy();
        if(naAdViewCode != null) naAdViewCode.destroy();
        if(naAdView2Code != null) naAdView2Code.destroy();
        if(naAdView3Code != null) naAdView3Code.destroy();
        if(naAdView4Code != null) naAdView4Code.destroy();

        if(adView != null) adView.destroy();
        if(adRectView != null) adRectView.destroy();

        if(adBannerViewCode != null) adBannerViewCode.destroy();
        if(adBannerView2Code != null) adBannerView2Code.destroy();
        if(adBannerView3Code != null) adBannerView3Code.destroy();
        if(adBannerView4Code != null) adBannerView4Code.destroy();
        if(adRectViewCode != null) adRectViewCode.destroy();
        if(adRectDialogViewCode != null) adRectDialogViewCode.destroy();
        if(adRectNewAppViewCode != null) adRectNewAppViewCode.destroy();
        if(adRectSettingViewCode != null) adRectSettingViewCode.destroy();

        super.onDestroy();
    }


    void initRectAdmob(Context ctx) {

    }

    void initNativeExpressAdview(Context ctx) {

        // The id must name a NativeExpressAdView in the current layout; the view is made visible
        // and sent one plain AdRequest.
        naAdView = (NativeExpressAdView) this.findViewById(nativExpressAdviewXmlId);
        naAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()//
               .build();

        naAdView.loadAd(adRequest);
    }

    void initNativeExpressAdDialogViewCode(Context ctx, String adUnitId, int adWidth, int adHeight) {
        // Only creates the view and stores the unit id and size; nothing is added or loaded until
        // a quit dialog of size L or M uses them.
        naAdDialogViewCode = new NativeExpressAdView(ctx);
        naAdDialogViewCodeUnitId = adUnitId;
        naAdDialogViewCodeWidth = adWidth;
        naAdDialogViewCodeHeight = adHeight;


    }
    /**
     * Uses adBannerSettingViewCodeUnitId, so the caller sets that field before this runs; the
     * parent must be a LinearLayout.
     */
    void intiAdRectCode(Context ctx, int parentId) {
        adRectSettingViewCode =  new AdView(ctx);
        LinearLayout parentLayout = (LinearLayout) this.findViewById(parentId);
        AdUtil.setRectBannerAdview(ctx,parentLayout,adRectSettingViewCode,adBannerSettingViewCodeUnitId);
    }
    /**
     * Each banner builder makes a new AdView, stores it in its field for the lifecycle methods,
     * and passes it with the parent LinearLayout to AdUtil.
     */
    void initAdBannerCode(Context ctx, int parentId, boolean isSmartAd) {
        adBannerViewCode =  new AdView(ctx);
        LinearLayout parentLayout = (LinearLayout) this.findViewById(parentId);
        AdUtil.setBannerAdview(ctx,parentLayout,adBannerViewCode,adBannerViewCodeUnitId,isSmartAd);
    }

    void initAdBannerCode(Context ctx, int parentId, int bannerType) {
        adBannerViewCode =  new AdView(ctx);
        LinearLayout parentLayout = (LinearLayout) this.findViewById(parentId);
        AdUtil.setBannerAdview(ctx,parentLayout,adBannerViewCode,adBannerViewCodeUnitId,bannerType);
    }

    void initAdBannerCode(Context ctx, int parentId) {
        adBannerViewCode =  new AdView(ctx);
        LinearLayout parentLayout = (LinearLayout) this.findViewById(parentId);
        AdUtil.setBannerAdview(ctx,parentLayout,adBannerViewCode,adBannerViewCodeUnitId);
    }

    void initAdBanner2Code(Context ctx, int parentId) {
        adBannerView2Code =  new AdView(ctx);
        LinearLayout parentLayout = (LinearLayout) this.findViewById(parentId);
        AdUtil.setBannerAdview(ctx,parentLayout,adBannerView2Code,adBannerView2CodeUnitId);
    }

    void initAdRectCode(Context ctx, int parentId) {
        adRectViewCode =  new AdView(ctx);
        LinearLayout parentLayout = (LinearLayout) this.findViewById(parentId);
        AdUtil.setRectBannerAdview(ctx,parentLayout,adRectViewCode,adRectViewCodeUnitId);

    }
    void initAdRectDialogViewCode(Context ctx,String adUniId) {
        // The unit id is stored before the optional early build, because prepareDestroyAdmobView
        // reads it for RECT layouts.
        adRectDialogViewCode =  new AdView(ctx);

        adRectDialogViewCodeUnitId = adUniId;
        if(mAdEntity != null && mAdEntity.isPrepareDestoryView){
            // Building the quit dialog here needs ctx and linkMg, so this only works after
            // initAdbaseAppCompat has set mAdEntity and those fields.
            prepareDestroyAdmobView(ctx,mAdEntity.destroyViewAdSize);
        }

    }


    /**
     * Creates the native view and lets AdUtil attach it under parentId with the given unit id and
     * height.
     */
    void initNativeExpressAdviewCode(Context ctx, int parentId,  String adUniId, int adHeight) {

        naAdViewCode = new NativeExpressAdView(ctx);
        AdUtil.setNativeAdview(ctx,parentId,naAdViewCode,adUniId,adHeight);
    }

    void initNativeExpressAdview2Code(Context ctx, int parentId,  String adUniId, int adHeight) {

        naAdView2Code = new NativeExpressAdView(ctx);
        AdUtil.setNativeAdview(ctx,parentId,naAdView2Code,adUniId,adHeight);
    }
    void initNativeExpressAdview3Code(Context ctx, int parentId,  String adUniId, int adHeight) {

        naAdView3Code = new NativeExpressAdView(ctx);
        AdUtil.setNativeAdview(ctx,parentId,naAdView3Code,adUniId,adHeight);
    }
    void initNativeExpressAdview4Code(Context ctx, int parentId,  String adUniId, int adHeight) {

        naAdView4Code = new NativeExpressAdView(ctx);
        AdUtil.setNativeAdview(ctx,parentId,naAdView4Code,adUniId,adHeight);
    }

    /**
     * Puts the dialog's native view into its parent through AdUtil using the stored unit id and
     * height.
     */
    private void setNativeAdDialogView(LinearLayout parentLayout,String adUniId,NativeExpressAdView naAdview, int adWidth, int adHeight){
        AdUtil.setNativeAdview(ctx,parentLayout,naAdview,adUniId,adHeight);
    }

    /**
     * Fixed width of 280 with the caller's height; the view is added to the parent LinearLayout
     * before the request is sent.
     */
    private void setNativeAdView(int parentId,String adUniId,NativeExpressAdView naAdview, int adHeight){
        naAdview.setAdSize(new AdSize(280, adHeight));
        naAdview.setAdUnitId(adUniId);

        LinearLayout parentLayout = (LinearLayout) this.findViewById(parentId);
        parentLayout.addView(naAdview);

        AdRequest adRequest = new AdRequest.Builder()//
                .build();

        naAdview.loadAd(adRequest);
    }

    /**
     * Puts the dialog's rectangle AdView into the quit dialog's ad container through AdUtil.
     */
    private void setRectAdDialogView(LinearLayout parentLayout,String adUniId,AdView adView){
        AdUtil.setRectBannerAdview(ctx,parentLayout,adView,adUniId);
    }

    /**
     * Must run before startNewAppActivity, which builds its Intent from newAppClass.
     */
    protected void initNewAppLink(Context ctx, Class<?> newAppClass) {
        this.ctx = ctx;
        this.newAppClass = newAppClass;

    }



    ////////////////////////////////////////////////// 애드몹 //////////////////////////////////////////////////
	void initAdmob(Context ctx) {
        // The id set by initAd or initAdWithRectAd must name an AdView in the current layout; it
        // is made visible and loaded.
        adView = (AdView)this.findViewById(adviewXmlId);
        adView.setVisibility(View.VISIBLE);
		// 배너 광고 로드
		AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}

	/**
	 * 구글 애드몹 인터스티셜 광고 기본 전면(베너)광고 최초 사용(필수)
	 * @param ctx
	 */
	private void initInterAdmob(Context ctx) {
        // This listener routes NEXT_LEVEL: close finishes a pending quit or opens the chosen link,
        // load shows the ad only when INTERSTITIAL_AD_DISPLAY equals the ON constant, and failure
        // finishes a pending quit.
        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(myAdInterUnitId);

        adListener = new AdListener() {



            @Override
            public void onAdClosed() {
                finishIfLevelFinish();
                // finishIfLevelFinish resets NEXT_LEVEL to -1 when it finishes, so
                // processNextLevel then has nothing to do for a quit.
                processNextLevel();
            }

            @Override
            public void onAdLoaded() {
                // The flag is switched to OFF before showing so one load shows at most one ad
                // through this path.
                if(INTERSTITIAL_AD_DISPLAY == AdConstants.INTERSTITIAL_AD_DISPLAY_ON){
                	INTERSTITIAL_AD_DISPLAY = AdConstants.INTERSTITIAL_AD_DISPLAY_OFF;
                    displayInterstitial();
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                finishIfLevelFinish();
            }


        };
        interstitial.setAdListener(adListener);
	}
    /**
     * Hides the progress view on every outcome; on load it records the time that
     * showInterAd(range, act) uses for its one-minute gap.
     */
    private AdListener iterAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            if (progress != null) progress.hide();
            finishIfLevelFinish();
        }

        @Override
        public void onAdLoaded() {
            if (progress != null) progress.hide();

            // SystemClock.elapsedRealtime keeps counting through sleep and is not affected by
            // clock changes, so the gap check stays consistent.
            mLastInterAdTime = SystemClock.elapsedRealtime();
            // Still subject to the counter check in displayInterstitial, so a load with the
            // counter at 1 shows nothing.
            displayInterstitial();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (progress != null) progress.hide();

        }
    };
    private void initInterAd(Context context,String unitId) {
        // This listener shows on load and hides the progress on every outcome. Of the NEXT_LEVEL
        // routing it only finishes a pending quit on close.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(unitId);
        interstitial.setAdListener(iterAdListener);

    }

	/**
	 * Does nothing when there is no interstitial or one is already loaded; otherwise it requests
	 * an ad and shows the progress view, which iterAdListener hides.
	 */
	private void loadInterstitial() {
		if(interstitial != null){

            if (!interstitial.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                if (this.progress != null) this.progress.show();
            }
        }
	}

	private void displayInterstitial() {	//0 보여줌

		// Counter 0 and a loaded ad: the counter becomes 1 and the ad shows; with the counter at 1
		// or 2 the call does nothing.
		if (interstitial.isLoaded() && INTERSTITIAL_AD_DISPLAY_CNT == 0) {
			INTERSTITIAL_AD_DISPLAY_CNT = 1;//한번 노출후 다시는 안보여줌
			interstitial.show();
		}

	}
    /**
     * 구글 애드몹 인터스티셜 광고 노출 (필수)
     */
    public void displayInterAd() {	//0 보여줌
        // Draws a new counter value from AdUtil.ranNum(2), overwriting any earlier arming; only a
        // draw of 0 shows the ad. Requires interstitial to exist.
        if (interstitial.isLoaded()){
            INTERSTITIAL_AD_DISPLAY_CNT = AdUtil.ranNum(2);
            //0일 때만 노출
            if(INTERSTITIAL_AD_DISPLAY_CNT == 0){
            INTERSTITIAL_AD_DISPLAY_CNT = 1;//한번 노출후 다시는 안보여줌
            interstitial.show();}
        }

    }



	/**
	 * 프로버전 다이얼로그 생성 (필수)
	 * @param ctx
	 */
	protected void showProVerView(Context ctx) {

		// Builds a new dialog on each call; the buttons go to proVerDialogClickListener and the
		// icon comes from initProVer.
		View proVerView = getLayoutInflater().inflate(R.layout.dialog_pro_ver_view, null);

		proVerAlert = new AlertDialog.Builder(this).create();
		proVerAlert.setView(proVerView);

		//테마 처리

		LinearLayout llProVerDialogTitle = (LinearLayout) proVerView.findViewById(R.id.llProVerTitle);
		llProVerDialogTitle.setBackgroundColor(Color.parseColor(colorPrimary));

		ImageView ivIcon = (ImageView) proVerView.findViewById(R.id.ivIcLauncherProVer);
		ivIcon.setBackgroundResource(iconIdProVer);




		proVerAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.common_pro_ver_no), proVerDialogClickListener);
		proVerAlert.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.common_pro_ver_cancel), proVerDialogClickListener);
		proVerAlert.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.common_pro_ver_ok), proVerDialogClickListener);

		proVerAlert.show();
	}

	/**
	 * 추천 다이얼로그 생성 (필수)
	 * @param ctx
	 */
	protected void showRecomandView(Context ctx) {

		// Builds a new recommend dialog on each call; its three buttons are handled by
		// recommandDialogClickListener.
		View recommandView = getLayoutInflater().inflate(R.layout.dialog_recommand_view, null);

		recommandAlert = new AlertDialog.Builder(this).create();
		recommandAlert.setView(recommandView);

		//테마 처리

		LinearLayout llRecommandDialogTitle = (LinearLayout) recommandView.findViewById(R.id.llRecommandTitle);
		llRecommandDialogTitle.setBackgroundColor(Color.parseColor(colorPrimary));

		ImageView ivIcon = (ImageView) recommandView.findViewById(R.id.ivIcLauncherDstRe);
		ivIcon.setBackgroundResource(iconId);




		recommandAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.recommand_no), recommandDialogClickListener);
		recommandAlert.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.recommand_later), recommandDialogClickListener);
		recommandAlert.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.recommand_go_review), recommandDialogClickListener);

		recommandAlert.show();
	}

    /**
     * 나가기 다이얼로그 생성 기본(필수)
     * @param context
     */
    protected void showDestroyView(Context context) {

        // Builds a new house-ad quit dialog on every call and replaces destroyAlert with it.
        View destroyView = getLayoutInflater().inflate(R.layout.dialog_destroy_view_house_ads, null);

        destroyAlert = new AlertDialog.Builder(this).create();
        destroyAlert.setView(destroyView);

        // linkMg and ctx come from an init method; the version name is shown with the app name in
        // the dialog body.
        String verNm = linkMg.getVersionNm();
        String dialogContent = ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : " + verNm;

        //테마 처리

        LinearLayout llDestroyDialogTitle = (LinearLayout) destroyView.findViewById(R.id.llDestroyTitle);

        llDestroyDialogTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        ImageView ivIcon = (ImageView) destroyView.findViewById(R.id.ivIcLauncherDst);

        ivIcon.setBackgroundResource(iconId);


        TextView tvTitle = (TextView) destroyView.findViewById(R.id.tvTitleDst);
        tvTitle.setText("Quit");

        //애즈 아이콘 처리

        LinearLayout llAds = (LinearLayout) destroyView.findViewById(R.id.llAds);
        ImageView ivAds = (ImageView) destroyView.findViewById(R.id.ivIcLauncherAds);
        TextView tvAds = (TextView) destroyView.findViewById(R.id.tvContentAds);

        // When either id is zero the row keeps whatever the layout defines.
        if(iconIdAds != 0 && stringIdAds != 0) {
            ivAds.setBackgroundResource(iconIdAds);
            tvAds.setText(stringIdAds);
        }

        llAds.setOnClickListener(clickListener);

        //widget.TextView left, center, right
        TextView tvLeftDst = (TextView) destroyView.findViewById(R.id.tvLeftDst);
        TextView tvCenterDst = (TextView) destroyView.findViewById(R.id.tvCenterDst);
        TextView tvRightDst = (TextView) destroyView.findViewById(R.id.tvRightDst);

        tvLeftDst.setOnClickListener(clickListener);
        tvCenterDst.setOnClickListener(clickListener);
        tvRightDst.setOnClickListener(clickListener);

        //버전
        TextView tvContent = (TextView) destroyView.findViewById(R.id.tvContentDst);
        tvContent.setText(dialogContent);

        ImageView ivTopVerticalLeft = (ImageView) destroyView.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivTopVerticalRight = (ImageView) destroyView.findViewById(R.id.ivTopVerticalRight);
        // On MARKET_SK the ad row and both divider images are hidden; elsewhere only the ad row is
        // hidden, and only when marketLinkAds is null or empty.
        if(marketWhere == AdConstants.MARKET_SK){
            llAds.setVisibility(View.GONE);
            ivTopVerticalLeft.setVisibility(View.GONE);
            ivTopVerticalRight.setVisibility(View.GONE);
        }else if(marketLinkAds == null || marketLinkAds.equals("")){
            llAds.setVisibility(View.GONE);

        }

        destroyAlert.show();

    }
    /**
     * 나가기 다이얼로그 생성 애드몹(필수)
     * @param context
     */
    protected void showDestroyAdmobView(Context context,int adSizeDivide) {
        // A cached dialog is reused as built: adSizeDivide then only decides the landscape window
        // sizing, so a dialog prepared with AD_SIZE_RECT stays a rectangle even when called with
        // AD_SIZE_L.
        if(destroyAlert != null) {
            destroyAlert.show();
            if(adSizeDivide == AD_SIZE_RECT_LAND) rectLandDailogSetting();
            return;
        }

        LayoutInflater inflater = getLayoutInflater();
        View destroyView = null;
        // Any size code other than L, M or RECT falls through to the landscape rectangle layout.
        if(adSizeDivide == AD_SIZE_L){
            destroyView = inflater.inflate(R.layout.dialog_destroy_view_admob_ads, null);
        }else if(adSizeDivide == AD_SIZE_M) {
            destroyView = inflater.inflate(R.layout.dialog_destroy_view_admob_ads_m_size, null);
        }else if(adSizeDivide == AD_SIZE_RECT) {
            destroyView = inflater.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size, null);
        }else {
            destroyView = inflater.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size_land, null);
        }


        destroyAlert = new AlertDialog.Builder(this).create();
        destroyAlert.setView(destroyView);

        String verNm = linkMg.getVersionNm();
        String dialogContent = ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : " + verNm;

        //테마 처리

        LinearLayout llDestroyDialogTitle = (LinearLayout) destroyView.findViewById(R.id.llDestroyTitle);

        llDestroyDialogTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        ImageView ivIcon = (ImageView) destroyView.findViewById(R.id.ivIcLauncherDst);

        ivIcon.setBackgroundResource(iconId);


        TextView tvTitle = (TextView) destroyView.findViewById(R.id.tvTitleDst);
        tvTitle.setText("Quit");

        LinearLayout llAds = (LinearLayout) destroyView.findViewById(R.id.llDestroyAds);

        // L and M rely on initNativeExpressAdDialogCode having run; the other sizes rely on
        // initAdRectDialogCode for the view and unit id.
        if(adSizeDivide == AD_SIZE_L || adSizeDivide == AD_SIZE_M){
            setNativeAdDialogView(llAds,naAdDialogViewCodeUnitId,naAdDialogViewCode,naAdDialogViewCodeWidth,naAdDialogViewCodeHeight);
        }else {
            setRectAdDialogView(llAds,adRectDialogViewCodeUnitId,adRectDialogViewCode);
        }


        //widget.TextView left, center, right
        TextView tvLeftDst = (TextView) destroyView.findViewById(R.id.tvLeftDst);
        TextView tvCenterDst = (TextView) destroyView.findViewById(R.id.tvCenterDst);
        TextView tvRightDst = (TextView) destroyView.findViewById(R.id.tvRightDst);

        tvLeftDst.setOnClickListener(clickListener);
        // Long-pressing the left button resets the first-start, pro-version and rated flags, so
        // the next initCreate treats the run as a first start; returning false lets the normal
        // click still fire.
        tvLeftDst.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AdPreference.getInstance(ctx).setIsFirstStart(true);
                AdPreference.getInstance(ctx).setIsProVerBefore(false);
                AdPreference.getInstance(ctx).setIsRateBefore(false);
                return false;
            }
        });
        tvCenterDst.setOnClickListener(clickListener);
        tvRightDst.setOnClickListener(clickListener);

        //버전
        TextView tvContent = (TextView) destroyView.findViewById(R.id.tvContentDst);
        tvContent.setText(dialogContent);

        ImageView ivTopVerticalLeft = (ImageView) destroyView.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivTopVerticalRight = (ImageView) destroyView.findViewById(R.id.ivTopVerticalRight);
        if(marketWhere == AdConstants.MARKET_SK){
            ivTopVerticalLeft.setVisibility(View.GONE);
            ivTopVerticalRight.setVisibility(View.GONE);
        }

        destroyAlert.show();
        // The landscape sizing is applied after show().
        if(adSizeDivide == AD_SIZE_RECT_LAND) rectLandDailogSetting();


    }


    protected void prepareDestroyAdmobView(Context context,int adSizeDivide) {
        // Builds the same quit dialog as showDestroyAdmobView without showing it, at most once;
        // showPreparedAdmobView or showDestroyAdmobView shows it later.
        if(this.destroyAlert != null) return;


        LayoutInflater inflater = getLayoutInflater();
        View destroyView = null;
        if(adSizeDivide == AD_SIZE_L){
            destroyView = inflater.inflate(R.layout.dialog_destroy_view_admob_ads, null);
        }else if(adSizeDivide == AD_SIZE_M) {
            destroyView = inflater.inflate(R.layout.dialog_destroy_view_admob_ads_m_size, null);
        }else if(adSizeDivide == AD_SIZE_RECT) {
            destroyView = inflater.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size, null);
        }else {
            destroyView = inflater.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size_land, null);
        }



        destroyAlert = new AlertDialog.Builder(this).create();
        destroyAlert.setView(destroyView);

        String verNm = linkMg.getVersionNm();
        String dialogContent = ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : " + verNm;

        //테마 처리

        LinearLayout llDestroyDialogTitle = (LinearLayout) destroyView.findViewById(R.id.llDestroyTitle);

        llDestroyDialogTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        ImageView ivIcon = (ImageView) destroyView.findViewById(R.id.ivIcLauncherDst);

        ivIcon.setBackgroundResource(iconId);


        TextView tvTitle = (TextView) destroyView.findViewById(R.id.tvTitleDst);
        tvTitle.setText("Quit");

        LinearLayout llAds = (LinearLayout) destroyView.findViewById(R.id.llDestroyAds);

        if(adSizeDivide == AD_SIZE_L || adSizeDivide == AD_SIZE_M){
            setNativeAdDialogView(llAds,naAdDialogViewCodeUnitId,naAdDialogViewCode,naAdDialogViewCodeWidth,naAdDialogViewCodeHeight);
        }else {
            setRectAdDialogView(llAds,adRectDialogViewCodeUnitId,adRectDialogViewCode);
        }


        //widget.TextView left, center, right
        TextView tvLeftDst = (TextView) destroyView.findViewById(R.id.tvLeftDst);
        TextView tvCenterDst = (TextView) destroyView.findViewById(R.id.tvCenterDst);
        TextView tvRightDst = (TextView) destroyView.findViewById(R.id.tvRightDst);

        tvLeftDst.setOnClickListener(clickListener);
        tvLeftDst.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AdPreference.getInstance(ctx).setIsFirstStart(true);
                AdPreference.getInstance(ctx).setIsProVerBefore(false);
                AdPreference.getInstance(ctx).setIsRateBefore(false);
                return false;
            }
        });
        tvCenterDst.setOnClickListener(clickListener);
        tvRightDst.setOnClickListener(clickListener);

        //버전
        TextView tvContent = (TextView) destroyView.findViewById(R.id.tvContentDst);
        tvContent.setText(dialogContent);

        ImageView ivTopVerticalLeft = (ImageView) destroyView.findViewById(R.id.ivTopVerticalLeft);
        ImageView ivTopVerticalRight = (ImageView) destroyView.findViewById(R.id.ivTopVerticalRight);
        if(marketWhere == AdConstants.MARKET_SK){
            ivTopVerticalLeft.setVisibility(View.GONE);
            ivTopVerticalRight.setVisibility(View.GONE);
        }

        // Sizing is applied to the window now, before the dialog is first shown.
        if(adSizeDivide == AD_SIZE_RECT_LAND) rectLandDailogSetting();



    }

    /**
     * Copies the dialog window's attributes and stretches it to the display size; on a 1920 by
     * 1080 display it sets width 1920, height 1080, x 960, y 540, and dims the background to 0.8.
     */
    private void rectLandDailogSetting(){
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        WindowManager.LayoutParams lpDlg = new  WindowManager.LayoutParams();
        lpDlg.copyFrom(destroyAlert.getWindow().getAttributes());
        lpDlg.width = width;
        lpDlg.height = height;
        lpDlg.x = width/2;
        lpDlg.y = height/2;
        lpDlg.dimAmount = 0.8f;

        Window w = destroyAlert.getWindow();
        w.setAttributes(lpDlg);
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Shows the dialog built by prepareDestroyAdmobView; without one it does nothing.
     */
    protected void showPreparedAdmobView(int adSizeDivide){
        if(destroyAlert == null) return;
        destroyAlert.show();
        // adSizeDivide only decides whether the landscape sizing is applied again.
        if(adSizeDivide == AD_SIZE_RECT_LAND) rectLandDailogSetting();
    }
    /**
     * 나가기 다이얼로그 생성
     * @param context
     */
    protected void startDestroyDialog(Context context) {


        // Quit dialog built with SimpleAlertDialog: positive exits through the interstitial when
        // one exists, neutral opens the rating link and negative the new-app link, each also
        // starting an ad load when an interstitial exists.
        String verNm = linkMg.getVersionNm();
        String dialogContent = ctx.getString(R.string.app_name) + " by DortaNix \nVersion Name : " + verNm;

        SimpleAlertDialog ad = new SimpleAlertDialog(context, true) {
            @Override
            public void abPositive() {
                if(interstitial != null) {
                    // setInterstitialAd either shows the ad, leaving the finish to the close
                    // listener, or finishes at once.
                    NEXT_LEVEL = AdConstants.LEVEL_FINISH;	//exit platform
                    setInterstitialAd();
                }else {
                    finish();
                }
            }

            @Override
            public void abNeutral() {
                if(interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_RATING;
                    // The market link opens right away while the load runs; NEXT_LEVEL stays
                    // LEVEL_RATING, and what a later close does with it depends on which listener
                    // is attached.
                    loadInterstitial();
                    linkMg.startMarketLink();
                }else {
                    linkMg.startMarketLink();
                }
            }

            @Override
            public void abNegative() {
                if(interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_NEW_APP; //new app
                    loadInterstitial();
                    linkMg.startNewAppMarketLink();
                }else {
                    linkMg.startNewAppMarketLink();
                }
            }
        };
        ad.setData("Quit", dialogContent, verNm, iconId);
        ad.getDialog().show();



    }


    /**
     * Same three actions as the quit dialog, with the license text added to the body; the strings
     * come from the activity and not from the parameter.
     */
    protected void startSettingInfoDialog(Context ctx) {

        String verNm = linkMg.getVersionNm();
        String dialogContent = getString(R.string.app_name) + " by DortaNix \nVersion Name : " + verNm + "\n"+getString(R.string.license_info);

        SimpleAlertDialog ad = new SimpleAlertDialog(ctx, true) {
            @Override
            public void abPositive() {
                if(interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_FINISH;	//exit platform
                    setInterstitialAd();
                }else {
                    finish();
                }
            }

            @Override
            public void abNeutral() {
                if(interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_RATING;
                    loadInterstitial();
                    linkMg.startMarketLink();
                }else {
                    linkMg.startMarketLink();
                }
            }

            @Override
            public void abNegative() {
                if(interstitial != null) {
                    NEXT_LEVEL = AdConstants.LEVEL_NEW_APP; //new app
                    loadInterstitial();
                    linkMg.startNewAppMarketLink();
                }else {
                    linkMg.startNewAppMarketLink();
                }
            }
        };
        ad.setData("Quit", dialogContent, verNm, iconId);
        ad.getDialog().show();



    }

    /**
     * Shows the ad only when it is loaded and the counter is 0. Otherwise a pending quit finishes
     * immediately; any other level runs processNextLevel and starts a new load. For example, a
     * counter at 1 with LEVEL_FINISH finishes without an ad.
     */
    private void setInterstitialAd() {
        if (interstitial.isLoaded() && INTERSTITIAL_AD_DISPLAY_CNT == 0) {
            displayInterstitial();
        }else {
            //놀았는데 못보여줬을경우
            if(NEXT_LEVEL == AdConstants.LEVEL_FINISH) {
                finish();
            }else {
                processNextLevel();
                loadInterstitial();
            }
        }
    }

    private void setInterstitialAdDisplayCntShow(){
        // Arms the counter so the next loaded ad may show once.
        INTERSTITIAL_AD_DISPLAY_CNT = 0;	//이제부터 보여줌
    }

    /**
     * For NEW_APP or RATING it arms the counter and clears NEXT_LEVEL; LEVEL_FINISH is left
     * untouched. A load starts in every case.
     */
    private void startResumeAd() {
        switch(NEXT_LEVEL) {
            case AdConstants.LEVEL_NEW_APP:	
                setInterstitialAdDisplayCntShow();	//컨트롤 0을 넣어주면됨 광고 노출여부
                NEXT_LEVEL = -1;
                break;
            case AdConstants.LEVEL_RATING:
                setInterstitialAdDisplayCntShow();	//컨트롤 0을 넣어주면됨 광고 노출여부
                NEXT_LEVEL = -1;
                break;
        }
        loadInterstitial();
    }

    /**
     * Clears NEXT_LEVEL before finishing, so a later listener call cannot finish twice.
     */
    private void finishIfLevelFinish() {
        if(NEXT_LEVEL == AdConstants.LEVEL_FINISH) {
            NEXT_LEVEL = -1;
            finish();
        }
    }

    /**
     * Opens the link that matches NEXT_LEVEL; only LEVEL_OUTSIDE clears it here, and the other
     * levels leave it as they are.
     */
    private void processNextLevel() {
        if (NEXT_LEVEL == AdConstants.LEVEL_NEW_APP) {
            linkMg.startNewAppMarketLink();
        }else if(NEXT_LEVEL == AdConstants.LEVEL_RATING) {
            linkMg.startMarketLink();
        }else if(NEXT_LEVEL == AdConstants.LEVEL_CONTACT) {
            linkMg.startEmailSend();
        }else if (NEXT_LEVEL == AdConstants.LEVEL_OUTSIDE) {
            NEXT_LEVEL = -1;
            loadInterstitial();
        }
    }

	/*
	dialog_recommand_view 처리
	 */
    private DialogInterface.OnClickListener recommandDialogClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Never marks the app as rated so the dialog is not offered again and always asks
            // ControlAd for an ad; Later leaves the flag unset and asks for an ad only when
            // AdUtil.ranNum(3) returns 0; OK marks it rated and opens the market.
            switch(id) {
                case DialogInterface.BUTTON_NEGATIVE:
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Never", new Bundle());
                    AdPreference.getInstance(ctx).setIsRateBefore(true);
                    if(mControlAd != null){
                        mControlAd.loadShowInterAd(0);
                    }

                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Cancel", new Bundle());
                    if(mControlAd != null){
                        if(AdUtil.ranNum(3) == 0) mControlAd.loadShowInterAd(0);
                    }

                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    FirebaseAnalytics.getInstance(ctx).logEvent("Recom_Ok", new Bundle());
                    AdPreference.getInstance(ctx).setIsRateBefore(true);
                    startRate();

                    break;
            }
        }

    };

	/*
	dialog_pro_ver_view 처리
	 */
    private DialogInterface.OnClickListener proVerDialogClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Never and OK both set the pro-version flag, so the dialog stops appearing; Cancel
            // only logs, and the dialog may come back on a later start.
            switch(id) {
                case DialogInterface.BUTTON_NEGATIVE:
                    FirebaseAnalytics.getInstance(ctx).logEvent(UString.setMaxLength("ProVer_Never", 40), new Bundle());
                    AdPreference.getInstance(ctx).setIsProVerBefore(true);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    FirebaseAnalytics.getInstance(ctx).logEvent(UString.setMaxLength("ProVer_Cancel", 40), new Bundle());

                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    FirebaseAnalytics.getInstance(ctx).logEvent(UString.setMaxLength("ProVer_Ok", 40), new Bundle());
                    AdPreference.getInstance(ctx).setIsProVerBefore(true);
                    startProVer();
                    break;
            }
        }

    };

	/*
	나가기 다이얼로그 클릭 처리
	 */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Shared by every quit-dialog view: the ad row opens the house-ad link, left opens the
            // new app, centre starts an email and right finishes the activity.
            int id = v.getId();
            if(id == R.id.llAds) {
                linkMg.startAdsMarketLink();
            }else if(id == R.id.tvLeftDst) {
                // On MARKET_SK the left button starts the in-app new-app activity, which needs
                // initNewAppLink; other markets open the new-app market link.
                if(marketWhere == AdConstants.MARKET_SK){

                    FirebaseAnalytics.getInstance(ctx).logEvent("Dest_One"+NEW_APP_ACT, new Bundle());
                    startNewAppActivity();
                }else{
                    FirebaseAnalytics.getInstance(ctx).logEvent("Dest_Google"+NEW_APP_MARKET_LINK, new Bundle());
                    linkMg.startNewAppMarketLink();
                }
            }else if(id == R.id.tvCenterDst) {
                FirebaseAnalytics.getInstance(ctx).logEvent("Dest_"+EMAIL, new Bundle());
                startEmail();
            }else if(id == R.id.tvRightDst) {
                destroyAlert.dismiss();
                finish();
            }

            // Every click ends by dismissing the dialog, so destroyAlert must exist whenever these
            // views are clickable.
            destroyAlert.dismiss();
        }

    };

    protected void startNewAppActivity() {
        // Starts the class from initNewAppLink using the stored ctx.
        Intent intent = new Intent(ctx, newAppClass);
        ctx.startActivity(intent);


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
     * Needs destroyView from initAdWithRectAd or initNativeExpressAdWithRectAd; only ad views that
     * are currently VISIBLE are hidden, and STATUS_VIEW records the state.
     */
    private void visibleDestroyView() {
        destroyView.setVisibility(View.VISIBLE);
        if(naAdView != null && naAdView.getVisibility() == View.VISIBLE) naAdView.setVisibility(View.INVISIBLE);
        if(adView != null && adView.getVisibility() == View.VISIBLE) adView.setVisibility(View.INVISIBLE);
        STATUS_VIEW = AdConstants.VIEW_VISIBLE_DESTROY;
    }

    /**
     * Restores only ad views this class itself made INVISIBLE, leaving views that were GONE alone.
     */
    private void invisibleDestroyView() {
        destroyView.setVisibility(View.INVISIBLE);
        if(adView != null && adView.getVisibility() == View.INVISIBLE) adView.setVisibility(View.VISIBLE);
        if(naAdView != null && naAdView.getVisibility() == View.INVISIBLE) naAdView.setVisibility(View.VISIBLE);
        STATUS_VIEW = AdConstants.VIEW_INVISIBLE_DESTROY;
    }


    /**
     * 액티비티 Back Override
     */
    @Override
    public void onBackPressed() {

        // Plain back behaviour; subclasses choose one of the dialog variants below instead.
        super.onBackPressed();

    }

    /**
     * Back Press에 다이얼로그 추가
     */
    public void onBackPressed(Boolean isUseDialog) {
        // isUseDialog is a Boolean that is unboxed here, so it must not be null; a back press
        // while the dialog is showing dismisses it, and otherwise a new house-ad dialog is shown.
        if(isUseDialog) {
            if(destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
            }else {
                showDestroyView(ctx);
            }
        }else {
            super.onBackPressed();
        }

    }
    /**
     * Back Press에 다이얼로그 추가
     */
    public void onBackPressedWithAdmob(Boolean isUseDialog) {
        if(isUseDialog) {
            if(destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
            }else {
                // Because the admob dialog is cached, the size from the first build stays for
                // every later back press.
                showDestroyAdmobView(ctx, AD_SIZE_L);
            }
        }else {
            super.onBackPressed();
        }

    }

    /**
     * Back Press에 다이얼로그 추가
     */
    public void onBackPressedWithAdmobMSize(Boolean isUseDialog) {
        if(isUseDialog) {
            if(destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
            }else {
                showDestroyAdmobView(ctx, AD_SIZE_M);
            }
        }else {
            super.onBackPressed();
        }

    }

    /**
     * Back Press에 다이얼로그 추가
     */
    public void onBackPressedWithAdmobRectSize(Boolean isUseDialog) {
        if(isUseDialog) {
            if(destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
            }else {
                showDestroyAdmobView(ctx, AD_SIZE_RECT);
            }
        }else {
            super.onBackPressed();
        }

    }

    /**
     * Back Press에 다이얼로그 추가
     */
    public void onBackPressedWithAdmobRectSizeLand(Boolean isUseDialog) {
        if(isUseDialog) {
            if(destroyAlert != null && destroyAlert.isShowing()) {
                destroyAlert.dismiss();
            }else {
                showDestroyAdmobView(ctx, AD_SIZE_RECT_LAND);
            }
        }else {
            super.onBackPressed();
        }

    }

    /**
     * 바로가기 생성
     */
    private void addShortcut(Class<?> activity, String shortCutName) {
        // Sends the uninstall broadcast first and then the install broadcast with the same name,
        // intent and icon extras.
        Intent shortcutIntent = new Intent(getApplicationContext(), activity);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortCutName);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), iconId));




        intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);

        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Read on resume and on focus change; setShowBottomNavigation sets it to false.
     */
    private boolean mHideBottomNavigation = false;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-hides the navigation bar whenever the window regains focus, for example after a
        // dialog closes.
        if(mHideBottomNavigation && hasFocus){
            SUi.hideBottomNavigation(this);
        }
    }

    /**
     * Returns true when a load-and-show request went to ControlAd, not when an ad was actually
     * displayed.
     */
    public boolean showInterAd(int range){
        if(mControlAd != null){
            int rndNum = AdUtil.ranNum(range);
            if(rndNum == 0){
                // Re-arms the display counter before asking ControlAd to load. Only a draw of 0
                // from AdUtil.ranNum(range) gets this far. Without ControlAd the method always
                // returns false.
                INTERSTITIAL_AD_DISPLAY_CNT = 0;
                FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByClick", new Bundle());
                mControlAd.loadShowInterAd(0);
                return true;
            }

        }
        return false;


    }

    /**
     * 1분내 광고 제어
     * @param range
     * @param act 0:click,1:setting,3:activity
     */
    public boolean showInterAd(int range, int act){
        // One-minute gap after the last iterAdListener load: loaded at elapsed 100000 ms and
        // called at 150000 ms gives dTime 50000, so it returns false. mLastInterAdTime starts at
        // 0, so the first call passes once the device has been up for a minute.
        long lapsedTime = SystemClock.elapsedRealtime();
        long dTime = lapsedTime - mLastInterAdTime;

        if(dTime < 60*1000){
            return false;
        }

        if(mControlAd != null){
            int rndNum = AdUtil.ranNum(range);
            if(rndNum == 0){
                INTERSTITIAL_AD_DISPLAY_CNT = 0;
                // An act value other than the three constants still requests the ad but logs no
                // event.
                if(act == AdConstants.TYPE_INTER_AD_BY_CLICK){
                    FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByClick", new Bundle());
                }else if(act == AdConstants.TYPE_INTER_AD_BY_SETTING_ACT_FINISH){
                    FirebaseAnalytics.getInstance(ctx).logEvent("IntAdBySettingAct", new Bundle());
                }
                else if(act == AdConstants.TYPE_INTER_AD_BY_ACT_FINISH){
                    FirebaseAnalytics.getInstance(ctx).logEvent("IntAdByAct", new Bundle());
                }
                mControlAd.loadShowInterAd(0);




                return true;
            }

        }
        return false;


    }


    /**
     * Turns off the bottom-navigation hiding for this activity.
     */
    protected void setShowBottomNavigation(){
        mHideBottomNavigation = false;
    }

    /**
     * The started activity should call pSetResultForInterAd before finishing, so onActivityResult
     * here can offer an interstitial.
     */
    protected void pStartActivityForInterAd(Intent intent) {
        startActivityForResult(intent,AdConstants.REQUEST_CODE_FOR_INTERAD_ACT);
    }

    protected void pSetResultForInterAd(){
        // Puts the marker extra that onActivityResult checks and sets RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(AdConstants.EXTRA_ACT_BACKPRESS_FOR_INTERAD,AdConstants.EXTRA_ACT_BACKPRESS_FOR_INTERAD_VALUE);
        setResult(Activity.RESULT_OK,intent);
    }

    /**
     * The settings activity must return RESULT_OK with EXTRA_SETTING_ACT_BACKPRESS set to its
     * expected value for an ad to be offered.
     */
    protected void pStartSettingActivity(Intent intent) {
        startActivityForResult(intent,AdConstants.REQUEST_CODE_SETTING_ACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a data Intent is handled; a cancelled result or a missing extra
        // (read as 0) triggers nothing.
        if(resultCode == Activity.RESULT_OK && data != null){
            switch (requestCode){
                case AdConstants.REQUEST_CODE_SETTING_ACT://환경설정
                    int settingCode = data.getIntExtra(AdConstants.EXTRA_SETTING_ACT_BACKPRESS,0);
                    if(settingCode == AdConstants.EXTRA_SETTING_ACT_BACKPRESS_VALUE){
                        // Range 2 gives one AdUtil.ranNum(2) draw, and the one-minute gap still
                        // applies.
                        showInterAd(2,AdConstants.TYPE_INTER_AD_BY_SETTING_ACT_FINISH);
                    }
                    break;
                case AdConstants.REQUEST_CODE_FOR_INTERAD_ACT://인터서브 Activity
                    int interSubAdCode = data.getIntExtra(AdConstants.EXTRA_ACT_BACKPRESS_FOR_INTERAD,0);
                    if(interSubAdCode == AdConstants.EXTRA_ACT_BACKPRESS_FOR_INTERAD_VALUE){
                        showInterAd(2,AdConstants.TYPE_INTER_AD_BY_ACT_FINISH);
                    }
                    break;
            }
        }

    }



}
