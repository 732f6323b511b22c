/*
 * Base fragment that defers a one-time lazyLoad until the view exists and the fragment is visible
 * to the user, whichever happens last. onViewCreated sets up the host activity reference and both
 * dialogs, then runs the lazy-load check, both initData overloads, and the click and event hooks,
 * in that order. The rest are helpers for toasts, loading and wait dialogs, and PermissionX
 * requests.
 */
package com.draroza.library.base

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.draroza.library.utils.ToastManager

import app.activity.BaseActivity
import app.dialog.LoadingDialogManager
import app.dialog.MessageDialog
import com.permissionx.guolindev.PermissionX

abstract class BaseFragment : Fragment() {
    /**
     * Set true only in onViewCreated and never reset, so a recreated view does not load again.
     */
    var isViewPrepare = false
    //是否加载过数据
    var hasLoadData  = false
    var mProgressDialogs: LoadingDialogManager? = null
    var mWaitDialog: MessageDialog? = null
    var mActivity: BaseActivity? = null
    abstract fun lazyLoad()
    open fun initData(savedInstanceState: Bundle?) {}
    /**
     * Both overloads run on every onViewCreated: the Bundle version first, then this one.
     */
    abstract fun initData()


    open fun initClickLitsener() {}

    open fun initEventLitsener() {}

    /**
     * In a pager, setUserVisibleHint(true) may arrive before the view exists. isViewPrepare is
     * still false then, so loading waits until onViewCreated. A fragment added normally has the
     * hint true by default, so it loads in onViewCreated.
     */
    private fun lazyLoadDataIfPrepared() {

        // 用户可见并且布局初始化完成，没有加载过数据
        if (userVisibleHint && isViewPrepare && !hasLoadData ) {
            lazyLoad()
            hasLoadData = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a BaseActivity; any other activity type throws ClassCastException.
        mActivity = getActivity() as BaseActivity?
        mProgressDialogs = LoadingDialogManager(requireContext())
        mWaitDialog = MessageDialog.obtain(requireContext())
        // 标记boolean
        isViewPrepare = true
        // lazyLoad runs before initData, so it cannot rely on anything initData sets up.
        lazyLoadDataIfPrepared()
        initData(savedInstanceState)
        initData()
        initClickLitsener()
        initEventLitsener()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared()
        }
    }

    fun toast(str: String?) {
        ToastManager.getInstance().showToastText(str)
    }

    fun toast(resId: Int) {
        ToastManager.getInstance().showToastRes(resId)
    }

    fun isHasLocationPerssion(): Boolean {
        return PermissionX.isGranted(
            getCurrentContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
                && PermissionX.isGranted(
            getCurrentContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Returns false when the fragment is not attached to a BaseActivity.
     */
    fun isBtnBuffering(): Boolean {
        return if (activity is BaseActivity) {
            (activity as BaseActivity).isDoubleClick
        } else {
            false
        }
    }

    /**
     * Throws IllegalStateException when the fragment is not attached.
     */
    fun getCurrentContext(): Context {
        return requireContext()
    }

    /**
     * The dialog fields are null before onViewCreated, so calls made then do nothing.
     */
    fun showLoadingView(){
        mProgressDialogs?.showDialog("加载中")
    }

    fun showLoadingView(msg:String?){
        mProgressDialogs?.showDialog(msg)
    }

    fun hideLoadingView(){
        mProgressDialogs?.dismissDialog()
    }

    fun showWaitDialog(msg:String?){
        mWaitDialog?.setMessage(msg)?.showDialog()
    }

    fun hideWaitDialog(){
        mWaitDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mProgressDialogs != null) {
            mProgressDialogs?.dismissDialog()
        }
        // After destruction the loading helpers do nothing, because the field is null.
        mProgressDialogs = null
        if (mWaitDialog != null) {
            mWaitDialog?.dismiss()
        }
    }

    /**
     * 获得拍照权限
     */
    fun reqCameraPerssion(callback: ((Boolean) -> Unit)?) {
        // The callback gets true only if every requested permission was granted, and false if any
        // was denied.
        val xxPermissionUtil = PermissionX.init(this)
        xxPermissionUtil.permissions(
            Manifest.permission.CAMERA
        ).request { all: Boolean, grantedList: List<String>, deniedList: List<String> ->
            if(all){
                callback?.invoke(true)
            }else{
                callback?.invoke(false)
            }
        }
    }
    /**
     * 获得电话权限
     */
    fun reqCallPhonePerssion(callback: ((Boolean) -> Unit)?) {
        val xxPermissionUtil = PermissionX.init(this)
        xxPermissionUtil.permissions(
            Manifest.permission.CALL_PHONE
        ).request { all: Boolean, grantedList: List<String>, deniedList: List<String> ->
            if(all){
                callback?.invoke(true)
            }else{
                callback?.invoke(false)
            }
        }
    }

    /**
     * 获得定位权限
     */
    fun reqLocationPerssionOld(callback: ((Boolean) -> Unit)?) {
        val xxPermissionUtil = PermissionX.init(this)
        // Both coarse and fine location must be granted for the callback to receive true.
        xxPermissionUtil.permissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).request { all: Boolean, grantedList: List<String>, deniedList: List<String> ->
            if(all){
                callback?.invoke(true)
            }else{
                callback?.invoke(false)
            }
        }
    }
}
