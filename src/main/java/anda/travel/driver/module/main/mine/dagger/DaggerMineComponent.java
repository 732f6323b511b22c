/*
 * Builds the mine page's object graph. The builder must receive both a MineModule and an
 * AppComponent. initialize then chains a view provider and a user-repository provider into a
 * MinePresenter factory, which feeds the fragment's members injector. inject simply hands the
 * fragment to that injector.
 */
package anda.travel.driver.module.main.mine.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.MineContract;
import anda.travel.driver.module.main.mine.MineFragment;
import anda.travel.driver.module.main.mine.MineFragment_MembersInjector;
import anda.travel.driver.module.main.mine.MinePresenter;
import anda.travel.driver.module.main.mine.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Mine component, written in the form of the other generated components: MineModule supplies the
 * view and AppComponent the user repository.
 */
public final class DaggerMineComponent implements MineComponent {
    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private DaggerMineComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. The lambdas capture the module and the AppComponent and
     * call them only when a presenter is requested, turning a null result into a
     * NullPointerException with the given message.
     */
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final MineModule mineModule = builder.mineModule;
        Provider<MineContract.View> viewProvider = () -> Preconditions.checkNotNull(
                mineModule.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
        // noOp means the presenter gets no field injection after construction, only its
        // constructor arguments.
        Provider<MinePresenter> minePresenterProvider = MinePresenter_Factory.create(MembersInjectors.noOp(),
                viewProvider,
                () -> Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
    }

    @Override
    public void inject(MineFragment fragment) {
        mineFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MineModule mineModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required; building without either one throws IllegalStateException
         * naming the missing type.
         */
        public MineComponent build() {
            if (mineModule == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineComponent(this);
        }

        public Builder mineModule(MineModule module) {
            // A null argument fails here with a NullPointerException, before build is reached.
            this.mineModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
