package kr.co.dortanix.view;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import kr.co.dortanix.adlib.R;
import kr.co.dortanix.adlib.databinding.ActivityCommonTermsWebviewBinding;

/**
 * Shows the privacy policy page (string privacy_policy_url) in a WebView.
 */
public class CommonTermsWebViewActivity extends AppCompatActivity {

    private ActivityCommonTermsWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonTermsWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pages opened from the policy page stay in this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
