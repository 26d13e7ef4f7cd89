package cz.seltevex.teetime.cgf.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.version

/**
 * Observes only the values set after this call; the value the LiveData holds now is not delivered.
 */
fun <T> LiveData<T>.observeFreshly(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, FreshObserver(observer, this, version(this)))
}

/**
 * Like [observeFreshly], without a lifecycle owner.
 */
fun <T> LiveData<T>.observeForeverFreshly(observer: Observer<in T>) {
    observeForever(FreshObserver(observer, this, version(this)))
}
