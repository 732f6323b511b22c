/*
 * Builds the object graph for a TaskDetailActivity. initialize() creates each provider once: the
 * view comes from the TaskDetailModule, the UserRepository comes from the AppComponent, and both
 * feed the presenter factory. The presenter provider is then handed to the activity's members
 * injector. Builder must receive both the module and the app component before build(), and
 * inject() is the only entry point that touches an activity.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.task.TaskDetailActivity;
import anda.travel.driver.module.task.TaskDetailActivity_MembersInjector;
import anda.travel.driver.module.task.TaskDetailContract;
import anda.travel.driver.module.task.TaskDetailPresenter;
import anda.travel.driver.module.task.TaskDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskDetailComponent implements TaskDetailComponent {
  private Provider<TaskDetailContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TaskDetailPresenter> presenterProvider;

  private MembersInjector<TaskDetailActivity> membersInjector;

  private DaggerTaskDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Unscoped, so each get() calls the module's provideView() again instead of reusing one view.
    this.viewProvider =
        TaskDetailModule_ProvideViewFactory.create(builder.taskDetailModule);

    // Captures the app component when the graph is built. Each get() asks it for the repository,
    // and a null result fails at once with a NullPointerException.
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

    // Must come after the view and repository providers are assigned, because the factory keeps
    // references to them. The no-op members injector performs no field injection on the presenter.
    this.presenterProvider =
        TaskDetailPresenter_Factory.create(
            MembersInjectors.<TaskDetailPresenter>noOp(),
            viewProvider,
            userRepositoryProvider);

    // Each inject() call asks presenterProvider for a presenter to set on the activity.
    this.membersInjector =
        TaskDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaskDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskDetailModule taskDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming whichever dependency was never set. The module is
     * checked first.
     */
    public TaskDetailComponent build() {
      if (taskDetailModule == null) {
        throw new IllegalStateException(TaskDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so a missing module surfaces here and not later
     * in build().
     */
    public Builder setModule(TaskDetailModule module) {
      this.taskDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
