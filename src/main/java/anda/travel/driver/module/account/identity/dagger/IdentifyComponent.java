/*
 * Declares the injection entry point for IdentityActivity; its graph combines IdentifyModule with
 * objects exposed by AppComponent.
 */
package anda.travel.driver.module.account.identity.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.identity.IdentityActivity;

import dagger.Component;

/**
 * describe : 实名认证Component
 */
@FragmentScrop
@Component(dependencies = AppComponent.class,
           modules = IdentifyModule.class)
public interface IdentifyComponent {

    void inject(IdentityActivity activity);
}
