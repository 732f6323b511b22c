package app.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Every instance shares the static cornerRadius, so all instances draw with the radius of the most
 * recently constructed one.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    public static float cornerRadius;

    public RoundedCornersTransform(int dp){
        // The value is stored as given and used directly as a pixel radius on the output bitmap,
        // with no density conversion.
        cornerRadius = dp;
    }

    /**
     * 画圆角
     */
    public static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        // A null source returns null before the pool is touched.
        if (source == null){
            return null;
        }
        Bitmap tmpBitmap = pool.get(
                source.getWidth(),
                source.getHeight(),
                Bitmap.Config.ARGB_4444
        );
        // If the pool gives back no bitmap, a new bitmap of the same size and config is created.
        if (tmpBitmap == null){
            tmpBitmap = Bitmap.createBitmap(
                    source.getWidth(),
                    source.getHeight(),
                    Bitmap.Config.ARGB_4444
            );
        }
        Canvas canvas = new Canvas(tmpBitmap);
        Paint paint = new Paint();
        // The shader maps source pixels one-to-one, because the rectangle below matches the source
        // size exactly.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return tmpBitmap;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap transBitmp = TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
        // Rounding runs on the output of the previous step, so the corners follow the requested
        // size.
        return roundBitmap(pool, transBitmp);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
