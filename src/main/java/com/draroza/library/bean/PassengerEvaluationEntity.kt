/*
 * Holds a passenger's rating summary from JSON: overall and recent average scores, completed order
 * count, tags and per-score counts.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class PassengerEvaluationEntity(
    @SerializedName("allAvgScore")
    val allAvgScore: Double,
    @SerializedName("driverScoreCntBean")
    val driverScoreCntBean: DriverScoreCntBean,
    @SerializedName("orderRateContentBeans")
    val orderRateContentBeans: List<Any>,
    @SerializedName("recentAvgScore")
    val recentAvgScore: Double,
    @SerializedName("successOrderCnt")
    val successOrderCnt: Int,
    @SerializedName("tagBeans")
    val tagBeans: List<TagBean>
) {

    /**
     * Computed on every read, so it always follows the current driverScoreCntBean.
     */
    val maxScore: Int get() = driverScoreCntBean.getMaxScore()
}
