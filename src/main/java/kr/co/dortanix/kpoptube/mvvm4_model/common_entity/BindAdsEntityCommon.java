package kr.co.dortanix.kpoptube.mvvm4_model.common_entity;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kr.co.dortanix.adlib.data.AdsEntity;
import kr.co.dortanix.kpoptube.R;
import kr.co.dortanix.kpoptube.adv.AdVarConstants;

/**
 * The settings every screen's AdsEntity shares: launcher icon, store, links, e-mail and colours.
 * No house ad is set, so the quit dialogs hide that row.
 */
class BindAdsEntityCommon {

    static void setCommon(Context cx, AdsEntity adsEntity) {
        adsEntity.idIcLauncher = R.drawable.ic_launcher;
        adsEntity.idIcLauncherString = cx.getResources().getResourceEntryName(R.drawable.ic_launcher);
        adsEntity.marketWhere = AdVarConstants.MARKET_RELEAS;
        adsEntity.marketLink = AdVarConstants.MARKET_LINK;
        adsEntity.email = AdVarConstants.EMAIL;
        adsEntity.isDebug = AdVarConstants.IS_DEBUG;
        // The ad library parses these with Color.parseColor, so they go in as "#RRGGBB".
        adsEntity.colorPrimary = toHex(ContextCompat.getColor(cx, R.color.colorPrimary));
        adsEntity.colorPrimaryDark = toHex(ContextCompat.getColor(cx, R.color.colorPrimaryDark));
        adsEntity.colorAccent = toHex(ContextCompat.getColor(cx, R.color.colorAccent));
    }

    private static String toHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
