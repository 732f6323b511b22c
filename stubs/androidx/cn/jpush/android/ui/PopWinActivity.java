// Stand-in for JPush (cn.jpush.android), which no registry here serves: the SDK's pop-up message screen;
// this plain stand-in shows nothing and closes.
package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;

public class PopWinActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
