/*
 * Dagger module made with the task detail view; it gives that instance wherever
 * TaskDetailContract.View is needed.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.module.task.TaskDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the task screen's view to its presenter.
 */
@Module
public class TaskDetailModule {
    private final TaskDetailContract.View view;

    public TaskDetailModule(TaskDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public TaskDetailContract.View provideView() {
        return view;
    }
}
