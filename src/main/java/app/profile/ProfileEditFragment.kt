/*
 * Lets the user edit their profile name and alert e-mail, with fields prefilled from shared
 * preferences. Once the view inflates, the fragment injects its repository, labels and wires the
 * save button, fills the fields and builds a progress dialog. Saving passes the edited values to
 * the repository and shows the spinner. The result comes back later as a UserEvent on the event
 * bus, delivered on the main thread while the fragment is started. Success shows a toast and
 * finishes the host activity; failure shows the returned error message.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import app.binding.EditProfileBinding
import app.di2.AppComponent
import app.dialog.ProgressSpinnerDialog
import app.helpers.ColorHelper
import app.helpers.ToastUtils
import app.prefs.SharedPrefs
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.user.session.UserEvent
import app.user.session.UserRepository
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.user.data.model.UserDataResponse
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileEditFragment : BaseFragment(), View.OnClickListener {
    @Inject
    lateinit var userHttpApiService: UserRepository

    private lateinit var binding: EditProfileBinding
    private lateinit var progressDialog: ProgressSpinnerDialog

    override fun setViewId(): Int = 0

    override fun getScreenName(): String? = null

    override fun setupComponents() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private fun populateUserDetails() {
        binding.headingLayout.setBackgroundColor(ColorHelper.getTranslucentPrimaryColor())
        val sp = SharedPrefs.getInstance()
        // Each field falls back to an empty string when its key is absent.
        binding.nameInput.setText(sp?.getString("name", ""))
        binding.usernameInput.setText(sp?.getString("user_email", ""))
        binding.companyNameText.setText(sp?.getString("user_company_name", ""))
        binding.loginIdText.setText(sp?.getString("username", ""))
    }

    private fun createProgressDialog() {
        progressDialog = ProgressSpinnerDialog(requireContext())
        progressDialog.setMessage(getString(R.string.pls_wait))
    }

    private fun setClickListeners() {
        binding.buttonLayout.itemButton.setText(R.string.save_text)
        binding.buttonLayout.itemButton.setOnClickListener(this)
    }

    private fun sendUpdate() {
        val data = UserDataResponse()
        data.name = binding.nameInput.text.toString()
        data.alertEmail = binding.usernameInput.text.toString()
        progressDialog.show()
        // Nothing is returned here; onUserUpdated receives the outcome as a UserEvent.
        userHttpApiService.updateUser(data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The save button's id is single_button; clicks from any other view are ignored.
            R.id.single_button -> sendUpdate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EditProfileBinding.inflate(inflater)
        setView(binding.root)
        return binding.root
    }

    override fun onFragmentViewInflated() {
        setupComponents()
        setHasOptionsMenu(true)
        setClickListeners()
        populateUserDetails()
        createProgressDialog()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events posted while the fragment is stopped are
        // not delivered to it.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdated(event: UserEvent) {
        when (event.message) {
            "on_update_success" -> {
                // The spinner is dismissed before the isSafe check, so it closes even when isSafe
                // returns false.
                progressDialog.dismiss()
                if (isSafe()) {
                    ToastUtils.showToast(
                        requireContext().getString(R.string.save_success),
                    )
                    requireActivity().finish()
                }
            }
            "on_update_failure" -> {
                // A failure event carries the error text in its object field.
                val errorMessage = event.`object` as String
                progressDialog.dismiss()
                if (isSafe()) {
                    ToastUtils.showToast(errorMessage)
                }
            }
        }
    }

    companion object {
        fun newInstance(): ProfileEditFragment {
            return ProfileEditFragment()
        }
    }
}
