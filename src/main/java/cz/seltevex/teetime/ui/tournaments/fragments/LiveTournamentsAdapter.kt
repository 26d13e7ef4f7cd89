/*
 * Lists live tournaments in a RecyclerView, with one data-bound row per item, and passes a row tap
 * to the given ClickListener with that row's LiveTournament. setData replaces the contents of the
 * adapter's own list and then redraws every row.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.cgf.databinding.LiveTournamentRowBinding
import cz.seltevex.teetime.cgf.model.scorecard.LiveTournament
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.cgf.listen

class LiveTournamentsAdapter(val context: Context, val clickListener: ClickListener<LiveTournament>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<LiveTournament> = ArrayList()

    /**
     * The entries are copied into the adapter's list, so later changes to the caller's list are
     * not seen; an empty list clears the view.
     */
    fun setData(items: List<LiveTournament>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = LiveTournamentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The callback looks up items[pos] when the tap happens, so it reports the item shown at
        // that position at that moment.
        return LiveTournamentViewHolder(itemBinding).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder type is declared generic, so a row is bound only when the holder is a
        // LiveTournamentViewHolder.
        if (holder is LiveTournamentViewHolder) {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    class LiveTournamentViewHolder(val binding: LiveTournamentRowBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LiveTournament) {
            binding.item = item
            // This applies the binding at once, so a recycled row never draws with its previous
            // item.
            binding.executePendingBindings()
        }
    }
}
