/*
 * Runs the launch screen. onCreate injects dependencies and requests four permissions, and either
 * outcome of that request connects the socket. When the socket reports ready, a Handler waits one
 * second and then routes to MainActivity or LoginActivity by login state. onDestroy cancels any
 * pending route and stops the socket service. The system's permission callbacks are forwarded to
 * the same PermissionTool.
 */
package anda.travel.driver.module.launch;

import anda.travel.driver.R;
import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.configurl.ConfigManager;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.util.PermissionUtil;
import anda.travel.utils.Logger;
import anda.travel.utils.SP;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import javax.inject.Inject;

public class LaunchActivity extends BaseActivity {
    @Inject
    UserRepository userRepository;
    @Inject
    SP sp;

    private PermissionUtil.PermissionTool permissionTool;
    /**
     * Written in the socket ready callback and read in onDestroy. It stays null until that
     * callback runs, which is why onDestroy checks it.
     */
    private volatile Handler navigateHandler;

    private void connectSocket() {
        ConfigManager.getInstance().setConfigUrl(ApiConfig.getAndroidConfigUrl());
        SocketService.connect(LaunchActivity.this, () -> {
            Logger.log("onReady 触发！");
            navigateHandler = new Handler();
            // The Handler posts to the looper of the thread running this callback. For example,
            // ready at time t gives navigateNext at about t plus 1000 ms, unless onDestroy removes
            // it first.
            navigateHandler.postDelayed(this::navigateNext, 1000);
        });
    }

    private void navigateNext() {
        boolean isNotFirst = sp.getBoolean("IS_NOT_FIRST");
        boolean hasProfile = userRepository.isLogin();
        // Only login state picks the target: isLogin true opens MainActivity, and false opens
        // LoginActivity.
        Class clz = hasProfile ? MainActivity.class : LoginActivity.class;
        startActivity(new Intent(this, clz));
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the PermissionTool can finish the request it started in onCreate.
        permissionTool.onActivityResult(this, requestCode, resultCode);
    }

    @Override
    public int getTabBarColor(){
        return R.color.launch_title_color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        Application.getAppComponent().inject(this);
        permissionTool = PermissionUtil.createPermissionTool(new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
                connectSocket();
            }

            @Override
            public void onDenied(String... permissions) {
                // Denial still connects, so launch continues without the permissions instead of
                // stopping here.
                connectSocket();
            }
        });
        permissionTool.requestPermissions(this, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (navigateHandler != null) {
            // Passing null removes every pending callback, so navigateNext cannot start an
            // activity after this one is destroyed.
            navigateHandler.removeCallbacksAndMessages(null);
        }
        SocketService.stop();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's answer so the listener's onGranted or onDenied fires.
        permissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected boolean isSocketServiceEnabled() {
        // Returns false for the base class flag; this activity connects the socket in
        // connectSocket and stops it in onDestroy itself.
        return false;
    }
}
