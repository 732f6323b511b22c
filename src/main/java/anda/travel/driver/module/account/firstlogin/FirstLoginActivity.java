/*
 * Shows the driver held as a temporary entity in UserRepository on a first-login screen, with
 * avatar, name, plate and a car description. onCreate binds views, injects the repository through
 * the app component, then reads and renders that entity. Leaving by the back key or by tapping the
 * re-login text posts a UIEvent, clears the temporary entity and opens the login screen.
 */
package anda.travel.driver.module.account.firstlogin;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.UIEvent;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.utils.TypeUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FirstLoginActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_cat_tag)
    TextView mTvCatTag;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_relogin)
    TextView mTvRelogin;
    @Inject
    UserRepository userRepository;

    public static void start(Context context) {
        Intent intent = new Intent(context, FirstLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shared exit path for both the back key and the re-login button. Clearing the temporary
     * entity here means the driver shown on this screen is gone once login reopens.
     */
    private void logActivityInfo() {
        EventBus.getDefault().post(new UIEvent(1));
        userRepository.setTempDriverEntity(null);
        Navigate.openLogin(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same exit path as the re-login button.
        super.onBackPressed();
        logActivityInfo();
    }

    @OnClick(R.id.tv_relogin)
    public void onClick() {
        logActivityInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        // Injection must come before the lines below, because userRepository stays null until
        // then.
        Application.getAppComponent().inject(this);
        mTvTitle.setText(R.string.first_login);
        mTvNotice.setText(R.string.first_login_change_pwd_notice);

        DriverEntity driverEntity = userRepository.getTempDriverEntity();
        showDriverInfo(driverEntity);
    }

    public void showDriverInfo(DriverEntity driver) {
        // With no entity there is nothing to show, and the views keep their layout defaults.
        if (null == driver){
            return ;
        }
        Glide.with(this).load(TypeUtil.getValue(driver.face))
                .placeholder(R.drawable.my_siji_morentouxian).into(mIvAvatar);
        mTvName.setText(TypeUtil.getValue(driver.name));
        mTvCarNumber.setText(TypeUtil.getValue(driver.plateNum));
        // AppConfig chooses between a single short name and a colour-plus-brand label. For colour
        // White and brand Ford the label is White•Ford; with an empty colour only the brand is
        // shown, with no leading separator.
        boolean useShortName = AppConfig.useShortName();
        if (useShortName) {
            mTvCarInfo.setText(TypeUtil.getValue(driver.shortName));
        } else {
            StringBuilder cacheString = new StringBuilder();
            String carInfo = TypeUtil.getValue(driver.carColor);
            String carName = TypeUtil.getValue(driver.brandName);
            if (!TextUtils.isEmpty(carInfo)) {
                cacheString.append(carInfo);
                cacheString.append("•");
            }
            cacheString.append(carName);
            mTvCarInfo.setText(cacheString.toString());
        }
    }
}
