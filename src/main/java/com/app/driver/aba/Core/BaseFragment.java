/*
 * Fragment base that offers the same helpers as BaseActivity, resolved through the host activity
 * or context: loading dialog, toasts, alerts, request headers and bodies, and logout. It adds a
 * low-battery check, a method that posts a notification opening HomeActivity, a network check,
 * rendering of a layout into a bitmap, and an elapsed-time calculation. onCreate creates the
 * Dialogs instance the loading helpers need. onAttach wraps the context with the stored language.
 */
package com.app.driver.aba.Core;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.app.driver.aba.Listener.RetryServiceListener;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.AppUtils;
import com.app.driver.aba.Utils.ConnectionHelper;
import com.app.driver.aba.Utils.Dialogs;
import com.app.driver.aba.Utils.PreferenceManager;
import com.app.driver.aba.net.RestConfig;
import com.app.driver.aba.net.RestService;
import com.app.driver.aba.service.LocationUpdateService;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.activity.AfterSplashActivity;
import com.app.driver.aba.ui.activity.HomeActivity;

import java.io.File;
import java.text.DateFormat;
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

/* Base class for all fragment classes */

public class BaseFragment extends Fragment {

    /**
     * Created in onCreate from the host activity; calling showLoading before that point throws.
     */
    private Dialogs dialogs;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogs = Dialogs.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /* Show common loading dialog */

