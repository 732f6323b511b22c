/*
 * Contract where the presenter loads statistics for a start and end date given as strings. The
 * view receives the result and is told whether to show the performance score.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.AssessmentStatisticalVO;

/**
 * Work statistics of a date range.
 */
public interface AssessmentStatisticalContract {

    interface View extends IBaseView<Presenter> {
        void showAssessment(AssessmentStatisticalVO vo);

        void setPerfScoreVisible(boolean visible);
    }

    interface Presenter extends IBasePresenter {
        void loadAssessment(String startDate, String endDate);
    }
}
