/*
 * Shows the "more" screen as a RecyclerView list of rows that MoreViewModel produces. The fragment
 * observes the view model's rows LiveData and pushes each new list into MoreAdapter. The adapter
 * picks a view holder by row type and sends clicks on switch, link and action rows back to the
 * fragment's onClick. From there a row opens another activity, toggles the public-registrations
 * ban through the view model, or shows dialogs for logout and account deletion, which end by
 * clearing the UserManager identities and opening LoginActivity.
 */
package cz.seltevex.teetime.cgf.fragment

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.ContentChainActivity
import cz.seltevex.teetime.cgf.activity.ContentDetailActivity
import cz.seltevex.teetime.cgf.activity.LoginActivity
import cz.seltevex.teetime.cgf.activity.ManagementActivity
import cz.seltevex.teetime.cgf.activity.MatchActivity
import cz.seltevex.teetime.cgf.activity.PasswordActivity
import cz.seltevex.teetime.cgf.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.cgf.databinding.RvAboutRowBinding
import cz.seltevex.teetime.cgf.databinding.RvCheckboxItemBinding
import cz.seltevex.teetime.cgf.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.cgf.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.cgf.databinding.RvProfileItemBinding
import cz.seltevex.teetime.cgf.model.Identity
import cz.seltevex.teetime.cgf.model.MenuItem
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.user.BasicFragment
import cz.seltevex.teetime.cgf.user.ImageData
import cz.seltevex.teetime.cgf.view.EmptyViewHolder
import cz.seltevex.teetime.cgf.view.HeaderItem
import cz.seltevex.teetime.cgf.view.HeaderViewHolder
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.cgf.listen
import org.threeten.bp.LocalDate

class MoreFragment : BasicFragment(), ClickListener<MoreViewModel.ViewType> {

    /**
     * Assigned only in onCreateView; onResume, onClick and the profile receiver all read it, so
     * they rely on the view having been created first.
     */
    lateinit var viewModel: MoreViewModel
    /**
     * Replaced with a new adapter each time the view is recreated.
     */
    lateinit var adapter: MoreAdapter

    // Rebuilds the rows and reloads the golfer status whenever the profile changes
    private val profileChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED" == intent.action) {
                viewModel.setupRows()
                viewModel.downloadGolferStatus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the receiver stays active while only
        // the view is destroyed; the two calls must stay paired so the manager does not keep a
        // reference to the fragment.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(profileChangeReceiver, IntentFilter("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(profileChangeReceiver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false).apply {
            // The viewModels() delegate is scoped to the fragment, so a recreated view gets the
            // same MoreViewModel instance rather than a fresh one.
            val moreViewModel: MoreViewModel by viewModels()
            this@MoreFragment.viewModel = moreViewModel
            setupLoading(moreViewModel)
            // Inside apply the receiver is the binding, so this assigns the layout's data-binding
            // variable, while the fragment's own field was set on the line with this@MoreFragment.
            viewModel = moreViewModel
            lifecycleOwner = viewLifecycleOwner

            adapter = MoreAdapter(this@MoreFragment, requireContext())
            recyclerView.layoutManager = LinearLayoutManager(this@MoreFragment.context)
            recyclerView.adapter = adapter

