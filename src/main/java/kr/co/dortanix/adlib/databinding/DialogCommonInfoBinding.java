/*
 * Gives typed, final access to the views of the dialog_common_info layout, so callers do not
 * repeat ID lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind looks up 22 child views by ID in a fixed order and hands them, with the root,
 * to the private constructor. The resulting object holds only these references and keeps no other
 * state. A layout that lacks any of those IDs makes bind throw rather than return a partly filled
 * binding.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

/**
 * Every public field is final and is set once by the constructor, which only bind calls after each
 * lookup succeeded, so none of them is ever null and each refers to a view inside the tree under
 * rootView.
 */
public final class DialogCommonInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlueDot;

  @NonNull
  public final ImageView ivCommonInfo1Space;

  @NonNull
  public final ImageView ivCommonInfo2Space;

  @NonNull
  public final ImageView ivCommonInfo3Space;

  @NonNull
  public final ImageView ivCommonInfo4Space;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivGreenDot;

  @NonNull
  public final ImageView ivIcLauncherCommonInfo;

  @NonNull
  public final ImageView ivOrangeDot;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final LinearLayout llCommonInfo;

  @NonNull
  public final RelativeLayout rlCommonInfo1;

  @NonNull
  public final RelativeLayout rlCommonInfo2;

  @NonNull
  public final RelativeLayout rlCommonInfo3;

  @NonNull
  public final RelativeLayout rlCommonInfo4;

  @NonNull
  public final RelativeLayout rlCommonInfoDialog;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMsgCommonInfo1;

  @NonNull
  public final TextView tvMsgCommonInfo2;

  @NonNull
  public final TextView tvMsgCommonInfo3;

  @NonNull
  public final TextView tvMsgCommonInfo4;

  @NonNull
  public final TextView tvTiteCommonInfo;

  /**
   * Private so that a binding can only come from bind; it takes the root followed by the 22 views,
   * in the same order as the fields, and does no checks of its own.
   */
  private DialogCommonInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlueDot,
      @NonNull ImageView ivCommonInfo1Space, @NonNull ImageView ivCommonInfo2Space,
      @NonNull ImageView ivCommonInfo3Space, @NonNull ImageView ivCommonInfo4Space,
      @NonNull ImageView ivGrade, @NonNull ImageView ivGreenDot,
      @NonNull ImageView ivIcLauncherCommonInfo, @NonNull ImageView ivOrangeDot,
      @NonNull ImageView ivRedDot, @NonNull LinearLayout llCommonInfo,
      @NonNull RelativeLayout rlCommonInfo1, @NonNull RelativeLayout rlCommonInfo2,
      @NonNull RelativeLayout rlCommonInfo3, @NonNull RelativeLayout rlCommonInfo4,
      @NonNull RelativeLayout rlCommonInfoDialog, @NonNull TextView tvClose,
      @NonNull TextView tvMsgCommonInfo1, @NonNull TextView tvMsgCommonInfo2,
      @NonNull TextView tvMsgCommonInfo3, @NonNull TextView tvMsgCommonInfo4,
      @NonNull TextView tvTiteCommonInfo) {
    this.rootView = rootView;
    this.ivBlueDot = ivBlueDot;
    this.ivCommonInfo1Space = ivCommonInfo1Space;
    this.ivCommonInfo2Space = ivCommonInfo2Space;
    this.ivCommonInfo3Space = ivCommonInfo3Space;
    this.ivCommonInfo4Space = ivCommonInfo4Space;
    this.ivGrade = ivGrade;
    this.ivGreenDot = ivGreenDot;
    this.ivIcLauncherCommonInfo = ivIcLauncherCommonInfo;
    this.ivOrangeDot = ivOrangeDot;
    this.ivRedDot = ivRedDot;
    this.llCommonInfo = llCommonInfo;
    this.rlCommonInfo1 = rlCommonInfo1;
    this.rlCommonInfo2 = rlCommonInfo2;
    this.rlCommonInfo3 = rlCommonInfo3;
    this.rlCommonInfo4 = rlCommonInfo4;
    this.rlCommonInfoDialog = rlCommonInfoDialog;
    this.tvClose = tvClose;
    this.tvMsgCommonInfo1 = tvMsgCommonInfo1;
    this.tvMsgCommonInfo2 = tvMsgCommonInfo2;
    this.tvMsgCommonInfo3 = tvMsgCommonInfo3;
    this.tvMsgCommonInfo4 = tvMsgCommonInfo4;
    this.tvTiteCommonInfo = tvTiteCommonInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached; the
    // caller must place it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent instead
    // of the inflated view that bind needs; the parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_common_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    // Runs after addView, so if a view is missing the exception is thrown while the root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogCommonInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. Example: if
    // the layout lacks rlCommonInfo3 and tvClose, lookups 1 to 13 succeed, the 14th fails, id is
    // R.id.rlCommonInfo3, and tvClose is never searched for.
    missingId: {
      id = R.id.ivBlueDot;
      // findViewById checks rootView itself and then its descendants; if an ID occurs more than
      // once, whichever match the search reaches first is bound.
      ImageView ivBlueDot = rootView.findViewById(id);
      if (ivBlueDot == null) {
        break missingId;
      }

      id = R.id.ivCommonInfo1Space;
      ImageView ivCommonInfo1Space = rootView.findViewById(id);
      if (ivCommonInfo1Space == null) {
        break missingId;
      }

      id = R.id.ivCommonInfo2Space;
      ImageView ivCommonInfo2Space = rootView.findViewById(id);
      if (ivCommonInfo2Space == null) {
        break missingId;
      }

      id = R.id.ivCommonInfo3Space;
      ImageView ivCommonInfo3Space = rootView.findViewById(id);
      if (ivCommonInfo3Space == null) {
        break missingId;
      }

      id = R.id.ivCommonInfo4Space;
      ImageView ivCommonInfo4Space = rootView.findViewById(id);
      if (ivCommonInfo4Space == null) {
        break missingId;
      }

      id = R.id.ivGrade;
      ImageView ivGrade = rootView.findViewById(id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.ivGreenDot;
      ImageView ivGreenDot = rootView.findViewById(id);
      if (ivGreenDot == null) {
        break missingId;
      }

      id = R.id.ivIcLauncherCommonInfo;
      ImageView ivIcLauncherCommonInfo = rootView.findViewById(id);
      if (ivIcLauncherCommonInfo == null) {
        break missingId;
      }

      id = R.id.ivOrangeDot;
      ImageView ivOrangeDot = rootView.findViewById(id);
      if (ivOrangeDot == null) {
        break missingId;
      }

      id = R.id.ivRedDot;
      ImageView ivRedDot = rootView.findViewById(id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.llCommonInfo;
      LinearLayout llCommonInfo = rootView.findViewById(id);
      if (llCommonInfo == null) {
        break missingId;
      }

      id = R.id.rlCommonInfo1;
      RelativeLayout rlCommonInfo1 = rootView.findViewById(id);
      if (rlCommonInfo1 == null) {
        break missingId;
      }

      id = R.id.rlCommonInfo2;
      RelativeLayout rlCommonInfo2 = rootView.findViewById(id);
      if (rlCommonInfo2 == null) {
        break missingId;
      }

      id = R.id.rlCommonInfo3;
      RelativeLayout rlCommonInfo3 = rootView.findViewById(id);
      if (rlCommonInfo3 == null) {
        break missingId;
      }

      id = R.id.rlCommonInfo4;
      RelativeLayout rlCommonInfo4 = rootView.findViewById(id);
      if (rlCommonInfo4 == null) {
        break missingId;
      }

      id = R.id.rlCommonInfoDialog;
      RelativeLayout rlCommonInfoDialog = rootView.findViewById(id);
      if (rlCommonInfoDialog == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvMsgCommonInfo1;
      TextView tvMsgCommonInfo1 = rootView.findViewById(id);
      if (tvMsgCommonInfo1 == null) {
        break missingId;
      }

      id = R.id.tvMsgCommonInfo2;
      TextView tvMsgCommonInfo2 = rootView.findViewById(id);
      if (tvMsgCommonInfo2 == null) {
        break missingId;
      }

      id = R.id.tvMsgCommonInfo3;
      TextView tvMsgCommonInfo3 = rootView.findViewById(id);
      if (tvMsgCommonInfo3 == null) {
        break missingId;
      }

      id = R.id.tvMsgCommonInfo4;
      TextView tvMsgCommonInfo4 = rootView.findViewById(id);
      if (tvMsgCommonInfo4 == null) {
        break missingId;
      }

      id = R.id.tvTiteCommonInfo;
      TextView tvTiteCommonInfo = rootView.findViewById(id);
      if (tvTiteCommonInfo == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; a root that is not a LinearLayout then fails
      // here with ClassCastException, not with the missing-view error.
      return new DialogCommonInfoBinding((LinearLayout) rootView, ivBlueDot, ivCommonInfo1Space,
          ivCommonInfo2Space, ivCommonInfo3Space, ivCommonInfo4Space, ivGrade, ivGreenDot,
          ivIcLauncherCommonInfo, ivOrangeDot, ivRedDot, llCommonInfo, rlCommonInfo1, rlCommonInfo2,
          rlCommonInfo3, rlCommonInfo4, rlCommonInfoDialog, tvClose, tvMsgCommonInfo1,
          tvMsgCommonInfo2, tvMsgCommonInfo3, tvMsgCommonInfo4, tvTiteCommonInfo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to recover from a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
