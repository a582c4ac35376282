/*
 * Wraps the LinearLayout root of the dialog_common_license layout and binds no child views, so it
 * only gives typed access to that root. inflate builds the tree, and bind checks for null and
 * casts.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class DialogCommonLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogCommonLicenseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated view, not the parent, is returned; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLicenseBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so any layout whose root is non-null passes; a root that is
    // not a LinearLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCommonLicenseBinding((LinearLayout) rootView);
  }
}
