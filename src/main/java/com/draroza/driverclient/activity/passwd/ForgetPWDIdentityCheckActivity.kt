/*
 * First step of password recovery or first login: it collects a phone number and an ID card
 * number, checks that both are non-empty, and asks the injected presenter to go on. onCodeSent
 * then opens the code-check screen with the values currently in the fields plus the is_first_login
 * flag. In first-login mode the phone comes fixed from the intent, and its field is locked.
 */
package com.draroza.driverclient.activity.passwd

import android.content.Context
import android.content.Intent
import app.activity.BaseActivity
import app.injection.ForgetPwdIdentityCheckModule
import app.injection.ForgetPwdIdentityCheckComponent
import app.order2.OrderDetailPresenter
import app.view.OrderDetailView
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import javax.inject.Inject
import android.widget.EditText
import android.widget.TextView
import android.view.View
import com.draroza.library.utils.TitlebarView

class ForgetPWDIdentityCheckActivity : BaseActivity(), OrderDetailView {
  companion object Launcher {
    fun start(context: Context, phone: String?, is_first_login: Boolean) {
      val intent = Intent(context, ForgetPWDIdentityCheckActivity::class.java)
      intent.putExtra("phone", phone)
      intent.putExtra("is_first_login", is_first_login)
      context.startActivity(intent)
    }
  }

  private var is_first_login = false

  @Inject
  lateinit var mPresenter: OrderDetailPresenter

  override fun initParams() {
    // Prefills the phone field from the intent, so the layout from initView must already be set
    // when this runs.
    findViewById<EditText>(R.id.et_phone).setText(intent.getStringExtra("phone"))
    is_first_login = intent.getBooleanExtra("is_first_login", false)
  }

  override fun initView() {
    setContentView(R.layout.activity_forget_pwd_identity_check)
    setStatusBarStyle(true)
    ForgetPwdIdentityCheckComponent.builder()
      .setAppComponent(APP.appComponent)
      .setForgetPwdModule(ForgetPwdIdentityCheckModule(this))
      .build()
      .inject(this)
  }

  override fun initListener() {

    findViewById<View>(R.id.tv_next).setOnClickListener {
      // Only emptiness is checked here; et_phone2 is the ID card field that getIdCard reads.
      if (findViewById<EditText>(R.id.et_phone).text.toString().isNotEmpty() && findViewById<EditText>(R.id.et_phone2).text.toString().isNotEmpty()) {
        mPresenter.loadOrderDetail()
      } else {
        toast("手机号或身份证号不能为空")
      }
    }
  }

  override fun getPhone(): String {
    return findViewById<EditText>(R.id.et_phone).text.toString()
  }

  override fun getIdCard(): String {
    return findViewById<EditText>(R.id.et_phone2).text.toString()
  }

  override fun onCodeSent(phone: String?) {
    // Reads both fields again at this moment instead of using the phone argument, so the current
    // field contents are what get passed on.
    ForgetPWDCodeCheckActivity.start(this@ForgetPWDIdentityCheckActivity, getPhone(), is_first_login, getIdCard())
  }

  override fun initData() {
    if (is_first_login) {
      findViewById<TitlebarView>(R.id.titlebar).setTitle("首次登录")
      findViewById<TextView>(R.id.tv_toptip).text = "首次登录需要验证身份并修改密码"
      // For first login the caller's phone is locked, so the user cannot switch to another number.
      findViewById<EditText>(R.id.et_phone).isEnabled = false
    } else {
      findViewById<TitlebarView>(R.id.titlebar).setTitle("忘记密码")
      findViewById<TextView>(R.id.tv_toptip).text = "请输入手机号和身份证号验证身份"
    }
  }
}
