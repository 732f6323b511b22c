/*
 * Screen where a driver enters a phone number and an ID card for identity verification, either on
 * first login or when resetting a forgotten password. onCreate wires the presenter through
 * DaggerIdentifyComponent with this activity as its view, prefills the phone from the intent, and
 * installs watchers that enable the next button only for an 11-character phone and an 18-character
 * ID. Tapping next hands the trimmed inputs to the presenter, whose success callback goToCode
 * opens CodeActivity, and certain UserEvents close the screen. The presenter is subscribed in
 * onResume and unsubscribed in onStop, while the EventBus registration spans onCreate to
 * onDestroy.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.UserEvent;
import anda.travel.driver.module.account.code.CodeActivity;
import anda.travel.driver.module.account.identity.dagger.DaggerIdentifyComponent;
import anda.travel.driver.module.account.identity.dagger.IdentifyModule;
import anda.travel.driver.util.AllCapTransformationMethod;
import anda.travel.driver.util.FilterUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份验证页
 */

public class IdentityActivity extends BaseActivity implements IdentifyContract.View {

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Inject
    IdentifyPresenter presenter;
    /**
     * Read from the intent in onCreate. It decides the title, the notice and whether the phone can
     * be edited, and it is passed on to CodeActivity.
     */
    boolean isFirstLogin;
    String phone;

    /**
     * start activity
     *
     * @param context      context instance
     * @param phone        phone
     * @param isFirstLogin isFirstLogin
     */
    public static void start(Context context, String phone, boolean isFirstLogin) {
        // The extra keys here must match those read in onCreate.
        Intent intent = new Intent(context, IdentityActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        context.startActivity(intent);
    }

    @Override
    public int getTabBarColor() {
        return R.color.main_bg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
        DaggerIdentifyComponent.builder().appComponent(getAppComponent())
                .identifyModule(new IdentifyModule(this))
                .build()
                .inject(this);

        Intent intent = getIntent();
        phone = intent.getStringExtra("PHONE");
        // A missing flag defaults to false, which gives the forgot-password layout.
        isFirstLogin = intent.getBooleanExtra("ISFIRSTLOGIN", false);

        mEtPhone.setText(phone);
        // Places the cursor after the prefilled number; a full 11-character phone moves focus
        // straight to the ID field.
        Selection.setSelection(mEtPhone.getEditableText(), mEtPhone.getEditableText().length());
        if (phone.trim().length() == 11) {
            mEtId.requestFocus();
        }

        //是否第一次登录，修改标题和提示语
        if (isFirstLogin) {
            mTvTitle.setText(R.string.first_login);
            mTvNotice.setText(R.string.first_login_change_pwd_notice);
            // On first login the phone comes from the caller and cannot be edited.
            mEtPhone.setEnabled(false);
        } else {
            mTvTitle.setText(R.string.forget_pwd_title);
            mTvNotice.setVisibility(View.GONE);
        }
        //监听手机号码变化
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reaching 11 characters moves focus to the ID field and enables next only if the
                // ID already has 18; any other length disables next.
                if (editable.length() == 11) {
                    mEtId.requestFocus();
                    if (mEtId.getEditableText().length() == 18) {
                        mTvNext.setEnabled(true);
                    }
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        //监听身份证变化
        mEtId.setTransformationMethod(new AllCapTransformationMethod());
        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = mEtId.getText().toString();
                // Rewriting the text when the filter changed it fires this watcher again. The
                // second pass sees no change, so the loop ends there, and the cursor is put back
                // at the end after the rewrite.
                String newS = FilterUtils.filterIdCard(s.toString());
                if (!s.equals(newS)) {
                    mEtId.setText(newS);
                    mEtId.setSelection(newS.length());
                }
                // Example: an 18-character ID with an 11-character phone enables next, while a
                // 17-character ID or a 10-character phone disables it.
                if (newS.length() == 18 && mEtPhone.getEditableText().length() == 11) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);

                }
            }
        });
        mImgHeadLeft.setOnClickListener(view -> finish());
        // Registered here and unregistered in onDestroy, so the subscription lasts the activity's
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Event types 3 and 4 close this screen; every other type is ignored.
        switch (event.type) {
            case 3:
            case 4:
                 finish();
                break;
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Returns early when isFastClick reports a rapid repeat tap.
        if (isFastClick()) {
            return;
        }
        // Inputs are trimmed before validation, so surrounding spaces never count toward the
        // length checks.
        String p = mEtPhone.getEditableText().toString().trim();
        String card = mEtId.getEditableText().toString().trim();
        presenter.verifyIdentity(p, card);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void goToCode(String phone, String idCard) {
        // Carries the first-login flag forward along with the verified phone and card.
        CodeActivity.start(this, phone, isFirstLogin, idCard);
    }
}
