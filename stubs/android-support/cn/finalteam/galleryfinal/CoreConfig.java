/*
 * Stand-in for GalleryFinal's CoreConfig (cn.finalteam.galleryfinal), which no registry here
 * serves: the picker set-up GalleryFinal.init keeps (context, loader, theme, options, folders).
 * The app's minified a(File) and b(File) are setEditPhotoCacheFolder and setTakePhotoFolder.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {

    private final Builder builder;

    private CoreConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;
        private File takePhotoFolder;
        private File editPhotoCacheFolder;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setTakePhotoFolder(File folder) {
            takePhotoFolder = folder;
            return this;
        }

        public Builder setEditPhotoCacheFolder(File folder) {
            editPhotoCacheFolder = folder;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
