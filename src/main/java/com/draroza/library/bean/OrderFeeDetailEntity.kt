/*
 * Carries the fee breakdown of one order, parsed by Gson from JSON under the names in
 * @SerializedName. It has no behaviour of its own: totals, trip figures and coupon data sit beside
 * a list of CostItemBean entries. Fields typed Any keep whatever Gson produces for them, such as a
 * Double for a number or a String for text.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively without running Kotlin's constructor null checks, so a key
 * missing from the JSON can leave a property typed non-null, such as couponMoney, holding null.
 */
data class OrderFeeDetailEntity(
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("benefitUuid")
    val benefitUuid: Any,
    @SerializedName("costItemBean")
    val costItemBean: List<CostItemBean>,
    @SerializedName("couponId")
    val couponId: Any,
    @SerializedName("couponMoney")
    val couponMoney: String,
    @SerializedName("couponName")
    val couponName: Any,
    @SerializedName("couponRemark")
    val couponRemark: Any,
    @SerializedName("discountedPrice")
    val discountedPrice: Any,
    @SerializedName("giftRemark")
    val giftRemark: Any,
    @SerializedName("isDenominated")
    val isDenominated: Int,
    @SerializedName("isEnterpriseStaff")
    val isEnterpriseStaff: Any,
    @SerializedName("isTravel")
    val isTravel: Any,
    @SerializedName("isValuation")
    val isValuation: Int,
    @SerializedName("noDisFare")
    val noDisFare: Any,
    @SerializedName("originalFare")
    val originalFare: Any,
    @SerializedName("rechargeRemark")
    val rechargeRemark: Any,
    @SerializedName("remark")
    val remark: Any,
    @SerializedName("residueDegree")
    val residueDegree: Int,
    @SerializedName("totalFare")
    val totalFare: Double,
    @SerializedName("travelUuid")
    val travelUuid: Any,
    @SerializedName("trip")
    val trip: Double,
    @SerializedName("tripTime")
    val tripTime: Double,
    @SerializedName("tripUuid")
    val tripUuid: Any
)
