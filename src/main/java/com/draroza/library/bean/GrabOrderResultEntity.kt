/*
 * Pairs the order returned by a grab-order request with an integer result code.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class GrabOrderResultEntity(
    @SerializedName("orderDetail")
    val orderDetail: OrderEntity,

    @SerializedName("result")
    val result: Int

)
