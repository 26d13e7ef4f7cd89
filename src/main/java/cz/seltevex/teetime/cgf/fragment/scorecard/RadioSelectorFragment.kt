package cz.seltevex.teetime.cgf.fragment.scorecard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.databinding.FragmentRadioSelectorBinding
import cz.seltevex.teetime.cgf.model.scorecard.IBasicItem
import cz.seltevex.teetime.ui.cgf.ClickListener

/**
 * Simple Dialog Fragment to show a generic list with radio-buttons
 * it's configurable with different titles and list data
 * the selected value can be forwarded to a specialized Listener
 */
class RadioSelectorFragment : DialogFragment(), ClickListener<IBasicItem> {

    lateinit var listener: RadioSelectorListener
    lateinit var data: List<IBasicItem>
    var title: String? = null

    /**
     * Must be called before the view is created. These values live only in fields, so a dialog
     * that Android recreates, after a rotation or a restored process, has none and closes.
     */
    fun setup(data: List<IBasicItem>, listener: RadioSelectorListener, title: String?) {
        this.data = data
        this.listener = listener
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::data.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: FragmentRadioSelectorBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_radio_selector, container, false)
        val model = ViewModelProvider(this).get(RadioSelectorViewModel::class.java)
        model.allItems = data
        model.items.value = data
        model.title.value = title
        // Below 10 items the query field is hidden. onResume uses the same threshold to wrap the
        // dialog height.
        if (data.size < 10) binding.queryEditText.visibility = View.GONE
        binding.model = model
        binding.lifecycleOwner = viewLifecycleOwner
        val v = binding.root

        val recyclerView: RecyclerView = v.findViewById(R.id.recycler_view)
        val radioSelectorAdapter = RadioSelectorAdapter(this)
        model.items.observe(this) { radioSelectorAdapter.setData(it) }
        recyclerView.adapter = radioSelectorAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        return v
    }

    /**
     * Notifies the listener before dismissing.
     */
    override fun onClick(value: IBasicItem) {
        listener.onSelected(value)
        dismiss()
    }

    /**
     * The window exists only once the dialog is shown, so the size is set here. The dialog is full
     * width, and full height from 10 items on.
     */
    override fun onResume() {
        super.onResume()
        val dialog: Dialog = this.dialog!!
        val params: ViewGroup.LayoutParams = dialog.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (data.size < 10) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // window.attributes is a WindowManager.LayoutParams, so the cast back holds.
        dialog.window!!.attributes = params as WindowManager.LayoutParams
    }

}
