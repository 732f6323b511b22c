package anda.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.module.main.mine.message.MessageActivity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mine page shows the server's driver card, and its message row opens the message centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest extends MainScreenTestBase {

    @Test
    public void showsDriverCardAndOpensMessages() throws Exception {
        TextView name = main.findViewById(R.id.tv_driver_name);
        waitFor(() -> "张师傅".equals(name.getText().toString()));
        assertEquals("沪A12345", ((TextView) main.findViewById(R.id.tv_licence_plate)).getText().toString());
        assertEquals("白色 · 大众", ((TextView) main.findViewById(R.id.tv_car_type)).getText().toString());

        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen opened by itself
        }
        main.findViewById(R.id.rl_message_center).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }
}
