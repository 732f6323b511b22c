/*
 * Shows a debug screen with the app's package and version details, the configured host and service
 * IDs, and a button that plays a speech sample. onCreateView inflates the layout, binds the views,
 * then fills the single TextView from getBuildInfo. The button handler shows a toast and hands a
 * string resource to SpeechUtil.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.utils.ToastUtil;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class BuildInfoFragment extends BaseFragment {

    @BindView(R.id.tv)
    TextView tv;

    public static BuildInfoFragment newInstance() {
        return new BuildInfoFragment();
    }

    /**
     * Builds one newline-separated string: package name, then versionCode and versionName from
     * PackageManager, then labelled lines for the app key, build type, AppConfig.host and the
     * Bugly and AMap IDs. If the package lookup throws, the two version lines are left out and the
     * rest still follows.
     */
    private String getBuildInfo() {

        // 获取当前应用信息
        String sPackageName = getContext().getPackageName();
        String sAppSignature = sPackageName;
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(sPackageName, 0);
            // 包名，版本号(appVersionCode)，版本名(appVersion)
            sAppSignature += "\n" + packageInfo.versionCode;
            sAppSignature += "\n" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }

        return sAppSignature + "\n安达AppKey：" + "YOUR_APP_KEY" +
                "\n版本类型：" + "Release" +
                "\n服务器地址：" + AppConfig.host +
                "\nbuglyId：" + AppConfig.BUGLY_APP_ID +
                "\namapId：" + AppConfig.AMAP_ID;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_build_info, container, false);
        // Binding must run before tv is used, because tv stays null until ButterKnife assigns it.
        ButterKnife.bind(this, rootView);
        tv.setText(getBuildInfo());
        return rootView;
    }

    @OnClick(R.id.btn)
    public void onClick() {
        ToastUtil.getInstance().showToast("测试讯飞语音，听声音");
        SpeechUtil.speak(getContext(), getResources().getString(R.string.xfyun_id));
    }
}
