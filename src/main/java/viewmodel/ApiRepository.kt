package viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import app.helpers.LocaleProvider
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.CountryCodesEvent
import com.ixlevio.common.model.CountryCodesModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import javax.inject.Inject

/**
 * The country list of the phone-number fields. The app's server offers no country-codes call here,
 * so the list is built from the regions the phone-number library knows, and posted on the bus as
 * the server's answer would be, the device's own country first (the controllers select the first).
 */
class ApiRepository @Inject constructor() {

    fun fetchCountryCodes() {
        // Posted after the caller returns, as the server's answer would be: the phone-number
        // controllers call this from their constructors and register for the event just after.
        Handler(Looper.getMainLooper()).post {
            val util = PhoneNumberUtil.createInstance(LocoApplication.getInstance())
            // The device's own country: its SIM's, else its locale's.
            val home = (LocoApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.simCountryIso?.uppercase().takeUnless { it.isNullOrEmpty() } ?: LocaleProvider.getLocale().country
            val codes = util.supportedRegions.sorted().sortedBy { it != home }.map { region ->
                CountryCodesModel(
                    name = Locale("", region).displayCountry,
                    country_code = region,
                    calling_code = "+" + util.getCountryCodeForRegion(region)
                )
            }
            EventBus.getDefault().post(CountryCodesEvent("country_codes_received", codes.toMutableList()))
        }
    }
}
