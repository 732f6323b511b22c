package anda.travel.driver.module.main.mine.setting.about;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.ConfigParamsBean;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.utils.SP;
import anda.travel.utils.VersionUtil;
import anda.travel.utils.aes.JsonUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * About the app: version, introduction, copyright, web site, service phone. The site opens in the browser, the
 * phone in the dialer. Introduction and copyright come from the config parameters the main screen keeps ("config").
 */
public class AboutActivity extends BaseActivity {
    @Inject
    UserRepository userRepository;

    TextView mTvVersion;
    TextView mTvWebsite;
    TextView mTvPhone;
    TextView mTvIntroduce;
    TextView mTvCopyright;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Injection through the app component itself, as this screen has no component of its own.
        Application.getAppComponent().inject(this);
        // about_version is a format string taking the version name as its one argument.
        mTvVersion.setText(getString(R.string.about_version, VersionUtil.getVersionName(this)));
        mTvPhone.setText(SysConfigUtils.getInstance().getServerPhone());
        ConfigParamsBean config = JsonUtils.fromJson(SP.getInstance(this).getString("config"), ConfigParamsBean.class);
        if (config != null) {
            mTvIntroduce.setText(config.getIntroduction());
            mTvCopyright.setText(config.getCopyright());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_website:
                // The displayed text is parsed as the URI, and ACTION_VIEW leaves the choice of
                // app to the system, so the text needs a scheme a browser accepts.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mTvWebsite.getText().toString())));
                break;
            case R.id.tv_phone:
                // Dialling is left to SysConfigUtils, which also supplied the number shown.
                SysConfigUtils.getInstance().callServer(this);
                break;
            default:
                break;
        }
    }
}
