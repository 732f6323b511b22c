/*
 * Sets the presenter field of a MessageActivity from a provider when the Dagger component injects
 * the activity.
 */
package anda.travel.driver.module.main.mine.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageActivity> create(Provider<MessagePresenter> presenterProvider) {
        return new MessageActivity_MembersInjector(presenterProvider);
    }

    @Override
	public void injectMembers(MessageActivity instance) {
        // A null activity is rejected with an explicit NullPointerException before any field is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Does the same assignment as injectMembers without the null check. A null instance fails with
     * a NullPointerException at the field write instead.
     */
    public static void injectPresenter(MessageActivity instance, Provider<MessagePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
