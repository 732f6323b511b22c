/*
 * Keeps the app component and the SViewHolder. Each inject builds a fresh
 * PassengerEvaluationPresenter from the app component's getOrderApi result and the holder's view,
 * and puts it in the activity's mPresenter. A component comes only from the Builder. The Builder's
 * setters reject null, and build throws IllegalStateException if either part was never set.
 */
package app.injection;

import app.order2.PassengerEvaluationPresenter;

import com.draroza.driverclient.activity.PassengerEvaluationActivity;

/**
 * The passengers' evaluation screen's component (Dagger's generated form): the app component and the screen's
 * module make its presenter.
 */
public final class DaggerEvaluationComponent implements PassengerEvaluationInjector {
  private final component.AppComponent appComponent;

  private final SViewHolder sViewHolder;

  private DaggerEvaluationComponent(SViewHolder sViewHolderParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.sViewHolder = sViewHolderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PassengerEvaluationActivity activity) {
    // A presenter is made per inject call and not reused. A null order API or view throws
    // NullPointerException here, at injection time.
    activity.mPresenter = new PassengerEvaluationPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        dagger.internal.Preconditions.checkNotNullFromProvides(sViewHolder.getView()));
  }

  public static final class Builder {
    private SViewHolder sViewHolder;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder sViewHolder(SViewHolder sViewHolder) {
      // The holder is checked as it is passed in, so a null holder fails at this call rather than
      // at build.
      this.sViewHolder = dagger.internal.Preconditions.checkNotNull(sViewHolder);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PassengerEvaluationInjector build() {
      // The holder is checked before the app component, so when both are missing, the error names
      // SViewHolder.
      dagger.internal.Preconditions.checkBuilderRequirement(sViewHolder, SViewHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      // The argument order is holder first, then app component, matching the private constructor.
      return new DaggerEvaluationComponent(sViewHolder, appComponent);
    }
  }
}
