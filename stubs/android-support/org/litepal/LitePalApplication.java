/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: holds the context that
 * LitePal.initialize(Context) was given, for getContext().
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context sContext;

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return sContext;
    }
}
