package cn.finalteam.galleryfinal.anda;

import android.os.Environment;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * The app's image loader for GalleryFinal, and the folders it keeps photos in: a the edit cache,
 * b the taken photos.
 */
public class GlideImageLoader implements ImageLoader {
    public static String a = Environment.getExternalStorageDirectory() + "/ANDA/edit";
    public static String b = Environment.getExternalStorageDirectory() + "/ANDA/photo";
}
