/*
 * MutableLiveData that starts with a value and returns getValue as a non-null T; the cast is
 * unchecked and does not verify values set later.
 */
package cz.seltevex.teetime.cgf.util

import androidx.lifecycle.MutableLiveData

@Suppress("UNCHECKED_CAST")
class MutableLiveDataNonnull<T : Any>(value: T) : MutableLiveData<T>(value) {
    override fun getValue(): T {
        return super.getValue() as T
    }
}
