/*
 * Shows an info card as a fragment with a custom layout: a title, an app icon, up to four message
 * rows and a confirm button, all tinted with a color the caller picks. newInstance stores the
 * title, messages and color resource ids in the arguments. onCreateView reads them back, hides all
 * four rows, then reveals one row per message up to four. onCreate turns off cancelling, so the
 * user leaves through the confirm button, which calls Callback_CommonInfoDialog.onClose and then
 * dismisses.
 */
package kr.co.dortanix.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import kr.co.dortanix.adlib.R;
import kr.co.dortanix.neobase.data.NeoPreference;

public class CommonInfoDialog extends DialogFragment {
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MSG = "KEY_MSG";
    private static final String KEY_MSG1 = "KEY_MSG1";
    private static final String KEY_MSG2 = "KEY_MSG2";
    private static final String KEY_MSG3 = "KEY_MSG3";
    private static final String KEY_MSG4 = "KEY_MSG4";
    private static final String KEY_COLOR_PRIMARY = "KEY_COLOR_PRIMARY";
    private static final String KEY_COLOR_ACCENT = "KEY_COLOR_ACCENT";

    public interface Callback_CommonInfoDialog {
        public void onClose();
    }

    private Callback_CommonInfoDialog mCallback_commonInfoDialog;

    /**
     * The color arguments are color resource ids, not color values, and onCreateView resolves them
     * with ContextCompat.getColor. msgs may be empty, in which case no message row shows.
     */
    public static CommonInfoDialog newInstance(String title, int primaryColorResId, int accentColorResId,
                                               String... msgs) {
        CommonInfoDialog f = new CommonInfoDialog();
        // Supply arguments input as an argument.
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TITLE, title);
        arguments.putStringArray(KEY_MSG, msgs);
        arguments.putInt(KEY_COLOR_PRIMARY, primaryColorResId);
        arguments.putInt(KEY_COLOR_ACCENT, accentColorResId);
        f.setArguments(arguments);
        return f;
    }

    /**
     * Kept in a field rather than the arguments, so a recreated instance has no callback until
     * this is called again. The close handler skips it when it is null.
     */
    public void setCallback(Callback_CommonInfoDialog callback_commonInfoDialog) {
        this.mCallback_commonInfoDialog = callback_commonInfoDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_common_info, container);

        String title = getArguments().getString(KEY_TITLE, "");

        // The default R.color.colorPrimary applies only when the argument is missing, because
        // newInstance always stores both ids. The resolved colorPrimary tints the header
        // background and the close text.
        int colorPrimary = ContextCompat.getColor(getContext(), getArguments().getInt(KEY_COLOR_PRIMARY, R.color.colorPrimary));
        ContextCompat.getColor(getContext(), getArguments().getInt(KEY_COLOR_ACCENT, R.color.colorAccent));
        String[] multiMsgs = getArguments().getStringArray(KEY_MSG);
        LinearLayout llCommonInfo = (LinearLayout) dialogView.findViewById(R.id.llCommonInfo);

        RelativeLayout rlCommonInfo1 = (RelativeLayout) dialogView.findViewById(R.id.rlCommonInfo1);
        RelativeLayout rlCommonInfo2 = (RelativeLayout) dialogView.findViewById(R.id.rlCommonInfo2);
        RelativeLayout rlCommonInfo3 = (RelativeLayout) dialogView.findViewById(R.id.rlCommonInfo3);
        RelativeLayout rlCommonInfo4 = (RelativeLayout) dialogView.findViewById(R.id.rlCommonInfo4);
        ImageView ivIcLauncherCommonInfo = (ImageView) dialogView.findViewById(R.id.ivIcLauncherCommonInfo);
        TextView tvTiteCommonInfo = (TextView) dialogView.findViewById(R.id.tvTiteCommonInfo);
        TextView tvMsgCommonInfo1 = (TextView) dialogView.findViewById(R.id.tvMsgCommonInfo1);
        TextView tvMsgCommonInfo2 = (TextView) dialogView.findViewById(R.id.tvMsgCommonInfo2);
        TextView tvMsgCommonInfo3 = (TextView) dialogView.findViewById(R.id.tvMsgCommonInfo3);
        TextView tvMsgCommonInfo4 = (TextView) dialogView.findViewById(R.id.tvMsgCommonInfo4);
        TextView tvClose = (TextView) dialogView.findViewById(R.id.tvClose);

        // All rows start hidden so that only rows matching a message become visible below. With a
        // null or empty message array, every row stays hidden.
        rlCommonInfo1.setVisibility(View.GONE);
        rlCommonInfo2.setVisibility(View.GONE);
        rlCommonInfo3.setVisibility(View.GONE);
        rlCommonInfo4.setVisibility(View.GONE);

        llCommonInfo.setBackgroundColor(colorPrimary);
        // The icon comes from a drawable id stored in NeoPreference. A stored value of -1 falls
        // back to the library's ic_logo.
        int resIdLauncher = NeoPreference.getInstance(getContext()).getIcLauncherDrawableId();
        if(resIdLauncher == -1){
            resIdLauncher = R.drawable.ic_logo;
        }
        ivIcLauncherCommonInfo.setBackgroundResource(resIdLauncher);
        tvTiteCommonInfo.setText(title);

        if (multiMsgs != null) {
            int count = 0;
            // count is the 1-based position, so the first four strings fill the four text views in
            // order and any later ones reach the default case. For example, six messages set views
            // 1 to 4 and drop messages 5 and 6.
            for (String s : multiMsgs) {
                count++;
                switch (count) {
                    case 1:
                        tvMsgCommonInfo1.setText(s);
                        break;
                    case 2:
                        tvMsgCommonInfo2.setText(s);
                        break;
                    case 3:
                        tvMsgCommonInfo3.setText(s);
                        break;
                    case 4:
                        tvMsgCommonInfo4.setText(s);
                        break;
                    default:
                        break;
                }
            }
            // Each row shows the text set in the loop above; with five or more messages the first
            // four show.
            if(multiMsgs.length >= 4) {
                rlCommonInfo1.setVisibility(View.VISIBLE);
                rlCommonInfo2.setVisibility(View.VISIBLE);
                rlCommonInfo3.setVisibility(View.VISIBLE);
                rlCommonInfo4.setVisibility(View.VISIBLE);
            } else if(multiMsgs.length == 3){
                rlCommonInfo1.setVisibility(View.VISIBLE);
                rlCommonInfo2.setVisibility(View.VISIBLE);
                rlCommonInfo3.setVisibility(View.VISIBLE);
            }else if(multiMsgs.length == 2){
                rlCommonInfo1.setVisibility(View.VISIBLE);
                rlCommonInfo2.setVisibility(View.VISIBLE);
            }else if(multiMsgs.length == 1){
                rlCommonInfo1.setVisibility(View.VISIBLE);
            }
        }
        tvClose.setTextColor(colorPrimary);
        tvClose.setText(getString(R.string.confirm));
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                if(mCallback_commonInfoDialog !=null){
                    mCallback_commonInfoDialog.onClose();
                }
                CommonInfoDialog.this.dismiss();
            }
        });

        return dialogView;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // With cancelling off, the back key and outside touches do not close the dialog, so a
        // system cancel never bypasses onClose.
        setCancelable(false);
    }

}
