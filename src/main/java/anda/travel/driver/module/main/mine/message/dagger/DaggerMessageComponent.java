/*
 * Connects a MessageActivity to a MessagePresenter built from a MessageModule and an AppComponent.
 * Builder collects both, and build() refuses to continue unless each was set; the constructor then
 * runs initialize exactly once. initialize first creates providers for the view and the three
 * repositories, then a presenter provider that takes those providers, and last a members injector
 * over the presenter provider. inject() hands an activity to that injector, so every activity goes
 * through the same chain of providers.
 */
package anda.travel.driver.module.main.mine.message.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.message.MessageActivity;
import anda.travel.driver.module.main.mine.message.MessageActivity_MembersInjector;
import anda.travel.driver.module.main.mine.message.MessageContract;
import anda.travel.driver.module.main.mine.message.MessagePresenter;
import anda.travel.driver.module.main.mine.message.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
    private MembersInjector<MessageActivity> messageActivityInjector;

    private Provider<MessagePresenter> messagePresenter;

    private Provider<UserRepository> userRepository;

    private Provider<MessageContract.View> messageContractView;

    private Provider<MessageRepository> messageRepository;

    private Provider<OrderRepository> orderRepository;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerMessageComponent(Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // These assignments must come before the presenter factory is created, because create
        // receives the field values as they are at that moment; moving it earlier would pass null
        // providers.
        this.messageContractView =
                MessageModule_ProvideMessageContractViewFactory.create(builder.messageModule);

        this.userRepository =
                new Factory<UserRepository>() {
                    // The AppComponent is captured when initialize runs, but the repository itself
                    // is not stored: every get() asks the component again.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // If the component returns null, the NullPointerException with this
                        // message surfaces here, at lookup time, instead of later inside the
                        // presenter.
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.messageRepository =
                new Factory<MessageRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public MessageRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getMessageRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.orderRepository =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The no-op injector means the presenter gets no field injection after construction; its
        // dependencies are these four providers, in the order view, user, message, order.
        this.messagePresenter =
                MessagePresenter_Factory.create(
                        MembersInjectors.<MessagePresenter>noOp(),
                        messageContractView,
                        userRepository,
                        messageRepository,
                        orderRepository);

        // Built last since it needs the presenter provider assigned just above.
        this.messageActivityInjector =
                MessageActivity_MembersInjector.create(messagePresenter);
    }

    @Override
    public void inject(MessageActivity activity) {
        // Sets the activity's presenter from the provider chain built in initialize; a null
        // activity is rejected by the injector.
        messageActivityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MessageModule messageModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public MessageComponent build() {
            // Both checks run at build time, so a forgotten dependency fails here rather than on
            // the first inject.
            if (messageModule == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageComponent(this);
        }

        public Builder messageModule(MessageModule messageModule) {
            // Null is rejected as soon as the setter is called, and a second call replaces the
            // earlier value.
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
