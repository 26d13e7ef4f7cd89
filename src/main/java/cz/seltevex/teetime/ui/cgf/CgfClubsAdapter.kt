/*
 * Shows CgfCardClub items in a RecyclerView, one data-bound row each, and reports row taps to the
 * given ClickListener. setData replaces the backing list and redraws every row. onCreateViewHolder
 * attaches a click handler that looks up the item by adapter position at tap time, so a tap always
 * resolves against the current list.
 */
package cz.seltevex.teetime.ui.cgf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.databinding.RvClubItemBinding
import cz.seltevex.teetime.cgf.user.CgfCardClub

class CgfClubsAdapter(val clickListener: ClickListener<CgfCardClub> , val context : Context  ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<CgfCardClub> = arrayListOf()

    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's
     * reference, then rebinds every row.
     */
    fun  setData(items : List<CgfCardClub>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ClubViewHolder(
            RvClubItemBinding.inflate(
                inflater,
                parent,
                false
            )
        ).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if(holder is ClubViewHolder){
            holder.bind(item)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }




    inner class ClubViewHolder(val binding: RvClubItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CgfCardClub) {
            binding.setModel(item)
            binding.executePendingBindings()
        }

    }
}

/**
 * Sets a row click handler and returns the holder so the call can be chained. A click while the
 * holder has no adapter position, such as during removal, is dropped.
 */
fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            event.invoke(adapterPosition, getItemViewType())
        }
    }
    return this
}
