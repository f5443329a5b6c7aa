/*
 * Collects a contact name and phone number for a renewal request, pre-filling both from stored
 * preferences and letting the parent's action button be enabled only while the name is non-empty
 * and the phone has been reported valid. onCreate injects the preference store. onActivityCreated
 * then sets the parent's title, disables the button, attaches the name watcher and restores saved
 * values, which also builds the phone controller whose callback sets phoneValid. Both flags pass
 * through updateButtonState. validateAndSave is called from outside: it checks the name again,
 * asks the controller to validate, writes all three values back to preferences and returns them.
 */
package renewal3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RenewalContactDetailsBinding
import app.di2.AppComponent
import app.helpers.ToastUtils
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import dagger.Lazy
import interfaces.RenewalInterface
import javax.inject.Inject
import pairs.ResponseCallback
import storage.prefs.PreferenceStore

class RenewalContactFragment : Fragment() {

    companion object {
        fun create(): RenewalContactFragment {
            return RenewalContactFragment()
        }
    }

    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    // The interface is implemented by the parent, or by the grandparent when nested deeper
    private val renewalInterface: RenewalInterface by lazy {
        // A failed cast lands in the catch, and so does a null parent. If the grandparent cast
        // also fails, the exception escapes on the first use of renewalInterface.
        try {
            parentFragment as RenewalInterface
        } catch (exp: Exception) {
            parentFragment?.parentFragment as RenewalInterface
        }
    }

    /**
     * Both flags start false, so the button stays disabled until each one has been set by its own
     * check.
     */
    private var nameFilled: Boolean = false
    private var phoneValid: Boolean = false
    /**
     * This is nulled in onDestroyView, which is why every access below uses safe calls.
     */
    private var binding: RenewalContactDetailsBinding? = null
    private var phoneController: PhoneNumberController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RenewalContactDetailsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onActivityCreated reads sharedPref through
        // restoreContactDetails.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renewalInterface.setTitle(getString(R.string.request_for_renewal))
        renewalInterface.setButtonEnabled(false)
        // The watcher is attached before the values are restored, so setting the stored name fires
        // afterTextChanged and sets nameFilled. For example, a stored "Ann" makes it true, while
        // the button stays off until the phone is valid.
        addNameWatcher()
        restoreContactDetails()
    }

    private fun addNameWatcher() {
        binding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any character counts, whitespace included: " " has length 1 and gives true.
                // validateAndSave rejects blank names separately.
                nameFilled = (s?.length ?: 0) > 0
                updateButtonState()
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

        })
    }

    private fun updateButtonState() {
        renewalInterface.setButtonEnabled(nameFilled && phoneValid)
    }

    private fun restoreContactDetails() {
        // A missing key yields null, which leaves the field empty and puts the cursor at 0.
        val name = sharedPref.get().getString("RENEWAL_CONTACT_NAME", null)
        val countryCode = sharedPref.get().getString("RENEWAL_CONTACT_COUNTRY_CODE", null)
        val phoneNo = sharedPref.get().getString("RENEWAL_CONTACT_PHONE_NUMBER", null)
        binding?.etName?.setText(name)
        binding?.etName?.setSelection(name?.length ?: 0)
        // The controller receives the stored number and country code as starting values, along
        // with the clPhoneNo container. Its callback reports each validation result to
        // onPhoneValidated.
        phoneController = PhoneNumberController(
            childFragmentManager, phoneNo, countryCode, R.string.phone_number_title, binding?.clPhoneNo,
            object : ResponseCallback<Boolean> {
                override fun onResponse(response: Boolean) {
                    onPhoneValidated(response)
                }
            })
        // The controller observes the view lifecycle, so it ends with the view it binds to.
        viewLifecycleOwner.lifecycle.addObserver(phoneController as PhoneNumberController)
    }

    private fun onPhoneValidated(response: Boolean) {
        phoneValid = response
        updateButtonState()
    }

    fun validateAndSave(): Triple<String, String, String>? {
        // Name validation
        val name = binding?.etName?.text.toString()
        if (name.isBlank()) {
            ToastUtils.showToast(getString(R.string.username_cannot_be_empty))
            return null
        }

        // Phone validation
        var countryCode: String? = ""
        var phoneNo: String? = ""
        // If there is no controller, or validate returns null, the phone check is skipped and
        // empty strings are saved and returned.
        if (phoneController != null) {
            val triple = phoneController!!.validate(false)
            if (triple != null) {
                if (triple.first) {
                    countryCode = triple.second?.country_code
                    phoneNo = triple.third

                } else {
                    // An invalid phone aborts the call before anything is written to preferences.
                    return null
                }
            }
        }

        // Save locally
        sharedPref.get().putString("RENEWAL_CONTACT_NAME", name)
        sharedPref.get().putString("RENEWAL_CONTACT_COUNTRY_CODE", countryCode!!)
        sharedPref.get().putString("RENEWAL_CONTACT_PHONE_NUMBER", phoneNo!!)

        // The order is name, then country code, then phone number.
        return Triple(name, countryCode, phoneNo)
    }
}
