/*
 * Robolectric tests that drive the adlib base activities, fragment and info dialog through small
 * subclasses and check what ends up on screen. Each host subclass only calls content() in
 * onCreate, so the slot and banner ids exist before a test calls the init methods on the started
 * activity. The ads helper walks a view tree and reports each ad view whose first child is a
 * TextView, so the asserted lists show which ad kinds loaded and in what order; BaseAdView is
 * matched before ViewGroup because an ad view is itself a ViewGroup. Work posted by the code under
 * test runs only when idle advances the main looper, so most checks follow an idle call.
 */
package kr.co.dortanix.adlib

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.NativeExpressAdView
import kr.co.dortanix.adlib.base.AbDestroyViewAct
import kr.co.dortanix.adlib.data.AdsEntity
import kr.co.dortanix.adlib.view.common.CommonInfoDialog
import kr.co.dortanix.neobase.util.SCipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

private const val UNIT = "ca-app-pub-1/2"
private const val MARKET = "market://details?id=app"
private const val ADS_LINK = "market://details?id=house"
/**
 * View ids assigned in content() and AdFragment: SLOT is the empty slot that the init*Code calls
 * fill, and BANNER is the AdView declared with its own size and unit.
 */
private const val SLOT = 0x0a000001
private const val BANNER = 0x0a000002

/** An empty ad slot (LinearLayout SLOT) and a banner declared in the layout (AdView BANNER) with its size and unit id. */
private fun content(a: Activity) = a.setContentView(LinearLayout(a).apply {
    addView(AdView(a).apply { id = BANNER; setAdSize(AdSize.LARGE_BANNER); setAdUnitId(UNIT) })
    addView(LinearLayout(a).apply { id = SLOT; orientation = LinearLayout.VERTICAL })
})

/**
 * A new entity on each call, so a test's apply changes never reach another test or another loop
 * pass.
 */
private fun entity() = AdsEntity().apply {
    idIcLauncher = R.drawable.ic_logo; marketLink = MARKET; email = "dev@example.com"; unitIdInterAd = UNIT
}

class AcaAct : AdBaseAppCompatActivity() {
    override fun onCreate(b: Bundle?) { super.onCreate(b); content(this) }
}

class AfaAct : AdBaseFragActivity() {
    override fun onCreate(b: Bundle?) { super.onCreate(b); content(this) }
}

class AaaAct : AdBaseActionActivity() {
    override fun onCreate(b: Bundle?) { super.onCreate(b); content(this) }
}

/**
 * Fills the layout's llDestroyAds with a rect banner and also gives the rect quit dialog its unit;
 * the DestroyViewAct test expects both after start alone.
 */
class DestroyViewAct : AbDestroyViewAct() {
    override fun initMediumRectAd() {
        initAdbaseAppCompat(this, entity())
        initAdRectBanner(this, findViewById(R.id.llDestroyAds), UNIT)
        initAdRectDialogCode(this, UNIT)
    }
}

class AdFragment : AdBaseFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, b: Bundle?): View = FrameLayout(i.context).apply {
        addView(AdView(context).apply { id = BANNER; setAdSize(AdSize.LARGE_BANNER); setAdUnitId(UNIT) })
    }

    /**
     * BANNER is looked up in the view built by onCreateView, so initAd runs only once that view
     * exists.
     */
    override fun onViewCreated(view: View, b: Bundle?) = initAd(view, 0, BANNER, UNIT)
}

/** The adlib base activities, fragment and dialogs, each through a minimal subclass. */
@RunWith(RobolectricTestRunner::class)
class AdBasesTest {
    /**
     * idleFor moves the main looper clock ahead and runs every task due by then; the default wait
     * is 100 ms.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup takes the activity through create, start and resume, so it is visible before the test
     * acts on it.
     */
    private fun <T : Activity> start(cls: Class<T>) = Robolectric.buildActivity(cls).setup().get()

