/*
 * Gives typed access to the views of the dialog_destroy_view_house_ads layout. bind resolves
 * thirteen child views by id and builds the binding only if every lookup succeeds. Unlike the
 * other destroy-view bindings, it needs ivIcLauncherAds, llAds and tvContentAds and does not look
 * up llDestroyAds. The inflate overloads create the tree and pass its root to bind, and getRoot
 * returns the outer LinearLayout.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class DialogDestroyViewHouseAdsBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view and the other names ending in Ads (llAds, tvContentAds) are required only by this
   * binding, so the layout must define all three ids.
   */
  @NonNull
  public final ImageView ivIcLauncherAds;

  @NonNull
  public final ImageView ivIcLauncherDst;

  @NonNull
  public final ImageView ivTopVerticalLeft;

  @NonNull
  public final ImageView ivTopVerticalRight;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llDestroyTitle;

  @NonNull
  public final LinearLayout llDistroyDialog;

  @NonNull
  public final TextView tvCenterDst;

  @NonNull
  public final TextView tvContentAds;

  @NonNull
  public final TextView tvContentDst;

  @NonNull
  public final TextView tvLeftDst;

  @NonNull
  public final TextView tvRightDst;

  @NonNull
  public final TextView tvTitleDst;

  private DialogDestroyViewHouseAdsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcLauncherAds, @NonNull ImageView ivIcLauncherDst,
      @NonNull ImageView ivTopVerticalLeft, @NonNull ImageView ivTopVerticalRight,
      @NonNull LinearLayout llAds, @NonNull LinearLayout llDestroyTitle,
      @NonNull LinearLayout llDistroyDialog, @NonNull TextView tvCenterDst,
      @NonNull TextView tvContentAds, @NonNull TextView tvContentDst, @NonNull TextView tvLeftDst,
      @NonNull TextView tvRightDst, @NonNull TextView tvTitleDst) {
    // Assignment only; bind has already checked all thirteen views before this private constructor
    // runs.
    this.rootView = rootView;
    this.ivIcLauncherAds = ivIcLauncherAds;
    this.ivIcLauncherDst = ivIcLauncherDst;
    this.ivTopVerticalLeft = ivTopVerticalLeft;
    this.ivTopVerticalRight = ivTopVerticalRight;
    this.llAds = llAds;
    this.llDestroyTitle = llDestroyTitle;
    this.llDistroyDialog = llDistroyDialog;
    this.tvCenterDst = tvCenterDst;
    this.tvContentAds = tvContentAds;
    this.tvContentDst = tvContentDst;
    this.tvLeftDst = tvLeftDst;
    this.tvRightDst = tvRightDst;
    this.tvTitleDst = tvTitleDst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast to LinearLayout inside bind.
    return rootView;
  }

  @NonNull
  public static DialogDestroyViewHouseAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestroyViewHouseAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off in this call so that the inflated root, not the parent, is what bind
    // receives. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_destroy_view_house_ads, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogDestroyViewHouseAdsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id names exactly
    // that view.
    missingId: {
      id = R.id.ivIcLauncherAds;
      // The lookups begin with the house-ad views. A layout without ivIcLauncherAds is therefore
      // rejected before any other view is checked.
      ImageView ivIcLauncherAds = rootView.findViewById(id);
      if (ivIcLauncherAds == null) {
        break missingId;
      }

      id = R.id.ivIcLauncherDst;
      ImageView ivIcLauncherDst = rootView.findViewById(id);
      if (ivIcLauncherDst == null) {
        break missingId;
      }

      id = R.id.ivTopVerticalLeft;
      ImageView ivTopVerticalLeft = rootView.findViewById(id);
      if (ivTopVerticalLeft == null) {
        break missingId;
      }

      id = R.id.ivTopVerticalRight;
      ImageView ivTopVerticalRight = rootView.findViewById(id);
      if (ivTopVerticalRight == null) {
        break missingId;
      }

      id = R.id.llAds;
      // llAds takes the place that llDestroyAds has in the other bindings; a layout with only
      // llDestroyAds fails here.
      LinearLayout llAds = rootView.findViewById(id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.llDestroyTitle;
      LinearLayout llDestroyTitle = rootView.findViewById(id);
      if (llDestroyTitle == null) {
        break missingId;
      }

      id = R.id.llDistroyDialog;
      LinearLayout llDistroyDialog = rootView.findViewById(id);
      if (llDistroyDialog == null) {
        break missingId;
      }

      id = R.id.tvCenterDst;
      TextView tvCenterDst = rootView.findViewById(id);
      if (tvCenterDst == null) {
        break missingId;
      }

      id = R.id.tvContentAds;
      TextView tvContentAds = rootView.findViewById(id);
      if (tvContentAds == null) {
        break missingId;
      }

      id = R.id.tvContentDst;
      TextView tvContentDst = rootView.findViewById(id);
      if (tvContentDst == null) {
        break missingId;
      }

      id = R.id.tvLeftDst;
      TextView tvLeftDst = rootView.findViewById(id);
      if (tvLeftDst == null) {
        break missingId;
      }

      id = R.id.tvRightDst;
      TextView tvRightDst = rootView.findViewById(id);
      if (tvRightDst == null) {
        break missingId;
      }

      id = R.id.tvTitleDst;
      TextView tvTitleDst = rootView.findViewById(id);
      if (tvTitleDst == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups found their views. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogDestroyViewHouseAdsBinding((LinearLayout) rootView, ivIcLauncherAds,
          ivIcLauncherDst, ivTopVerticalLeft, ivTopVerticalRight, llAds, llDestroyTitle,
          llDistroyDialog, tvCenterDst, tvContentAds, tvContentDst, tvLeftDst, tvRightDst,
          tvTitleDst);
    }
    // Example: for a layout missing only tvContentAds, id still holds R.id.tvContentAds, and
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports the first id that failed the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
