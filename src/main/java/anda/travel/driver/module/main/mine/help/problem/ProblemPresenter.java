package anda.travel.driver.module.main.mine.help.problem;

import anda.travel.driver.common.BasePresenter;

import javax.inject.Inject;

/**
 * The question page loads nothing of its own: the answer comes with the question.
 */
public class ProblemPresenter extends BasePresenter implements ProblemContract.Presenter {

    ProblemContract.View view;

    @Inject
    public ProblemPresenter(ProblemContract.View view) {
        this.view = view;
    }
}
