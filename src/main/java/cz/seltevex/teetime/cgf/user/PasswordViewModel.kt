/*
 * Holds the change-password form's three fields as LiveData and, in update, validates them before
 * sending the change to the server, reporting local problems through stopLoading and the outcome
 * through the callback.
 */
package cz.seltevex.teetime.cgf.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.cgf.ws.ApiCalls
import cz.seltevex.teetime.cgf.ws.ApiError
import cz.seltevex.teetime.cgf.ws.ApiErrorType

class PasswordViewModel(application: Application) : BasicViewModel(application, false) {

    val oldPassword = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val newPasswordAgain = MutableLiveData("")

    val userManager = UserManager.getInstance()

    fun update(callback: (Boolean) -> Unit) {
        val idGolfer = userManager.getUserIdentity().idGolfer
        val old = oldPassword.value
        val new = newPassword.value
        val newAgain = newPasswordAgain.value
        // A null field ends the call silently, with no error shown and the callback never invoked.
        if (new == null || newAgain == null || old == null)
            return
        if (new.isEmpty() || newAgain.isEmpty() || old.isEmpty()) {
            stopLoading(ApiError(ApiErrorType.CLIENT, localized(R.string.fill_all_fields)))
            return
        }
        if (new != newAgain) {
            stopLoading(ApiError(ApiErrorType.CLIENT, localized(R.string.password_not_match)))
            return
        }
        startLoading()
        // On success only callback(true) runs and stopLoading is not called here; on failure,
        // callback(false) runs before stopLoading receives the error.
        ApiCalls.updatePassword(idGolfer, old, new, {
            callback(true)
        }, {
            callback(false)
            stopLoading(it)
        })
    }

}
