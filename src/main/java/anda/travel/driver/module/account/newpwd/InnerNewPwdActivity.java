/*
 * Takes the old password from its start Intent, checks the new one locally, and sends both to
 * UserRepository.resetPw. On success it posts UIEvent(2) so that InnerOldPwdActivity, which
 * listens for that event, closes as well, and then finishes itself. On failure it shows the server
 * message or a generic network error. The submit button stays disabled until the field holds six
 * or more characters. The eye icon's selected state decides whether the text is masked.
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

import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class InnerNewPwdActivity extends BaseActivity {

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

    //原密码
    String oldPwd = "";

    /**
     * The old password travels under the "PARAMS" extra, which onCreate reads back, so both ends
     * must use the same key.
     */
    public static void start(Context context, String oldPwd) {
        Intent intent = new Intent(context, InnerNewPwdActivity.class);
        intent.putExtra("PARAMS", oldPwd);
        context.startActivity(intent);
    }

    private void resetPassword(String newPW, String oldPW) {
        // Loading shows on subscribe and is dismissed after either outcome, because
        // doAfterTerminate runs for success and error alike.
        userRepository.resetPw(newPW, oldPW)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingDelayed(true))
                .doAfterTerminate(this::dismissLoading)
                .subscribe(result -> {
                    EventBus.getDefault().post(new UIEvent(2));
                    showToast("修改密码成功");
                    InnerNewPwdActivity.this.finish();
                }, throwable -> {
                    // A RequestError supplies its own message. Any other throwable, or a
                    // RequestError with an empty message, falls back to the network_error string.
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
        // Moves the cursor after the last character, so typing continues at the end once masking
        // changes.
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The icon's selected flag doubles as the visibility state. It starts unselected,
                // so the first tap shows the text and the next tap masks it again.
                boolean visible = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(visible);
                setPasswordVisible(visible);
                break;
            case R.id.btn_submit:
                if (isFastClick()) {
                    return;
                }
                // oldPwd comes from the Intent; if the extra was absent it is null here, and
                // TextUtils.isEmpty treats that as empty.
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast(getResources().getString(R.string.please_input_old_pw));
                    return;
                }

                // Trimming happens only here, while the length gate in afterTextChanged counts
                // spaces. For example, "abcde " enables the button, trims to "abcde" and then
                // fails isPasswordValid.
                String newPw = mEtNewPwd.getEditableText().toString().trim();

                if (TextUtils.isEmpty(newPw)) {
                    showToast(getResources().getString(R.string.please_input_new_pw));
                    return;
                }

                if (!isPasswordValid(newPw)) {
                    showToast(getResources().getString(R.string.hint3));
                    return;
                }
                resetPassword(newPw, oldPwd);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_new_pwd);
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
                boolean isEnable = editable.length() >= 6;
                mBtnSubmit.setEnabled(isEnable);
            }
        });

        // Injection runs at the end of onCreate. userRepository is first used from a click, and a
        // click can only arrive after onCreate returns.
        Application.getAppComponent().inject(this);

        oldPwd = getIntent().getStringExtra("PARAMS");
    }

    public boolean isPasswordValid(final String newPW) {
        // Accepts 6 to 16 ASCII letters or digits and nothing else. "abc123" passes, "abc12" is
        // too short, and "abc_123" fails on the underscore.
        final Pattern pwdRegex = Pattern.compile("^([0-9]|[a-zA-Z]){6,16}$");
        return pwdRegex.matcher(newPW).matches();
    }

}
