/*
 * Collects the user, address, vehicle and chassis details for one tag's installation certificate,
 * prefilled from the arguments, validates them and asks the HTTP service to generate the
 * certificate. Replies come back as TaltazoManagerNotifier events on the EventBus, handled on the
 * main thread: success clears progress and requests the download link, failure toasts its message,
 * and the link's arrival finishes the activity. Registration on the bus has to come before any
 * request, and onViewCreated does both in that order.
 */
package app.valmebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InstallationCertificateBinding
import app.di2.AppComponent
import app.helpers.EmailValidator
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import com.ixlevio.taltazo.model.TaltazoGenerateCerti
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class InstallationCertificateFragment : BaseFragment() {
    lateinit var binding: InstallationCertificateBinding
    /**
     * Tag id from the arguments; when it is null or empty, a submit passes validation yet sends
     * nothing and starts no progress.
     */
    private var taltazoId: String? = null

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService
    /**
     * True from sending a generate request until its success or failure event; while it is set,
     * taps on the button are ignored.
     */
    private var generating = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InstallationCertificateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These keys must match the ones written by newInstance; a missing bundle or key leaves
        // the field empty rather than failing.
        val fastCertficateUserDetails = arguments?.getParcelable<FastCertficateUserDetails>("TALTAZO_USER_DETAILS")
        taltazoId = arguments?.getString("taltazo_id")
        binding.tvUserName.setText(fastCertficateUserDetails?.name)
        binding.tvAddress.setText(fastCertficateUserDetails?.address)
        binding.tvVehicleMakeModel.setText(fastCertficateUserDetails?.vehicleMake)
        binding.tvChassisNumber.setText(fastCertficateUserDetails?.chassisNumber)
        binding.buttonGetTaltazoCertificate.setOnClickListener {
            onSubmitClick(it)
        }
        // Injection runs here, before any tap can reach submitCertificateRequest, which needs
        // taltazoHttpApiService.
        setupComponents()
        EventBus.getDefault().register(this@InstallationCertificateFragment)
    }

    private fun onSubmitClick(view: View) {
        if (!generating)
            submitCertificateRequest()
    }

    private fun submitCertificateRequest() {
        // Values are read back from the views, so any edits to the prefilled text are what get
        // sent.
        val name = binding.tvUserName.text.toString()
        val address = binding.tvAddress.text.toString()
        val vehicleMake = binding.tvVehicleMakeModel.text.toString()
        val chassisNumber = binding.tvChassisNumber.text.toString()

        // Checks run in field order and stop at the first failure, so only one toast shows; a
        // blank name together with a blank chassis reports only the name.
        if (name.isBlank()) {
            ToastUtils.showToast(R.string.username_cannot_be_empty)
            return
        }

        if (address.isBlank()) {
            ToastUtils.showToast(R.string.address_cannot_be_empty)
            return
        }

        if (vehicleMake.isBlank()) {
            ToastUtils.showToast(R.string.vehicle_make_cannot_be_empty)
            return
        }
        if (chassisNumber.isBlank()) {
            ToastUtils.showToast(R.string.chassis_cannot_be_empty)
            return
        }

        // The format is checked only after the chassis is known to be non-blank.
        if (!EmailValidator.isAlphanumeric(chassisNumber)) {
            ToastUtils.showToast(R.string.chassis_should_alphanumeric)
            return
        }
        if (!taltazoId.isNullOrEmpty()) {
            taltazoHttpApiService.getTaltazoCertiGenerate(
                taltazoId.toString(), TaltazoGenerateCerti(name, address, vehicleMake, chassisNumber)
            )

            binding.progressBar.show()
            generating = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCertificateResponse(event: TaltazoManagerNotifier) {
        // Matched on the message string; any other message is ignored.
        when (event.message) {
            "TALTAZO_CERTI_GENERATE_SUCCESS" -> {

                // The download link is asked for on success, and the activity finishes once the
                // link arrives (the detail page underneath downloads the file).
                if (!taltazoId.isNullOrEmpty()) {
                    taltazoHttpApiService.getTaltazoCertiDownload(taltazoId!!)
                }
                // Cleared even when no download request was sent, so the button works again.
                generating = false
                binding.progressBar.hide()
            }
            "TALTAZO_CERTI_GENERATE_FAILURE" -> {
                // The failure event carries its text in its object field, which is shown as is.
                ToastUtils.showToastMessage(event.`object`.toString())
                generating = false
                binding.progressBar.hide()
            }
            "TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS" -> {
                activity?.finish()
            }
        }
    }

    override fun setViewId(): Int = R.layout.fragment_installation_certificate

    override fun setupComponents() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun getScreenName(): String? = null

    /**
     * Registered while the view exists, so a response arriving while stopped still clears
     * generating.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this@InstallationCertificateFragment)
    }

    companion object {
        /**
         * Writes the two argument keys that onViewCreated reads back.
         */
        fun newInstance(fastCertficateUserDetails: FastCertficateUserDetails, taltazoId: String) =
            InstallationCertificateFragment().apply {
                arguments = Bundle().apply {
                    putString("taltazo_id", taltazoId)
                    putParcelable("TALTAZO_USER_DETAILS", fastCertficateUserDetails)
                }
            }
    }
}
