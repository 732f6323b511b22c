/*
 * Pairs one page of records with its pagination info, using Gson key names.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class SystemMsgEntity(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("records")
    val records: List<Record>
)
