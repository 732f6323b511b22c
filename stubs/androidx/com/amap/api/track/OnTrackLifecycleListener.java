// Stand-in for the AMap Track SDK (com.amap.api.track), which no registry here serves: the results of
// starting and stopping the track service and the gathering of points (a code and a message).
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
