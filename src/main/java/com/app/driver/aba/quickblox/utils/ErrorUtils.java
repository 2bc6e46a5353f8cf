package com.app.driver.aba.quickblox.utils;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

/**
 * Shows chat errors to the user.
 */
public class ErrorUtils {

    private static final String TAG = ErrorUtils.class.getSimpleName();

    private ErrorUtils() {
    }

    /**
     * An indefinite snackbar with the message, the error's text and an action button (e.g. retry).
     * With no view to attach it to (nothing focused), the error is only logged and null returned.
     */
    public static Snackbar showSnackbar(View view, @StringRes int errorMessage, Exception e,
                                        @StringRes int actionLabel, View.OnClickListener clickListener) {
        if (view == null) {
            Log.e(TAG, "No view to show the error on", e);
            return null;
        }
        String message = view.getContext().getString(errorMessage);
        if (e != null && e.getMessage() != null) {
            message = message + ": " + e.getMessage();
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionLabel, clickListener);
        snackbar.show();
        return snackbar;
    }
}
