package com.app.driver.aba.Utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog shared by the base activity and fragment. It keeps no context: each dialog
 * is built on the one passed to showLoadingDialog.
 */
public class Dialogs {

    private static Dialogs instance;

    private Dialogs() {
    }

    public static synchronized Dialogs getInstance(Context context) {
        if (instance == null) {
            instance = new Dialogs();
        }
        return instance;
    }

    /**
     * Returns the dialog already shown; the caller sets whether it can be cancelled.
     */
    public ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.show();
        return dialog;
    }

    /**
     * null, or a dialog no longer showing, is left alone.
     */
    public void DismissDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
