package anda.travel.driver.module.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.LoggedInTestBase;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.mine.setting.SettingActivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * After a new password (type 1) the driver binds his car by plate: the server accepts it, the
 * driver kept on the phone now carries that plate, and the main screen opens; the settings and the
 * mine page, when it shows again, show it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectCarTest extends LoggedInTestBase {

    @Test
    public void choosingACarShowsItOnTheDriver() throws Exception {
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView plate = main.get().findViewById(R.id.tv_licence_plate);
        assertTrue(waitFor(() -> "沪A12345".equals(plate.getText().toString())));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectCarActivity.class)
                .putExtra("TYPE", 1);
        SelectCarActivity activity = Robolectric.buildActivity(SelectCarActivity.class, start).setup().get();
        ((TextView) activity.findViewById(R.id.tv_belong)).setText("沪");
        ((EditText) activity.findViewById(R.id.ed_input)).setText("b12345");
        activity.findViewById(R.id.btn_submit).performClick();

        assertTrue("no answer", waitFor(activity::isFinishing));
        assertEquals("车辆绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("沪B12345", Application.getAppComponent().getUserRepository().getUserInfoFromLocal().vehicleNo);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // the settings show the bound car, and so does the mine page when it shows again
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("沪B12345", ((TextView) setting.findViewById(R.id.tv_car)).getText().toString());
        main.pause().resume();
        assertTrue(waitFor(() -> "沪B12345".equals(plate.getText().toString())));
    }
}
