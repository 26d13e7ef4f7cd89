/*
 * Holds the login form's email and password as live data and runs login and password reset against
 * ApiCalls, with loading started before each request and stopped in both outcomes. A successful
 * login builds an Identity from the response, makes it both the primary and the user identity on
 * the shared UserManager and reports true. It then fetches the golfer's paired identities and
 * saves them as secondary identities. A failed login reports false.
 */
package cz.seltevex.teetime.cgf.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.ws.ApiCalls

class LoginViewModel(application: Application) : BasicViewModel(application, false) {
	val email = MutableLiveData("")
	val password = MutableLiveData("")
	
	val userManager = UserManager.getInstance()
	
	fun login(callback: (Boolean) -> Unit) {
		// If either field holds null, the method returns without calling the callback.
		val email = email.value ?: return
		val password = password.value ?: return
		
		startLoading()
		
		ApiCalls.login(
			email,
			password,
			{ response ->
				stopLoading()
				
				val identity = Identity().apply {
					val idGolfer = response.idGolfer
					this.idGolfer = idGolfer
					// The !! operators throw if the response omits the first name, surname or
					// member number.
					firstName = response.firstName!!
					lastName = response.surname!!
					memberNumber = response.memberNumber!!
					idUser = response.idUser
				}
				UserManager.getInstance().apply {
					primaryIdentity = identity
					userIdentity = identity
					
					// The callback runs before the paired identities arrive, so the caller sees
					// the new user identity before any secondary identities are saved.
					callback(true)
					
					// Store the identities paired with the logged-in golfer as secondary identities
					ApiCalls.userGetPaired(userIdentity.idGolfer, { response ->
						response.identities?.map { it.toIdentity() }?.toMutableList()?.let {
							saveSecondaryIdentities(it)
						}
					})
				}
			},
			{ error ->
				stopLoading(error)
				callback(false)
			})
	}
	
	fun resetPassword(email: String, onDone: () -> Unit) {
		startLoading()
		// onDone runs only on success, and a failure only passes the error to stopLoading.
		ApiCalls.lostPassword(
			email,
			{
				stopLoading()
				onDone()
			},
			{ error ->
				stopLoading(error)
			}
		)
	}
}
