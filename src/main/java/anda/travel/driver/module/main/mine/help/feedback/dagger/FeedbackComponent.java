/*
 * Declares the component that injects a FeedbackActivity, using FeedbackModule bindings and
 * depending on AppComponent for the user repository, under FragmentScrop scope.
 */
package anda.travel.driver.module.main.mine.help.feedback.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = FeedbackModule.class
)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);
}
