// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: a headless fragment
// that starts the system picker or camera for a PictureSelectionModel and turns its answer into a
// LocalMedia file for the listener.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Unlike PictureSelector, which opens its own gallery activity, this stub hands the pick to the
 * system's camera or document picker and always reports a single image, copied into the app's
 * cache directory, or a cancel.
 */
@SuppressWarnings("deprecation")
public class PictureResultFragment extends Fragment {

    private static final String TAG = "PictureSelectorResult";

    private PictureSelectionModel model;
    private int requestCode;
    private OnResultCallbackListener listener;

    static void start(PictureSelectionModel model, int requestCode, OnResultCallbackListener listener) {
        PictureResultFragment fragment = new PictureResultFragment();
        fragment.model = model;
        fragment.requestCode = requestCode;
        fragment.listener = listener;
        model.activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model == null) {
            // recreated after the process was gone: nobody is waiting for the answer any more
            finish();
            return;
        }
        Intent intent;
        if (model.camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onCancel();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || model == null) {
            return;
        }
        String path = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                path = save(data);
            } catch (IOException | RuntimeException e) {
                path = null;
            }
        }
        if (path != null) {
            listener.onResult(Collections.singletonList(new LocalMedia(path)));
        } else {
            listener.onCancel();
        }
        finish();
    }

    private String save(Intent data) throws IOException {
        File file = new File(getActivity().getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        if (model.camera) {
            Bundle extras = data.getExtras();
            Bitmap bitmap = extras == null ? null : (Bitmap) extras.get("data");
            if (bitmap == null) {
                return null;
            }
            writeJpeg(bitmap, file, model.compress ? model.compressQuality : 100);
            return file.getAbsolutePath();
        }
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        if (model.compress && file.length() > model.minimumCompressSizeKb * 1024L) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                writeJpeg(bitmap, file, model.compressQuality);
            }
        }
        return file.getAbsolutePath();
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    private void finish() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
