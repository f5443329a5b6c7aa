/*
 * Shows the renewal screen for a single vehicle. It embeds the contact form as a child fragment
 * and fills in the number and distance of the first vehicle id the parent supplies. onViewCreated
 * places the contact fragment and then launches a coroutine. Once the fragment is started, that
 * coroutine sets the title, disables the button, awaits the vehicle lookup and only then starts
 * observing the unit model. The parent gathers the contact data through getContactDetails, which
 * delegates to the child's validateAndSave.
 */
package renewal3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.RenewSingleVehicleBinding
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.user.data.model.UnitModel
import interfaces.RenewalInterface
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import vehicle.renewal.viewmodel.RenewalUnitViewModel

class VehicleRenewalFragment : Fragment() {
    companion object {
        fun create(): VehicleRenewalFragment {
            return VehicleRenewalFragment()
        }
    }

    private val viewModel: RenewalUnitViewModel by viewModels()

    private var binding: RenewSingleVehicleBinding? = null

    private val renewalInterface: RenewalInterface by lazy {
        // This looks only at the direct parent, unlike the parent-then-grandparent lookup in the
        // contact fragment.
        parentFragment as RenewalInterface
    }
    /**
     * The same instance is kept across view recreation, so getContactDetails always reaches the
     * fragment that was placed in the frame.
     */
    private val contactFragment: RenewalContactFragment by lazy {
        RenewalContactFragment.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RenewSingleVehicleBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContactFragment()
        fetchVehicleNumber()
    }

    private fun showContactFragment() {
        childFragmentManager.beginTransaction()
            .replace(R.id.frame, contactFragment)
            .commit()
    }

    private fun fetchVehicleNumber() {
        // The block waits until the lifecycle reaches STARTED.
        lifecycleScope.launchWhenStarted {
            renewalInterface.setTitle(getString(R.string.request_for_renewal))
            renewalInterface.setButtonEnabled(false)
            val vehicleNoTv = binding?.vehicleNoTv
            // When the binding is gone, the number lookup is skipped but the details are still
            // loaded.
            vehicleNoTv?.let {
                val vehicle =
                    VehicleFragmentDataManager.getInstance()
                        .getVehicleByIdAsync(renewalInterface.getVehicleIds()?.get(0))
                        .await()
                vehicleNoTv.text = vehicle?.number
            }
            // This runs after the await, so distance loading starts only once the vehicle number
            // has been set.
            loadVehicleDetails()
        }
    }

    private fun loadVehicleDetails() {
        binding?.shimmerDetails?.show()
        val vehicleIds = renewalInterface.getVehicleIds()
        vehicleIds?.let {
            // The observer is bound to viewLifecycleOwner and is removed when the view is
            // destroyed. Every emitted value hides the shimmer and updates the distance.
            viewModel.getUnitModel(it[0]).observe(viewLifecycleOwner) {
                showDistance(it)
            }
        }
    }

    private fun showDistance(distance: UnitModel) {
        binding?.run {
            shimmerDetails.hide()
            distanceTv.text = distance.valueUptoOneDecimalWithUnit
        }
    }

    fun getContactDetails(): Triple<String, String, String>? {
        // Returns null when the name or phone fails validation; otherwise it returns the name,
        // country code and phone number.
        return contactFragment.validateAndSave()
    }
}
