/*
 * Shows a license layout in a framework AlertDialog. newInstance stores a layout resource id in
 * the arguments; onCreateDialog inflates it, using dialog_common_license when the key is absent,
 * and wraps it with a fixed title and an OK button whose null listener just lets the button close
 * the dialog.
 */
package kr.co.dortanix.adlib.view.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import kr.co.dortanix.adlib.R;

public class CommonLicensesFragment extends DialogFragment {
    private static final String KEY_ID_LAYOUT = "KEY_ID_LAYOUT";

    public static CommonLicensesFragment newInstance(int $id_layout) {
        CommonLicensesFragment mDialogFragment = new CommonLicensesFragment();

        Bundle mBundle = new Bundle();
        mBundle.putInt(KEY_ID_LAYOUT, $id_layout);
        mDialogFragment.setArguments(mBundle);

        return mDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int mId_layout = getArguments().getInt(KEY_ID_LAYOUT, R.layout.dialog_common_license);

        // Inflated with a null root because the view is handed to setView rather than attached to
        // a parent here.
        View mView = getActivity().getLayoutInflater().inflate(mId_layout, null);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setView(mView)
                .setTitle("Licenses Info.")
                .setNeutralButton(android.R.string.ok, null);

        return mBuilder.create();
    }
}
