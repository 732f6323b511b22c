package registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import f0.i_2;
import f0.t_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import r0.g_2;

/**
 * Caches load paths by the data, resource and transcode class triple. A null result from get means
 * the triple was never stored, while EMPTY_PATH means it was stored as having no path.
 */
public class LoadPathCache {

    // Stored in place of a missing path so that a miss is cached as well.
    public static final t_2<?, ?, ?> EMPTY_PATH =
            new t_2<>(
                    Object.class, Object.class, Object.class,
                    Collections.singletonList(new i_2<>(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new g_2<>(), null)),
                    null);

    public final ArrayMap<z0.i_2, t_2<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<z0.i_2> keyHolder = new AtomicReference<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        // The key from getKey may be the pooled instance. It is handed back to keyHolder once the
        // lookup is done so the next call can reuse it.
        z0.i_2 key = getKey(dataClass, resourceClass, transcodeClass);
        t_2<Data, TResource, Transcode> result;
        synchronized (cache) {
            result = (t_2<Data, TResource, Transcode>) cache.get(key);
        }
        keyHolder.set(key);
        return result;
    }

    /**
     * Tells a cached miss apart from a real path.
     */
    public boolean isDefault(@Nullable t_2<?, ?, ?> result) {
        return EMPTY_PATH.equals(result);
    }

    @SuppressWarnings("unchecked")
    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable t_2<?, ?, ?> loadPath) {
        synchronized (cache) {
            // Builds a fresh key instead of the pooled one, because the pooled key is rewritten by
            // later lookups and would corrupt the map entry. A null path is stored as EMPTY_PATH.
            cache.put(new z0.i_2(dataClass, resourceClass, transcodeClass),
                    loadPath != null ? loadPath : EMPTY_PATH);
        }
    }

    // Reuses the lookup key released by the previous call when there is one.
    public final z0.i_2 getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Takes the pooled key so no other thread can rewrite it during this lookup. A fresh key
        // is built when another caller holds it.
        z0.i_2 key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new z0.i_2();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
