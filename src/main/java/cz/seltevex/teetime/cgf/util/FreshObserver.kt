/*
 * Wraps an Observer so that it only receives values set after a recorded LiveData version. The
 * caller passes the version current at subscription time. onChanged compares it with
 * version(liveData), so a value re-delivered on subscribe is dropped. equals and hashCode look
 * only at the delegate, so two wrappers of one delegate count as the same observer.
 */
package cz.seltevex.teetime.cgf.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.version

class FreshObserver<T>(
    private val delegate: Observer<in T>,
    private val liveData: LiveData<*>,
    private val sinceVersion: Int
) : Observer<T> {

    override fun onChanged(t: T) {
        // For example, subscribed at version 3, the replayed value at version 3 is skipped, while
        // the next setValue raises the version to 4 and is passed on.
        if (version(liveData) > sinceVersion) {
            delegate.onChanged(t)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        if (delegate != (other as FreshObserver<*>).delegate) return false

        return true
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

}
