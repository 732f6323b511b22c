/*
 * Defines the two-way contract for the driver's profile screen: the presenter loads remote, cached
 * and evaluation data and hands each result to the view through its show methods.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.driver.module.vo.MineVO;

import android.content.Context;

public interface MineContract {
    interface View extends IBaseView<Presenter> {
        void showUserInfo(MineVO vo);

        void showEvaluation(EvaluationVO vo);

        void showDependDriver(boolean isDepend);

        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        /**
         * After this is called, later subscribe calls in MinePresenter skip the remote reload.
         */
        void markLoaded();

        void loadUserInfo();
        
        void openCustomerService();

        void loadEvaluates();

        void loadLocalUserInfo();
    }
}
