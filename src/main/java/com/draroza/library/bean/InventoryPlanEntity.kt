/*
 * Holds one page of RecordsBean records with total, current, pages and size counts; every field is
 * nullable and defaults to null.
 */
package com.draroza.library.bean

data class InventoryPlanEntity(
    val total: Int? = null,
    val current: Int? = null,
    val hitCount: Boolean? = null,
    val pages: Int? = null,
    val size: Int? = null,
    val optimizeCountSql: Boolean? = null,
    val records: List<RecordsBean>? = null,
    val searchCount: Boolean? = null,
    val orders: List<*>? = null
)
