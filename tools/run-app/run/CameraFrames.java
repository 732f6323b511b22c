package run;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.CameraCaptureSession.CaptureCallback;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The phone's camera and display as CameraX meets them, where Robolectric's shadows stop short (its capture session
 * takes requests and sends nothing; TextureView gets no surface): the camera sends frames, a capture a JPEG picture
 * of one colour into each ImageReader it targets, with the results that CameraX matches the picture by. Shadows for
 * {@code @Config(shadows = ...)}: RunApp's and the camera screens' tests.
 */
public final class CameraFrames {
    private CameraFrames() {}

    /**
     * The camera's capture session: a repeating request brings a frame every 33 ms until another replaces it, a
     * capture brings one; each frame's result carries its request's settings, as the camera applies them.
     */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        private static final AtomicInteger sequences = new AtomicInteger();
        private static final AtomicLong frames = new AtomicLong();
        @RealObject private CameraCaptureSession session;
        private volatile int repeating;

        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CaptureCallback callback, Handler handler) {
            int sequence = repeating = sequences.incrementAndGet();
            handler.post(new Runnable() {
                long last = -1;

                @Override public void run() {
                    if (repeating != sequence) {
                        callback.onCaptureSequenceCompleted(session, sequence, last);
                        return;
                    }
                    last = frame(request, callback);
                    handler.postDelayed(this, 33);
                }
            });
            return sequence;
        }

        @Implementation
        protected void stopRepeating() { repeating = 0; }

        @Implementation
        protected void abortCaptures() { repeating = 0; }

        @Implementation
        protected int capture(CaptureRequest request, CaptureCallback callback, Handler handler) {
            int sequence = sequences.incrementAndGet();
            handler.post(() -> callback.onCaptureSequenceCompleted(session, sequence, frame(request, callback)));
            return sequence;
        }

        @Implementation
        protected void close() {
            repeating = 0;
            super.close();
        }

        /** One frame: started, a picture in each ImageReader the request targets, completed with the settings. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private long frame(CaptureRequest request, CaptureCallback callback) {
            long frame = frames.incrementAndGet();
            long time = SystemClock.elapsedRealtimeNanos() + frame; // one sensor time per frame
            callback.onCaptureStarted(session, request, time, frame);
            for (Surface target : request.getTargets()) {
                if (target instanceof ReaderSurface) ((ReaderSurface) target).reader.picture(time);
            }
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, time).build();
            CameraMetadataNative settings = ReflectionHelpers.getField(result, "mResults");
            for (CaptureRequest.Key key : request.getKeys()) settings.set(key.getNativeKey(), request.get(key));
            ReflectionHelpers.setField(result, "mRequest", request);
            ReflectionHelpers.setField(result, "mFrameNumber", frame);
            callback.onCaptureCompleted(session, request, result);
            return frame;
        }
    }

    /** An ImageReader that the camera writes into: its surface, and the pictures waiting to be acquired. */
    @Implements(ImageReader.class)
    public static class Reader {
        @RealObject private ImageReader imageReader;
        private final Queue<Image> pictures = new ConcurrentLinkedQueue<>();
        private Surface surface;

        @Implementation
        protected Surface nativeGetSurface() {
            if (surface == null) surface = new ReaderSurface(this);
            return surface;
        }

        @Implementation
        protected Image acquireNextImage() { return pictures.poll(); }

        @Implementation
        protected Image acquireNextImageNoThrowISE() { return pictures.poll(); }

        /** A picture arrives: queued, and the reader's listener told, as the platform posts it. */
        void picture(long time) {
            pictures.add(new Jpeg(imageReader.getWidth(), imageReader.getHeight(), time));
            ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                    ClassParameter.from(Object.class, new WeakReference<>(imageReader)));
        }
    }

    /**
     * The display's part: a TextureView, once attached, gets its SurfaceTexture at its first frame, as the hardware
     * renderer gives it (Robolectric draws none), so that CameraX's PreviewView hands the camera its preview surface.
     */
    @Implements(TextureView.class)
    public static class Texture extends ShadowTextureView {
        @Implementation
        protected void onAttachedToWindow() {
            TextureView view = (TextureView) realView;
            reflector(TextureViewReflector.class, view).onAttachedToWindow();
            view.post(() -> {
                if (view.getSurfaceTexture() != null || !view.isAttachedToWindow()) return;
                SurfaceTexture texture = new SurfaceTexture(false);
                view.setSurfaceTexture(texture);
                TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
                if (listener != null) listener.onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
            });
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct void onAttachedToWindow();
    }

    /**
     * In NATIVE graphics a Surface made from a SurfaceTexture gets no native buffer queue, so it would never be valid
     * and PreviewView's surface would be refused; here it is valid, as the display's is (LEGACY's shadow makes it so).
     */
    @Implements(value = Surface.class, shadowPicker = TextureSurface.Picker.class, isInAndroidSdk = false)
    public static class TextureSurface extends ShadowNativeSurface {
        @RealObject private Surface surface;
        private boolean fromTexture;

        @Implementation
        protected void __constructor__(SurfaceTexture texture) {
            fromTexture = true;
            Shadow.invokeConstructor(Surface.class, surface, ClassParameter.from(SurfaceTexture.class, texture));
        }

        @Implementation
        protected boolean isValid() { return fromTexture || reflector(SurfaceReflector.class, surface).isValid(); }

        public static class Picker extends GraphicsShadowPicker<Object> {
            public Picker() { super(ShadowSurface.class, TextureSurface.class); }
        }
    }

    @ForType(Surface.class)
    interface SurfaceReflector {
        @Direct boolean isValid();
    }

    private static class ReaderSurface extends Surface {
        final Reader reader;

        ReaderSurface(Reader reader) { this.reader = reader; }
    }

    /** A JPEG picture in one colour, as a camera's BLOB buffer holds it. */
    private static class Jpeg extends Image {
        private final int width;
        private final int height;
        private final long time;
        private final ByteBuffer data;

        Jpeg(int width, int height, long time) {
            this.width = width;
            this.height = height;
            this.time = time;
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = picture.getGraphics();
            g.setColor(new Color(0x6B8E9F));
            g.fillRect(0, 0, width, height);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(picture, "jpg", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data = ByteBuffer.wrap(out.toByteArray());
            mIsImageValid = true;
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return time; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { mIsImageValid = false; }

        @Override public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return data; }
            }};
        }
    }
}
