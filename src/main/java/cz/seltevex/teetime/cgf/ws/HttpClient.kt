/*
 * Sends form-encoded HTTP requests through one shared Volley queue built with a custom SSL socket
 * factory, and parses the string replies into Gson response objects. Each executeJsonRequest
 * variant first checks that a network is available. It then wraps the router's method, URL, data
 * and golfer id in a GsonRequest and sends parsing failures and Volley errors to an ApiError
 * callback. The queue helper gives every enqueued request the same timeout and retry policy. The
 * urlEncodeUTF8 helpers build percent-encoded strings on their own, apart from the request path.
 */
package cz.seltevex.teetime.cgf.ws

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.TimeoutError
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

import cz.seltevex.teetime.cgf.CgfApplication
import cz.seltevex.teetime.cgf.util.Network

import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLEncoder

/**
 * HTTP client wrapper class for easier HTTP communication.
 *
 */
object HttpClient {
    /**
     * This is created on first access of the object, so CgfApplication.mContext must already be
     * set by then; every request sent here shares this one queue.
     */
    private val requestQueue = Volley.newRequestQueue(CgfApplication.mContext, HurlStack(null, SSLHelper.createSslSocketFactory()))

    fun <T> executeRequestOnQueue(request: Request<T>) {
        // This overwrites any retry policy the caller set: a 5000 ms initial timeout, one retry
        // and the default backoff multiplier, so a request is tried at most twice.
        request.retryPolicy = DefaultRetryPolicy(API_INITIAL_TIMEOUT_MS, API_MAX_NUM_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(request)
    }

    fun <T : GeneralResponse> executeJsonRequest(router: Router, listener: ResultListener<T>, type: Type) {
        Log.d("Url: ", router.url)
        if (Network.isNetworkAvailable(CgfApplication.mContext)) {
            executeRequestOnQueue(GsonRequest(router.type, router.url,router.data,router.idGolfer,
                    Response.Listener<String> { result ->
                        Log.d("api: ", "Response : $result")
                        try {
                            val response = GsonFactory.forJsonDateFormat.fromJson<T>(result, type) as T
                            // Any resultCode other than exactly "OK", including null, counts as an
                            // error here, while the lambda overload below rejects only "FAILED".
                            if (response.resultCode != "OK") {
                                listener.getError(ApiError(ApiErrorType.RUNTIME, response.message))
                            } else {
                                listener.getResult(response)
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown by getResult itself are also caught here and
                            // reported through getError.
                            listener.getError(ApiError(ApiErrorType.RUNTIME, e.message))
                        }
                    },
                    Response.ErrorListener { volleyError ->
                        Log.d("api: ", "executeJsonRequest error : $volleyError")
                        // Timeouts and connectivity failures become NETWORK errors with no
                        // message; every other Volley error becomes RUNTIME with Volley's message.
                        if (volleyError is TimeoutError || volleyError is NetworkError) {
                            listener.getError(ApiError(ApiErrorType.NETWORK))
                        } else {
                            listener.getError(ApiError(ApiErrorType.RUNTIME, volleyError.message))
                        }
                    }))
        } else {
            // When offline, the listener is called synchronously on the caller's thread before
            // this method returns.
            listener.getError(ApiError(ApiErrorType.NETWORK))
        }
    }

    /**
     * errorCallback may be null, and then every failure is dropped without notice.
     */
    fun <T : GeneralResponse> executeJsonRequest(router: Router, successCallback: (T) -> Unit, errorCallback: ((ApiError) -> Unit)?, type: Type) {
        Log.d("Url: ", router.url)
        if (Network.isNetworkAvailable(CgfApplication.mContext)) {
            executeRequestOnQueue(GsonRequest(router.type, router.url,router.data,router.idGolfer,
                    Response.Listener<String> { result ->
                        Log.d("api: ", "Response : $result")
                        try {
                            val response = GsonFactory.forJsonDateFormat.fromJson<T>(result, type) as T
                            // A null or unknown resultCode is passed to successCallback.
                            if (response.resultCode == "FAILED") {
                                errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, response.message))
                            } else {
                                successCallback(response)
                            }
                        } catch (e: Exception) {
                            errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, e.message))
                            Log.e("HttpClient", e.toString())
                        }
                    },
                    Response.ErrorListener { volleyError ->
                        Log.d("api: ", "executeJsonRequest error : $volleyError")
                        if (volleyError is TimeoutError || volleyError is NetworkError) {
                            errorCallback?.invoke(ApiError(ApiErrorType.NETWORK))
                        } else {
                            errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, volleyError.message))
                        }
                    }))
        } else {
            // Offline errors are posted to the main thread after 1000 ms, so this variant reports
            // them asynchronously, unlike the listener variant.
            Handler(Looper.getMainLooper()).postDelayed({
                errorCallback?.invoke(ApiError(ApiErrorType.NETWORK))
            }, 1000)
        }
    }

    /**
     * T has no GeneralResponse bound here, so no resultCode check is made and any object that
     * parses counts as success.
     */
    fun <T> executeJsonRequestAnonymous(router: Router, successCallback: (T) -> Unit, errorCallback: ((ApiError) -> Unit)?, type: Type) {
        Log.d("Url: ", router.url)
        if (Network.isNetworkAvailable(CgfApplication.mContext)) {
            executeRequestOnQueue(GsonRequest(router.type, router.url,router.data,router.idGolfer,
                    Response.Listener<String> { result ->
                        Log.d("api: ", "Response : $result")
                        try {
                            val response = GsonFactory.forJsonDateFormat.fromJson<T>(result, type) as T
                            successCallback.invoke(response)
                        } catch (e: Exception) {
                            errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, e.message))
                            Log.e("HttpClient", e.toString())
                        }
                    },
                    Response.ErrorListener { volleyError ->
                        Log.d("api: ", "executeJsonRequest error : $volleyError")
                        if (volleyError is TimeoutError || volleyError is NetworkError) {
                            errorCallback?.invoke(ApiError(ApiErrorType.NETWORK))
                        } else {
                            errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, volleyError.message))
                        }
                    }))
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                errorCallback?.invoke(ApiError(ApiErrorType.NETWORK))
            }, 1000)
        }
    }

    /**
     * type is the Volley method constant handed to StringRequest. postData becomes the form body
     * through getParams, and idGolfer becomes the only custom header.
     */
    class GsonRequest(val type: Int, url: String,val postData: Map<String,Any>? = null, val idGolfer : Int?, listener: Response.Listener<String>, errorListener: Response.ErrorListener) : StringRequest(type, url, listener, errorListener) {
        override fun getHeaders(): Map<String, String> {
            val map = mutableMapOf<String,String>()
            idGolfer?.let {
                map.put("x-idAppGolfer",it.toString())
            }
            return map
        }

        override fun getBodyContentType(): String {
            return "application/x-www-form-urlencoded"
        }

        /**
         * Values are converted with toString, so {"id": 5} yields id=5, and a null postData gives
         * an empty map.
         */
        override fun getParams(): Map<String, String> {
            var params = mapOf<String,String>()
            postData?.apply {
                val map = mutableMapOf<String, String>()
                for (item in postData) {
                    map.put(item.key,item.value.toString())
                }
                params = map
            }
            return params
        }

    }

    /**
     * The checked exception is rethrown unchecked, and UTF-8 is a charset every JVM must support.
     */
    fun urlEncodeUTF8(s: String?): String {
        try {
            return URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException(e)
        }

    }

    /**
     * Entries are joined with & in the map's iteration order; for example {"a":"x y","b":1} gives
     * a=x+y&b=1, and null keys or values are encoded as the text null.
     */
    fun urlEncodeUTF8(map: Map<*, *>): String {
        val sb = StringBuilder()
        for ((key, value) in map) {
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(String.format("%s=%s",
                    urlEncodeUTF8(key.toString()),
                    urlEncodeUTF8(value.toString())
            ))
        }
        return sb.toString()
    }

    const val API_INITIAL_TIMEOUT_MS = 5000
    const val API_MAX_NUM_RETRIES = 1
}
