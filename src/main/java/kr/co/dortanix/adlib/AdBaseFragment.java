/*
 * Finds AdMob banner and native express ad views in a fragment layout by resource id, makes them
 * visible and loads each with a default AdRequest, then pauses, resumes and destroys the native
 * express view along with the fragment. Subclasses call initAd with the root view they inflated,
 * and call initNativeExpressAd only once getView() is non-null. The found views are kept in fields
 * so the lifecycle overrides can reach them.
 */
package kr.co.dortanix.adlib;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import kr.co.dortanix.adlib.util.AdUtil;

public class AdBaseFragment extends Fragment {
    private int adviewNvXmlId;
    /**
     * Set by initAd; initAdmob looks up the banner with this id.
     */
    private int adviewXmlId;
    private String myAdUnitId;
    private AdView adView;

    private int nativExpressAdviewXmlId;
    private NativeExpressAdView neAdView;
    private int marketWhere;


    /**
     * 호출 전 반드시 view를 세팅 할것.
     *
     * @param adViewId : for Marlet Admob
     */
    protected void initAd(View view, int adViewNvId, int adViewId, String myAdUnitId) {
        this.adviewNvXmlId = adViewNvId;
        this.adviewXmlId = adViewId;
        this.myAdUnitId = myAdUnitId;

        // getActivity() must be non-null, so initAd only works while the fragment is attached.
        Log.i("main", "curLang = " + getActivity().getResources().getConfiguration().locale.getLanguage());

        initAdmob(view);
    }

    /**
     * 호출 전 반드시 view를 세팅 할것.
     *
     * @param nativeExpressAdViewId : for Marlet NativeExpress Admob
     */
    protected void initNativeExpressAd(Context c, int nativeExpressAdViewId, int marketWhere) {
        this.nativExpressAdviewXmlId = nativeExpressAdViewId;
        this.marketWhere = marketWhere;
        initNativeExpressAdview(c);
    }

    /**
     * 호출 전 반드시 view를 세팅 할 것
     */
    void initAdmob(View view) {
        // The id must name an AdView inside the given view. A missing id fails at setVisibility,
        // and a view of another type fails at the cast.
        adView = (AdView) view.findViewById(adviewXmlId);
        adView.setVisibility(View.VISIBLE);

        AdRequest adRequestOfAdview = new AdRequest.Builder().build();

        adView.loadAd(adRequestOfAdview);
    }

    /**
     * 호출 전 반드시 view를 세팅 할 것
     */
    void initNativeExpressAdview(Context c) {
        // This reads getView() rather than a passed view, so it needs onCreateView to have
        // returned a layout first.
        neAdView = (NativeExpressAdView) getView().findViewById(nativExpressAdviewXmlId);
        neAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        neAdView.loadAd(adRequest);
    }

    protected void initAdBanner(Context c, LinearLayout screenLinear, String adUnitId) {
        // This AdView is local and never stored in adView, so the lifecycle overrides below do not
        // touch it.
        AdView adView = new AdView(c);

        AdUtil.setBannerAdview(c, screenLinear, adView, adUnitId);
    }

    @Override
    public void onPause() {
        // Null until initNativeExpressAd has run.
        if (neAdView != null) {
            neAdView.pause();
        }

        // The ad is paused before super.onPause, and onResume resumes it only after
        // super.onResume, mirroring that order.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (neAdView != null) {
            neAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Null when initAd or initNativeExpressAd was never called.
        if (adView != null) {
            adView.destroy();
        }
        if (neAdView != null) {
            neAdView.destroy();
        }
        super.onDestroy();
    }
}
