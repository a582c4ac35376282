/*
 * Binds R.layout.common_noti_big_content: a RelativeLayout root with an ImageView and two
 * TextViews, all of which must be present. inflate creates the tree and hands its root to bind.
 * bind looks up the three IDs in order and either builds the binding or throws, naming the first
 * ID it could not find.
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

public final class CommonNotiBigContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgNotiIcon;

    @NonNull
    public final TextView txtNotiContent;

    @NonNull
    public final TextView txtNotiTitle;

    private CommonNotiBigContentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgNotiIcon, @NonNull TextView txtNotiContent,
            @NonNull TextView txtNotiTitle) {
        this.rootView = rootView;
        this.imgNotiIcon = imgNotiIcon;
        this.txtNotiContent = txtNotiContent;
        this.txtNotiTitle = txtNotiTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonNotiBigContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonNotiBigContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, and attaching is done by hand so that bind receives
        // the inflated root rather than the parent. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.common_noti_big_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonNotiBigContentBinding bind(@NonNull View rootView) {
        // id survives each break and holds the failed ID. Example: if txtNotiContent is missing,
        // the message names txtNotiContent, and txtNotiTitle is never looked up.
        int id;
        missingId: {
            id = R.id.imgNotiIcon;
            ImageView imgNotiIcon = rootView.findViewById(id);
            if (imgNotiIcon == null) {
                break missingId;
            }

            id = R.id.txtNotiContent;
            TextView txtNotiContent = rootView.findViewById(id);
            if (txtNotiContent == null) {
                break missingId;
            }

            id = R.id.txtNotiTitle;
            TextView txtNotiTitle = rootView.findViewById(id);
            if (txtNotiTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise ClassCastException is raised here,
            // after all three children were found.
            return new CommonNotiBigContentBinding((RelativeLayout) rootView, imgNotiIcon,
                    txtNotiContent, txtNotiTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
