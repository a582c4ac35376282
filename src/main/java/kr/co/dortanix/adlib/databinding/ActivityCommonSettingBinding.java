/*
 * Binds R.layout.activity_common_setting: it keeps the LinearLayout root and twenty child views
 * (cards, images, linear layouts, a ScrollView, a SwitchCompat and text views) in final public
 * fields, so callers reach them without calling findViewById themselves. Callers use an inflate
 * overload, which creates the view tree and passes its root to bind, or they call bind directly on
 * a tree they already have. bind checks all twenty IDs in the order the fields are declared. A
 * binding exists only if every lookup succeeded, so no field is ever null afterwards.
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

public final class ActivityCommonSettingBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a LinearLayout, so callers get LinearLayout methods
     * without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field is set once in the private constructor and can't be replaced, so it stays tied to
     * the tree that bind searched. A newly inflated tree needs a new binding.
     */
    @NonNull
    public final CardView cardSettingAdView;

    @NonNull
    public final CardView cvMoreApps;

    /**
     * This field, ivModifyLockOnOff and tvModifyLockOnOf are bound to the snake_case IDs
     * iv_adview_separator, iv_modify_lock_on_off and tv_modify_lock_on_of. Their names therefore
     * don't match the IDs in the layout file.
     */
    @NonNull
    public final ImageView ivAdviewSeparator;

    @NonNull
    public final ImageView ivLicence;

    @NonNull
    public final ImageView ivModifyLockOnOff;

    @NonNull
    public final LinearLayout llSettingAdview;

    @NonNull
    public final LinearLayout llSettingAdview2;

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

    @NonNull
    public final TextView tvSettingLicenseContent;

    @NonNull
    public final TextView tvSettingLicenseTitle;

    /**
     * Private, so bind is the only path that creates an instance, and every argument has already
     * passed its null check.
     */
    private ActivityCommonSettingBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardSettingAdView, @NonNull CardView cvMoreApps,
            @NonNull ImageView ivAdviewSeparator, @NonNull ImageView ivLicence,
            @NonNull ImageView ivModifyLockOnOff, @NonNull LinearLayout llSettingAdview,
            @NonNull LinearLayout llSettingAdview2, @NonNull LinearLayout llSettingBack,
            @NonNull LinearLayout llSettingCredit, @NonNull LinearLayout llSettingEmail,
            @NonNull LinearLayout llSettingLicense, @NonNull LinearLayout llSettingLicenseAll,
            @NonNull LinearLayout llSettingNewApp, @NonNull LinearLayout llSettingPush,
            @NonNull LinearLayout llSettingTitle, @NonNull ScrollView svSettingContent,
            @NonNull SwitchCompat switchSettingPush, @NonNull TextView tvModifyLockOnOf,
            @NonNull TextView tvSettingLicenseContent, @NonNull TextView tvSettingLicenseTitle) {
        this.rootView = rootView;
        this.cardSettingAdView = cardSettingAdView;
        this.cvMoreApps = cvMoreApps;
        this.ivAdviewSeparator = ivAdviewSeparator;
        this.ivLicence = ivLicence;
        this.ivModifyLockOnOff = ivModifyLockOnOff;
        this.llSettingAdview = llSettingAdview;
        this.llSettingAdview2 = llSettingAdview2;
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
        this.tvSettingLicenseContent = tvSettingLicenseContent;
        this.tvSettingLicenseTitle = tvSettingLicenseTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params, while attaching is done separately so that
        // bind gets the inflated root and not the parent. inflate(inflater) passes a null parent
        // and false, so the root gets no parent layout params.
        View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // failed lookup for the message below.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null. A layout missing both
            // cardSettingAdView and tvSettingLicenseTitle reports only cardSettingAdView.
            id = R.id.cardSettingAdView;
            CardView cardSettingAdView = rootView.findViewById(id);
            if (cardSettingAdView == null) {
                break missingId;
            }

            id = R.id.cvMoreApps;
            CardView cvMoreApps = rootView.findViewById(id);
            if (cvMoreApps == null) {
                break missingId;
            }

            // findViewById searches rootView and all its descendants, so a view nested at any
            // depth, for example inside the ScrollView, is found. If an ID repeats, the first
            // match is returned.
            id = R.id.iv_adview_separator;
            ImageView ivAdviewSeparator = rootView.findViewById(id);
            if (ivAdviewSeparator == null) {
                break missingId;
            }

            id = R.id.ivLicence;
            ImageView ivLicence = rootView.findViewById(id);
            if (ivLicence == null) {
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

            id = R.id.llSettingAdview2;
            LinearLayout llSettingAdview2 = rootView.findViewById(id);
            if (llSettingAdview2 == null) {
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

            id = R.id.switchSettingPush;
            // findViewById is generic, so the cast happens on assignment. A view with this ID that
            // is not a SwitchCompat or a subclass raises ClassCastException instead of taking the
            // null branch.
            SwitchCompat switchSettingPush = rootView.findViewById(id);
            if (switchSettingPush == null) {
                break missingId;
            }

            id = R.id.tv_modify_lock_on_of;
            TextView tvModifyLockOnOf = rootView.findViewById(id);
            if (tvModifyLockOnOf == null) {
                break missingId;
            }

            id = R.id.tvSettingLicenseContent;
            TextView tvSettingLicenseContent = rootView.findViewById(id);
            if (tvSettingLicenseContent == null) {
                break missingId;
            }

            id = R.id.tvSettingLicenseTitle;
            TextView tvSettingLicenseTitle = rootView.findViewById(id);
            if (tvSettingLicenseTitle == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; otherwise ClassCastException is raised here,
            // after all twenty lookups passed.
            return new ActivityCommonSettingBinding((LinearLayout) rootView, cardSettingAdView,
                    cvMoreApps, ivAdviewSeparator, ivLicence, ivModifyLockOnOff, llSettingAdview,
                    llSettingAdview2, llSettingBack, llSettingCredit, llSettingEmail,
                    llSettingLicense, llSettingLicenseAll, llSettingNewApp, llSettingPush,
                    llSettingTitle, svSettingContent, switchSettingPush, tvModifyLockOnOf,
                    tvSettingLicenseContent, tvSettingLicenseTitle);
        }
        // Example: if the llSettingBack lookup returns null, id still holds R.id.llSettingBack,
        // getResourceName returns "<package>:id/llSettingBack", and the message reads "Missing
        // required view with ID: <package>:id/llSettingBack". NullPointerException is unchecked,
        // so callers need no throws clause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
