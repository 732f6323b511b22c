/*
 * Keeps each resource encoder paired with the resource class it was added for, and returns the
 * first one whose class accepts the requested class. Lookup scans in insertion order under the
 * registry's lock, so an earlier, broader registration takes precedence over a later, narrower
 * one.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {

    public final List<ResourceEncoderEntry<?>> encoders = new ArrayList<ResourceEncoderEntry<?>>();

    public synchronized <Z> void add(@NonNull Class<Z> resourceClass, @NonNull com.bumptech.glide.load.ResourceEncoder<Z> encoder) {
        encoders.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> com.bumptech.glide.load.ResourceEncoder<Z> get(@NonNull Class<Z> resourceClass) {
        // Reading the size once is enough, because add takes the same lock and the list cannot
        // change during the scan.
        int size = encoders.size();

        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(resourceClass)) {

                return (com.bumptech.glide.load.ResourceEncoder<Z>) entry.encoder;
            }
        }


        // No registered class is the requested class or a supertype of it, so the caller gets
        // null.
        return null;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> resourceClass;
        public final com.bumptech.glide.load.ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(@NonNull Class<T> resourceClass, @NonNull com.bumptech.glide.load.ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> resourceClass) {
            // An entry for Object handles any class; an entry for a concrete class handles that
            // class and its subclasses only.
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
