/*
 * Error value built from an ApiErrorType plus optional text. A network error with no description
 * gets the localized no-internet message from the application context.
 */
package cz.seltevex.teetime.cgf.ws

import cz.seltevex.teetime.cgf.CgfApplication
import cz.seltevex.teetime.cgf.R

class ApiError(val type: ApiErrorType, description: String?, title: String? = null) {
    var description: String? = description
    var title: String? = title

    constructor(type: ApiErrorType) : this(type, null, null)

    init {
        // Only NETWORK receives a default text. RUNTIME and CLIENT keep a null description when
        // none is given.
        if(description == null) {
            when(type) {
                ApiErrorType.NETWORK -> this.description = CgfApplication.mContext.getString(R.string.no_internet_connection)
                else -> {}
            }
        }
    }
}
