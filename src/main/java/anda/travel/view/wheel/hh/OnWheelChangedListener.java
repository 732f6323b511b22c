package anda.travel.view.wheel.hh;

/**
 * Told when a wheel turns to another item.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
