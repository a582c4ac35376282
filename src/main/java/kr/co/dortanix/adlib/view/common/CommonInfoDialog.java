/*
 * Shows an information dialog with a title, up to four message rows, the app's launcher icon and a
 * confirm button. newInstance packs the title, message array and two color resource ids into the
 * arguments; onCreateView reads them back, tints the header and button with the primary color,
 * fills and reveals one row per message, and wires the button to call the optional close callback
 * and then dismiss. show() is called on an attached instance to display another dialog under the
 * tag "CommonInfoDialog", replacing one shown earlier.
 */
package kr.co.dortanix.adlib.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kr.co.dortanix.adlib.R;
import kr.co.dortanix.neobase.data.NeoPreference;

public class CommonInfoDialog extends DialogFragment {
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MSG = "KEY_MSG";
    private static final String KEY_COLOR_PRIMARY = "KEY_COLOR_PRIMARY";
    private static final String KEY_COLOR_ACCENT = "KEY_COLOR_ACCENT";

    private static final String KEY_MSG1 = "KEY_MSG1";
    private static final String KEY_MSG2 = "KEY_MSG2";
    private static final String KEY_MSG3 = "KEY_MSG3";
    private static final String KEY_MSG4 = "KEY_MSG4";

    /*******************************************************
     * desc. CallBack
     *******************************************************/
    private Callback_CommonInfoDialog mCallback_commonInfoDialog;

    /**
     * Notified when the confirm button is tapped, just before the dialog dismisses itself.
     */
    public interface Callback_CommonInfoDialog {
        void onClose();
    }

    /**
     * The callback is kept only in this field, not in the arguments, so an instance the framework
     * recreates with its empty constructor starts without one.
     */
    public void setCallback(Callback_CommonInfoDialog $callback) {
        mCallback_commonInfoDialog = $callback;
    }

