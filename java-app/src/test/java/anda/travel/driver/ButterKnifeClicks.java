package anda.travel.driver;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click debounce is one static flag, set back only by a post on the main looper. A test that
 * ends before that post runs leaves clicks off for every later test class in the same JVM, so tests that tap
 * ButterKnife-bound views turn it on first.
 */
public final class ButterKnifeClicks {
    private ButterKnifeClicks() {
    }

    public static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
