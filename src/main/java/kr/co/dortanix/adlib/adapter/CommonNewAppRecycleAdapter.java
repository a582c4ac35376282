package kr.co.dortanix.adlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.List;

import kr.co.dortanix.adlib.AdConstants;
import kr.co.dortanix.adlib.R;
import kr.co.dortanix.adlib.data.NewAppsEntity;

/**
 * Shows a mixed list in which AdView items take fixed slots and NewAppsEntity items fill the rest;
 * the list contents must follow the pattern in getItemViewType.
 */
public class CommonNewAppRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Object> mRecyclerViewItems;
    private final Context mContext;
    private OnNewAppAdapterCallback mCallback;

    // The Native Express ad view type.
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;

    /**
     * This is the only ad type getItemViewType returns.
     */
    private static final int AD_RECT_VIEW_TYPE = 2;

    // The menu item view type.
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    // Takes the context, a list holding NewAppsEntity items and AdView items,
    // and the callback for item clicks.
    public CommonNewAppRecycleAdapter(Context context,
                                      List<Object> recyclerViewItems,
                                      OnNewAppAdapterCallback callback) {
        this.mContext = context;
        // The caller's list is kept by reference, so the caller's later changes show up here and
        // the caller must notify the adapter about them.
        this.mRecyclerViewItems = recyclerViewItems;
        this.mCallback = callback;
    }

    /**
     * The {@link NewAppItemViewHolder} class. Provides a reference to each view in the menu item
     * view.
     */
    public class NewAppItemViewHolder extends RecyclerView.ViewHolder {
            private CardView cardNewApp;

        private ImageView ivNewApp;

        private TextView tvNewApp;

        private TextView tvNewAppDes;

        private Button btnLink;

        private ImageView ivGooglePlay;

        private ImageView ivOneStore;

        NewAppItemViewHolder(View view) {
            super(view);
            cardNewApp = (CardView) view.findViewById(R.id.cardNewApp);
            ivNewApp = (ImageView) view.findViewById(R.id.ivNewApp);
            tvNewApp = (TextView) view.findViewById(R.id.tvNewApp);
            tvNewAppDes = (TextView) view.findViewById(R.id.tvNewAppDes);
            btnLink = (Button) view.findViewById(R.id.btnLink);
            ivGooglePlay = (ImageView) view.findViewById(R.id.ivGooglePlay);
            ivOneStore = (ImageView) view.findViewById(R.id.ivOneStore);
        }
    }

    /**
     * The {@link NativeExpressAdViewHolder} class.
     */
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the ad slots, so it is not the number of apps.
        return mRecyclerViewItems.size();
    }

    /**
     * Determines the view type for the given position.
     */
    @Override
    public int getItemViewType(int position) {
        // Each index divisible by 8 must hold an AdView and every other index a NewAppsEntity, or
        // the casts in onBindViewHolder throw ClassCastException. Example: with 17 items, indexes
        // 0, 8 and 16 are ads and the other 14 are apps.
        int viewType;
        // Every eighth position, starting at 0, holds an ad.
        if (position % AdConstants.NEW_APP_ITEMS_PER_AD == 0) {
            viewType = AD_RECT_VIEW_TYPE;
        } else {
            viewType = MENU_ITEM_VIEW_TYPE;
        }
        return viewType;
    }

    /**
     * Creates a new view for a menu item view or a Native Express ad view
     * based on the viewType. This method is invoked by the layout manager.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // The default shares the ad branch, so any type other than MENU_ITEM_VIEW_TYPE gets the ad
        // container layout.
        switch (viewType) {
            case AD_RECT_VIEW_TYPE:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rect_ad_container,
                        parent, false);
                viewHolder = new NativeExpressAdViewHolder(view);
                break;
            // This is the last case, so it needs no break, but a case added after it would need
            // one.
            case MENU_ITEM_VIEW_TYPE:
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_new_app, parent, false);
                viewHolder = new NewAppItemViewHolder(menuItemLayoutView);
        }
        return viewHolder;
    }

    /**
     * Replaces the content in the views that make up the menu item view and the
     * Native Express ad view. This method is invoked by the layout manager.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case AD_RECT_VIEW_TYPE:
            default:
                NativeExpressAdViewHolder nativeExpressHolder =
                        (NativeExpressAdViewHolder) holder;
                // This assumes the item at an ad index is an AdView, as getItemViewType requires.
                AdView adView = (AdView) mRecyclerViewItems.get(position);
                ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;
                // A recycled holder can still contain the AdView from an earlier bind, so the
                // container is cleared before the new ad goes in.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }

                // Add the Native Express ad to the native express ad view.
                if (adView.getParent() != null)
                    ((ViewGroup)adView.getParent()).removeView(adView);
                // The ad is detached from its old parent first because ViewGroup.addView throws
                // IllegalStateException for a child that already has a parent, as happens when
                // another holder showed it before.
                adCardView.addView(adView);
                break;
            case MENU_ITEM_VIEW_TYPE:
                NewAppItemViewHolder menuItemHolder = (NewAppItemViewHolder) holder;
                NewAppsEntity entity = (NewAppsEntity) mRecyclerViewItems.get(position);
                // The whole card is clickable, and the callback gets the position this holder was
                // bound with.
                menuItemHolder.cardNewApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallback != null)
                            mCallback.onLinkCallback(position);
                    }
                });

                // idIcLauncher must be a drawable resource id; it is set as the background, not as
                // the image source.
                menuItemHolder.ivNewApp.setBackgroundResource(entity.idIcLauncher);
                menuItemHolder.tvNewApp.setText(entity.title);
                menuItemHolder.tvNewAppDes.setText(entity.content);

                // The link button shows the pro label for pro apps and the free label otherwise.
                if (entity.isPro == true) {
                    menuItemHolder.btnLink.setText(mContext.getString(R.string.pro));
                } else {
                    menuItemHolder.btnLink.setText(mContext.getString(R.string.free));
                }

                // Exactly one store icon is visible: ONE store when isOnstore is set, Google Play
                // otherwise.
                if (entity.isOnstore == true) {
                    menuItemHolder.ivGooglePlay.setVisibility(View.GONE);
                    menuItemHolder.ivOneStore.setVisibility(View.VISIBLE);
                } else {
                    menuItemHolder.ivGooglePlay.setVisibility(View.VISIBLE);
                    menuItemHolder.ivOneStore.setVisibility(View.GONE);
                }
        }
    }

    /**
     * The position is an index into the list given to the constructor, ad slots included.
     */
    public interface OnNewAppAdapterCallback {
        public void onLinkCallback(int position);
    }
}
