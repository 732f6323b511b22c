/*
 * Fragment for the login form. It inflates the layout, binds views with ButterKnife and injects
 * its LoginPresenter through DaggerLoginComponent. The presenter decides whether the login button
 * is enabled, from the phone field's text on every edit. Clicks go to the presenter for login, or
 * open the identity, protocol and registration screens. The View methods the presenter calls back
 * on map to toasts, dialogs, the loading view and the keyboard. The presenter is subscribed
 * between onResume and onPause.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.R;
import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.module.account.identity.IdentityActivity;
import anda.travel.driver.module.login.dagger.DaggerLoginComponent;
import anda.travel.driver.module.login.dagger.LoginModule;
import anda.travel.driver.module.login.protocol.ProtocolActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The login form: phone and password, a switch that shows the password, the login button (enabled
 * once the phone is complete), and links to the forgotten-password screens, the agreements and the
 * driver application page.
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {
    @Inject
    LoginPresenter presenter;

    ImageView mIvLogo;
    EditText mEtLoginPhone;
    EditText mEtLoginPwd;
    ImageView mIvSwitch;
    AppCompatButton mBtnLogin;
    TextView mTvApply;

    private Unbinder unbinder;
    private boolean passwordVisible;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        // Injection must come before the watcher and the checkAccount call below, because both use
        // presenter.
        DaggerLoginComponent.builder()
                .setLoginModule(new LoginModule(this))
                .setAppComponent(getAppComponent())
                .build()
                .injectLoginFragment(this);
        // Every edit of the phone field re-evaluates whether login is enabled.
        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.checkAccount(s.toString());
            }
        });
        // The watcher only fires on later changes, so the button state is set once here from the
        // current text, which may be empty.
        presenter.checkAccount(mEtLoginPhone.getText().toString());
        // The password starts hidden, and the switch icon's selected state is set to match.
        setPasswordVisible(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter only works while the form is
        // visible.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone.
        unbinder.unbind();
    }

    /**
     * The phone is trimmed wherever it is read here, but the password is passed as typed, so its
     * spaces are kept.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                setPasswordVisible(!passwordVisible);
                break;
            case R.id.btn_login:
                presenter.login(mEtLoginPhone.getText().toString().trim(),
                        mEtLoginPwd.getText().toString(), true);
                break;
            case R.id.tv_login_forget:
                // Starts the identity screen with the trimmed phone and false.
                IdentityActivity.start(getContext(), mEtLoginPhone.getText().toString().trim(), false);
                break;
            case R.id.tv_terms:
            // Both agreement links open the same protocol screen.
            case R.id.tv_private_protocol:
                ProtocolActivity.start(getContext());
                break;
            case R.id.tv_apply:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.getRegisterUrl())));
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        mBtnLogin.setEnabled(enabled);
    }

    @Override
    public void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        // Switching the variation between visible and hidden password keeps the text class.
        mEtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Moves the cursor to the end of the text after the input type changes.
        mEtLoginPwd.setSelection(mEtLoginPwd.getText().length());
        mIvSwitch.setSelected(visible);
    }

    @Override
    public void dismissLoading2() {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        // Shows the loading view with false, the flag DutyFragment passes as cancelable.
        showLoadingNow(false);
    }

    @Override
    public void showUpgradeDialog(UpgradeEntity updateInfo) {
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(getString(R.string.upgrade_title))
                .show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when there is no input manager or the view is not created.
        if (imm != null && rootView != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    @Override
    public void showMessage(int sure, String s) {
        // sure is a string resource id, used as the confirm button's text.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(s)
                .setConfirmText(getString(sure))
                .show();
    }

    @Override
    public void showToast2(String msg) {
        showToast(msg);
    }
}
