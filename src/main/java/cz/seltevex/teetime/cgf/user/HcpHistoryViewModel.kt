/*
 * Loads a golfer's handicap history from the web service and exposes it as LiveData for the screen
 * to bind to. Construction calls download for the primary identity. download stores the chosen
 * identity, fills name and member number from it, starts loading and calls ApiCalls.getHcpHistory,
 * whose success callback overwrites the handicap, club, member number and records. golfer builds a
 * User from whatever the LiveData holds at the time it is read.
 */
package cz.seltevex.teetime.cgf.user

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.cgf.model.HcpHistoryRecord
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.User
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull
import cz.seltevex.teetime.cgf.ws.ApiCalls

class HcpHistoryViewModel(application: Application) : BasicViewModel(application) {
    private var identity: Identity? = null

    val internationLang = MutableLiveDataNonnull(false)
    val records = MutableLiveDataNonnull(listOf<HcpHistoryRecord>())
    val userManager = UserManager.getInstance()
    val golferName = MutableLiveData<String>("")
    val hcp = MutableLiveData<String>("")
    val memberNumber = MutableLiveData<String>("")
    val club = MutableLiveData<String>("")

    // Falls back to the primary identity when no identity was given
    val idGolfer: Int
        get() = (identity ?: userManager.primaryIdentity).idGolfer

    init {
        download()
    }

    fun download(identity: Identity? = null) {
        // The identity must be stored before idGolfer is read in the API call, because that getter
        // resolves from this field; passing null switches back to the primary identity.
        this.identity = identity
        identity?.let {
            golferName.value = it.lastName + " " + it.firstName
            memberNumber.value = it.memberNumber
        } ?: run {
            golferName.value = userManager.primaryIdentity.lastName + " " + userManager.primaryIdentity.firstName
            memberNumber.value = userManager.primaryIdentity.memberNumber
        }

        startLoading()

        ApiCalls.getHcpHistory(idGolfer, { response ->
            response.data?.let { data ->
                hcp.value = data.hcp ?: ""
                club.value = data.homeClub ?: ""
                // The server's member number replaces the one just taken from the identity, and a
                // missing value becomes an empty string.
                memberNumber.value = data.memberNumber ?: ""
                records.value = data.records
            }
            // Loading also stops when response.data is null, and the earlier values are then kept.
            stopLoading()
        }, { err ->
            stopLoading(err)
        })
    }

    /**
     * A new User is built on each read; a null golferName becomes an empty string, while the other
     * values are passed as they are.
     */
    val golfer: User
        get() = User(idGolfer, golferName.value ?: "", memberNumber.value, club.value, hcp.value)
}
