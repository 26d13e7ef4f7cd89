/*
 * Holds the member card screen's state as LiveData: the card, its clubs, the shown club, extra
 * roles, a language flag and a QR/barcode toggle. download fetches the card through ApiCalls,
 * saves it with SettingManager and spreads its parts into the separate fields. On failure it falls
 * back to the card saved earlier. Clubs and roles carry an internationalMode flag that is set from
 * internationLang both when data loads and whenever the flag changes. selectClub swaps the shown
 * club with one taken from the clubs list.
 */
package cz.seltevex.teetime.ui.cgf

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.cgf.model.ExtraRole
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.SettingManager
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.user.CgfCard
import cz.seltevex.teetime.cgf.user.CgfCardClub
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull
import cz.seltevex.teetime.cgf.util.observeForeverFreshly
import cz.seltevex.teetime.cgf.ws.ApiCalls
import cz.seltevex.teetime.cgf.ws.ApiErrorType
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class CgfViewModel(application: Application) : BasicViewModel(application){

    /**
     * Set from the card's homeClub on each load, while club is the one that selectClub changes.
     */
    var homeClub: CgfCardClub? = null
    val internationLang = MutableLiveDataNonnull<Boolean>(false)
    val card = MutableLiveData<CgfCard?>(null)
    val club: MutableLiveData<CgfCardClub?> = MutableLiveData(null)
    val clubs = MutableLiveDataNonnull<MutableList<CgfCardClub>>(arrayListOf())
    val extraRoles = MutableLiveDataNonnull<MutableList<ExtraRole>>(arrayListOf())
    val qrMode = MutableLiveDataNonnull<Boolean>(true)

    init {
        viewModelScope.launch {
            internationLang.observeForeverFreshly(Observer {
                clubs.value.forEach { item ->
                    item?.internationalMode = it
                }
                club.value?.internationalMode = it
                // The items were changed in place, so each LiveData is assigned its own value to
                // make its observers redraw.
                club.value = club.value
               clubs.value =   clubs.value
                extraRoles.value.forEach { role -> role?.internationalMode = it }
                extraRoles.value = extraRoles.value
                card.value = card.value

            })
        }
       download()
    }


    fun toggleBarcodeMode(){
        qrMode.value = !qrMode.value
    }


    fun download(identity: Identity? = null) {
        card.value = null

        val id_golfer = identity?.idGolfer ?: UserManager.getInstance().getPrimaryIdentity().idGolfer

        startLoading()
        ApiCalls.getCgfCard(id_golfer, {
            it.data?.let { card ->
                card.downloadDate = LocalDate.now()
                SettingManager.getInstance().setCgfCard(card, id_golfer)
                card.downloadDate = null
                this.card.value = card
                card?.clubs?.let { clubs_ ->
                    clubs.value = clubs_.toMutableList()
                    clubs.value.forEach { club ->
                        club?.internationalMode = internationLang.value
                    }
                }
                card.homeClub?.internationalMode = internationLang.value
                this.homeClub = card.homeClub
                club.value = card.homeClub
                card.extraRoles?.let {
                    extraRoles.value = it.toMutableList()
                    extraRoles.value.forEach { role -> role?.internationalMode = internationLang.value }
                }
            }
            stopLoading()
        }, { error ->
            // Fall back to the locally cached card
            SettingManager.getInstance().getCgfCard(id_golfer)?.let {
                this.card.value = it
                it.clubs?.let { clubs_ ->
                    clubs.value = clubs_.toMutableList()
                    clubs.value.forEach { club -> club?.internationalMode = internationLang.value }
                }
                it.homeClub?.internationalMode = internationLang.value
                this.homeClub = it.homeClub
                club.value = it.homeClub
                it.extraRoles?.let {
                    extraRoles.value = it.toMutableList()
                    extraRoles.value.forEach { role -> role?.internationalMode = internationLang.value }
                }
            }

            // A network error is silent when there is a card to show, such as the cached one.
            // Otherwise a network error gets a message in the current language, and any other
            // error passes through unchanged.
            if (error.type == ApiErrorType.NETWORK && this.card.value != null) {
                stopLoading()
            } else {
                if (error.type == ApiErrorType.NETWORK) {
                    if(internationLang.value){
                        error.title = "An error occured"
                        error.description = "Unfortunately we cannot display member card without internet connection."
                    }else{
                        error.title = "Vyskytla se chyba"
                        error.description = "Je nám líto, ale členskou kartu nelze v offline režimu zobrazit."
                    }

                }
                stopLoading(error)
            }
        })

    }

    /**
     * Puts the shown club back into the list, then removes newClub from it by memberNumber.
     * newClub must be in clubs, because indexOfFirst returns -1 otherwise and removeAt then
     * throws. Example: with A shown, the list [B, C] and C selected, the list becomes [B, C, A],
     * then [B, A], and C is shown.
     */
    fun selectClub(newClub: CgfCardClub){
        club.value?.let {
            clubs.value.add(it)
        }
        val toRemove = clubs.value.indexOfFirst {
            it.memberNumber == newClub.memberNumber
        }
        clubs.value.removeAt(toRemove)
        clubs.value = clubs.value
        club.value = newClub
    }


}
