// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the image engine
// handed to imageEngine(..) (see ImageEngine: nothing is loaded through it).
package com.luck.picture.lib.engine;

public final class DefaultImageEngine implements ImageEngine {

    private static final DefaultImageEngine INSTANCE = new DefaultImageEngine();

    private DefaultImageEngine() {
    }

    public static DefaultImageEngine createEngine() {
        return INSTANCE;
    }
}
