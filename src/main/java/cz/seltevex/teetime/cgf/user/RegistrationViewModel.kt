/*
 * Holds the registration form fields as LiveData and drives two server flows against the shared
 * UserManager singleton. validate sends the membership data to the server and then looks up the
 * golfer's status; when no existing account is found, it stores the new Identity as both the
 * primary and the user identity. upgrade then registers an email and password for that stored
 * userIdentity, so validate (or an earlier login) must have set it first. Loading and errors are
 * reported through startLoading and stopLoading from BasicViewModel.
 */
package cz.seltevex.teetime.cgf.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.cgf.ws.ApiCalls
import cz.seltevex.teetime.cgf.ws.ApiError
import cz.seltevex.teetime.cgf.ws.ApiErrorType
import org.threeten.bp.LocalDate

class RegistrationViewModel(application: Application): BasicViewModel(application, false) {
    enum class MODE {
        FULL,
        VALIDATION,
        UPGRADE
    }

    val date = MutableLiveData<LocalDate?>(null)
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val passwordAgain = MutableLiveData("")
    val memberNumber = MutableLiveData("")
    val bn1 = MutableLiveData("")
    val bn2 = MutableLiveData("")

    val userManager = UserManager.getInstance()
    /**
     * Starts true when a user identity already exists at construction; enableRegistration can set
     * it true later.
     */
    val upgradeOnly = MutableLiveDataNonnull(userManager.userIdentity != null)

    fun validate(callback: (String) -> Unit) {
        val date = this.date.value
        val memberNumber = this.memberNumber.value
        val bn1 = this.bn1.value
        val bn2 = this.bn2.value
        // If any field is null, validate returns without loading or calling back; empty strings
        // still go to the server.
        if (date == null || memberNumber == null || bn1 == null || bn2 == null) return

        startLoading()

        // The two parts are joined into one value, so "12" and "34" are sent as "1234".
        ApiCalls.validate(memberNumber, date, bn1 + bn2, { result ->
            if (result.data?.idGolfer != null) {
                val newIdentity = Identity().also {
                    it.idGolfer = result.data!!.idGolfer!!
                    it.firstName = result.data!!.name!!
                    it.lastName = result.data!!.surname!!
                    it.memberNumber = memberNumber
                }
                ApiCalls.getGolferStatus(result.data!!.idGolfer!!, { status ->
                    stopLoading()
                    // An existing golfer's state is passed back, or "" if it is null, which is the
                    // same value a new user gets; the identity is stored only for new users.
                    if (status.exists) {
                        callback(status.state ?: "")
                    } else {
                        // new user
                        userManager.primaryIdentity = newIdentity
                        userManager.userIdentity = newIdentity
                        callback("")
                    }
                }, { error ->
                    when (error.description) {
                        "Uživatel nenalezen" -> {
                            stopLoading()
                            // new user
                            userManager.primaryIdentity = newIdentity
                            userManager.userIdentity = newIdentity
                            callback("")
                        }
                        else -> stopLoading(error)
                    }
                })
            } else {
                // A response without idGolfer ends loading with a generic RUNTIME error and never
                // calls the callback.
                stopLoading(ApiError(ApiErrorType.RUNTIME, "Údaje se nepodařilo ověřit. Zkontrolujte prosím zadané hodnoty a akci opakujte."))
            }
        }, { error ->
            if (error.type == ApiErrorType.RUNTIME) {
                // reasonable error
                error.description = "Údaje se nepodařilo ověřit. Zkontrolujte prosím zadané hodnoty a akci opakujte."
            }
            stopLoading(error)
        })
    }

    fun upgrade(callback: (Boolean) -> Unit) {
        val email = this.email.value
        val password = this.password.value
        val passwordAgain = this.passwordAgain.value
        if (email == null || password == null || passwordAgain == null) return

        // Empty fields or mismatched passwords are reported through stopLoading as CLIENT errors,
        // before the network call.
        if (password.isEmpty() || passwordAgain.isEmpty() || email.isEmpty()) {
            stopLoading(ApiError(ApiErrorType.CLIENT, localized(R.string.fill_all_fields)))
            return
        }

        if (password != passwordAgain) {
            stopLoading(ApiError(ApiErrorType.CLIENT, localized(R.string.password_not_match)))
            return
        }

        startLoading()

        // Needs userIdentity to be set, normally by a successful validate.
        val identity = userManager.userIdentity!!
        ApiCalls.register(identity.idGolfer, email, password, { result ->
            stopLoading()
            // Success needs a non-null idPersonalUser; the same identity object gets idUser and is
            // stored again as both the primary and the user identity.
            result.idPersonalUser?.let {
                // registration success
                identity.idUser = it
                userManager.primaryIdentity = identity
                userManager.userIdentity = identity
                callback(true)
            } ?: run {
                // registration failed silently
                callback(false)
            }
        }, { error ->
            stopLoading(error)
        })
    }

    fun enableRegistration() {
        upgradeOnly.value = true
    }
}
