/*
 * Lets the user pick new scores for one hole on a wheel picker with one column per player, then
 * reports the changed results. Working scores sit in newScores, seeded from each result's
 * officialOrUserScore when the view is built; picker moves overwrite them, and submit compares
 * them with the results. Picker rows and scores differ by an offset of one in both directions. The
 * hole and listener come only from the second constructor.
 */
package cz.seltevex.teetime.cgf.fragment.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.databinding.DialogLivescoreEntryBinding
import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel

import io.garvevel.widget.adapter.PickerAdapter
import io.garvevel.widget.model.StringItemView
import io.garvevel.widget.picker.PicketOptions
import io.garvevel.widget.picker.WheelPicker

class LiveScoreEntryFragment() : DialogFragment() {

    lateinit var hole: LiveScoringHoleViewModel
    lateinit var listener: LiveScoreEntryListener

    /**
     * The only place hole and listener get set; the no-argument constructor leaves them
     * uninitialized.
     */
    constructor(hole: LiveScoringHoleViewModel, listener: LiveScoreEntryListener) : this() {
        this.hole = hole
        this.listener = listener
    }

    /**
     * Android recreates the dialog without arguments, after a rotation or a restored process. The
     * hole and the listener are gone then, so the dialog closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::hole.isInitialized) dismiss()
    }

    /**
     * Working score per player, indexed like hole.players, so hole.playerResults needs at least as
     * many entries.
     */
    var newScores: MutableList<Int> = ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        newScores = hole.playerResults.map { it.officialOrUserScore }.toMutableList()

        val binding: DialogLivescoreEntryBinding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_livescore_entry, container, false)
        // Only four golfer slots are bound, but a fifth player would still get a picker column.
        if (hole.players.isNotEmpty()) binding.golfer1 = hole.players[0]
        if (hole.players.size > 1) binding.golfer2 = hole.players[1]
        if (hole.players.size > 2) binding.golfer3 = hole.players[2]
        if (hole.players.size > 3) binding.golfer4 = hole.players[3]
        binding.viewModel = hole
        binding.lifecycleOwner = viewLifecycleOwner
        val v = binding.root


        binding.cancelButton.setOnClickListener {
            dismiss()
            listener.onDismissed()
        }
        binding.submitButton.setOnClickListener {
            dismiss()
            // Gets only players whose picked score differs and who are editable and not
            // signature-locked; it may be empty, and onSelected is still called.
            val updatedResults = mutableListOf<GolferLiveHoleScore>()

            for (i in hole.players.indices) {

                val result = hole.playerResults[i]
                if (result.officialOrUserScore != newScores[i]) {
                    if (hole.players[i].editable && hole.players[i].signature?.isSignatureLocked != true) {
                        // result is this same object, so the entry added next carries the new
                        // value in conflictingUserResult.
                        hole.playerResults[i].conflictingUserResult = newScores[i]
                        updatedResults.add(result)
                    }
                }
            }
            listener.onSelected(updatedResults)
        }

        binding.wheelPicker.setOptions(PicketOptions.Builder().linkage(false).dividedEqually(true).build())
        resetAdapter(binding.wheelPicker)
        binding.wheelPicker.setOnItemSelectedListener { picker, data ->
            for (i in hole.players.indices) {
                val newScore = data[i]
                // Undoes the +1 used in setSelection, so a value of 5 stores a score of 4.
                newScores[i] = newScore - 1
            }
        }

        return v
    }

    /**
     * Reads newScores for the initial selections, so it must run after they are seeded.
     */
    fun resetAdapter(picker: WheelPicker) {
        picker.setAdapter(object : PickerAdapter() {
            override fun numberOfComponentsInWheelPicker(wheelPicker: WheelPicker): Int {
                return hole.players.size
            }

            override fun numberOfRowsInComponent(component: Int): Int {
                val player = hole.players[component]
                val officialScore = newScores[component]
                // Non-editable or signature-locked players get an empty column, so their score
                // cannot be picked.
                return if (player.editable && player.signature?.isSignatureLocked != true) {
                    27
                } else 0
            }

            override fun onCreateView(parent: ViewGroup, row: Int, component: Int): View {
                // Row 0 shows "--", row 1 a blank, and row r from 2 shows r - 1, so the 27 rows
                // reach a score of 25.
                if (row == 0) {
                    return StringItemView("--").onCreateView(parent)
                } else if (row == 1) {
                    return StringItemView(" ").onCreateView(parent)
                } else {
                    return StringItemView((row - 1).toString()).onCreateView(parent)
                }
            }

            override fun onBindView(parent: ViewGroup, convertView: View, row: Int, component: Int) {
                // Must build the same label as onCreateView for the row, or reused views show a
                // wrong score.
                if (row == 0) {
                    StringItemView("--").onBindView(parent, convertView, row)
                } else if (row == 1) {
                    StringItemView(" ").onBindView(parent, convertView, row)
                } else {
                    StringItemView((row - 1).toString()).onBindView(parent, convertView, row)
                }
            }
        })
        for (i in hole.players.indices) {
            val player = hole.players[i]
            if (player.editable && player.signature?.isSignatureLocked != true) {
                // Row is score + 1: a score of 4 selects row 5, which shows "4", and a score of 0
                // selects the blank row.
                picker.setSelection(i, newScores[i] + 1)
            }
        }
    }
}
