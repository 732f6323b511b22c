/*
 * Returns the fragment for the duty, home and order-list screens, chosen by AppConfig.isCarpool().
 * In carpool mode the fragment class is loaded by its fully qualified name through reflection.
 * Otherwise the local fragment's newInstance() factory is called.
 */
package anda.travel.driver.common;

import anda.travel.driver.module.main.duty.DutyFragment;
import anda.travel.driver.module.main.home.HomeFragment;
import anda.travel.driver.module.order.list.OrderListFragment;

import android.support.v4.app.Fragment;

public class AppController {
    /**
     * These strings must match the carpool class names exactly, package included; any mismatch
     * makes createFragment return null instead of throwing.
     */
    public static final String carpoolHomeFragmentName = "anda.travel.driver.carpool.home.HomeFragment";
    public static final String carpoolHomeBtnFragmentName = "anda.travel.driver.carpool.home.HomeBtnFragment";
    public static final String carpoolOrderListFragmentName = "anda.travel.driver.carpool.order.OrderListFragment_Carpool";

    public static Fragment getDutyFragment() {
        if (AppConfig.isCarpool()) {
            //拼车
            return createFragment(carpoolHomeBtnFragmentName);
        } else {
            return DutyFragment.newInstance();
        }
    }

    public static Fragment getHomeFragment() {
        if (AppConfig.isCarpool()) {
            //拼车
            return createFragment(carpoolHomeFragmentName);
        } else {
            return HomeFragment.newInstance();
        }
    }

    public static Fragment getOrderListFragment() {
        if (AppConfig.isCarpool()) {
            //拼车
            return createFragment(carpoolOrderListFragmentName);
        } else {
            return OrderListFragment.newInstance();
        }
    }

    /**
     * The named class needs an accessible no-argument constructor. Each of the three caught
     * exceptions is printed and null is returned, so every carpool getter above can hand back
     * null.
     */
    private static Fragment createFragment(String name) {
        Fragment fragment = null;
        try {
            Class objClass = Class.forName(name);
            fragment = (Fragment) objClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
