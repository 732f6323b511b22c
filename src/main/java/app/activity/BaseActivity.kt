/*
 * Shared base for screens. onCreate forces portrait, registers the activity in ActivityStack,
 * builds the loading and wait dialogs, then runs the subclass hooks in a fixed order; onDestroy
 * dismisses those dialogs and unregisters the activity. onStart and onStop report page start and
 * end to analytics. Permission helpers wrap PermissionX and may show confirm dialogs that lead to
 * system settings. It also wraps the base context with ViewPump and offers status bar styling,
 * toasts, a quick-click guard and a contact-service call flow.
 */
package app.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.R
import app.common.DebugConfig as AppConfig
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialogManager
import app.dialog.MessageDialog
import app.util.ScreenUtils
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.GpsUtils
import com.draroza.library.utils.Logger
import com.draroza.library.utils.PhoneDialer
import com.draroza.library.utils.ToastManager
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import com.permissionx.guolindev.PermissionX

/**
 * Activity基类
 *
 */
abstract class BaseActivity : AppCompatActivity() {

	/**
	 * Set to this in onCreate and null before it.
	 */
	@JvmField var context: Context? = null
	@JvmField var loadingView: LoadingDialogManager? = null
	@JvmField var waitDialog: MessageDialog? = null
	@JvmField var lastClickTime: Long = 0
	/**
	 * Must be set before onStart to be used for the page-start event.
	 */
	@JvmField var pageTag: String? = null  //页面统计使用的标签


	/**
	 * 初始化View和控件
	 */
	abstract fun initView()

	/**
	 * 初始化数据
	 */
	abstract fun initData()


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		Logger.instance.logWithTag(AppConfig.allTagList[7], this.localClassName)
		// 强制竖屏
		requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		context = this
		ActivityStack.addActivity(this)
		loadingView = LoadingDialogManager(this)
		waitDialog = MessageDialog.obtain(this)

