/*
 * Mutable complaint status record whose fields are all nullable and default to null.
 */
package com.draroza.library.bean

data class ComplaintStatusEntity(
    var uuid: String? = null,
    var status: Int? = null,
    var contents: String? = null,
    var remark:String? = null,
    var result:String? = null
)
