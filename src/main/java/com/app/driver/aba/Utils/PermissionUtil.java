/*
 * Checks runtime permissions for camera, storage and location, and asks only for the missing ones
 * in one system dialog tagged with a request code from GlobalValues. A true result means nothing
 * needs asking, so the caller can go on at once. A false result means a request is pending, and
 * the caller must wait for the activity's permission callback with that code. Below API 23 nothing
 * is asked and every check returns true.
 */
package com.app.driver.aba.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {


    /**
     * API 23 is where Android began granting dangerous permissions at runtime; below it, grants
     * made at install time let every check pass.
     */
    public static boolean shouldAskPermission() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * True only when runtime permissions apply and this permission is not yet granted.
     */
    private static boolean shouldAskPermission(Context context, String permission) {
        if (shouldAskPermission()) {
            int permissionResult = ActivityCompat.checkSelfPermission(context, permission);
            return permissionResult != PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }


    /**
     * Covers read storage, write storage and camera; e.g. if only camera is denied, the dialog
     * lists just camera and false is returned.
     */
    public static boolean checkCameraPermission(Activity context) {

        boolean askReadExternalStoragePermission = shouldAskPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean askWriteExternalStoragePermission = shouldAskPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean askCameraPermission = shouldAskPermission(context,Manifest.permission.CAMERA);

        // Only missing permissions are added, so granted ones are not asked for again.
        List<String> permissions = new ArrayList<>();
        if (askReadExternalStoragePermission) permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (askWriteExternalStoragePermission) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (askCameraPermission) permissions.add(Manifest.permission.CAMERA);

        if (!permissions.isEmpty()) {

            // The request is asynchronous, so its outcome arrives later in the activity callback,
            // not here.
            ActivityCompat.requestPermissions(context, permissions.toArray(new String[permissions.size()]), GlobalValues.RequestCode.PERMISSIONS_REQUEST_CAMERA);
            return false;
        }
        return true;
    }

    /**
     * Same flow as the camera check, limited to the two storage permissions.
     */
    public static boolean checkStoragePermission(Activity context) {

        boolean askReadExternalStoragePermission = shouldAskPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean askWriteExternalStoragePermission = shouldAskPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissions = new ArrayList<>();
        if (askReadExternalStoragePermission) permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (askWriteExternalStoragePermission) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!permissions.isEmpty()) {

            ActivityCompat.requestPermissions(context, permissions.toArray(new String[permissions.size()]), GlobalValues.RequestCode.PERMISSIONS_REQUEST_STORAGE);
            return false;
        }
        return true;
    }

    /**
     * Fine and coarse location are requested together under the location request code.
     */
    public static boolean checkLocationPermission(Activity context) {

        boolean askGrantFineLocationPermission = shouldAskPermission(context,Manifest.permission.ACCESS_FINE_LOCATION);
        boolean askGrantCoarseLocationPermission = shouldAskPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> permissions = new ArrayList<>();
        if (askGrantFineLocationPermission) permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (askGrantCoarseLocationPermission) permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (!permissions.isEmpty()) {

            ActivityCompat.requestPermissions(context, permissions.toArray(new String[permissions.size()]), GlobalValues.RequestCode.PERMISSIONS_REQUEST_LOCATION);
            return false;
        }
        return true;
    }



}
