/*
 * Collects a vendor name and phone number, enables the add button only when both are valid, and
 * submits them through the activity-scoped view model. The name starts from the "entity_value"
 * argument and is rechecked on each text change, while the phone controller reports validity
 * through its callback; both routes end in updateAddButton. On a successful add the new vendor id
 * is written to the shared service record, the vendor is cached and posted on the EventBus, and
 * navigation moves on to the service record screen. initViews2 reads the binding, so onCreateView
 * must have run first or the lateinit access throws.
 */
package com.ixlevio.solbeTo.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.solbeTo.models.AddVendorRequest
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.VendorModel
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel
import app.binding.VendorDetailsBinding
import app.helpers.ToastUtils
import org.greenrobot.eventbus.EventBus
import app.solbeTo.repository.MaintenanceReminderDataManager
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import viewmodel.Resource

class AddVendorDetailFragment : BaseNavigationFragment() {

    lateinit var binding: VendorDetailsBinding
    /**
     * Scoped to the host activity, so serviceRecordModel here is the same instance other fragments
     * of that activity use.
     */
    private val viewModel: ServiceRecordActivityViewModel by activityViewModels()

    /**
     * Installed on the button only while both flags are true; updateAddButton passes null
     * otherwise.
     */
    private var onAddClicked = View.OnClickListener {
        submitVendor()
    }

    /**
     * Both flags start false, so the button stays disabled until initViews2 and the phone callback
     * set them.
     */
    private var nameValid = false
    private var phoneValid = false
    private var phoneController: PhoneNumberController? = null

    override fun getScreenName() = "Add Vendor Fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VendorDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews2() {
        setupPhoneController()

        binding.vendorName.setText(requireArguments().getString("entity_value"))

        // Computed here because the text set above was applied before the watcher existed, so
        // afterTextChanged never saw it.
        nameValid = (binding.vendorName.text?.length ?: 0) > 0

        binding.vendorName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                nameValid = (s?.length ?: 0) > 0
                updateAddButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Applies the initial flags, since neither the watcher nor the phone callback may have
        // fired yet.
        updateAddButton()
    }

    private fun submitVendor() {
        // Shown before the request and hidden in both the data and the error branch below.
        binding.progressView.llLoader.show()
        val vendorLiveData: LiveData<Resource<VendorModel>> = viewModel.addVendor(
            AddVendorRequest(
                binding.vendorName.text.toString(),
                binding.vendorContactBinding.phoneNumberEt.text.toString()
            )
        )
        // A Resource carrying data counts as success and one carrying an error shows its message;
        // each branch runs independently.
        val observer = Observer<Resource<VendorModel>> {
            it.data?.let { vendor ->
                viewModel.serviceRecordModel?.vendorId = vendor.id
                binding.progressView.llLoader.hide()
                selectVendor(vendor)
            }
            it.error?.let { error ->
                binding.progressView.llLoader.hide()
                ToastUtils.showError(error.message)
            }
        }
        // Attach the observer only when nothing observes this data yet
        if (!vendorLiveData.hasObservers()) {
            vendorLiveData.observe(viewLifecycleOwner, observer)
        }
    }

    private fun updateAddButton() {
        if (nameValid && phoneValid) {
            binding.addVendorButton.setEnabledWithListener(true, onAddClicked)
        } else {
            binding.addVendorButton.setEnabledWithListener(false, null)
        }
    }

    private fun selectVendor(vendor: VendorModel) {
        val bundle = Bundle()
        // entity_type is passed through unchanged from this fragment's own arguments;
        // requireArguments throws if there are none.
        bundle.putString("entity_type", requireArguments().getString("entity_type"))
        bundle.putString(
            "entry_source",
            "SOURCE_SELECT_SERVICE_VENDOR"
        )
        // The vendor is cached first and then posted to EventBus subscribers, and both happen
        // before navigation starts.
        MaintenanceReminderDataManager.getInstance().addVendor(vendor)
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "SELECTED_VENDOR_RECEIVED",
                vendor
            )
        )
        navigateToDestination(
            R.id.action_addVendorFragment_to_addServiceRecordFragment,
            bundle
        )
    }

    private fun setupPhoneController() {
        // The trailing lambda receives each validity change of the phone number and feeds it into
        // the same button check as the name.
        phoneController =
            PhoneNumberController(
                childFragmentManager,
                null,
                null,
                R.string.contact_number,
                binding.vendorContactBinding
            ) { isValid ->
                phoneValid = isValid
                updateAddButton()
            }.also {
                // Tied to the view lifecycle so the controller ends with the view it was built on.
                viewLifecycleOwner.lifecycle.addObserver(it)
            }
    }
}
