/*
 * Shows the driver's on-duty state and lets the driver switch it, with the view's button label
 * acting as the switch's state. After injection in onCreateView, initData asks the presenter for
 * the current duty status, wires the buttons and follows "isconnect" events that enable or disable
 * the duty button. The presenter answers through showDutyStatus, which starts or stops the
 * animation, socket and location posting and stores the result in DriverSessionStore.isDutyStatus.
 * The connection observer later reads that stored flag to restore the label once the link is back.
 */
package com.draroza.driverclient.fragment

import app.activity.ActivityStack
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.jpush.android.ui.PopWinActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.MainActivity
import com.draroza.driverclient.R
import com.draroza.driverclient.activity.ListeningModeSettingActivity
import com.draroza.driverclient.activity.OrderOnGoingActivity
import com.draroza.driverclient.activity.OrderWaitBeginActivity
import com.draroza.library.base.APP
import com.draroza.library.base.BaseFragment
import com.draroza.library.utils.TtsManager
import app.common.DriverSessionStore
import di.DutyComponent
import app.di.DutyViewModule
import android.widget.TextView
import com.draroza.library.widget.RotateImageView
import app.order.CarStatusPresenter
import app.view.DutyView

class DutyFragment : BaseFragment(), DutyView {

    /**
     * Filled by the Dagger-style injection in onCreateView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: CarStatusPresenter

    companion object {
        @JvmStatic
        fun newInstance(): DutyFragment {
            return DutyFragment()
        }
    }

    /**
     * Assigned in initData by a hard cast, so hosting this fragment in any other activity throws
     * ClassCastException there; later calls go through ?. on it.
     */
    var mainActivity: MainActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing this into DutyViewModule is what lets the presenter call back into
        // showDutyStatus; it must run before initData touches mPresenter.
        DutyComponent.builder().appComponent(APP.appComponent).dutyViewModule(DutyViewModule(this)).build().inject(this)
        return inflater.inflate(R.layout.fragment_duty, container, false)
    }

    override fun initData() {
        mainActivity = requireActivity() as MainActivity
        mPresenter.loadDutyStatus()
        setOnClick()
        // Bound to this fragment's lifecycle. A true value enables the duty button and rebuilds
        // its label from the stored duty flag. A false value disables it, shows the connecting
        // label and hides the off-duty and mode buttons.
        LiveEventBus.get<Boolean>("isconnect").observe(this) {
            if (it){
                requireView().findViewById<TextView>(R.id.tv_on_duty).isEnabled=true
                if (DriverSessionStore.isDutyStatus){
                    // Stored as on duty but the location check fails: the driver is told and
                    // collectCar is sent so the server state goes off duty too.
                    if (mainActivity?.checkLocationPermission(false) == true){
                        requireView().findViewById<TextView>(R.id.tv_on_duty).text = "听单中"
                        requireView().findViewById<TextView>(R.id.tv_off_duty).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_mode).visibility=View.VISIBLE
                    }else{
                        toast("定位权限获取失败或gps已关闭，更新出车状态")
                        mPresenter.collectCar()
                    }
                }else{
                    requireView().findViewById<TextView>(R.id.tv_on_duty).text = "出车"
                    requireView().findViewById<TextView>(R.id.tv_off_duty).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_mode).visibility=View.VISIBLE
                }
            }else{
                requireView().findViewById<TextView>(R.id.tv_on_duty).isEnabled=false
                requireView().findViewById<TextView>(R.id.tv_off_duty).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_on_duty).text = "连接中"
                requireView().findViewById<TextView>(R.id.tv_mode).visibility=View.GONE
            }
        }
    }

    override fun lazyLoad() {

    }

    /**
     * A null status falls into the off-duty branch just like false; isVoice only decides whether
     * the change is spoken.
     */
    override fun showDutyStatus(dutyStatus: Boolean?, isVoice: Boolean) {
        if (dutyStatus == true) {
            if (isVoice){
                TtsManager.speak("开始接单")
            }
            requireView().findViewById<RotateImageView>(R.id.iv_rotate).visibility=View.VISIBLE
            requireView().findViewById<RotateImageView>(R.id.iv_rotate).startRotate()
            requireView().findViewById<TextView>(R.id.tv_off_duty).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_on_duty).text = "听单中"
              // Socket start and location posting come before the stored flag flips to true, so
              // the flag is written last in both branches.
              mainActivity?.presenter?.initWebSocket()
              LiveEventBus.get<Boolean>("send_location").post(true)
                DriverSessionStore.isDutyStatus = true

        } else {
            if (isVoice){
                TtsManager.speak("停止接单")
            }
            requireView().findViewById<RotateImageView>(R.id.iv_rotate).visibility=View.GONE
            requireView().findViewById<TextView>(R.id.tv_off_duty).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_on_duty).text = "出车"
            // Going off duty also releases the main presenter and closes any open order screens
            // and popup windows.
            mainActivity?.presenter?.setErrorState(false)
            mainActivity?.presenter?.release()
            ActivityStack.finishActivitiesOf(OrderOnGoingActivity::class.java)
            ActivityStack.finishActivitiesOf(OrderWaitBeginActivity::class.java)
            ActivityStack.finishActivitiesOf(PopWinActivity::class.java)
            LiveEventBus.get<Boolean>("send_location").post(false)
            DriverSessionStore.isDutyStatus = false

        }
    }

    private fun setOnClick() {
        requireView().findViewById<TextView>(R.id.tv_on_duty).setOnClickListener {
            // The click only departs when the label equals the off-duty text written by
            // showDutyStatus and the connection observer, so those strings must match exactly.
            // While listening or connecting, the click does nothing.
            if (requireView().findViewById<TextView>(R.id.tv_on_duty).text.equals("出车")) {
                // When the callback reports false, a second check through mainActivity is made
                // with default arguments, and departCar runs only if that returns true.
                this.reqLocationPerssionOld {
                    if (it) {
                        mPresenter.departCar()
                    } else {
                        if (mainActivity?.checkLocationPermission()==true){
                            mPresenter.departCar()
                        }
                    }
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_off_duty).setOnClickListener {
            mPresenter.collectCar()
        }
        requireView().findViewById<TextView>(R.id.tv_mode).setOnClickListener {
            TtsManager.speak("听单设置")
            ListeningModeSettingActivity.start(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
