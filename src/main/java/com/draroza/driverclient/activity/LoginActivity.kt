/*
 * Runs the driver login screen: initView inflates the binding and injects LoginPresenter2,
 * initListener wires the input, agreement and password-visibility controls, and initData builds
 * the clickable agreement text and, when a token is stored, asks the presenter for version info.
 * Results come back through the LoginView callbacks. onVersionLoaded may open an update dialog
 * whose OK path requests storage permission and runs login(), which downloads a file with
 * DownloadManager and hands it to FileChooserCallback. onDriverInfoLoaded saves the driver profile
 * into DriverSessionStore and routes onward. protocolAgreed must be true before the login button
 * reaches validateInput and the presenter.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Selection
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.activity.BaseActivity
import com.hjq.shape.view.ShapeTextView
import com.draroza.driverclient.MainActivity
import com.draroza.driverclient.R
import com.draroza.driverclient.activity.passwd.ForgetPWDIdentityCheckActivity
import com.draroza.library.base.APP
import com.draroza.library.bean.DriverInfoEntity
import com.draroza.library.bean.VersionUpdateEntity
import com.draroza.library.utils.DownloadManager
import com.draroza.library.utils.Logger
import com.ruffian.library.widget.RCheckBox
import com.ruffian.library.widget.RTextView
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.view.LoginView
import databinding.ActivityLoginBinding
import app.dialog.ProgressDialog
import effect.ViewEffect
import app.imagepicker.ApkInstaller as FileChooserCallback
import app.injection.LoginComponent
import app.injection.LoginModule
import app.order2.LoginPresenter2
import app.dialog.SpanText.SpanBuilder
import javax.inject.Inject
import kotlin.system.exitProcess

class LoginActivity : BaseActivity(), LoginView {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Set only by onVersionLoaded and empty until then; if it is still empty, the update dialog's
     * OK path stops with a toast instead of downloading.
     */
    private var downloadUrl: String = ""

    @Inject
    lateinit var presenter: LoginPresenter2
    private lateinit var binding: ActivityLoginBinding

    /**
     * 用户协议是否已同意
     */
    private var protocolAgreed = false

    override fun initView() {
        // 初始化ViewBinding
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 依赖注入
        LoginComponent.builder()
            .setAppComponent(APP.appComponent())
            .setLoginModule(LoginModule(this))
            .build()
            .inject(this)

        setStatusBarStyle(lightStyle = false)

        // 自动给状态栏占位
        findViewById<View>(R.id.statusbar).addStatusBarTopPadding()
    }

    override fun initListener() {
        // Once the phone field holds exactly 11 characters, focus jumps to the password field;
        // other lengths leave focus where it is.
        findViewById<EditText>(R.id.et_login_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 11) {
                    findViewById<EditText>(R.id.et_login_pwd).requestFocus()
                }
            }
        })

        // Agreement is checked before field validation, so with the box unticked the user sees
        // only the agreement toast, even if the fields are empty.
        findViewById<RTextView>(R.id.tv_login).setOnClickListener {
            if (!protocolAgreed) {
                toast("请先同意使用协议")
                return@setOnClickListener
            }
            if (validateInput()) {
                presenter.login()
            }
        }

        findViewById<ShapeTextView>(R.id.tv_forget_pwd).setOnClickListener {
            ForgetPWDIdentityCheckActivity.start(this, findViewById<EditText>(R.id.et_login_phone).text.toString(), false)
        }

        // The checkbox is set to the negation of protocolAgreed and the flag is then read back
        // from it, so each tap on the row flips both together.
        findViewById<LinearLayout>(R.id.ll_protocol).setOnClickListener {
            findViewById<RCheckBox>(R.id.cb_protocol).isChecked = !protocolAgreed
            protocolAgreed = findViewById<RCheckBox>(R.id.cb_protocol).isChecked
            // the agreement opens the privacy gate that APP reads at start, and starts the SDKs it holds back
            DriverSessionStore.setIsAgreeProtocol(protocolAgreed)
            APP.app.initSdks()
        }

        // The icon's selected state is the only record of visibility: each tap flips it and passes
        // the new value to setPasswordVisible.
        findViewById<ImageView>(R.id.iv_eye).setOnClickListener {
            val isVisible = !findViewById<ImageView>(R.id.iv_eye).isSelected
            findViewById<ImageView>(R.id.iv_eye).isSelected = isVisible
            setPasswordVisible(isVisible)
        }

    }

    /**
     * Appends four text pieces; the colour and click span set after each bracketed title style it
     * red, clickable and without underline, and a click opens WebViewActivity with a path from
     * string resources and a page title.
     */
    override fun initData() {
        // 设置协议点击事件
        findViewById<TextView>(R.id.tv_tips).text = SpanBuilder.create()
            .append("同意").append("《用户协议》")
            .setForegroundColor(Color.parseColor("#ff0000"))
            .setClickSpan(findViewById<TextView>(R.id.tv_tips), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = getString(R.string.user_protocol_local_path)
                    WebViewActivity.start(getCurrentContext(), url, "用户协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("和").append("《隐私政策》")
            .setForegroundColor(Color.parseColor("#ff0000"))
            .setClickSpan(findViewById<TextView>(R.id.tv_tips), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = getString(R.string.private_protocol_local_path)
                    WebViewActivity.start(getCurrentContext(), url, "隐私政策")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .build()

        // 检查版本更新
        if (!DriverSessionStore.appToken.isNullOrEmpty()) {
            // Only asked when a token is already stored; without one the update check is skipped
            // entirely.
            presenter.checkVersion()
        }

    }

    override fun getPhone(): String {
        return findViewById<EditText>(R.id.et_login_phone).text.toString()
    }

    override fun getPassword(): String {
        return findViewById<EditText>(R.id.et_login_pwd).text.toString()
    }

    /**
     * A null entity or versionNo counts as 0 and shows nothing; only a versionNo above 42 opens
     * the dialog. forceUpdate false gives the non-forced dialog, while true or null gives the
     * forced one: versionNo 43 with forceUpdate null calls showUpdateDialog(true).
     */
    override fun onVersionLoaded(entity: VersionUpdateEntity?) {
        if ((entity?.versionNo ?: 0) > 42) {
            downloadUrl = entity?.downloadUrl ?: ""
            if (entity?.forceUpdate == false) {
                showUpdateDialog(false)
            } else {
                showUpdateDialog(true)
            }
        }

    }

    /**
     * Only the display changes, never the stored text, so getPassword returns the same value in
     * both modes.
     */
    fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            findViewById<EditText>(R.id.et_login_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            findViewById<EditText>(R.id.et_login_pwd).transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Move cursor to end
        Selection.setSelection(
            findViewById<EditText>(R.id.et_login_pwd).editableText,
            findViewById<EditText>(R.id.et_login_pwd).editableText.length
        )
    }

    /**
     * Checks run in order: empty phone, phone shorter than 11, empty password. Each stops at the
     * first failure with its own toast; a 10-digit phone fails the second check, while anything 11
     * or longer passes here.
     */
    private fun validateInput(): Boolean {
        val phone = findViewById<EditText>(R.id.et_login_phone).text
        if (phone.isNullOrEmpty()) {
            toast("手机号码不能为空")
            return false
        }
        if (findViewById<EditText>(R.id.et_login_phone).length() < 11) {
            toast("手机号码填写错误")
            return false
        }
        val password = findViewById<EditText>(R.id.et_login_pwd).text
        if (password.isNullOrEmpty()) {
            toast("密码不能为空")
            return false
        }
        return true
    }

    /**
     * Copies the profile into DriverSessionStore before routing; a null entity stores nulls and a
     * depend of 0, then falls to the MainActivity branch.
     */
    override fun onDriverInfoLoaded(entity: DriverInfoEntity?) {
        // 更新信息保存
        DriverSessionStore.driverInfo = entity
        DriverSessionStore.userId = entity?.uuid
        DriverSessionStore.depend = entity?.depend ?: 0
        DriverSessionStore.fleetUuid = entity?.fleetUuid
        DriverSessionStore.vehicleTypeId = entity?.vehLvUuid
        DriverSessionStore.vehicleId = entity?.vehicleUuid

        // isFirst equal to "2" sends the driver to the identity check with the true flag and
        // leaves this screen open; any other value, null included, opens MainActivity and finishes
        // this one.
        if (entity?.isFirst == "2") {
            ForgetPWDIdentityCheckActivity.start(this, getPhone(), true)
        } else {
            MainActivity.start(this)
            finish()
        }
    }

    /**
     * 显示更新弹窗
     */
    private fun showUpdateDialog(isForceUpdate: Boolean) {

        // OK visibility follows isForceUpdate. The OK path ignores quick repeat taps through
        // isDoubleClick, then needs storage permission and a non-empty downloadUrl before login()
        // starts the download.
        ProgressDialog
            .obtain(this)
            .setOkVisible(isForceUpdate)
            .setOkListener {
                // 请求文件访问权限，并开始下载
                if (isDoubleClick) {
                    return@setOkListener
                }
                requestStoragePermission { granted ->
                    if (granted) {
                        if (downloadUrl.isNullOrEmpty()) {
                            toast("获取链接失败,请稍后重试")
                            return@requestStoragePermission
                        }
                        login()
                    } else {
                        toast("缺少读写权限")
                    }
                }
            }
            .showDelayed()
        // permissionGranted is set true right after the dialog is scheduled and reset to false by
        // the dismiss listener, so it reads true from here until a dismiss is reported.
        ProgressDialog.obtain(this).setOnDismissListener {
            DriverSessionStore.permissionGranted = false
        }
        DriverSessionStore.permissionGranted = true
    }

    /**
     * Back leaves the app outright: the activity finishes and exitProcess(0) ends the whole
     * process, so no earlier screen is shown.
     */
    override fun onBackPressed() {
        finish()
        exitProcess(0)
    }


    /**
     * The effect on the agreement row runs only while the screen is in the foreground; onPause
     * stops it.
     */
    override fun onResume() {
        super.onResume()
        ViewEffect.with(this)
            .target(findViewById<LinearLayout>(R.id.ll_protocol))
            .start()
    }

    override fun onPause() {
        super.onPause()
        ViewEffect.with(this).stop()
    }

    /**
     * Prepares FileChooserCallback, locks the dialog's buttons and shows loading; the order reset,
     * setCallback, download means the callback is in place before any progress can be reported.
     */
    private fun login() {
        FileChooserCallback.prepare()
        ProgressDialog.obtain(this).disableButtons()
        ProgressDialog.obtain(this).showLoading()

        val downloadManager = DownloadManager.getInstance()
        // 重置数据
        downloadManager.reset()

        // 注册回调
        downloadManager.setCallback(object : DownloadManager.Callback {
            // The dialog is looked up with the application context here, and install runs only
            // when a target path is reported; a null path just closes the dialog.
            override fun onFinished(targetPath: String?) {
                Logger.logWithTag(AppConfig.allTagList[2], "progressChanged: 当前的下载已完成：：：：：：$targetPath")
                ProgressDialog.obtain(APP.get().applicationContext).dismiss()
                if (targetPath != null) {
                    FileChooserCallback.install(APP.get().applicationContext, targetPath)
                }
            }

            override fun onProgress(progress: Int) {
                Logger.logWithTag(AppConfig.allTagList[2], "progressChanged: 当前的下载进度：：：$progress")
                ProgressDialog.obtain(this@LoginActivity.getCurrentContext())
                    .updateProgress(progress)
            }
        })
        // Source is the URL saved by onVersionLoaded; the target is DriverSessionStore.apkPath.
        downloadManager.download(downloadUrl, DriverSessionStore.apkPath)
    }

}
