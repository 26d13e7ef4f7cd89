/*
 * Lists the stored identities and lets the user choose one, delete one, or open enrollment to add
 * another. ManagementViewModel's identities LiveData feeds IdentityAdapter, and the fragment
 * itself handles the row clicks. The list reloads on every onResume, so it refreshes after
 * returning from enrollment. Back and the home button both report the primary identity to the
 * activity only if it changed; choosing a row always returns it.
 */
package cz.seltevex.teetime.cgf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.EnrollmentActivity
import cz.seltevex.teetime.cgf.activity.WelcomeActivity
import cz.seltevex.teetime.cgf.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.user.BasicFragment
import cz.seltevex.teetime.cgf.util.Network
import java.io.Serializable

class ManagementFragment : BasicFragment(), IdentityClickListener {

    private val userManager: UserManager = UserManager.getInstance()
    private lateinit var adapter: IdentityAdapter
    private lateinit var viewModel: ManagementViewModel

    /**
     * Read when the fragment object is built; closeFragment compares the current primary with it
     * using equals.
     */
    val initialPrimary: Identity? = userManager.primaryIdentity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeFragment()
            }
        })
    }

    // Reports the new primary identity to the caller only if it was changed
    private fun closeFragment() {
        if (userManager.primaryIdentity != initialPrimary) {
            val intent = Intent().apply {
                // The nullable cast lets a null primary be sent, which counts as a change when the
                // first primary was set.
                putExtra("IDENTITY", userManager.primaryIdentity as Serializable?)
            }
            requireActivity().setResult(1, intent)
        }
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        // Scoped to the fragment, so the view model outlives view recreation; the lateinit field
        // stays unset until the first onCreateView.
        val managementViewModel: ManagementViewModel by viewModels()
        viewModel = managementViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val view = binding.root

        val recyclerView = binding.recyclerView
        adapter = IdentityAdapter(requireContext(), this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)

        // Tied to the view lifecycle, so a recreated view does not add a second observer.
        viewModel.identities.observe(viewLifecycleOwner, { identities ->
            adapter.setData(identities)
        })

        return view
    }

    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun delete(value: Identity) {
        // The dialog's No button does nothing; Yes goes to WelcomeActivity only when
        // removeIdentity returns true.
        AlertDialog.Builder(requireContext())
            .setTitle("Odstranit ov\u011b\u0159en\u00ed?")
            .setMessage("Opravdu chcete odstranit ov\u011b\u0159en\u00ed z aplikace?")
            .setPositiveButton(R.string.yes) { _, _ ->
                if (viewModel.removeIdentity(value)) {
                    startActivity(Intent(requireContext(), WelcomeActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
                }
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun setPrimary(value: Identity) {
        viewModel.setPrimary(value)
    }

    /**
     * Returns result 1 even if the tapped identity was already primary.
     */
    override fun select(value: Identity) {
        viewModel.setPrimary(value)

        val intent = Intent().apply {
            putExtra("IDENTITY", value as Serializable)
        }
        requireActivity().setResult(1, intent)
        requireActivity().finish()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Network is checked only when the menu is built, so the add item does not appear or
        // vanish as the connection changes.
        if (Network.isNetworkAvailable(context)) {
            inflater.inflate(R.menu.identities_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_account -> {
                val intent = Intent(requireContext(), EnrollmentActivity::class.java)
                startActivity(intent)
                return true
            }
            android.R.id.home -> {
                closeFragment()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
