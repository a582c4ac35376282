/*
 * Gives typed access to the views of the dialog_destroy_view_admob_ads_rect_size_land layout. bind
 * looks up fourteen child views by id and builds the binding only when all are present. That set
 * is the eleven views of the rect-size binding plus tvLeftDownDst, tvCenterDownDst and
 * tvRightDownDst, so this layout must contain all three extra text views. The inflate overloads
 * build the tree and route its root through bind, and getRoot returns the outer LinearLayout.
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

public final class DialogDestroyViewAdmobAdsRectSizeLandBinding implements ViewBinding {
  /**
   * Private root of the layout, handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcLauncherDst;

  @NonNull
  public final ImageView ivTopVerticalLeft;

  @NonNull
  public final ImageView ivTopVerticalRight;

  @NonNull
  public final LinearLayout llDestroyAds;

  @NonNull
  public final LinearLayout llDestroyTitle;

  @NonNull
  public final LinearLayout llDistroyDialog;

  /**
   * The three text views whose names contain Down are checked by bind like every other field. A
   * layout without them cannot be bound with this class.
   */
  @NonNull
  public final TextView tvCenterDownDst;

  @NonNull
  public final TextView tvCenterDst;

  @NonNull
  public final TextView tvContentDst;

  @NonNull
  public final TextView tvLeftDownDst;

  @NonNull
  public final TextView tvLeftDst;

  @NonNull
  public final TextView tvRightDownDst;

  @NonNull
  public final TextView tvRightDst;

  @NonNull
  public final TextView tvTitleDst;

  private DialogDestroyViewAdmobAdsRectSizeLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcLauncherDst, @NonNull ImageView ivTopVerticalLeft,
      @NonNull ImageView ivTopVerticalRight, @NonNull LinearLayout llDestroyAds,
      @NonNull LinearLayout llDestroyTitle, @NonNull LinearLayout llDistroyDialog,
      @NonNull TextView tvCenterDownDst, @NonNull TextView tvCenterDst,
      @NonNull TextView tvContentDst, @NonNull TextView tvLeftDownDst, @NonNull TextView tvLeftDst,
      @NonNull TextView tvRightDownDst, @NonNull TextView tvRightDst, @NonNull TextView tvTitleDst) {
    // Plain assignment of references; bind guarantees that none of the fourteen views is null
    // before this runs.
    this.rootView = rootView;
    this.ivIcLauncherDst = ivIcLauncherDst;
    this.ivTopVerticalLeft = ivTopVerticalLeft;
    this.ivTopVerticalRight = ivTopVerticalRight;
    this.llDestroyAds = llDestroyAds;
    this.llDestroyTitle = llDestroyTitle;
    this.llDistroyDialog = llDistroyDialog;
    this.tvCenterDownDst = tvCenterDownDst;
    this.tvCenterDst = tvCenterDst;
    this.tvContentDst = tvContentDst;
    this.tvLeftDownDst = tvLeftDownDst;
    this.tvLeftDst = tvLeftDst;
    this.tvRightDownDst = tvRightDownDst;
    this.tvRightDst = tvRightDst;
    this.tvTitleDst = tvTitleDst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received and cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsRectSizeLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsRectSizeLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned value as the layout root. The parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size_land, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw at this point, after the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsRectSizeLandBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Lookups run in the order written, and the first one that returns null ends the block. If
    // both tvLeftDownDst and tvRightDownDst were missing, only tvLeftDownDst would be reported.
    missingId: {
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

      id = R.id.llDestroyAds;
      LinearLayout llDestroyAds = rootView.findViewById(id);
      if (llDestroyAds == null) {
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

      // This is the first of the views not found in the rect-size binding. A layout that lacks it
      // fails here, after the six views above have passed.
      id = R.id.tvCenterDownDst;
      TextView tvCenterDownDst = rootView.findViewById(id);
      if (tvCenterDownDst == null) {
        break missingId;
      }

      id = R.id.tvCenterDst;
      TextView tvCenterDst = rootView.findViewById(id);
      if (tvCenterDst == null) {
        break missingId;
      }

      id = R.id.tvContentDst;
      TextView tvContentDst = rootView.findViewById(id);
      if (tvContentDst == null) {
        break missingId;
      }

      id = R.id.tvLeftDownDst;
      TextView tvLeftDownDst = rootView.findViewById(id);
      if (tvLeftDownDst == null) {
        break missingId;
      }

      id = R.id.tvLeftDst;
      TextView tvLeftDst = rootView.findViewById(id);
      if (tvLeftDst == null) {
        break missingId;
      }

      id = R.id.tvRightDownDst;
      TextView tvRightDownDst = rootView.findViewById(id);
      if (tvRightDownDst == null) {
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

      // The cast assumes the root is a LinearLayout and throws ClassCastException for any other
      // root type.
      return new DialogDestroyViewAdmobAdsRectSizeLandBinding((LinearLayout) rootView,
          ivIcLauncherDst, ivTopVerticalLeft, ivTopVerticalRight, llDestroyAds, llDestroyTitle,
          llDistroyDialog, tvCenterDownDst, tvCenterDst, tvContentDst, tvLeftDownDst, tvLeftDst,
          tvRightDownDst, tvRightDst, tvTitleDst);
    }
    // id holds the last id tried, which is the one whose lookup returned null. getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfacing the mismatch here keeps a half-filled binding from ever being built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
