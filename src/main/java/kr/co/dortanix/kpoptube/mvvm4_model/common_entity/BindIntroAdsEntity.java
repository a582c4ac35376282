package kr.co.dortanix.kpoptube.mvvm4_model.common_entity;

import android.content.Context;

import kr.co.dortanix.adlib.data.AdsEntity;
import kr.co.dortanix.kpoptube.adv.AdVarConstants;

/**
 * Ad settings of an intro screen: the intro interstitial, loaded ahead so it can show at start.
 */
public class BindIntroAdsEntity {

    public AdsEntity mAdsEntity = new AdsEntity();

    public void setAdsEntity(Context cx) {
        BindAdsEntityCommon.setCommon(cx, mAdsEntity);
        mAdsEntity.unitIdInterAd = AdVarConstants.prefix_pub + AdVarConstants.INTRO_INTER_AD_UNIT_ID;
        mAdsEntity.isPreloadInterAd = true;
    }
}
