/*
 * Binds the item_new_app layout, whose CardView root holds a button, three images and two texts.
 * bind treats the root itself as the card, keeping it both as the private root and as cardNewApp.
 * It finds the other six views by id and stops at the first one that is missing. inflate only
 * creates the tree, attaches it if asked, and delegates to bind.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class ItemNewAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnLink;

  @NonNull
  public final CardView cardNewApp;

  @NonNull
  public final ImageView ivGooglePlay;

  @NonNull
  public final ImageView ivNewApp;

  @NonNull
  public final ImageView ivOneStore;

  @NonNull
  public final TextView tvNewApp;

  @NonNull
  public final TextView tvNewAppDes;

  private ItemNewAppBinding(@NonNull CardView rootView, @NonNull Button btnLink,
      @NonNull CardView cardNewApp, @NonNull ImageView ivGooglePlay, @NonNull ImageView ivNewApp,
      @NonNull ImageView ivOneStore, @NonNull TextView tvNewApp, @NonNull TextView tvNewAppDes) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.cardNewApp = cardNewApp;
    this.ivGooglePlay = ivGooglePlay;
    this.ivNewApp = ivNewApp;
    this.ivOneStore = ivOneStore;
    this.tvNewApp = tvNewApp;
    this.tvNewAppDes = tvNewAppDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the layout root is returned. The manual addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.item_new_app, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id tracks the current lookup. For example, if ivNewApp is missing, btnLink and ivGooglePlay
    // were found, the break keeps id at ivNewApp, and ivOneStore and the two texts are never
    // looked up.
    missingId: {
      id = R.id.btnLink;
      Button btnLink = rootView.findViewById(id);
      if (btnLink == null) {
        break missingId;
      }

      // The root is not looked up by id. It is cast after btnLink is found, so a root that is not
      // a CardView throws ClassCastException rather than the missing-view error.
      CardView cardNewApp = (CardView) rootView;

      id = R.id.ivGooglePlay;
      ImageView ivGooglePlay = rootView.findViewById(id);
      if (ivGooglePlay == null) {
        break missingId;
      }

      id = R.id.ivNewApp;
      ImageView ivNewApp = rootView.findViewById(id);
      if (ivNewApp == null) {
        break missingId;
      }

      id = R.id.ivOneStore;
      ImageView ivOneStore = rootView.findViewById(id);
      if (ivOneStore == null) {
        break missingId;
      }

      id = R.id.tvNewApp;
      TextView tvNewApp = rootView.findViewById(id);
      if (tvNewApp == null) {
        break missingId;
      }

      id = R.id.tvNewAppDes;
      TextView tvNewAppDes = rootView.findViewById(id);
      if (tvNewAppDes == null) {
        break missingId;
      }

      // cardNewApp is passed twice, once as the root and once as the public card field.
      return new ItemNewAppBinding(cardNewApp, btnLink, cardNewApp, ivGooglePlay, ivNewApp,
          ivOneStore, tvNewApp, tvNewAppDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
