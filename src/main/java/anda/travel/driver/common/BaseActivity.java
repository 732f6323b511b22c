/*
 * Adds to every activity built on it a log line with its simple class name at creation and, from
 * API 23 up, a light status bar so its icons draw dark.
 */
package anda.travel.driver.common;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

//不用Iconics Library后的基类
public abstract class BaseActivity extends BaseActivityWithoutIconics {

    private static final String TAG = "BaseActivity";


    private void logActivityInfo() {
        Log.e(TAG, " ");
        Log.e(TAG, "=====【Aty】: " + this.getClass().getSimpleName());
        Log.e(TAG, " ");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logActivityInfo();

        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
