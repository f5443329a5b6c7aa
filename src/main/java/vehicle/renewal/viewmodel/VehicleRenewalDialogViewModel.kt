/*
 * Holds state shared across the steps of a vehicle renewal dialog and drives its tab navigation.
 * Screens read and write public fields such as vehicle ids, contact details and the failure
 * message, while setupTabs registers four tab factories on a FragmentNavigator that showTab and
 * findFragmentByTag then use. setupTabs must run first, since until then both tab methods do
 * nothing or return null. submitRenewal turns the stored contact details and ids into a repository
 * renewal request.
 */
package vehicle.renewal.viewmodel

import javax.inject.Inject
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.landing3.FragmentNavigator
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.model.MessageSuccessErrorModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import renewal2.ExpiredVehicleRepository
import renewal3.RenewalContactFragment
import renewal3.RenewalListFragment
import renewal3.RenewalSuccessFragment
import renewal3.VehicleRenewalFragment
import vehicle.repository2.VehiclesRepository

class VehicleRenewalDialogViewModel : ViewModel() {
    var source: String? = null
    var selectedRenewalType: String = "RENEW_ALL"
    var vehicleIds: List<Long>? = null

    var contactDetails: Triple<String, String, String>? = null
    var sourceScreen: String? = null

    var renewalProgress: Pair<Int, Int>? = null
    private var tabsController: FragmentNavigator? = null
    var failureMessage: String? = null
    /**
     * Starts as the same tag that setupTabs passes as the navigator's initial tab; showTab
     * overwrites it.
     */
    var currentTabTag = "RENEWAL_ALL_VEH"

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var vehicleRenewalRepository: ExpiredVehicleRepository
    @Inject
    lateinit var vehiclesRepository: VehiclesRepository

    /**
     * Sets failureMessage in a coroutine, so it is not yet updated when this returns; only the map
     * keys are used, each taken as a vehicle id and replaced by its vehicle number, e.g. keys "4"
     * and "9" resolving to numbers A and B give "A, B". A null map clears the message, while an
     * empty map yields an empty string.
     */
    fun buildFailureMessage(failedIds: LinkedHashMap<String, String>?) {
        viewModelScope.launch {
            if (failedIds == null) {
                failureMessage = null
                return@launch
            }
            val stringBuilder = StringBuilder()
            for (id in failedIds.keys) {
                if (!stringBuilder.isNullOrEmpty()) stringBuilder.append(", ")

                // Keys that are not numbers become null ids, and a lookup giving no vehicle or no
                // number appends nothing for that key.
                VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(id.toLongOrNull()).await()?.vehicleNumber?.let {
                    stringBuilder.append(it)
                }
            }
            failureMessage = stringBuilder.toString()
        }
    }

    /**
     * Calls the repository on every read; nothing is cached here.
     */
    val expiredVehicles get() = vehicleRenewalRepository.fetchExpiredVehicles()

    // Fragment for the vehicle list (All vehicles)
    private fun createAllVehiclesFragment(): Fragment {
        return RenewalListFragment.newInstance()
    }

    // Single VehicleList screen
    private fun createSingleVehicleFragment(): Fragment {
        return VehicleRenewalFragment.create()
    }

    // Renewal Contact Screen
    private fun createContactDetailsFragment(): Fragment {
        return RenewalContactFragment.create()
    }

    // Renewal Success Confirmation
    private fun createConfirmationFragment(): Fragment {
        return RenewalSuccessFragment.newInstance()
    }

    /**
     * currentTabTag is updated even when setupTabs has not run and no tab can be selected.
     */
    fun showTab(itemPosition: Int, tag: String) {
        currentTabTag = tag
        tabsController?.getTab(tag)?.select(itemPosition, false)
    }

    fun findFragmentByTag(tag: String): Fragment? {
        return tabsController?.getFragmentManager()?.findFragmentByTag(tag)

    }

    fun setupTabs(childFragmentManager: FragmentManager) {
        // Replaces any earlier navigator, so each call registers the four tabs again on the given
        // fragment manager; these tags are the ones showTab and findFragmentByTag accept.
        tabsController = FragmentNavigator(childFragmentManager = childFragmentManager, "RENEWAL_ALL_VEH")
        //  createFragments
        tabsController?.addTab("RENEWAL_ALL_VEH", -1) {
            return@addTab createAllVehiclesFragment()
        }
        tabsController?.addTab("RENEWAL_SINGLE_VEH", -1) {
            return@addTab createSingleVehicleFragment()
        }
        tabsController?.addTab("RENEWAL_CONTACT_DETAILS", -1) {
            return@addTab createContactDetailsFragment()
        }
        tabsController?.addTab("RENEWAL_CONFIRMATION", -1) {
            return@addTab createConfirmationFragment()
        }
    }

    /**
     * A null list does nothing; otherwise the ids go to getVehiclesByIds and its result is not
     * kept.
     */
    fun renewVehicles(list: List<Long>?) {
        list?.let {
            vehiclesRepository.getVehiclesByIds(list)
        }
    }

    /**
     * Returns null, and sends nothing, unless both contact details and vehicle ids are set; the
     * triple is read as RenewalContactFragment.validateAndSave returns it: name, country code and
     * number. The form asks for no e-mail; the number goes out with its calling code, e.g. "IN"
     * and "9876543210" give "+919876543210".
     */
    fun submitRenewal(): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>>? {
        return contactDetails?.let {
            vehicleIds?.let { ids ->
                vehicleRenewalRepository.renewVehicles(
                    userName = it.first,
                    phoneNumber = runCatching {
                        // Any parse or format error is caught, and the raw number from the triple
                        // is sent unchanged instead.
                        PhoneNumberUtil.createInstance(LocoApplication.getInstance()).run {
                            format(parse(it.third, it.second), PhoneNumberUtil.PhoneNumberFormat.E164)
                        }
                    }.getOrDefault(it.third),
                    email = null,
                    vehicleIds = ids
                )
            }
        }
    }
}
