// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the entry point: the
// picker of an activity, opened for the gallery or the camera.
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }
}
