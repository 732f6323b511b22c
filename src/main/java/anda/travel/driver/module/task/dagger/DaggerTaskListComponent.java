/*
 * Assembles the dependencies for a TaskListActivity. The TaskListModule supplies the view, and the
 * AppComponent supplies the UserRepository. Both flow into the TaskListPresenter factory, whose
 * provider backs the activity's members injector. The builder must have the module and the app
 * component set before build(), and inject() fills the activity's fields from this graph.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.task.TaskListActivity;
import anda.travel.driver.module.task.TaskListActivity_MembersInjector;
import anda.travel.driver.module.task.TaskListContract;
import anda.travel.driver.module.task.TaskListPresenter;
import anda.travel.driver.module.task.TaskListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskListComponent implements TaskListComponent {
  private Provider<TaskListContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TaskListPresenter> presenterProvider;

  private MembersInjector<TaskListActivity> membersInjector;

  private DaggerTaskListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Not cached: every request goes back to the module's provideView().
    this.viewProvider =
        TaskListModule_ProvideViewFactory.create(builder.taskListModule);

    // Reads the app component captured at initialize time on every get(). If getUserRepository()
    // returns null, checkNotNull throws.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on the two providers above being assigned first. noOp means the presenter receives
    // no extra field injection after construction.
    this.presenterProvider =
        TaskListPresenter_Factory.create(
            MembersInjectors.<TaskListPresenter>noOp(), viewProvider, userRepositoryProvider);

    // Binds the activity injector to presenterProvider, so injection pulls a presenter from it on
    // each call.
    this.membersInjector =
        TaskListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaskListActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskListModule taskListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the canonical name of the first unset dependency, the
     * module being checked before the app component.
     */
    public TaskListComponent build() {
      if (taskListModule == null) {
        throw new IllegalStateException(TaskListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskListComponent(this);
    }

    public Builder setModule(TaskListModule module) {
      this.taskListModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null component throws immediately rather than at build().
     */
    public Builder setAppComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
