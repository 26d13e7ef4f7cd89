/*
 * Plain data holder for a user's name, member number, club and hcp.
 */
package cz.seltevex.teetime.cgf.model

data class User(
    val id: Int = 0,
    var name: String = "",
    var memberNumber: String? = null,
    var clubName: String? = null,
    var hcp: String? = null
)
