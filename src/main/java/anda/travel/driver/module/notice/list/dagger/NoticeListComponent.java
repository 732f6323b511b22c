/*
 * Declares the injector for NoticeListActivity, under the FragmentScrop scope, using
 * NoticeListModule and what AppComponent exposes; DaggerNoticeListComponent implements it.
 */
package anda.travel.driver.module.notice.list.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.notice.list.NoticeListActivity;

import dagger.Component;

/**
 * Injector Notice module
 *
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = NoticeListModule.class)
public interface NoticeListComponent {
    void inject(NoticeListActivity fragment);
}
