/*
 * Shows ExtraRole items in a RecyclerView, one data-bound row each, with no click handling.
 * Besides the model, each row binding receives an international-mode flag that the adapter holds
 * for all rows. Changing either the list or the flag rebinds every row.
 */
package cz.seltevex.teetime.ui.cgf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.databinding.RvExtraRoleItemBinding
import cz.seltevex.teetime.cgf.model.ExtraRole

class CgfExtraRolesAdapter(val context : Context  ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<ExtraRole> = arrayListOf()
    /**
     * Read by every ExtraRoleViewHolder through the inner-class reference, so one value applies to
     * all rows.
     */
    private var intlMode: Boolean = false

    fun  setData(items : List<ExtraRole>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setIntlMode(value: Boolean){
        intlMode = value
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ExtraRoleViewHolder(
            RvExtraRoleItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if(holder is ExtraRoleViewHolder){
            holder.bind(item)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }




    inner class ExtraRoleViewHolder(val binding: RvExtraRoleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExtraRole) {
            binding.setModel(item)
            // Passed on each bind, so rows show a new flag value only after setIntlMode's full
            // refresh rebinds them.
            binding.setIntl(intlMode)
            binding.executePendingBindings()
        }

    }
}
