/*
 * Builds AlertDialog builders from fields a subclass fills in, and routes each button press to one
 * of three abstract hooks. A subclass must set ctx, title, message, idIcLauncher and isCancelable
 * before calling a builder method, because the values are read at that moment. getOkBuilder offers
 * only an OK button, while getBuilder adds New App and rating buttons. Every click dismisses the
 * dialog and then calls its hook, and the caller still has to create and show the returned
 * builder.
 */
package kr.co.dortanix.adlib.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import kr.co.dortanix.adlib.R;

public abstract class AbAlertDialog {

    protected String message;
    protected Context ctx;
    protected String title;
    protected int theme;
    protected int idIcLauncher;
    protected boolean isCancelable;
    protected String versionNm;

    public abstract void abNegative();
    public abstract void abNeutral();
    public abstract void abPositive();

    /**
     * Before HONEYCOMB the themed constructor is not available, so older devices fall back to the
     * default theme.
     */
    public AlertDialog.Builder getOkBuilder() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            builder = new android.app.AlertDialog.Builder(ctx, AlertDialog.THEME_HOLO_LIGHT);
        else
            builder = new android.app.AlertDialog.Builder(ctx);

        builder.setCancelable(isCancelable)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        abPositive();
                    }
                })
                .setIcon(idIcLauncher)
                .setTitle(title)
                .setMessage(message);

        return builder;
    }


    public AlertDialog.Builder getBuilder() {
        // Unlike getOkBuilder, no theme is passed here, so the dialog uses the context's default
        // theme on every API level.
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
        builder.setCancelable(isCancelable)
                .setNegativeButton("New App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        abNegative();
                    }
                })
                .setNeutralButton(R.string.rating, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        abNeutral();
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        abPositive();
                    }
                })
                .setIcon(idIcLauncher)
                .setTitle(title)
                .setMessage(message);

        return builder;
    }
}
