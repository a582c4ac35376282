/*
 * Binds R.layout.activity_common_terms_webview, a LinearLayout root holding one required WebView.
 * inflate creates the tree and passes its root to bind, which either finds the WebView or throws.
 */
package kr.co.dortanix.adlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dortanix.adlib.R;

public final class ActivityCommonTermsWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    private ActivityCommonTermsWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonTermsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonTermsWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, and attaching is done separately so that bind gets
        // the inflated root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_common_terms_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonTermsWebviewBinding bind(@NonNull View rootView) {
        // With a single child, no labeled block is needed, and id goes straight into the message,
        // for example "Missing required view with ID: <package>:id/web_view". A root that is not a
        // LinearLayout fails at the cast below.
        int id = R.id.web_view;
        WebView webView = rootView.findViewById(id);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityCommonTermsWebviewBinding((LinearLayout) rootView, webView);
    }
}
