/*
 * Decides where the driver lands at launch. It first makes sure fine location permission is
 * granted. Then, if no session is saved, it holds the splash for two seconds and opens
 * AfterSplashActivity; if a session is saved, it fetches the profile from the server. A good
 * profile reply is stored in preferences and sends the driver to vehicle registration or home,
 * depending on whether a car is set, while an HTTP 426 reply shows a blocking update dialog. The
 * update dialog and the exit prompt pass control back and forth through
 * doubleBackToExitPressedOnce.
 */
package com.app.driver.aba.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.app.driver.aba.Core.BaseActivity
import com.app.driver.aba.Listener.RetryServiceListener
import com.app.driver.aba.Models.responseModel.UserResponseModel
import com.app.driver.aba.R
import com.app.driver.aba.net.RestCallback
import com.app.driver.aba.net.RestProcess
import com.app.driver.aba.quickblox.utils.ErrorUtils
import com.app.driver.aba.quickblox.utils.SharedPrefsHelper
import com.app.driver.aba.quickblox.utils.SubscribeToNotification
import com.app.driver.aba.quickblox.utils.chat.ChatHelper
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.users.model.QBUser

import retrofit2.Call
import retrofit2.Response

class SplashActivity : BaseActivity(),RetryServiceListener {
    /**
     * While true, a back press on the update dialog is swallowed without opening a second exit
     * prompt; it is set when the exit prompt opens and cleared by that prompt's cancel button.
     */
    var doubleBackToExitPressedOnce : Boolean=false
    /**
     * Fixed reference to this activity, used inside listeners and anonymous objects where `this`
     * would mean the inner object.
     */
    val activity : Activity = this

