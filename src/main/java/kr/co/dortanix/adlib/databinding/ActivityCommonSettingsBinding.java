/*
 * Binds R.layout.activity_common_settings: a LinearLayout root with fourteen required child views
 * kept in final public fields. Many of these IDs also appear in the activity_common_setting
 * binding, but this class checks only its own list. inflate creates the tree and passes its root
 * to bind. bind resolves each ID in declaration order and returns a binding only when all fourteen
 * were found; otherwise it throws, naming the first missing ID.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class ActivityCommonSettingsBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are set once by the private constructor, so they always refer to the tree that bind
     * searched.
     */
    @NonNull
    public final CardView cardSettingAdView;

    /**
     * This field and tvModifyLockOnOf come from the snake_case IDs iv_modify_lock_on_off and
     * tv_modify_lock_on_of, so their names differ from the resource names in the layout.
     */
    @NonNull
    public final ImageView ivModifyLockOnOff;

    @NonNull
    public final LinearLayout llSettingAdview;

    @NonNull
    public final LinearLayout llSettingBack;

    @NonNull
    public final LinearLayout llSettingCredit;

    @NonNull
    public final LinearLayout llSettingEmail;

    @NonNull
    public final LinearLayout llSettingLicense;

    @NonNull
    public final LinearLayout llSettingLicenseAll;

    @NonNull
    public final LinearLayout llSettingNewApp;

    @NonNull
    public final LinearLayout llSettingPush;

    @NonNull
    public final LinearLayout llSettingTitle;

    @NonNull
    public final ScrollView svSettingContent;

    @NonNull
    public final SwitchCompat switchSettingPush;

    @NonNull
    public final TextView tvModifyLockOnOf;

    /**
     * Only bind calls this, so every argument has already passed its null check.
     */
    private ActivityCommonSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardSettingAdView, @NonNull ImageView ivModifyLockOnOff,
            @NonNull LinearLayout llSettingAdview, @NonNull LinearLayout llSettingBack,
            @NonNull LinearLayout llSettingCredit, @NonNull LinearLayout llSettingEmail,
            @NonNull LinearLayout llSettingLicense, @NonNull LinearLayout llSettingLicenseAll,
            @NonNull LinearLayout llSettingNewApp, @NonNull LinearLayout llSettingPush,
            @NonNull LinearLayout llSettingTitle, @NonNull ScrollView svSettingContent,
            @NonNull SwitchCompat switchSettingPush, @NonNull TextView tvModifyLockOnOf) {
        this.rootView = rootView;
        this.cardSettingAdView = cardSettingAdView;
        this.ivModifyLockOnOff = ivModifyLockOnOff;
        this.llSettingAdview = llSettingAdview;
        this.llSettingBack = llSettingBack;
        this.llSettingCredit = llSettingCredit;
        this.llSettingEmail = llSettingEmail;
        this.llSettingLicense = llSettingLicense;
        this.llSettingLicenseAll = llSettingLicenseAll;
        this.llSettingNewApp = llSettingNewApp;
        this.llSettingPush = llSettingPush;
        this.llSettingTitle = llSettingTitle;
        this.svSettingContent = svSettingContent;
        this.switchSettingPush = switchSettingPush;
        this.tvModifyLockOnOf = tvModifyLockOnOf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching is done by hand so that the
        // returned root, not the parent, reaches bind. A true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_common_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonSettingsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still names the lookup that
        // failed.
        int id;
        missingId: {
            // Checks stop at the first null. A layout missing both cardSettingAdView and
            // switchSettingPush reports only cardSettingAdView.
            id = R.id.cardSettingAdView;
            CardView cardSettingAdView = rootView.findViewById(id);
            if (cardSettingAdView == null) {
                break missingId;
            }

            id = R.id.iv_modify_lock_on_off;
            ImageView ivModifyLockOnOff = rootView.findViewById(id);
            if (ivModifyLockOnOff == null) {
                break missingId;
            }

            id = R.id.llSettingAdview;
            LinearLayout llSettingAdview = rootView.findViewById(id);
            if (llSettingAdview == null) {
                break missingId;
            }

            id = R.id.llSettingBack;
            LinearLayout llSettingBack = rootView.findViewById(id);
            if (llSettingBack == null) {
                break missingId;
            }

            id = R.id.llSettingCredit;
            LinearLayout llSettingCredit = rootView.findViewById(id);
            if (llSettingCredit == null) {
                break missingId;
            }

            id = R.id.llSettingEmail;
            LinearLayout llSettingEmail = rootView.findViewById(id);
            if (llSettingEmail == null) {
                break missingId;
            }

            id = R.id.llSettingLicense;
            LinearLayout llSettingLicense = rootView.findViewById(id);
            if (llSettingLicense == null) {
                break missingId;
            }

            id = R.id.llSettingLicenseAll;
            LinearLayout llSettingLicenseAll = rootView.findViewById(id);
            if (llSettingLicenseAll == null) {
                break missingId;
            }

            id = R.id.llSettingNewApp;
            LinearLayout llSettingNewApp = rootView.findViewById(id);
            if (llSettingNewApp == null) {
                break missingId;
            }

            id = R.id.llSettingPush;
            LinearLayout llSettingPush = rootView.findViewById(id);
            if (llSettingPush == null) {
                break missingId;
            }

            id = R.id.llSettingTitle;
            LinearLayout llSettingTitle = rootView.findViewById(id);
            if (llSettingTitle == null) {
                break missingId;
            }

            id = R.id.svSettingContent;
            ScrollView svSettingContent = rootView.findViewById(id);
            if (svSettingContent == null) {
                break missingId;
            }

            // The generic findViewById casts on assignment, so a view with this ID that is not a
            // SwitchCompat raises ClassCastException rather than reaching the null check.
            id = R.id.switchSettingPush;
            SwitchCompat switchSettingPush = rootView.findViewById(id);
            if (switchSettingPush == null) {
                break missingId;
            }

            id = R.id.tv_modify_lock_on_of;
            TextView tvModifyLockOnOf = rootView.findViewById(id);
            if (tvModifyLockOnOf == null) {
                break missingId;
            }

            // A root that is not a LinearLayout raises ClassCastException here, after all fourteen
            // children were found.
            return new ActivityCommonSettingsBinding((LinearLayout) rootView, cardSettingAdView,
                    ivModifyLockOnOff, llSettingAdview, llSettingBack, llSettingCredit, llSettingEmail,
                    llSettingLicense, llSettingLicenseAll, llSettingNewApp, llSettingPush,
                    llSettingTitle, svSettingContent, switchSettingPush, tvModifyLockOnOf);
        }
        // Example: if the llSettingPush lookup returned null, id holds R.id.llSettingPush and the
        // message ends with "<package>:id/llSettingPush".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
