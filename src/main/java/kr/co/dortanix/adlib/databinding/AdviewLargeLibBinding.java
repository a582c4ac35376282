/*
 * Binds R.layout.adview_large_lib, whose root LinearLayout is returned both by getRoot and as
 * llAdLargeContainerLib, so no child lookup takes place. inflate creates the tree, and bind only
 * null-checks and casts it.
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

public final class AdviewLargeLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, so views added to this container go directly into the root.
     */
    @NonNull
    public final LinearLayout llAdLargeContainerLib;

    private AdviewLargeLibBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAdLargeContainerLib) {
        this.rootView = rootView;
        this.llAdLargeContainerLib = llAdLargeContainerLib;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdviewLargeLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdviewLargeLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params, and attaching is manual so that bind gets the root. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.adview_large_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdviewLargeLibBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so this turns a null argument into an exception
        // with the message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root layout is itself the ad container.
        LinearLayout llAdLargeContainerLib = (LinearLayout) rootView;
        return new AdviewLargeLibBinding(llAdLargeContainerLib, llAdLargeContainerLib);
    }
}
