/*
 * Renders the live scoring screen for one flight as a RecyclerView list of ViewType items, each
 * shown as a row chosen by the item's integer type. setData replaces the list and redraws it.
 * getItemViewType supplies the type that onCreateViewHolder turns into a layout and holder, and
 * onBindViewHolder casts the item at the same position to the subtype that holder expects. Every
 * inner holder fills at most four golfer columns from list indices 0 to 3, and entries past the
 * fourth are not shown. Taps leave the adapter through clickListener: hole rows pass back their
 * own item, and signature buttons send a MakeSign event for one golfer.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.cgf.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.cgf.databinding.RvLivePlayerCellBinding
import cz.seltevex.teetime.cgf.databinding.RvLiveSignaturelineCellBinding
import cz.seltevex.teetime.cgf.databinding.RvLiveSubtotalCellBinding
import cz.seltevex.teetime.cgf.databinding.RvLivescoreCellBinding
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer
import cz.seltevex.teetime.cgf.model.scorecard.SigningPair
import cz.seltevex.teetime.cgf.view.ButtonViewHolder
import cz.seltevex.teetime.cgf.view.EmptyViewHolder
import cz.seltevex.teetime.cgf.view.HeaderItem
import cz.seltevex.teetime.cgf.view.HeaderViewHolder
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.cgf.listen
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringFlightViewModel.ViewType
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel

import org.threeten.bp.format.DateTimeFormatter

/**
 * The adapter's context resolves colours in the inner holders and inflates the fallback empty row,
 * so it must be able to resolve the app's colour and layout resources.
 */
