package viewmodel

import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.CountryCodesEvent
import com.ixlevio.common.model.CountryCodesModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import javax.inject.Inject

/**
 * The country list of the phone-number fields. The app's server offers no country-codes call here,
 * so the list is built from the regions the phone-number library knows, and posted on the bus as
 * the server's answer would be: later, off the caller's thread (the phone-number controllers ask
 * before they register on the bus).
 */
class ApiRepository @Inject constructor() {

    fun fetchCountryCodes() {
        CoroutineScope(Dispatchers.IO).launch {
            val util = PhoneNumberUtil.createInstance(LocoApplication.getInstance())
            val codes = util.supportedRegions.sorted().map { region ->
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
