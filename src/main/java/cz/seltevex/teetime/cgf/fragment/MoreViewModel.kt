/*
 * Builds the row list for a settings-style screen and publishes it through rows. Construction
 * builds the rows at once, then loads the menu catalogue and the golfer status, and each finished
 * load calls setupRows again. setupRows always rebuilds the whole list from dynamicRows and the
 * identities held by UserManager, so any change to those needs another setupRows call to show. The
 * account actions wrap ApiCalls in startLoading and stopLoading.
 */
package cz.seltevex.teetime.cgf.fragment

import android.app.Application
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.MenuItem
import cz.seltevex.teetime.cgf.model.SettingManager
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.cgf.ws.ApiCalls
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy
import kotlinx.coroutines.launch
import org.json.JSONObject

class MoreViewModel(application: Application) : BasicViewModel(application, false) {
    /**
     * type is the row's layout kind, not a unique tag: Url, Matches, IdentitiesManagement and
     * ChangePassword all share TYPE_LINK, so telling them apart needs the subclass.
     */
    sealed class ViewType(val type: Int) {
        class Header(val text: String) : ViewType(TYPE_HEADER)
        class Url(val item: MenuItem): ViewType(TYPE_LINK)
        class Matches(val text: String) : ViewType(TYPE_LINK)
        class IdentitiesManagement(val text: String) : ViewType(TYPE_LINK)
        class ChangePassword(val text: String) : ViewType(TYPE_LINK)
        class DeleteAccount(val text: String) : ViewType(TYPE_ACTION)
        class Logout(val text: String) : ViewType(TYPE_ACTION)
        class Profile(val identity: Identity) : ViewType(TYPE_PROFILE)
        class Empty : ViewType(TYPE_EMPTY)
        class About : ViewType(TYPE_ABOUT)
        class BanPublicRegistrations(val text: String, val value: Boolean) : ViewType(TYPE_SWITCH)

        companion object {
            val TYPE_EMPTY = -1
            val TYPE_HEADER = 1
            val TYPE_LINK = 2
            val TYPE_ACTION = 3
            val TYPE_PROFILE = 4
            val TYPE_ABOUT = 5
            val TYPE_SWITCH = 6
        }
    }

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())
    /**
     * Catalogue items already filtered by showOnSettings; it is replaced whole, never merged, and
     * only setupRows reads it.
     */
    var dynamicRows = emptyList<MenuItem>()

    /**
     * setupRows runs first so rows has content before either download returns.
     */
    init {
        setupRows()
        downloadUrlTypes()
        downloadGolferStatus()
    }

    fun downloadGolferStatus() {
        // The request is made only when the active identity is the primary one, the same condition
        // under which setupRows shows the switch row.
        if (UserManager.getInstance().userIdentity.idGolfer == UserManager.getInstance().primaryIdentity.idGolfer) {
            val userIdentity: Identity = UserManager.getInstance().userIdentity
            ApiCalls.getGolferStatus(
                userIdentity.idGolfer,
                { res ->
                    userIdentity.banPublicRegistrations = res.banPublicReg
                    // The active identity may change while the request is pending, so the result
                    // is stored back only if the same golfer is still active.
                    if (UserManager.getInstance().userIdentity.idGolfer == userIdentity.idGolfer) {
                        UserManager.getInstance().userIdentity = userIdentity
                    }
                    if (UserManager.getInstance().userIdentity.idGolfer == UserManager.getInstance().primaryIdentity.idGolfer) {
                        UserManager.getInstance().primaryIdentity = userIdentity
                    }
                    setupRows()
                },
                {
                    // On failure the rows are rebuilt from the values already stored.
                    stopLoading(it)
                    setupRows()
                }
            )
        }
    }

    /**
     * Works on the primary identity; the local flag and rows change only after the server accepts,
     * so a failure leaves them as they were.
     */
    fun setPublicRegistrationsBan(value: Boolean) {
        val basicInfo = UserManager.getInstance().primaryIdentity
        startLoading()
        ApiCalls.setPublicRegistrationsStatus(
            basicInfo.idUser,
            value,
            {
                stopLoading()
                basicInfo.banPublicRegistrations = value
                UserManager.getInstance().primaryIdentity = basicInfo
                setupRows()
            },
            {
                stopLoading(it)
            }
        )
    }

    private fun downloadUrlTypes() {
        // Show the cached catalogue first, then refresh it from the server
        try {
            // The cached JSON is shown first; any parse error is ignored and the rows stay as they
            // are, but the network refresh below still runs.
            val json = TeeTimeRestClientProxy.parseMenuCatalogue(JSONObject(SettingManager.getInstance().homePageJson))
            dynamicRows = json.filter { it.showOnSettings }
            setupRows()
        } catch (e: Exception) {}
        val restClientProxy = TeeTimeRestClientProxy()

        // Fetches on the IO scope, then assigns and rebuilds on the main scope, because LiveData
        // value may only be set on the main thread; a null result keeps the cached rows.
        scopeIO.launch {
            restClientProxy.getCatalogue("0")?.let { items ->
                scopeMainThread.launch {
                    dynamicRows = items.filter { it.showOnSettings }
                    setupRows()
                }
            }
        }
    }

    fun setupRows() {
        val items = mutableListOf<ViewType>()
        // If the catalogue holds items of types URL, MATCH and something else, this adds the
        // header, one Url row, one Matches row and a spacer; other types are dropped, and each
        // MATCH item adds its own Matches row.
        if (dynamicRows.isNotEmpty()) {
            items += ViewType.Header("Funkce")
            val row = dynamicRows.filter { it.type == "URL" || it.type == "MATCH" }
            for (r in row) {
                if (r.type == "URL") {
                    items += ViewType.Url(r)
                } else if (r.type == "MATCH") {
                    items += ViewType.Matches("Žebříčky")
                }
            }
            items += ViewType.Empty()
        }
        if (UserManager.getInstance().userIdentity.idGolfer == UserManager.getInstance().primaryIdentity.idGolfer) {
            items += ViewType.Header("Nastavení")
            items += ViewType.BanPublicRegistrations("Zákaz veřejných přihlášek", UserManager.getInstance().primaryIdentity.banPublicRegistrations)
        }
        items += ViewType.Header("Akce uživatele")
        items += ViewType.IdentitiesManagement("Správa osob")
        items += ViewType.ChangePassword("Změnit heslo")
        items += ViewType.DeleteAccount("Smazat účet")
        items += ViewType.Logout(localized(R.string.ACC_LOGOUT))

        items += ViewType.Empty()
        items += ViewType.About()

        rows.value = items
    }

    fun deleteAccount(password: String, completion: () -> Unit) {
        startLoading()
        // Deletes the active identity's account, not the primary one's; completion runs only on
        // success.
        val identity = UserManager.getInstance().userIdentity!!
        ApiCalls.deleteAccount(
            identity.idUser,
            password,
            {
                stopLoading()
                completion()
            },
            {
                stopLoading(it)
            }
        )
    }
}
