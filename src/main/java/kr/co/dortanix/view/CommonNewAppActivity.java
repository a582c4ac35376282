/*
 * Shows a scrolling list of related apps with banner ad slots placed between them, and opens a
 * store link when an app row reports a tap. onCreate builds fourteen NewAppsEntity rows and
 * inserts an empty AdView every AdConstants.NEW_APP_ITEMS_PER_AD positions. It then posts a task
 * that sizes each slot and loads the slots one after another, with each load's listener starting
 * the next. The same mixed ArrayList<Object> is given to CommonNewAppRecycleAdapter and later
 * indexed by startMarketView, so adapter positions and list indexes must agree. The
 * NativeExpressAdView methods follow the same insert, size and chained-load pattern for that ad
 * type.
 */
package kr.co.dortanix.view;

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
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

import kr.co.dortanix.adlib.AdBaseAppCompatActivity;
import kr.co.dortanix.adlib.AdConstants;
import kr.co.dortanix.adlib.R;
import kr.co.dortanix.adlib.adapter.CommonNewAppRecycleAdapter;
import kr.co.dortanix.adlib.data.NewAppsEntity;
import kr.co.dortanix.neobase.util.UString;

public class CommonNewAppActivity extends AdBaseAppCompatActivity {
    private LinearLayout llNewAppBack;
    private ScrollView svNewAppContent;
    private RecyclerView mRecyclerView;

    /**
     * Adapter rows report taps through this callback, and the position it passes is used directly
     * as an index into newAppsEntityArrayList, so ad slots count toward that position.
     */
    private CommonNewAppRecycleAdapter.OnNewAppAdapterCallback mCallback = new CommonNewAppRecycleAdapter.OnNewAppAdapterCallback() {
        @Override
        public void onLinkCallback(int position) {
            startMarketView(position);
        }
    };

    // 광고 뷰를 담을 ArrayList

