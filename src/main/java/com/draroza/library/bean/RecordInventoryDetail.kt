/*
 * Holds one vehicle inventory-check entry parsed from JSON, plus a mutable position field.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class RecordInventoryDetail(
    @SerializedName("carNumber")
    val carNumber: String,
    @SerializedName("carVin")
    val carVin: String,
    @SerializedName("checkStatus")
    val checkStatus: String,
    @SerializedName("code")
    val code: Any,
    @SerializedName("id")
    val id: String,
    @SerializedName("planId")
    val planId: String,
    @SerializedName("prjName")
    val prjName: Any,
    @SerializedName("risk")
    val risk: String,
    @SerializedName("riskStr")
    val riskStr: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("subProjectId")
    val subProjectId: String,
    @SerializedName("vehicleId")
    val vehicleId: String,
    var position: String
){
    /**
     * Returns fixed fallback text when carNumber is null or empty, so "" never reaches the
     * display. The null check still matters because Gson can leave a non-null Kotlin field null
     * when the JSON key is missing.
     */
    val carNum  get()= if(carNumber.isNullOrEmpty()) "无车牌号码" else carNumber
}