            // Observed with viewLifecycleOwner so the observer is removed with the view; the !!
            // assumes rows never emits null.
            moreViewModel.rows.observe(viewLifecycleOwner, Observer {
                adapter.setData(it!!)
            })
        }
        return binding.root
    }

    /**
     * Rebuilding rows on every resume makes the list reflect changes made in screens opened from
     * it, such as ManagementActivity or PasswordActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setupRows()
    }

    /**
     * Dispatches on the row subtype; subtypes not listed here, such as Header, Profile and About,
     * fall through and do nothing.
     */
    override fun onClick(value: MoreViewModel.ViewType) {
        if (value is MoreViewModel.ViewType.IdentitiesManagement) {
            startActivity(Intent(context, ManagementActivity::class.java))
        } else if (value is MoreViewModel.ViewType.BanPublicRegistrations) {
            // The row carries the current state, so the request sends its negation: a row whose
            // value is true asks for false.
            viewModel.setPublicRegistrationsBan(!value.value)
        } else if (value is MoreViewModel.ViewType.Matches) {
            startActivity(Intent(context, MatchActivity::class.java))
        } else if (value is MoreViewModel.ViewType.Url) {
            prepareUrlType(value.item)
        } else if (value is MoreViewModel.ViewType.ChangePassword) {
            startActivity(Intent(context, PasswordActivity::class.java))
        } else if (value is MoreViewModel.ViewType.DeleteAccount) {
            // Deletion takes two steps: this confirmation only opens the password prompt, and
            // nothing is requested until that prompt's positive button.
            AlertDialog.Builder(context).setTitle("Opravdu chcete smazat účet?").setMessage("Tato akce je nevratná.").setPositiveButton("Ano") { _, _ ->
                showPasswordPromptForAccountDeletion()
            }.setNegativeButton("Ne", null).show()
        } else if (value is MoreViewModel.ViewType.Logout) {
            // Logout clears only local state: both identities are set to null and an empty
            // secondary list is saved, then CLEAR_TOP with SINGLE_TOP brings LoginActivity to the
            // top, finishing activities above it if it is already in the task.
            AlertDialog.Builder(context).setTitle("Odhlásit se?").setPositiveButton(R.string.yes) { _, _ ->
                val userManager = UserManager.getInstance()
                userManager.userIdentity = null
                userManager.primaryIdentity = null
                userManager.saveSecondaryIdentities(mutableListOf())
                startActivity(Intent(context, LoginActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP })
            }.setNegativeButton(R.string.no, null).show()
        }
    }

    /**
     * The EditText is wrapped in a FrameLayout so that its MarginLayoutParams apply inside the
     * dialog; the 60 margins are raw pixels, so the visible inset changes with screen density.
     */
    private fun showPasswordPromptForAccountDeletion() {
        val inputField = EditText(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 60
                marginEnd = 60
            }
            setSingleLine(true)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            hint = "Zadejte heslo"
        }
        val container = FrameLayout(requireContext()).apply {
            addView(inputField)
        }
        AlertDialog.Builder(context).setTitle("Smazání účtu").setMessage("Pro smazání účtu zadejte svoje heslo:").setView(container).setPositiveButton("Potvrdit smazání") { _, _ ->
            val password = inputField.text.toString()
            // The password is read when the button is pressed and passed as typed, even if empty;
            // the same cleanup as logout runs only if deleteAccount invokes this lambda.
            viewModel.deleteAccount(password) {
                val userManager = UserManager.getInstance()
                userManager.userIdentity = null
                userManager.primaryIdentity = null
                userManager.saveSecondaryIdentities(mutableListOf())
                startActivity(Intent(context, LoginActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP })
            }
        }.setNegativeButton("Storno", { dialog, _ -> dialog.dismiss() }).show()
    }

    /**
     * Items with sub-items open the chain screen and all others the detail screen, e.g.
     * countSubItems 3 opens ContentChainActivity and 0 opens ContentDetailActivity; the whole item
     * goes along as a Serializable under "inputContent".
     */
    private fun prepareUrlType(item: MenuItem) {
        var intent =  if (item.countSubItems > 0) {
            Intent(context, ContentChainActivity::class.java)
        } else {
            Intent(context, ContentDetailActivity::class.java)
        }
        intent.putExtras(Bundle().apply {
            putSerializable("inputContent", item)
        })
        startActivity(intent)
    }

    class AboutViewHolder(val binding: RvAboutRowBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Looks up this app's own package with flags 0, asking for no extra package data; on
            // failure the version shown becomes null.
            val pInfo: PackageInfo? = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
            // The year comes from the device clock each time the row is bound.
            binding.year =  LocalDate.now().year.toString()
            binding.version = pInfo?.versionName
            binding.executePendingBindings()
        }
    }

    class CheckboxViewHolder(val binding: RvCheckboxItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String, value: Boolean) {
            // Filled from the BanPublicRegistrations row's text and value in onBindViewHolder.
            binding.text = title
            binding.checked = value
            binding.executePendingBindings()
        }
    }

    class RadioViewHolder(val binding: RvFormRadioItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RadioItem) {
            binding.model = item
            binding.executePendingBindings()
        }

    }

    class ProfileViewHolder(val binding: RvProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Identity) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

    class MoreAdapter(val clickListener: ClickListener<MoreViewModel.ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Owned by the adapter; setData copies the elements in, so later changes to the caller's
         * list are not seen until setData is called again.
         */
        var items = arrayListOf<MoreViewModel.ViewType>()

        fun setData(items: List<MoreViewModel.ViewType>) {
            this.items.clear()
            this.items.addAll(items)
            // Rebinds every row with no diffing, which is enough for a short menu list.
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // Each row's type code selects the holder in onCreateViewHolder; a code that matches
            // no branch there gets the empty placeholder.
            return items[position].type
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            return when {
                type == MoreViewModel.ViewType.TYPE_HEADER -> {
                    val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
                    HeaderViewHolder(binding)
                }
                type == MoreViewModel.ViewType.TYPE_PROFILE -> {
                    val binding = RvProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
                    ProfileViewHolder(binding)
                }
                type == MoreViewModel.ViewType.TYPE_SWITCH -> {
                    val binding = RvCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
                    // The lambda reads items[pos] with the position passed by listen, so it
                    // reports whatever row sits at that position when clicked.
                    CheckboxViewHolder(binding, context).listen { pos, _ ->
                        clickListener.onClick(items[pos])
                    }
                }
                type == MoreViewModel.ViewType.TYPE_ABOUT -> {
                    val binding = RvAboutRowBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
                    AboutViewHolder(binding, context)
                }
                else -> {
                    // Link and action rows share the radio row layout; any other unknown type
                    // falls back to an empty placeholder view.
                    return if (type == MoreViewModel.ViewType.TYPE_LINK || type == MoreViewModel.ViewType.TYPE_ACTION) {
                        val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
                        RadioViewHolder(binding).listen { pos, _ ->
                            clickListener.onClick(items[pos])
                        }
                    } else {
                        EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
                    }
                }
            }
        }

        /**
         * Each branch casts the row to the subtype its holder was built for, so a row whose type
         * code does not match its subclass throws ClassCastException here.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            val item = items[pos]
            (holder as? HeaderViewHolder)?.apply {
                bind(HeaderItem((item as MoreViewModel.ViewType.Header).text))
                return
            }
            (holder as? ProfileViewHolder)?.apply {
                bind((item as MoreViewModel.ViewType.Profile).identity)
                return
            }
            (holder as? AboutViewHolder)?.apply {
                bind()
                return
            }
            (holder as? CheckboxViewHolder)?.apply {
                (item as MoreViewModel.ViewType.BanPublicRegistrations).let {
                    bind(it.text,it.value)
                }
            }
            (holder as? RadioViewHolder)?.apply {
                // A new RadioItem is built on each bind, always unchecked with 0, and the icon
                // depends on the subtype; Url rows get no icon and need a non-null name, and any
                // other subtype in a link or action row throws NotImplementedError.
                when (item) {
                    is MoreViewModel.ViewType.Matches -> {
                        RadioItem(item.text, false, 0, null)
                    }
                    is MoreViewModel.ViewType.Logout -> {
                        RadioItem(item.text, false, 0, ImageData(R.drawable.new_ic_logout, isNew = true))
                    }
                    is MoreViewModel.ViewType.ChangePassword -> {
                        RadioItem(item.text, false, 0, ImageData(R.drawable.new_ic_zmena_hesla, isNew = true))
                    }
                    is MoreViewModel.ViewType.IdentitiesManagement -> {
                        RadioItem(item.text, false, 0, ImageData(R.drawable.new_ic_sprava_osob, isNew = true))
                    }
                    is MoreViewModel.ViewType.DeleteAccount -> {
                        RadioItem(item.text, false, 0, ImageData(R.drawable.ic_delete, isNew = true))
                    }
                    is MoreViewModel.ViewType.Url -> {
                        RadioItem(item.item.name!!, false, 0)
                    }
                    else -> throw NotImplementedError()
                }.apply {
                    bind(this)
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
