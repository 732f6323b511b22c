/*
 * Supplies the task list view on each get() by delegating to TaskListModule.provideView().
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.module.task.TaskListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskListModule_ProvideViewFactory implements Factory<TaskListContract.View> {
  private final TaskListModule module;

  public TaskListModule_ProvideViewFactory(TaskListModule module) {
    this.module = module;
  }

  @Override
  public TaskListContract.View get() {
    // Rejects a null view from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskListContract.View> create(TaskListModule module) {
    return new TaskListModule_ProvideViewFactory(module);
  }
}
