/*
 * Shows identities in a RecyclerView, one data-bound row each, and passes row taps and delete taps
 * to an IdentityClickListener. setData replaces the whole list and redraws every row. Each bind
 * compares the row's idGolfer with the signed-in user's id to choose the profile marker, bold name
 * and delete icon.
 */
package cz.seltevex.teetime.cgf.fragment

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.databinding.RvIdentityRowBinding
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.util.Network

class IdentityAdapter(val context: Context, val clickListener: IdentityClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<Identity> = ArrayList()

    val userManager: UserManager = UserManager.getInstance()
    /**
     * Read once when the adapter is built, so later changes to the signed-in identity are not seen
     * until a new adapter is made.
     */
    val userId: Int = userManager.userIdentity.idGolfer

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not reach the
     * rows; an empty list shows no rows.
     */
    fun setData(items: List<Identity>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RvIdentityRowBinding = RvIdentityRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IdentityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val identity = items[position]
        if (holder is IdentityViewHolder) {
            holder.bind(identity, items.size)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class IdentityViewHolder(val binding: RvIdentityRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Identity, count: Int) {
            binding.model = item
            // The signed-in user's own identity cannot be deleted; deleting needs a connection
            binding.deleteImage.visibility = if (item.idGolfer != userId && Network.isNetworkAvailable(context)) View.VISIBLE else View.GONE
            binding.profileImage.visibility = if (item.idGolfer == userId) View.VISIBLE else View.GONE

            // Both branches set the typeface because a recycled holder may still be bold from a
            // previous row.
            if (item.idGolfer == userId) {
                binding.nameTextView.setTypeface(null, Typeface.BOLD)
            } else {
                binding.nameTextView.setTypeface(null, Typeface.NORMAL)
            }

            // Listeners are reassigned on every bind so a recycled row reports its current item,
            // not the one it showed before.
            binding.root.setOnClickListener { clickListener.select(item) }


            binding.deleteImage.setOnClickListener {
                clickListener.delete(item)

            }

            // Applies the new model at once rather than on the next frame, so a recycled row does
            // not briefly show old data.
            binding.executePendingBindings()
        }
    }

}
