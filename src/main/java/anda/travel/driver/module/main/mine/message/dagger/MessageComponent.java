/*
 * Declares the graph for the message screen: its bindings come from MessageModule plus what
 * AppComponent exposes, and inject fills a MessageActivity.
 */
package anda.travel.driver.module.main.mine.message.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.message.MessageActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = MessageModule.class,
        dependencies = AppComponent.class
)
public interface MessageComponent {
    void inject(MessageActivity activity);
}
