/*
 * The view only renders an EvaluationVO that is already built; the presenter's loadEvaluation
 * fetches it and hands it to showEvaluation.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.EvaluationVO;

/**
 * The passengers' ratings of the driver.
 */
public interface EvaluationContract {

    interface View extends IBaseView<Presenter> {
        void showEvaluation(EvaluationVO vo);
    }

    interface Presenter extends IBasePresenter {
        void loadEvaluation();
    }
}
