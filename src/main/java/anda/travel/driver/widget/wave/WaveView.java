/*
 * Draws three fading rings whose radii grow with elapsed time while running. Each draw schedules
 * the next one 50 ms later; stop() ends the loop because the next draw returns early without
 * scheduling another.
 */
package anda.travel.driver.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings spreading from the centre while a check runs (start/stop).
 */
public class WaveView extends View {
    private static final long PERIOD = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;
    private boolean running;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#4c8bf5"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        // The fraction of the 1500 ms cycle that has passed. For example, 750 ms gives 0.5, so the
        // rings sit at 0.5, 0.83 and 0.17 of the half-size radius, with alpha 127, 42 and 212.
        float phase = ((System.currentTimeMillis() - startTime) % PERIOD) / (float) PERIOD;
        for (int i = 0; i < 3; i++) {
            float p = (phase + i / 3f) % 1f;
            // Fades each ring as it grows: fully opaque at the centre and clear at the edge.
            paint.setAlpha((int) (255 * (1 - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * p, paint);
        }
        postInvalidateDelayed(50);
    }
}
