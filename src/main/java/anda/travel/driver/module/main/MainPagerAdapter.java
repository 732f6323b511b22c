/*
 * Supplies the main screen's pages: the count and the tab titles come from the main_titles string
 * array, and getItem maps positions 0, 1 and 2 to MineFragment, HomeFragment and
 * OrderListFragment.
 */
package anda.travel.driver.module.main;

import anda.travel.driver.R;
import anda.travel.driver.module.main.home.HomeFragment;
import anda.travel.driver.module.main.mine.MineFragment;
import anda.travel.driver.module.order.list.OrderListFragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.main_titles);
    }

    @Override
    public int getCount() {
        // The page count follows the array length, while getItem covers only positions 0 to 2, so
        // the array and the switch must stay in step.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position exists yet, and
        // each call creates a new instance.
        switch (position) {
            case 0:
                return MineFragment.newInstance();
            case 1:
                return HomeFragment.newInstance();
            case 2:
                return OrderListFragment.newInstance();
        }

        new Error("错误");
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same position as getItem, so array order must match the page
        // order in the switch.
        return titles[position];
    }
}
