/*
 * A DialogFragment that builds an AlertDialog from a message and up to three button labels kept in
 * its arguments Bundle. Which buttons appear depends on which labels are valid. Each button
 * dismisses the dialog and then calls the matching method on the callback from setCallback. The
 * callback is a plain field, not saved in the Bundle, so an instance the framework recreates has
 * none until setCallback is called again.
 */
package kr.co.dortanix.neobase.util.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;

public class CommonAlertDialog extends DialogFragment {

    /**
     * Bundle keys shared by the newInstance factories, which write them, and onCreateDialog, which
     * reads them back.
     */
    private static final String KEY_MSG = "KEY_MSG";
    private static final String KEY_POSI_BTN_TXT = "KEY_POSI_BTN_TXT";
    private static final String KEY_NEGA_BTN_TXT = "KEY_NEGA_BTN_TXT";
    private static final String KEY_NEUT_BTN_TXT = "KEY_NEUT_BTN_TXT";

    /**
     * May be null, so every click handler checks it before calling it.
     */
    private Callback_AlertDialog mCallback_alertDialog;
    /**
     * Log용 TAG
     */
    private String TAG = CommonAlertDialog.class.getSimpleName();
    private String mMsg = "";

    /**
     * Stores only the message, so the three button keys read as null in onCreateDialog.
     */
    public static CommonAlertDialog newInstance(String msg) {
        CommonAlertDialog frag = new CommonAlertDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MSG, msg);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Pass null or an invalid label to leave a role out; onCreateDialog picks the button set from
     * which labels are valid.
     */
    public static CommonAlertDialog newInstance(String msg, String posiBtnTxt, String negaBtnTxt, String neutBtnTxt) {
        CommonAlertDialog frag = new CommonAlertDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MSG, msg);
        args.putString(KEY_POSI_BTN_TXT, posiBtnTxt);
        args.putString(KEY_NEGA_BTN_TXT, negaBtnTxt);
        args.putString(KEY_NEUT_BTN_TXT, neutBtnTxt);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Each method runs only after dismiss() has been called for the clicked button.
     */
    public interface Callback_AlertDialog {

        public abstract void onClickPositive();

        public abstract void onClickNegative();

        public abstract void onClickNeutral();
    }

    /**
     * The field is read at click time, so this can be called before or after the dialog is shown;
     * a later call replaces the earlier callback.
     */
    public void setCallback(Callback_AlertDialog callback) {
        mCallback_alertDialog = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Relies on the arguments set by newInstance; getArguments() returns null for an instance
        // built any other way.
        String msg = getArguments().getString(KEY_MSG);

        String posiBtnTxt = getArguments().getString(KEY_POSI_BTN_TXT);
        String negaBtnTxt = getArguments().getString(KEY_NEGA_BTN_TXT);
        String neutBtnTxt = getArguments().getString(KEY_NEUT_BTN_TXT);

        ULog.d("onCreateDialog in KEY_MSG=" + msg);
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Sets the message for every case, including when no branch below matches and the dialog
        // shows only the message.
        builder.setMessage(msg);

        // The three conditions cannot hold together, so at most one button set is attached. A
        // valid positive label is needed in each case; for example, positive and neutral with no
        // negative takes the third branch.
        if (UString.isValid(posiBtnTxt) && !UString.isValid(negaBtnTxt) && !UString.isValid(neutBtnTxt)) {
            builder.setMessage(msg)
                    .setPositiveButton(posiBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Dismissing first means the dialog is already closing when the
                            // callback runs, even if that callback shows another dialog.
                            dismiss();
                            if (mCallback_alertDialog != null)
                                mCallback_alertDialog.onClickPositive();
                        }
                    });
        }

        // Positive plus negative, with no neutral, gives a two-button confirm dialog.
        if (UString.isValid(posiBtnTxt) && UString.isValid(negaBtnTxt) && !UString.isValid(neutBtnTxt)) {
            builder.setMessage(msg)
                    .setPositiveButton(posiBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dismiss();
                            if (mCallback_alertDialog != null)
                                mCallback_alertDialog.onClickPositive();
                        }
                    })
                    .setNegativeButton(negaBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dismiss();
                            if (mCallback_alertDialog != null)
                                mCallback_alertDialog.onClickNegative();
                        }
                    });
        }

        // Positive and neutral texts, negative optional (without text its button stays hidden);
        // AlertDialog places buttons by role, not by the order they are added.
        if (UString.isValid(posiBtnTxt) && UString.isValid(neutBtnTxt)) {
            builder.setMessage(msg)
                    .setPositiveButton(posiBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dismiss();
                            if (mCallback_alertDialog != null)
                                mCallback_alertDialog.onClickPositive();
                        }
                    })
                    .setNeutralButton(neutBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dismiss();
                            if (mCallback_alertDialog != null)
                                mCallback_alertDialog.onClickNeutral();
                        }
                    })
                    .setNegativeButton(negaBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dismiss();
                            if (mCallback_alertDialog != null)
                                mCallback_alertDialog.onClickNegative();
                        }
                    });
        }

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
