/*
 * Wires a ProblemActivity's presenter. The view comes from ProblemModule and feeds
 * ProblemPresenter_Factory, and that factory's provider feeds the activity's members injector.
 * build requires both a ProblemModule and an AppComponent. Each inject call yields a fresh
 * presenter, because the presenter factory constructs a new one on every get.
 */
package anda.travel.driver.module.main.mine.help.problem.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.problem.ProblemActivity;
import anda.travel.driver.module.main.mine.help.problem.ProblemActivity_MembersInjector;
import anda.travel.driver.module.main.mine.help.problem.ProblemContract;
import anda.travel.driver.module.main.mine.help.problem.ProblemPresenter;
import anda.travel.driver.module.main.mine.help.problem.ProblemPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProblemComponent implements ProblemComponent {
    private Provider<ProblemContract.View> problemContractViewProvider;
    private Provider<ProblemPresenter> problemPresenterProvider;
    private MembersInjector<ProblemActivity> problemActivityMembersInjector;

    private DaggerProblemComponent(Builder builder) {
        initialize(builder);
    }
    private void initialize(final Builder builder) {
        // Order matters: each create call reads the field set on the line before it, so reordering
        // these lines would pass a null provider along.
        this.problemContractViewProvider = ProblemModule_ProvideProblemContractViewFactory.create(builder.problemModule);
        this.problemPresenterProvider = ProblemPresenter_Factory.create(MembersInjectors.noOp(), problemContractViewProvider);
        this.problemActivityMembersInjector = ProblemActivity_MembersInjector.create(problemPresenterProvider);
    }
    @Override
    public void inject(ProblemActivity activity) {
        problemActivityMembersInjector.injectMembers(activity);
    }
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {

        private ProblemModule problemModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first; for example, omitting problemModule(...) makes build
         * throw IllegalStateException with a message that begins with ProblemModule's canonical
         * name.
         */
        public ProblemComponent build() {
            if (problemModule == null) {
                throw new IllegalStateException(ProblemModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProblemComponent(this);
        }

        public Builder problemModule(ProblemModule problemModule) {
            // checkNotNull throws NullPointerException on null right away, so the tests in build
            // only catch setters that were never called.
            this.problemModule = Preconditions.checkNotNull(problemModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