		// Hook order: views are initialized before params, restored state and data are applied;
		// listeners and afterInit come last.
		initView()
		initParams()
		handleSavedState(savedInstanceState)
		initData()
		initListener()
		afterInit()
	}

	open fun initParams() {}

	open fun initListener() {}

	open fun handleSavedState(savedInstanceState: Bundle?) {}

	open fun afterInit() {}

	override fun onDestroy() {
		Logger.instance.logWithTag(AppConfig.allTagList[9], this.localClassName)
		// Nulling it makes later showLoadingView and hideLoadingView calls do nothing through
		// their safe calls.
		if (loadingView != null) {
			loadingView?.dismissDialog()
			loadingView = null
		}
		if (waitDialog != null) {
			waitDialog!!.dismiss()
		}
		ActivityStack.removeActivity(this)
		super.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		Logger.instance.logWithTag(AppConfig.allTagList[8], this.localClassName)
	}

	override fun onStart() {
		super.onStart()
		//当设置页面的自定义标签后，采用pageTag为标签，否则采用类名作为标签
		when {
			// A non-empty pageTag is used, otherwise the canonical class name; onStop applies the
			// same rule, so start and end events carry the same name.
			!pageTag.isNullOrEmpty() -> AnalyticsUtils.onPageStart(pageTag)
			else -> AnalyticsUtils.onPageStart(this.javaClass.canonicalName)
		}
	}

	override fun onStop() {
		super.onStop()
		when {
			!pageTag.isNullOrEmpty() -> AnalyticsUtils.onPageEnd(pageTag)
			else -> AnalyticsUtils.onPageEnd(this.javaClass.canonicalName)
		}
	}

	fun hasLocationPermission(): Boolean {
		// True only when both coarse and fine location are granted.
		return PermissionX.isGranted(getCurrentContext(), Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionX.isGranted(getCurrentContext(), Manifest.permission.ACCESS_FINE_LOCATION)
	}

	/**
	 * Returns true only when permission is granted and location services are on. Any dialog is
	 * shown without waiting, so false is returned at once whatever the user then chooses.
	 */
	fun checkLocationPermission(requireDialog: Boolean = true, reason: String? = null, serviceReason: String? = null): Boolean {
		val boolean = if (!hasLocationPermission()) {
			if (requireDialog) {
				ConfirmDialog.obtain(this).apply {
					setHeaderVisible(false)
					// A null or empty reason falls back to the default text.
					setTitleText(reason.let { if (it.isNullOrEmpty()) "定位权限已被禁用，将导致您无法正常接单，请开启！" else it })
					setCancelText("暂不开启")
					setConfirmText("立即开启")
					setConfirmListener { startAppSettings(this@BaseActivity) }
					showCentered()
				}
			}
			false
		} else {
			checkLocationService(requireDialog, serviceReason)
		}
		return boolean
	}

	fun checkLocationService(requireDialog: Boolean, reason: String?): Boolean {
		return if (!GpsUtils.isLocationEnabled(this)) {
			if (requireDialog) {
				ConfirmDialog.obtain(this).apply {
					setHeaderVisible(false)
					setTitleText(if (reason.isNullOrEmpty()) "打开GPS、WLAN和移动网络提升定位精准度，现在开启？" else reason)
					setCancelText("暂不开启")
					setConfirmText("去设置")
					setConfirmListener {
						val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
						this@BaseActivity.startActivityForResult(intent, 0)
					}
					showCentered()
				}
			}
			false
		} else true
	}

	fun requestCameraPermission(callback: ((Boolean) -> Unit)?) {
		// PermissionX passes true only when all three permissions are granted.
		PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request { granted, _, _ ->
			if (granted) callback?.invoke(true) else callback?.invoke(false)
		}
	}

	fun requestCallPhonePermission(callback: ((Boolean) -> Unit)?) {
		PermissionX.init(this).permissions(Manifest.permission.CALL_PHONE).request { granted, _, _ ->
			if (granted) callback?.invoke(true) else callback?.invoke(false)
		}
	}

	fun requestStoragePermission(callback: ((Boolean) -> Unit)?) {
		PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request { granted, _, _ ->
			if (granted) callback?.invoke(true) else callback?.invoke(false)
		}
	}

	/**
	 * Declared as a member extension, so it can only be called where a BaseActivity is in scope.
	 */
	fun FragmentActivity.addFragment(fragment: Fragment, frameId: Int) {
		val fm = this.supportFragmentManager
		fm.beginTransaction().add(frameId, fragment).commit()
	}

	override fun attachBaseContext(newBase: Context) {
		// Wrapping with ViewPump lets its inflation interceptors act on this activity's views.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
	}

	fun setStatusBarStyle(lightStyle: Boolean) {
		if (lightStyle)
			statusBar(StatusBarLightConfig)    //黑色字体，状态栏着色
		else if (!lightStyle)
			statusBar(StatusBarTransparentConfig)  //黑色字体，透明状态栏
	}


	/**
	 * 设置控件增加状态栏高度
	 */
	fun setAsStatusBarHeight(view: View) {
		val params = view.layoutParams
		// Adds to the current height each call, e.g. 100 px plus a 24 px status bar gives 124 px,
		// and a second call gives 148 px.
		params.height += ScreenUtils.getStatusBarHeight(this)
		view.layoutParams = params
	}

	/**
	 * 显示加载View
	 */
	fun showLoadingView() {
		loadingView?.showDialog("加载中")
	}

	/**
	 * 显示加载View
	 *
	 * @param hint 显示提示文字
	 */
	fun showLoadingView(hint: String?) {
		loadingView?.showDialog(hint)

	}

	/**
	 * 隐藏加载View
	 */
	fun hideLoadingView() {
		loadingView?.dismissDialog()
	}

	/**
	 * 显示等待对话框
	 *
	 * @param content 显示内容
	 */
	fun showWaitDialog(content: String?) {
		// setMessage is chained by safe call, so nothing is shown when waitDialog is null.
		waitDialog?.setMessage(content)?.showDialog()
	}

	/**
	 * 隐藏等待对话框
	 */
	fun hideWaitDialog() {
		if (waitDialog != null)
			waitDialog!!.dismiss()
	}

	/**
	 * 是否快速点击
	 *
	 * @return true 快速点击
	 */
	// 400毫秒内按钮无效
	val isDoubleClick: Boolean
		get() {
			val cur = System.currentTimeMillis()
			val res = cur - lastClickTime
			lastClickTime = System.currentTimeMillis()
			// Example: lastClickTime 1000 and now 1300 give 300, so true. Every read resets the
			// timestamp, so read it once per click. The first read compares against 0 and returns
			// false.
			return Math.abs(res) <= 400
		}

	val appContext: Context?
		get() = context

	/**
	 * 获取上下文
	 */
	fun getCurrentContext(): Context {
		return this
	}

	/**
	 * 打开应用详情设置页
	 *
	 * @param context 用于启动设置页的Activity
	 */
	fun startAppSettings(context: Context) {
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
		// The package: URI names this app so the system opens its details page; the cast requires
		// context to be an Activity.
		intent.data = Uri.parse("package:" + context.packageName)
		(context as Activity).startActivityForResult(intent, 1000)
	}

	/**
	 * 显示Toast
	 *
	 * @param msg 提示文字
	 */
	fun toast(msg: String?) {
		ToastManager.getInstance().showToastText(msg)
	}

	fun showContactServiceDialog() {
		ConfirmDialog.obtain(this)?.apply {
			setTitleText("若您或乘客对费用有异议，可协商后联系客服进行修改。")
			setConfirmText("联系客服")
			setHeaderVisible(false)
			// Confirming asks for CALL_PHONE, then ContactPhoneCallback either dials or shows a
			// toast.
			setConfirmListener { requestCallPhonePermission(ContactPhoneCallback(this@BaseActivity)) }
			showCentered()
		}
	}

	/**
	 * Implements the lambda type that statusBar takes, so the object is passed directly: fitted
	 * window, status_bar color, light flag.
	 */
	object StatusBarLightConfig : (BarConfig) -> Unit {
		override fun invoke(config: BarConfig) {
			config.apply {
				setFitWindow(true)
				setColorRes(R.color.status_bar)
				setLight(true)
			}
		}
	}

	object StatusBarTransparentConfig : (BarConfig) -> Unit {
		override fun invoke(config: BarConfig) {
			config.apply {
				transparent()
				setLight(true)
			}
		}
	}

	/**
	 * Holds the activity so the result callback can dial or show a toast from it.
	 */
	class ContactPhoneCallback(private val activity: BaseActivity) : (Boolean) -> Unit {
		override fun invoke(granted: Boolean) {
			callContactPhone(granted)
		}

		private fun callContactPhone(granted: Boolean) {
			// Dials the number from the contact_phone string resource when granted; otherwise asks
			// the user to enable the permission in settings.
			if (granted) PhoneDialer.dial(activity, activity.getString(R.string.contact_phone)) else activity.toast("请到设置中开启权限")
		}
	}

}
