/*
 * Single callback that receives a floating panel view through onInit.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface InitCallback {
    void onInit(@NonNull panel.FloatPanelView floatingPanelView);
}
