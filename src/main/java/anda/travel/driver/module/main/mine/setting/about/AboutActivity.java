package anda.travel.driver.module.main.mine.setting.about;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.VersionUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * About the app: its version.
 */
public class AboutActivity extends BaseActivity {
    @Inject
    UserRepository userRepository;

    TextView mTvVersion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        mTvVersion.setText(getString(R.string.about_version, VersionUtil.getVersionName(this)));
    }

    /** The binding routes a tap on the app's name here; it does nothing. */
    public void onClick(View view) {
    }
}
