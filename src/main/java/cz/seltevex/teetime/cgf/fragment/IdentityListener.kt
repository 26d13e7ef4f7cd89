/*
 * Reports a changed identity; it is Serializable so implementations can be put in a Bundle.
 */
package cz.seltevex.teetime.cgf.fragment

import cz.seltevex.teetime.cgf.model.Identity
import java.io.Serializable

interface IdentityListener : Serializable {
    fun onChanged(identity: Identity)
}
