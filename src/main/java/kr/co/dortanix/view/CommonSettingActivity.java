/*
 * Runs a settings screen where the back arrow and the system back key both open a confirmation
 * dialog instead of closing directly. Confirming counts attempts in the inherited pFinishCnt: the
 * first goes through the inherited interstitial flow before finish(), and a later one finishes at
 * once. Other rows open a new-apps list or store link depending on marketWhere, send email through
 * linkMg, show a toast, or save a push setting. Subclasses call initLicenseView or
 * initCustomLinceseView after onCreate to fill the license section, since those look up views in
 * the layout set here.
 */
package kr.co.dortanix.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import kr.co.dortanix.adlib.AdBaseAppCompatActivity;
import kr.co.dortanix.adlib.AdConstants;
import kr.co.dortanix.adlib.R;
import kr.co.dortanix.adlib.data.AdPreference;
import kr.co.dortanix.neobase.data.NeoPreference;
import kr.co.dortanix.neobase.util.UString;

public class CommonSettingActivity extends AdBaseAppCompatActivity {
    private LinearLayout llSettingBack;
    private ScrollView svSettingContent;
    private CardView cvMoreApps;
    private LinearLayout llSettingNewApp;
    private LinearLayout llSettingEmail;
    private LinearLayout llSettingCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_setting);

        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        svSettingContent = (ScrollView) findViewById(R.id.svSettingContent);


        LinearLayout llTitle = (LinearLayout) findViewById(R.id.llSettingTitle);
        llTitle.setBackgroundColor(Color.parseColor(colorPrimary));

        llSettingBack = (LinearLayout) findViewById(R.id.llSettingBack);
        llSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingActFinishDialog();
            }
        });

        cvMoreApps = (CardView) findViewById(R.id.cvMoreApps);
        // The more-apps card is hidden here, and nothing else in this class makes it visible
        // again.
        cvMoreApps.setVisibility(View.GONE);

        llSettingNewApp = (LinearLayout) findViewById(R.id.llSettingNewApp);
        llSettingNewApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under AdConstants.MARKET_SK this opens the in-app list screen; any other market
                // gets linkMg's new-app link.
                if(marketWhere == AdConstants.MARKET_SK){ // One Store
                    startNewAppActivity();
                }else{ // Google Play store
                    linkMg.startNewAppMarketLink();
                }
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
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write back to preferences.
        switchCompat.setChecked(AdPreference.getInstance(getApplicationContext()).getKeyPushCheck());
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the same value to two preference keys, which keeps them in
                // step.
                AdPreference.getInstance(getApplicationContext()).setKeyPushCheck(isChecked);

                AdPreference.getInstance(getApplicationContext()).setIsFcmOn_180716(isChecked);
            }
        });

        llSettingCredit = (LinearLayout) findViewById(R.id.llSettingCredit);
        llSettingCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast =
                        Toast.makeText(CommonSettingActivity.this, "DortaNix", Toast.LENGTH_SHORT);
                // Centers the toast on screen instead of using the default bottom position.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * The licence row appears only when isLicenseAdsRemove is true and licenseContent passes
     * UString.isValid; otherwise the whole section is hidden. The text is shown only after the row
     * is tapped.
     */
    protected void initLicenseView(boolean isLicenseAdsRemove, final String licenseContent){
        LinearLayout llSettingLicenseAll = (LinearLayout) findViewById(R.id.llSettingLicenseAll);
        if(isLicenseAdsRemove && UString.isValid(licenseContent)){
            LinearLayout llSettingLicense = (LinearLayout) findViewById(R.id.llSettingLicense);
            llSettingLicense.setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.llSettingLicense)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextView) findViewById(R.id.tvSettingLicenseContent)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvSettingLicenseContent)).setText(licenseContent);
                    // The llSettingAdview2 container is revealed together with the license text.
                    findViewById(R.id.llSettingAdview2).setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after the newly shown views are laid out;
                    // scrolling at once would stop at the old bottom.
                    svSettingContent.post(new Runnable() {
                        @Override
                        public void run() {
                            svSettingContent.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            });
        }else{
            llSettingLicenseAll.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the whole license section with its content already expanded, using the given
     * icon, title and text. Unlike initLicenseView it needs no tap and does not check the content.
     * Both methods change the same views, so whichever one is called last decides what is visible.
     */
    protected void initCustomLinceseView(boolean isCustomLicense, int icResource, String title, String content){
        LinearLayout llSettingLicenseAll = (LinearLayout) findViewById(R.id.llSettingLicenseAll);
        LinearLayout llSettingLicense = (LinearLayout) findViewById(R.id.llSettingLicense);
        ImageView ivLicence = (ImageView) findViewById(R.id.ivLicence);
        TextView tvSettingLicenseTitle = (TextView) findViewById(R.id.tvSettingLicenseTitle);
        TextView tvSettingLicenseContent = (TextView) findViewById(R.id.tvSettingLicenseContent);

        if(isCustomLicense){
            llSettingLicenseAll.setVisibility(View.VISIBLE);
            llSettingLicense.setVisibility(View.VISIBLE);
            tvSettingLicenseContent.setVisibility(View.VISIBLE);
            ivLicence.setBackgroundResource(icResource);
            tvSettingLicenseTitle.setText(title);
            tvSettingLicenseContent.setText(content);
        }else{
            llSettingLicenseAll.setVisibility(View.GONE);
            llSettingLicense.setVisibility(View.GONE);
            tvSettingLicenseContent.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an about dialog from the app name string and linkMg's version name. Its New App
     * button dismisses the dialog and opens the same link as the new-app row's non-MARKET_SK
     * branch.
     */
    private void startAboutDialog(Context context) {
        String packageVersionName = linkMg.getVersionNm();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
                .setMessage(getString(R.string.app_name) + " by DortaNix \n Version Name : " + packageVersionName);
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Sending the system back key to the same dialog puts both ways of leaving behind one
        // confirmation.
        showSettingActFinishDialog();
    }

    private void showSettingActFinishDialog(){
        // Inflated with a null parent because the dialog provides its own container through
        // setView.
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_finish_setting_act_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog finishDialog = builder.create();
        finishDialog.setView(dialogView);

        ((LinearLayout) dialogView.findViewById(R.id.llFinishTitle)).setBackgroundColor(Color.parseColor(colorPrimary));


        ((TextView) dialogView.findViewById(R.id.tvTitleSettingActFinish))
                .setText(getString(R.string.common_setting_act_finish_title));

        ((TextView) dialogView.findViewById(R.id.tvContentSettingActFinish))
                .setText(getString(R.string.common_setting_act_finish_content));

        int icDrawableId = NeoPreference.getInstance(getApplicationContext()).getIcLauncherDrawableId();
        // A stored value of -1 falls back to R.drawable.ic_logo, so the dialog always has an icon.
        icDrawableId = (icDrawableId == -1) ? R.drawable.ic_logo : icDrawableId;
        ((ImageView) dialogView.findViewById(R.id.ivIcLauncherFinish)).setBackgroundResource(icDrawableId);

        // Both buttons share callback_SettingActFinishDialog, which tells them apart by its which
        // argument.
        finishDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), callback_SettingActFinishDialog);
        finishDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), callback_SettingActFinishDialog);
        finishDialog.show();
    }
    /**
     * Negative only dismisses; positive dismisses and then increments pFinishCnt. If the count
     * starts at 0, the first Yes makes it 1 and takes the interstitial path, and a second Yes
     * makes it 2, which passes the > 1 test and finishes without another ad.
     */
    private DialogInterface.OnClickListener callback_SettingActFinishDialog = new DialogInterface.OnClickListener(){
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch(which){
                case AlertDialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case AlertDialog.BUTTON_POSITIVE:
                    dialog.dismiss();
                    pFinishCnt += 1;
                    if(pFinishCnt > 1){
                        finish();
                        return;
                    }
                        // A loaded interstitial is shown; every other outcome ends in finish(),
                        // so the screen closes whether the interstitial is closed, fails to load
                        // or fails otherwise.
                        pShowInterAdIfLoadedOrLoadShow(1, Color.parseColor("#88ffffff"), AdConstants.TYPE_INTER_AD_BY_SETTING_ACT_FINISH, new Callback_interAd() {
                            @Override
                            public void onInterAdClosed() {
                                finish();
                            }

                            @Override
                            public void onInterAdLoaded() {
                                // Here the interstitial is displayed instead of the screen
                                // finishing, and the screen stays open until another callback,
                                // such as onInterAdClosed, calls finish().
                                displayInterstitial();
                            }

                            @Override
                            public void onInterAdFailedToLoad() {
                                finish();
                            }

                            @Override
                            public void onInterAdFailEtc() {
                                finish();
                            }
                        });
                    break;
            }
        }
    };
}
