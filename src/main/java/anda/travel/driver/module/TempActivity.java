/*
 * Hosts one AMap navigation view, bound by ButterKnife from the layout, on a screen opened through
 * start(); each activity lifecycle callback is forwarded to that view.
 */
package anda.travel.driver.module;

import anda.travel.driver.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNaviView;

public class TempActivity extends Activity {

    @BindView(R.id.navi_view)
    AMapNaviView mNaviView;

    public static void start(Context context) {
        Intent intent = new Intent(context, TempActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        ButterKnife.bind(this);

        // The map view needs onCreate with the saved state, and it can only get it after bind has
        // filled mNaviView; the later callbacks mirror the activity's own.
        mNaviView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNaviView.onDestroy();
    }
}
