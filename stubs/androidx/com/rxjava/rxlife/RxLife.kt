// Stand-in for RxLife (com.rxjava.rxlife), which no registry here serves: `observable.life(owner)` gives
// an ObservableLife whose subscribe calls are disposed when the owner is destroyed.
@file:JvmName("RxLifeKt")

package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

fun <T> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)
