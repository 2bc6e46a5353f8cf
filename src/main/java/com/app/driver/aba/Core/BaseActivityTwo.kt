package com.app.driver.aba.Core

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import butterknife.ButterKnife
import com.app.driver.aba.Listener.RetryServiceListener
import com.app.driver.aba.R
import com.app.driver.aba.Utils.ConnectionHelper
import com.app.driver.aba.Utils.Dialogs
import com.app.driver.aba.Utils.PreferenceManager
import com.app.driver.aba.net.RestConfig
import com.app.driver.aba.net.RestService
import com.app.driver.aba.ui.activity.AfterSplashActivity
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Base for activities: each subclass supplies layoutId, and onCreate inflates it, binds views and
 * creates dialogs, which the loading helpers below need before they are called.
 */
abstract class BaseActivityTwo : AppCompatActivity() {

    private var mProgressDialog: ProgressDialog? = null
    /**
     * Assigned in onCreate; showLoading and hideLoading dereference it with !!, so they must not
     * run before onCreate.
     */
    private var dialogs: Dialogs? = null
    private val PERMISSION_CALLBACK_CONSTANT = 101

    val currentView: View?
        get() = currentFocus

    /**
     * Built fresh on each read, so a token saved after login is used on the next request.
     * Authorization is added only while the "session" flag is true, joining token_type and token
     * with one space, e.g. "Bearer" and "abc" give "Bearer abc".
     */
    val header: Map<String, String>
        get() {
            val headers = HashMap<String, String>()
            headers["X-Requested-With"] = "XMLHttpRequest"
            // The device's default zone id, e.g. "Europe/London".
            headers["timezone"] = timeZone
            headers["language"] = pref.language
            if (pref.getPrefrencesBoolean("session")) {
                headers["Authorization"] = pref.getPrefrencesString("token_type") + " " + pref.getPrefrencesString("token")
            }
            return headers
        }

    /**
     * RestConfig is asked for a new service on every access; keep the returned value if one
     * instance is wanted.
     */
    val service: RestService
        get() = RestConfig.createService(RestService::class.java)

    /**
     * Looked up through the application context on every access, so it does not hold on to this
     * activity.
     */
    val pref: PreferenceManager
        get() = PreferenceManager.getInstance(applicationContext)

    fun isInternetAvailable(): Boolean {
        val connectionHelper = ConnectionHelper(this)
        return connectionHelper.isConnectingToInternet
    }

    /**
     * Only the time of day in 24-hour form, e.g. 2:05:09 in the afternoon gives "14:05:09"; no
     * date part is included.
     */
    val currentDate: String
        get() {
            val cal = Calendar.getInstance()
            val currentDate = cal.time
            return SimpleDateFormat("HH:mm:ss").format(currentDate)
        }

    private val timeZone: String
        get() {
            val cal = Calendar.getInstance()
            val tz = cal.timeZone
            Log.e("Time zone", "=$tz///" + tz.id)
            // The log above is a side effect only; callers get just the id.
            return tz.id
        }

    /**
     * Layout resource each subclass must provide; it is read in onCreate before ButterKnife binds,
     * so views bound in the subclass exist by then.
     */
    abstract
    @get:LayoutRes
    val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this)
        dialogs = Dialogs.getInstance(this)

    }

    open fun showLoading() {
        // Dismissing first keeps at most one loading dialog on screen when showLoading is called
        // again before hideLoading.
        hideLoading()
        mProgressDialog = dialogs!!.showLoadingDialog(this)
        mProgressDialog!!.setCancelable(false)
        // The dialog becomes cancelable only after a short delay
        Handler().postDelayed({ mProgressDialog!!.setCancelable(true) }, 500)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    fun hideLoading() {
        dialogs!!.DismissDialog(mProgressDialog)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showToast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Launches from the given activity rather than this one; extras are attached only when bundle
     * is not null.
     */
    fun startActivity(from: Activity, to: Class<*>, bundle: Bundle?) {
        val intent = Intent(from, to)
        if (bundle != null)
            intent.putExtras(bundle)
        from.startActivity(intent)
    }

    fun startActivityForResult(from: Activity, to: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(from, to)
        if (bundle != null)
            intent.putExtras(bundle)
        from.startActivityForResult(intent, requestCode)
    }

    fun logout() {
        // Stored preferences are cleared first, so the session flag and token are gone before the
        // next screen builds any header.
        pref.clearAllData()
        val intent = Intent(this, AfterSplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
        // return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }


    fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View that is not attached to any window stands in for the
        // focused view.
        inputManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    fun showKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(currentFocus ?: View(this), 0)
    }

    /**
     * Wraps a plain string as a text/plain part for multipart fields.
     */
    fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    fun toRequestBodyForImage(value: File): RequestBody {

        // The type is chosen by substring, so any path containing ".png" anywhere, such as
        // "a.png.jpg", gets image/png; every other path is sent as image/jpg.
        if (value.path.contains(".png")) {
            return RequestBody.create(MediaType.parse("image/png"), value)

        } else
            return RequestBody.create(MediaType.parse("image/jpg"), value)
    }

    fun toRequestBodyForAudio(value: File): RequestBody {

        // The audio type is left as a wildcard rather than a specific format.
        return RequestBody.create(MediaType.parse("audio/*"), value)
    }

    fun toRequestBodyForDOC(value: File): RequestBody {

        return RequestBody.create(MediaType.parse("application/octet-stream"), value)

    }

    fun getImageUrl(url: String): String {
        return "http://storage.example/public/storage/" + url
    }

    /**
     * Input must match yyyy-MM-dd HH:mm:ss; a time part of 13:45:00 with format "hh:mm a" gives
     * "01:45 PM" in an English locale. If parsing fails, str is never set and null is returned.
     */
    fun parseDate(time: String, format: String): String? {
        val inputPattern = "yyyy-MM-dd HH:mm:ss"
        val outputPattern = format
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)
        var date: Date? = null
        var str: String? = null

        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return str
    }


    fun showAlertDialog(title: String, msg: String) {
        val dialog = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
                .create()

        dialog.setOnShowListener {
            // getButton returns the button only once the dialog is shown, so the colour is applied
            // in the show listener.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@BaseActivityTwo, R.color.colorPrimary))

        }

        dialog.show()
    }

    fun showInternetAlertDialog(listener: RetryServiceListener, type: Int) {

            // Retry dismisses the dialog and hands type back through listener.retry, so the caller
            // can tell which request to repeat.
            val builder1 = AlertDialog.Builder(this)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_network)
                .setCancelable(true)
                .setPositiveButton(R.string.dlg_retry,
                DialogInterface.OnClickListener { dialog, i ->
                    dialog.dismiss()
                    listener.retry(type)
                })


        builder1.setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
                // Cancel instead calls finishTask, leaving the caller to decide how to end the
                // task.
                listener.finishTask()
            }

        val alert11 = builder1.create()
        alert11.show()
    }

    /**
     * Updates the locale on the shared resources configuration, then stores lang, which header
     * sends as "language" on later requests.
     */
    private fun changeLanguage(lang: String) {

        Log.e("BaseActivity", "language is $lang")

        val locale = Locale(lang)
        val config: Configuration
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        config = resources.configuration
        config.locale = locale
        // setLayoutDirection exists only from API 17, so older devices keep their existing
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLayoutDirection(locale)
        }
        // The new configuration applies to resources loaded after this call.
        resources.updateConfiguration(config, displayMetrics)
        pref.setLanguage(lang)
    }
}
