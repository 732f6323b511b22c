/*
 * Shows the driver's ratings. onCreate injects an EvaluationPresenter bound to this activity,
 * onResume subscribes it so the ratings load each time the screen comes forward, and onStop
 * unsubscribes it. The presenter delivers one EvaluationVO to showEvaluation, which writes the
 * scores, the order count, the per-star counts and the rating texts into text views.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.AndaCommentEntity;
import anda.travel.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import anda.travel.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.utils.NumberUtil;

import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

/**
 * The passengers' ratings: overall and recent score, rated orders, how many ratings of each star, and the
 * ratings of the orders.
 */
public class EvaluationActivity extends BaseActivity implements EvaluationContract.View {
    @Inject
    EvaluationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Runs before onResume, the first place the presenter is used.
        DaggerEvaluationComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setEvaluationModule(new EvaluationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public void showEvaluation(EvaluationVO vo) {
        ((TextView) findViewById(R.id.tv_cumulative_score)).setText(NumberUtil.format(vo.cumulativeScore));
        ((TextView) findViewById(R.id.tv_average_score)).setText(NumberUtil.format(vo.averageScore));
        ((TextView) findViewById(R.id.tv_cumulative_order)).setText(getString(R.string.order_unit, "" + vo.cumulativeOrder));
        // One line per star, with index i giving star i+1: counts [2, 0, 5] give "1星：2", "2星：0"
        // and "3星：5". trim drops the final newline, and a null count object leaves the view empty.
        StringBuilder stars = new StringBuilder();
        if (vo.commonStarCountDto != null) {
            List<Integer> counts = vo.commonStarCountDto.getScoreList();
            for (int i = 0; i < counts.size(); i++) {
                stars.append(i + 1).append("星：").append(counts.get(i)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_star_counts)).setText(stars.toString().trim());
        StringBuilder rates = new StringBuilder();
        if (vo.orderRateContentBeans != null) {
            for (AndaCommentEntity rate : vo.orderRateContentBeans) {
                // Each rating becomes "score分：content", with the score formatted by NumberUtil; a
                // null list leaves the view empty.
                rates.append(NumberUtil.format(rate.score)).append("分：").append(rate.content).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_rate_contents)).setText(rates.toString().trim());
    }

    @Override
    public boolean isActive() {
        // Reports the view as inactive once the activity is finishing.
        return !isFinishing();
    }
}
