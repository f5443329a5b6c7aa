/*
 * Shows a vehicle's device health screen: the vehicle number and motion status in a header, a list
 * of possible issues, or an informational or error panel in their place. onCreate registers the
 * LiveData observers before asking the view model to fetch, and the observer callbacks then drive
 * every view change. The view model returns vehicle detail, troubleshoot results and section
 * details separately, each handled by its own observer. A swipe refresh or the retry button
 * repeats both fetches, while the details button opens a bottom sheet once section data arrives.
 */
package com.ixlevio.vehicle1.deviceHealth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DeviceHealthBinding
import app.ui.tint.getStatusColor
import app.ui.tint.hide
import app.ui.tint.show
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.R
import landing.LandingListener
import devicehealth.DeviceHealthViewModel
import devicehealth.SectionDetailSheet
import devicehealth.TroubleshootCategory
import devicehealth.adapters.PossibleIssueAdapter
import app.helpers.getVehicleMovementSince

class DeviceHealthActivity : BaseActivity(), LandingListener {

    private val viewModel: DeviceHealthViewModel by viewModels()
    private var vehicleId: Long? = null
    /**
     * Nulled in onDestroy, so each later use goes through a safe call and does nothing after the
     * views are gone.
     */
    private var binding: DeviceHealthBinding? = null
    private var adapter: PossibleIssueAdapter? = null


    private fun fetchDeviceHealth() {
        vehicleId?.let {
            viewModel.fetchTroubleShootData(it)
            binding?.loader?.show()
        }
    }

