/*
 * Makes a new EvaluationPresenter on every get call, pulling the repository and the view from
 * their providers and then passing the instance through the members injector.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
    private final MembersInjector<EvaluationPresenter> membersInjector;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<EvaluationContract.View> viewProvider;

    public EvaluationPresenter_Factory(MembersInjector<EvaluationPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<EvaluationContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * The arguments follow the constructor's order, repository then view, so a change to that
     * constructor means a change to this call. MembersInjectors.injectMembers returns the same
     * instance after injection.
     */
    @Override
    public EvaluationPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new EvaluationPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    /**
     * Only wraps the three arguments; nothing is requested until get is called.
     */
    public static Factory<EvaluationPresenter> create(MembersInjector<EvaluationPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<EvaluationContract.View> viewProvider) {
        return new EvaluationPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
