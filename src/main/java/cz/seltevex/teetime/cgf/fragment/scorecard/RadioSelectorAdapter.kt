/*
 * Shows a list of IBasicItem as data-bound radio rows in a RecyclerView and passes the tapped item
 * to the click listener. setData replaces the contents of the one backing list and redraws every
 * row; each holder's click handler looks up items by the position it is given, so it reads
 * whatever the list holds when tapped.
 */
package cz.seltevex.teetime.cgf.fragment.scorecard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.cgf.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.cgf.model.scorecard.IBasicItem
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.cgf.listen

/**
 * A simple RecyclerView Adapter for showing a list of radio buttons coming from the outside
 */
class RadioSelectorAdapter(val clickListener: ClickListener<IBasicItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<IBasicItem> = ArrayList()

    /**
     * Copies the entries, so later changes to the passed list do not reach the adapter.
     */
    fun setData(items: List<IBasicItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each new holder gets a handler that turns the reported position into the item from
        // items.
        return RadioViewHolder(binding).listen { position, _ ->
            clickListener.onClick(items[position])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is RadioViewHolder) {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class RadioViewHolder(val binding: RvRadioSelectorItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IBasicItem) {
            binding.model = item
            // Applies the new model right away, so a recycled row does not show the previous item.
            binding.executePendingBindings()
        }
    }
}
