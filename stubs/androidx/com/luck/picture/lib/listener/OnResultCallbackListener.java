// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: told the picked
// media (a list of LocalMedia) or that the user cancelled.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener {
    void onResult(List<?> result);

    void onCancel();
}
