/*
 * Runs a settings screen with its own colored title bar. Its rows open the new-app list, send
 * email, toggle push and show a credit toast. The back row and the system back key both open a
 * confirm dialog instead of closing at once. Confirming sets RESULT_OK with the
 * EXTRA_SETTING_ACT_BACKPRESS extra and finishes. Declining only closes the dialog.
 * initLicenseView either shows a license row that reveals its text and scrolls to the bottom, or
 * hides the whole license block.
 */
package kr.co.dortanix.adlib.view.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import kr.co.dortanix.adlib.AdBaseAppCompatActivity;
import kr.co.dortanix.adlib.AdConstants;
import kr.co.dortanix.adlib.R;
import kr.co.dortanix.adlib.data.AdPreference;
import kr.co.dortanix.neobase.data.NeoPreference;
import kr.co.dortanix.neobase.util.UString;

public class CommonSettingActivity extends AdBaseAppCompatActivity {

    /**
     * Kept as a field because the license click handler scrolls it to the bottom after the text
     * appears.
     */
    private ScrollView svSettingContent;
    private LinearLayout llSettingBack;
    private LinearLayout llSettingNewApp;
    private LinearLayout llSettingEmail;
    private LinearLayout llSettingCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_setting);

        // The layout draws its own title bar, so any support action bar is hidden rather than
        // shown twice.
        if(getSupportActionBar() != null) getSupportActionBar().hide();

        svSettingContent = (ScrollView) findViewById(R.id.svSettingContent);

        /* Title Bar Setting */
        ((LinearLayout)findViewById(R.id.llSettingTitle)).setBackgroundColor(Color.parseColor(colorPrimary));
        // Goes through the same confirm dialog as onBackPressed, so both exits set the same
        // result.
        llSettingBack = (LinearLayout) findViewById(R.id.llSettingBack);
        llSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingActFinishDialog();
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

        final SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.switchSettingPush);
        // The stored value is applied before the listener is attached, so this first setChecked
        // doesn't write the value back.
        switchCompat.setChecked(AdPreference.getInstance(getApplicationContext()).getKeyPushCheck());
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both preference keys get the same value on every toggle, so they stay in step
                // with the switch.
                AdPreference.getInstance(getApplicationContext()).setKeyPushCheck(isChecked);
                AdPreference.getInstance(getApplicationContext()).setIsFcmOn_180716(isChecked);
            }
        });

        llSettingCredit = (LinearLayout) findViewById(R.id.llSettingCredit);
        llSettingCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CommonSettingActivity.this, "Lee J.M.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the license row only when isLicense is true and contents passes UString.isValid. Otherwise the
     * whole license block is hidden.
     */
    protected void initLicenseView(boolean isLicense, final String contents) {
        // Looked up once. It is hidden only in the else branch, and when the row is shown the
        // block keeps its layout visibility.
        LinearLayout llSettingLicenseAll = (LinearLayout) findViewById(R.id.llSettingLicenseAll);
        if(isLicense && UString.isValid(contents)) {
            ((LinearLayout)findViewById(R.id.llSettingLicense)).setVisibility(View.VISIBLE);
            ((LinearLayout)findViewById(R.id.llSettingLicense)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextView) findViewById(R.id.tvSettingLicenseContent)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvSettingLicenseContent)).setText(contents);
                    // The llSettingAdview2 container is revealed together with the license text on
                    // the same click.
                    findViewById(R.id.llSettingAdview2).setVisibility(View.VISIBLE);
                    // Posting defers the scroll until after the next layout pass. Then the newly
                    // visible text has its height, and fullScroll reaches the real bottom instead
                    // of the old one.
                    svSettingContent.post(new Runnable() {
                        @Override
                        public void run() {
                            svSettingContent.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            });
        } else {
            llSettingLicenseAll.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an About dialog whose message holds the app name and the version name from linkMg.
     * The New App button dismisses the dialog and then opens the market link.
     */
    private void startAboutDialog(Context context) {
        String packageVersionName = linkMg.getVersionNm();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelable, so the back key or a tap outside closes it without either button.
        builder.setCancelable(true)
                .setNegativeButton("New App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        linkMg.startNewAppMarketLink();
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(R.drawable.ic_logo)
                .setTitle("About")
                .setMessage(getString(R.string.app_name) + " by SampleStudio " + "\n Version Name : " + packageVersionName);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A single listener for the finish dialog. Only the positive button ends the screen, and any
     * other which value falls through the switch and does nothing.
     */
    private DialogInterface.OnClickListener finishDialogClickListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            // The extra marks that the screen closed through this dialog, for
                            // whichever activity started it for a result.
                            Intent intent = new Intent();
                            intent.putExtra(AdConstants.EXTRA_SETTING_ACT_BACKPRESS, AdConstants.EXTRA_SETTING_ACT_BACKPRESS_VALUE);
                            // setResult must come before finish, or the result would not reach the
                            // starting activity.
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            // Declining only closes the dialog, and the settings screen stays
                            // open.
                            dialog.dismiss();
                            break;
                    }
                }
            };

    @Override
    public void onBackPressed() {
        showSettingActFinishDialog();
    }

    private void showSettingActFinishDialog() {
        // Inflated with a null parent because the dialog supplies the container through setView.
        View promptView = getLayoutInflater().inflate(R.layout.dialog_finish_setting_act_view, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(promptView);

        ((LinearLayout)promptView.findViewById(R.id.llFinishTitle)).setBackgroundColor(Color.parseColor(colorPrimary));
        ((TextView) promptView.findViewById(R.id.tvTitleSettingActFinish)).setText(getString(R.string.common_setting_act_finish_title));
        ((TextView) promptView.findViewById(R.id.tvContentSettingActFinish)).setText(getString(R.string.common_setting_act_finish_content));
        int icDrawableId = NeoPreference.getInstance(getApplicationContext()).getIcLauncherDrawableId();
        // -1 means no launcher icon is stored; fall back to the logo.
        ((ImageView)promptView.findViewById(R.id.ivIcLauncherFinish))
                .setBackgroundResource((icDrawableId == -1 ? R.drawable.ic_logo : icDrawableId));

        // Both buttons use finishDialogClickListener, which tells them apart by the which
        // argument.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), finishDialogClickListener);
        // Buttons are set before show so they are part of the dialog when it appears. Passing each
        // button's constant is what lets the shared listener tell them apart.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), finishDialogClickListener);
        alertDialog.show();
    }
}
