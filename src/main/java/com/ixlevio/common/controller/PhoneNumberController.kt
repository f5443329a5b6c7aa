/*
 * Sets up and validates a phone-number input widget with a country-code picker. On construction it
 * injects its dependencies, sets the hint, loads a country list cached in preferences, shows
 * progress, starts a fetch, and watches the text field. Fresh country lists arrive as
 * CountryCodesEvent on the default EventBus, which is subscribed only after ON_CREATE, so the
 * controller must be observing a lifecycle. That handler caches the list, picks a country and
 * enables or disables the picker. Typing triggers delayed validation against the selected
 * country's region, and validate() gives the final verdict.
 */
package com.ixlevio.common.controller

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import viewmodel.ApiRepository
import pairs.ResponseCallback
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.CountryCodesEvent
import com.ixlevio.common.model.CountryCodesModel
import app.binding.WidgetPhoneNumberBinding
import app.di2.AppComponent
import ui.dialog.CountryCodeDialog
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.show
import app.helpers.DimensionUtils
import app.helpers.ToastUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import storage.prefs.PreferenceStore

class PhoneNumberController(
    private val fragmentManager: FragmentManager,
    val phoneNumber: String?,
    val region: String?,
    hintRes: Int,
    val phoneNumberBinding: WidgetPhoneNumberBinding?
) : LifecycleObserver {

    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>

    @Inject
    lateinit var countryCodeApiService: ApiRepository

    /**
     * Built on first use from the application context, so a controller that never parses a number
     * never creates it.
     */
    private val phoneNumberUtil = lazy {
        PhoneNumberUtil.createInstance(LocoApplication.instance)
    }

    private fun getPhoneNumberUtil() = phoneNumberUtil.value

    private var countryCodeSelector: CountryCodeDialog? = null
    private var countryCodes: List<CountryCodesModel>? = null
    private var job: Job? = null
    private var selectedCountry: CountryCodesModel? = null
    private var phoneValidationListener: ResponseCallback<Boolean>? = null
    /**
     * The listener is assigned after the primary constructor's init block has run, but it is read
     * only when a delayed validation finishes, so the text watcher still sees it.
     */
    constructor(
        fragmentManager: FragmentManager,
        phoneNumber: String?,
        region: String?,
        hintRes: Int,
        phoneNumberBinding: WidgetPhoneNumberBinding?,
        phoneValidationListener: ResponseCallback<Boolean>
    ) : this(fragmentManager, phoneNumber, region, hintRes, phoneNumberBinding) {
        this.phoneValidationListener = phoneValidationListener
    }

    init {
        // Injection must come first: initialize() reads the lateinit sharedPref and
        // countryCodeApiService, which would throw if not yet injected.
        AppComponent.getInstance().getComponent().inject(this)
        phoneNumberBinding?.phoneNumberLayout?.hint = phoneNumberBinding?.root?.context?.getString(hintRes)
        initialize()
        addTextWatcher()
    }

    private fun updateCountryPicker() {
        // A null list counts as size 0, so before any list is loaded the picker stays disabled and
        // the flag hidden.
        if ((this@PhoneNumberController.countryCodes?.size ?: 0) < 2) {
            // With fewer than two countries there is nothing to pick, so clicks do nothing.
            phoneNumberBinding?.leftLayout?.setOnClickListener { }
            phoneNumberBinding?.flagIv?.let { it.hide() }
            phoneNumberBinding?.leftLayout?.apply {
                background = null
            }
        } else {
            phoneNumberBinding?.leftLayout?.setOnClickListener { showCountrySelector() }
            phoneNumberBinding?.flagIv?.let { it.show() }
            phoneNumberBinding?.leftLayout?.apply {
                background = phoneNumberBinding?.root?.context?.let {
                    ContextCompat.getDrawable(it, R.drawable.bottom_line)
                }
            }
        }
    }

    /**
     * A blank number just selects the first known country; otherwise parsing splits it, e.g. "+49
     * 30 123456" gives country code 49 and national number 30123456. The field then shows the
     * national part, and the country whose calling_code is "49" or "+49" is selected (null if none
     * matches).
     */
    private fun validateNumber(phoneNumber: String?, regionCode: String?) {
        if (phoneNumber.isNullOrBlank()) {
            updateSelectedCountry(this.countryCodes?.firstOrNull())
            return
        }
        try {
            val phoneE164 = getPhoneNumberUtil().parse(phoneNumber, regionCode)
            phoneNumberBinding?.phoneNumberEt?.setText(phoneE164.getNationalNumber().toString())
            val matchedCountry = this.countryCodes?.firstOrNull {
                it.calling_code == phoneE164.getCountryCode()
                    .toString() || it.calling_code == "+${phoneE164.getCountryCode()}"
            }
            updateSelectedCountry(matchedCountry)
        } catch (e: Exception) {
            // On a parse failure the first list entry is selected instead.
            updateSelectedCountry(this.countryCodes?.let { it[0] })
        }
    }

    private fun addTextWatcher() {
        phoneNumberBinding?.phoneNumberEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit cancels the pending check, so only the last edit in a 1.5 s window is
                // validated.
                job?.cancel()
                // Programmatic setText while the field is unfocused, as in validateNumber,
                // therefore triggers no validation.
                if (phoneNumberBinding.phoneNumberEt.isFocused) {
                    job = CoroutineScope(Dispatchers.Main).launch {
                        // Validate only once typing has paused.
                        delay(1500L)
                        val isInvalid = isValidNumber(s?.toString()).not()
                        phoneNumberBinding.errorTv.applyVisibility(isInvalid, true)
                        // The listener receives true for a valid number.
                        phoneValidationListener?.onResponse(isInvalid.not())
                    }
                }
            }
        })
    }

    private fun showCountrySelector() {
        CountryCodeDialog.newInstance(
            selectedCountry,
            countryCodes,
            object : CountryCodeDialog.CountrySelectionListener {
                override fun onCountrySelected(selectedCountry: CountryCodesModel) {
                    this@PhoneNumberController.updateSelectedCountry(selectedCountry)
                }
            }
        ).also {
            countryCodeSelector = it
            it?.show(fragmentManager, "country code selector")
        }
    }

    private fun showInvalidNumberError() {
        ToastUtils.showToast(phoneNumberBinding?.root?.context?.getString(R.string.enter_valid_number))
    }

    /**
     * A missing or blank entry yields null; otherwise the stored JSON array is read back as a
     * list.
     */
    private fun loadCachedCountryCodes(): List<CountryCodesModel>? {
        sharedPref.get().getString("KEY_COUNTRY_CODES", "")
            .takeIf {
                it.isNullOrBlank().not()
            }?.let {
                return Gson().fromJson(it, Array<CountryCodesModel>::class.java).toList()
            }
        return null
    }

    /**
     * The selected country's code is the default region, so a number without a leading "+" depends
     * on a country being selected; any parse error counts as invalid.
     */
    private fun isValidNumber(number: String?): Boolean {
        return try {
            val numberUtil = getPhoneNumberUtil()
            val parsedNumber = numberUtil.parse(number, selectedCountry?.country_code)
            getPhoneNumberUtil().isValidNumber(parsedNumber)
        } catch (e: Exception) {
            false
        }
    }

    private fun saveCountryCodes(result: List<CountryCodesModel>) {
        // Stored under the same key loadCachedCountryCodes reads, so the next controller starts
        // with this list.
        sharedPref.get().putObject(result, "KEY_COUNTRY_CODES")
    }

    /**
     * A null country clears the calling-code label and passes null to the country-name lookup.
     */
    private fun updateSelectedCountry(country: CountryCodesModel?) {
        selectedCountry = country
        phoneNumberBinding?.phoneLabelTv?.text = country?.calling_code
        phoneNumberBinding?.titleTv?.text =
            DimensionUtils.getCountryName(country?.country_code)
    }

    private fun initialize() {
        countryCodes =
            loadCachedCountryCodes()
        phoneNumberBinding?.llProgress?.let {
            it.show()
        }
        countryCodeApiService.fetchCountryCodes()
    }

    /**
     * setText(null) runs before the cancel so that a job launched by that text change, if the
     * field is focused, is cancelled too.
     */
    fun clear() {
        phoneNumberBinding?.phoneNumberEt?.setText(null)
        job?.cancel()
        phoneNumberBinding?.errorTv?.hide()
    }

    @Subscribe
    fun onReceiveCountryCodes(countryCodesEventBus: CountryCodesEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            val receivedCodes = countryCodesEventBus.countryCodes
            // A received list replaces the cached one and decides the selection, either by parsing
            // the initial number or by taking the first entry.
            if (receivedCodes != null) {
                saveCountryCodes(receivedCodes)
                countryCodes = receivedCodes
                phoneNumberBinding?.llProgress?.hide()
                phoneNumber?.let {
                    validateNumber(it, region)
                } ?: kotlin.run {
                    updateSelectedCountry(receivedCodes[0])
                }
            } else {
                phoneNumberBinding?.llProgress?.let {
                    // Progress stays visible only while there is no usable cached list.
                    val show = this@PhoneNumberController.countryCodes?.isEmpty() ?: true
                    it.applyVisibility(show)
                }
                // Without fresh data a cached list is used only if nothing is selected yet, e.g.
                // three cached codes and no initial number select the first cached code.
                this@PhoneNumberController.countryCodes
                    ?.takeIf { it.isNotEmpty() && selectedCountry == null }
                    ?.let { codes ->
                        phoneNumber?.let {
                            validateNumber(it, region)
                        } ?: updateSelectedCountry(codes[0])
                    }
            }
            updateCountryPicker()
        }
    }

    /**
     * Returns whether the input is acceptable, the selected country and the entered text. With
     * isActivate, an empty field is accepted and returns an empty number. With no selected
     * country, an invalid number or a parse error, it shows a toast and returns false, null and
     * "".
     */
    fun validate(isActivate: Boolean): Triple<Boolean, CountryCodesModel?, String?> {
        selectedCountry?.let {
            val localPhoneNo = phoneNumberBinding?.phoneNumberEt?.text.toString()
            if(localPhoneNo.isNullOrEmpty() && isActivate) {
                return Triple(true,selectedCountry,"")
            }
            try {
                val phoneE164 = getPhoneNumberUtil().parse(localPhoneNo, it.country_code)
                return if (getPhoneNumberUtil().isValidNumber(phoneE164)) {
                    return Triple(true, selectedCountry, localPhoneNo)
                } else {
                    showInvalidNumberError()
                    kotlin.Triple(false, null, "")
                }
            } catch (e: Exception) {
            }
        }
        showInvalidNumberError()
        return kotlin.Triple(false, null, "")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        // Any exception from dismissing the country dialog is ignored.
        EventBus.getDefault().unregister(this)
        try {
            countryCodeSelector?.dismiss()
        } catch (e: Exception) {
        }
    }
}
