package kr.co.dortanix.adlib.view.common;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

import kr.co.dortanix.adlib.AdBaseAppCompatActivity;
import kr.co.dortanix.adlib.AdConstants;
import kr.co.dortanix.adlib.R;
import kr.co.dortanix.adlib.adapter.CommonNewAppRecycleAdapter;
import kr.co.dortanix.adlib.data.NewAppsEntity;
import kr.co.dortanix.neobase.util.UString;

/**
 * Lists the other apps with a medium-rectangle banner ad before every run of seven entries.
 * Tapping an app entry opens its store page.
 */
public class CommonNewAppActivity extends AdBaseAppCompatActivity {

    private LinearLayout llNewAppBack;

    private RecyclerView mRecyclerView;

    // The ArrayList of items for the RecyclerView-lib and the CardView framework.
    private ArrayList<Object> newAppsEntityArrayList;

    private ScrollView svNewAppContent;

    /**
     * Receives the adapter position of the tapped row. That position indexes the same list that
     * also holds the ad views.
     */
    private CommonNewAppRecycleAdapter.OnNewAppAdapterCallback mCallback = new CommonNewAppRecycleAdapter.OnNewAppAdapterCallback() {
        @Override
        public void onLinkCallback(int position) {
            startMarketView(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_new_app);

        // Get a reference to the RecyclerView
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleNewApp);
        // To improve performance when making changes to the data set, add
        // setHasFixedSize(true).
        // This allows RecyclerView to avoid invalidating the whole layout when the
        // adapter contents change.
        mRecyclerView.setHasFixedSize(true);

        // Use a LinearLayoutManager to position the card-items in the
        // RecyclerView-lib vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // Order matters. The list must exist before ads are inserted, and the adapter below must
        // be built after both so it sees the final list. The ad setup is posted and runs after
        // layout.
        addNewAppItemData();
        addAdRect();
        setUpAndLoadAdRectsInRecycler();

        CommonNewAppRecycleAdapter adapter = new CommonNewAppRecycleAdapter(CommonNewAppActivity.this,
                newAppsEntityArrayList, mCallback);
        mRecyclerView.setAdapter(adapter);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        /* Title Bar Setting */
        ((LinearLayout) findViewById(R.id.llNewAppTitle)).setBackgroundColor(Color.parseColor(colorPrimary));
        // colorPrimary comes from the base activity. Color.parseColor throws
        // IllegalArgumentException on a format it does not recognise.
        llNewAppBack = (LinearLayout) findViewById(R.id.llNewAppBack);
        llNewAppBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ad views in the list are destroyed with the screen.
        for (Object item : newAppsEntityArrayList) {
            if (item instanceof BaseAdView) ((BaseAdView) item).destroy();
        }
        super.onDestroy();
    }

    // Inserts a RectAdView before every 8th position of the list.
    private void addAdRect() {
        // Each insert grows the list, so the bound moves. With 14 apps: insert at 0 (size 15), at
        // 8 (size 16), at 16 (size 17), then 24 > 17 stops. Ads end up at 0, 8 and 16, with seven
        // apps between each pair.
        for (int i = 0; i <= newAppsEntityArrayList.size(); i += AdConstants.NEW_APP_ITEMS_PER_AD) {
            AdView rectAdView = new AdView(this);
            newAppsEntityArrayList.add(i, rectAdView);
        }
    }

    /**
     * Uses the same 8-step placement as addAdRect, but with NativeExpressAdView.
     * setUpAndLoadNativeExpressAds and loadNativeExpressAd expect these views in exactly those
     * slots.
     */
    private void addNativeExpressAds() {
        for (int i = 0; i <= newAppsEntityArrayList.size(); i += AdConstants.NEW_APP_ITEMS_PER_AD) {
            NativeExpressAdView adView = new NativeExpressAdView(this);
            newAppsEntityArrayList.add(i, adView);
        }
    }

