/*
 * The component for the system-messages screen. Its Builder takes a TViewHolder and the app
 * component, both required. inject builds a new SystemMsgPresenter from the app component's
 * getOrderApi result and the holder's view, and assigns it to the activity's mPresenter. Nulls are
 * rejected at each stage: the setters, build and inject.
 */
package app.injection;

import app.order2.SystemMsgPresenter;

import com.draroza.driverclient.activity.SystemMsgActivity;

/**
 * The system messages screen's component (Dagger's generated form): the app component and the screen's module
 * make its presenter.
 */
public final class InjectionBuilder implements SystemMsgInjector {
  private final component.AppComponent appComponent;

  private final TViewHolder tViewHolder;

  private InjectionBuilder(TViewHolder tViewHolderParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.tViewHolder = tViewHolderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SystemMsgActivity activity) {
    // A new presenter per call; a null API or view throws NullPointerException before
    // construction.
    activity.mPresenter = new SystemMsgPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        dagger.internal.Preconditions.checkNotNullFromProvides(tViewHolder.getView()));
  }

  public static final class Builder {
    private TViewHolder tViewHolder;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder tViewHolder(TViewHolder tViewHolder) {
      // The null check runs at set time, so the error points at the caller that passed null.
      this.tViewHolder = dagger.internal.Preconditions.checkNotNull(tViewHolder);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SystemMsgInjector build() {
      // The holder is checked first, so a builder with nothing set reports TViewHolder.
      dagger.internal.Preconditions.checkBuilderRequirement(tViewHolder, TViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      // Passes the holder, then the app component.
      return new InjectionBuilder(tViewHolder, appComponent);
    }
  }
}
