/*
 * Binds the dialog_recommand_view layout, keeping its LinearLayout root and four child views as
 * final fields. Both inflate overloads end in bind, which checks that each required child exists
 * before the constructor runs. So any instance returned has all four children present, and a
 * layout lacking one fails at bind time rather than later.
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

public final class DialogRecommandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcLauncherDstRe;

  @NonNull
  public final LinearLayout llDistroyDialog;

  @NonNull
  public final LinearLayout llRecommandTitle;

  @NonNull
  public final TextView tvContentDst;

  private DialogRecommandViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcLauncherDstRe, @NonNull LinearLayout llDistroyDialog,
      @NonNull LinearLayout llRecommandTitle, @NonNull TextView tvContentDst) {
    this.rootView = rootView;
    this.ivIcLauncherDstRe = ivIcLauncherDstRe;
    this.llDistroyDialog = llDistroyDialog;
    this.llRecommandTitle = llRecommandTitle;
    this.tvContentDst = tvContentDst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommandViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without a parent, so the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and returning the parent. The
    // explicit addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recommand_view, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommandViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The first failed lookup ends the block with id still set to that view. For example, if
    // ivIcLauncherDstRe is found and llDistroyDialog is missing, the message names llDistroyDialog
    // and the last two views are skipped.
    missingId: {
      id = R.id.ivIcLauncherDstRe;
      ImageView ivIcLauncherDstRe = rootView.findViewById(id);
      if (ivIcLauncherDstRe == null) {
        break missingId;
      }

      id = R.id.llDistroyDialog;
      LinearLayout llDistroyDialog = rootView.findViewById(id);
      if (llDistroyDialog == null) {
        break missingId;
      }

      id = R.id.llRecommandTitle;
      LinearLayout llRecommandTitle = rootView.findViewById(id);
      if (llRecommandTitle == null) {
        break missingId;
      }

      id = R.id.tvContentDst;
      TextView tvContentDst = rootView.findViewById(id);
      if (tvContentDst == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the root view must be of that type.
      return new DialogRecommandViewBinding((LinearLayout) rootView, ivIcLauncherDstRe,
          llDistroyDialog, llRecommandTitle, tvContentDst);
    }
    // A missing view is reported by its resource name rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
