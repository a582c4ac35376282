package kr.co.dortanix.kpoptube.mvvm1_view

import android.os.Bundle

import kr.co.dortanix.kpoptube.adv.AdVarConstants
import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindSubAdsEntity
import kr.co.dortanix.kpoptube.presenter.common_control.PSubAdControl
import kr.co.dortanix.view.CommonNewAppActivity

/**
 * The app's new-apps screen. CommonNewAppActivity lists the apps; this gives it the store links
 * (the ad setup's link manager) and the unit id of its rectangle ad slots, which it reads only
 * when the slots load after onCreate.
 */
class NewAppKpoptubeActivity : CommonNewAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pSubAdControl = PSubAdControl(BindSubAdsEntity())
        pSubAdControl.setCallback { initAdbaseAppCompat(this, pSubAdControl.mBindSubAdEntity.mAdsEntity) }
        pSubAdControl.setAdsDataEntity(this)

        initAdRectNewAppRecylerCode(this, AdVarConstants.prefix_pub + AdVarConstants.NEW_APP_RECT_AD_UNIT_ID)
    }
}
