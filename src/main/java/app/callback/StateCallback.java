/*
 * Reports that a floating panel view changed from one panel state to another, with the method
 * restricted to library and subclass use.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public interface StateCallback {

    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateUpdate(@NonNull panel.FloatPanelView view, @NonNull state.PanelState oldState,
                                @NonNull state.PanelState newState);

}
