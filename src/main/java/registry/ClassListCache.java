package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import z0.i_2;

/**
 * Caches class lists by the resource, data and transcode class triple. Argument order matters:
 * keys are built in that order.
 */
public class ClassListCache {
    public final AtomicReference<i_2> keyHolder = new AtomicReference<i_2>();
    public final ArrayMap<i_2, List<Class<?>>> cache = new ArrayMap<i_2, List<Class<?>>>();

    @Nullable
    public List<Class<?>> get(
            @NonNull Class<?> resourceClass, @NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
        // Takes the pooled key exclusively and reuses it, building a new one only if another call
        // holds it.
        i_2 key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new i_2(resourceClass, dataClass, transcodeClass);
        } else {
            key.a(resourceClass, dataClass, transcodeClass);
        }

        List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        // Returns the key to the pool after the map read so later calls can reuse it. Null means
        // nothing stored for this triple.
        keyHolder.set(key);
        return result;
    }

    public void put(
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> dataClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> result) {
        synchronized (cache) {
            // A new key is stored because the pooled one is rewritten on every get.
            cache.put(new i_2(resourceClass, dataClass, transcodeClass), result);
        }
    }
}
