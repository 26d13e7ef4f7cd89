/*
 * Shows a golfer's handicap history as a list and opens a tournament result detail screen when a
 * record is tapped. onCreateView binds HcpHistoryViewModel, points the adapter at its records and
 * language flag, and wires the language toggle and account button. Each time the fragment resumes
 * it downloads history for the primary identity. While it is resumed, it also listens for a local
 * profile-changed broadcast that triggers the same download. onClick builds a PlayedGame from the
 * tapped record plus the golfer fields held by the view model.
 */
package cz.seltevex.teetime.cgf.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.ManagementActivity
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity
import cz.seltevex.teetime.cgf.databinding.FragmentHistoryBinding
import cz.seltevex.teetime.cgf.model.HcpHistoryRecord
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame
import cz.seltevex.teetime.ui.cgf.ClickListener
import org.threeten.bp.ZoneOffset
import java.util.Date

class HcpHistoryFragment : BasicFragment(),
    ClickListener<HcpHistoryRecord> {
    private lateinit var adapter: HcpHistoryAdapter
    private lateinit var viewModel: HcpHistoryViewModel
    private val userManager = UserManager.getInstance()
    /**
     * Uses the lateinit viewModel, which is only assigned in onCreateView, so this receiver must
     * not be registered before the view exists; onResume satisfies that.
     */
    private val profileChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED" == intent.action) {
                viewModel.download(userManager.getPrimaryIdentity())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentHistoryBinding>(
            inflater,
            R.layout.fragment_history,
            container,
            false
        )
        // The delegate scopes the view model to this fragment; it is copied into the field below
        // so onClick, onResume and the receiver can reach it.
        val vm: HcpHistoryViewModel by viewModels()
        binding.setViewModel(vm)
        binding.setLifecycleOwner(this)

        val rootView: View = binding.getRoot()
        val recyclerView: RecyclerView = binding.recyclerView
        adapter = HcpHistoryAdapter(requireContext(), this)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        setupLoading(vm)
        viewModel = vm
        // Every emission replaces the adapter's rows, pairing the new list with the view model's
        // current golfer value.
        vm.records.observe(getViewLifecycleOwner()) { t ->
            adapter.setData(
                t,
                vm.golfer
            )
        }
        // A language change affects every row and the options menu, so both are fully redrawn
        // rather than updated per item.
        vm.internationLang.observe(getViewLifecycleOwner()) { englishLanguage ->
            adapter.intl = (
                englishLanguage
            )
            activity?.invalidateOptionsMenu()
            adapter.notifyDataSetChanged()
        }
        binding.engButton.setOnClickListener { view: View? ->
            vm.internationLang.value = !vm.internationLang.value!!
            binding.engButton.setSelected(vm.internationLang.value!!)
        }
        // An id of zero or below hides the button, though its click listener is still attached.
        if (userManager.getUserIdentity().idUser <= 0) {
            binding.accountButton.setVisibility(View.INVISIBLE)
        }
        binding.accountButton.setOnClickListener { view: View? ->
            startActivityForResult(
                Intent(
                    requireContext(),
                    ManagementActivity::class.java
                ), 1
            )
        }
        return rootView
    }

    override fun onClick(value: HcpHistoryRecord) {
        val intent = Intent(activity, TournamentResultDetailActivity::class.java)
        val game = PlayedGame()
        game.setName(value.tournament)
        game.setCourseName(value.course)
        game.setId(value.idTournament)
        // Converts the date to midnight UTC in epoch seconds, then to milliseconds for Date; for
        // example, 1970-01-02 gives 86400 s, which becomes 86,400,000 ms.
        game.setDateTime(Date(value.date!!.atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000))
        game.setGolferId(viewModel.idGolfer)
        game.setGolferName(viewModel.golferName.value)
        game.setTeamMatchTournament(value.isTeam)

        // rounds of the same tournament, oldest first
        val list = viewModel.records.value!!
            .filter { (it.idTournament == value.idTournament) }
            .reversed()
        game.setNumRounds(list.size)
        // Round is the record's 1-based position among same-tournament records, oldest first; for
        // records newest first [R3,R2,R1], reversing gives [R1,R2,R3], so tapping R2 yields round
        // 2 of 3. If the record isn't in the list, indexOf returns -1 and the round becomes 0.
        game.setRound(list.indexOf(value) + 1)
        intent.putExtra("tournamentIdExtra", game)
        intent.putExtra("FROM_HCP_HISTORY_EXTRA", true)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Downloading on every resume refreshes the list after returning from other screens, such
        // as the management screen.
        viewModel.download(userManager.getPrimaryIdentity())
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext())
            .registerReceiver(
                profileChangeReceiver,
                IntentFilter("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED")
            )
    }

    override fun onPause() {
        super.onPause()
        // The same application-context manager is used as in onResume, so the receiver is
        // unregistered from the instance it was registered with.
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext())
            .unregisterReceiver(profileChangeReceiver)
    }
}