    public void showLoading() {
        // As in BaseActivity, one dialog is tracked at a time, and it cannot be cancelled for the
        // first 500 ms.
        hideLoading();
        mProgressDialog = dialogs.showLoadingDialog(getContext());
        mProgressDialog.setCancelable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.setCancelable(true);
            }
        }, 500);
    }

    public void hideLoading() {
        dialogs.DismissDialog(mProgressDialog);
    }

    public void showToast(String tag) {
        // Both overloads show short toasts here, unlike BaseActivity's string version.
        Toast.makeText(getContext(), tag, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int tag) {
        Toast.makeText(getContext(), tag, Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches through the given activity, not through this fragment.
     */
    public void startActivity(Activity mActivity, Class<?> mClass, Bundle intentBundle) {
        Intent intent = new Intent(mActivity, mClass);
        if (intentBundle != null)
            intent.putExtras(intentBundle);
        mActivity.startActivity(intent);
    }

    public void startActivityForResult(Activity mActivity, Class<?> mClass, Bundle intentBundle, int requestCode) {
        Intent intent = new Intent(mActivity, mClass);
        if (intentBundle != null)
            intent.putExtras(intentBundle);
        // Because the activity starts the request, the result arrives in that activity's
        // onActivityResult, not in this fragment's.
        mActivity.startActivityForResult(intent, requestCode);
    }

    /* Common request header */

    public Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("timezone", getTimeZone());
        headers.put("language", getPref().getLanguage());

        // Authorization is sent only while the session flag is set, as token_type, a space, then
        // the token.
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
        // Uses getContext, which is null while the fragment is not attached.
        return PreferenceManager.getInstance(getContext());
    }

    // user logout
    public void logout(Activity activity) {
        // Uses the passed activity to stop location updates and build the intent, but finishes
        // getActivity(). Any exception is printed, and the remaining steps are skipped.
        try {
            HomeFragment.isStopFully = true;
            activity.stopService(new Intent(activity, LocationUpdateService.class));
            getPref().clearAllData();
            Intent mainIntent = new Intent(activity, AfterSplashActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // NEW_TASK with CLEAR_TASK drops every activity in the current task before
            // AfterSplashActivity opens.
            startActivity(mainIntent);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //method to hide keyboard
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = getActivity().getCurrentFocus();
        // if no view is focused, create a new one to get window token
        if (v == null) v = new View(getContext());

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /* Encoded Data for web services */

    public RequestBody toRequestBody(String data) {
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }

    public RequestBody toRequestBodyForImage(File file) {
        // A path containing ".png" in any position, matching case, is sent as image/png; every
        // other file is sent as image/jpg.
        if (file.getPath().contains(".png"))
            return RequestBody.create(MediaType.parse("image/png"), file);
        else
            return RequestBody.create(MediaType.parse("image/jpg"), file);
    }

    public RequestBody toRequestBodyForAudio(File file) {
        return RequestBody.create(MediaType.parse("audio/*"), file);
    }

    public RequestBody toRequestBodyForDOC(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    /**
     * Returns true only for a low battery that is not charging: status 1, 3 or 4 with at most 10
     * percent. Example: level 8 of scale 100 is 8 percent, so status 4 gives true and status 2
     * gives false. With a null receiver, registerReceiver only returns the last sticky battery
     * broadcast.
     */
    public boolean getBatteryLevel(Context context) {
        try {
            // A null receiver registers nothing, so there is nothing to unregister afterwards.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            // A missing extra reads as -1. Level -1 of scale 100 gives -1 percent, which is
            // clamped to 0 below, while both missing gives 100. If the sticky intent is null, the
            // NullPointerException is caught and false is returned.
            float batteryPercentage = level / (float) scale;
            int batteryPercent = (int) (batteryPercentage * 100);
            if (batteryPercent < 0) batteryPercent = 0;

            // DISCHARGING and NOT_CHARGING map to the same label. Any status outside these five
            // cases falls through to false.
            switch (status){
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    return sendBatteryStatus("Unknown Charged", batteryPercent);
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    return sendBatteryStatus("Charged Plugged", batteryPercent);
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    return sendBatteryStatus("Not Charging", batteryPercent);
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    return sendBatteryStatus("Not Charging", batteryPercent);
                case BatteryManager.BATTERY_STATUS_FULL:
                    return sendBatteryStatus("Charged Completed", batteryPercent);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the labels from getBatteryLevel without case. The limit is inclusive: 10 percent
     * gives true and 11 gives false.
     */
    private boolean sendBatteryStatus(String value, int percent){
        if(value.equalsIgnoreCase("Not Charging") && percent <=10)
            return true;
        else if(value.equalsIgnoreCase("Unknown Charged") && percent <=10)
            return true;
        else
            return false;
    }

    public boolean isConnectingToInternet(){
        try {
            // Any exception, such as a null context while the fragment is detached, is treated as
            // connected and returns true.
            ConnectivityManager connectivity = (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }catch (Exception ex){
            return true;
        }
    }

    public void notify(Context context, Activity activity){
        // CLEAR_TOP with the "push" extra reuses an existing HomeActivity by clearing the
        // activities above it.
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("push", true);

        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText("" + context.getResources().getString(R.string.battery))
                .setAutoCancel(true).setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder, context), 1);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0, so each call replaces the previous notification instead of adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * On API 21 and later this also tints the builder with colorPrimary and returns the white
     * icon; older versions use the launcher icon.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            return R.drawable.notification_white;
        }
        return R.mipmap.ic_launcher;

    }

    public String getImageUrl(String url) {
        return "http://storage.example/public/storage/" + url;
    }

    /* Get car marker view from XML to image */

    public Bitmap getMapMarkerLayout(int layoutResId) {
        // make a view from xml layout
        LayoutInflater inflater = (LayoutInflater) this.getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root view's layout params are not applied.
        View customMarkerView = inflater.inflate(layoutResId, null);

        // only a view that has not been measured yet is drawn
        if (customMarkerView.getMeasuredHeight() <= 0) {
            customMarkerView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bitmap takes the measured size. layout places the view at the origin so that
            // draw paints it into the bitmap from the top-left corner.
            Bitmap bitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(),
                    customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(),
                    customMarkerView.getMeasuredHeight());

            customMarkerView.draw(canvas);
            return bitmap;
        }
        return null;
    }

    public int getCarColor(String color) {
        // Logs the requested colour and returns car1 for every input.
        Log.v("Carcolor", "Color is: " + color);
        return R.drawable.car1;
    }

    public Long getFormatedDateTime(String datetime) {
        // Returns the milliseconds from the given yyyy-MM-dd HH:mm:ss time to now. Now is
        // formatted and parsed again, so both sides are whole seconds in the default zone; a start
        // ninety seconds ago gives 90000. A future start gives a negative value, and a parse
        // failure returns 0.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate;
        long difference = 0l;
        try {
            startDate = dateFormat.parse(datetime);

            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String c1 = df.format(c.getTime());

            Date enddate = dateFormat.parse(c1);
            difference = enddate.getTime() - startDate.getTime();

        } catch (ParseException e) {

        }
        return difference;
    }

    public void showAlertDialog(String mesage) {
        // Same borderless, non-cancelable dialog as in BaseActivity, but OK only dismisses it and
        // leaves "fcmmessage" untouched.
        final Dialog dialog = new Dialog(getContext());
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
            }
        });
    }

    /**
     * Returns the full yyyy-MM-dd HH:mm:ss time in the default zone, the same pattern
     * getFormatedDateTime parses.
     */
    public String getCurrentDate() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(currentTime);
    }

    private String getTimeZone() {
        // Returns the device's zone ID for the timezone header and logs it on each call.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        Log.e("Time zone", "=" + tz + "///" + tz.getID());
        return tz.getID();
    }

    // check internet connection
    public boolean isInternetAvailable() {
        // Goes through ConnectionHelper with the host activity, whereas isConnectingToInternet
        // checks the ConnectivityManager directly.
        return new ConnectionHelper(getActivity()).isConnectingToInternet();
    }

    /**
     * Retry hands the caller's type back to retry, and Cancel calls finishTask. Back or an outside
     * tap calls neither.
     */
    public void showInternetAlertDialog(final RetryServiceListener retryServiceListener, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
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

    /* Change language on fragment based */

    private void changeLanguage(String lang) {
        Log.e("BaseActivity","language is "+lang);
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Mirrors the layout for right-to-left locales from API 17 on, then stores the language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, displayMetrics);
        getPref().setLanguage(lang);
    }

    @Override
    public void onAttach(Context context){
        // Wraps the incoming context with the stored language before the superclass attaches it.
        // This reads preferences through getPref before super.onAttach has run.
        Context newcontext = AppUtils.changeLang(context, getPref().getLanguage());
        super.onAttach(newcontext);
    }
}