    /**
     * Replaces the list with 14 app entries in a fixed order. It must run before any ad insertion,
     * because it creates a new list.
     */
    private void addNewAppItemData() {
        newAppsEntityArrayList = new ArrayList<>();

        for(int i = 0 ; i < 14 ; i++) {

            NewAppsEntity newAppsEntity = new NewAppsEntity();

            // These empty and zero defaults would remain only for an index outside 0..13, which
            // the loop bound never produces.
            String pkgNm = "";
            int icLauncher = 0;
            String title = "";
            String content = "";
            boolean isPro = false;
            // Default appId, kept by the entries that do not set their own (indices 2 and 3).
            String appId = "OA00684427";

            if(i == 0) {
                icLauncher = R.drawable.ic_launcher_recorder;
                title = getString(R.string.title_recorder);
                content = getString(R.string.content_recorder);
                pkgNm = "kr.co.dortanix.recorder";
                appId = "OA00715208";
            } else if(i == 1) {
                icLauncher = R.drawable.ic_launcher_face;
                title = getString(R.string.title_face);
                content = getString(R.string.content_face);
                pkgNm = "kr.co.dortanix.neoface";
                appId = "OA00711468";
            } else if(i == 2) {
                icLauncher = R.drawable.ic_launcher_screen;
                title = getString(R.string.title_screen);
                content = getString(R.string.content_screen);
                pkgNm = "kr.co.dortanix.neoscreenfilter";
            } else if(i == 3) {
                icLauncher = R.drawable.ic_launcher_screen_pro;
                title = getString(R.string.title_screen_pro);
                content = getString(R.string.content_screen_pro);
                pkgNm = "kr.co.dortanix.neoscreenfilter_paid";
                isPro = true;
            } else if(i == 4) {
                icLauncher = R.drawable.ic_launcher_bright;
                title = getString(R.string.title_bright);
                content = getString(R.string.content_bright);
                pkgNm = "kr.co.dortanix.neobrightness";
                appId = "OA00684143";
            } else if(i == 5) {
                icLauncher = R.drawable.ic_launcher_2048;
                title = getString(R.string.title_2048);
                content = getString(R.string.content_2048);
                pkgNm = "kr.co.dortanix.neo2048";
                appId = "OA00684190";
            } else if(i == 6) {
                icLauncher = R.drawable.ic_launcher_ruler;
                title = getString(R.string.title_ruler);
                content = getString(R.string.content_ruler);
                pkgNm = "kr.co.dortanix.rulerandroid";
                appId = "OA00684137";
            } else if(i == 7) {
                icLauncher = R.drawable.ic_launcher_compass;
                title = getString(R.string.title_compass);
                content = getString(R.string.content_compass);
                pkgNm = "kr.co.dortanix.neocompass";
                appId = "OA00684693";
            } else if(i == 8) {
                icLauncher = R.drawable.ic_launcher_dog;
                title = getString(R.string.title_dog);
                content = getString(R.string.content_dog);
                pkgNm = "kr.co.dortanix.neofrequency";
                appId = "OA00684426";
            } else if(i == 9) {
                icLauncher = R.drawable.ic_launcher_calcul;
                title = getString(R.string.title_calcul);
                content = getString(R.string.content_calcul);
                pkgNm = "kr.co.dortanix.neocalculator";
                appId = "OA00684432";
            } else if(i == 10) {
                icLauncher = R.drawable.ic_launcher_drum;
                title = getString(R.string.title_drum);
                content = getString(R.string.content_drum);
                pkgNm = "kr.co.dortanix.neodrum";
                appId = "OA00684186";
            } else if(i == 11) {
                icLauncher = R.drawable.ic_launcher_hearing;
                title = getString(R.string.title_hearing);
                content = getString(R.string.content_hearing);
                pkgNm = "kr.co.dortanix.neohearingage";
                appId = "OA00684384";
            } else if(i == 12) {
                icLauncher = R.drawable.ic_launcher_magnetic;
                title = getString(R.string.title_magnetic);
                content = getString(R.string.content_magnetic);
                pkgNm = "kr.co.dortanix.neomagnetic";
                appId = "OA00689368";
            } else if(i == 13) {
                icLauncher = R.drawable.ic_launcher_protractor;
                title = getString(R.string.title_protractor);
                content = getString(R.string.content_protractor);
                pkgNm = "kr.co.dortanix.protractor";
                appId = "OA00684685";
            }

            newAppsEntity.pkgNm = pkgNm;
            newAppsEntity.appId = appId;
            newAppsEntity.idIcLauncher = icLauncher;
            newAppsEntity.title = title;
            newAppsEntity.content = content;
            newAppsEntity.isPro = isPro;
            // Every entry gets the same isOnstore flag, derived from marketWhere in the base
            // activity.
            newAppsEntity.isOnstore = marketWhere == AdConstants.MARKET_SK;
            newAppsEntityArrayList.add(newAppsEntity);
        }
    }

