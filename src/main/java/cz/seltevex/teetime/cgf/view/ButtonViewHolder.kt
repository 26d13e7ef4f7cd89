/*
 * Binds a ButtonItem's text into its data-binding layout and sends button taps to the given
 * BasicClickListener, which receives no reference to the item.
 */
package cz.seltevex.teetime.cgf.view

import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.databinding.RvFormButtonItemBinding

class ButtonViewHolder (val binding: RvFormButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ButtonItem, clickListener: BasicClickListener) {
        binding.text = (item.text)
        // Applies the new text at once, so a recycled row is not drawn with the previous text.
        binding.executePendingBindings()

        binding.button.setOnClickListener {
            clickListener.onClick()
        }
    }
}
