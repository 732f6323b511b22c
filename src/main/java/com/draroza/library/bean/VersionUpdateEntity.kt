package com.draroza.library.bean

/** The answer of version/checkUpdate. */
data class VersionUpdateEntity(
    val versionNo: Int? = null,
    val downloadUrl: String? = null,
    val forceUpdate: Boolean? = null
)
