/*
 * One fee line: item key, cost text, sort order and coupon flag, all nullable.
 */
package com.draroza.library.bean

data class FeeRulesEntity(
    val item: String? = null,//key
    val cost: String? = null,// 费用
    val sort: Int? = null,
    val isCounpon: Int? = null,
)
