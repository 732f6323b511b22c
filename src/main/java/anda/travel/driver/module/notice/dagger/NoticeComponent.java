/*
 * Declares the injector for the notice fragment, scoped by FragmentScrop and fed by NoticeModule
 * and by what AppComponent exposes; DaggerNoticeComponent implements it.
 */
package anda.travel.driver.module.notice.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.notice.NoticeFragment;

import dagger.Component;

/**
 * Injector Notice module
 *
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = NoticeModule.class)
public interface NoticeComponent {
    void inject(NoticeFragment fragment);
}
