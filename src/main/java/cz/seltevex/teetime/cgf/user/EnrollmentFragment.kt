/*
 * Runs the screen that verifies a player and saves their identity in the app. It inflates a
 * data-bound layout, binds the fragment-scoped EnrollmentViewModel to it and keeps that model in a
 * field so the date picker callback can reach it. A picked date flows through onSelected into the
 * model's date. The enroll button checks for a duplicate member number first and otherwise starts
 * enroll. That call's callback opens a dialog whose button uses redirectToken to choose the next
 * screen.
 */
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
import cz.seltevex.teetime.cgf.databinding.FragmentEnrollmentBinding
import cz.seltevex.teetime.cgf.util.DatePickerDialogListener
import cz.seltevex.teetime.cgf.util.DatePickerFragment
import org.threeten.bp.LocalDate

class EnrollmentFragment : BasicFragment(), DatePickerDialogListener {

    private lateinit var viewModel: EnrollmentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentEnrollmentBinding>(inflater, R.layout.fragment_enrollment, container, false)
        // The viewModels delegate ties this instance to the fragment, so the layout and the click
        // handlers below share one model.
        val enrollmentViewModel by viewModels<EnrollmentViewModel>()
        binding.viewModel = enrollmentViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The token comes from the hosting activity's intent. When the extra is absent it stays
        // null, so closing the success dialog finishes the activity.
        redirectToken = activity?.intent?.extras?.getString(REDIRECT_TOKEN, null)
        val root = binding.root

        setupLoading(enrollmentViewModel)

        // This must be set before any picker opens, because onSelected writes through this field.
        viewModel = enrollmentViewModel
        binding.dateField.setOnClickListener {
            // The picker opens on the date already chosen, or on today when none is set yet.
            DatePickerFragment(enrollmentViewModel.date.value ?: LocalDate.now(), LocalDate.now(), this).show(parentFragmentManager, "datePicker")
        }

        binding.enrollButton.setOnClickListener {
            when {
                // A player whose member number is already stored gets only an error dialog, and no
                // request is sent.
                enrollmentViewModel.isCollision() -> AlertDialog.Builder(requireContext()).setTitle("Ověření se nezdařilo").setMessage("Ověření pro tohoto hráče je již v aplikaci uloženo.")
                    .setPositiveButton(R.string.cancel, null)
                    .show()
                else -> enrollmentViewModel.enroll { success ->
                    AlertDialog.Builder(requireContext()).setTitle("Ověření proběhlo úspěšně").setMessage("Ověření bude v aplikaci uloženo.")
                        .setPositiveButton(R.string.CLOSE) { _, _ ->
                            if (redirectToken == "HOME") {
                                val intent = if (AppController.USE_NEW_HOMEPAGE) {
                                    Intent(requireContext(), SignedActivity::class.java)
                                } else {
                                    Intent(requireContext(), WelcomeActivity::class.java)
                                }
                                // If the target activity is already in the task, the activities
                                // above it are removed and the existing instance gets the intent
                                // rather than a new copy.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            } else {
                                // Any token other than HOME, including null, just closes this
                                // activity.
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
        /**
         * The intent extra key read above into redirectToken.
         */
        val REDIRECT_TOKEN = "REDIRECT_TOKEN"
    }
}
