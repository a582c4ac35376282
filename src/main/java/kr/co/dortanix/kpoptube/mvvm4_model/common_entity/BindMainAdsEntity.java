package kr.co.dortanix.kpoptube.mvvm4_model.common_entity;

import android.content.Context;
import android.content.Intent;

import kr.co.dortanix.adlib.data.AdsEntity;
import kr.co.dortanix.kpoptube.adv.AdVarConstants;

/**
 * Ad settings of the main (launcher) screen: its interstitial, and the launcher activity whose
 * badge initAdbaseAppCompat clears.
 */
public class BindMainAdsEntity {

    public AdsEntity mAdsEntity = new AdsEntity();

    public void setAdsEntity(Context cx) {
        BindAdsEntityCommon.setCommon(cx, mAdsEntity);
        mAdsEntity.unitIdInterAd = AdVarConstants.prefix_pub + AdVarConstants.MY_INTER_AD_UNIT_ID;
        // The launcher activity declared in the manifest, or null when there is none.
        Intent launchIntent = cx.getPackageManager().getLaunchIntentForPackage(cx.getPackageName());
        if (launchIntent != null && launchIntent.getComponent() != null) {
            mAdsEntity.launcherActPath = launchIntent.getComponent().getClassName();
        }
    }
}
