/*
 * Groups decoder entries into named buckets and answers queries by walking buckets in priority
 * order, then each bucket's entries in insertion order. Adding to an unseen bucket appends its
 * name to the order through getBucket. setBucketPriority puts a given list of names first and
 * keeps the remaining old names in their previous relative order. Every public method synchronizes
 * on the registry, so the order list and the bucket map change together.
 */
package registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {

    /**
     * Priority order of bucket names; after setBucketPriority it may name buckets that have no
     * entry in buckets, which the query loops skip.
     */
    public final List<String> bucketOrder = new ArrayList<String>();
    public final Map<String, List<ModelLoaderEntry<?, ?>>> buckets =
            new HashMap<String, List<ModelLoaderEntry<?, ?>>>();

    public synchronized <T, Y> void add2(
            @NonNull String bucketId,
            @NonNull ResourceDecoder<T, Y> factory,
            @NonNull Class<T> modelClass,
            @NonNull Class<Y> dataClass) {
        // getBucket creates the bucket and appends its name to the order when it is new, so
        // entries added here are always reachable by queries.
        getBucket(bucketId).add(new ModelLoaderEntry<>(modelClass, dataClass, factory));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T, Y> List<ResourceDecoder<T, Y>> getFactories(
            @NonNull Class<T> modelClass, @NonNull Class<Y> dataClass) {
        List<ResourceDecoder<T, Y>> result = new ArrayList<ResourceDecoder<T, Y>>();
        for (String bucket : bucketOrder) {
            List<ModelLoaderEntry<?, ?>> bucketEntries = buckets.get(bucket);
            if (bucketEntries == null) {
                continue;
            }
            for (ModelLoaderEntry<?, ?> entry : bucketEntries) {
                // A decoder registered in several matching entries is added once per entry, so the
                // result can contain duplicates.
                if (entry.handles(modelClass, dataClass)) {
                    result.add((ResourceDecoder<T, Y>) entry.factory);
                }
            }
        }

        return result;
    }

    @NonNull
    public final synchronized List<ModelLoaderEntry<?, ?>> getBucket(@NonNull String bucket) {
        // The contains check keeps each name in the order at most once, however often its bucket
        // is fetched.
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }
        List<ModelLoaderEntry<?, ?>> entries = buckets.get(bucket);
        if (entries == null) {
            entries = new ArrayList<ModelLoaderEntry<?, ?>>();
            buckets.put(bucket, entries);
        }
        return entries;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T, Y> List<Class<Y>> getDataClasses(
            @NonNull Class<T> modelClass, @NonNull Class<Y> dataClass) {
        List<Class<Y>> result = new ArrayList<Class<Y>>();
        for (String bucket : bucketOrder) {
            List<ModelLoaderEntry<?, ?>> bucketEntries = buckets.get(bucket);
            if (bucketEntries == null) {
                continue;
            }
            for (ModelLoaderEntry<?, ?> entry : bucketEntries) {
                if (entry.handles(modelClass, dataClass)) {
                    // Unlike getFactories, duplicates are dropped here, so each data class appears
                    // once, at its first-seen position.
                    if (!result.contains((Class<Y>) entry.dataClass)) {
                        result.add((Class<Y>) entry.dataClass);
                    }
                }
            }
        }
        return result;
    }

    public synchronized void setBucketPriority(@NonNull List<String> bucketPriorityList) {
        // The copy is taken before clearing so that old buckets missing from the new list can be
        // re-added after it; order [a, b, c] with priority [c, x] becomes [c, x, a, b].
        List<String> previousBucketList = new ArrayList<String>(bucketOrder);
        bucketOrder.clear();
        for (String bucket : bucketPriorityList) {
            bucketOrder.add(bucket);
        }

        for (String previousBucket : previousBucketList) {
            if (!bucketPriorityList.contains(previousBucket)) {
                bucketOrder.add(previousBucket);
            }
        }
    }

    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ResourceDecoder<Model, Data> factory;

        public ModelLoaderEntry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                ResourceDecoder<Model, Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            // The model class is matched upward and the data class downward: the query model must
            // be the entry's class or a subtype, and the entry's data class must be the query's
            // class or a subtype; entry (Object, String) therefore handles query (Integer,
            // CharSequence).
            return this.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(this.dataClass);
        }
    }
}