    private fun fetchVehicleDetails() {
        vehicleId?.let {
            viewModel.getAndFetchVehicleDetail(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceHealthBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The id must be read before the fetches below, because they skip work while it is null.
        readVehicleIdExtra()
        // Observers are registered before fetching so no result is missed. LiveData delivers
        // values only once the activity is started, so by then setUpIssuesList has created the
        // adapter.
        observeAll()
        fetchVehicleDetails()
        fetchDeviceHealth()
        setUpIssuesList()
        setUpClickListeners()
        // Shows motion status from the intent extras first, so the header is filled before the
        // vehicle detail fetch returns; the observer overwrites it later. Status defaults to 8 and
        // since to null, which hides the status, when the extras are absent or hold 0, as
        // ActivityNavigator.openDeviceHealth passes for an unknown time.
        showVehicleMotionStatus(
            VehicleFragmentDataManager.getInstance().getVehicleNumber(vehicleId),
            intent.getIntExtra("motion_status", Vehicle.DEFAULT_MOVEMENT_STATUS),
            intent.getLongExtra("motion_since", 0L).takeIf { it != 0L }
        )
        val title = getString(R.string.device_health)
        setupToolbar(title, true)
        setUpSwipeRefresh()
    }

    override fun onDestroy() {
        // Cleared before super so that late observer or listener callbacks find no views to touch.
        binding = null
        super.onDestroy()
    }

    override fun onRefresh() {
        // Called from the vehicle detail observer so the swipe spinner stops once the reload has
        // returned.
        binding?.swipeRefreshLayout?.let { if (it.isRefreshing)
            it.isRefreshing = false
        }
    }

    fun refreshData() {
        reloadData()
    }

    fun reloadData() {
        fetchVehicleDetails()
        fetchDeviceHealth()
    }

    override fun onDismiss() {
        if (binding?.swipeRefreshLayout != null) {
            binding?.swipeRefreshLayout?.isRefreshing = true
        }
    }

    fun setUpSwipeRefresh(){
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
    }
    private fun observeAll() {
        observeVehicleData()
        observeTroubleShoot()
        observeSectionDetails()
    }

    private fun observeVehicleData() {
        val liveData = viewModel.vehicleLiveData
        if (!liveData.hasActiveObservers()) {
            // The guard skips registering a second observer when the LiveData already has an
            // active one.
            liveData.observe(this, Observer { vehicleModel ->
                onRefresh()
                showVehicleMotionStatus(
                    vehicleModel?.vehicleNumber,
                    vehicleModel?.vehicleMovementStatus?.movementStatus,
                    vehicleModel?.vehicleMovementStatus?.movementSince
                )
            })
        }
    }

    private fun observeTroubleShoot() {
        val liveData = viewModel.troubleShootLiveData
        if (!liveData.hasActiveObservers()) {
            // The response is read as a triple: first is the success flag, second the payload and
            // third the status code.
            liveData.observe(this, Observer { responseData ->
                binding?.loader?.hide()
                binding?.viewDetailsButton?.show()
                if (responseData.first) {
                    // Stays false unless a non-empty, non-informational issue list reaches the
                    // adapter. A success with a null payload, a null or empty list, or a missing
                    // adapter therefore falls through to the generic error state.
                    var isDataShowing = false
                    responseData.second?.let { data ->
                        data.possibleIssues?.takeIf { it.isNotEmpty() }
                            ?.let { issues ->
                                // An informational first issue is shown as a message instead of the list
                                if (issues.firstOrNull()?.category == TroubleshootCategory.INFORMATION.category) {
                                    showIssueInfo(
                                        issues.firstOrNull()?.issueTitle,
                                        issues.firstOrNull()?.issueDescription
                                    )
                                    // Returns from the observer lambda, so the error state check
                                    // below is not reached for informational messages.
                                    return@Observer
                                } else {
                                    binding?.tryAgainButton?.hide()
                                    binding?.deviceHealthIssuesLayout?.root?.show()
                                    binding?.deviceErrorStateLayout?.root?.hide()
                                    adapter?.let {
                                        it.updateList(issues)
                                        isDataShowing = true
                                    }
                                }
                            }
                    }
                    if (!isDataShowing) {
                        showErrorState()
                    }
                } else {
                    binding?.deviceHealthIssuesLayout?.root?.hide()
                    binding?.deviceErrorStateLayout?.root?.show()
                    // A 422 response carries a message to show instead of the generic error
                    if (responseData.third == 422) {
                        showIssueInfo(responseData.second?.message, null)
                    } else {
                        showErrorState()
                    }
                }
            })
        }
    }

    private fun observeSectionDetails() {
        val sectionDetailLiveData = viewModel.sectionDetailsLiveData
        if (!sectionDetailLiveData.hasActiveObservers()) {
            sectionDetailLiveData.observe(this, Observer { sectionDataList ->
                binding?.viewDetailLoader?.hide()
                // A null list becomes an empty sheet rather than skipping the sheet, so the loader
                // hidden above never leaves the button without a response.
                val sectionDetailSheet = SectionDetailSheet(sectionDataList.orEmpty())
                sectionDetailSheet.show(
                    supportFragmentManager,
                    "Vehicle and Device Detail Bottom Sheet Tag"
                )
            })
        }
    }


    /**
     * Unlike showErrorState, this uses the positive icon and hides the retry button, because the
     * message is a result to read and not a failure to retry.
     */
    private fun showIssueInfo(title: String?, description: String?) {
        binding?.tryAgainButton?.hide()
        binding?.deviceHealthIssuesLayout?.root?.hide()
        binding?.deviceErrorStateLayout?.root?.show()
        binding?.deviceErrorStateLayout?.errorIcon?.setImageResource(R.drawable.ic_error_positive_state)
        binding?.deviceErrorStateLayout?.titleText?.text = title
        // An empty or null description hides its view so no blank line is left under the title.
        if (description?.isNotEmpty() == true) {
            binding?.deviceErrorStateLayout?.descriptionText?.show()
            binding?.deviceErrorStateLayout?.descriptionText?.text = description
        } else {
            binding?.deviceErrorStateLayout?.descriptionText?.hide()
        }
    }

    /**
     * This is the only panel that offers the retry button, which calls reloadData.
     */
    private fun showErrorState() {
        binding?.tryAgainButton?.show()
        binding?.deviceHealthIssuesLayout?.root?.hide()
        binding?.deviceErrorStateLayout?.root?.show()
        binding?.deviceErrorStateLayout?.errorIcon?.setImageResource(R.drawable.ic_error_negative_state)
        binding?.deviceErrorStateLayout?.titleText?.text = getString(R.string.something_went_wrong)
        binding?.deviceErrorStateLayout?.descriptionText?.text =
            getString(R.string.server_error_generic_description)
    }

    private fun showVehicleMotionStatus(
        vehicleNumber: String?,
        movementStatus: Int?,
        movementSince: Long?
    ) {

        // Falls back to the no-value string, so a null number still shows the label, for example
        // the vehicle label, a colon and the placeholder.
        binding?.vehicleNumber?.text = getString(
            R.string.str_s_colon_s_str,
            getString(R.string.vehicle),
            vehicleNumber ?: getString(R.string.no_value)
        )
        // The motion line depends only on movementSince. When it is null, the title stays null and
        // the elvis branch hides the view, whatever movementStatus holds.
        val vehicleMotionStatusTitle = movementSince?.let {
            getString(R.string.motion_since_time_text, getVehicleMovementSince(it, this@DeviceHealthActivity))
        }
        vehicleMotionStatusTitle?.let {
            binding?.vehicleMotionStatus?.let {
                it.show()
                it.text = vehicleMotionStatusTitle
                // The colour comes from the status code, while the text comes only from the time.
                it.setTextColor(getStatusColor(movementStatus))

            }
        } ?: binding?.vehicleMotionStatus?.hide()
    }

    private fun readVehicleIdExtra() {
        // An absent extra yields 0, not null, so vehicleId is set here and the fetch calls still
        // run, with id 0.
        vehicleId = intent.getLongExtra("vehicle_id", 0)
    }

    private fun setUpClickListeners() {
        binding?.tryAgainButton?.setOnClickListener { reloadData() }
        binding?.viewDetailsButton?.setOnClickListener {
            // The loader is hidden again only in the section details observer, once the sheet data
            // arrives.
            binding?.viewDetailLoader?.show()
            vehicleId?.let {
                viewModel.fetchVehicleAndDeviceDetails(it)
            }
        }
    }

    private fun setUpIssuesList() {
        binding?.deviceHealthIssuesLayout?.possibleIssueTitleTv?.text =
            getString(R.string.str_s_colon, getString(R.string.possible_issues))
        binding?.deviceHealthIssuesLayout?.possibleIssueListRv?.layoutManager =
            LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
            )
        // Starts empty; the troubleshoot observer fills it through updateList rather than
        // replacing the adapter.
        adapter = PossibleIssueAdapter(emptyList())
        binding?.deviceHealthIssuesLayout?.possibleIssueListRv?.adapter = adapter
    }


    companion object
}
