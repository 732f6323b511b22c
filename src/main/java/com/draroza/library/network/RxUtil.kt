/*
 * Supplies one shared transformer that subscribes on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.draroza.library.network

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtil {

    private val sApplyTransformer: ObservableTransformer<Any, Any> =ObservableTransformer{
        observable: Observable<Any> ->
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 统一线程处理
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // The unchecked cast is harmless because the transformer never touches item types.
        return sApplyTransformer as ObservableTransformer<T, T>
    }
}
