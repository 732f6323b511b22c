/*
 * Collects image header parsers in the order they were added. getParsers returns the backing list
 * itself, so holders of it see later additions.
 */
package registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ParserRegistry {
    public final List<ImageHeaderParser> parsers = new ArrayList<ImageHeaderParser>();

    public synchronized void add(@NonNull ImageHeaderParser parser) {
        parsers.add(parser);
    }

    @NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        return parsers;
    }
}
