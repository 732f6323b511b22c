/*
 * Pairs the help center's presenter and view: the presenter loads problems, starts support contact
 * and uploads logs, while the view supplies a Context and shows the problem list.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.ProblemEntity;

import android.content.Context;

import java.util.List;

public interface HelpCenterContract {

    interface Presenter extends IBasePresenter {

        void loadProblems();

        /**
         * 联系客服
         */
        void contactCustomerService();

        /**
         * 上传日志
         */
        void uploadErrorLog();
    }

    interface View extends IBaseView<Presenter> {

        /**
         * The presenter uses this Context to open the chat screen.
         */
        Context getContext();

        void showProblems(List<ProblemEntity> problems);
    }

}
