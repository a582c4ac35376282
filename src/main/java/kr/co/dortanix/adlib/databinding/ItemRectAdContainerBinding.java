/*
 * Binds the item_rect_ad_container layout, whose only bound view is its LinearLayout root. bind
 * casts that root and stores it as both the private root and llRectAdViewLib, so getRoot() and
 * llRectAdViewLib always refer to the same view. No child lookups take place.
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

public final class ItemRectAdContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRectAdViewLib;

  private ItemRectAdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRectAdViewLib) {
    this.rootView = rootView;
    this.llRectAdViewLib = llRectAdViewLib;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRectAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attaching is handled separately so the
    // layout root is returned.
    View root = inflater.inflate(R.layout.item_rect_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectAdContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast needs the root to be a LinearLayout, or it throws ClassCastException.
    LinearLayout llRectAdViewLib = (LinearLayout) rootView;

    return new ItemRectAdContainerBinding(llRectAdViewLib, llRectAdViewLib);
  }
}
