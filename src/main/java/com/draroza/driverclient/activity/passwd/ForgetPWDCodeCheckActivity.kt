/*
 * Second step of password recovery: it sends an SMS code to the phone passed in the intent, takes
 * the code the user types and, once it is verified, opens the new-password screen. The injected
 * LoginPresenter is asked to send and to verify. onSendCode and onVerifySuccess are the view
 * callbacks that move the screen on, and getPhone and getCode2 supply the presenter's inputs. A
 * successful send starts a 60-second countdown on the send button, and the countdown's Disposable
 * also serves as the flag that blocks resending while it runs.
 */
package com.draroza.driverclient.activity.passwd

import android.content.Context
import android.content.Intent
import app.activity.BaseActivity
import app.injection.ForgetPwdCodeCheckModule
import app.injection.ForgetPwdCodeCheckComponent
import app.order2.LoginPresenter
import app.view.ForgetPwdCodeCheckView
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.DriverEntity
import com.draroza.library.widget.CodeInput
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import android.widget.TextView

class ForgetPWDCodeCheckActivity : BaseActivity(), ForgetPwdCodeCheckView {

  /**
   * Puts the three values into extras under the same keys that initParams reads back;
   * is_first_login and id_card are only carried on to the next screen.
   */
  companion object Launcher {
    fun start(context: Context, phone: String?, is_first_login: Boolean, id_card: String?) {
      val intent = Intent(context, ForgetPWDCodeCheckActivity::class.java)
      intent.putExtra("phone", phone)
      intent.putExtra("is_first_login", is_first_login)
      intent.putExtra("id_card", id_card)
      context.startActivity(intent)
    }
  }

  private var phone: String? = null
  private var id_card: String? = null
  private var is_first_login = false
  /**
   * Null until the first countdown starts; while it is live and not disposed, taps on the send
   * button are ignored.
   */
  private var countDownDisposable: Disposable? = null

  @Inject
  lateinit var mPresenter: LoginPresenter

  override fun initParams() {
    phone = intent.getStringExtra("phone")
    id_card = intent.getStringExtra("id_card")
    is_first_login = intent.getBooleanExtra("is_first_login", false)
  }

  override fun initView() {
    setContentView(R.layout.activity_forget_pwdcode_check)
    setStatusBarStyle(true)
    ForgetPwdCodeCheckComponent.builder()
      .setAppComponent(APP.appComponent)
      .setForgetPwdModule(ForgetPwdCodeCheckModule(this))
      .build()
      .inject(this)
  }


  override fun onSendCode(phone: String?) {
    countDown()
  }

  /**
   * Passes the code read from the input so the next screen has it together with phone and ID card.
   */
  override fun onVerifySuccess(entity: DriverEntity?) {
    // 验证码正确，进入设置新密码页
    ForgetPWDNewPWDActivity.start(this@ForgetPWDCodeCheckActivity, phone, is_first_login, id_card, findViewById<CodeInput>(R.id.code2).getCode())
  }

  override fun getPhone(): String {
    // Throws NullPointerException if the activity was started without a phone extra.
    return phone!!
  }

  override fun initData() {
  }

  override fun initListener() {
    // The check is true when the disposable is null or disposed, so a code can be requested before
    // any countdown and after one finishes, but not while one runs.
    findViewById<TextView>(R.id.tv_send_code).setOnClickListener { if (countDownDisposable?.isDisposed != false) mPresenter.sendSmsCode() }
    findViewById<CodeInput>(R.id.code2).setCodeInputListener(
      object : CodeInput.CodeInputListener {
        override fun onCodeComplete() {
          // Called when CodeInput reports the code complete, so verification starts without a
          // separate button.
          mPresenter.login()
        }

        override fun onBackspace() {}
      })
  }

  // 60 秒倒计时，结束后可重新获取验证码
  private fun countDown() {
    val maxtime = 60
    // interval emits 0, 1, 2… on a background scheduler; take(61) keeps 0..60 and map turns them
    // into 60 down to 0, so the label reads 60秒后可重发 through 0秒后可重发 before the completion handler
    // restores 重新获取. Errors are swallowed, and observeOn is needed because the TextView may only
    // be changed on the main thread.
    countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
      .take((maxtime + 1).toLong())
      .map { aLong -> maxtime - aLong }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ aLong -> findViewById<TextView>(R.id.tv_send_code).text = aLong.toString() + "秒后可重发" }, {}) { findViewById<TextView>(R.id.tv_send_code).text = "重新获取" }
  }

  override fun onDestroy() {
    // Stops the timer so it no longer writes to this activity's views once the activity is
    // destroyed.
    countDownDisposable?.dispose()
    super.onDestroy()
  }

  override fun getCode2(): String {
    return findViewById<CodeInput>(R.id.code2).getCode()
  }
}
