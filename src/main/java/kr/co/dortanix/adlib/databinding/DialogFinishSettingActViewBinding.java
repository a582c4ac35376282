/*
 * Wraps the dialog_finish_setting_act_view layout and keeps typed references to its LinearLayout
 * root and five child views, so callers never look them up by id. Either inflate overload builds
 * the view tree, attaches it to a parent if asked, and passes the root to bind. bind finds each
 * child by id and builds the instance, and it can also be called directly on a view tree inflated
 * elsewhere. Every reference is final and set once in the private constructor, so a binding always
 * points at the tree it was built from.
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

public final class DialogFinishSettingActViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcLauncherFinish;

  @NonNull
  public final LinearLayout llDistroyDialog;

  @NonNull
  public final LinearLayout llFinishTitle;

  @NonNull
  public final TextView tvContentSettingActFinish;

  @NonNull
  public final TextView tvTitleSettingActFinish;

  private DialogFinishSettingActViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcLauncherFinish, @NonNull LinearLayout llDistroyDialog,
      @NonNull LinearLayout llFinishTitle, @NonNull TextView tvContentSettingActFinish,
      @NonNull TextView tvTitleSettingActFinish) {
    this.rootView = rootView;
    this.ivIcLauncherFinish = ivIcLauncherFinish;
    this.llDistroyDialog = llDistroyDialog;
    this.llFinishTitle = llFinishTitle;
    this.tvContentSettingActFinish = tvContentSettingActFinish;
    this.tvTitleSettingActFinish = tvTitleSettingActFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishSettingActViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishSettingActViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attach is false here
    // even when attachToParent is true. Attaching is done by hand below, which makes inflate
    // return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_finish_setting_act_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishSettingActViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the view being checked, so a null lookup breaks out with id naming that view
    // and no later view is checked. For example, if llFinishTitle is absent, the first two views
    // were found and the message names llFinishTitle.
    missingId: {
      id = R.id.ivIcLauncherFinish;
      ImageView ivIcLauncherFinish = rootView.findViewById(id);
      if (ivIcLauncherFinish == null) {
        break missingId;
      }

      id = R.id.llDistroyDialog;
      LinearLayout llDistroyDialog = rootView.findViewById(id);
      if (llDistroyDialog == null) {
        break missingId;
      }

      id = R.id.llFinishTitle;
      LinearLayout llFinishTitle = rootView.findViewById(id);
      if (llFinishTitle == null) {
        break missingId;
      }

      id = R.id.tvContentSettingActFinish;
      TextView tvContentSettingActFinish = rootView.findViewById(id);
      if (tvContentSettingActFinish == null) {
        break missingId;
      }

      id = R.id.tvTitleSettingActFinish;
      TextView tvTitleSettingActFinish = rootView.findViewById(id);
      if (tvTitleSettingActFinish == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new DialogFinishSettingActViewBinding((LinearLayout) rootView, ivIcLauncherFinish,
          llDistroyDialog, llFinishTitle, tvContentSettingActFinish, tvTitleSettingActFinish);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
