/*
 * Wires a FeedbackActivity's presenter from a FeedbackModule and an AppComponent. The builder
 * checks that both inputs are set. initialize then chains providers: the user repository comes
 * from the AppComponent and the view from the module, both feed the presenter factory, and that
 * factory's provider feeds the activity's members injector. Each inject call runs that injector,
 * which pulls a presenter through the chain.
 */
package anda.travel.driver.module.main.mine.help.feedback.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity_MembersInjector;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackContract;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackPresenter;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<FeedbackContract.View> feedbackContractViewProvider;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

    private DaggerFeedbackComponent(Builder builder) {
        initialize(builder);
    }
    private void initialize(final Builder builder) {
        // Anonymous factory that asks the builder's AppComponent for the repository on every
        // get(); a null result throws NullPointerException with this message instead of flowing
        // into the presenter.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters here: each create call reads the field assigned on the line before it, so
        // moving a line down would hand a null provider to the next factory.
        this.feedbackContractViewProvider = FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.feedbackModule);
        this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, feedbackContractViewProvider);
        this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
    }
    @Override
    public void inject(FeedbackActivity activity) {
        feedbackActivityMembersInjector.injectMembers(activity);
    }
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {

        private FeedbackModule feedbackModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast when a setter was never called; for example, skipping feedbackModule(...)
         * throws IllegalStateException with a message that starts with FeedbackModule's canonical
         * name.
         */
        public FeedbackComponent build() {
            if (feedbackModule == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }

        public Builder feedbackModule(FeedbackModule feedbackModule) {
            // checkNotNull rejects null at once, so the null tests in build only catch setters
            // that were never called.
            this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
