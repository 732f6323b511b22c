// Stand-in for androidx.camera:camera-view (PreviewView), which is not in the local repository here: a plain
// frame whose surface provider declines every surface request (there is no camera frame to show).
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> request.willNotProvideSurface();
    }
}
