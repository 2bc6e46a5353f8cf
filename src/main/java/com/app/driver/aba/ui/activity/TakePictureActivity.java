package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.GlobalValues;
import com.app.driver.aba.Utils.PermissionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera app and answers RESULT_OK with the local path of the JPEG file
 * under "result". Cancelling the camera leaves the screen open; back closes it without a result.
 */
public class TakePictureActivity extends BaseActivity implements View.OnClickListener {

    public static String TAG = TakePictureActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_picture;
    }

    /** The title naming the photo asked for; subclasses give their own. */
    @StringRes
    protected int getTitleId() {
        return R.string.title_take_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txtTitle)).setText(getTitleId());
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnTakePicture).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.btnTakePicture:
                // Without the permissions they are asked for, and the answer comes back below.
                if (PermissionUtil.checkCameraPermission(this)) {
                    openCamera();
                }
                break;
        }
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, GlobalValues.RequestCode.REQUEST_TAKE_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != GlobalValues.RequestCode.PERMISSIONS_REQUEST_CAMERA) return;
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                showToast(R.string.camera_permission_needed);
                return;
            }
        }
        openCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GlobalValues.RequestCode.REQUEST_TAKE_IMAGE && resultCode == RESULT_OK
                && data != null && data.getExtras() != null) {
            // Without an output uri the camera app returns a thumbnail under "data".
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            String path = saveImage(bitmap);
            if (path != null) {
                Intent intent = new Intent();
                intent.putExtra("result", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private String saveImage(Bitmap bitmap) {
        String prefix = "IMG_" + new SimpleDateFormat(GlobalValues.TIMESTAMP_FORMAT, Locale.US).format(new Date()) + "_";
        try {
            // A unique name, so a second photo in the same second does not replace the first.
            File file = File.createTempFile(prefix, ".jpg", getFilesDir());
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saving the picture failed", e);
            showToast(e.getLocalizedMessage());
            return null;
        }
    }
}
