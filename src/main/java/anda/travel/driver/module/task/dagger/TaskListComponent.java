/*
 * Dagger component for the task list screen that injects a TaskListActivity from AppComponent and
 * TaskListModule.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.task.TaskListActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = TaskListModule.class)
public interface TaskListComponent {

    void inject(TaskListActivity mFragment);

}
