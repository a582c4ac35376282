/*
 * Opens store pages and a mail composer through implicit ACTION_VIEW and ACTION_SENDTO intents
 * started from the stored Context. The constructors fix the app's market link, an optional ads
 * market link and the developer email. setProVerMarketLink must run before startProVerMarketLink.
 * startPlaystoreLink falls back from the market scheme to the Play Store web page, limited to the
 * store app, while the OneStore and email methods show a toast when no app can handle the intent.
 * getVersionNm supplies the version shown in the mail subject.
 */
package kr.co.dortanix.adlib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.dortanix.neobase.util.UString;

public class AdLinkManager {

    /**
     * Every intent is started from this context, and it also supplies strings, the package manager
     * and toasts.
     */
    private Context ctx;
    private String marketLink;
    private String marketLinkAds;
    private String proVerMarketLink;
    private String email;

    /**
     * marketLinkAds stays null here, so startAdsMarketLink does nothing for instances built this
     * way.
     */
    public AdLinkManager(Context c, String marketLink, String developerEmail) {
        ctx = c;
        this.marketLink = marketLink;
        this.email = developerEmail;
    }

    public AdLinkManager(Context c, String marketLinkAds, String marketLink, String developerEmail) {
        ctx = c;
        this.marketLinkAds = marketLinkAds;
        this.marketLink = marketLink;
        this.email = developerEmail;
    }

    public void setProVerMarketLink(String link) {
        proVerMarketLink = link;
    }

    public void startAdsMarketLink() {
        if (marketLinkAds != null) {
            Uri uri = Uri.parse(marketLinkAds);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            ctx.startActivity(intent);
        }
    }

    /**
     * Precondition: setProVerMarketLink has been given a link.
     */
    public void startProVerMarketLink() {
        Uri uri = Uri.parse(proVerMarketLink);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        ctx.startActivity(intent);
    }

    /**
     * Unlike startPlaystoreLink, nothing is caught here, so a launch failure reaches the caller.
     */
    public void startMarketLink() {
        Uri uri = Uri.parse(marketLink);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        ctx.startActivity(intent);
    }

    /**
     * For packageName "a.b", it first tries the market URI details?id=a.b. If that throws, it
     * records the error and retries the web details page for a.b. A second failure is only
     * recorded and printed, with no message to the user.
     */
    public void startPlaystoreLink(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // Restricts the web URL to the Play Store app instead of any browser.
            intent.setPackage("com.android.vending");
            try {
                ctx.startActivity(intent);
            } catch (Exception ee) {
                FirebaseCrashlytics.getInstance().recordException(ee);
                ee.printStackTrace();
            }
        }
    }

    public void startOneStoreLink(String packageName) {
        // The intent is built only when UString.isValid accepts packageName. Otherwise a toast
        // says an update is in progress and asks the user to try again later; the catch below
        // tells the user to install One Store.
        if (UString.isValid(packageName)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("onestore://common/product/" + packageName + "?view_type=3"));
            try {
                ctx.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ctx, "One Store를 설치하셔야 다운 받을 수 있습니다.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ctx, "Update 중 입니다. 다음에 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failures are only printed, with no toast.
     */
    public void startNewAppMarketLink() {
        Uri uri = Uri.parse(AdConstants.pubLink);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 개발자에게 메일보내기
     */
    public void startEmailSend_old() {
        // Uri.fromParts encodes the address itself; unlike startEmailSend, this subject has no
        // version.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "[" + ctx.getString(R.string.app_name) + "]");
        intent.putExtra(Intent.EXTRA_TEXT, "from App...\n\n");
        try {
            ctx.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ctx, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 개발자에게 메일보내기
     */
    public void startEmailSend() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        // Each part goes through Uri.encode. An app named "Foo" at version "1.2" gives the subject
        // "[Foo] V: 1.2", sent as %5BFoo%5D%20V%3A%201.2, and the newlines in the body become %0A.
        Uri data = Uri.parse("mailto:" + Uri.encode(email)
                + "?subject=" + Uri.encode("[" + ctx.getString(R.string.app_name) + "] V: " + getVersionNm())
                + "&body=" + Uri.encode("from App...\n\n"));
        intent.setData(data);
        try {
            // The chooser is wrapped around the intent, and only ActivityNotFoundException is
            // caught.
            ctx.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ctx, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public String getVersionNm() {
        PackageInfo pi;
        // Stays "" when the package lookup throws; otherwise versionName is returned as is.
        String version = "";

        try {
            // Flag 0 asks for no optional package details, only the basic fields including
            // versionName.
            pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
