// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the options of one
// pick. forResult opens the system's picker (ACTION_GET_CONTENT for images) or camera (ACTION_IMAGE_CAPTURE,
// which hands back a small photo), copies the image to a file of the app's cache, recompresses it as JPEG
// when compression is on and it is bigger than the minimum size, and tells the listener its path.
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

public class PictureSelectionModel {

    final Activity activity;
    final boolean camera;
    boolean compress;
    int compressQuality = 90;
    int minimumCompressSizeKb = 100;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return this;
    }

    /** Whether the gallery offers a camera item: the system picker decides that itself. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** Cropping is not offered by this stand-in. */
    public PictureSelectionModel isEnableCrop(boolean enable) {
        return this;
    }

    /** A preview screen is not offered by this stand-in. */
    public PictureSelectionModel isPreviewImage(boolean enable) {
        return this;
    }

    /** Only still images are picked here. */
    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** JPEG quality 0..100 of a compressed image. */
    public PictureSelectionModel compressQuality(int quality) {
        this.compressQuality = quality;
        return this;
    }

    /** Images up to this size (KB) are not compressed. */
    public PictureSelectionModel minimumCompressSize(int sizeKb) {
        this.minimumCompressSizeKb = sizeKb;
        return this;
    }

    /** The system pickers pick one image (single mode). */
    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public void forResult(int requestCode, OnResultCallbackListener listener) {
        PictureResultFragment.start(this, requestCode, listener);
    }
}
