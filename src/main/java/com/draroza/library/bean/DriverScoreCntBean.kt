/*
 * Holds how many ratings fall on each score from 1 to 5, read from JSON by field name, and gives
 * them back as a list and as a maximum that is at least 1.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName
import java.util.Collections

/**
 *评价个数统计
 *
 */
data class DriverScoreCntBean(@SerializedName("score1") val score1: Int,
                              @SerializedName("score2") val score2: Int,
                              @SerializedName("score3") val score3: Int,
                              @SerializedName("score4") val score4: Int,
                              @SerializedName("score5") val score5: Int,
                              @SerializedName("uuid") val uuid: Any) {
    /**
     * Order is score1 through score5, so index 0 holds the count for score 1.
     */
    fun getScoreList(): List<Int> = arrayListOf(score1, score2, score3, score4, score5)
    /**
     * Example: counts 3,0,7,2,1 give 7; if every count is 0 or below, the result is 1.
     */
    fun getMaxScore(): Int = Collections.max(getScoreList()).let { if (it <= 0) 1 else it }
}
