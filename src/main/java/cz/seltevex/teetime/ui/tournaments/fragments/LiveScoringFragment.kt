/*
 * Runs live scoring for one tournament round by paging through its flights in a ViewPager.
 * onCreateView copies the tournament id, round, name, date and course from the host activity's
 * intent into a fragment-scoped LiveScoringViewModel, and downloads flights only if none are
 * loaded yet. When flights arrive, the pager jumps to the user's own flight. Each page change
 * updates the action bar title and re-runs onPrepareOptionsMenu, which shows or hides items
 * depending on whether the current page is that flight. Menu items open the leaderboard or
 * attachments screens, or start dialog chains for changing the marker, withdrawing, or signing
 * manually.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.AttachmentsActivity
import cz.seltevex.teetime.cgf.activity.LeaderboardActivity
import cz.seltevex.teetime.cgf.activity.ManualLiveScoringActivity
import cz.seltevex.teetime.cgf.databinding.FragmentLivescoringBinding
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.model.scorecard.ScoringFlight
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer
import cz.seltevex.teetime.cgf.model.tournament.Tournament
import cz.seltevex.teetime.cgf.user.BasicFragment
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.cgf.util.observeFreshly
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringViewModel
import java.lang.ref.WeakReference
import java.util.Date

class LiveScoringFragment : BasicFragment() {
    companion object {
        /**
         * Keys for extras read from the host activity's intent, not from the fragment's arguments.
         */
        val TOURNAMENT_ID: String = "TOURNAMENT_ID"
        val TOURNAMENT_NAME = "TOURNAMENT_NAME"
        val TOURNAMENT_DATE = "TOURNAMENT_DATE"
        val COURSE_NAME = "COURSE_NAME"
        val TOURNAMENT_ROUND = "TOURNAMENT_ROUND"
    }

    /**
     * All three are assigned in onCreateView, so the menu callbacks that read them depend on the
     * view having been created first.
     */
    lateinit var sectionsPagerAdapter: FlightsPagerAdapter
    lateinit var viewModel: LiveScoringViewModel
    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLivescoringBinding.inflate(inflater, container, false)

        // The ViewModel is scoped to this fragment and outlives view recreation, so flights loaded
        // earlier can still be present when this runs again.
        viewModel = viewModels<LiveScoringViewModel>().value
        // getIntExtra yields -1 when the extra is absent; the whole value is null only if the
        // fragment has no activity.
        val idTourn = activity?.intent?.getIntExtra(TOURNAMENT_ID, -1)
        val idTournRound = activity?.intent?.getIntExtra(TOURNAMENT_ROUND, -1)
        val tournamentName = activity?.intent?.getStringExtra(TOURNAMENT_NAME)
        val tournamentDate = activity?.intent?.getSerializableExtra(TOURNAMENT_DATE) as? Date
        val courseName = activity?.intent?.getStringExtra(COURSE_NAME)
        viewModel.idTournament.value = idTourn
        viewModel.idTournamentRound = idTournRound
        viewModel.tournamentName = tournamentName
        viewModel.tournamentDate = tournamentDate
        viewModel.courseName = courseName
        setupLoading(viewModel)

        // Downloading only when flights are null stops a recreated view from fetching the same
        // flights again.
        if (viewModel.flights.value == null)
            viewModel.downloadFlights()

        // první viewpager
        sectionsPagerAdapter = FlightsPagerAdapter(childFragmentManager, viewLifecycleOwner, viewModel)

        viewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter

        // listener pro change pagu, nastavuju title baru
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                (activity as AppCompatActivity).supportActionBar?.title = "Flight ${position + 1} / ${sectionsPagerAdapter.count}"
                activity?.invalidateOptionsMenu()
            }
        })

        // observuj načítání flightů
        viewModel.flights.observeFreshly(viewLifecycleOwner, Observer { flights ->
            flights?.let {
                // A null index means the user is in none of the flights, so the pager stays where
                // it is and the title is left unset.
                val myFlightIndex = viewModel.myFlightIndex

                // po načtení skoč na můj flight
                if (myFlightIndex != null) {
                    // The title and menu are also set directly here, because onPageSelected does
                    // not fire when the target page is already current, for example index 0 on a
                    // fresh pager.
                    viewPager.setCurrentItem(myFlightIndex, false)
                    (activity as AppCompatActivity).supportActionBar?.title = "Flight ${myFlightIndex + 1} / ${sectionsPagerAdapter.count}"
                    activity?.invalidateOptionsMenu() // hopíknu menu, aby se nastavila viditelnost položek
                }
            }
        })

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.livescoring_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Without a flight of their own, the menu keeps the visibility it was inflated with.
        val myFlight = viewModel.myFlightIndex
        if (myFlight != null) {
            //zobraz pouze když se účastním
            menu.findItem(R.id.my_flight).setVisible(viewPager.currentItem != myFlight)
            menu.findItem(R.id.changeMarker).setVisible(viewPager.currentItem == myFlight)
            menu.findItem(R.id.manualSign).setVisible(viewPager.currentItem == myFlight)
            menu.findItem(R.id.withdraw).setVisible(viewPager.currentItem == myFlight)
        }
    }

    /**
     * Only leaderboard and attachments report the event as consumed. The remaining branches act
     * and then fall through to return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.leaderboard) {
            val intent = Intent(activity, LeaderboardActivity::class.java)
            intent.putExtras(bundleOf(
                    LiveLeaderboardFragment.TOURNAMENT_ID to viewModel.idTournament.value,
                    LiveLeaderboardFragment.TOURNAMENT_NAME to viewModel.tournamentName,
                    LiveLeaderboardFragment.COURSE_NAME to viewModel.courseName,
                    LiveLeaderboardFragment.CATEGORIES to viewModel.categories.value
            ))
            startActivity(intent)
            return true
        }
        if (item.itemId == R.id.attachments) {
            val intent = Intent(activity, AttachmentsActivity::class.java)
            // Only the id and name are filled in on this Tournament before it is passed as the
            // "tournamentExtra" extra.
            val tournament = Tournament()
            tournament.id = viewModel.idTournament.value
            tournament.name = viewModel.tournamentName
            intent.putExtras(bundleOf("tournamentExtra" to tournament))
            startActivity(intent)
            return true
        }
        if (item.itemId == R.id.my_flight) {
            // The smooth scroll triggers onPageSelected, which refreshes the title and the menu.
            viewModel.myFlightIndex?.let { flightIndex ->
                viewPager.setCurrentItem(flightIndex, true)
            }
        } else if (item.itemId == R.id.changeMarker) {
            showChangeMarkerDialog()
        } else if (item.itemId == R.id.withdraw) {
            showWithdrawDialog()
        } else if (item.itemId == R.id.manualSign) {
            showManualSignatureDialog()
        }
        return false
    }

    private fun showManualSignatureDialog() {
        // Asks for a numeric code with an empty title. When verifyCode succeeds, it supplies the
        // verified identity and the golfers used to build the flight.
        showInputAlert("", localized(R.string.LS_ENTER_TOURN_CODE), InputType.TYPE_CLASS_NUMBER) { code ->
            viewModel.verifyCode(code) { identity, golfers ->
                val intent = Intent(activity, ManualLiveScoringActivity::class.java)
                val scoringFlight = ScoringFlight(golfers, 0)
                // idTournamentRound comes from the intent in onCreateView and is -1 if that extra
                // was missing.
                scoringFlight.roundId = viewModel.idTournamentRound!!

                intent.putExtras(bundleOf(
                        LiveFlightFragment.FLIGHT_EXTRA to scoringFlight,
                        LiveFlightFragment.ID_GOLFER_EXTRA to identity.idGolfer,
                        LiveFlightFragment.GOLFER_NAME_EXTRA to identity.golferName
                ))
                startActivity(intent)
            }
        }
    }

    private fun showChangeMarkerDialog() {
        // Runs only after the current marker is known and the user's flight is loaded. If any step
        // of the chain is null, no dialog appears.
        viewModel.getMyMarker { currentMarker ->
            viewModel.myFlightIndex?.let { flightIndex ->
                viewModel.flights.value?.let { flights ->
                    flights[flightIndex]?.golfers?.let { allFellowPlayers ->
                        val possibleMarkers = allFellowPlayers
                                .filter { it.id != UserManager.getInstance().primaryIdentity.idGolfer && it.id != currentMarker.idMarker }

                        val title = localized(R.string.LS_OPTIONS_CHANGE_MARKER)
                        val message = localized(R.string.LS_CHANGE_MARKER_1_OF_2)
                        val items = possibleMarkers.map {
                            it.fullName
                        }

                        // The selected index maps back into possibleMarkers, because items was
                        // built from it in the same order.
                        showListAlert(title, message, items) { index ->
                            showChangerMarkerReasonHoleDialog(possibleMarkers[index])
                        }

                    }
                }
            }
        }
    }

    fun showChangerMarkerReasonHoleDialog(newMarker: ScoringGolfer) {
        val title = localized(R.string.LS_OPTIONS_CHANGE_MARKER)
        val message = localized(R.string.LS_CHANGE_MARKER_2_OF_2)
        // The hole choices are the strings "1" to "18". The chosen string is turned back into an
        // Int for changeMarker.
        val holes = (1..18).map { it.toString() }

        showSpinnerAlert(title, message, holes) { hole ->
            viewModel.changeMarker(newMarker.id, hole.toInt()) {
                // The toast appends the new marker's full name after the localized confirmation
                // text.
                Toast.makeText(context, localized(R.string.LS_CHANGE_DONE_NEW_MARKER) + " " + newMarker.fullName, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showWithdrawDialog() {
        // The text the user enters is passed on as the pin for the confirmation step.
        showInputAlert(localized(R.string.LS_WITHDRAW_1_OF_2), localized(R.string.LS_WITHDRAW_1_OF_2),
                InputType.TYPE_CLASS_TEXT) { output ->
            showWithdrawDialogConfirmation(output)
        }
    }

    private fun showWithdrawDialogConfirmation(pin: String) {
        AlertDialog.Builder(context)
                .setTitle(R.string.LS_WITHDRAW_2_OF_2_HEADER)
                .setMessage(getString(R.string.LS_WITHDRAW_2_OF_2_TEXT, pin))
                .setNegativeButton("Ne", null)
                .setPositiveButton("Ano") { _, _ ->
                    viewModel.withdraw(pin) {
                        // After a successful withdrawal, the user's flight page is reloaded. This
                        // happens only if the adapter still holds a live fragment at that index
                        // and that fragment is a LiveFlightFragment; otherwise only the toast is
                        // shown.
                        viewModel.myFlightIndex?.let { flightIndex ->
                            val weakFlightFragment = sectionsPagerAdapter.fragments[flightIndex] as WeakReference<Fragment>?

                            val flightFragment = weakFlightFragment?.get()
                            if (flightFragment is LiveFlightFragment)
                                flightFragment.reload()

                        }
                        Toast.makeText(context, localized(R.string.LS_WITHDRAW_CONFIRMATION),
                                Toast.LENGTH_LONG).show()
                    }
                }
                .show()
    }
}
