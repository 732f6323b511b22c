package anda.travel.base;

import android.support.multidex.MultiDexApplication;

/**
 * The base library's Application: the app's Application extends it.
 */
public class BaseApplication extends MultiDexApplication {
}
