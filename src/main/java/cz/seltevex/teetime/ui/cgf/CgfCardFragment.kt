/*
 * Shows a two-sided card whose sides are swapped by squashing one FrameLayout along X and growing
 * the other. The sides hold a clubs list and an extra-roles list, both fed by LiveData from
 * CgfViewModel. The view model is created in onCreateView and kept in a field, which the menu
 * callbacks, the result handler and the profile-change receiver then use. A single language flag
 * in the view model sets which menu item is visible and how the roles adapter displays its rows.
 * The eng button and every options item toggle that flag. A profile-change broadcast or a returned
 * Identity reloads the card, and the bulb button switches screen brightness between full and the
 * value captured at creation.
 */
package cz.seltevex.teetime.ui.cgf

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.ManagementActivity
import cz.seltevex.teetime.cgf.databinding.FragmentCgfBinding
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.user.BasicFragment
import cz.seltevex.teetime.cgf.user.CgfCardClub

class CgfCardFragment : BasicFragment(), ClickListener<CgfCardClub> {
    private val userManager: UserManager

    /**
     * True while the window brightness is forced to full; flipped on each bulb click.
     */
    private var isBulb: Boolean = false

    /**
     * Window brightness read in onCreate, before any change, so that switching the bulb off can
     * restore it exactly. It may be the negative "no override" value.
     */
    private var initialBrightness: Float = 0.toFloat()

    private lateinit var clubsAdapter: CgfClubsAdapter

    private lateinit var rolesAdapter: CgfExtraRolesAdapter

    private lateinit var viewModel: CgfViewModel

    private lateinit var firstSide: FrameLayout
    private lateinit var secondSide: FrameLayout

