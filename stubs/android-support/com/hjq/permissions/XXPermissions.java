/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves:
 * with(activity).permission(...).request(callback) asks Android for real. Granted ones are
 * checked at once; runtime permissions are requested from the system through a headless fragment;
 * SYSTEM_ALERT_WINDOW (draw over other apps) opens its settings screen and is checked again when
 * the user comes back. The app's minified a(Activity), a(String...), a(OnPermission) are with,
 * permission and request.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * When every permission is already granted, request calls hasPermission(all, true) before it
 * returns; otherwise it adds a fragment that acts only on its first onResume. Each answer checks
 * every permission again, clears the callback so it fires once, removes the fragment, then may
 * call hasPermission for the granted part and noPermission for the rest. In noPermission, quick
 * stays true only if no denied permission is the overlay one or has a rationale to show.
 */
public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        if (denied(activity, permissions).isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    static boolean isGranted(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < 23) return true;
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(activity);
        }
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> denied(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(activity, p)) denied.add(p);
        }
        return denied;
    }

    /** Asks the system, then answers the callback and removes itself. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_RUNTIME = 0x4b1;
        private static final int REQUEST_OVERLAY = 0x4b2;

        List<String> permissions;
        OnPermission callback;
        private boolean asked;

        @Override
        public void onResume() {
            super.onResume();
            if (asked || permissions == null) return;
            asked = true;
            List<String> runtime = denied(getActivity(), permissions);
            if (runtime.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, REQUEST_OVERLAY);
            } else {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_OVERLAY) return;
            List<String> runtime = denied(getActivity(), permissions);
            runtime.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
            if (runtime.isEmpty()) answer();
            else requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode == REQUEST_RUNTIME) answer();
        }

        private void answer() {
            Activity activity = getActivity();
            if (activity == null || callback == null) return;
            List<String> denied = denied(activity, permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            OnPermission answer = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) answer.hasPermission(granted, denied.isEmpty());
            if (!denied.isEmpty()) {
                boolean quick = true;
                for (String p : denied) {
                    if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(p)
                            || shouldShowRequestPermissionRationale(p)) quick = false;
                }
                answer.noPermission(denied, quick);
            }
        }
    }
}