    /**
     * Robolectric's most recently shown dialog; tests read it right after the call that opens it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()

    /** "Class:text" of each ad view under root whose placeholder has loaded. */
    private fun ads(root: View?): List<String> = when (root) {
        is BaseAdView -> listOfNotNull((root.getChildAt(0) as? TextView)?.let { root.javaClass.simpleName + ":" + it.text })
        is ViewGroup -> (0 until root.childCount).flatMap { ads(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bannerRectAndNativeSlotsShowThePlaceholder() {
        // The three init calls on one slot are expected to add their ads in call order: banner,
        // rect setting ad, then native express.
        val a = start(AcaAct::class.java)
        a.initAdbaseAppCompat(a, entity())
        a.initAdBannerCode(a, SLOT, UNIT)
        a.initAdRectSettingCode(a, SLOT, UNIT)
        a.initNativeExpressAdCode(a, SLOT, UNIT, 132)
        idle()
        assertEquals(listOf("AdView:Ad", "AdView:Ad", "NativeExpressAdView:Ad"), ads(a.findViewById(SLOT)))
    }

    @Test
    fun eachQuitDialogSizeTakesItsLayoutAndAd() {
        // The two-argument overload gets the encrypted first part of UNIT and the remaining /2
        // separately; the rect sizes below expect an AdView from it.
        val key = SCipher.with().setEnc("ca-app-pub-1")
        val sizes = mapOf(AdBaseAppCompatActivity.AD_SIZE_M to "NativeExpressAdView:Ad", AdBaseAppCompatActivity.AD_SIZE_L to "NativeExpressAdView:Ad",
            AdBaseAppCompatActivity.AD_SIZE_RECT to "AdView:Ad", AdBaseAppCompatActivity.AD_SIZE_RECT_LAND to "AdView:Ad")
        // A fresh activity for each size, so each pass reads only the dialog it opened itself.
        for ((size, ad) in sizes) {
            val a = start(AcaAct::class.java)
            a.initAdbaseAppCompat(a, entity())
            a.initNativeExpressAdDialogCode(a, UNIT, 280, 132)
            a.initAdRectDialogCode(a, key, "/2")
            a.showDestroyAdmobView(a, size)
            idle()
            // Only the landscape rect size adds tvLeftDownDst and widens the dialog to the display
            // width; the other three sizes must have neither.
            val land = size == AdBaseAppCompatActivity.AD_SIZE_RECT_LAND
            assertEquals(listOf(ad), ads(dialog().findViewById(R.id.llDestroyAds)))
            assertEquals(land, dialog().findViewById<View>(R.id.tvLeftDownDst) != null)
            assertEquals(land, dialog().window!!.attributes.width == a.windowManager.defaultDisplay.width)
        }
    }

    @Test
    fun houseAdRowOfEachBaseShowsTheHouseApp() {
        // The house-ad fields set here are what the row is checked against: its text must be
        // title_dog and a click must open ADS_LINK.
        val e = entity().apply {
            idIcLauncher = 0; idIcLauncherAds = R.drawable.ic_launcher_dog; idStringContentAds = R.string.title_dog; marketLinkAds = ADS_LINK
        }
        val bases = listOf<(Activity) -> Unit>(
            { (it as AcaAct).initAdbaseAppCompat(it, e); it.showDestroyViewWithHouseAd(it) },
            { (it as AfaAct).initAdbaseAppCompat(it, e); it.onBackPressed(true) },
            { (it as AaaAct).initAdbaseAppCompat(it, e); it.onBackPressed(true) })
        // zip pairs each class with its opener by position, so both lists must keep the same order
        // or the casts inside the lambdas fail.
        for ((cls, open) in listOf(AcaAct::class.java, AfaAct::class.java, AaaAct::class.java).zip(bases)) {
            val a = start(cls)
            open(a)
            assertEquals(a.getString(R.string.title_dog), dialog().requireViewById<TextView>(R.id.tvContentAds).text.toString())
            dialog().requireViewById<View>(R.id.llAds).performClick()
            assertEquals(ADS_LINK, shadowOf(a).nextStartedActivity.dataString)
            // A click on the row must dismiss the dialog as well as start the market intent.
            assertFalse(dialog().isShowing)
        }
    }

    @Test
    fun interstitialIsRefusedWithoutAValidUnitIdAndAfterTheLegacySetUp() {
        var refused = 0
        val callback = object : AdBaseAppCompatActivity.Callback_interAd {
            override fun onInterAdClosed() {}
            override fun onInterAdLoaded() {}
            override fun onInterAdFailedToLoad() {}
            override fun onInterAdFailEtc() { refused++ }
        }
        val a = start(AcaAct::class.java)
        a.initAdbaseAppCompat(a, entity().apply { unitIdInterAd = "" })
        assertFalse(a.pShowInterAdIfLoadedOrLoadShow(1, 0, 0, callback))
        val b = start(AcaAct::class.java)
        b.initAd(b, R.drawable.ic_logo, BANNER, UNIT, MARKET, "dev@example.com")
        assertFalse(b.pShowInterAdIfLoadedOrLoadShow(1, 0, 0, callback))
        // Each refused request returns false and calls onInterAdFailEtc once: once for the empty
        // unitIdInterAd, once for the legacy initAd set-up.
        assertEquals(2, refused)
    }

    @Test
    fun interstitialLoadedWhileHeldBackShowsOnTheNextRequest() {
        // Counts Ads-tagged log lines that begin with "interstitial shown".
        fun shown() = ShadowLog.getLogsForTag("Ads").count { it.msg.startsWith("interstitial shown") }
        val bases = listOf<Pair<Class<out Activity>, (Activity) -> Unit>>(
            AaaAct::class.java to { (it as AaaAct).run { initAdbaseAppCompat(it, entity()); showInterAd(1); idle(); controlAdOnLaodShowInterAd(); idle(); showInterAd(1) } },
            AfaAct::class.java to { (it as AfaAct).run { initAdbaseAppCompat(it, entity()); showInterAd(1); idle(); controlAdOnLaodShowInterAd(); idle(); showInterAd(1) } })
        for ((cls, run) in bases) {
            // ShadowLog keeps lines across loop passes, so each base is measured against the count
            // taken just before it.
            val before = shown()
            // Each run requests an interstitial, calls controlAdOnLaodShowInterAd between idles,
            // then requests again; both requests must end in a shown interstitial.
            run(start(cls))
            idle()
            assertEquals(2, shown() - before)
        }
    }

    @Test
    fun rewardedVideoPaysItsReward() {
        val a = start(AcaAct::class.java)
        a.initAdbaseAppCompat(a, entity().apply { unitIdRewardAd = UNIT })
        idle()
        var reward = ""
        a.showRewardAd { type, amount -> reward = "$type $amount" }
        // reward is read only after this idle; by then the callback must have received type
        // "reward" and amount 1.
        idle()
        assertEquals("reward 1", reward)
    }

    @Test
    fun fragActivityShowsItsPreparedQuitDialogAndKeepsTheLegacyLinksApart() {
        val a = start(AfaAct::class.java)
        // Before initAdbaseAppCompat the call must open no dialog.
        a.showPreparedAdmobView(AdBaseFragActivity.AD_SIZE_RECT)
        assertNull(dialog())
        // With isPrepareDestoryView set and the rect dialog unit given, the same call must show
        // the dialog with its AdView.
        a.initAdbaseAppCompat(a, entity().apply { isPrepareDestoryView = true })
        a.initAdRectDialogCode(a, UNIT)
        a.showPreparedAdmobView(AdBaseFragActivity.AD_SIZE_RECT)
        idle()
        assertEquals(listOf("AdView:Ad"), ads(dialog().findViewById(R.id.llDestroyAds)))
        val b = start(AfaAct::class.java)
        // The legacy initAd takes ADS_LINK and MARKET as separate arguments; the recommend
        // dialog's positive button must open MARKET, not ADS_LINK.
        b.initAd(b, R.drawable.ic_logo, BANNER, UNIT, ADS_LINK, MARKET)
        b.showRecomandView(b)
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(MARKET, shadowOf(b).nextStartedActivity.dataString)
    }

    @Test
    fun actionActivityResumesItsBannersAndQuitsFromItsRectDialog() {
        val c = Robolectric.buildActivity(AaaAct::class.java).setup()
        val a = c.get()
        a.initAdbaseAppCompat(a, entity())
        a.initAdBannerCode(a, SLOT, UNIT)
        a.initAdRectDialogCode(a, UNIT)
        // While paused, the slot's banner must show no loaded ad; resume must bring it back.
        c.pause()
        idle()
        assertEquals(emptyList<String>(), ads(a.findViewById(SLOT)))
        c.resume()
        idle()
        assertEquals(listOf("AdView:Ad"), ads(a.findViewById(SLOT)))
        a.onBackPressedWithAdmobRectSize(true)
        idle()
        assertEquals(listOf("AdView:Ad"), ads(dialog().findViewById(R.id.llDestroyAds)))
        // tvRightDst in the quit dialog must finish the activity.
        dialog().requireViewById<View>(R.id.tvRightDst).performClick()
        assertTrue(a.isFinishing)
        // After destroy, the slot again holds no loaded ad view.
        c.pause().stop().destroy()
        assertEquals(emptyList<String>(), ads(a.findViewById(SLOT)))
    }

    @Test
    fun destroyViewActShowsItsRectAdAndMailsFromItsQuitDialog() {
        val a = start(DestroyViewAct::class.java)
        idle()
        // start alone must have run initMediumRectAd, putting the rect banner in the activity's
        // own llDestroyAds.
        assertEquals(listOf("AdView:Ad"), ads(a.findViewById(R.id.llDestroyAds)))
        a.onBackPressedWithAdmobRectSize(true)
        idle()
        assertEquals(listOf("AdView:Ad"), ads(dialog().findViewById(R.id.llDestroyAds)))
        dialog().requireViewById<View>(R.id.tvCenterDst).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        // tvCenterDst starts a chooser; the intent it wraps mails the entity's email, with @
        // percent-encoded as %40.
        assertTrue(chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.dataString!!.startsWith("mailto:dev%40example.com?"))
    }

    @Test
    fun fragmentLoadsItsBannerAndDestroysItWithItself() {
        val a = start(FragmentActivity::class.java)
        val f = AdFragment()
        // commitNow adds the fragment synchronously, so its view exists before idle runs the ad
        // load.
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idle()
        assertEquals(listOf("AdView:Ad"), ads(f.view))
        // The view is kept before removal because the fragment's view is null once it has been
        // destroyed; after removal it must hold no loaded ad.
        val view = f.requireView()
        a.supportFragmentManager.beginTransaction().remove(f).commitNow()
        assertEquals(emptyList<String>(), ads(view))
    }

    @Test
    fun infoDialogShowReplacesTheDialogItShowedBefore() {
        val a = start(FragmentActivity::class.java)
        val host = CommonInfoDialog.newInstance("Info", R.color.colorPrimary, R.color.colorAccent, "one")
        host.show(a.supportFragmentManager, "host")
        // executePendingTransactions after each show applies that commit before the next call and
        // before the count.
        a.supportFragmentManager.executePendingTransactions()
        host.show(CommonInfoDialog.newInstance("A", R.color.colorPrimary, R.color.colorAccent))
        a.supportFragmentManager.executePendingTransactions()
        host.show(CommonInfoDialog.newInstance("B", R.color.colorPrimary, R.color.colorAccent))
        a.supportFragmentManager.executePendingTransactions()
        // Of the two dialogs shown through host, only one may remain under the tag
        // CommonInfoDialog.
        assertEquals(1, a.supportFragmentManager.fragments.count { it.tag == "CommonInfoDialog" })
    }
}