    private ArrayList<Object> newAppsEntityArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_new_app);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycleNewApp);
        // Declares that changes to the adapter's content do not change the RecyclerView's own
        // size, so item changes need no relayout of its bounds.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // Order matters here: the entities must exist before addAdRect inserts slots between them,
        // the slots must already be AdViews before the posted setup casts them, and the adapter
        // below is built with the finished list.
        addNewAppItemData();
        addAdRect();
        setUpAndLoadAdRectsInRecycler();

        CommonNewAppRecycleAdapter mAdapter = new CommonNewAppRecycleAdapter(this, newAppsEntityArrayList, mCallback);
        mRecyclerView.setAdapter(mAdapter);

        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        LinearLayout llTitle = (LinearLayout) findViewById(R.id.llNewAppTitle);
        // colorPrimary is an inherited color string, and Color.parseColor throws
        // IllegalArgumentException if it cannot be parsed.
        llTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        llNewAppBack = (LinearLayout) findViewById(R.id.llNewAppBack);
        llNewAppBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This back control closes the screen at once, with no confirmation dialog.
                finish();
            }
        });
    }
    /**
     * Inserts a new AdView at index 0 and then every NEW_APP_ITEMS_PER_AD indexes, and each insert
     * shifts later items right, so each gap keeps NEW_APP_ITEMS_PER_AD - 1 entities. With a step
     * of 4 and 14 entities, inserts at 0, 4, 8, 12 and 16 grow the list to 19, then i = 20 exceeds
     * the size and the loop stops. The <= test lets a slot land at the very end when i equals the
     * current size.
     */
    private void addAdRect(){
        // Add rect banner ad
        for (int i = 0; i <= newAppsEntityArrayList.size(); i += AdConstants.NEW_APP_ITEMS_PER_AD) {
            final AdView rectAdView = new AdView(this);
            newAppsEntityArrayList.add(i, rectAdView);
        }
    }

    /**
     * Uses the same interleaving as addAdRect but with NativeExpressAdView slots. Each loader
     * expects only its own view type at every stepped index, so only one of the two insert methods
     * can feed a given list.
     */
    private void addNativeExpressAds() {
                for (int i = 0; i <= newAppsEntityArrayList.size(); i += AdConstants.NEW_APP_ITEMS_PER_AD) {
                    final NativeExpressAdView adView = new NativeExpressAdView(CommonNewAppActivity.this);
                    newAppsEntityArrayList.add(i, adView);
                }
    }

    /**
     * Rebuilds the list from scratch with fourteen fixed entries chosen by index. Every field
     * starts at a default, and entries 2 and 3 set no appId, so they keep the default assigned
     * before the branches.
     */
    private void addNewAppItemData(){
        newAppsEntityArrayList = new ArrayList<>();
        for(int i=0;i<14;i++){
            String pkgName = "";
            String title = "";
            String content = "";
            int idIcLauncher = 0;
            boolean isPro = false;
            String appId = "OA00684427";

            if(i == 0){
                pkgName = "kr.co.dortanix.recoder";
                appId ="OA00715208";
                idIcLauncher = R.drawable.ic_launcher_recorder;
                title = getString(R.string.title_recorder);
                content = getString(R.string.content_recorder);
            }else if(i == 1){
                pkgName = "kr.co.dortanix.neoface";
                appId ="OA00711468";
                idIcLauncher = R.drawable.ic_launcher_face;
                title = getString(R.string.title_face);
                content = getString(R.string.content_face);
            }else if(i == 2){
                pkgName = "kr.co.dortanix.neoscreenfilter";
                idIcLauncher = R.drawable.ic_launcher_screen;
                title = getString(R.string.title_screen);
                content = getString(R.string.content_screen);
            }else if(i == 3){
                pkgName = "kr.co.dortanix.neoscreenfilter_paid";
                idIcLauncher = R.drawable.ic_launcher_screen_pro;
                title = getString(R.string.title_screen_pro);
                content = getString(R.string.content_screen_pro);
                // Only entry 3 is marked as the paid variant; every other entry keeps isPro false.
                isPro = true;
            }else if(i == 4){
                pkgName = "kr.co.dortanix.neobrightness";
                appId ="OA00684143";
                idIcLauncher = R.drawable.ic_launcher_bright;
                title = getString(R.string.title_bright);
                content = getString(R.string.content_bright);
            }else if(i == 5){
                pkgName = "kr.co.dortanix.neo2048";
                appId ="OA00684190";
                idIcLauncher = R.drawable.ic_launcher_2048;
                title = getString(R.string.title_2048);
                content = getString(R.string.content_2048);
            }else if(i == 6){
                pkgName = "kr.co.dortanix.rulerandroid";
                appId ="OA00684137";
                idIcLauncher = R.drawable.ic_launcher_ruler;
                title = getString(R.string.title_ruler);
                content = getString(R.string.content_ruler);
            }else if(i == 7){
                pkgName = "kr.co.dortanix.neocompass";
                appId ="OA00684693";
                idIcLauncher = R.drawable.ic_launcher_compass;
                title = getString(R.string.title_compass);
                content = getString(R.string.content_compass);
            }else if(i == 8){
                pkgName = "kr.co.dortanix.neofrequency";
                appId ="OA00684426";
                idIcLauncher = R.drawable.ic_launcher_dog;
                title = getString(R.string.title_dog);
                content = getString(R.string.content_dog);
            }else if(i == 9){
                pkgName = "kr.co.dortanix.neocalculator";
                appId ="OA00684432";
                idIcLauncher = R.drawable.ic_launcher_calcul;
                title = getString(R.string.title_calcul);
                content = getString(R.string.content_calcul);
            }else if(i == 10){
                pkgName = "kr.co.dortanix.neodrum";
                appId ="OA00684186";
                idIcLauncher = R.drawable.ic_launcher_drum;
                title = getString(R.string.title_drum);
                content = getString(R.string.content_drum);
            }else if(i == 11){
                pkgName = "kr.co.dortanix.neohearingage";
                appId ="OA00684384";
                idIcLauncher = R.drawable.ic_launcher_hearing;
                title = getString(R.string.title_hearing);
                content = getString(R.string.content_hearing);
            }else if(i == 12){
                pkgName = "kr.co.dortanix.neomagnetic";
                appId ="OA00689368";
                idIcLauncher = R.drawable.ic_launcher_magnetic;
                title = getString(R.string.title_magnetic);
                content = getString(R.string.content_magnetic);
            }else if(i == 13){
                pkgName = "kr.co.dortanix.protractor";
                appId ="OA00684685";
                idIcLauncher = R.drawable.ic_launcher_protractor;
                title = getString(R.string.title_protractor);
                content = getString(R.string.content_protractor);
            }

            NewAppsEntity newApps = new NewAppsEntity();
            newApps.pkgNm = pkgName;
            newApps.appId = appId;
            newApps.idIcLauncher = idIcLauncher;
            newApps.title = title;
            newApps.content = content;
            newApps.isPro = isPro;
            // isOnstore is true only when marketWhere equals AdConstants.MARKET_SK, the same test
            // startMarketView uses to choose its link type.
            newApps.isOnstore = marketWhere == AdConstants.MARKET_SK;
            newAppsEntityArrayList.add(newApps);
        }
    }

    /**
     * Sets the size of the ads and loads the ads.
     */
    private void setUpAndLoadAdRectsInRecycler() {
        // post queues the setup on the UI thread, so it runs after onCreate has returned and the
        // adapter has been set.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Set the ad size and ad unit ID for each Rect AdView object.
                for (int i = 0; i <= newAppsEntityArrayList.size(); i += AdConstants.NEW_APP_ITEMS_PER_AD) {
                    final AdView rectAdView = (AdView) newAppsEntityArrayList.get(i);
                    rectAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    rectAdView.setAdUnitId(adRectViewNewAppCodeUniId);
                }
                // Only the first load is started here, which keeps at most one ad request in
                // flight; the listeners in loadRectAd walk the remaining slots.
                loadRectAd(0);
            }
        });
    }

    /**
     * Load the ads.
     */
    private void loadRectAd(final int index) {

        // Ends the chain once the next stepped index passes the end, for example index 20 on a
        // 19-item list.
        if (index >= newAppsEntityArrayList.size()) {
            return;
        }

        Object item = newAppsEntityArrayList.get(index);
        // A non-AdView at a stepped index means the list no longer follows the insert pattern, so
        // this throws instead of loading the wrong item.
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a RectAdView");
        }

        final AdView rectAdView = (AdView) item;

        // The listener is attached before loadAd, so the callback that advances the chain is in
        // place whichever way the request ends.
        rectAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous RectAdView has loaded successfully, call this method again to
                // load the next ad in the items list.
                loadRectAd(index + AdConstants.NEW_APP_ITEMS_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous banner ad failed to load. Call this method again to load
                // the next ad in the items list.
                Log.e("MainActivity", "The previous RectAdView failed to load. Attempting to"
                        + " load the next RectAdView in the items list.");
                // A failed load still advances by one step, so one bad slot does not block the
                // later ones; the failed AdView stays in the list.
                loadRectAd(index + AdConstants.NEW_APP_ITEMS_PER_AD);
            }
        });

        // Load the rect ad.
        rectAdView.loadAd(new AdRequest.Builder().build());
    }



    /**
     * Sets the size of the ads and loads the ads.
     */
    private void setUpAndLoadNativeExpressAds() {
        // Posted so the card width below is read after onCreate; a view that has not been laid out
        // yet reports a width of 0.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                final float scale = getResources().getDisplayMetrics().density;

                for (int i = 0; i <= newAppsEntityArrayList.size(); i += AdConstants.NEW_APP_ITEMS_PER_AD) {
                    final NativeExpressAdView adView = (NativeExpressAdView) newAppsEntityArrayList.get(i);
                    final CardView cardView = (CardView) findViewById(R.id.cardAdView);
                    // Converts the usable pixel width to dp for AdSize. With a 1080 px card, 16 px
                    // padding on each side and density 3, (1080 - 32) / 3 = 349.33, which the int
                    // cast truncates to 349.
                    final int adWidth = cardView.getWidth() - cardView.getPaddingLeft()
                            - cardView.getPaddingRight();
                    AdSize adSize = new AdSize((int) (adWidth / scale), AdConstants.NEW_APP_NA_EXP_AD_HEIGHT);
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(naAdViewNewAppCodeUniId);
                }

                loadNativeExpressAd(0);
            }
        });
    }

    /**
     * Load the Native Express ad in the items list.
     */
    private void loadNativeExpressAd(final int index) {

        // Mirrors loadRectAd: it returns once the index is past the end, checks the slot type, and
        // advances by NEW_APP_ITEMS_PER_AD from both listener callbacks.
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
     * Maps a tapped position back to its NewAppsEntity, so the position must point at an entity
     * and not an ad slot, or the cast throws ClassCastException. Under AdConstants.MARKET_SK it
     * opens the appId-based link, or shows a short toast when UString.isValid rejects the appId.
     * Every other market opens the link built from the package name.
     */
    private void startMarketView(int position) {
        if(marketWhere == AdConstants.MARKET_SK){ // One Store
            if(UString.isValid(((NewAppsEntity) newAppsEntityArrayList.get(position)).appId)){
                linkMg.startOneStoreLink(((NewAppsEntity) newAppsEntityArrayList.get(position)).appId);
            }else{
                Toast.makeText(this, "Update 준비중입니다.", Toast.LENGTH_SHORT).show();
            }
        }else{ // Google Play store
            linkMg.startPlaystoreLink(((NewAppsEntity) newAppsEntityArrayList.get(position)).pkgNm);
        }
    }
}
