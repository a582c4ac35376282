package kr.co.dortanix.kpoptube.mvvm1_view

import android.os.Bundle

import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adv.AdVarConstants
import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindSubAdsEntity
import kr.co.dortanix.kpoptube.presenter.common_control.PSubAdControl
import kr.co.dortanix.view.CommonSettingActivity

/**
 * The app's settings screen. CommonSettingActivity lays out the rows; this gives them what they
 * link to: the ad setup (market link, e-mail, the interstitial shown on leaving), the new-apps
 * screen, the rectangle ad slot and the licence text.
 */
class SettingKpoptubeActivity : CommonSettingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pSubAdControl = PSubAdControl(BindSubAdsEntity())
        pSubAdControl.setCallback {
            val adsEntity = pSubAdControl.mBindSubAdEntity.mAdsEntity
            adsEntity.unitIdInterAd = AdVarConstants.prefix_pub + AdVarConstants.SETTING_INTER_AD_UNIT_ID
            initAdbaseAppCompat(this, adsEntity)
        }
        pSubAdControl.setAdsDataEntity(this)

        initNewAppLink(this, NewAppKpoptubeActivity::class.java)
        initAdRectSettingCode(this, R.id.llSettingAdview, AdVarConstants.prefix_pub + AdVarConstants.SETTING_RECT_AD_UNIT_ID)
        initLicenseView(true, getString(R.string.license_info))
    }
}
