/*
 * Shows a golfer's handicap history as a list made of one header row, one row per record and one
 * footer row. setData replaces the golfer and the records, then redraws every row. getItemViewType
 * maps each position to a header (0), record (1) or footer (2) type, and onBindViewHolder shifts
 * record positions back by one to index items. The intl flag is read by the header and footer only
 * when they bind, so a change shows after the next rebind.
 */
package cz.seltevex.teetime.cgf.user

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.databinding.RvHcpHistoryFooterBinding
import cz.seltevex.teetime.cgf.databinding.RvHcpHistoryHeaderBinding
import cz.seltevex.teetime.cgf.databinding.RvHcpHistoryItemBinding
import cz.seltevex.teetime.cgf.model.HcpHistoryRecord
import cz.seltevex.teetime.cgf.model.User
import cz.seltevex.teetime.ui.cgf.ClickListener

class HcpHistoryAdapter(
    val context: Context,
    val clickListener: ClickListener<HcpHistoryRecord>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var golfer: User? = null
    /**
     * setData clears and refills this same list instead of replacing it.
     */
    var items = arrayListOf<HcpHistoryRecord>()
    var intl = false

    fun setData(items: List<HcpHistoryRecord>, golfer: User?) {
        this.golfer = golfer
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> HcpRecordHeaderViewHolder(RvHcpHistoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        2 -> HcpRecordFooterViewHolder(RvHcpHistoryFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> HcpRecordViewHolder(RvHcpHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * With three records, position 0 is the header, positions 1 to 3 are records and position 4
     * (lastPosition + 1) is the footer.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        lastPosition + 1 -> 2
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // With no golfer set, the header row is left unbound.
                golfer?.let {
                    (holder as? HcpRecordHeaderViewHolder)?.bind(it, intl)
                }
            }
            1 -> {
                // Records start at position 1, so position 3 shows items[2].
                val item = items[position - 1]
                (holder as? HcpRecordViewHolder)?.bind(item)
            }
            2 -> {
                (holder as? HcpRecordFooterViewHolder)?.bind(intl)
            }
        }
    }

    val lastPosition
        get() = items.size

    /**
     * An empty record list shows no rows at all, not even the header or footer.
     */
    override fun getItemCount() = when (items.size) {
        0 -> 0
        else -> items.size + 2 //head + footer
    }

    inner class HcpRecordHeaderViewHolder(val binding: RvHcpHistoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: User, intl: Boolean) {
            binding.name = item.name
            binding.hcp = item.hcp
            binding.club = item.clubName
            binding.memberNumber = item.memberNumber
            binding.intl = intl
            binding.executePendingBindings()
        }
    }

    inner class HcpRecordViewHolder(val binding: RvHcpHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HcpHistoryRecord) {
            binding.model = item
            binding.root.setOnClickListener {
                // Flips the record's expanded flag, then rebinds every row so the change is drawn.
                item.expanded.value = !item.expanded.value!!
                notifyDataSetChanged()
            }
            // A tap on the action view hands the record to clickListener.
            binding.actionView.setOnClickListener {
                clickListener.onClick(item)
            }
            binding.executePendingBindings()
        }
    }

    inner class HcpRecordFooterViewHolder(val binding: RvHcpHistoryFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(intl: Boolean) {
            binding.intl = intl
            binding.executePendingBindings()
        }
    }
}
