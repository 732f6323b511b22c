// Stand-in for ActivityRouter (com.github.mzule.activityrouter), which no registry here serves: opens a
// URI with an ACTION_VIEW intent, so the activity whose manifest intent-filter declares that URI starts.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Routers {

    private Routers() {
    }

    /** Returns false when no activity declares the URI. */
    public static boolean open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