class LiveFlightAdapter(val clickListener: ClickListener<ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. Positions passed in by RecyclerView index straight into it, so
     * it must only be changed through setData, which also notifies the view.
     */
    var items : ArrayList<ViewType> = ArrayList()

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * have no effect until setData is called again. The full-change notification rebinds every
     * row, with no per-item animation.
     */
    fun setData(items : List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The value returned here arrives as viewType in onCreateViewHolder, so each ViewType
     * subtype's type must match one of the constants checked there.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only hole rows get a click handler. A type that matches none of the constants falls
        // through to an empty row.
        return if (viewType == ViewType.TYPE_HOLE) {
            val binding = RvLivescoreCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The item is looked up when the tap happens, using the position handed to the lambda.
            // A tap therefore reports whatever item sits at that position after the latest
            // setData.
            HoleViewHolder(binding).listen { position, _ ->
                clickListener.onClick(items[position])
            }
        } else if (viewType == ViewType.TYPE_PLAYERS) {
            val binding = RvLivePlayerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PlayersViewHolder(binding)
        } else if (viewType == ViewType.TYPE_SIGNATURE) {
            val binding = RvLiveSignaturelineCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SignatureLineViewHolder(binding)
        } else if (viewType == ViewType.TYPE_SUBTOTAL) {
            val binding = RvLiveSubtotalCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SubtotalViewHolder(binding)
        } else if (viewType == ViewType.TYPE_HEADER) {
            val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else if (viewType == ViewType.TYPE_BUTTON) {
            val binding = RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ButtonViewHolder(binding)

        } else {
            // This branch inflates with the adapter's context instead of the parent's, unlike the
            // binding branches above.
            val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
            EmptyViewHolder(view)
        }
    }

    /**
     * The branch is picked by holder class, and the cast trusts that getItemViewType and
     * onCreateViewHolder paired the item with the right holder. A mismatch throws
     * ClassCastException. Button and empty rows are never bound, so they show their layout as
     * inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clickedItem = items[position]
        if (holder is HeaderViewHolder) {
            // The header's text is wrapped in a HeaderItem because the shared HeaderViewHolder
            // binds that type.
            val headerItem = HeaderItem((clickedItem as ViewType.Header).text)
            holder.bind(headerItem)

        } else if (holder is SignatureLineViewHolder) {
            val item = clickedItem as ViewType.SignatureLine
            // The signature row gets the adapter's listener so its buttons can send MakeSign
            // events without going through a row-level click.
            holder.bind(item.players, item.pairs, item.currentGolferId, item.hasConflict, clickListener)

        } else if (holder is HoleViewHolder) {
            val item = clickedItem as ViewType.Hole
            holder.bind(item.hole)
        } else if (holder is SubtotalViewHolder) {
            val item = clickedItem as ViewType.Subtotal
            holder.bind(item)
        } else if (holder is PlayersViewHolder) {
            val item = clickedItem as ViewType.Players
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Shows one column per golfer (up to four), each with a strip in that golfer's tee colour,
     * plus the flight's start time.
     */
    inner class PlayersViewHolder(val binding: RvLivePlayerCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ViewType.Players) {

            // Columns past the number of players are not written and keep whatever they held
            // before.
            if (item.players.isNotEmpty()) {
                binding.golfer1 = item.players[0]
                // A golfer with no tee colour resource gets white.
                binding.teeColor1.setBackgroundColor(ContextCompat.getColor(context, item.players[0].teeColorResource ?: R.color.colorWhite))
            }
            if (item.players.size > 1) {
                binding.golfer2 = item.players[1]
                binding.teeColor2.setBackgroundColor(ContextCompat.getColor(context, item.players[1].teeColorResource ?: R.color.colorWhite))

            }
            if (item.players.size > 2) {
                binding.golfer3 = item.players[2]
                binding.teeColor3.setBackgroundColor(ContextCompat.getColor(context, item.players[2].teeColorResource ?: R.color.colorWhite))

            }
            if (item.players.size > 3) {
                binding.golfer4 = item.players[3]
                binding.teeColor4.setBackgroundColor(ContextCompat.getColor(context, item.players[3].teeColorResource ?: R.color.colorWhite))

            }
            // The label is "START", then CR LF, then the time in 24-hour form. For example, a
            // 14:05 start gives "START\r\n14:05".
            binding.startTimeFormatted = "START\r\n" + item.startTime.format(DateTimeFormatter.ofPattern("HH:mm"))
            // Applies the binding values now instead of on the next frame, so the row is measured
            // with the new content.
            binding.executePendingBindings()
        }
    }

    /**
     * Shows the signature buttons and role labels for each golfer column, seen from the golfer
     * identified by currentGolferId.
     */
    inner class SignatureLineViewHolder(val binding: RvLiveSignaturelineCellBinding) : RecyclerView.ViewHolder(binding.root) {
        // The current golfer signs as player on his own card and as marker on the cards of golfers paired with him
        private fun configureButton(
                id: Int,
                listener: ClickListener<ViewType>,
                button: ImageView,
                roleText: TextView,
                golfer: ScoringGolfer,
                pairs: List<SigningPair>, hasConflict: Boolean)
        {
            // The button starts hidden and stays hidden unless one of the branches below shows it.
            // That happens when the golfer has no signature, or when the current golfer neither
            // owns the card nor is its marker.
            button.visibility = View.GONE
            // Inside run, this refers to the golfer's signature, so isSignatureOpen and the signed
            // flags below are read from it.
            golfer.signature?.run {
                // The same MakeSign event is sent for signing and unsigning, so the receiver must
                // work out which one from the signature state. A disabled button does not fire the
                // listener.
                button.setOnClickListener {
                    listener.onClick(ViewType.MakeSign(golfer))
                }
                if (golfer.id == id) {
                    // A conflict or a closed signature locks the golfer's own card. Otherwise the
                    // red unsign style shows once the player has signed, and the sign style shows
                    // before that.
                    if (!hasConflict && this.isSignatureOpen) {
                        if (this.signedByPlayer) {
                            button.setImageResource(R.drawable.ic_unsign)
                            button.setBackgroundResource(R.drawable.content_button_red)

                            button.isEnabled = true
                        } else {
                            button.setImageResource(R.drawable.ic_sign)
                            button.setBackgroundResource(R.drawable.content_button)

                            button.isEnabled = true
                        }
                    } else {
                        button.setImageResource(R.drawable.ic_lock)
                        button.setBackgroundResource(R.drawable.content_button)

                        button.isEnabled = false
                    }
                    button.visibility = View.VISIBLE
                    // Label for the column where the current golfer signs as player.
                    roleText.text = "HRÁČ"
                } else {
                    // Only pairs where the current golfer is the marker are kept, and the button
                    // is shown only if this column's golfer is the marked one. For example, pair
                    // (idGolfer 7, idMarker 3) with id 3 shows a marker button on golfer 7's
                    // column. Unlike the own-card branch, hasConflict is not checked here.
                    pairs.filter {
                        it.idMarker == id
                    }.forEach { pair ->
                        if (golfer.id == pair.idGolfer) {
                            if (!this.isSignatureOpen) {
                                button.setImageResource(R.drawable.ic_lock)
                                button.setBackgroundResource(R.drawable.content_button)

                                button.isEnabled = false
                            } else if (this.signedByMarker) {
                                button.setImageResource(R.drawable.ic_unsign)
                                button.setBackgroundResource(R.drawable.content_button_red)

                                button.isEnabled = true
                            } else {
                                button.setImageResource(R.drawable.ic_sign)
                                button.setBackgroundResource(R.drawable.content_button)

                                button.isEnabled = true
                            }
                            button.visibility = View.VISIBLE
                            // Label for the column where the current golfer signs as marker.
                            roleText.text = "ZAPISOVATEL"
                        }
                    }

                }
            }
        }

        /**
         * Golfer i goes to column i+1 together with its own button and role label. Columns past
         * the list size are not touched.
         */
        fun bind(golfers: List<ScoringGolfer>, pairs: List<SigningPair>, currentGolferId: Int, hasConflict: Boolean, clickListener: ClickListener<ViewType>) {
            if (golfers.isNotEmpty()) {
                binding.golfer1 = golfers[0]
                configureButton(currentGolferId, clickListener, binding.button1, binding.role1txt, golfers[0], pairs, hasConflict)
            }
            if (golfers.size > 1) {
                binding.golfer2 = golfers[1]
                configureButton(currentGolferId, clickListener, binding.button2, binding.role2txt, golfers[1], pairs, hasConflict)
            }
            if (golfers.size > 2) {
                binding.golfer3 = golfers[2]
                configureButton(currentGolferId, clickListener, binding.button3, binding.role3txt, golfers[2], pairs, hasConflict)
            }
            if (golfers.size > 3) {
                binding.golfer4 = golfers[3]
                configureButton(currentGolferId, clickListener, binding.button4, binding.role4txt, golfers[3], pairs, hasConflict)
            }
            // The conflict notice is shown only when the bound line reports a conflict, matching
            // the locked own-card button above.
            binding.conflictsLabel.visibility = if (hasConflict) View.VISIBLE else View.GONE
            binding.executePendingBindings()
        }
    }

    /**
     * Shows one hole's results for up to four golfers, taking the editable flag and signature lock
     * of each golfer at the same index.
     */
    inner class HoleViewHolder(val binding: RvLivescoreCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LiveScoringHoleViewModel) {
                    binding.viewModel = item
            // Net mode is always on for these rows.
            binding.nettoMode = true

            // The players list is read at the same index as playerResults, so it must have at
            // least as many entries, or the lookup is out of bounds.
            if (item.playerResults.isNotEmpty()) {
                val result = item.playerResults[0]
                val golfer = item.players[0]
                binding.is1Editable = golfer.editable


                binding.result1 = result
                // A locked signature dims the result to half opacity. A missing signature counts
                // as unlocked and is shown fully opaque.
                if (golfer.signature?.isSignatureLocked == true)
                    binding.result1wrap.alpha = 0.5f
                else
                    binding.result1wrap.alpha = 1.0f
                // Clears any background left on the result label, so only the text colour below
                // marks the result type.
                binding.result1Label.background = null
                // The result, net and length labels all take the foreground colour of the result
                // type, so the three values in a column always match.
                binding.result1Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
                binding.netto1Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
                binding.length1Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
            }
            if (item.playerResults.size > 1) {
                val result = item.playerResults[1]
                val golfer = item.players[1]
                binding.is2Editable = item.players[1].editable
                binding.result2 = result
                if (golfer.signature?.isSignatureLocked == true)
                    binding.result2wrap.alpha = 0.5f
                else
                    binding.result2wrap.alpha = 1.0f
                binding.result2Label.background = null
                binding.result2Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
                binding.netto2Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
                binding.length2Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
            }
            if (item.playerResults.size > 2) {
                val result = item.playerResults[2]
                val golfer = item.players[2]
                binding.is3Editable = item.players[2].editable
                binding.result3 = result
                if (golfer.signature?.isSignatureLocked == true)
                    binding.result3wrap.alpha = 0.5f
                else
                    binding.result3wrap.alpha = 1.0f
                binding.result3Label.background = null
                binding.result3Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
                binding.netto3Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
                binding.length3Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
            }
            if (item.playerResults.size > 3) {
                val result = item.playerResults[3]
                val golfer = item.players[3]
                binding.is4Editable = item.players[3].editable
                binding.result4 = result
                if (golfer.signature?.isSignatureLocked == true)
                    binding.result4wrap.alpha = 0.5f
                else
                    binding.result4wrap.alpha = 1.0f
                binding.result4Label.background = null
                binding.result4Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
                binding.netto4Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
                binding.length4Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
            }
            // The results are applied now so the row is measured with this hole's values.
            binding.executePendingBindings()
        }
    }

    /**
     * Shows a named subtotal row with up to four values, one per golfer column.
     */
    inner class SubtotalViewHolder(val binding: RvLiveSubtotalCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ViewType.Subtotal) {
            binding.name = item.name
            // Value i goes to column i+1. Values past the fourth are ignored, and columns without
            // a value keep their previous content.
            if (item.values.size > 0) {
                binding.result1 = item.values[0]
            }
            if (item.values.size > 1) {
                binding.result2 = item.values[1]
            }
            if (item.values.size > 2) {
                binding.result3 = item.values[2]
            }
            if (item.values.size > 3) {
                binding.result4 = item.values[3]
            }
            binding.executePendingBindings()
            binding.executePendingBindings()
        }
    }
}
