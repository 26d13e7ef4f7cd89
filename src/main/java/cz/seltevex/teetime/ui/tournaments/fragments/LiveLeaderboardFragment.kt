/*
 * Shows the live leaderboard for one tournament. It reads the tournament id, name, date, course
 * and category list from the hosting activity's intent into a view model scoped to this fragment.
 * The category list feeds a spinner, and picking an entry or calling selectCategory sets the view
 * model's category, while the view model's data LiveData fills the row adapter and a swipe gesture
 * calls download. Tapping a row packs the tournament fields and that golfer's result into a
 * PlayedGame and opens the result detail activity. onCreateView must run before selectCategory or
 * onClick, because both read the lateinit viewModel field.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity
import cz.seltevex.teetime.cgf.databinding.FragmentLiveLeaderboardBinding
import cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow
import cz.seltevex.teetime.cgf.model.scorecard.TournamentCategory
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel

import java.io.Serializable
import java.util.Date

class LiveLeaderboardFragment : TournamentCategoryBasedFragment(), ClickListener<LeaderboardRow> {
    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val TOURNAMENT_NAME = "TOURNAMENT_NAME"
        val TOURNAMENT_DATE = "TOURNAMENT_DATE"
        val COURSE_NAME = "COURSE_NAME"
        val CATEGORIES = "CATEGORIES"
    }

    lateinit var viewModel: LiveScoringLeaderboardViewModel
    lateinit var adapter: LeaderboardAdapter
    private var categoryAdapter: ArrayAdapter<TournamentCategory>? = null
    private var isFirstCategorySpinnerSelection = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentLiveLeaderboardBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_live_leaderboard, container, false)
        // The delegate lives for this fragment rather than the view, so the same instance survives
        // a view rebuild; it is copied into the field below so the other methods can reach it.
        val viewModel: LiveScoringLeaderboardViewModel by viewModels()
        // A missing extra gives -1, and a fragment with no attached activity gives null.
        viewModel.tournamentId = activity?.intent?.getIntExtra(TOURNAMENT_ID, -1)
        viewModel.tournamentName = activity?.intent?.getStringExtra(TOURNAMENT_NAME)
        viewModel.tournamentDate = activity?.intent?.getSerializableExtra(TOURNAMENT_DATE) as? Date
        viewModel.courseName = activity?.intent?.getStringExtra(COURSE_NAME)
        // The intent is expected to carry a List<TournamentCategory> under CATEGORIES.
        categories.value = activity?.intent?.getSerializableExtra(CATEGORIES) as List<TournamentCategory>
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = LeaderboardAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter

        binding.swipeContainer.setOnRefreshListener {
            viewModel.download()
        }
        // Each new list goes to the view model first, and the spinner then lists
        // viewModel.categories, so spinner positions index exactly that list.
        categories.observe(viewLifecycleOwner) { categories ->
            viewModel.setCategories(categories)
            categoryAdapter = ArrayAdapter(
                requireActivity(),
                R.layout.simple_spinner_item,
                viewModel.categories.value
            )
            categoryAdapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            binding.categorySpinner.adapter = categoryAdapter
        }
        viewModel.category.observe(viewLifecycleOwner) { }
        viewModel.data.observe(viewLifecycleOwner) { leaderboard -> adapter.setData(leaderboard) }
        binding.categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, view: View?, position: Int, arg3: Long) {
                // Android also calls this once when the adapter is first set, so the category at
                // position 0 is selected without any user action.
                viewModel.category.value = viewModel.categories.value[position]
                isFirstCategorySpinnerSelection = false
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
        binding.categorySpinner.isEnabled = true
        return binding.root
    }

    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }

    override fun onClick(value: LeaderboardRow) {
        val intent = Intent(activity, TournamentResultDetailActivity::class.java)
        val game = PlayedGame()
        game.courseName = viewModel.courseName
        game.id = viewModel.tournamentId
        game.name = viewModel.tournamentName
        game.dateTime = viewModel.tournamentDate
        // A null finalResult leaves bttoScore null.
        game.bttoScore = value.finalResult?.value
        game.golferId = value.idGolfer
        game.golferName = value.golferName
        game.hcpBefore = value.hcpBefore
        game.hcpAfter = ""
        game.round = 1
        // The whole PlayedGame travels serialized under this key, not just an id.
        intent.putExtra("tournamentIdExtra", game as Serializable)
        intent.putExtra("FROM_RESULT_LIST_EXTRA", true)
        startActivity(intent)
    }
}
