/*
 * Declares the Dagger component that builds the assessment statistics screen's object graph on top
 * of AppComponent and fills the injectable fields of AssessmentStatisticalActivity.
 */
package anda.travel.driver.module.main.mine.statistical.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;

import dagger.Component;

/**
 * AssessmentStatisticalPresenter依赖关系线
 */
@FragmentScrop
@Component(dependencies = AppComponent.class,
        modules = AssessmentStatisticalModule.class)
public interface AssessmentStatisticalComponent {

    void inject(AssessmentStatisticalActivity activity);
}
