/*
 * Builds a settings screen whose rows close it, open the new-app activity, start an email, toggle
 * push reception and show a short toast, using the inherited colorPrimary and linkMg members. The
 * push switch reads its state from AdPreference once in onCreate and writes it back on every
 * toggle. initLicenseView finds its rows by id, so it must run after onCreate has set the layout.
 */
package kr.co.dortanix.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import kr.co.dortanix.adlib.AdBaseAppCompatActivity;
import kr.co.dortanix.adlib.R;
import kr.co.dortanix.adlib.data.AdPreference;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;

public class CommonSettingsActivity extends AdBaseAppCompatActivity {

    private ScrollView svSettingContent;

    private LinearLayout llSettingBack;

    private LinearLayout llSettingNewApp;

    private LinearLayout llSettingEmail;

    private LinearLayout llSettingCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_settings);

        // Hides the action bar; the layout's own title row, tinted with colorPrimary below, serves
        // as the header.
        getSupportActionBar().hide();

        svSettingContent = (ScrollView) findViewById(R.id.svSettingContent);

        LinearLayout llSettingTitle = (LinearLayout) findViewById(R.id.llSettingTitle);
        // colorPrimary is inherited and goes through Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot read, so it must hold a color string
        // such as "#3F51B5".
        llSettingTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        llSettingBack = (LinearLayout) findViewById(R.id.llSettingBack);
        llSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llSettingNewApp = (LinearLayout) findViewById(R.id.llSettingNewApp);
        llSettingNewApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewAppActivity();
            }
        });

        llSettingEmail = (LinearLayout) findViewById(R.id.llSettingEmail);
        llSettingEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkMg.startEmailSend();
            }
        });

        SwitchCompat swSettingPush = (SwitchCompat) findViewById(R.id.switchSettingPush);
        // The saved state is applied before the listener is attached, so setting it does not
        // trigger onCheckedChanged and rewrite the preferences.
        swSettingPush.setChecked(AdPreference.getInstance(getApplicationContext()).getKeyPushCheck());
        swSettingPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle stores the new state in two places: the push check key that the
                // switch is read from, and the FCM flag on the next lines.
                ULog.e("FCM isChecked=" + isChecked);
                AdPreference.getInstance(getApplicationContext()).setKeyPushCheck(isChecked);
                //FCM PUSH 수신 변경
                AdPreference.getInstance(getApplicationContext()).setIsFcmOn_180716(isChecked);
            }
        });

        llSettingCredit = (LinearLayout) findViewById(R.id.llSettingCredit);
        llSettingCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The credit row only shows a short toast and opens no screen.
                Toast.makeText(CommonSettingsActivity.this, "Lee D.K.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the license row and binds its click to showLicenseDialog only when isLicense is true
     * and licenseContent passes UString.isValid; otherwise the whole license section is set GONE.
     * In the showing branch the section's own visibility is left as the layout defines it.
     */
    protected void initLicenseView(boolean isLicense, final String licenseContent) {
        LinearLayout llSettingLicenseAll = (LinearLayout) findViewById(R.id.llSettingLicenseAll);
        if (isLicense && UString.isValid(licenseContent)) {
            LinearLayout llSettingLicense = (LinearLayout) findViewById(R.id.llSettingLicense);
            llSettingLicense.setVisibility(View.VISIBLE);
            llSettingLicense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLicenseDialog(licenseContent);
                }
            });
        } else {
            llSettingLicenseAll.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a cancelable About dialog whose message joins the app name with the version name from
     * linkMg; "New App" dismisses it and opens the new-app market link through linkMg, while "OK"
     * only dismisses.
     */
    private void startAboutDialog(Context ctx) {
        String versionName = linkMg.getVersionNm();
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setCancelable(true).setNegativeButton("New App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                linkMg.startNewAppMarketLink();
            }
        }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setIcon(R.drawable.ic_logo).setTitle("About").setMessage(getString(R.string.app_name) + " by ExampleSoft \n Version Name : " + versionName);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showLicenseDialog(final String... contents) {
    }

}
