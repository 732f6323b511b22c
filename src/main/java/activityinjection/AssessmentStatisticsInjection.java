package activityinjection;

import app.order2.StatisticsPresenter;
import com.draroza.driverclient.activity.AssessmentStatisticsActivity;

/**
 * Members injector of AssessmentStatisticsActivity (Dagger's generated form): sets its presenter.
 */
public final class AssessmentStatisticsInjection {
  private AssessmentStatisticsInjection() {
  }

  public static void inject(AssessmentStatisticsActivity instance, StatisticsPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
