/*
 * Base view model that screens can extend to expose loading, error and empty-state LiveData, plus
 * two coroutine scopes built on one shared Job. Callers pair startLoading with stopLoading,
 * passing an ApiError to show a failure or nothing to clear the previous one. Clearing the view
 * model cancels the Job, and with it the work in both scopes.
 */
package cz.seltevex.teetime.cgf.user

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.cgf.ws.ApiError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BasicViewModel(application: Application, val supportsPullToRefresh: Boolean = false) :
    AndroidViewModel(application) {

    val isLoading = MutableLiveData(false)
    val error = MutableLiveData<ApiError?>(null)
    val noData = MutableLiveData(false)
    var noDataMessage = localized(R.string.NO_DATA)


    fun startLoading() {
        isLoading.value = true
    }

    /**
     * Both setters assign value directly, so this and startLoading must run on the main thread.
     */
    fun stopLoading(apiError: ApiError? = null) {
        isLoading.value = false
        error.value = apiError
    }

    /*
    Scope
     */

    private val viewModelJob = Job()
    /**
     * Both scopes share the plain parent Job, so an uncaught failure in either scope cancels
     * coroutines in both.
     */
    val scopeMainThread = CoroutineScope(viewModelJob + Dispatchers.Main)
    val scopeIO = CoroutineScope(viewModelJob + Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
