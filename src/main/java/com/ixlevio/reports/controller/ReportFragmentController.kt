/*
 * Runs a report screen made of a vehicle search box with suggestions, plus a tab strip bound to a
 * non-swipeable pager whose pages are built for the selected vehicle id. The constructor injects
 * dependencies and wires the adapter and pager. After that, init(vehicleId) sets visibility and
 * launches a main-thread coroutine that may restore the last vehicle from shared preferences,
 * posts a refresh event and requests the report. Choosing a suggestion or restoring a vehicle goes
 * through refreshReport, which pushes the id into the pager, requests the report and saves the id.
 * An id of 0 means no vehicle is chosen, so the search box is shown and the report is hidden.
 */
package com.ixlevio.reports.controller

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.binding.ReportBinding
import app.di2.AppComponent
import app.event.EventMessage
import app.helpers.KeyboardUtils
import app.prefs.SharedPrefs
import app.ui.tint.hide
import app.ui.tint.show
import app.vehicles.ui.SuggestionsAdapter
import app.vehicles.ui.VehicleTabsAdapter
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.common.widget.LocoAutoCompleteTextView
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import errorview.ErrorView
import dm.HttpReportRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class ReportFragmentController(
    val binding: ReportBinding,
    private var selectedVehicleId: Long,
    fragmentManager: FragmentManager,
    private val initialTabIndex: Int
) : TabLayout.OnTabSelectedListener, LifecycleObserver {
    val context: Context = binding.root.context
    /**
     * Filled by the inject call in the init block, so it is ready before requestReport can run.
     */
    @Inject
    lateinit var httpReportRequest: HttpReportRequest
    private var pagerAdapter: VehicleTabsAdapter? = null
    private var titleAccessed: Boolean = false
    /**
     * Holds the coroutine started by init(vehicleId) so that onDestroy can cancel it, if this
     * object is registered as a lifecycle observer.
     */
    private var refreshJob: Job? = null
    /**
     * Built on first use by showReportViews or hideReportViews and attached to binding.root, so it
     * is not created until one of them runs.
     */
    private val emptyStateView: ErrorView by lazy {
        ErrorView(
            binding.root,
            context.getString(R.string.report_show_here),
            "",
            context.getString(R.string.search_report_veh)
        )
    }

    /**
     * Matches the label for the initial tab position until a tab is selected.
     */
    private var selectedTab: String = if (initialTabIndex == 0) "Movement" else "Input"

    init {
        // The repository is picked with the constructor's vehicle id, and later id changes do not
        // inject again.
        AppComponent.getInstance().getPlRepository(selectedVehicleId).inject(this)
        initAdapter()
        setupViewPager(fragmentManager)
        hide(binding.cancelButton)
        binding.cancelButton.setOnClickListener { clearInput() }
    }

    private fun setupViewPager(fragmentManager: FragmentManager) {
        val viewPager = binding.reportViewpager
        pagerAdapter = VehicleTabsAdapter(fragmentManager, selectedVehicleId)
        // With swiping off, pages change only through the tabs or setCurrentTab.
        viewPager.setPagingEnabled(false)
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 3
        // Set before setupWithViewPager so the tab strip starts on the same position that
        // selectedTab's initial label assumes.
        viewPager.currentItem = initialTabIndex
        binding.reportTab.setupWithViewPager(viewPager)
        // Added after setup, so the initial selection does not reach onTabSelected; selectedTab's
        // initializer covers that case.
        binding.reportTab.addOnTabSelectedListener(this)
    }

    private fun clearInput() {
        hideReportViews()
        val input = binding.inputTxt
        // Emptying the text fires the TextWatcher, which also hides the cancel button;
        // selectedVehicleId is left unchanged.
        input.setText("")
        input.isCursorVisible = true
        hide(binding.cancelButton)
    }

    private fun refreshReport() {
        showReportViews()
        refreshPager()
        binding.inputTxt.isCursorVisible = false
        // Saved last, so a later init(0) restores this vehicle as its default.
        saveLastSelectedVehicleInSharedPref()
    }

    private fun saveLastSelectedVehicleInSharedPref() {
        SharedPrefs.getInstance().putLong(
            "selected_veh_on_dashb_report",
            selectedVehicleId
        )
    }

    private fun showReportViews() {
        show(binding.reportTab)
        show(binding.reportViewpager)
        emptyStateView.hideMessage()
        emptyStateView.hideImage()
    }

    private fun hideReportViews() {
        hide(binding.reportTab)
        hide(binding.reportViewpager)
        binding.inputTxt.clearListSelection()
        emptyStateView.show()
        emptyStateView.showImage()
    }

    private fun initAdapter() {
        val input = binding.inputTxt
        input.setAdapter(SuggestionsAdapter(input.context, null, null))
        input.setOnClickListener { onSearchInputClicked(input) }
        input.setOnItemClickListener { parent, view, pos, id ->
            onVehicleSuggestionClicked(input, parent, view, pos, id)
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The cancel button shows only while there is text: typing "A" shows it, and deleting
            // back to "" hides it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) show(binding.cancelButton) else hide(binding.cancelButton)
            }
        })
    }

    private fun onSearchInputClicked(input: LocoAutoCompleteTextView) {
        input.isCursorVisible = true
        // Rewrites only text that is already empty, which fires the TextWatcher and hides the
        // cancel button.
        if (input.text.toString().isEmpty()) input.setText("")
    }

    private fun onVehicleSuggestionClicked(
        input: LocoAutoCompleteTextView,
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // If the item is not a VehicleDataModel, the text becomes null, the id stays the same and
        // refreshReport still runs with the previous id.
        input.setText((parent.getItemAtPosition(position) as? VehicleDataModel)?.vehicleNumber)
        (parent.getItemAtPosition(position) as? VehicleDataModel)?.uniqueId?.let {
            selectedVehicleId = it.toLong()
        }
        refreshReport()
    }

    private fun setupInputClicks() {
        binding.placeholder.setOnClickListener { onSearchIconClicked() }
        // Called only from updateVisibility when no vehicle is selected, so the screen starts in
        // its empty state.
        hideReportViews()
    }

    private fun onSearchIconClicked() {
        val input = binding.inputTxt
        input.isFocusable = true
        input.isCursorVisible = true
        if (input.text.toString().isEmpty()) input.setText("")
        KeyboardUtils.focusAndShowKeyboard(input.context, input)
    }

    // make service call only when vehicle id is non zero
    private fun requestReport() {
        if (selectedVehicleId != 0L) {
            httpReportRequest.fetchReport(selectedVehicleId)
            httpReportRequest.refresh(selectedVehicleId)
        }
    }

    /**
     * Only stores the id; the pager and visibility are not updated until refreshPager,
     * refreshReport or init runs.
     */
    fun setSelectedVehicleId(selectedVehicleId: Long) {
        this.selectedVehicleId = selectedVehicleId
    }

    /**
     * Id 0 gives search mode; any other id hides the input, the cancel button and the card view
     * and shows the report.
     */
    private fun updateVisibility() {
        if (this.selectedVehicleId == 0L) {
            show(binding.inputTxt)
            setupInputClicks()
        } else {
            hide(binding.inputTxt)
            hide(binding.cancelButton)
            showReportViews()
            hide(binding.cardView)
        }
    }

    fun getSelectedTab(): String {
        titleAccessed = true
        return selectedTab
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        refreshJob?.cancel()
    }

    fun init(vehicleId: Long) {
        selectedVehicleId = vehicleId
        updateVisibility()
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            // Suspends without blocking the main thread; a null or empty result skips the restore
            // branch below.
            val allVehicle = VehicleFragmentDataManager.getInstance().getAllVehiclesHavingGps().await()
            // This tests the parameter, not the field, so the restore runs only when the caller
            // passed 0.
            if (vehicleId == 0L && !allVehicle.isNullOrEmpty()) {
                // A stored id wins over the default: if 42 is stored and the first GPS vehicle is
                // 7, the result is 42. If nothing is stored, it uses 7, or 0 when that vehicle has
                // no uniqueId.
                setSelectedVehicleId(
                    SharedPrefs.getInstance().getLong(
                        "selected_veh_on_dashb_report",
                        allVehicle?.firstOrNull()?.uniqueId?.toLong() ?: 0
                    )
                )
                // Shows the number of the vehicle whose id was restored; a missing vehicle sets
                // null text.
                binding.inputTxt.setText(
                    VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(
                        selectedVehicleId
                    ).await()?.vehicleNumber
                )
                refreshReport()
            }
            // Posted whether or not a vehicle was restored.
            EventBus.getDefault().post(EventMessage("DO_REFRESH"))
            // Sends no request if the id is still 0.
            requestReport()
        }
    }

    fun refreshPager() {
        // The id is set before notifyDataSetChanged so the rebuilt pages use the new vehicle.
        pagerAdapter?.setVehicleId(selectedVehicleId)
        pagerAdapter?.notifyDataSetChanged()
        requestReport()
    }

    fun setCurrentTab(index: Int) {
        // Moving the pager also moves the tab strip, which calls onTabSelected and updates
        // selectedTab.
        binding.reportViewpager.currentItem = index
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        KeyboardUtils.hideKeyboard(binding.root, context)
        // Position 0 maps to "Movement" and every other position maps to "Input".
        selectedTab = if (tab.position == 0) "Movement"
        else "Input"
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
