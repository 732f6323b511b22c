package app.contract

import app.activity.BaseView
import com.draroza.library.bean.PassengerEvaluationEntity

/** The passengers' evaluation screen, as PassengerEvaluationPresenter drives it. */
interface EvaluationView : BaseView<Any> {
    fun showEvaluation(evaluation: PassengerEvaluationEntity?)
}
