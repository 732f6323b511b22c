/*
 * Callback that receives the floating panel view through onPanelAttached.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface PanelAttachListener {

    void onPanelAttached(@NonNull panel.FloatPanelView floatPanelView);
}
