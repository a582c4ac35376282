/*
 * Binds R.layout.activity_common_new_app: a LinearLayout root, two LinearLayout children and a
 * RecyclerView, all looked up by ID. inflate builds the view tree and passes its root to bind.
 * bind looks up the children in a fixed order and either returns a binding whose fields are all
 * non-null or throws, naming the first ID it could not find.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class ActivityCommonNewAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNewAppBack;

    @NonNull
    public final LinearLayout llNewAppTitle;

    @NonNull
    public final RecyclerView recycleNewApp;

    private ActivityCommonNewAppBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNewAppBack, @NonNull LinearLayout llNewAppTitle,
            @NonNull RecyclerView recycleNewApp) {
        this.rootView = rootView;
        this.llNewAppBack = llNewAppBack;
        this.llNewAppTitle = llNewAppTitle;
        this.recycleNewApp = recycleNewApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonNewAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonNewAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is done by hand so that the inflated
        // root, not the parent, goes to bind. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_common_new_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonNewAppBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the ID
        // whose lookup failed, and the error path turns that ID into a resource name.
        int id;
        missingId: {
            id = R.id.llNewAppBack;
            LinearLayout llNewAppBack = rootView.findViewById(id);
            if (llNewAppBack == null) {
                break missingId;
            }

            id = R.id.llNewAppTitle;
            LinearLayout llNewAppTitle = rootView.findViewById(id);
            if (llNewAppTitle == null) {
                break missingId;
            }

            id = R.id.recycleNewApp;
            RecyclerView recycleNewApp = rootView.findViewById(id);
            if (recycleNewApp == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type raises ClassCastException here,
            // and only after all three children were found.
            return new ActivityCommonNewAppBinding((LinearLayout) rootView, llNewAppBack,
                    llNewAppTitle, recycleNewApp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
