/*
 * Connects a ListeningCheckActivity to a ListeningCheckPresenter that receives the app component's
 * order API and the ListeningCheckView held by a ListeningViewHolder. The Builder must receive
 * both the holder and the app component before build succeeds. Inject then creates the presenter
 * and passes it to ListeningCheckInjection.inject along with the activity.
 */
package app.injection;

import activityinjection.ListeningCheckInjection;

import app.order2.ListeningCheckPresenter;

import com.draroza.driverclient.activity.ListeningCheckActivity;

public final class ListeningCheckComponent implements ListeningCheckInjector {
  private final component.AppComponent appComponent;

  /**
   * View holder for the presenter; ListeningDependencyModule extracts and null-checks its view.
   */
  private final ListeningViewHolder listeningModule;

  private ListeningCheckComponent(ListeningViewHolder listeningModuleParam,
      component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.listeningModule = listeningModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ListeningCheckActivity activity) {
    injectListeningCheckActivity(activity);
  }

  private ListeningCheckActivity injectListeningCheckActivity(ListeningCheckActivity instance) {
    // getPresenter is evaluated before ListeningCheckInjection.inject is entered, so a null view
    // or API aborts injection before the activity is touched.
    ListeningCheckInjection.inject(instance, getPresenter());
    return instance;
  }

  private ListeningCheckPresenter getPresenter() {
    return new ListeningCheckPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()), ListeningDependencyModule.provideListeningView(listeningModule));
  }

  public static final class Builder {
    private ListeningViewHolder listeningModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder setListeningModule(ListeningViewHolder listeningModule) {
      this.listeningModule = dagger.internal.Preconditions.checkNotNull(listeningModule);
      return this;
    }

    public Builder setAppComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ListeningCheckInjector build() {
      // Missing holder or app component throws IllegalStateException; null values cannot reach
      // here because the setters reject them.
      dagger.internal.Preconditions.checkBuilderRequirement(listeningModule, ListeningViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      return new ListeningCheckComponent(listeningModule, appComponent);
    }
  }
}
