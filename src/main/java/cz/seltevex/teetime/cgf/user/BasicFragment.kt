/*
 * Base fragment that binds a BasicViewModel's loading and error LiveData to the host activity's
 * loading overlay, the swipe-refresh indicator and alert dialogs. It also offers helpers for a
 * radio picker, a text-input dialog, a wheel dialog and a list dialog. A subclass calls
 * setupLoading once, with the fragment as lifecycle owner. Each dialog helper returns at once and
 * reports the user's choice only through its callback or listener.
 */
package cz.seltevex.teetime.cgf.user

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.LoadingActivity
import cz.seltevex.teetime.cgf.fragment.scorecard.RadioSelectorFragment
import cz.seltevex.teetime.cgf.fragment.scorecard.RadioSelectorListener
import cz.seltevex.teetime.cgf.model.scorecard.IBasicItem

import io.garvevel.widget.pickerselector.TextSingleWheelPicker

abstract class BasicFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setupLoading(viewModel: BasicViewModel) {
        // Entering loading hides the keyboard before the overlay appears; both overlay calls are
        // skipped when the host is not a LoadingActivity.
        viewModel.isLoading.observe(this, Observer { isLoading ->
            if (isLoading!!) {
                hideKeyboard()
                (activity as? LoadingActivity)?.showLoading()
            } else {
                (activity as? LoadingActivity)?.hideLoading()
                // Ends any pull-to-refresh animation, and only when the fragment's view contains
                // swipe_container.
                view
                    ?.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
                    ?.isRefreshing = false
            }
        })

        // Skips errors that arrive while the fragment is detached from a context.
        viewModel.error.observe(this, Observer { error ->
            val context = context ?: return@Observer

            if (error != null) {
                AlertDialog.Builder(context)
                    .setTitle(error.title ?: getString(R.string.ERROR_OCCURED))
                    .setMessage(error.description)
                    .setPositiveButton("OK", null)
                    .show()
                // Resetting to null stops LiveData from re-delivering the same error and opening
                // the dialog again on the next observe; the null it triggers is ignored by the
                // check above.
                viewModel.error.value = null
            }
        })
    }

    open fun hideKeyboard() {
        // Does nothing when no view in the activity currently has focus.
        requireActivity().currentFocus?.let { view ->
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    protected fun openPicker(
        items: List<IBasicItem>,
        listner: RadioSelectorListener,
        title: String? = null
    ) {
        // The picker gets its items, listener and optional title before it is shown on the parent
        // fragment manager without a tag.
        val picker = RadioSelectorFragment()
        picker.setup(items, listner, title)
        picker.show(parentFragmentManager, null)
    }

    /**
     * Shows a single-field dialog whose input type takes Android InputType flags. Both buttons
     * hide the keyboard, and only Submit passes the typed text to callback.
     */
    fun showInputAlert(text: String, placeholder: String, inputType: Int, callback: (String) -> Unit) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = this.layoutInflater
        builder.setTitle(placeholder)
        val dialogLayout = inflater.inflate(R.layout.alert_text_input, null)
        val textNumber = dialogLayout.findViewById<EditText>(R.id.editText)
        textNumber.inputType = inputType
        builder.setView(dialogLayout)
        builder.setNeutralButton(R.string.CANCEL) { dialogInterface, i ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textNumber.windowToken, 0)
        }
        builder.setPositiveButton(R.string.SUBMIT) { dialogInterface, i ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textNumber.windowToken, 0)
            callback(textNumber.text.toString())
        }

        // Focus is requested before showing, so the delayed showSoftInput below has a focused
        // field to open the keyboard for.
        textNumber.requestFocus()
        builder.show()

        // Show the keyboard once the dialog is on screen
        Handler().postDelayed({
            val imm =
                textNumber.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(textNumber, 0)
        }, 200)

    }

    fun showSpinnerAlert(placeholder: String, message: String, items: List<String>, callback: (String) -> Unit) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = this.layoutInflater
        builder.setTitle(placeholder)
        builder.setMessage(message)
        val dialogLayout = inflater.inflate(R.layout.alert_spinner, null)
        val spinner = dialogLayout.findViewById<TextSingleWheelPicker>(R.id.spinner)
        spinner.setTextList(items)
        builder.setView(dialogLayout)
        builder.setNeutralButton(R.string.CANCEL) { dialogInterface, i ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(spinner.windowToken, 0)
        }
        builder.setPositiveButton(R.string.SUBMIT) { dialogInterface, i ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(spinner.windowToken, 0)
            // Reads the wheel's first selected position and maps it back to the string in items,
            // e.g. position 2 of ["A","B","C"] gives "C".
            callback(items[spinner.selectedPositions[0]])
        }
        builder.show()
    }

    /**
     * Lists items as tappable rows and passes the tapped row's zero-based index to callback, while
     * Cancel just dismisses.
     */
    fun showListAlert(placeholder: String, message: String, items: List<String>, callback: (Int) -> Unit) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(message)
        builder.setItems(items.toTypedArray()) { dialog, which ->
            callback(which)
        }
        builder.setNegativeButton(R.string.CANCEL) { dialogInterface, i -> }
        builder.show()
    }
}
