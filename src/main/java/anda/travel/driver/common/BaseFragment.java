/*
 * Gives fragments the app-wide dependency component and reports them active while added to an
 * activity.
 */
package anda.travel.driver.common;

import anda.travel.base.LibBaseFragment;
import anda.travel.driver.common.dagger.AppComponent;

public abstract class BaseFragment extends LibBaseFragment {

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    public boolean isActive() {
        return isAdded();
    }
}