    /**
     * The type argument is ignored: with a connection the profile request runs again, otherwise
     * the same no-internet alert is shown with code 1.
     */
    override fun retry(type: Int) {
        if(isInternetAvailable()){
            getProfile()
        }else{
            showInternetAlertDialog(this,1)
        }
    }
    override fun finishTask() {
        finish()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }
    /**
     * Only the permission check starts here; every later step follows from its result or from
     * onRequestPermissionsResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPermission()
    }
    /**
     * The "session" preference picks the path: a saved session needs the profile from the server,
     * and so needs the network, while no session just waits on the splash and moves on.
     */
    private fun afterPermissionIntent(){
        if(getPref().getPrefrencesBoolean("session")){
                if(isInternetAvailable()){
                    getProfile()
                }else{
                    showInternetAlertDialog(this,1)
                }
        }else{
            go()
        }
    }
    /**
     * The wait runs on a new thread so the UI thread is not blocked; callIntent sits in finally so
     * the move happens even when the sleep is interrupted.
     */
    fun go(){
        // Keep the splash visible for two seconds before moving on
        var thread: Thread =  Thread(Runnable
        {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
              callIntent()
            }})
       thread.start()
    }
    /**
     * Finishing removes the splash from the back stack, so back from the next screen does not
     * return here.
     */
    fun callIntent(){
        startActivity(this, AfterSplashActivity::class.java, null)
        /* Finished activity view */
        finish()
    }
    /**
     * The log line reports only whether an FCM token exists, never its value; the request is sent
     * with the getHeaderProfile headers.
     */
    private fun getProfile() {
        Log.e("FCM",(if (FirebaseInstanceId.getInstance().getToken() == null) "no token" else "token available")+"//")

        getService().getProfile(getHeaderProfile()).enqueue(RestProcess(this@SplashActivity,object : RestCallback<UserResponseModel>(){
            override fun onSuccess(call: Call<UserResponseModel>, model: Response<UserResponseModel>, serviceMode: Int) {
                Log.v("ResponseIw",Gson().toJson(model.body()))
                try{

                    // Only codes 200 and 426 are acted on; any other code does nothing here, and
                    // an exception such as a null body at !! is only logged, so the splash stays
                    // on screen.
                    if(model.code()==200){
                        // This local model shadows the Response parameter and holds its body.
                        var model = model.body()!!
                        var status = model.status
                        if(status){
                            // The user must be stored before goIntent, because goIntent reads
                            // userData.car back from preferences.
                            getPref().setUserData(model.user)
                            if(SharedPrefsHelper.getInstance().hasQbUser()){
                                goIntent()
                            }else {
                                goIntent()
                            }
                        }else{
                            showToast(model.message)
                        }
                    }else if (model.code()==426){

                        AppUpdateDialog()
                    }

                }catch (e : Exception){
                    Log.v("ErrorIs",e.toString())
                }
            }

            override fun onFailure(call: Call<UserResponseModel>, t: Throwable, serviceMode: Int) {

            }

            // The logout decision itself is made by the RestCallback side; this only hands it to
            // the base logout.
            override fun onLogout() {
                logout()
            }

        },false))
    }

    /**
     * From API 23 on, if the app is not exempt from battery optimization, it opens the
     * optimization settings list and waits for onActivityResult; if the app is already exempt, or
     * the device is older, it routes straight away with goIntent.
     */
    fun checkBatteryOptimized(){
        val pm= applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = applicationContext.getPackageName()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                val appName =resources.getString(R.string.app_name)
                // ask for disable battery optimization
                val intent= Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                startActivityForResult(intent, IGNORE_OPTIMIZATION_REQUEST)
            }else{
                // already being ignored
                goIntent()
            }
        }else{
            // not applicable for your Android version
            goIntent()
        }
    }
    /**
     * Request code that ties the settings launch in checkBatteryOptimized to the check in
     * onActivityResult.
     */
    private val IGNORE_OPTIMIZATION_REQUEST = 1234
    /**
     * If the app is now exempt it routes on; if not, the settings screen opens again, so the
     * driver loops until the exemption is granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode==IGNORE_OPTIMIZATION_REQUEST) {
            // The result code is not used; the power manager is asked again instead
            val pm =
                    applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (pm.isIgnoringBatteryOptimizations(getPackageName())) {
                    goIntent()
                } else {
                    checkBatteryOptimized()
                }
            }
        }
    }
    /**
     * Needs user data already saved in preferences; a null car sends the driver to
     * VehicleRegisterActivity, any car to HomeActivity, and either way the splash finishes.
     */
    internal fun goIntent(){
        if(getPref().userData.car==null){
            startActivity(activity, VehicleRegisterActivity::class.java, null)
            finish()
        }else{
            startActivity(activity, HomeActivity::class.java, null)
            finish()
        }
    }
    /**
     * Logs into the chat service with the stored QuickBlox email. On success it saves the user and
     * subscribes to notifications before routing. On error a snackbar offers a retry that calls
     * this method again, with no limit on attempts.
     */
    internal fun loginQuickBlox() {
        val user = QBUser(getPref().userData.quickbloxEmail, "QB_USER_PASSWORD")

        ChatHelper.getInstance().login(user, object : QBEntityCallback<Void> {
           override fun onSuccess(result: Void?, bundle: Bundle) {
                SharedPrefsHelper.getInstance().saveQbUser(user)
                SubscribeToNotification.getInstance().setSubscribeToNotification(activity)
                goIntent()
            }
            override fun onError(e: QBResponseException) {
                ErrorUtils.showSnackbar(getCurrentView(), R.string.login_chat_login_error, e, R.string.dlg_retry, View.OnClickListener {
                    loginQuickBlox()
                })
            }
        })
    }

    /**
     * Below API 23 permissions are granted at install, so it goes straight on; when location is
     * missing it asks for location and phone state together under request code 1.
     */
    private fun checkPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                afterPermissionIntent()
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE), 1)
            }
        }else{
            afterPermissionIntent()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 1 is handled; an empty grant array, as with an interrupted request,
        // does nothing and leaves the splash up.
        when (requestCode) {
            1 -> {
                if (grantResults.size > 0) {
                    // Only the first result is checked, which is ACCESS_FINE_LOCATION in both
                    // requests; a denial asks for location alone again, repeating until it is
                    // granted, unless the driver chose not to be asked again: then the app closes.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        afterPermissionIntent()
                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                    } else {
                        finish()
                    }
                }
                return
            }
        }
    }
    /**
     * Shows a full-screen dialog that touch and the cancel flag cannot close. Tapping update
     * dismisses it and opens the store app for this package, falling back to the store web page
     * when no app can handle the market URI.
     */
    fun AppUpdateDialog(){
        if (activity != null) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_update_app)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val updateAppTV: TextView = dialog.findViewById(R.id.updateAppTV)
            var llmain: LinearLayout = dialog.findViewById(R.id.llmain)
            var clickUpdate: Boolean = false
            updateAppTV.setOnClickListener {
                clickUpdate = true
                dialog.dismiss()
                val appPackageName = activity.packageName
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)))
                } catch (anfe: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)))
                }
            }
            dialog.setOnDismissListener({
            })
            dialog.setOnKeyListener(object: DialogInterface.OnKeyListener {
                override fun onKey(arg0: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                    // Only the back key is acted on, and only when the flag is clear; then the
                    // dialog is replaced by the exit prompt.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (!doubleBackToExitPressedOnce) {
                            doubleBackToExitPressedOnce = true
                            arg0.dismiss()
                            ExitAppDialog()
                        }
                    }
                    // Returning true consumes every key, back included, so this listener alone
                    // decides what keys do while the dialog shows.
                    return true
                }
            })

            dialog.show()
        }
    }

    /**
     * EXIT finishes the splash; CANCEL clears the flag and rebuilds the update dialog, so the only
     * ways out are updating or leaving the app.
     */
    fun ExitAppDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Exit application?")
                .setCancelable(false)
                .setMessage("Are you sure you want to exit this application?")
                .setPositiveButton("EXIT", DialogInterface.OnClickListener { arg0, arg1 ->

                    finish()
                })
                .setNegativeButton("CANCEL", DialogInterface.OnClickListener { arg0, arg1 ->
                    doubleBackToExitPressedOnce = false
                    AppUpdateDialog()
                })
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.show()
    }
    /**
     * Like getProfile, but it uses the getHeader headers and shows a progress bar that is hidden
     * on every outcome. It does not check the HTTP code and reads the body directly, so a missing
     * body throws at !! and is only logged.
     */
    private fun getProfileAfterSplash() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        Log.e("FCM",(if (FirebaseInstanceId.getInstance().getToken() == null) "no token" else "token available")+"//")

        getService().getProfile(getHeader()).enqueue(RestProcess(this@SplashActivity,object : RestCallback<UserResponseModel>(){

            override fun onFailure(call: Call<UserResponseModel>, t: Throwable, serviceMode: Int) {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }

            override fun onSuccess(call: Call<UserResponseModel>, model: Response<UserResponseModel>, serviceMode: Int) {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // This logs the whole Response object, not just its body as getProfile does.
                Log.v("ResponseData",Gson().toJson(model))
                try{
                    var model = model.body()!!
                    var status = model.status
                    if(status){
                        getPref().setUserData(model.user)
                        if(SharedPrefsHelper.getInstance().hasQbUser()){
                            goIntent()
                        }else {
                            goIntent()
                        }
                    }else{
                        showToast(model.message)
                    }
                }catch (e : Exception){
                    Log.v("ErrorIs",e.toString())
                }
            }

            override fun onLogout() {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                logout()
            }
        },false))
    }
}
