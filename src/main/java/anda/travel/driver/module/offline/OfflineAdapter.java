/*
 * Pager adapter with a fixed count of two pages. getItem maps position 0 to the download fragment
 * and any other position to the list fragment.
 */
package anda.travel.driver.module.offline;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The offline map screen's two pages: 0 the downloads, 1 the open cities.
 */
public class OfflineAdapter extends FragmentPagerAdapter {

    public OfflineAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call. Every position other than 0 falls to the list
        // page.
        return position == 0 ? new OfflineDownloadFragment() : new OfflineListFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
