/*
 * Launches the system camera once and takes the thumbnail bitmap it returns. The bitmap is
 * compressed to JPEG and uploaded as Base64 with the token and the garment id from the "param1"
 * extra. The activity always finishes: at once if no picture came back, otherwise after the upload
 * ends. RESULT_OK is set only when the server answered 200.
 */
package com.bramerix.steward.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.retrofit.ApiStores;
import com.bramerix.steward.retrofit.AppClient;
import com.bramerix.steward.util.T;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * Takes a photo of a garment (extra "param1" its id) with the system camera app and uploads it
 * to the server; RESULT_OK once it is there.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is still waiting for the camera's result, so it must not start a
        // second capture.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap under "data".
        // A cancelled capture or a missing bitmap ends the activity with the default cancelled
        // result.
        if (resultCode != RESULT_OK || data == null || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            finish();
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("proId", getIntent().getStringExtra("param1"));
        // NO_WRAP keeps the Base64 text free of line breaks so it goes out as one form field.
        params.put("photo", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        AppClient.schedule(AppClient.retrofit().create(ApiStores.class).uploadPhoto(Constant.createParameter(params)),
                new ApiCallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> model) {
                        if (model.getHttpCode() == 200) {
                            setResult(RESULT_OK);
                        } else {
                            // A non-200 answer shows its message and leaves the result unset, so
                            // the caller gets RESULT_CANCELED.
                            T.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both a success and a failed request, so the screen never
                        // stays open once the upload has ended.
                        finish();
                    }
                });
    }
}
