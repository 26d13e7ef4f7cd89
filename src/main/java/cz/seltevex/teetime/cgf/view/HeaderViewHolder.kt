/*
 * Puts a HeaderItem into its layout's model variable and connects the edit and delete buttons to
 * the item's first and second callbacks.
 */
package cz.seltevex.teetime.cgf.view

import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.databinding.RvFormHeaderItemBinding

class HeaderViewHolder (val binding: RvFormHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: HeaderItem) {
        binding.model = item
        // When an action is null, the button keeps a listener that does nothing.
        binding.editButton.setOnClickListener { item.action1?.invoke() }
        binding.deleteButton.setOnClickListener { item.action2?.invoke() }
        binding.executePendingBindings()
    }
}
