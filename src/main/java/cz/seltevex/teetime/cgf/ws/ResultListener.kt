/*
 * Callback contract for web service calls: a success result, an ApiError path, and a Gson Type.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

interface ResultListener<T> {
    fun getResult(result: T)
    fun getError(error: ApiError)
    fun getType(): Type {
        return object : TypeToken<T>() {}.type
    }
}
