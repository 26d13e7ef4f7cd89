/*
 * Login screen that inflates a data-bound layout, attaches a fragment-scoped LoginViewModel and
 * prefills the email and password from the launching activity's intent extras. It wires four
 * buttons: login, a live-tournaments shortcut, registration, and a password-reset dialog that
 * sends the typed email to the view model. After a successful login it opens one of two home
 * activities, picked by AppController.USE_NEW_HOMEPAGE. setupLoading links the view model's
 * loading state to the fragment.
 */
package cz.seltevex.teetime.cgf.user

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import cz.seltevex.teetime.cgf.AppController
import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.activity.LiveTournamentsActivity
import cz.seltevex.teetime.cgf.activity.LoginActivity
import cz.seltevex.teetime.cgf.activity.RegistrationActivity
import cz.seltevex.teetime.cgf.activity.SignedActivity
import cz.seltevex.teetime.cgf.activity.WelcomeActivity
import cz.seltevex.teetime.cgf.databinding.FragmentLoginBinding

class LoginFragment : BasicFragment() {

    companion object {
        /**
         * This is the intent-extra key read into redirectToken below; the registration button
         * passes the same key as a literal.
         */
        val REDIRECT_TOKEN = "REDIRECT_TOKEN"
    }

    private var redirectToken: String? = null
    private lateinit var viewModel: LoginViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(
            inflater,
            R.layout.fragment_login,
            container, false
        )
        // The delegate creates the view model lazily, on its first access when it is assigned to
        // the binding, and scopes it to this fragment.
        val loginViewModel: LoginViewModel by viewModels<LoginViewModel>()
        binding.viewModel = loginViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        redirectToken = activity?.intent?.extras?.getString(REDIRECT_TOKEN, null)

        // The default "" only applies when the key is missing; if the intent has no extras at all,
        // the whole chain yields null and the field is set to null.
        loginViewModel.email.value = activity?.intent?.extras?.getString(LoginActivity.EMAIL_EXTRA, "")
        loginViewModel.password.value = activity?.intent?.extras?.getString(LoginActivity.PWD_EXTRA, "")

        val view = binding.root

        setupLoading(loginViewModel)

        // The lateinit field is set here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        viewModel = loginViewModel

        binding.loginButton.setOnClickListener {
            loginViewModel.login { isSuccess ->
                if (isSuccess) {
                    val intent =
                        if (AppController.USE_NEW_HOMEPAGE) {
                            Intent(requireContext(), SignedActivity::class.java)
                        } else {
                            Intent(requireContext(), WelcomeActivity::class.java)
                        }
                    // If the target activity is already in the task, CLEAR_TOP finishes the
                    // activities above it, and SINGLE_TOP hands the intent to that instance
                    // through onNewIntent instead of recreating it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
            }
        }

        binding.adhocButton.setOnClickListener {
            startActivity(Intent(requireContext(), LiveTournamentsActivity::class.java))
        }

        binding.registerButton.setOnClickListener {
            val intent = Intent(requireContext(), RegistrationActivity::class.java)
            intent.putExtra("REDIRECT_TOKEN", "HOME")
            startActivity(intent)
        }

        binding.passwordButton.setOnClickListener {
            val input = EditText(context)
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These margins are in pixels, so their physical size depends on screen density.
            lp.marginStart = 60
            lp.marginEnd = 60
            input.layoutParams = lp
            input.hint = "Zadejte e-mail"

            // Wrapping the input in a FrameLayout lets its MarginLayoutParams take effect inside
            // the dialog.
            val container = FrameLayout(requireContext())
            container.addView(input)

            AlertDialog.Builder(context)
                .setTitle("Zapomenuté heslo")
                .setView(container)
                .setPositiveButton("Zaslat") { dialogInterface, i ->
                    val email = input.text.toString()
                    // The typed text is passed as entered, with no trimming or format check here.
                    loginViewModel.resetPassword(email) {
                        Toast.makeText(context, "E-mail byl odeslán", Toast.LENGTH_SHORT).show()
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .show()

        }

        return view
    }

}
