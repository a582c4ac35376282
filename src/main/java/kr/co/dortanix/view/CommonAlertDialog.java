/*
 * Builds a reusable alert dialog fragment. newInstance packs an icon, title, message and up to
 * three button labels into the fragment arguments, and onCreateDialog reads them back to choose
 * which buttons to show. showDialog adds the fragment under a tag with a random suffix. Button
 * clicks go to a Callback_AlertDialog held in a field set by setCallback. That field is not kept
 * in the arguments, so an instance the framework recreates starts without it. Every click handler
 * checks it for null, so with no callback a button only closes the dialog.
 */
package kr.co.dortanix.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.dortanix.adlib.util.AdUtil;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;

public class CommonAlertDialog extends DialogFragment {
    private static final String KEY_ICON = "KEY_ICON";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MSG = "KEY_MSG";
    private static final String KEY_POSI_BTN_TXT = "KEY_POSI_BTN_TXT";
    private static final String KEY_NEGA_BTN_TXT = "KEY_NEGA_BTN_TXT";
    private static final String KEY_NEUT_BTN_TXT = "KEY_NEUT_BTN_TXT";

    private String mMsg = "";
    private String TAG = CommonAlertDialog.class.getSimpleName();

    public interface Callback_AlertDialog {
        public void onClickPositive();

        public void onClickNegative();

        public void onClickNeutral();
    }

    private Callback_AlertDialog mCallback_alertDialog;
    /**
     * Icon value meaning "no icon". Android resource ids are never 0, and onCreateDialog also uses
     * this as the default when the icon argument is absent.
     */
    public static final int NO_ICON = 0;

    /**
     * Everything goes into the arguments Bundle rather than fields, because the framework keeps
     * arguments when it recreates the fragment. Pass a label that UString.isValid rejects to leave
     * that button out.
     */
    public static CommonAlertDialog newInstance(int iconId, String title, String msg, String positiveBtnTxt, String nagativeBtnTxt, String neutralBtnTxt) {
        CommonAlertDialog f = new CommonAlertDialog();
        // Supply arguments input as an argument.
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ICON, iconId);
        arguments.putString(KEY_TITLE, title);
        arguments.putString(KEY_MSG, msg);
        arguments.putString(KEY_POSI_BTN_TXT, positiveBtnTxt);
        arguments.putString(KEY_NEGA_BTN_TXT, nagativeBtnTxt);
        arguments.putString(KEY_NEUT_BTN_TXT, neutralBtnTxt);
        f.setArguments(arguments);
        return f;
    }

    /**
     * The callback is stored only in this instance, so call this again after the host recreates
     * the fragment or clicks reach no callback.
     */
    public void setCallback(Callback_AlertDialog callback) {
        this.mCallback_alertDialog = callback;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check, so instances must come from newInstance
        // and not the bare constructor.
        int iconId = getArguments().getInt(KEY_ICON, NO_ICON);
        String title = getArguments().getString(KEY_TITLE);
        String msg = getArguments().getString(KEY_MSG);
        String positiveBtnTxt = getArguments().getString(KEY_POSI_BTN_TXT);
        String nagativeBtnTxt = getArguments().getString(KEY_NEGA_BTN_TXT);
        String neutralBtnTxt = getArguments().getString(KEY_NEUT_BTN_TXT);

        ULog.d("onCreateDialog in " + KEY_MSG + "=" + msg);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message is set up front so it still shows when no branch below runs. If
        // positiveBtnTxt fails UString.isValid, the dialog gets only this message, with no icon,
        // title or buttons.
        builder.setMessage(msg);
        // Positive만 있을때
        if (UString.isValid(positiveBtnTxt) && !UString.isValid(nagativeBtnTxt) && !UString.isValid(neutralBtnTxt)) {
            // The three branches are mutually exclusive. The first two need neutralBtnTxt rejected
            // and differ only on the negative label, and the third needs it accepted. Each branch
            // sets the icon and title itself, so they appear only when a positive label exists.
            if (iconId != NO_ICON) {
                builder.setIcon(iconId);
            }
            if (UString.isValid(title)) {
                builder.setTitle(title);
            }
            builder.setMessage(msg)
                    .setPositiveButton(positiveBtnTxt, new DialogInterface.OnClickListener() {
                        // AlertDialog buttons dismiss the dialog after their listener returns, so
                        // the callback only has to act on the choice.
                        public void onClick(DialogInterface dialog, int id) {
                            if (mCallback_alertDialog != null) {
                                mCallback_alertDialog.onClickPositive();
                            }
                        }
                    });
        }
        // Negative 있을 때
        if (UString.isValid(positiveBtnTxt) && UString.isValid(nagativeBtnTxt) && !UString.isValid(neutralBtnTxt)) {
            if (iconId != NO_ICON) {
                builder.setIcon(iconId);
            }
            if (UString.isValid(title)) {
                builder.setTitle(title);
            }
            builder.setMessage(msg)
                    .setPositiveButton(positiveBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (mCallback_alertDialog != null) {
                                mCallback_alertDialog.onClickPositive();
                            }
                        }
                    })
                    .setNegativeButton(nagativeBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                            if (mCallback_alertDialog != null) {
                                mCallback_alertDialog.onClickNegative();
                            }
                        }
                    });
        }
        // Neutral 있을때
        if (UString.isValid(positiveBtnTxt) && UString.isValid(neutralBtnTxt)) {
            // The negative label plays no part in choosing this branch, so labels (OK, null,
            // Later) land here just as (OK, Cancel, Later) do.
            if (iconId != NO_ICON) {
                builder.setIcon(iconId);
            }
            if (UString.isValid(title)) {
                builder.setTitle(title);
            }
            builder.setMessage(msg)
                    .setPositiveButton(positiveBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (mCallback_alertDialog != null) {
                                mCallback_alertDialog.onClickPositive();
                            }
                        }
                    })
                    .setNeutralButton(neutralBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (mCallback_alertDialog != null) {
                                mCallback_alertDialog.onClickNeutral();
                            }
                        }
                    })
                    .setNegativeButton(nagativeBtnTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                            if (mCallback_alertDialog != null) {
                                mCallback_alertDialog.onClickNegative();
                            }
                        }
                    });
        }


        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * The tag gets a number from AdUtil.ranNum(1000000) appended, so callers can reuse one base
     * tag. show commits a fragment transaction, which throws IllegalStateException if the host has
     * already saved its state. Any exception here is printed and recorded in Crashlytics instead
     * of crashing the app.
     */
    public void showDialog(FragmentManager fragmentManager, String tag){
        try{
            this.show(fragmentManager, tag+AdUtil.ranNum(1000000));
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
