/*
 * Keeps typed references to the root and five child views of the dialog_pro_ver_view layout.
 * inflate creates the views and hands the root to bind. bind resolves each child by id in a fixed
 * order and fails fast, naming the first view it cannot find. Callers that already hold an
 * inflated tree, for example a dialog's content view, can call bind directly. Every field is
 * final, so the binding never changes after it is built.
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

public final class DialogProVerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcLauncherProVer;

  @NonNull
  public final LinearLayout llDistroyDialog;

  @NonNull
  public final LinearLayout llProVerTitle;

  @NonNull
  public final TextView tvContentProVer;

  @NonNull
  public final TextView tvTitleProVer;

  private DialogProVerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcLauncherProVer, @NonNull LinearLayout llDistroyDialog,
      @NonNull LinearLayout llProVerTitle, @NonNull TextView tvContentProVer,
      @NonNull TextView tvTitleProVer) {
    this.rootView = rootView;
    this.ivIcLauncherProVer = ivIcLauncherProVer;
    this.llDistroyDialog = llDistroyDialog;
    this.llProVerTitle = llProVerTitle;
    this.tvContentProVer = tvContentProVer;
    this.tvTitleProVer = tvTitleProVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProVerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from the layout itself and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProVerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. That way the call returns the layout
    // root, and the optional attach happens separately below.
    View root = inflater.inflate(R.layout.dialog_pro_ver_view, parent, false);
    // Callers that pass true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProVerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order, and each step first stores its id. If tvContentProVer returns
    // null, the three views before it were found, the break keeps id at tvContentProVer, and
    // tvTitleProVer is never looked up.
    missingId: {
      id = R.id.ivIcLauncherProVer;
      ImageView ivIcLauncherProVer = rootView.findViewById(id);
      if (ivIcLauncherProVer == null) {
        break missingId;
      }

      id = R.id.llDistroyDialog;
      LinearLayout llDistroyDialog = rootView.findViewById(id);
      if (llDistroyDialog == null) {
        break missingId;
      }

      id = R.id.llProVerTitle;
      LinearLayout llProVerTitle = rootView.findViewById(id);
      if (llProVerTitle == null) {
        break missingId;
      }

      id = R.id.tvContentProVer;
      TextView tvContentProVer = rootView.findViewById(id);
      if (tvContentProVer == null) {
        break missingId;
      }

      id = R.id.tvTitleProVer;
      TextView tvTitleProVer = rootView.findViewById(id);
      if (tvTitleProVer == null) {
        break missingId;
      }

      // This cast needs the root view itself to be a LinearLayout. Any other type throws
      // ClassCastException here.
      return new DialogProVerViewBinding((LinearLayout) rootView, ivIcLauncherProVer,
          llDistroyDialog, llProVerTitle, tvContentProVer, tvTitleProVer);
    }
    // The id is resolved through the root's Resources to a readable name, which is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
