/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then draws it
 * with rounded corners. transform runs the crop, then roundBitmap paints the cropped bitmap
 * through a shader into a rounded rectangle on a bitmap taken from Glide's pool. The radius is
 * used unscaled, as pixels of that bitmap.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Each instance draws with its own radius; the static cornerRadius holds the radius of the most
 * recently constructed one.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "app.dialog.RoundedCornersTransform";

    public static float cornerRadius;

    private final float radius;

    public RoundedCornersTransform(int dp){
        cornerRadius = dp;
        radius = dp;
    }

    /**
     * 画圆角
     */
    public static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        return roundBitmap(pool, source, cornerRadius);
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap source, float radius) {
        if (source == null){
            return null;
        }
        // The target bitmap matches the source size, and ARGB_4444 has an alpha channel for the
        // corners outside the rounded rectangle.
        Bitmap tmpBitmap = pool.get(
                source.getWidth(),
                source.getHeight(),
                Bitmap.Config.ARGB_4444
        );
        if (tmpBitmap == null){
            tmpBitmap = Bitmap.createBitmap(
                    source.getWidth(),
                    source.getHeight(),
                    Bitmap.Config.ARGB_4444
            );
        }
        Canvas canvas = new Canvas(tmpBitmap);
        Paint paint = new Paint();
        // The shader paints each source pixel at the same position, since source and target share
        // one size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return tmpBitmap;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Cropping first means the corners are cut on the final output; e.g. a 400x300 source for
        // a 100x100 target becomes 100x100 before rounding.
        Bitmap transBitmp = TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
        return roundBitmap(pool, transBitmp, radius);
    }

    /**
     * Equality, hash and disk cache key all depend only on radius and must stay in step, so two
     * transforms with the same radius share cached results.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
