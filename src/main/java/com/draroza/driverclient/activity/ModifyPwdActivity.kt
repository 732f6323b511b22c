/*
 * Handles a two-step password change on a single field. At first the submit button asks
 * ChangePasswordPresenter to verify the entered password; once clearInput is called through
 * ModifyPwdView, the screen switches to setting a new one and submit calls updatePassword instead.
 * inputPassword exposes the field text for both steps, and finishPage ends the flow with a toast
 * and DriverSessionStore.logout().
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.ruffian.library.widget.RTextView
import app.common.DriverSessionStore
import app.contract.ChangePasswordView as ModifyPwdView
import app.injection.ModifyPwdComponent
import app.injection.ModifyPwdModule
import app.util.KeyboardUtils
import app.order2.ChangePasswordPresenter
import javax.inject.Inject

class ModifyPwdActivity : BaseActivity(), ModifyPwdView {

    /**
     * False means the current password is still being checked; clearInput sets it true and nothing
     * here sets it back, so the screen stays in new-password mode.
     */
    private var isPasswordReset: Boolean = false

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyPwdActivity::class.java))
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_modify_pwd)
        ModifyPwdComponent.builder()
            .setAppComponent(APP.appComponent())
            .setModifyPwdModule(ModifyPwdModule(this))
            .build()
            .inject(this)
        setStatusBarStyle(lightStyle = true)
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<EditText>(R.id.et_pwd).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Submit is enabled only at six or more characters: 5 keeps it off and 6 turns it on.
            // clearInput's setText("") also passes through here and disables it again.
            override fun afterTextChanged(s: Editable?) {
                val btnConfirm = findViewById<RTextView>(R.id.tv_submit)
                btnConfirm.isEnabled = s!!.length >= 6
            }
        })

        // The keyboard is hidden first, then isPasswordReset picks the presenter call for the
        // current step.
        findViewById<RTextView>(R.id.tv_submit).setOnClickListener {
            KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.et_pwd))
            if (isPasswordReset) {
                presenter.updatePassword()
            } else {
                presenter.verifyPassword()
            }
        }

        findViewById<ImageView>(R.id.iv_eye).setOnClickListener {
            val isVisible = !findViewById<ImageView>(R.id.iv_eye).isSelected
            findViewById<ImageView>(R.id.iv_eye).isSelected = isVisible
            setPasswordVisible(isVisible)
        }
    }

    /**
     * Switches the screen to its second step: the flag flips, the field is emptied, the tips, hint
     * and button text change, and the keyboard is raised for the new password.
     */
    override fun clearInput() {
        isPasswordReset = true
        findViewById<EditText>(R.id.et_pwd).setText("")
        findViewById<TextView>(R.id.tv_tips).text = "请设置新的登录密码"
        findViewById<EditText>(R.id.et_pwd).hint = "设置密码,6-16位字母或数字"
        findViewById<RTextView>(R.id.tv_submit).text = "确认修改"
        KeyboardUtils.showKeyboard(findViewById<EditText>(R.id.et_pwd))
    }

    fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            findViewById<EditText>(R.id.et_pwd).transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            findViewById<EditText>(R.id.et_pwd).transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        // Move cursor to end
        Selection.setSelection(
            findViewById<EditText>(R.id.et_pwd).editableText,
            findViewById<EditText>(R.id.et_pwd).editableText.length
        )
    }

    override fun inputPassword(): String {
        return findViewById<EditText>(R.id.et_pwd).text.toString()
    }

    override fun finishPage() {
        toast("密码修改成功,请重新登录")
        DriverSessionStore.logout()
    }
}
