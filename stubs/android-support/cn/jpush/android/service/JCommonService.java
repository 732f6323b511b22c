/*
 * Stand-in for JCore's JCommonService (cn.jpush.android.service), which no registry here serves:
 * a plain Service that binds to nothing (no push service in this build).
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
