/*
 * Fills the title, message and option fields that AbAlertDialog declares, and turns that class's
 * builders into Dialog objects; call setData before getDialog or getOkDialog, each of which runs
 * create() on a builder from the base class.
 */
package kr.co.dortanix.view;

import android.app.Dialog;
import android.content.Context;

import kr.co.dortanix.adlib.base.AbAlertDialog;

public abstract class SimpleAlertDialog extends AbAlertDialog {
    public SimpleAlertDialog(Context ctx, boolean isCancelable) {
        this.ctx = ctx;
        this.isCancelable = isCancelable;
    }

    public void setData(String title, String message, String versionNm, int idIcLauncher) {
        this.title = title;
        this.message = message;
        this.versionNm = versionNm;
        this.idIcLauncher = idIcLauncher;
    }

    /**
     * Sets only title and message; versionNm and idIcLauncher keep any earlier values.
     */
    public void setData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public Dialog getDialog() {
        return getBuilder().create();
    }

    public Dialog getOkDialog() {
        return getOkBuilder().create();
    }
}
