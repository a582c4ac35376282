/*
 * Base activity for subclasses that need runtime permissions. pRequestPermission builds a
 * PermissionCotrol around a fresh holder, sets the list, checks it and asks for the request. The
 * control callback then reports success at once if nothing is missing; otherwise it shows a
 * rationale dialog before requesting, or requests directly. The system's answer arrives in
 * onRequestPermissionsResult, which feeds setNeverAskAgain. Its results return through the same
 * control callback to mCallback and, for permissions the system will no longer ask about, to a
 * dialog that leads to the app's settings page; onPause dismisses whichever dialog is showing.
 */
package kr.co.dortanix.permission.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import kr.co.dortanix.adlib.R;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;
import kr.co.dortanix.permission.model.PermissionEntity;
import kr.co.dortanix.permission.presenter.PermissionCotrol;
import kr.co.dortanix.view.CommonAlertDialog;

/**
 * 권한 요청 절차를 위해 상속하는 BaseActivity
 */

public class PermissionActivity extends AppCompatActivity {
    private static final String TAG = "PermissionActivity";
    public PermissionCotrol mPermissionControl;
    public Callback_PermissionResult mCallback;
    /**
     * Request code used by both request paths and matched in onRequestPermissionsResult.
     */
    public static final int RC_PERMISSON = 123;

    /**
     * 권한 요청 절차 및 권한 체크
     */
    protected void pRequestPermission(final Context context, final Callback_PermissionResult callback, final ArrayList<PermissionEntity> permissonEntities) {

        this.mCallback = callback;
        // Each call makes a new control and holder, so it replaces the previous state, including
        // the never-ask-again list.
        mPermissionControl = new PermissionCotrol(new PermissionEntity(), new PermissionCotrol.Callback_PermissionControl() {
            @Override
            public void onRequestPermissionWithRational(final ArrayList<PermissionEntity> list) {
                // Built from the isRationale or isAllwaysShowRationale flag set on each entry.
                String rationaleMsgAll = mPermissionControl.getRationaleMsg(list);
                if (mPermissionControl.getNotGrantedPermissionNames(list).length > 0) { //모든 permission 권한 허용되었을 시 skip.
                    if (UString.isValid(rationaleMsgAll)) { //다이얼로그로 표현할 경우.

                        showCommonPermissionDialog(rationaleMsgAll, list);
                    } else {
                        // Requests every name in the list, including names already granted.
                        ActivityCompat.requestPermissions(PermissionActivity.this, mPermissionControl.getPermissionNames(list), RC_PERMISSON);
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onAllPermissionGranted(true);
                    }
                }
            }

            @Override
            public void onPermissionGranted(boolean check) {
                if (mCallback != null) {
                    mCallback.onAllPermissionGranted(check);
                }

            }

            @Override
            public void onNeverAskAgain(boolean check) {
                if (check) {
                    // The settings dialog appears only when a result callback is set. A false
                    // check does nothing, so mCallback never receives onNeverAskAgain(false).
                    if (mPermissionControl.getmPermissionEntity().mNeverAskAgainPermissionEntityArrayList.size() > 0) {
                        if (mCallback != null) {
                            mCallback.onNeverAskAgain(true);
                            showPermissionSettingsDialog(mPermissionControl.getmPermissionEntity().mNeverAskAgainPermissionEntityArrayList);
                        }
                    }

                }
            }
        });
        // Order matters: the request step reads the isGranted and isRationale flags written by the
        // check.
        mPermissionControl.setPermissonArrayList(permissonEntities);
        mPermissionControl.checkPermisson(context);
        mPermissionControl.requestPermissionWithRational();

    }

    /**
     * ActivityCompat.requestPermissions onRequestPermissionsResult 재정의.(Callbac_PermissionResult)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs before the switch for any request code, once pRequestPermission has made
        // mPermissionControl; a result with no request of its own (after a recreation) is only
        // logged.
        if (mPermissionControl != null) mPermissionControl.setNeverAskAgain(this, permissions, grantResults);
        // Only logs; the result itself was already handled above.
        switch (requestCode) {
            case RC_PERMISSON: {
                for (String permission : permissions) {
                    ULog.d("onRequestPermissionsResult", "permission=" + permission);
                }

                for (int grantResult : grantResults) {
                    ULog.d("onRequestPermissionsResult", "grantResult=" + grantResult);
                }


                break;
            }
        }

    }

    /**
     * CommonAlertDialog에 rationale show 처리.
     */
    private CommonAlertDialog mPermissionDialog;
    private void showCommonPermissionDialog(String msg, final ArrayList<PermissionEntity> permissonEntities) {
        // Only the positive label is given; the title and the other two labels are empty strings.
        mPermissionDialog = CommonAlertDialog.newInstance(CommonAlertDialog.NO_ICON, "", msg, getString(R.string.confirm), "", "");
        mPermissionDialog.setCallback(new CommonAlertDialog.Callback_AlertDialog() {
            @Override
            public void onClickPositive() {
                // Confirm, the only way out of the dialog (it is not cancelable), sends the request.
                ActivityCompat.requestPermissions(PermissionActivity.this, mPermissionControl.getPermissionNames(permissonEntities), RC_PERMISSON);
            }

            @Override
            public void onClickNegative() {

            }

            @Override
            public void onClickNeutral() {

            }
        });

        mPermissionDialog.setCancelable(false);
        mPermissionDialog.showDialog(getSupportFragmentManager(), "rationale_dialog");
    }

    /**
     * 권한 요청이 거절되고, 앱 설정 창으로 안내 할 때 호출
     */
    private CommonAlertDialog mPermissionSettingDialog;

    public void showPermissionSettingsDialog(final ArrayList<PermissionEntity> entitys) {

        // The message joins two string resources with a blank line between them; unlike the
        // rationale dialog, setCancelable is not called here.
        mPermissionSettingDialog = CommonAlertDialog.newInstance(CommonAlertDialog.NO_ICON, "", getString(R.string.rationale_msg_common) + "\n\n" + getString(R.string.setting_intent_common), getString(R.string.confirm), getString(R.string.cancel), "");
        mPermissionSettingDialog.setCallback(new CommonAlertDialog.Callback_AlertDialog() {
            @Override
            public void onClickPositive() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a "package" URI for this app so the settings screen opens on this app's
                // detail page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onClickNegative() {

            }

            @Override
            public void onClickNeutral() {

            }
        });
        mPermissionSettingDialog.showDialog(getSupportFragmentManager(), "ACTION_APPLICATION_DETAILS_SETTINGS_dialog");
    }

    @Override
    protected void onPause() {
        // Only visible dialogs are dismissed and cleared; a dialog that is not visible keeps its
        // reference until the next show replaces it.
        if (mPermissionDialog != null && mPermissionDialog.isVisible()) {
            mPermissionDialog.dismiss();
            mPermissionDialog = null;
        }
        if (mPermissionSettingDialog != null && mPermissionSettingDialog.isVisible()) {
            mPermissionSettingDialog.dismiss();
            mPermissionSettingDialog = null;
        }
        super.onPause();
    }

    /**
     * Implemented by subclasses. onAllPermissionGranted may arrive with false after a request,
     * while onNeverAskAgain arrives only with true.
     */
    public interface Callback_PermissionResult {
        void onAllPermissionGranted(boolean check);

        void onNeverAskAgain(boolean check);
    }


}
