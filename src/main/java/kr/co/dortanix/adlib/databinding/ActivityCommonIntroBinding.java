/*
 * Binds the R.layout.activity_common_intro view, whose root must be a RelativeLayout, and exposes
 * only that root because no child views are looked up. Both inflate overloads end in bind, which
 * does the null check and the cast.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class ActivityCommonIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityCommonIntroBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params from it, but attaching is done
        // separately so that bind receives the root itself and not the parent. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_common_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonIntroBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check fails with the message "rootView"
        // before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityCommonIntroBinding((RelativeLayout) rootView);
    }
}
