/*
 * Gives a ListeningModeSettingActivity a ReservationPresenter built from the app component's order
 * API and the ReservationView held by a ReservationViewHolder, which is read through
 * OrderDetailDependencyModule. The Builder gathers both inputs and build verifies them. Each
 * inject call creates one presenter and forwards it, with the activity, to
 * ListeningModeSettingInjection.inject.
 */
package app.injection;

import activityinjection.ListeningModeSettingInjection;

import app.order2.ReservationPresenter;

import com.draroza.driverclient.activity.ListeningModeSettingActivity;

public final class ListeningModeSettingComponent implements ListeningModeSettingInjector {
  private final component.AppComponent appComponent;

  /**
   * Despite its name, this field holds a ReservationViewHolder; its view is what the presenter
   * drives.
   */
  private final ReservationViewHolder listeningModule;

  private ListeningModeSettingComponent(ReservationViewHolder listeningModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.listeningModule = listeningModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ListeningModeSettingActivity activity) {
    injectListeningModeSettingActivity(activity);
  }

  private ListeningModeSettingActivity injectListeningModeSettingActivity(
      ListeningModeSettingActivity instance) {
    ListeningModeSettingInjection.inject(instance, getPresenter());
    return instance;
  }

  private ReservationPresenter getPresenter() {
    // A new presenter is made on each call. The order API null check throws NullPointerException
    // before the view is fetched.
    return new ReservationPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), OrderDetailDependencyModule.provideReservationView(listeningModule));
  }

  public static final class Builder {
    private ReservationViewHolder listeningModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setListeningModule(ReservationViewHolder listeningModule) {
      // Rejects null immediately with NullPointerException; the same builder can be reused and the
      // last module set wins.
      this.listeningModule = dagger.internal.Preconditions.checkNotNull(listeningModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ListeningModeSettingInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(listeningModule, ReservationViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new ListeningModeSettingComponent(listeningModule, appComponent);
    }
  }
}
