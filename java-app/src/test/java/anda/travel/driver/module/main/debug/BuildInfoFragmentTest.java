package anda.travel.driver.module.main.debug;

import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The debug page (nothing in the app opens it) lists the version, the server host and the SDK ids of AppConfig.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuildInfoFragmentTest {

    @Test
    public void listsVersionHostAndIds() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuildInfoFragment fragment = BuildInfoFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String info = ((TextView) fragment.getView().findViewById(R.id.tv)).getText().toString();
        // Passing info as the message prints the whole text when a check fails; the newlines
        // require 1 and 1.0 to stand on lines of their own.
        assertTrue(info, info.contains("\n1\n1.0\n"));
        assertTrue(info, info.contains("服务器地址：" + AppConfig.host));
        assertTrue(info, info.contains("buglyId：" + AppConfig.BUGLY_APP_ID));
        assertTrue(info, info.contains("amapId：" + AppConfig.AMAP_ID));
    }
}
