package com.draroza.library.bean

/** One failed step of the listening check: what failed and why. */
data class CheckResultEntity(val errorTitle: String, val errorReason: String)
