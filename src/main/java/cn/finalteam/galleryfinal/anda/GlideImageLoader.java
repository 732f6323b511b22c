package cn.finalteam.galleryfinal.anda;

import android.os.Environment;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * The app's image loader for GalleryFinal, and the folders it keeps photos in: the edit cache and
 * the taken photos.
 */
public class GlideImageLoader implements ImageLoader {
    public static String editCacheFolder = Environment.getExternalStorageDirectory() + "/ANDA/edit";
    public static String photoFolder = Environment.getExternalStorageDirectory() + "/ANDA/photo";
}
