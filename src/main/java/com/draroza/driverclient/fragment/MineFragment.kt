/*
 * Shows the signed-in driver's profile through data binding and turns each menu entry into a jump
 * to another screen. The binding is created in onCreateView, filled with the stored driver info on
 * every onResume and dropped in onDestroyView. Most click handlers first log an analytics event
 * named after an AppPage value and then start the target activity. Settings and contact-service
 * entries skip the analytics call.
 */
package com.draroza.driverclient.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draroza.driverclient.activity.AssessmentStatisticsActivity
import com.draroza.driverclient.activity.HelpCenterActivity
import com.draroza.driverclient.activity.PassengerEvaluationActivity
import com.draroza.driverclient.activity.ProtocolRuleActivity
import com.draroza.driverclient.activity.SettingActivity
import com.draroza.driverclient.activity.SystemMsgActivity
import com.draroza.driverclient.activity.inventory.VehicleInventoryActivity
import com.draroza.driverclient.databinding.FragmentMineBinding
import com.draroza.library.AppPage
import com.draroza.library.base.BaseFragment
import com.draroza.library.utils.AnalyticsUtils
import com.ruffian.library.widget.RTextView
import app.common.DriverSessionStore
import app.res.ViewIds

class MineFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; callers use safe calls, so onResume
     * does nothing when no view exists.
     */
    private var mBinding: FragmentMineBinding? = null

    override fun initData() {

    }

    companion object {
        @JvmStatic
        fun newInstance()=createFragment()

        fun createFragment(): MineFragment {
            return MineFragment()
        }
    }
    override fun lazyLoad() {

    }
    /**
     * Looks up views with requireView(), so the base class must call this after the view is
     * created or it throws IllegalStateException.
     */
    override fun initClickLitsener() {
        requireView().findViewById<RTextView>(ViewIds.tvProtocolRules).setOnClickListener {
            AnalyticsUtils.onEvent(AppPage.APP_PROTOCOL_RULES.name);
            ProtocolRuleActivity.Starter.start(requireContext());
        }
        requireView().findViewById<RTextView>(ViewIds.tvSetting).setOnClickListener {
            SettingActivity.start(requireContext());
        }
        requireView().findViewById<RTextView>(ViewIds.tvHelpCenter).setOnClickListener {
            AnalyticsUtils.onEvent(AppPage.APP_HELP.name);
            HelpCenterActivity.start(requireContext());
        }
        requireView().findViewById<RTextView>(ViewIds.tvContactService).setOnClickListener{
            // When mActivity is null the tap is silently ignored rather than showing the dialog.
            mActivity?.showContactServiceDialog();
        }
        requireView().findViewById<RTextView>(ViewIds.tvSystemMsg).setOnClickListener{
            AnalyticsUtils.onEvent(AppPage.APP_SYSTEM_MESSAGES.name);
            SystemMsgActivity.start(requireContext());
        }
        requireView().findViewById<RTextView>(ViewIds.tvAssessmentStatistics).setOnClickListener {
            AnalyticsUtils.onEvent(AppPage.APP_ASSESS_STATISTICS.name)
            AssessmentStatisticsActivity.start(requireContext());
        }
        requireView().findViewById<RTextView>(ViewIds.tvPassengerEvaluation).setOnClickListener {
            AnalyticsUtils.onEvent(AppPage.APP_PASSENGER_EVALUATION.name)
            PassengerEvaluationActivity.Starter.start(requireContext())
        }
        requireView().findViewById<RTextView>(ViewIds.tvVehicleInventory).setOnClickListener {
            AnalyticsUtils.onEvent(AppPage.APP_CAR_INVENTORY.name);
            VehicleInventoryActivity.Launcher.start(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentMineBinding.inflate(inflater,container,false);
        return mBinding?.root;
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on each resume lets edits made in other screens, such as settings, show up
        // when the driver returns here.
        mBinding?.setDriverInfo(DriverSessionStore.driverInfo);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the fragment, which can outlive its view, from holding the
        // old view hierarchy.
        mBinding = null
    }
}
