/*
 * Gives typed access to the views of the dialog_destroy_view_admob_ads_rect_size layout, so
 * callers never look them up by id themselves. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves eleven child views by id and calls the private constructor only
 * after every one is found, so a binding never holds a null view. getRoot hands back the outer
 * LinearLayout that all the other views sit inside.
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

public final class DialogDestroyViewAdmobAdsRectSizeBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; it is private and reached through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once, so a binding keeps the views that existed at
   * bind time and does not follow later changes to the tree.
   */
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

  @NonNull
  public final TextView tvCenterDst;

  @NonNull
  public final TextView tvContentDst;

  @NonNull
  public final TextView tvLeftDst;

  @NonNull
  public final TextView tvRightDst;

  @NonNull
  public final TextView tvTitleDst;

  private DialogDestroyViewAdmobAdsRectSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcLauncherDst, @NonNull ImageView ivTopVerticalLeft,
      @NonNull ImageView ivTopVerticalRight, @NonNull LinearLayout llDestroyAds,
      @NonNull LinearLayout llDestroyTitle, @NonNull LinearLayout llDistroyDialog,
      @NonNull TextView tvCenterDst, @NonNull TextView tvContentDst, @NonNull TextView tvLeftDst,
      @NonNull TextView tvRightDst, @NonNull TextView tvTitleDst) {
    // The constructor only stores references; every null check has already been done in bind.
    this.rootView = rootView;
    this.ivIcLauncherDst = ivIcLauncherDst;
    this.ivTopVerticalLeft = ivTopVerticalLeft;
    this.ivTopVerticalRight = ivTopVerticalRight;
    this.llDestroyAds = llDestroyAds;
    this.llDestroyTitle = llDestroyTitle;
    this.llDistroyDialog = llDistroyDialog;
    this.tvCenterDst = tvCenterDst;
    this.tvContentDst = tvContentDst;
    this.tvLeftDst = tvLeftDst;
    this.tvRightDst = tvRightDst;
    this.tvTitleDst = tvTitleDst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object bind received as a plain View and cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsRectSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsRectSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below, so the value kept here is the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_destroy_view_admob_ads_rect_size, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws even though the root may already have been added to
    // parent above.
    return bind(root);
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsRectSizeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labeled block is the single exit for failures: a missing view breaks out with id still
    // holding that view's id, and the code after the block turns it into an error.
    missingId: {
      id = R.id.ivIcLauncherDst;
      // findViewById searches rootView and all its descendants, so a child is found at any nesting
      // depth.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when it
      // comes from a layout whose root is another type.
      return new DialogDestroyViewAdmobAdsRectSizeBinding((LinearLayout) rootView, ivIcLauncherDst,
          ivTopVerticalLeft, ivTopVerticalRight, llDestroyAds, llDestroyTitle, llDistroyDialog,
          tvCenterDst, tvContentDst, tvLeftDst, tvRightDst, tvTitleDst);
    }
    // Example: if only tvContentDst is absent, id still holds R.id.tvContentDst, and
    // getResourceName turns it into a full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the gap here makes a layout mismatch fail at bind time instead of later, when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
