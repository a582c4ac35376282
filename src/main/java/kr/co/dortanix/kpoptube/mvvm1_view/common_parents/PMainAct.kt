package kr.co.dortanix.kpoptube.mvvm1_view.common_parents

import kr.co.dortanix.adlib.AdBaseAppCompatActivity
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adv.AdVarConstants
import kr.co.dortanix.kpoptube.mvvm1_view.SettingKpoptubeActivity
import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindMainAdsEntity
import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindNotiChannelEntity
import kr.co.dortanix.kpoptube.presenter.common_control.PAdMainControl
import kr.co.dortanix.kpoptube.presenter.common_control.PFcmControl
import kr.co.dortanix.kpoptube.presenter.common_control.PNotiForServiceControl
import kr.co.dortanix.neobase.data.NeoPreference
import kr.co.dortanix.kpoptube.mvvm1_view.NewAppKpoptubeActivity

/**
 * Parent of the main (launcher) screen. Its subclass calls pSetAd and then pSetInitMainCreate
 * after setContentView; Back opens the quit dialog.
 */
open class PMainAct : AdBaseAppCompatActivity() {

    companion object {
        private const val FCM_TOPIC = "kpoptube"
    }

    /**
     * Sets the ads up from the main entity: the banner in the layout's llAdContainer and the
     * rectangle ad of the quit dialog. isPrepareDestroyView builds the quit dialog at once, so its
     * ad has loaded when Back opens it; isPreloadInterAd loads the interstitial ahead. The entity's
     * launcher activity is stored for what push notifications and the badge open.
     */
    fun pSetAd(isPrepareDestroyView: Boolean, isPreloadInterAd: Boolean) {
        val pAdMainControl = PAdMainControl(BindMainAdsEntity())
        pAdMainControl.setCallback {
            val adsEntity = pAdMainControl.mBindMainAdsEntity.mAdsEntity
            adsEntity.isPrepareDestoryView = isPrepareDestroyView
            adsEntity.isPreloadInterAd = isPreloadInterAd
            initAdbaseAppCompat(this, adsEntity)
            NeoPreference.getInstance(this).setLauncherActPath(adsEntity.launcherActPath)
            initAdBannerCode(this, R.id.llAdContainer, AdVarConstants.prefix_pub + AdVarConstants.MAIN_BANNER_AD_UNIT_ID)
            initAdRectDialogCode(this, AdVarConstants.prefix_pub + AdVarConstants.DIALOG_RECT_AD_UNIT_ID)
        }
        pAdMainControl.setAdsDataEntity(this)
    }

    /**
     * The launch flow, after pSetAd: the screens the quit dialog and the settings link to, what
     * push notifications need (icons, channels, topic), then the first-launch record,
     * the rating prompt and the return-day analytics.
     */
    fun pSetInitMainCreate() {
        initSettingLink(this, SettingKpoptubeActivity::class.java)
        initNewAppLink(this, NewAppKpoptubeActivity::class.java)

        NeoPreference.getInstance(this).setIcLauncherDrawableId(R.drawable.ic_launcher)
        NeoPreference.getInstance(this).setIcLauncherDrawableStringId(resources.getResourceEntryName(AdVarConstants().IC_NOTI))

        val pFcmControl = PFcmControl(BindNotiChannelEntity())
        pFcmControl.setCallback { initChannel(pFcmControl.mBindNotiChannelEntity_forFCM.mNotiChannelEntity_forFCM) }
        pFcmControl.setNotiChannelEntity_forFCM(this)
        val pNotiForServiceControl = PNotiForServiceControl(BindNotiChannelEntity())
        pNotiForServiceControl.setCallback { initChannel(pNotiForServiceControl.mBindNotiChannelEntity.mNotiChannelEntity_forService) }
        pNotiForServiceControl.setNotiChannelEntity_forService(this)
        initFCMTopic(this, FCM_TOPIC)

        initCreate(this, true, true, true)
    }

    /**
     * Back opens the quit dialog (settings, e-mail, exit) with its rectangle ad; Back again while
     * it shows closes it.
     */
    override fun onBackPressed() {
        onBackPressedWithAdmobRectSize(true)
    }
}
