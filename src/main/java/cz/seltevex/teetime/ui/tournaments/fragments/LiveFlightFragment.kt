/*
 * Shows the live scorecard of one scoring flight as a list and lets the user enter hole scores and
 * sign or unsign scorecards. onCreateView reads the flight and an optional golfer id from the
 * arguments into LiveScoringFlightViewModel, binds it to the layout and feeds its rows LiveData
 * into LiveFlightAdapter, whose row taps come back through onClick. A hole tap opens
 * LiveScoreEntryFragment, whose chosen scores return through onSelected to the view model. A
 * signature tap passes through a yes/no dialog before the view model's sign or unsign call runs.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.cgf.fragment.scorecard.LiveScoreEntryFragment
import cz.seltevex.teetime.cgf.fragment.scorecard.LiveScoreEntryListener
import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore
import cz.seltevex.teetime.cgf.model.scorecard.ScoringFlight
import cz.seltevex.teetime.cgf.user.BasicFragment
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringFlightViewModel

/**
 * Serves as the row click listener for its own adapter and as the result listener for the score
 * entry dialog it opens.
 */
class LiveFlightFragment : BasicFragment(), ClickListener<LiveScoringFlightViewModel.ViewType>,
    LiveScoreEntryListener {

    /**
     * Assigned in onCreateView, so reload, onResume and onPause rely on the view having been
     * created first.
     */
    lateinit var viewModel: LiveScoringFlightViewModel
    lateinit var adapter: LiveFlightAdapter

    /**
     * Bundle keys the caller fills; the value under FLIGHT_EXTRA is cast straight to
     * ScoringFlight.
     */
    companion object {
        val FLIGHT_EXTRA = "FLIGHT"
        val ID_GOLFER_EXTRA = "ID_GOLFER"
        val GOLFER_NAME_EXTRA = "NAME_GOLFER"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )

        // The viewModels delegate scopes the instance to this fragment; it is copied into the
        // property so the other methods can reach it.
        val viewModel by viewModels<LiveScoringFlightViewModel>()
        this.viewModel = viewModel

        // Only positive ids are stored: a missing key yields -1, and it or a 0 leaves
        // currentIdGolfer as it was.
        arguments?.getInt(ID_GOLFER_EXTRA, -1)?.let {
            if (it > 0) {
                viewModel.currentIdGolfer = it
            }
        }

        viewModel.flight.value = arguments?.getSerializable(FLIGHT_EXTRA) as ScoringFlight
        setupLoading(viewModel)

        binding.viewModel = viewModel
        // Lets layout expressions observe the view model's LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = LiveFlightAdapter(this, requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.background = context?.let {
            ContextCompat.getDrawable(it, R.color.cellBackgroundColor)
        }
        // Pull-to-refresh reloads both scores and pairs, while the first load and reload fetch
        // scores only.
        binding.swipeContainer.setOnRefreshListener {
            viewModel.downloadScore()
            viewModel.downloadPairs()
        }

        // Each emission replaces the adapter's rows; the observer stops when the view is
        // destroyed.
        viewModel.rows.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })
        viewModel.downloadScore()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer on pause and creating it again on resume keeps it running only while
        // the fragment is in front.
        viewModel.destorySelfcheckinTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.createSelfchekinTimer()
    }

    /**
     * Refreshes scores without pairs, for callers outside this fragment.
     */
    fun reload() {
        viewModel.downloadScore()
    }

    override fun onClick(value: LiveScoringFlightViewModel.ViewType) {
        if (value is LiveScoringFlightViewModel.ViewType.Hole) {
            // The entry dialog opens only when at least one player on the hole is editable;
            // otherwise the tap does nothing.
            if (value.hole.players.any { it.editable }) {
                LiveScoreEntryFragment (value.hole, this).show(parentFragmentManager, null)
            }
        } else if (value is LiveScoringFlightViewModel.ViewType.MakeSign) {
            val idGolfer = viewModel.currentIdGolfer
            val golfer = value.toSign

            // A null signature or a closed signing window makes the tap do nothing.
            golfer.signature?.let {
                if (it.isSignatureOpen) {
                    // When the tapped golfer is the current user, this acts on the player's own
                    // signature, otherwise on the marker signature. In both cases an existing
                    // signature offers removal and a missing one offers signing.
                    if (golfer.id == idGolfer) {
                        if (it.signedByPlayer) {
                            showUnsignatureDialog(golfer.fullName, localized(R.string.LS_SIGN_BY_PLAYER)) {
                                // The player variants take no golfer, while the marker variants
                                // below pass the tapped golfer.
                                viewModel.unsignPlayer {
                                    Toast.makeText(
                                        context,
                                        "Odebrali jste podpis ze skórekarty hráče ${golfer.fullName}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            showSignatureDialog(golfer.fullName, localized(R.string.LS_SIGN_BY_PLAYER)) {
                                // sign golfer
                                viewModel.signPlayer {
                                    Toast.makeText(
                                        context,
                                        "Podepsali jste skórekartu hráče ${golfer.fullName}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    } else {
                        if (it.signedByMarker) {
                            showUnsignatureDialog(golfer.fullName, localized(R.string.LS_SIGN_BY_MARKER)) {
                                viewModel.unsignMarker(golfer) {
                                    Toast.makeText(
                                        context,
                                        "Odebrali jste podpis ze skórekarty hráče ${golfer.fullName}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            showSignatureDialog(golfer.fullName, localized(R.string.LS_SIGN_BY_MARKER)) {
                                // sign golfer
                                viewModel.signMarker(golfer) {
                                    Toast.makeText(
                                        context,
                                        "Podepsali jste skórekartu hráče ${golfer.fullName}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * completionBlock runs only when yes is pressed; no closes the dialog without any action.
     * actor is appended to the title.
     */
    fun showSignatureDialog(
        name: String,
        actor: String,
        completionBlock: () -> Unit
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Podpis skórekarty $actor")
        builder.setMessage("Chcete nyní podepsat skórekartu hráče $name?")

        builder.setPositiveButton(R.string.yes) { dialog, which ->
            completionBlock.invoke()
        }
        builder.setNegativeButton(R.string.no, null)
        builder.show()
    }


    /**
     * Same yes/no pattern as showSignatureDialog, used for removing a signature.
     */
    fun showUnsignatureDialog(
        name: String,
        actor: String,
        completionBlock: () -> Unit
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Odebrání podpisu skórekarty $actor")
        builder.setMessage("Chcete nyní odebrat podpis skórekarty hráče $name?")

        builder.setPositiveButton(R.string.yes) { dialog, which ->
            completionBlock.invoke()
        }
        builder.setNegativeButton(R.string.no, null)
        builder.show()
    }

    /**
     * Scores confirmed in LiveScoreEntryFragment go straight to the view model for posting.
     */
    override fun onSelected(values: List<GolferLiveHoleScore>) {
        viewModel.postData(values)
    }

    /**
     * Closing the entry dialog without a selection needs no handling here.
     */
    override fun onDismissed() {
    }

}
