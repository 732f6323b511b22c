package app.callback;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Creates the header of a panel.
 */
public interface HeaderFactory {

    /**
     * Must never return null, as the annotation requires.
     */
    @NonNull
    panel.PanelHeader createHeader(@NonNull Context context, @NonNull panel.FloatPanelView floatPanelView);
}
