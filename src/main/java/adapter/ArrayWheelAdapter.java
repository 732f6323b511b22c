/*
 * Holds an array for a wheel and gives its length and each item's text through String.valueOf.
 */
package adapter;

import android.content.Context;

/**
 * The items of a wheel, shown by their text.
 */
public class ArrayWheelAdapter<T> {
    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        // An index outside 0 to count minus 1, or any index when the array is null, gives null.
        return index >= 0 && index < getItemsCount() ? String.valueOf(items[index]) : null;
    }
}
