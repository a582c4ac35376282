/*
 * Binds the remove_ad layout, which is a single Button. bind does no lookups: it casts the root to
 * Button and stores it both as the root and as btnRemoveAd. inflate creates the button, attaches
 * it if asked, and passes it to bind.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class RemoveAdBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnRemoveAd;

  private RemoveAdBinding(@NonNull Button rootView, @NonNull Button btnRemoveAd) {
    this.rootView = rootView;
    this.btnRemoveAd = btnRemoveAd;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached button with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the button itself is returned. addView below attaches it when the
    // flag is set.
    View root = inflater.inflate(R.layout.remove_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAdBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a Button, and the same object fills both fields.
    Button btnRemoveAd = (Button) rootView;

    return new RemoveAdBinding((Button) rootView, btnRemoveAd);
  }
}
