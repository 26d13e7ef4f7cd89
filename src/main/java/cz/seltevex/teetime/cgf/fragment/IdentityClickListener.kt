/*
 * Row actions on an identity: choose it, make it primary, or delete it.
 */
package cz.seltevex.teetime.cgf.fragment

import cz.seltevex.teetime.cgf.model.Identity

interface IdentityClickListener {
    fun setPrimary(value: Identity)

    fun select(value: Identity)

    fun delete(value: Identity)
}
