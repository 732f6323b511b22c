// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the kinds of media
// a picker is opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
