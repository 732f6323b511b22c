/*
 * One page of inventory detail records, with the current page, page size, total pages and total
 * count, plus query flags passed through as received.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class InventoryDetailEntity(
    @SerializedName("current") val current: Int,// 当前页
    @SerializedName("hitCount") val hitCount: Boolean,
    @SerializedName("optimizeCountSql")
    val optimizeCountSql: Boolean,
    @SerializedName("orders") val orders: List<Any>,
    @SerializedName("pages") val pages: Int,// 总页数
    @SerializedName("records")
    val records: List<RecordInventoryDetail>,
    @SerializedName("searchCount")
    val searchCount: Boolean,
    @SerializedName("size") val size: Int,
    @SerializedName("total") val total: Int
)
