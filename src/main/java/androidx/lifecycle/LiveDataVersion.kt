package androidx.lifecycle

/**
 * The number of values set on [liveData] so far. LiveData.getVersion() is package-private, which
 * is why this file sits in the androidx.lifecycle package.
 */
fun version(liveData: LiveData<*>): Int = liveData.version