    public static CommonInfoDialog newInstance(String $title,
                                               int $colorPrimary, int $colorAccent,
                                               String... $messages) {
        CommonInfoDialog mDialogFragment = new CommonInfoDialog();

        Bundle mBundle = new Bundle();
        mBundle.putString(KEY_TITLE, $title);
        mBundle.putStringArray(KEY_MSG, $messages);
        mBundle.putInt(KEY_COLOR_PRIMARY, $colorPrimary);
        mBundle.putInt(KEY_COLOR_ACCENT, $colorAccent);

        mDialogFragment.setArguments(mBundle);
        return mDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getActivity().getLayoutInflater().inflate(R.layout.dialog_common_info, container);

        String mTitle = getArguments().getString(KEY_TITLE, "");
        // Missing color keys fall back to the library's colorPrimary and colorAccent resources;
        // ContextCompat.getColor turns each id into a displayable color.
        @ColorRes int mColorPrimary = getArguments().getInt(KEY_COLOR_PRIMARY, R.color.colorPrimary);
        int mColorPrimary_apply = ContextCompat.getColor(getContext(), mColorPrimary);
        @ColorRes int mColorAccent = getArguments().getInt(KEY_COLOR_ACCENT, R.color.colorAccent);
        int mColorAccent_apply = ContextCompat.getColor(getContext(), mColorAccent);
        String[] mArrMessages = getArguments().getStringArray(KEY_MSG);

        LinearLayout llCommonInfo = (LinearLayout) mView.findViewById(R.id.llCommonInfo);
        RelativeLayout rlCommonInfo1 = (RelativeLayout) mView.findViewById(R.id.rlCommonInfo1);
        RelativeLayout rlCommonInfo2 = (RelativeLayout) mView.findViewById(R.id.rlCommonInfo2);
        RelativeLayout rlCommonInfo3 = (RelativeLayout) mView.findViewById(R.id.rlCommonInfo3);
        RelativeLayout rlCommonInfo4 = (RelativeLayout) mView.findViewById(R.id.rlCommonInfo4);

        ImageView ivIcLauncherCommonInfo = mView.findViewById(R.id.ivIcLauncherCommonInfo);
        TextView tvTiteCommonInfo = mView.findViewById(R.id.tvTiteCommonInfo);
        TextView tvMsgCommonInfo1 = mView.findViewById(R.id.tvMsgCommonInfo1);
        TextView tvMsgCommonInfo2 = mView.findViewById(R.id.tvMsgCommonInfo2);
        TextView tvMsgCommonInfo3 = mView.findViewById(R.id.tvMsgCommonInfo3);
        TextView tvMsgCommonInfo4 = mView.findViewById(R.id.tvMsgCommonInfo4);

        TextView tvClose = mView.findViewById(R.id.tvClose);

        // All rows start hidden so that only those with a message are revealed below; with zero
        // messages the dialog shows just the title, icon and button.
        rlCommonInfo1.setVisibility(View.GONE);
        rlCommonInfo2.setVisibility(View.GONE);
        rlCommonInfo3.setVisibility(View.GONE);
        rlCommonInfo4.setVisibility(View.GONE);

        llCommonInfo.setBackgroundColor(mColorPrimary_apply);

        // -1 from NeoPreference means no icon was stored, so the bundled ic_logo is shown instead.
        @DrawableRes int mIcLauncherDrawableId = NeoPreference.getInstance(getContext()).getIcLauncherDrawableId();
        if (mIcLauncherDrawableId == -1) {
            mIcLauncherDrawableId = R.drawable.ic_logo;
        }
        ivIcLauncherCommonInfo.setBackgroundResource(mIcLauncherDrawableId);
        tvTiteCommonInfo.setText(mTitle);
        if (mArrMessages != null) {
            // index counts from 1 to match the row numbers; from the fifth message on the switch
            // has no case, so those items are dropped.
            int index = 0;
            for (String item : mArrMessages) {
                index++;
                switch (index) {
                    case 1:
                        tvMsgCommonInfo1.setText(item);
                        break;
                    case 2:
                        tvMsgCommonInfo2.setText(item);
                        break;
                    case 3:
                        tvMsgCommonInfo3.setText(item);
                        break;
                    case 4:
                        tvMsgCommonInfo4.setText(item);
                        break;
                }
            }

            // Each filled row is revealed; with five or more messages the first four show.
            if (mArrMessages.length >= 4) {
                rlCommonInfo1.setVisibility(View.VISIBLE);
                rlCommonInfo2.setVisibility(View.VISIBLE);
                rlCommonInfo3.setVisibility(View.VISIBLE);
                rlCommonInfo4.setVisibility(View.VISIBLE);
            } else if (mArrMessages.length == 3) {
                rlCommonInfo1.setVisibility(View.VISIBLE);
                rlCommonInfo2.setVisibility(View.VISIBLE);
                rlCommonInfo3.setVisibility(View.VISIBLE);
            } else if (mArrMessages.length == 2) {
                rlCommonInfo1.setVisibility(View.VISIBLE);
                rlCommonInfo2.setVisibility(View.VISIBLE);
            } else if (mArrMessages.length == 1) {
                rlCommonInfo1.setVisibility(View.VISIBLE);
            }
        }

        /************************************************************
         * desc. close
         ************************************************************/
        tvClose.setTextColor(mColorPrimary_apply);
        tvClose.setText(getString(R.string.confirm));
        // The callback runs before dismiss, while the dialog is still attached; with no callback
        // set the button only dismisses.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /************************************************************
                 * desc. CallBack
                 ************************************************************/
                if (mCallback_commonInfoDialog != null) {
                    mCallback_commonInfoDialog.onClose();
                }

                CommonInfoDialog.this.dismiss();
            }
        });

        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses this fragment's own FragmentManager, so this instance must already be attached. It
     * removes the dialog an earlier call showed, then shows $dialogFragment under the same tag on
     * the back stack, so Back closes it.
     */
    public void show(DialogFragment $dialogFragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("CommonInfoDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        $dialogFragment.show(ft, "CommonInfoDialog");
    }
}
