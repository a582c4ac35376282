/*
 * Gives typed access to the views of the dialog_destroy_view_admob_ads layout. inflate builds the
 * tree and calls bind, which resolves 11 child views by ID in a fixed order and passes them, with
 * the root, to the private constructor. It uses the same field names, lookup order and failure
 * handling as DialogDestroyViewAdmobAdsMSizeBinding, differing only in the layout it inflates. Any
 * layout bound here must therefore contain all 11 IDs with matching view classes.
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

/**
 * The fields are final and set only by the constructor, which only bind reaches after every lookup
 * returned a view, so none of them is null.
 */
public final class DialogDestroyViewAdmobAdsBinding implements ViewBinding {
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

  /**
   * Private so that a binding can only come from bind; the 11 views follow the root in field
   * order, and a swapped argument of the same class would go unnoticed by the compiler.
   */
  private DialogDestroyViewAdmobAdsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcLauncherDst, @NonNull ImageView ivTopVerticalLeft,
      @NonNull ImageView ivTopVerticalRight, @NonNull LinearLayout llDestroyAds,
      @NonNull LinearLayout llDestroyTitle, @NonNull LinearLayout llDistroyDialog,
      @NonNull TextView tvCenterDst, @NonNull TextView tvContentDst, @NonNull TextView tvLeftDst,
      @NonNull TextView tvRightDst, @NonNull TextView tvTitleDst) {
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
    return rootView;
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout's root and not the parent; attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_destroy_view_admob_ads, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException before any lookup.
      parent.addView(root);
    }
    // Called after attaching, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDestroyViewAdmobAdsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    // id is reassigned before each lookup, so at a break it holds the first missing ID. Example:
    // if llDestroyTitle is absent, three lookups succeed, the fifth fails, and the message names
    // llDestroyTitle even if later views are also absent.
    missingId: {
      id = R.id.ivIcLauncherDst;
      // findViewById searches rootView and its descendants; a view of the wrong class under a
      // matching ID throws ClassCastException on this assignment rather than being reported as
      // missing.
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

      // Reached only when all 11 lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogDestroyViewAdmobAdsBinding((LinearLayout) rootView, ivIcLauncherDst,
          ivTopVerticalLeft, ivTopVerticalRight, llDestroyAds, llDestroyTitle, llDistroyDialog,
          tvCenterDst, tvContentDst, tvLeftDst, tvRightDst, tvTitleDst);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
