/*
 * Holds pairs of data class and encoder in registration order, and lookup returns the first
 * encoder whose registered class accepts the requested data class. Both register and getEncoder
 * synchronize on the registry, so registration and lookup never interleave.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {

    public final List<EncoderEntry<?>> encoders = new ArrayList<EncoderEntry<?>>();

    public synchronized <T> void register(@NonNull Class<T> dataClass, @NonNull com.bumptech.glide.load.Encoder<T> encoder) {
        encoders.add(new EncoderEntry<>(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <T> com.bumptech.glide.load.Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        // The first match wins, so an encoder registered earlier for a superclass shadows a more
        // specific one added later; with no match the result is null.
        for (EncoderEntry<?> entry : encoders) {
            if (entry.handles(dataClass)) {
                return (com.bumptech.glide.load.Encoder<T>) entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final com.bumptech.glide.load.Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull com.bumptech.glide.load.Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            // True when the requested class is this entry's class or a subtype of it; for example,
            // an entry for Object handles String.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
