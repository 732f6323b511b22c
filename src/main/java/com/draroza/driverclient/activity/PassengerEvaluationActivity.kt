/*
 * Shows the driver's rating summary from passengers. initView injects the presenter, and initData
 * asks it to fetch the evaluation. The presenter delivers the result to showEvaluation, which
 * fills the score texts, the star rating, five per-star progress bars with their order counts, and
 * a flow of tags. The tagList field is reused across calls and rebuilt each time.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import app.activity.BaseActivity
import app.contract.EvaluationView
import app.injection.DaggerEvaluationComponent
import app.injection.SViewHolder
import app.order2.PassengerEvaluationPresenter
import com.draroza.driverclient.R
import com.draroza.library.base.APP
import com.draroza.library.bean.PassengerEvaluationEntity
import com.draroza.library.utils.NumberFormatter
import javax.inject.Inject
import android.widget.ProgressBar
import android.widget.TextView
import com.draroza.library.widget.RatingStarView
import com.draroza.library.widget.TagFlowLayout

class PassengerEvaluationActivity : BaseActivity(), EvaluationView {

    @Inject
    lateinit var mPresenter: PassengerEvaluationPresenter

    companion object Starter {

        fun start(context: Context) {
            val intent = Intent(context, PassengerEvaluationActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_passenger_evaluation)

        DaggerEvaluationComponent.builder()
            .appComponent(APP.appComponent)
            .sViewHolder(SViewHolder(this))
            .build()
            .inject(this)

        setStatusBarStyle(true)
    }

    override fun initData() {
        mPresenter.fetchEvaluation()
    }

    override fun showEvaluation(evaluation: PassengerEvaluationEntity?) {
        // With a null evaluation, these three texts receive null and the method returns before
        // touching the bars or tags.
        findViewById<TextView>(R.id.tvRecentScore).text = evaluation?.recentAvgScore?.toString()
        findViewById<TextView>(R.id.tvAllScore).text = NumberFormatter.formatNumber(evaluation?.allAvgScore, false)
        findViewById<TextView>(R.id.tvSuccessOrderCount).text = evaluation?.successOrderCnt?.toString()

        if (evaluation != null) {
            findViewById<RatingStarView>(R.id.ratingStars).setLevel(evaluation.recentAvgScore)
        }
        // Nothing more is shown if evaluation is null. Past this line
        // evaluation is smart-cast to non-null.
        if (evaluation == null) return
        // Without driverScoreCntBean the bars get the max of all-zero counts.
        var maxScore = evaluation.driverScoreCntBean?.getMaxScore() ?: 1
        // All five bars share one max so that their lengths compare across star levels. For
        // example, with a shared max of 8, a count of 3 fills 3/8 of its bar.
        findViewById<ProgressBar>(R.id.progressScore5).max = maxScore
        findViewById<ProgressBar>(R.id.progressScore4).max = maxScore
        findViewById<ProgressBar>(R.id.progressScore3).max = maxScore
        findViewById<ProgressBar>(R.id.progressScore2).max = maxScore
        findViewById<ProgressBar>(R.id.progressScore1).max = maxScore

        val driverEvaluationItem = evaluation.driverScoreCntBean
        // Without count data only the labels are reset to zero. The bars keep whatever progress
        // they held before.
        if (driverEvaluationItem != null) {
            findViewById<ProgressBar>(R.id.progressScore1).progress = driverEvaluationItem.score1
            findViewById<ProgressBar>(R.id.progressScore2).progress = driverEvaluationItem.score2
            findViewById<ProgressBar>(R.id.progressScore3).progress = driverEvaluationItem.score3
            findViewById<ProgressBar>(R.id.progressScore4).progress = driverEvaluationItem.score4
            findViewById<ProgressBar>(R.id.progressScore5).progress = driverEvaluationItem.score5

            findViewById<TextView>(R.id.tvScore1).text = "${driverEvaluationItem.score1}单"
            findViewById<TextView>(R.id.tvScore2).text = "${driverEvaluationItem.score2}单"
            findViewById<TextView>(R.id.tvScore3).text = "${driverEvaluationItem.score3}单"
            findViewById<TextView>(R.id.tvScore4).text = "${driverEvaluationItem.score4}单"
            findViewById<TextView>(R.id.tvScore5).text = "${driverEvaluationItem.score5}单"
        } else {
            findViewById<TextView>(R.id.tvScore1).text = "0单"
            findViewById<TextView>(R.id.tvScore2).text = "0单"
            findViewById<TextView>(R.id.tvScore3).text = "0单"
            findViewById<TextView>(R.id.tvScore4).text = "0单"
            findViewById<TextView>(R.id.tvScore5).text = "0单"
        }

        // Clearing first stops repeated showEvaluation calls from piling up tags. Tags with a null
        // or empty name are skipped.
        tagList.clear()
        for (tagItem in evaluation.tagBeans) {
            if (!tagItem.tagName.isNullOrEmpty()) {
                tagList.add(tagItem.tagName!!)
            }
        }
        // Old tag views are removed before the new list is set, so the layout shows only the
        // current tags.
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).removeAllViews()
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).setTags(tagList)
    }

    /**
     * Only showEvaluation reads or writes this list.
     */
    val tagList = mutableListOf<String>()
}
