package com.draroza.library.bean

/**
 * Hex strings in #RRGGBB form with no alpha byte, so fully opaque.
 */
internal val colorSelect = "#F95A64"
internal val colorNormal = "#757575"
