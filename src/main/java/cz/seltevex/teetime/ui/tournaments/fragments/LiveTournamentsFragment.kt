/*
 * Shows live tournaments in a pull-to-refresh list backed by LiveTournamentsViewModel.
 * onCreateView builds the list, observes the view model's tournaments, and starts a download both
 * at once and on each swipe. Tapping a row asks for a numeric code. It passes that code to
 * verifyVoucherCode, and that method's callback opens LiveScoringActivity with the tournament's
 * details.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.LiveScoringActivity
import cz.seltevex.teetime.cgf.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.cgf.model.scorecard.LiveTournament
import cz.seltevex.teetime.cgf.user.BasicFragment
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveTournamentsViewModel

class LiveTournamentsFragment : BasicFragment(), ClickListener<LiveTournament> {

    /**
     * Assigned in onCreateView and read in onClick, so onClick depends on the view having been
     * created first; otherwise the lateinit access throws.
     */
    lateinit var viewModel: LiveTournamentsViewModel
    lateinit var adapter: LiveTournamentsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_recyclerview, container, false
        ) as FragmentRecyclerviewBinding

        // The delegate is scoped to this fragment, so a recreated view gets the same instance; it
        // is copied into the field for onClick.
        val viewModel: LiveTournamentsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Lets LiveData-bound layout expressions follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = LiveTournamentsAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // A swipe repeats the same download as the initial load; nothing here stops the refresh
        // indicator.
        binding.swipeContainer.setOnRefreshListener {
            viewModel.download()

        }
        viewModel.tournaments.observe(viewLifecycleOwner, {
            // Null emissions are skipped, so the adapter is not updated for them.
            it?.apply {
                adapter.setData(it)
            }
        })
        // Runs on every view creation, including a return from the back stack.
        viewModel.download()

        return binding.root
    }


    override fun onClick(value: LiveTournament) {
        // The title is empty, and TYPE_CLASS_NUMBER gives a digits keyboard; the entered value
        // goes on to verification.
        showInputAlert("", R.string.LS_ENTER_TOURN_CODE.localized(), InputType.TYPE_CLASS_NUMBER) {
            // The activity launch lives in the callback given to verifyVoucherCode, so whether it
            // happens depends on that method.
            viewModel.verifyVoucherCode(it, value) {
                val intent = Intent(activity, LiveScoringActivity::class.java)
                val liveBundle = Bundle()
                // Extras use LiveScoringFragment's key constants and carry both the tournament and
                // round ids plus the tournament and course names.
                liveBundle.putInt(LiveScoringFragment.TOURNAMENT_ID, value.idTournament)
                liveBundle.putInt(LiveScoringFragment.TOURNAMENT_ROUND, value.idTournamentRound)
                liveBundle.putString(LiveScoringFragment.TOURNAMENT_NAME, value.name)
                liveBundle.putString(LiveScoringFragment.COURSE_NAME, value.course)
                intent.putExtras(liveBundle)
                startActivity(intent)
            }
        }
    }

}
