/*
 * Order status for the home screen, with the order and business ids as integers.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class HomeOrderStatusEntity(
    @SerializedName("entBusiUuid")
    val entBusiUuid: Int,
    @SerializedName("orderUuid")
    val orderUuid: Int,
    @SerializedName("status")
    val status: Int
)
