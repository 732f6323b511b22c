/*
 * Asks for the current password, verifies it through UserRepository.checkPwd, and on success
 * starts InnerNewPwdActivity with that password so it can be sent along with the new one. This
 * screen stays open underneath and is registered with EventBus. When InnerNewPwdActivity posts
 * UIEvent(2) after a successful reset, onUIEvent closes this screen too. Errors show the server
 * message or a generic network error, and the eye icon masks or shows the field.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.UIEvent;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InnerOldPwdActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    @Inject
    UserRepository userRepository;

    public static void start(Context context) {
        Intent intent = new Intent(context, InnerOldPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * Nothing is finished on success here. This activity waits for the UIEvent from the next
     * screen, so backing out of that screen returns to this one.
     */
    private void verifyOldPwd(String oldPW) {
        userRepository.checkPwd(oldPW)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingDelayed(true))
                .doAfterTerminate(this::dismissLoading)
                .subscribe(result -> {
                    InnerNewPwdActivity.start(InnerOldPwdActivity.this, oldPW);
                }, throwable -> {
                    // Uses the RequestError message when it is non-empty, and otherwise the
                    // network_error string, the same rule as InnerNewPwdActivity.
                    String errorMsg = null;

                    if (throwable instanceof RequestError) {
                        errorMsg = ((RequestError) throwable).getMsg();
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = getResources().getString(R.string.network_error);
                    }
                    showToast(errorMsg);
                });
    }

    public void setPasswordVisible(boolean visible) {
        if (visible) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the masking change.
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The icon's selected flag is the only visibility state, so the first tap on an
                // unselected icon reveals the text.
                boolean visible = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(visible);
                setPasswordVisible(visible);
                break;
            case R.id.btn_submit:
                if (isFastClick()) {
                    return;
                }
                // The button needs six characters before trimming. Six spaces therefore enable it,
                // trim to "" and reach the pwd_please_input toast below. No format check is made
                // on this value.
                String oldPW = mEtNewPwd.getEditableText().toString().trim();

                if (TextUtils.isEmpty(oldPW)) {
                    showToast(getResources().getString(R.string.pwd_please_input));
                    return;
                }

                verifyOldPwd(oldPW);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_old_pwd);
        ButterKnife.bind(this);
        mHeadView.getLeftView().setOnClickListener(view -> {
            finish();
        });
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts length before trimming, so this only gates the button; onClick still
                // checks the trimmed text.
                boolean isEnable = editable.length() >= 6;
                mBtnSubmit.setEnabled(isEnable);
            }
        });

        Application.getAppComponent().inject(this);

        // Pairs with the unregister in onDestroy. Without it, EventBus would keep a reference to
        // the destroyed activity and still deliver events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        // Type 2 is the value InnerNewPwdActivity posts after resetPw succeeds; other types are
        // ignored. MAIN thread mode runs finish on the UI thread whatever thread posted the event.
        if (event.type == 2) {
            //重置密码结果
            InnerOldPwdActivity.this.finish();
        }
    }

}
