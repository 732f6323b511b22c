/*
 * Wires the assessment statistics screen. A Builder collects the module and the app-wide
 * component. initialize chains a repository provider and the module's view provider into the
 * presenter factory, and inject hands a presenter from that chain to the activity. build throws
 * IllegalStateException unless both inputs were set. The providers are created once per component,
 * but initialize wraps none of them in a caching provider, so each injection asks them afresh.
 */
package anda.travel.driver.module.main.mine.statistical.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity_MembersInjector;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalContract;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AssessmentStatisticalContract.View> provideAssessmentStatisticalContractViewProvider;
    private Provider<AssessmentStatisticalPresenter> assessmentStatisticalPresenterProvider;
    private MembersInjector<AssessmentStatisticalActivity> assessmentStatisticalActivityMembersInjector;

    private DaggerAssessmentStatisticalComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Captures the app component when the graph is built and asks it for the repository on
        // every get(), turning a null result into a NullPointerException.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideAssessmentStatisticalContractViewProvider = AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.create(builder.module);
        // Order matters: the presenter factory needs both providers above to exist first, and
        // MembersInjectors.noOp() means the presenter receives no field injection after
        // construction.
        this.assessmentStatisticalPresenterProvider = AssessmentStatisticalPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, provideAssessmentStatisticalContractViewProvider);
        // The activity injector keeps the presenter provider, so each inject call obtains its
        // presenter from it.
        this.assessmentStatisticalActivityMembersInjector = AssessmentStatisticalActivity_MembersInjector.create(assessmentStatisticalPresenterProvider);
    }


    @Override
    public void inject(AssessmentStatisticalActivity activity) {
        assessmentStatisticalActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AssessmentStatisticalModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called before build; a missing one throws here, naming the missing
         * type's canonical name, rather than failing later inside initialize.
         */
        public AssessmentStatisticalComponent build() {
            if (module == null) {
                throw new IllegalStateException(AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAssessmentStatisticalComponent(this);
        }

        /**
         * Passing null fails immediately via checkNotNull; returns the builder so calls can be
         * chained.
         */
        public Builder setModule(AssessmentStatisticalModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
