/*
 * Runs the verification-code step for a phone number taken from the intent, and asks the presenter
 * to send a code as soon as the screen is created. It shows a resend countdown driven by the
 * presenter, and it submits the code once the input is complete. On success it posts a user event,
 * opens NewPwdActivity with the code and closes. It also closes on a type 3 user event from
 * EventBus.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.UserEvent;
import anda.travel.driver.module.account.code.dagger.CodeModule;
import anda.travel.driver.module.account.code.dagger.DaggerCodeComponent;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;
import anda.travel.driver.widget.code.CodeInput;
import anda.travel.utils.SpannableWrap;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeActivity extends BaseActivity implements CodeContract.View {

    private String phone;
    private boolean firstLogin;

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.code_input)
    CodeInput mCodeInput;
    @BindView(R.id.tv_resend)
    TextView mTvResend;

    @Inject
    CodePresenter presenter;
    private String idCard;


    /**
     * Reads the current clipboard text as a string for the paste handler.
     */
    private String logActivityInfo() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 剪贴板为空时 getText() 返回 null
        CharSequence text = cmb.getText();
        return text == null ? "" : text.toString();
    }

    @Override
    public void showNotice() {
        // phone is already set here, because the presenter calls showNotice only after a send that
        // onCreate or a resend click started.
        mTvNotice.setText(getString(R.string.code_notice, phone));
    }

    @Override
    public void clearCodeInput() {
        mCodeInput.clear();
    }

    @Override
    public void showCountdown(int countdown) {
        // For example, 60 renders "60秒" in the accent colour followed by code_time and keeps
        // resend disabled; 0 or below switches to the resend label and enables it.
        if (countdown > 0) {
            SpannableWrap.setText(String.valueOf(countdown) + "秒")
                    .textColor(ContextCompat.getColor(this, R.color.accent_color))
                    .append(getString(R.string.code_time))
                    .textColor(ContextCompat.getColor(this, R.color.text_aid_primary))
                    .into(mTvResend);
            mTvResend.setEnabled(false);
        } else {
            SpannableWrap.setText(getString(R.string.code_resend))
                    .textColor(ContextCompat.getColor(this, R.color.text_aid_primary))
                    .into(mTvResend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public void onCodeVerified(String code) {
        // 完成设密码
        EventBus.getDefault().post(new UserEvent(4));
        // Hands phone, the first-login flag, idCard and the verified code to NewPwdActivity, then
        // finishes so that going back skips this screen.
        NewPwdActivity.start(this, phone, firstLogin, idCard, code);
        finish();
    }

    @OnClick(R.id.tv_resend)
    public void onClick() {
        // Drops rapid repeat taps as judged by isFastClick; the countdown restarts only if the
        // send succeeds.
        if (isFastClick()) return;
        presenter.sendCode(phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        // Dagger builds the presenter with this activity as its view; the presenter must exist
        // before the listeners and the sendCode call below use it.
        DaggerCodeComponent.builder()
                .setAppComponent(getAppComponent())
                .setCodeModule(new CodeModule(this))
                .build()
                .inject(this);

        phone = getIntent().getStringExtra("PHONE");
        // These keys must match those written in start(); firstLogin defaults to false when the
        // extra is absent.
        firstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        idCard = getIntent().getStringExtra("IDCARD");

        mTvTitle.setText(firstLogin ? R.string.first_login : R.string.forget_pwd_title);

        // 输入变化事件监听
        mCodeInput.setCodeInputListener(new CodeInput.CodeInputListener() {
            @Override
            public void onComplete() {
                // Fires once the widget reports the code complete, reading the code from the
                // widget at that moment.
                presenter.verifyAndLogin(phone, mCodeInput.getCode(), idCard);
            }

            @Override
            public void onPaste() {
                // Replaces the input with the clipboard text, or with empty text when the
                // clipboard holds none.
                mCodeInput.setText(logActivityInfo());
            }
        });

        // 返回
        mImgHeadLeft.setOnClickListener(v -> finish());

        // This pairs with the unregister in onDestroy, so onUserEvent can fire for the whole life
        // of the screen.
        EventBus.getDefault().register(this);

        presenter.sendCode(phone);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from holding this activity; stopCountdown then drops any
        // pending tick so the handler no longer calls back into it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        presenter.stopCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getTabBarColor() {
        return R.color.main_bg;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Any other type, including the 4 this screen posts itself, is ignored.
        if (event.type == 3) {
            finish();
        }
    }

    public static void start(Context context, String phone, boolean firstLogin, String idCard) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", firstLogin);
        intent.putExtra("IDCARD", idCard);
        context.startActivity(intent);
    }
}
