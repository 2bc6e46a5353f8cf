/*
 * Abstract base that each screen extends to get its layout set and bound, a shared loading dialog,
 * toasts, alerts, keyboard helpers and request building. Subclasses supply getLayoutId. onCreate
 * must run before showLoading or hideLoading, because it creates the Dialogs instance they use.
 * Network calls combine getService with getHeader or getHeaderProfile, whose values come from
 * getPref and the device time zone. The toRequestBody methods wrap text and files as OkHttp
 * request bodies. attachBaseContext wraps the context with the stored language before any
 * resources are loaded.
 */
package com.app.driver.aba.Core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.driver.aba.Listener.RetryServiceListener;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.AppUtils;
import com.app.driver.aba.Utils.ConnectionHelper;
import com.app.driver.aba.Utils.Dialogs;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.net.RestConfig;
import com.app.driver.aba.net.RestService;
import com.app.driver.aba.quickblox.utils.SharedPrefsHelper;
import com.app.driver.aba.service.LocationUpdateService;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.activity.AfterSplashActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/* Base class for Activity classes */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate and null before it, so the loading helpers must not be called earlier.
     */
    private Dialogs dialogs;
    /**
     * Only the most recent loading dialog is held; showLoading dismisses it before replacing it,
     * so at most one tracked dialog is open at a time.
     */
    private ProgressDialog mProgressDialog;

    private int PERMISSION_CALLBACK_CONSTANT = 101;
    public static int meterValue;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        dialogs = Dialogs.getInstance(this);

    }

    /**
     * Layout resource that each subclass supplies for onCreate to inflate.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /* Show common loading dialog */

    public void showLoading() {
        // Dismissing first keeps the earlier dialog from being orphaned once the field is
        // overwritten.
        hideLoading();
        mProgressDialog = dialogs.showLoadingDialog(this);
        mProgressDialog.setCancelable(false);
        // Back cannot close the dialog for its first 500 ms. The runnable reads the field only
        // when it fires, so if showLoading runs again within that time, the newest dialog is the
        // one made cancelable. The Handler binds to the calling thread's looper, so call this from
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.setCancelable(true);
            }
        }, 500);
    }

    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
    }

    public View getCurrentView() {
        return getCurrentFocus();
    }

    public void hideLoading() {
        // Passes the held dialog, which is null until showLoading has run at least once.
        dialogs.DismissDialog(mProgressDialog);
    }

    /**
     * String messages show long, while the resource-id overload below shows short.
     */
    public void showToast(String tag) {
        Toast.makeText(this, tag, Toast.LENGTH_LONG).show();
    }

    public void showToast(int tag) {
        Toast.makeText(this, tag, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts mClass from the given activity rather than from this one, and copies extras only when
     * the bundle is non-null.
     */
    public void startActivity(Activity mActivity, Class<?> mClass, Bundle intentBundle) {
        Intent intent = new Intent(mActivity, mClass);
        if (intentBundle != null)
            intent.putExtras(intentBundle);
        mActivity.startActivity(intent);
    }

    /**
     * The result goes to mActivity's onActivityResult with this requestCode.
     */
    public void startActivityForResult(Activity mActivity, Class<?> mClass, Bundle intentBundle, int requestCode) {
        Intent intent = new Intent(mActivity, mClass);
        if (intentBundle != null)
            intent.putExtras(intentBundle);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /* Common request header */

    public Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("timezone", getTimeZone());
        headers.put("language", getPref().getLanguage());

        // Authorization is added only while the session flag is set, joined as type, a space, then
        // the token; token_type Bearer and token abc give "Bearer abc".
        if (getPref().getPrefrencesBoolean("session")) {
            headers.put("Authorization",
                    getPref().getPrefrencesString("token_type")
                            + " " + getPref().getPrefrencesString("token"));
        }
        return headers;
    }

    /**
     * Same headers as getHeader, plus device-type 1 and the app's version name.
     */
    public Map<String, String> getHeaderProfile() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("timezone", getTimeZone());
        headers.put("language", getPref().getLanguage());
        headers.put("device-type", "1");
        headers.put("version", AppUtils.getVersionName());


        if (getPref().getPrefrencesBoolean("session")) {
            headers.put("Authorization",
                    getPref().getPrefrencesString("token_type")
                            + " " + getPref().getPrefrencesString("token"));
        }
        return headers;
    }

    // initialize service instance
    public RestService getService() {
        return RestConfig.createService(RestService.class);
    }

    // initialize PreferenceManager instance
    public PreferenceManager getPref() {
        return PreferenceManager.getInstance(getApplicationContext());
    }

    // user logout
    public void logout() {
        // Raises HomeFragment's stop flag, stops location updates and wipes the stored preferences
        // before navigating away. NEW_TASK with CLEAR_TASK removes every activity in the current
        // task, and finish closes this one as well.
        HomeFragment.isStopFully = true;
        stopService(new Intent(this, LocationUpdateService.class));
        getPref().clearAllData();
        Intent mainIntent = new Intent(this, AfterSplashActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        finish();
    }

    //method to hide keyboard
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // The window token comes from the focused view, so the keyboard is hidden for this
        // activity's window.
        View v = getCurrentFocus();
        // if no view is focused, create a new one to get window token
        if (v == null) v = new View(this);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //method to show keyboard
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)(this.getSystemService(Context.INPUT_METHOD_SERVICE));
        View view=this.getCurrentFocus();
        // With nothing focused, the fallback view is not attached to any window.
        if (view == null) view = new View(this);
        imm.showSoftInput(view, 0);
    }

    /* Encoded Data for web services*/

    public RequestBody toRequestBody(String data) {
        // Wraps a single field value as text/plain so it can be sent as its own request part.
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }

    public RequestBody toRequestBodyForImage(File file) {
        // Chooses image/png when the path contains ".png" anywhere, matching case: photo.png gives
        // image/png, while photo.PNG or photo.jpeg give image/jpg.
        if (file.getPath().contains(".png"))
            return RequestBody.create(MediaType.parse("image/png"), file);
        else
            return RequestBody.create(MediaType.parse("image/jpg"), file);
    }

    public RequestBody toRequestBodyForAudio(File file) {
        // Audio files go with the wildcard audio type, and documents are sent below as raw binary.
        return RequestBody.create(MediaType.parse("audio/*"), file);
    }

    public RequestBody toRequestBodyForDOC(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    public String getImageUrl(String url) {
        // Prefixes a relative storage path with the fixed storage base; "cars/a.jpg" is appended
        // after public/storage/.
        return "http://storage.example/public/storage/" + url;
    }

    public String parseDate(String dateStr, String format) {
        // Expects timestamps in yyyy-MM-dd HH:mm:ss and reformats them into the given pattern.
        // Both formatters use the default locale and time zone, so no zone conversion happens. On
        // a ParseException the trace is printed and null is returned.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat(format);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(dateStr);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public void showAlertDialog(String title, String alert_string){
        final AlertDialog alert = new AlertDialog.Builder(BaseActivity.this).setTitle(title).setMessage(alert_string).setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        // The button colour is set in the show listener because getButton returns the button only
        // after the dialog has been shown.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimary));
            }
        });

        alert.show();
    }

    public void showAlertDialog(String mesage) {
        // Borderless dialog that ignores back and outside taps, so only OK closes it. OK also
        // resets the stored "fcmmessage" value to an empty string.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_alert_msg);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        TextView txtAlertMsg = (TextView)dialog. findViewById(R.id.txtAlertMsg);
        Button btnAlertOk = (Button)dialog. findViewById(R.id.btnAlertOk);
        txtAlertMsg.setText(mesage);

        btnAlertOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPrefsHelper.getInstance().save("fcmmessage", "");
            }
        });
    }

    /**
     * Returns only the time of day, such as 14:05:09, whereas BaseFragment's version returns date
     * and time.
     */
    public String getCurrentDate() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(currentTime);
    }

    private String getTimeZone() {
        // Returns the device's zone ID, such as Europe/London, for the timezone header; the zone
        // is logged on every call.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        Log.e("Time zone", "=" + tz + "///" + tz.getID());
        return tz.getID();
    }

    // check internet connection
    public boolean isInternetAvailable() {
        return new ConnectionHelper(BaseActivity.this).isConnectingToInternet();
    }

    /**
     * Retry passes the caller's type back to retry so the listener can tell which request to
     * repeat, and Cancel calls finishTask. Closing with back or an outside tap calls neither,
     * since no cancel listener is set.
     */
    public void showInternetAlertDialog(final RetryServiceListener retryServiceListener, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_network)
                .setCancelable(true)
                .setPositiveButton(R.string.dlg_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        retryServiceListener.retry(type);
                    }
                });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                retryServiceListener.finishTask();
            }
        });
        builder.create().show();
    }

    /* Change language on activity based */

    private void changeLanguage(String lang) {
        Log.e("BaseActivity","language is "+lang);
        Locale locale = new Locale(lang);
        Resources resources = this.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Layout direction follows the locale from API 17 on, so right-to-left languages mirror
        // the layout; afterwards the language is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, displayMetrics);
        getPref().setLanguage(lang);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads "language" straight from newBase's "User_PREFERENCES" file, defaulting to "mn".
        // getPref depends on getApplicationContext, which needs the base context this method is
        // still attaching.
        SharedPreferences preferences = newBase.getSharedPreferences("User_PREFERENCES", Context.MODE_PRIVATE);
        String lan = preferences.getString("language", "mn");

        Context context = AppUtils.changeLang(newBase, lan);
        super.attachBaseContext(context);
    }
}
