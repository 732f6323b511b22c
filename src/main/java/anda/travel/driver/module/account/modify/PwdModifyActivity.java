/*
 * Lets a driver change the account password. The confirm button validates the three fields in
 * order and, once all pass, hands the new and old passwords to the injected presenter. The
 * presenter answers through the View callbacks: on success this shows a re-login dialog, whose
 * confirm asks the presenter to log out, which then opens the login screen. onCreate binds the
 * views before the presenter is injected.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.account.modify.dagger.DaggerPwdModifyComponent;
import anda.travel.driver.module.account.modify.dagger.PwdModifyModule;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.dialog.DialogCreator;
import anda.travel.driver.widget.dialog.OnDefaultListener;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class PwdModifyActivity extends BaseActivity implements PwdModifyContract.View {

    @Inject
    PwdModifyPresenter presenter;

    @BindView(R.id.et_old_pw)
    EditText et_old_pw;
    @BindView(R.id.et_new_pw)
    EditText et_new_pw;
    @BindView(R.id.et_comfig_pw)
    EditText et_comfig_pw;
    @BindView(R.id.btn_confirm_change)
    Button btn_confirm_change;

    Dialog dialog;

    @OnClick({R.id.btn_confirm_change})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_change: {
                // Each field is trimmed first, so surrounding spaces are dropped and an entry of
                // only spaces counts as empty.
                String oldPw = et_old_pw.getText().toString().trim();
                if (TextUtils.isEmpty(oldPw)) {
                    showToast(getResources().getString(R.string.please_input_old_pw));
                    return;
                }

                String newPw = et_new_pw.getText().toString().trim();
                if (TextUtils.isEmpty(newPw)) {
                    showToast(getResources().getString(R.string.please_input_new_pw));
                    return;
                }

                // Checked before the confirmation field, so a badly formed new password is
                // reported even when the two entries also differ.
                if (!isPasswordValid(newPw)) {
                    showToast(getResources().getString(R.string.hint3));
                    return;
                }

                String cfm_pw = et_comfig_pw.getText().toString().trim();
                // An empty confirmation also lands here, since it cannot equal a new password that
                // has already passed the non-empty check.
                if (!cfm_pw.equals(newPw)) {
                    showToast(getResources().getString(R.string.new_cofirm_different));
                    return;
                }

                // Arguments go new password first, then old, matching
                // PwdModifyContract.Presenter.resetPw.
                presenter.resetPw(newPw, oldPw);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_modify);
        ButterKnife.bind(this);

        DaggerPwdModifyComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new PwdModifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showReloginPrompt() {
        logActivityInfo();
    }

    @Override
    public void showError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void navigateToLogin() {
        Navigate.openLogin(this);
        finish();
    }

    private void logActivityInfo() {
        // Confirm requests logout, then dismisses the dialog and drops the reference; cancel does
        // nothing.
        dialog = DialogCreator.createDefaultDialog(this, getResources().getString(R.string.relogin), false, new OnDefaultListener() {
            @Override
            public void onConfirm() {
                presenter.reqLogout();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Accepts 6 to 16 characters, each an ASCII digit or letter: "abc123" passes, "abc12" is too
     * short and "abc_123" fails on the underscore.
     */
    public boolean isPasswordValid(String password) {
        return Pattern.compile("^([0-9]|[a-zA-Z]){6,16}$").matcher(password).matches();
    }
}