    /**
     * Listens only for the profile-changed action: it returns to the first side and downloads
     * again for the primary identity, using the view model stored by onCreateView.
     */
    private val profileChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED" == intent.action) {
                switchToFirstSide()
                viewModel.download(UserManager.getInstance().primaryIdentity)
            }
        }
    }

    init {
        userManager = UserManager.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        val layoutParams = requireActivity().window.attributes
        initialBrightness = layoutParams.screenBrightness

        // Uses the application context so that onDestroy unregisters from the same
        // LocalBroadcastManager instance.
        val lbManager = LocalBroadcastManager.getInstance(requireContext().applicationContext)
        lbManager.registerReceiver(profileChangeReceiver,
                IntentFilter("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentCgfBinding>(inflater, R.layout.fragment_cgf,
                container, false)

        // The viewModels() delegate scopes the model to this fragment, so it survives view
        // recreation. The field copy lets the other callbacks reach it.
        val viewModel: CgfViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Needed so that LiveData in binding expressions is observed and refreshes the layout.
        binding.lifecycleOwner = viewLifecycleOwner

        val context = requireContext()
        val activity = activity

        val clubsList = binding.recyclerViewClubs
        clubsAdapter = CgfClubsAdapter(this@CgfCardFragment, context)
        clubsList.adapter = clubsAdapter
        clubsList.layoutManager = LinearLayoutManager(activity)

        val rolesList = binding.recyclerViewExtraRoles
        rolesAdapter = CgfExtraRolesAdapter(context)
        rolesList.adapter = rolesAdapter
        rolesList.layoutManager = LinearLayoutManager(activity)

        // Observers are bound to the view lifecycle and are removed when the view is destroyed.
        // The !! treats a null list as impossible.
        viewModel.clubs.observe(viewLifecycleOwner, Observer { cgfCardClubs -> clubsAdapter.setData(cgfCardClubs!!) })

        viewModel.extraRoles.observe(viewLifecycleOwner, Observer { cgfCardExtraRoles -> rolesAdapter.setData(cgfCardExtraRoles!!) })

        // Invalidating the menu makes onPrepareOptionsMenu run again, so the menu item shown
        // matches the new language flag.
        viewModel.internationLang.observe(viewLifecycleOwner, Observer { oneLang ->
            this@CgfCardFragment.activity?.invalidateOptionsMenu()
            rolesAdapter.setIntlMode(oneLang!!)
        })

        binding.switchSecondButton.setOnClickListener { switchToSecondSide() }

        binding.switchFirstButton.setOnClickListener { switchToFirstSide() }

        binding.engButton.setOnClickListener {
            // Flips the flag, for example false to true. The observer above then updates the menu
            // and the roles adapter, and the button's selected state mirrors the new value.
            viewModel.internationLang.value = !viewModel.internationLang.value!!
            binding.engButton.isSelected = viewModel.internationLang.value!!
        }

        // When no user id is positive, the button is made INVISIBLE, keeping its layout space. Its
        // listener is still attached below.
        if (userManager.userIdentity.idUser <= 0) {
            binding.accountButton.visibility = View.INVISIBLE
        }
        binding.accountButton.setOnClickListener {
            val intent = Intent(requireContext(), ManagementActivity::class.java)
            // Request code 1 is sent, but onActivityResult does not check it.
            startActivityForResult(intent, 1)
        }

        // First click: brightness 1.0f and isBulb true. Second click: the captured initial value
        // is restored and isBulb becomes false. The attributes must be assigned back to the window
        // for the change to apply.
        binding.bulbButton.setOnClickListener {
            val layoutParams = requireActivity().window.attributes
            if (isBulb) {
                layoutParams.screenBrightness = initialBrightness
            } else {
                layoutParams.screenBrightness = 1.0f
            }

            isBulb = !isBulb
            binding.bulbButton.isSelected = isBulb
            requireActivity().window.attributes = layoutParams
        }

        binding.memberNote.movementMethod = LinkMovementMethod.getInstance()

        firstSide = binding.firstSide
        secondSide = binding.secondSide

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_eck, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Exactly one of the two items is visible: action_intl_on when the flag is true,
        // action_intl_off when it is false.
        val intlLangMenu = menu.findItem(R.id.action_intl_on)
        intlLangMenu.isVisible = viewModel.internationLang.value!!

        val plLangMenu = menu.findItem(R.id.action_intl_off)
        plLangMenu.isVisible = !viewModel.internationLang.value!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, whichever id it has, toggles the language flag, and the event is reported as
        // consumed.
        viewModel.internationLang.value = !viewModel.internationLang.value!!
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // The safe cast gives null for a missing or non-Identity extra, in which case nothing
            // is downloaded.
            val identity = data.getSerializableExtra("IDENTITY") as? Identity
            if (identity != null) {
                viewModel.download(identity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val lbManager = LocalBroadcastManager.getInstance(requireContext().applicationContext)
        lbManager.unregisterReceiver(profileChangeReceiver)
    }

    private fun switchToFirstSide() {
        // Hides the second side by scaling X from 1 to 0. When that ends, the sides swap
        // visibility and the first side grows from 0 to 1. Fresh animators are built on each call.
        val hideAnimation = ObjectAnimator.ofFloat(secondSide, "scaleX", 1.0f, 0.0f)
        val showAnimation = ObjectAnimator.ofFloat(firstSide, "scaleX", 0.0f, 1.0f)
        hideAnimation.interpolator = DecelerateInterpolator()
        showAnimation.interpolator = AccelerateDecelerateInterpolator()
        hideAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                secondSide.visibility = View.GONE
                firstSide.visibility = View.VISIBLE
                showAnimation.start()
            }
        })
        hideAnimation.start()
    }

    private fun switchToSecondSide() {
        // Mirror of switchToFirstSide: the first side collapses, then the second side is shown and
        // expanded.
        val hideAnimation = ObjectAnimator.ofFloat(firstSide, "scaleX", 1.0f, 0.0f)
        val showAnimation = ObjectAnimator.ofFloat(secondSide, "scaleX", 0.0f, 1.0f)
        hideAnimation.interpolator = DecelerateInterpolator()
        showAnimation.interpolator = AccelerateDecelerateInterpolator()
        hideAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                firstSide.visibility = View.GONE
                secondSide.visibility = View.VISIBLE
                showAnimation.start()
            }
        })
        hideAnimation.start()
    }

    /**
     * Tapping a club in the list selects it in the view model and flips back to the first side.
     */
    override fun onClick(value: CgfCardClub) {
        viewModel.selectClub(value)
        switchToFirstSide()
    }
}
