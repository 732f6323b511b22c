package anda.travel.driver.module.order.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.module.order.OrderTestBase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The city picker (CitiesActivity.startWithCode, as the address change and the withdrawal open it)
 * reads its provinces from the city.json asset, opens on the given province and city, and answers
 * the choice; the last province of the file is among them.
 */
public class CitiesTest extends OrderTestBase {

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void chosenCityComesBack() throws Exception {
        CitiesActivity.startWithCode(caller(), "广东", "深圳", 1);
        CitiesActivity cities = open(CitiesActivity.class, nextStarted());
        find(cities.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("广东", shadowOf(cities).getResultIntent().getStringExtra("PROVINCE"));
        assertEquals("深圳", shadowOf(cities).getResultIntent().getStringExtra("CITY"));
    }

    @Test
    public void aTurnedProvinceWheelOffersItsCities() throws Exception {
        CitiesActivity.startWithCode(caller(), "北京", "", 1);
        CitiesActivity cities = open(CitiesActivity.class, nextStarted());
        NumberPicker province = cities.findViewById(R.id.id_province);
        province.scrollBy(0, -province.getHeight() / 3);  // a finger's drag turns it one item on
        assertEquals("天津", province.getDisplayedValues()[province.getValue()]);
        assertEquals("和平区", ((NumberPicker) cities.findViewById(R.id.id_city)).getDisplayedValues()[0]);
        find(cities.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("天津", shadowOf(cities).getResultIntent().getStringExtra("PROVINCE"));
    }
}
