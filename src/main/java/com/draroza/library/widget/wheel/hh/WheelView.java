/*
 * Item wheel that maps adapter positions one to one onto NumberPicker values, counting from 0,
 * without wrapping at the ends.
 */
package com.draroza.library.widget.wheel.hh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import adapter.ArrayWheelAdapter;

/**
 * A turning wheel of items (the platform's NumberPicker showing the adapter's texts).
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        // There is always at least one slot: an empty adapter leaves one empty entry, so the range
        // 0..0 stays valid.
        String[] texts = new String[Math.max(count, 1)];
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(adapter.getItemText(i));
        }
        if (count == 0) {
            texts[0] = "";
        }
        // Cleared first so the old display array is never paired with the new range while min and
        // max change.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // NumberPicker holds one value listener, so each call replaces the previous one.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onChanged(this, oldVal, newVal));
    }

    /** Told when the wheel turns to another item. */
    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }
}
