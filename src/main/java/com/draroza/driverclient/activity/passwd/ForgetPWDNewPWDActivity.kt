/*
 * Final step: it takes phone, ID card and SMS code from the intent, lets the user enter a new
 * password with a show/hide toggle, and asks the injected ResetPasswordPresenter to submit it once
 * it has at least six characters. The presenter's inputs come through the four getters, three of
 * which return the intent values. A failure reported through onFailure clears the driver session
 * with DriverSessionStore.logout.
 */
package com.draroza.driverclient.activity.passwd

import android.content.Context
import android.content.Intent
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import app.activity.BaseActivity
import app.common.DriverSessionStore
import app.injection.ForgetPwdNewPwdModule
import app.injection.ForgetPwdNewPwdComponent
import app.order2.ResetPasswordPresenter
import app.view.ForgetPwdNewPwdView
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import javax.inject.Inject
import android.view.View
import android.widget.EditText
import android.widget.ImageView

class ForgetPWDNewPWDActivity : BaseActivity(), ForgetPwdNewPwdView {
  companion object Launcher {
    fun start(context: Context, phone: String?, is_first_login: Boolean, id_card: String?, code: String?) {
      val intent = Intent(context, ForgetPWDNewPWDActivity::class.java)
      intent.putExtra("phone", phone)
      intent.putExtra("is_first_login", is_first_login)
      intent.putExtra("id_card", id_card)
      intent.putExtra("sms_code", code)
      context.startActivity(intent)
    }
  }

  private var phone: String? = null
  private var id_card: String? = null
  /**
   * Code entered on the previous screen, returned by getSmsCode.
   */
  private var smsCode: String? = null

  @Inject
  lateinit var mPresenter: ResetPasswordPresenter

  override fun initParams() {
    phone = intent.getStringExtra("phone")
    id_card = intent.getStringExtra("id_card")
    smsCode = intent.getStringExtra("sms_code")
    intent.getBooleanExtra("is_first_login", false)
  }


  override fun onFailure(error_msg: String?) {
    // Any failure, whatever its message, ends the stored session.
    DriverSessionStore.logout()
  }

  override fun initData() {
  }

  override fun initView() {
    setContentView(R.layout.activity_forget_pwdnew_pwdactivity)
    setStatusBarStyle(true)
    ForgetPwdNewPwdComponent.builder()
      .setAppComponent(APP.appComponent)
      .setForgetPwdModule(ForgetPwdNewPwdModule(this))
      .build()
      .inject(this)
  }

  override fun initListener() {

    findViewById<View>(R.id.tv_submit).setOnClickListener {
      // Rejects anything shorter than six characters: 12345 shows the toast and 123456 submits. No
      // other rule is applied here.
      if (findViewById<EditText>(R.id.et_new_pwd).text.isNotEmpty() && findViewById<EditText>(R.id.et_new_pwd).text.length >= 6) {
        mPresenter.resetPassword()
      } else {
        toast("请输入不少于6位的密码")
      }
    }

    findViewById<ImageView>(R.id.iv_eye).setOnClickListener {

      // The icon's selected state records visibility, where selected means plain text, so each tap
      // flips both together.
      val b = !findViewById<ImageView>(R.id.iv_eye).isSelected
      findViewById<ImageView>(R.id.iv_eye).isSelected = b
      setPasswordVisible(b)
    }
  }

  private fun setPasswordVisible(b: Boolean) {
    if (b) {
      // HideReturnsTransformationMethod shows the characters, while PasswordTransformationMethod
      // masks them.
      findViewById<EditText>(R.id.et_new_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()
    } else {
      findViewById<EditText>(R.id.et_new_pwd).transformationMethod = PasswordTransformationMethod.getInstance()
    }
    // Moves the cursor to the end of the text after swapping the transformation, so typing
    // continues after the last character.
    Selection.setSelection(findViewById<EditText>(R.id.et_new_pwd).editableText, findViewById<EditText>(R.id.et_new_pwd).editableText.length)
  }

  override fun getPhone(): String {
    // Each of these three getters throws NullPointerException if the matching extra was missing
    // from the intent.
    return phone!!
  }

  override fun getIdCard(): String {
    return id_card!!
  }

  override fun getSmsCode(): String {
    return smsCode!!
  }

  override fun getNewPassword(): String {
    // Returns the raw field text; the submit listener has already checked its length.
    return findViewById<EditText>(R.id.et_new_pwd).text.toString()
  }
}
