/*
 * Upload result paths: the stored upload path, plus a preview path and its prefix.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class UploadEntity(
    @SerializedName("previewPath")
    val previewPath: String,
    @SerializedName("previewPrefix")
    val previewPrefix: String,
    @SerializedName("uploadPath")
    val uploadPath: String
)
