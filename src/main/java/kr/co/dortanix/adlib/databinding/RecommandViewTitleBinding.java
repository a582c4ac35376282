/*
 * Binds the recommand_view_title layout: a FrameLayout root with two ImageViews. inflate builds
 * the tree and passes it to bind, which requires both images to be present before it builds the
 * instance. bind can also wrap an already inflated tree whose root is a FrameLayout.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class RecommandViewTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRecommandViewTitleIcon;

  @NonNull
  public final ImageView ivRecommendTitleBg;

  private RecommandViewTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRecommandViewTitleIcon, @NonNull ImageView ivRecommendTitleBg) {
    this.rootView = rootView;
    this.ivRecommandViewTitleIcon = ivRecommandViewTitleIcon;
    this.ivRecommendTitleBg = ivRecommendTitleBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is the layout root, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.recommand_view_title, parent, false);
    // Pass a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandViewTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Only two lookups are made. If ivRecommandViewTitleIcon is present but ivRecommendTitleBg is
    // not, the break leaves id at ivRecommendTitleBg, and that view's resource name goes into the
    // error.
    missingId: {
      id = R.id.ivRecommandViewTitleIcon;
      ImageView ivRecommandViewTitleIcon = rootView.findViewById(id);
      if (ivRecommandViewTitleIcon == null) {
        break missingId;
      }

      id = R.id.ivRecommendTitleBg;
      ImageView ivRecommendTitleBg = rootView.findViewById(id);
      if (ivRecommendTitleBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RecommandViewTitleBinding((FrameLayout) rootView, ivRecommandViewTitleIcon,
          ivRecommendTitleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
