/*
 * Shows a caller-chosen layout, given by resource id, inside a framework AlertDialog titled
 * "Licenses Info." with a single OK button.
 */
package kr.co.dortanix.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kr.co.dortanix.adlib.R;

public class CommonLicensesFragment extends DialogFragment {

    private static final String KEY_ID_LAYOUT= "KEY_ID_LAYOUT";

    public static CommonLicensesFragment newInstance(int resIdLayout) {
        CommonLicensesFragment f = new CommonLicensesFragment();
        // Supply arguments input as an argument.
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ID_LAYOUT, resIdLayout);

        f.setArguments(arguments);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // R.layout.dialog_common_license is used only when the argument is missing, because
        // newInstance always stores the caller's id.
        int layoutId = getArguments().getInt(KEY_ID_LAYOUT, R.layout.dialog_common_license);

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout is inflated with no parent because setView attaches it to the dialog
        // afterwards, so the layout root's own layout parameters are not applied.
        View dialogView = inflater.inflate(layoutId, null);

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The null listener on the neutral button means a tap simply dismisses the dialog.
        builder.setView(dialogView)
                .setTitle("Licenses Info.")
                .setNeutralButton(android.R.string.ok, null);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
