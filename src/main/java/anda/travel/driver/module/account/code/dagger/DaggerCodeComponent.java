/*
 * Implements CodeComponent as a chain of providers: the view comes from CodeModule and the
 * UserRepository from AppComponent, both feed the CodePresenter factory, and that factory feeds
 * the members injector used on CodeActivity. The Builder must receive both dependencies before
 * build. initialize runs once, inside the constructor, so every provider exists before inject can
 * be called.
 */
package anda.travel.driver.module.account.code.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.code.CodeActivity;
import anda.travel.driver.module.account.code.CodeActivity_MembersInjector;
import anda.travel.driver.module.account.code.CodeContract;
import anda.travel.driver.module.account.code.CodePresenter;
import anda.travel.driver.module.account.code.CodePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCodeComponent implements CodeComponent {
  private Provider<CodePresenter> codePresenterProvider;

  private MembersInjector<CodeActivity> codeActivityMembersInjector;

  private DaggerCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here. The view and repository providers must be assigned before
    // CodePresenter_Factory.create reads them, and the presenter provider before the activity
    // injector is built; otherwise null providers would be passed along.
    this.viewProvider = CodeModule_ProvideViewFactory.create(builder.codeModule);
    // Bridges AppComponent to a Provider: each get asks the app component anew, and a null
    // repository fails with a NullPointerException instead of reaching the presenter.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // No members are injected into CodePresenter beyond its constructor arguments, hence the no-op
    // injector.
    this.codePresenterProvider =
        CodePresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
    this.codeActivityMembersInjector = CodeActivity_MembersInjector.create(codePresenterProvider);
  }

  private Provider<CodeContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  @Override
  public void inject(CodeActivity activity) {
    codeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CodeModule codeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing class, so a half-configured
     * builder never yields a component.
     */
    public CodeComponent build() {
      if (codeModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeComponent(this);
    }

    public Builder setCodeModule(CodeModule codeModule) {
      this.codeModule = Preconditions.checkNotNull(codeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
