/*
 * Dagger module holding the message centre's view and returning it whenever MessageContract.View
 * is requested.
 */
package anda.travel.driver.module.main.mine.message.dagger;

import anda.travel.driver.module.main.mine.message.MessageContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the message centre's view to its presenter.
 */
@Module
public class MessageModule {
    private final MessageContract.View view;

    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    /**
     * The same stored instance comes back on each call.
     */
    @Provides
    public MessageContract.View provideMessageContractView() {
        return view;
    }
}
