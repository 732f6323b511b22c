/*
 * Collects a new password and submits it, with the phone, code and ID card value passed in through
 * start, to NewPwdPresenter.resetPwd. onCreate reads those extras back, builds the presenter with
 * this activity as its view, and titles the screen by the first-login flag. The presenter answers
 * through showResetResult, which opens SelectCarActivity or the main screen and then finishes this
 * one. Back presses are swallowed, and onDestroy clears the presenter's temporary state.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import anda.travel.driver.module.account.newpwd.dagger.NewPwdModule;
import anda.travel.driver.module.car.SelectCarActivity;
import anda.travel.driver.util.Navigate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class NewPwdActivity extends BaseActivity implements NewPwdContract.View {

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    @Inject
    NewPwdPresenter presenter;

    String phone;
    boolean isFirstLogin;
    String idCard;
    String code;

    /**
     * The four extra keys must match those read in onCreate; a missing ISFIRSTLOGIN defaults to
     * false there.
     */
    public static void start(Context context, String phone, boolean isFirstLogin, String idCard, String code) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    public void setPasswordVisible(boolean visible) {
        if (visible) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                boolean visible = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(visible);
                setPasswordVisible(visible);
                break;
            case R.id.btn_submit:
                if (isFastClick()) {
                    return;
                }
                // The only local gate is the six-character enable rule in afterTextChanged,
                // counted before trimming. The trimmed text goes straight to the presenter with
                // phone, code and idCard.
                presenter.resetPwd(phone,code,idCard,mEtNewPwd.getEditableText().toString().trim());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);
        // NewPwdModule is given this activity, so the presenter reports back to it. Injection
        // happens before the extras are read, but the presenter is only used later from clicks, by
        // which time the fields are set.
        DaggerNewPwdComponent.builder()
                .appComponent(this.getAppComponent())
                .newPwdModule(new NewPwdModule(this))
                .build()
                .inject(this);
        phone = getIntent().getStringExtra("PHONE");
        isFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        idCard = getIntent().getStringExtra("IDCARD");
        code = getIntent().getStringExtra("CODE");
        // Shows first_login when the flag is true, and forget_pwd_title otherwise, including when
        // the extra was absent.
        mTvTitle.setText(isFirstLogin ? R.string.first_login : R.string.forget_pwd_title);

        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isEnable = editable.length() >= 6;
                mBtnSubmit.setEnabled(isEnable);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so the presenter drops its temporary entity whether the screen
        // closed through showResetResult or some other way.
        presenter.clearTempEntity();
    }

    @Override
    public void showResetResult(boolean isSucceed, boolean isSelect) {
        // When isSelect is true, opens SelectCarActivity with argument 1; otherwise opens the main
        // screen through Navigate. finish runs in both cases.
        if(isSelect){
            SelectCarActivity.start(this,1);
        }else{
            Navigate.openMain(this);
        }
        finish();
    }

    @Override
    public int getTabBarColor() {
        return R.color.main_bg;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
