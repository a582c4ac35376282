package kr.co.dortanix.kpoptube.mvvm1_view.common_parents

import android.os.Bundle
import android.widget.LinearLayout

import kr.co.dortanix.adlib.AdBaseAppCompatActivity
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adv.AdVarConstants
import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindSubAdsEntity
import kr.co.dortanix.kpoptube.presenter.common_control.PSubAdControl

/**
 * Parent of the sub screens. onCreate sets the ads up from the sub entity (interstitial on demand,
 * links, colours); once the subclass has set its layout, a banner goes into its llAdContainer.
 */
open class PSubAdAct : AdBaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pSubAdControl = PSubAdControl(BindSubAdsEntity())
        pSubAdControl.setCallback { initAdbaseAppCompat(this, pSubAdControl.mBindSubAdEntity.mAdsEntity) }
        pSubAdControl.setAdsDataEntity(this)
    }

    /**
     * Runs after the subclass's onCreate, so its layout is in place. A layout without the
     * container gets no banner.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (findViewById<LinearLayout>(R.id.llAdContainer) != null) {
            initAdBannerCode(this, R.id.llAdContainer, AdVarConstants.prefix_pub + AdVarConstants.MAIN_BANNER_AD_UNIT_ID)
        }
    }
}
