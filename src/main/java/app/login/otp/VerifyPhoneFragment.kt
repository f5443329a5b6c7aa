/*
 * Screen where the user enters a phone number to verify. On tap, PhoneNumberController validates
 * the input. If a phone id is saved and the number matches the stored one, only a new OTP is
 * requested; otherwise the number goes to addNumber with OTP delivery. LoginService answers
 * through the bus. verifyEvents, which receives events between onStart and onStop, hides the
 * loader and then either opens OTP entry and finishes the activity or shows the error as a toast.
 * The binding is created in onCreateView and used by the setup in onActivityCreated.
 */
package app.login.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.binding.VerifyPhoneNoBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.prefs.SharedPrefs
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.user.data.model.AddNumberResponse
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyPhoneFragment : BaseFragment2() {
    private val preferences = SharedPrefs.getInstance()
    @Inject
    lateinit var httpService: LoginService
    private lateinit var binding: VerifyPhoneNoBinding
    /**
     * Null until onActivityCreated, and the click handler reads it only through safe calls.
     */
    private var phoneController: PhoneNumberController? = null
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        AppComponent.getInstance().component().inject(this)
    }

    companion object {
        fun newInstance(source: String): VerifyPhoneFragment {
            val fragment = VerifyPhoneFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerifyPhoneNoBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.fragment_verify_phone_no)
    }

    private fun setupClickListener() {
        binding.actionButton.setOnClickListener {
            // 0 is the default when no id is stored, and it sends the flow down the add-number
            // path.
            val userPhoneId = preferences?.getLong(
                "user_phone_id",
                0
            )
            // The result's first element must be true to continue; second supplies country_code
            // and third the number.
            val result = phoneController?.validate(false)
            if (result?.first != true) {
                return@setOnClickListener
            }
            // An unchanged, already stored number only needs a new OTP.
            if (userPhoneId != 0L) {
                // Example: country_code 91 and number 9876543210 give "+919876543210", which is
                // compared with the stored user_number string.
                if (!isNumberChanged("+${result.second?.country_code}${result.third}")) {
                    binding.loadingIndicator.show()
                    httpService.sendOtp(userPhoneId)
                    return@setOnClickListener
                }
            }
            // Adding a number first resets the stored verified flag to false.
            preferences?.putBoolean("is_phone_no_verified", false)
            binding.loadingIndicator.show()
            // Missing parts are sent as empty strings rather than stopping the request.
            httpService.addNumber(true, result.second?.country_code ?: "", result.third ?: "")
        }
    }

    private fun isNumberChanged(phoneNumber: String): Boolean {
        // If preferences is null the result is null, which differs from any string, so the number
        // counts as changed.
        return preferences?.getString("user_number", "") != phoneNumber
    }

    private fun setupPhoneController() {
        // Observing the view lifecycle lets the controller follow the view it binds to.
        phoneController = PhoneNumberController(
            childFragmentManager, null, null,
            R.string.enter_phone_number, binding.includedLayout
        ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupPhoneController()
        setupClickListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(event: BusEvent) {
        // Runs for every BusEvent, including keys this screen does not handle.
        binding.loadingIndicator.hide()
        when (event.message) {
            "number_added_success" -> {
                // Both success keys carry an AddNumberResponse, so they lead to the same
                // navigation.
                val item = event.`object` as AddNumberResponse
                navigateToVerify(item)
            }
            "otp_request_sent_success" -> {
                val item = event.`object` as AddNumberResponse
                navigateToVerify(item)
            }
            "number_added_failure" -> {
                // The failure callbacks post a non-null String here, built from the throwable's
                // message or description.
                ToastUtils.show(event.`object` as String)
            }
            "otp_request_sent_failure" -> {
                ToastUtils.show(event.`object` as String)
            }
        }
    }

    private fun navigateToVerify(item: AddNumberResponse) {
        activityNavigator.openEnterOtp(
            requireActivity(), item.number, item.id,
            "verify_phone_num"
        )
        // The host activity is closed after the OTP screen has been opened.
        requireActivity().finish()
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only while the fragment is started, so events posted while it is
        // stopped do not reach verifyEvents.
        registerToBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus()
    }

    override fun initSearch(searchView: SearchView) {

    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getBindingRootView(): View {
        return binding.root
    }
}
