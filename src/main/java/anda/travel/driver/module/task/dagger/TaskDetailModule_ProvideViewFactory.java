/*
 * Dagger factory that supplies the task detail view by calling TaskDetailModule.provideView() on
 * every get().
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.module.task.TaskDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskDetailModule_ProvideViewFactory implements Factory<TaskDetailContract.View> {
  private final TaskDetailModule module;

  public TaskDetailModule_ProvideViewFactory(TaskDetailModule module) {
    this.module = module;
  }

  @Override
  public TaskDetailContract.View get() {
    // A null view from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetailContract.View> create(TaskDetailModule module) {
    return new TaskDetailModule_ProvideViewFactory(module);
  }
}
