/*
 * Shows leaderboard rows in a RecyclerView through data binding. setData replaces the whole list
 * and redraws every row. Each holder binds one row, and a click passes the row at the clicked
 * position to the supplied listener.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.databinding.RvLeaderboardItemBinding
import cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.cgf.listen

/**
 * Adapter for Leaderboard.
 *
 */
class LeaderboardAdapter(
    val clickListener: ClickListener<LeaderboardRow>,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //ArrayList of data set
    var items: ArrayList<LeaderboardRow> = ArrayList()

    /**
     * Sets data.
     *
     * @param items data
     */
    fun setData(items: List<LeaderboardRow>) {
        // Copies the given elements into the adapter's own list, so later changes to the caller's
        // list do not appear until the next setData.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvLeaderboardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The row is looked up when the click happens, so it reflects the current items at that
        // position.
        return LeaderboardRowViewHolder(binding).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as? LeaderboardRowViewHolder)?.bind(item)
    }

    override fun getItemCount() = items.size

    /**
     * ViewHolder.
     */
    class LeaderboardRowViewHolder(
        val binding: RvLeaderboardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LeaderboardRow) {
            binding.model = item
            // Applies the new model at once, so a recycled view does not briefly show the previous
            // row.
            binding.executePendingBindings()
        }
    }
}
