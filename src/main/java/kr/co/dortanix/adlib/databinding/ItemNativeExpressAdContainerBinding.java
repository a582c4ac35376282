/*
 * Binds the item_native_express_ad_container layout, whose only bound view is its CardView root.
 * bind does no id lookups: it casts the root and stores the same object both as the private root
 * and as cardAdView. So getRoot() and cardAdView are always the same view.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class ItemNativeExpressAdContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAdView;

  private ItemNativeExpressAdContainerBinding(@NonNull CardView rootView,
      @NonNull CardView cardAdView) {
    this.rootView = rootView;
    this.cardAdView = cardAdView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeExpressAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeExpressAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_express_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeExpressAdContainerBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null root fails with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CardView, or this cast throws ClassCastException.
    CardView cardAdView = (CardView) rootView;

    // The same CardView fills both fields.
    return new ItemNativeExpressAdContainerBinding(cardAdView, cardAdView);
  }
}
