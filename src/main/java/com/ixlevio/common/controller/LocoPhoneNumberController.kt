/*
 * Drives a phone number input with a country picker. Country codes come from a preference cache at
 * once, while the API repository is asked to fetch fresh ones; those arrive as a
 * CountryCodesEvent. When they arrive, the controller caches them, picks a selected country and
 * enables the picker if there are two or more codes. Typing in the focused input restarts a
 * delayed validation job, and validatePhoneNumber checks the typed text against the selected
 * country's region. The owner must add this observer to a lifecycle: the EventBus subscription
 * lasts only from ON_CREATE to ON_DESTROY, and ON_DESTROY also cancels the job and dismisses the
 * dialog.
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
import app.binding.PhoneNumberLayoutBinding
import pairs.ResponseCallback
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.CountryCodesEvent
import com.ixlevio.common.model.CountryCodesModel
import dagger.Lazy
import app.di2.AppComponent
import ui.dialog.CountryCodeDialog
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.show
import app.helpers.ToastUtils
import app.helpers.DimensionUtils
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

/**
 * number and countryCode seed the input and selection once country codes are available; a null
 * phoneNumberBinding makes every UI update a no-op.
 */
class LocoPhoneNumberController(
    private val fragmentManager: FragmentManager,
    val number: String?, val countryCode: String?,
    visibility: Int,
    val phoneNumberBinding: PhoneNumberLayoutBinding?
) : LifecycleObserver {
    /**
     * Wrapped in Lazy so the preference store is only resolved on the first cache read or write.
     */
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    /**
     * Created from the application instance on first parse, not at construction.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(LocoApplication.getInstance()) }

    @Inject
    lateinit var countryCodeApiService: ApiRepository

    /**
     * Region used for validation; while null, validatePhoneNumber reports invalid.
     */
    private var selectedCountryCode: CountryCodesModel? = null
    private var callback: ResponseCallback<Boolean>? = null
    private var countryCodes: List<CountryCodesModel>? = null

    /**
     * Injection must come first, because loadCountryCodes uses the lateinit sharedPref and
     * countryCodeApiService.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
        loadCountryCodes()
        addTextWatcher()
    }

    /**
     * At most one pending validation: each text change cancels the previous job.
     */
    private var job: Job? = null
    private var countryCodeDialog: CountryCodeDialog? = null
    /**
     * Parses number with countryCode as default region, writes back the national part and matches
     * the country by calling code with or without "+", e.g. +49... gives 49, matching "49" or
     * "+49". No match clears the selection; a parse error selects the first code.
     */
    private fun updateFromNumber(number: String?, countryCode: String?) {
        if (number.isNullOrBlank()) return
        try {
            val phoneNumber = phoneNumberUtil.parse(number, countryCode)
            phoneNumberBinding?.phoneInput?.setText(phoneNumber.nationalNumber.toString())
            val phoneCode = phoneNumber.countryCode.toString()
            setSelectedCountry(countryCodes?.find { (phoneCode == it.calling_code || "+$phoneCode" == it.calling_code) }
            )
        } catch (ex: Exception) {
            setSelectedCountry(countryCodes?.get(0))
        }
    }

    private fun addTextWatcher() {
        phoneNumberBinding?.apply {
            phoneInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    job?.cancel()
                    // Unfocused changes, such as setText from updateFromNumber, start no
                    // validation.
                    if (phoneNumberBinding.phoneInput.isFocused)
                        job = CoroutineScope(Dispatchers.Main).launch {
                            // Validate only once the user has paused typing
                            delay(1500)
                            val valid = isValidPhoneNumber(s?.toString())
                            // Helper text is shown while the number is invalid and hidden once it
                            // is valid.
                            helperText.applyVisibility(!valid, true)
                            callback?.onResponse(valid)
                        }


                }


                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * The dialog gets the current selection and list; its reference is kept so unregisterEventBus
     * can dismiss it.
     */
    private fun showCountrySelector() {
        countryCodeDialog = CountryCodeDialog.newInstance(
            selectedCountryCode, countryCodes,
            object : CountryCodeDialog.CountrySelectionListener {
                override fun onCountrySelected(countryCode: CountryCodesModel) {
                    setSelectedCountry(countryCode)
                }
            })
        countryCodeDialog?.show(fragmentManager, "country code selector")
    }


    private fun showInvalidNumberError() {
        ToastUtils.showToast(phoneNumberBinding?.root?.context?.getString(R.string.enter_valid_number))
    }


    private fun cacheCountryCodes(countryCodes: List<CountryCodesModel>) {
        sharedPref.get().putObject(countryCodes, "KEY_COUNTRY_CODES")
    }

    /**
     * Parses the stored string as a JSON array; a missing or blank value gives null.
     */
    private fun readCachedCountryCodes(): List<CountryCodesModel>? {
        val country = sharedPref.get().getString("KEY_COUNTRY_CODES", "")
        return country?.takeIf { it.isNotBlank() }?.let {
            Gson().fromJson(country, Array<CountryCodesModel>::class.java).toList()
        }
    }

    /**
     * Cached codes are usable at once; the progress bar stays until the event handler runs.
     */
    private fun loadCountryCodes() {
        countryCodes = readCachedCountryCodes()
        phoneNumberBinding?.progressBar?.show()
        countryCodeApiService.fetchCountryCodes()
    }

    /**
     * With a null region, libphonenumber accepts only numbers in international form; any parse
     * error counts as invalid.
     */
    private fun isValidPhoneNumber(phoneNumber: String?): Boolean {
        return try {
            val region = selectedCountryCode?.country_code
            val number = phoneNumberUtil.parse(phoneNumber, region)
            return phoneNumberUtil.isValidNumber(number)
        } catch (ex: Exception) {
            false
        }
    }

    private fun setSelectedCountry(countryCode: CountryCodesModel?) {
        this.selectedCountryCode = countryCode
        phoneNumberBinding?.apply {
            this.titleText.text = countryCode?.calling_code
            this.subtitleText.text = DimensionUtils.countryCodeToFlag(countryCode?.country_code)
        }
    }

    /**
     * With fewer than two codes, e.g. one, there is nothing to pick, so clicks do nothing, the
     * icon is hidden and the underline removed.
     */
    private fun updateFlagVisibility() {
        val count = countryCodes?.size ?: 0
        if (count < 2) {
            phoneNumberBinding?.containerLayout?.setOnClickListener{ }
            phoneNumberBinding?.trailingIcon?.hide()
            phoneNumberBinding?.containerLayout?.background = null
        } else {
            phoneNumberBinding?.containerLayout?.setOnClickListener {
                showCountrySelector()
            }
            phoneNumberBinding?.trailingIcon?.show()
            phoneNumberBinding?.containerLayout?.background =
                phoneNumberBinding?.root?.context?.let { ContextCompat.getDrawable(it, R.drawable.bottom_line) }
        }
    }


    @Subscribe
    fun onReceiveCountryCodes(countryCodesEventBus: CountryCodesEvent) {
        // Runs on the main dispatcher because it updates views.
        CoroutineScope(Dispatchers.Main).launch {
            val countryCodes = countryCodesEventBus.countryCodes
            if (countryCodes != null) {
                cacheCountryCodes(countryCodes)
                this@LocoPhoneNumberController.countryCodes = countryCodes
                phoneNumberBinding?.progressBar?.hide()
                if (!number.isNullOrBlank()) {
                    updateFromNumber(number, countryCode)
                } else {
                    setSelectedCountry(countryCodes[0])
                }
            } else {
                // A null list keeps the progress bar visible only if no cached codes exist.
                phoneNumberBinding?.progressBar?.applyVisibility(this@LocoPhoneNumberController.countryCodes.isNullOrEmpty())
                // With no country selected yet, the cached codes seed the selection as fetched ones would.
                if (selectedCountryCode == null) this@LocoPhoneNumberController.countryCodes?.firstOrNull()?.let {
                    if (number.isNullOrBlank()) setSelectedCountry(it) else updateFromNumber(number, countryCode)
                }
            }
            // Runs for both branches, so the picker reflects whichever list is now held.
            updateFlagVisibility()
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * Returns (valid, selected country, typed text). Empty text passes only when emptyAllowed; any
     * failure, including no selected country, shows a toast and returns (false, null, "").
     */
    fun validatePhoneNumber(emptyAllowed: Boolean): Triple<Boolean, CountryCodesModel?, String> {
        selectedCountryCode?.let {
            val phoneNumber = phoneNumberBinding?.phoneInput?.text.toString()
            if (phoneNumber.isEmpty() && emptyAllowed) return Triple(true, it, "")

            try {
                val phone = phoneNumberUtil.parse(phoneNumber, it.country_code)
                if (phoneNumberUtil.isValidNumber(phone)) {
                    return Triple(true, it, phoneNumber)
                }
            } catch (e: Exception) {
            }
        }
        showInvalidNumberError()
        return Triple(false, null, "")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        // Also cancels pending validation; a failing dismiss is ignored.
        EventBus.getDefault().unregister(this)
        job?.cancel()
        try {
            countryCodeDialog?.apply {
                dismiss()
            }
        } catch (ex: Exception) {
        }
    }



}
