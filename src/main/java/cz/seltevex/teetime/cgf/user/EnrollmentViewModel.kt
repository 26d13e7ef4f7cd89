/*
 * Holds the enrollment form as LiveData that the layout binds to, and checks the entered member
 * number against identities already stored in UserManager. Enroll sends the member number, birth
 * date and the joined bn fields to the validate API. A confirmed golfer then becomes the primary
 * identity if none exists, or is paired on the server with an existing one. Loading is started
 * before the request and stopped on every path the request reaches.
 */
package cz.seltevex.teetime.cgf.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.ws.ApiCalls
import cz.seltevex.teetime.cgf.ws.ApiErrorType
import org.threeten.bp.LocalDate

class EnrollmentViewModel(application: Application) : BasicViewModel(application, false) {

    val date = MutableLiveData<LocalDate?>(null)
    val memberNumber = MutableLiveData("")
    val bn1 = MutableLiveData("")
    val bn2 = MutableLiveData("")

    val userManager = UserManager.getInstance()

    fun isCollision(): Boolean {
        val userIdentity = userManager.userIdentity
        val secondaryIdentities = userManager.secondaryIdentities
        // A null user identity compares false here unless the member number value is also null.
        return if (userIdentity?.memberNumber == memberNumber.value) {
            true
        } else secondaryIdentities?.any { it.memberNumber == memberNumber.value } ?: false
    }

    fun enroll(callback: (Boolean) -> Unit) {
        val date = date.value
        val memberNumber = memberNumber.value
        val bn1 = bn1.value
        val bn2 = bn2.value
        // Empty strings pass this check. If any field is null, nothing runs and the callback is
        // never called.
        if (date != null && memberNumber != null && bn1 != null && bn2 != null) {
            startLoading()
            // The two bn parts are sent as one string, for example "12" and "34" become "1234".
            ApiCalls.validate(memberNumber, date, bn1 + bn2, { res ->
                if (res.data?.idGolfer != null) {
                    val identity = Identity().apply {
                        idGolfer = res.data.idGolfer!!
                        firstName = res.data.name!!
                        lastName = res.data.surname!!
                        this.memberNumber = memberNumber
                    }
                    // An existing primary identity is linked to the new golfer on the server
                    // instead of being replaced.
                    userManager.userIdentity?.let { primaryIdentity ->
                        if (primaryIdentity.idUser > 0) {
                            ApiCalls.userPairIdentity(primaryIdentity.idGolfer, identity.idGolfer, {
                                stopLoading()
                                callback.invoke(true)
                            }, {
                                stopLoading(it)
                            })
                        } else {
                            // A primary identity with idUser of 0 or less reports failure without
                            // any pairing call.
                            stopLoading()
                            callback.invoke(false)
                        }
                    } ?: run {
                        // With no identity stored yet, the new one becomes both the user identity
                        // and the primary identity.
                        stopLoading()
                        userManager.userIdentity = identity
                        userManager.primaryIdentity = identity
                        callback.invoke(true)
                    }
                } else {
                    stopLoading()
                    callback.invoke(false)
                }
            }, {
                if (it.type == ApiErrorType.RUNTIME) {
                    // Only RUNTIME errors get this generic message. Other error types keep their
                    // own description when passed to stopLoading.
                    it.description = "Údaje se nepodařilo ověřit. Zkontrolujte prosím zadané hodnoty a akci opakujte."
                }
                stopLoading(it)
            })
        }
    }

}
