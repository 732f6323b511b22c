/*
 * Checks, with the logged-in MainActivity from MainScreenTestBase, the TabLayout's three labels
 * and the ViewPager's starting page, then selects the third tab and idles the looper so the pager
 * follows to index 2.
 */
package anda.travel.driver.module.main;

import static org.junit.Assert.assertEquals;

import anda.travel.driver.R;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * After login the main screen shows its three tabs (mine, home, trips), opens on home, and a tab
 * tapped shows its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest extends MainScreenTestBase {

    @Test
    public void showsTabsAndSwitchesPages() {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(3, tabs.getTabCount());
        // Index 1 is the middle tab, so the pager starts on the second of the three pages.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("我的", tabs.getTabAt(0).getText().toString());
        assertEquals("首页", tabs.getTabAt(1).getText().toString());
        assertEquals("行程", tabs.getTabAt(2).getText().toString());

        // Selecting the tab alone is not enough; the idle lets the pager catch up before its
        // current item is read.
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
    }
}
