package kr.co.dortanix.kpoptube.mvvm4_model.common_entity;

import android.content.Context;

import kr.co.dortanix.adlib.data.AdsEntity;
import kr.co.dortanix.kpoptube.adv.AdVarConstants;

/**
 * Ad settings of the sub screens: their interstitial is loaded on demand, not ahead.
 */
public class BindSubAdsEntity {

    public AdsEntity mAdsEntity = new AdsEntity();

    public void setAdsEntity(Context cx) {
        BindAdsEntityCommon.setCommon(cx, mAdsEntity);
        mAdsEntity.unitIdInterAd = AdVarConstants.prefix_pub + AdVarConstants.MY_INTER_AD_UNIT_ID;
        mAdsEntity.isPreloadInterAd = false;
    }
}
