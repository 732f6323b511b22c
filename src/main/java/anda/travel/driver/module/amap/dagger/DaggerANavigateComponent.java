/*
 * Dagger-built implementation of ANavigateComponent. The Builder must receive both an
 * ANavigateModule and an AppComponent. initialize() then chains providers in order: the module's
 * view, two repositories read from AppComponent, a presenter factory built from those three, and
 * finally the fragment members injector that takes the presenter provider. Each inject() call runs
 * that same injector on the given fragment.
 */
package anda.travel.driver.module.amap.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.amap.ANavigateContract;
import anda.travel.driver.module.amap.ANavigateFragment;
import anda.travel.driver.module.amap.ANavigateFragment_MembersInjector;
import anda.travel.driver.module.amap.ANavigatePresenter;
import anda.travel.driver.module.amap.ANavigatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerANavigateComponent implements ANavigateComponent {
    private Provider<ANavigateContract.View> view;
    private Provider<UserRepository> userRepository;
    private Provider<AnalyzeRepository> analyzeRepository;
    private Provider<ANavigatePresenter> presenter;
    private MembersInjector<ANavigateFragment> membersInjector;

    private DaggerANavigateComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The view provider wraps the module's provideView(), which is why build() refuses a
        // missing module.
        this.view = ANavigateModule_ProvideViewFactory.create(builder.module);

        // Both repository providers capture the AppComponent at initialization and query it on
        // every get(), rejecting a null result.
        this.userRepository =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        UserRepository provided =
                                Preconditions.checkNotNull(
                                        appComponent.getUserRepository(),
                                        "Cannot return null from a non-@Nullable component method");
                        return provided;
                    }
                };

        this.analyzeRepository =
                new Factory<AnalyzeRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AnalyzeRepository get() {
                        AnalyzeRepository provided =
                                Preconditions.checkNotNull(
                                        appComponent.getAnalyzeRepository(),
                                        "Cannot return null from a non-@Nullable component method");
                        return provided;
                    }
                };

        // The presenter needs the view and both repositories, and MembersInjectors.noOp() means no
        // extra field injection is applied to it. These providers must already be assigned,
        // because their current references are passed here.
        this.presenter =
                ANavigatePresenter_Factory.create(
                        MembersInjectors.noOp(), view, userRepository, analyzeRepository);

        // Built last because it depends on the presenter provider created just above.
        this.membersInjector = ANavigateFragment_MembersInjector.create(presenter);
    }

    @Override
    public void inject(ANavigateFragment fragment) {
        membersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ANavigateModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public ANavigateComponent build() {
            // Both checks run before construction so that initialize() never reads a null module
            // or AppComponent; a missing one raises IllegalStateException naming the absent type.
            if (module == null) {
                throw new IllegalStateException(
                        ANavigateModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerANavigateComponent(this);
        }

        public Builder module(ANavigateModule module) {
            // The setters reject null at once through Preconditions, so build() only ever sees
            // fields that were never set, not ones set to null.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
