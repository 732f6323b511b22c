package com.draroza.library.network

import l5.o_2
import l5.t_2
import n5.a

object RxUtil {

    /**
     * One instance serves every type because it never touches the items, which keeps the unchecked
     * cast below sound.
     */
    private val sApplyTransformer: t_2<Any, Any> =t_2{
        observable: o_2<Any> ->
        observable
                .R(k6.a.b())
                .D(a.a())
    }

    /**
     * 统一线程处理
     */
    fun <T> applySchedulers(): t_2<T, T> {
        return sApplyTransformer as t_2<T, T>
    }
}