    /**
     * Sets up and loads the ads.
     */
    private void setUpAndLoadNativeExpressAds() {
        // Use a Runnable to ensure that the RecyclerView has been laid out before setting the
        // ad size for the Native Express ad. This allows us to set the Native Express ad's
        // width to match the full width of the RecyclerView.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                final float scale = getResources().getDisplayMetrics().density;
                // Set the ad size and ad unit ID for each Native Express ad in the items list.
                for (int i = 0; i <= newAppsEntityArrayList.size(); i += AdConstants.NEW_APP_ITEMS_PER_AD) {
                    // Throws ClassCastException unless a NativeExpressAdView sits at every
                    // multiple of 8 up to the last index.
                    final NativeExpressAdView adView = (NativeExpressAdView) newAppsEntityArrayList.get(i);
                    final CardView cardView = (CardView) findViewById(R.id.cardAdView);
                    final int adWidth = cardView.getWidth() - cardView.getPaddingLeft() - cardView.getPaddingRight();
                    // AdSize takes dp, so the pixel width is divided by density. For example, 1080
                    // px at density 3.0 gives 360 dp. The height is 250 dp.
                    AdSize adSize = new AdSize((int) (adWidth / scale), AdConstants.NEW_APP_NA_EXP_AD_HEIGHT);
                    adView.setAdSize(adSize);
                    // Size and ad unit must be set before loadAd, so the load chain starts only
                    // after this loop.
                    adView.setAdUnitId(naAdViewNewAppCodeUniId);
                }

                // Load the first Native Express ad in the items list.
                loadNativeExpressAd(0);
            }
        });
    }

    // Loads the Native Express ads in the items list.

    private void loadNativeExpressAd(final int index) {
        // Ends the chain once the next 8-step index reaches the list size.
        if (index >= newAppsEntityArrayList.size()) {
            return;
        }
        Object item = newAppsEntityArrayList.get(index);
        if (!(item instanceof NativeExpressAdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a Native"
                    + " Express ad.");
        }
        final NativeExpressAdView adView = (NativeExpressAdView) item;
        // Set an AdListener on the NativeExpressAdView to wait for the previous Native Express ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous Native Express ad loaded successfully, call this method again to
                // load the next ad in the items list.
                loadNativeExpressAd(index + AdConstants.NEW_APP_ITEMS_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous Native Express ad failed to load. Call this method again to load
                // the next ad in the items list.
                Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to"
                        + " load the next Native Express ad in the items list.");
                loadNativeExpressAd(index + AdConstants.NEW_APP_ITEMS_PER_AD);
            }
        });
        // Load the Native Express ad.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sets up and loads the ads.
     */
    private void setUpAndLoadAdRectsInRecycler() {
        // Use a Runnable to ensure that the RecyclerView has been laid out before setting the
        // ad size for the RectAdViews.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                final float scale = getResources().getDisplayMetrics().density;
                // Set the ad size and ad unit ID for each RectAdView in the items list.
                for (int i = 0; i <= newAppsEntityArrayList.size(); i += AdConstants.NEW_APP_ITEMS_PER_AD) {
                    // Throws ClassCastException unless an AdView sits at every multiple of 8 below
                    // the list size. addAdRect places them at 0, 8 and 16.
                    final AdView adView = (AdView) newAppsEntityArrayList.get(i);
                    // Size and unit ID must be set before loadAd. loadRectAd(0) runs only after
                    // every slot is configured.
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdUnitId(adRectViewNewAppCodeUniId);
                }
                // Load the first RectAdView in the items list.
                loadRectAd(0);
            }
        });
    }

    // Loads the RectAdViews in the items list.

    private void loadRectAd(final int index) {
        // Loads one ad per call and steps 8 ahead from its listener, so requests run one at a time
        // in list order. A failed load still advances the chain. It stops once the index reaches
        // the size, e.g. 24 with 17 items.
        if (index >= newAppsEntityArrayList.size()) {
            return;
        }
        Object item = newAppsEntityArrayList.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a RectAdView");
        }
        final AdView adView = (AdView) item;
        // Set an AdListener on the RectAdView to wait for the previous RectAdView
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous RectAdView loaded successfully, call this method again to
                // load the next ad in the items list.
                loadRectAd(index + AdConstants.NEW_APP_ITEMS_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous RectAdView failed to load. Call this method again to load
                // the next ad in the items list.
                Log.e("MainActivity", "The previous RectAdView failed to load. Attempting to"
                        + " load the next RectAdView in the items list.");
                loadRectAd(index + AdConstants.NEW_APP_ITEMS_PER_AD);
            }
        });

        // Load the RectAdView.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * position must point at an app entry. An ad slot (0, 8 or 16) would fail the NewAppsEntity
     * cast.
     */
    private void startMarketView(final int position) {
        // When marketWhere is 2, the link uses appId through startOneStoreLink. Otherwise the
        // package name goes to startPlaystoreLink.
        if(marketWhere == AdConstants.MARKET_SK) {
            if(UString.isValid(((NewAppsEntity) newAppsEntityArrayList.get(position)).appId)) {
                linkMg.startOneStoreLink(((NewAppsEntity) newAppsEntityArrayList.get(position)).appId);
            } else {
                // Shown when appId fails UString.isValid, in which case no store link is opened.
                Toast.makeText(CommonNewAppActivity.this, "Update 준비중입니다.", Toast.LENGTH_SHORT).show();
            }
        } else {
            linkMg.startPlaystoreLink(((NewAppsEntity) newAppsEntityArrayList.get(position)).pkgNm);
        }
    }
}
