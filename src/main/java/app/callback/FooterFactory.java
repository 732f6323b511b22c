package app.callback;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Creates the footer of a panel.
 */
public interface FooterFactory {

    /**
     * Must never return null, as the annotation requires.
     */
    @NonNull
    panel.PanelFooter createFooter(@NonNull Context context, @NonNull panel.FloatPanelView floatPanelView);
}
