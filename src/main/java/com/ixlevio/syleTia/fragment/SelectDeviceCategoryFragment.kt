/*
 * Shows the list of installable device categories from SelectDeviceViewModel in a RecyclerView.
 * initViews2 sets the toolbar title and description, attaches the view model's adapter, observes
 * the deviceTypes LiveData and then requests the list. A response carrying a non-null category
 * list fills the adapter and replaces the loader with the list.
 */
package com.ixlevio.syleTia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectDeviceFragmentBinding
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.syleTia.model.DeviceCategoryListResponseModel
import syletia.viewmodel.SelectDeviceViewModel

class SelectDeviceCategoryFragment : BaseNavigationFragment() {
    private var binding: SelectDeviceFragmentBinding? = null
    private val viewModel: SelectDeviceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectDeviceFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; the adapter itself stays with the view model.
        binding = null
    }

    override fun getFragmentScreenName(): String {
        return "SELECT_DEVICE_CATEGORY_FRAGMENT"
    }

    override fun initViews2() {
        setChildFragmentToolbarTitleDescriptionAndBackButton(
            getString(R.string.select_your_device_type),
            getString(R.string.select_device_type_to_view_installation_steps)
        )
        setupRecyclerView()
        observeCategories()
        fetchDeviceCategories()
    }

    private fun fetchDeviceCategories() {
        viewModel.fetchInstallDeviceTypeList()
    }

    private fun observeCategories() {
        val deviceTypes: LiveData<DeviceCategoryListResponseModel> = viewModel.deviceTypes
        // Attach only when nothing observes the device types yet
        if (!deviceTypes.hasObservers()) {
            deviceTypes.observe(this, Observer {
                // A response whose data or list is null changes nothing, leaving the loader
                // visible and the list hidden.
                if (it.data?.deviceCategoryList != null) {
                    viewModel.getAdapter().setData(it.data?.deviceCategoryList)
                    binding?.loaderLayout?.hide()
                    binding?.selectDeviceRecyclerView?.show()
                }
            })
        }
    }

    private fun setupRecyclerView() {
        binding?.selectDeviceRecyclerView?.apply {
            // The adapter comes from the view model, so setData calls from the observer land on an
            // adapter that outlives this view.
            adapter = viewModel.getAdapter()
            layoutManager =
                LinearLayoutManager(binding?.root?.context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
