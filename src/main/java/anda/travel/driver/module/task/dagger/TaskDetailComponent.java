/*
 * Dagger component for the task detail screen, depending on AppComponent and TaskDetailModule; it
 * injects a TaskDetailActivity.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.task.TaskDetailActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = TaskDetailModule.class)
public interface TaskDetailComponent {

    void inject(TaskDetailActivity activity);

}
