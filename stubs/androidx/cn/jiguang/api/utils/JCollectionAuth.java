// Stand-in for JCore (cn.jiguang), which no registry here serves: the privacy switch that allows the
// vendor SDKs to collect data; this plain stand-in only keeps the flag.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static volatile boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }
}
