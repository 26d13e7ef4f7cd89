/*
 * Shows the password change screen and, after a successful update, a confirmation dialog whose OK
 * button returns to the home activity. The PasswordViewModel comes from viewModels(), is bound to
 * the layout with the view lifecycle owner, goes to setupLoading for loading display, and is kept
 * in a field.
 */
package cz.seltevex.teetime.cgf.user

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.cgf.AppController
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.SignedActivity
import cz.seltevex.teetime.cgf.activity.WelcomeActivity
import cz.seltevex.teetime.cgf.databinding.FragmentPasswordBinding

class PasswordFragment : BasicFragment() {
	private lateinit var viewModel: PasswordViewModel
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_password, container, false) as FragmentPasswordBinding
		val viewModel: PasswordViewModel by viewModels()
		
		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner
		
		setupLoading(viewModel)
		this.viewModel = viewModel
		
		binding.updateButton.setOnClickListener {
			// When update reports false, no dialog is shown.
			viewModel.update {
				if (it) {
					// OK opens SignedActivity if AppController.USE_NEW_HOMEPAGE is set, otherwise
					// WelcomeActivity. CLEAR_TOP with SINGLE_TOP closes the activities above an
					// existing instance in the task and reuses that instance.
					AlertDialog.Builder(requireContext())
						.setTitle("Heslo bylo změněno")
						.setPositiveButton("OK") { dialog, which ->
							startActivity(
								(if (AppController.USE_NEW_HOMEPAGE) Intent(
									requireContext(),
									SignedActivity::class.java
								) else Intent(requireContext(), WelcomeActivity::class.java)).setFlags(
									Intent.FLAG_ACTIVITY_CLEAR_TOP or
											Intent.FLAG_ACTIVITY_SINGLE_TOP
								)
							)
						}.show()
				}
			}
		}
		
		return binding.root
	}
}
