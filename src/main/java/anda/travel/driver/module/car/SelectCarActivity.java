/*
 * Lets the driver enter the car plate for today's work. The plate region comes from
 * SelectBelongDialog and the rest is typed in. The two are joined, checked for an empty typed
 * part, upper-cased and sent to the presenter. When the presenter calls finishPage, a screen
 * started with type 1 also opens the main screen before closing.
 */
package anda.travel.driver.module.car;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.module.car.dagger.DaggerSelectCarComponent;
import anda.travel.driver.module.car.dagger.SelectCarModule;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;
import anda.travel.view.TextViewPlus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * The driver binds the car he drives today: its plate's region (chosen on wheels) and the rest of
 * the plate. Type 1 comes after a new password and goes on to the main screen.
 */
public class SelectCarActivity extends BaseActivity implements SelectCarContract.View {
    /**
     * Intent extra key for the entry type that start() writes and onCreate reads.
     */
    private static final String TYPE = "TYPE";

    @Inject
    SelectCarPresenter mPresenter;

    HeadView mHeadView;
    CircleImageView mIvAvatar;
    TextView mTvName;
    TextViewPlus mTvBelong;
    EditText mEdInput;
    AppCompatButton mBtnSubmit;

    private int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SelectCarActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        DaggerSelectCarComponent.builder()
                .module(new SelectCarModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // A missing extra gives 0, so only callers that pass 1 get forwarded to the main screen.
        type = getIntent().getIntExtra(TYPE, 0);
        // The driver's name is filled from the locally stored driver; with none stored, the name
        // view keeps its layout text.
        DriverEntity driver = mPresenter.getLocalDriver();
        if (driver != null) {
            mTvName.setText(TypeUtil.getValue(driver.name));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_belong:
                // The dialog's callback writes the chosen region straight into the region view,
                // which is then read when the plate is submitted.
                new SelectBelongDialog(this, belong -> mTvBelong.setText(belong)).show();
                break;
            case R.id.btn_submit:
                // Joins the region text with the trimmed input; for example, region "R" and input
                // " ab12c " give "Rab12c", sent as "RAB12C".
                String carNo = mTvBelong.getText().toString() + mEdInput.getText().toString().trim();
                // Only the typed part is checked, so an empty region still passes as long as
                // something was typed.
                if (TextUtils.isEmpty(mEdInput.getText().toString().trim())) {
                    showToast(getString(R.string.please_input_car_no));
                    return;
                }
                mPresenter.selectCar(carNo.toUpperCase());
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingNow(false);
    }

    @Override
    public boolean isActive() {
        // Counts as active until finishing starts, so the presenter's callbacks after finish() are
        // recognised as late.
        return !isFinishing();
    }

    @Override
    public void finishPage() {
        // Type 1 means there is no screen underneath to return to, so the main screen is opened
        // before this one closes.
        if (type == 1) {
            Navigate.openMain(this);
        }
        finish();
    }
}
