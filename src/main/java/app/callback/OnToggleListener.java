/*
 * Receives a toggle event carrying two flags: sticky and castToAttached.
 */
package app.callback;

public interface OnToggleListener {
    void onToggle(boolean sticky, boolean castToAttached);
}
