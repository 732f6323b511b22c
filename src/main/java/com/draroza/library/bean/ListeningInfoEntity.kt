/*
 * Groups a name, start and end time strings, vehicle_id and remindType, all nullable.
 */
package com.draroza.library.bean

data class ListeningInfoEntity(
    val name: String? = null,
    val appointTimeStart: String? = null,
    val appointTimeEnd: String? = null,
    val vehicle_id: Int? = null,
    val remindType: Int? = null
)
