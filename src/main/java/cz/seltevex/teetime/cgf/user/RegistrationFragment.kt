package cz.seltevex.teetime.cgf.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.cgf.AppController
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.SignedActivity
import cz.seltevex.teetime.cgf.activity.WelcomeActivity
import cz.seltevex.teetime.cgf.databinding.FragmentRegistrationBinding
import cz.seltevex.teetime.cgf.util.DatePickerDialogListener
import cz.seltevex.teetime.cgf.util.DatePickerFragment
import org.threeten.bp.LocalDate

class RegistrationFragment : BasicFragment(), DatePickerDialogListener {

    private lateinit var viewModel: RegistrationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRegistrationBinding>(inflater, R.layout.fragment_registration, container, false)
        val registrationViewModel by viewModels<RegistrationViewModel>()
        binding.viewModel = registrationViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Only the value "HOME" changes where the success dialog leads.
        redirectToken = activity?.intent?.extras?.getString(REDIRECT_TOKEN, null)
        val root = binding.root

        setupLoading(registrationViewModel)

        viewModel = registrationViewModel
        binding.dateField.setOnClickListener {
            DatePickerFragment(registrationViewModel.date.value ?: LocalDate.now(), LocalDate.now(), this).show(parentFragmentManager, "datePicker")
        }

        // Step 1: the membership check. An empty state means a new user, who goes on to step 2.
        binding.validateButton.setOnClickListener {
            registrationViewModel.validate { state ->
                if (state.isEmpty()) {
                    registrationViewModel.enableRegistration()
                } else {
                    AlertDialog.Builder(requireContext()).setTitle("Registrace se nezdařila").setMessage("Tento hráč již má v aplikaci účet. Přihlaste se prosím svým e-mailem a heslem.")
                        .setPositiveButton(R.string.CLOSE, null)
                        .show()
                }
            }
        }

        // Step 2: e-mail and password of the new account.
        binding.registerButton.setOnClickListener {
            registrationViewModel.upgrade { success ->
                if (success) {
                    AlertDialog.Builder(requireContext()).setTitle("Registrace proběhla úspěšně")
                        .setPositiveButton(R.string.CLOSE) { _, _ ->
                            if (redirectToken == "HOME") {
                                val intent = if (AppController.USE_NEW_HOMEPAGE) {
                                    Intent(requireContext(), SignedActivity::class.java)
                                } else {
                                    Intent(requireContext(), WelcomeActivity::class.java)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            } else {
                                requireActivity().finish()
                            }
                        }
                        .show()
                }
            }
        }
        return root
    }

    override fun onSelected(date: LocalDate) {
        viewModel.date.value = date
    }

    override fun onDismissed() {
    }

    private var redirectToken: String? = null

    companion object {
        val REDIRECT_TOKEN = "REDIRECT_TOKEN"
    }
}
