/*
 * Pages through the list held in the view model's flights LiveData, creating one
 * LiveFlightFragment per flight with the flight at that index as its argument. The page count
 * follows the list size, and every non-null list that is observed triggers a pager refresh. Each
 * fragment the pager creates is recorded by position behind a weak reference.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringViewModel
import java.lang.ref.WeakReference

/**
 * Adapter for Flights pager.
 *
 * @property fragments map of created flight fragments
 */
class FlightsPagerAdapter(
    fm: FragmentManager,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: LiveScoringViewModel
) : FragmentPagerAdapter(fm) {

    /**
     * Weak references let the fragment manager release fragments, so an entry may read null once
     * its fragment is gone.
     */
    var fragments: HashMap<Int, WeakReference<Fragment>> = hashMapOf()

    init {
        viewModel.flights.observe(lifecycleOwner) {
            if (it != null) {
                notifyDataSetChanged()
            }
        }
    }

    override fun getItem(position: Int): Fragment {

        //create LiveFlightFragment
        val fragment = LiveFlightFragment()

        //add flight argument
        viewModel.flights.value?.let {
            // A position past the end of the list gets a fragment with no arguments.
            if (it.size > position) {
                fragment.arguments = bundleOf(LiveFlightFragment.FLIGHT_EXTRA to it[position])
            } else {
                return fragment
            }
        }

        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        //create fragment
        val createdFragment = super.instantiateItem(container, position) as Fragment
        // Overwrites any earlier entry for the position, since the superclass may hand back an
        // existing fragment rather than a new one.
        fragments[position] = WeakReference(createdFragment)

        return createdFragment
    }

    override fun getCount(): Int {
        // A null list yields zero pages.
        return viewModel.flights.value?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are 1-based, e.g. position 0 shows "Flight 1".
        return "Flight ${position + 1}"
    }
}
