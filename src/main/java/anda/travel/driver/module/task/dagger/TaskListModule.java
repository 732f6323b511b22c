/*
 * Dagger module made with the task list view; it gives that instance wherever
 * TaskListContract.View is needed.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.module.task.TaskListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the task screen's view to its presenter.
 */
@Module
public class TaskListModule {
    private final TaskListContract.View view;

    public TaskListModule(TaskListContract.View view) {
        this.view = view;
    }

    @Provides
    public TaskListContract.View provideView() {
        return view;
    }
}
