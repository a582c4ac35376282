/*
 * Abstract helper that stores a context, a cancel flag and the dialog texts into fields inherited
 * from AbAlertDialog. It then creates a Dialog from that base class's builders, so setData is
 * meant to be called before getDialog or getOkDialog.
 */
package kr.co.dortanix.adlib.view.common;

import android.app.Dialog;
import android.content.Context;

import kr.co.dortanix.adlib.base.AbAlertDialog;

/**
 * Simple Alert Dialog Base Class
 */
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
     * Sets only the title and message; versionNm and idIcLauncher keep whatever values they
     * already had.
     */
    public void setData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Each call creates a new Dialog from the builder.
     */
    public Dialog getDialog() {
        return getBuilder().create();
    }

    public Dialog getOkDialog() {
        return getOkBuilder().create();
    }
}
