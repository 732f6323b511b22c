package anda.travel.driver.module.main.mine.help.problem;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

/**
 * One question of the help center and its answer, on a web page.
 */
public interface ProblemContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
