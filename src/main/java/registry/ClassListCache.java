/*
 * Caches lists of classes keyed by a triple of resource, data and transcode classes, and every map
 * access locks on the map itself. Lookups borrow one reusable key from keyHolder so repeated gets
 * can avoid allocating. put always builds a fresh key, because a stored key must not be changed
 * afterwards.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class ClassListCache {
    public final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<MultiClassKey>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<MultiClassKey, List<Class<?>>>();

    @Nullable
    public List<Class<?>> get(
            @NonNull Class<?> resourceClass, @NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
        // getAndSet(null) takes the spare key exclusively, so a concurrent get finds the holder
        // empty and builds its own key instead of mutating this one.
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(resourceClass, dataClass, transcodeClass);
        } else {
            key.set(resourceClass, dataClass, transcodeClass);
        }

        List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        // The key goes back only after the map read is done; ArrayMap.get does not keep the key,
        // so reusing it later leaves stored entries intact.
        keyHolder.set(key);
        return result;
    }

    public void put(
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> dataClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> result) {
        synchronized (cache) {
            cache.put(new MultiClassKey(resourceClass, dataClass, transcodeClass), result);
        }
    }
}
