/*
 * Keeps the observable list of a user's identities in step with the server and the UserManager
 * cache. load sets userIdentity first, because both callbacks put it at the front of the list. It
 * then fetches paired identities, caching them on success and falling back to the cache on error.
 * Removal and setPrimary update the manager, then call load to rebuild the list.
 */
package cz.seltevex.teetime.cgf.fragment

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull
import cz.seltevex.teetime.cgf.ws.ApiCalls

/**
 * model for managing user identities
 */
class ManagementViewModel(application: Application): BasicViewModel(application) {
    val identities = MutableLiveDataNonnull(listOf<Identity>())
    val userManger = UserManager.getInstance()
    var userIdentity = MutableLiveData<Identity? >(null)
    fun load() {
        userIdentity.value = userManger.userIdentity
        startLoading()
        ApiCalls.userGetPaired(
            userManger.userIdentity.idGolfer,
            success = {
                it.identities?.let {
                    // Only the fetched entries are saved as secondaries; the user identity is
                    // inserted afterwards at index 0.
                    val list = it.map { it.toIdentity() }.toMutableList()
                    userManger.saveSecondaryIdentities(list)
                    list.add(0, userIdentity.value!!)
                    list.forEach {
                        it.isPrimary = it.idGolfer == userManger.primaryIdentity.idGolfer
                    }
                    identities.value = list
                }
                stopLoading()
            },
            error = {
                val list = (userManger.secondaryIdentities ?: listOf()).toMutableList()
                list.add(0,userIdentity.value!!)
                list.forEach {
                    // An error is reported only when the cache had no secondaries, leaving just
                    // the user identity in the list.
                    it.isPrimary = it.idGolfer == userManger.primaryIdentity.idGolfer
                }
                identities.value = list
                if (list.size > 1) stopLoading() else stopLoading(it)
            }
        )

    }
    fun removeIdentity(identity: Identity): Boolean {
        // A positive idUser means the identity is unpaired on the server; otherwise it is removed
        // only from the local cache.
        if (userIdentity.value!!.idUser > 0) {
            startLoading()
            ApiCalls.userUnpairIdentity(userManger.userIdentity.idGolfer, identity.idGolfer,
                success = {
                    stopLoading()
                    load()
                }, error = {
                    stopLoading(it)
                })
        }
        else {
            userManger.removeSecondaryIdentity(identity)
        }
        // A removed primary hands the primary role back to the user's own identity.
        if (identity.isPrimary) {
            userManger.primaryIdentity = userIdentity.value
        }
        load()
        return false
    }
    fun setPrimary(identity: Identity) {
        userManger.primaryIdentity = identity
        load()
    }

}
