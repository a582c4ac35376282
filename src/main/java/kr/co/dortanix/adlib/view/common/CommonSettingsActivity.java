/*
 * Builds the settings screen from activity_common_settings and wires its rows in onCreate. The
 * back row closes the screen, the new-app row starts the new-app activity, and the email row hands
 * off to linkMg. The push switch mirrors a stored AdPreference flag and writes it back on each
 * change, and the credit row shows a toast. initLicenseView finds its views in the layout set in
 * onCreate, so subclasses must call it only after super.onCreate has run.
 */
package kr.co.dortanix.adlib.view.common;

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

/**
 * Common Settings Activity
 */
public class CommonSettingsActivity extends AdBaseAppCompatActivity {

    /** 상위 뷰 */
    private ScrollView svSettingContent;
    /** 상위 레이아웃 */
    private LinearLayout llSettingBack;
    /**
     * Row views kept after their lookup in onCreate; each one only gets a click listener there.
     */
    private LinearLayout llSettingCredit;
    private LinearLayout llSettingNewApp;
    private LinearLayout llSettingEmail;

// ##################################################
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_settings);

        // The layout has its own title row (llSettingTitle), so the framework action bar is hidden
        // to avoid showing two title bars.
        getSupportActionBar().hide();

        svSettingContent = findViewById(R.id.svSettingContent);

        // # Title bar color
        final LinearLayout layout = (LinearLayout) findViewById(R.id.llSettingTitle);
        // colorPrimary is a color string inherited from the base activity, such as "#3F51B5";
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would abort onCreate.
        layout.setBackgroundColor(Color.parseColor(colorPrimary));

        llSettingBack = findViewById(R.id.llSettingBack);

        llSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // # start NewApp Activity
        llSettingNewApp = findViewById(R.id.llSettingNewApp);
        llSettingNewApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewAppActivity();
            }
        });

        // # start E-Mail Activity
        llSettingEmail = findViewById(R.id.llSettingEmail);
        llSettingEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkMg.startEmailSend();
            }
        });

        // # Notification
        SwitchCompat switchSettingPush = findViewById(R.id.switchSettingPush);
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not fire the listener or rewrite the preferences.
        switchSettingPush.setChecked(AdPreference.getInstance(this.getApplicationContext()).getKeyPushCheck());
        switchSettingPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ULog.e("FCM isChecked=" + isChecked);
                // Both flags get the same value; the FcmOn flag is what FirebaseMessagingEntitiy
                // checks before it maps an incoming message, so turning the switch off stops push
                // notifications from being built.
                AdPreference.getInstance(getApplicationContext()).setKeyPushCheck(isChecked);
                AdPreference.getInstance(getApplicationContext()).setIsFcmOn_180716(isChecked);
            }
        });

        // # Credit View
        llSettingCredit = findViewById(R.id.llSettingCredit);

        llSettingCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CommonSettingsActivity.this, "Kim J.Y.", Toast.LENGTH_SHORT).show();
            } // OnClick
        });
    } // onCreate

    /**
     * Shows the license row only when isLicense is true and UString.isValid accepts contents;
     * otherwise the whole license section is hidden. contents is final because the click listener
     * captures it and shows it later.
     */
    protected void initLicenseView(boolean isLicense, final String contents) {
        LinearLayout llSettingLicenseAll = findViewById(R.id.llSettingLicenseAll);
        // # 라이선스가 없거나 내용이 비어 있으면 License 메뉴를 숨김처리
        if (isLicense && UString.isValid(contents) == true) {
            LinearLayout llSettingLicense = findViewById(R.id.llSettingLicense);
            llSettingLicense.setVisibility(View.VISIBLE);
            llSettingLicense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLicenseDialog(contents);
                }
            });
        } else {
            // Hides the outer container llSettingLicenseAll rather than only the row, so nothing
            // of the license section is left visible.
            llSettingLicenseAll.setVisibility(View.GONE);
        }
    }

    private void showLicenseDialog(String... contents) {
    }

    private void startAboutDialog(Context context) {
        String versionNm = linkMg.getVersionNm();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
        }).setIcon(R.drawable.ic_logo).setTitle("About")
                .setMessage(CommonSettingsActivity.this.getString(R.string.app_name) + " by Sample Studio \n Version Name : " + versionNm);
        builder.create().show();
    }
}
