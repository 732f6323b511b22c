/*
 * Caches load paths for each triple of data, resource and transcode class. A triple that had no
 * path is stored with a shared placeholder, so a known miss can be told apart from a triple never
 * tried. get returns null when nothing was stored and the placeholder when a miss was stored, and
 * isDefault tells the placeholder apart. Lookup keys are recycled through keyHolder, while each
 * stored key is built fresh.
 */
package registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class LoadPathCache {

    // Stored in place of a missing path so that a miss is cached as well.
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath<>(
                    Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new UnitTranscoder<>(), null)),
                    null);

    public final ArrayMap<com.bumptech.glide.util.MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<com.bumptech.glide.util.MultiClassKey> keyHolder = new AtomicReference<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        // getKey either reuses the key released by the last get or allocates one, then fills it
        // with this triple.
        com.bumptech.glide.util.MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // Returning the key lets the next getKey reuse it; the map only read it, so later mutation
        // does not touch stored entries.
        keyHolder.set(key);
        return result;
    }

    public boolean isDefault(@Nullable LoadPath<?, ?, ?> result) {
        // True only for the stored-miss placeholder; a real path is false, and so is a null
        // (uncached) result, by the equals contract.
        return EMPTY_PATH.equals(result);
    }

    @SuppressWarnings("unchecked")
    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable LoadPath<?, ?, ?> loadPath) {
        synchronized (cache) {
            // A null loadPath is stored as EMPTY_PATH, so a later get returns the placeholder
            // rather than null and callers can skip recomputing the miss.
            cache.put(new com.bumptech.glide.util.MultiClassKey(dataClass, resourceClass, transcodeClass),
                    loadPath != null ? loadPath : EMPTY_PATH);
        }
    }

    // Reuses the lookup key released by the previous call when there is one.
    public final com.bumptech.glide.util.MultiClassKey getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) claims the spare key for this caller only; if another thread holds it or
        // none was released yet, a new key is made.
        com.bumptech.glide.util.MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new com.bumptech.glide.util.MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
