/*
 * Mutable order button with a type code, label text and a disabled flag.
 */
package com.draroza.library.bean

class OrderBtnVO(
    var type: Int = 0,
    //按钮内容
    var content: String? = null,
    //按钮是否禁用
    var isDisable: Boolean = false
) {
    /**
     * The two-argument form leaves the button enabled.
     */
    constructor(type: Int, content: String?) : this(type, content, false)
}
