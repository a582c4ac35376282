/*
 * Binds the include_navigation_view layout, whose root is a RelativeLayout holding two ImageViews
 * and two TextViews. inflate creates the tree and passes it to bind, which looks each child up by
 * id and throws if one is absent. bind also works on a tree that already exists, for example one
 * placed inside a larger layout, as long as its root is a RelativeLayout.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class IncludeNavigationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcLauncherNav;

  @NonNull
  public final ImageView ivNavHeader;

  @NonNull
  public final TextView tvSubTitleNav;

  @NonNull
  public final TextView tvTitleNav;

  private IncludeNavigationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcLauncherNav, @NonNull ImageView ivNavHeader,
      @NonNull TextView tvSubTitleNav, @NonNull TextView tvTitleNav) {
    this.rootView = rootView;
    this.ivIcLauncherNav = ivIcLauncherNav;
    this.ivNavHeader = ivNavHeader;
    this.tvSubTitleNav = tvSubTitleNav;
    this.tvTitleNav = tvTitleNav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the returned view
    // is the layout's own root.
    View root = inflater.inflate(R.layout.include_navigation_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The four lookups run in a fixed order. For example, a tree that has ivIcLauncherNav and
    // ivNavHeader but lacks tvSubTitleNav breaks out on the third lookup, and the error names
    // tvSubTitleNav.
    missingId: {
      id = R.id.ivIcLauncherNav;
      ImageView ivIcLauncherNav = rootView.findViewById(id);
      if (ivIcLauncherNav == null) {
        break missingId;
      }

      id = R.id.ivNavHeader;
      ImageView ivNavHeader = rootView.findViewById(id);
      if (ivNavHeader == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNav;
      TextView tvSubTitleNav = rootView.findViewById(id);
      if (tvSubTitleNav == null) {
        break missingId;
      }

      id = R.id.tvTitleNav;
      TextView tvTitleNav = rootView.findViewById(id);
      if (tvTitleNav == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new IncludeNavigationViewBinding((RelativeLayout) rootView, ivIcLauncherNav,
          ivNavHeader, tvSubTitleNav, tvTitleNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
