/*
 * Bottom sheet that lists fuel alerts in two tabs: position 0 shows refuel alerts and any other
 * position shows theft alerts. setData and setSelectedTab only store fields, so they must be
 * called before the view is created, because onViewCreated builds the tab texts from those labels
 * and picks the starting tab. showTab swaps the column headers and empty-state text, then either
 * feeds the chosen list to the shared adapter or shows the empty view. Tapping an alert's location
 * opens a maps query through the injected navigator.
 */
package fuel.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FuelStatisticAlertsBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.KeyboardUtils
import app.bottomsheet.BaseBottomSheetFragment
import app.ui.tint.hide
import app.ui.tint.show
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.sensor.model.AlertsDataModel
import javax.inject.Inject
import sensor.AlertsAdapter

class FuelEventsDialog : BaseBottomSheetFragment() {
	private lateinit var binding: FuelStatisticAlertsBinding
	private var alerts: List<AlertsDataModel>? = null
	private var fuelTheftAlerts: List<AlertsDataModel>? = null
	private var visibleAlerts: List<AlertsDataModel>? = null
	private var refuelLabel: String? = null
	private var theftLabel: String? = null
	private var adapter: AlertsAdapter? = null
	/**
	 * The tab to show first: 0 selects refuel, and any other value shows theft.
	 */
	private var selectedTab = 0

	@Inject
	lateinit var activityNavigator: ActivityNavigator

	init {
		// Injection runs at construction, so activityNavigator is set before any click can reach
		// LocationClickListener.
		AppComponent.getInstance().getComponent().inject(this)
	}

	override fun getLayoutId() = R.layout.dialog_fuel_statistic_alerts

	override fun applyWindowStyle() {
		val window = requireDialog().window
		if (window != null)
			KeyboardUtils.setAdjustResize(window)
		setBackgroundRes(R.drawable.bg_location_bottom_sheet)
	}

	fun setData(
		alerts: List<AlertsDataModel>?,
		fuelTheftAlerts: List<AlertsDataModel>?,
		refuelLabel: String?, theftLabel: String?
	) {
		this.alerts = alerts
		this.fuelTheftAlerts = fuelTheftAlerts
		this.refuelLabel = refuelLabel
		this.theftLabel = theftLabel
	}

	fun setSelectedTab(tabIndex: Int) {
		selectedTab = tabIndex
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FuelStatisticAlertsBinding.inflate(inflater)
		setView(binding.root)
		// Starts empty, and showTab supplies the list of the selected tab.
		adapter = AlertsAdapter(listOf(), locationClickListener)
		applyWindowStyle()
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupTabs()
		setupRecycler()
	}

	private fun setupRecycler() {
		val recyclerView = binding.fuelEventRecycler
		recyclerView.layoutManager = LinearLayoutManager(
			recyclerView.context
		)
		recyclerView.adapter = adapter
	}

	private fun setupTabs() {
		val tabLayout = binding.refuelTabLayout
		val refuelText = String.format(
			getString(R.string.str_braces),
			getString(R.string.refuel),
			refuelLabel
		)
		val fuelTheftText = String.format(
			getString(R.string.str_braces),
			getString(R.string.fuel_theft),
			theftLabel
		)
		// The first tab is selected as it is added, before the listener is registered, so no
		// showTab call fires here.
		tabLayout.addTab(
			tabLayout.newTab().setText(refuelText),
			true
		)
		tabLayout.addTab(
			tabLayout.newTab().setText(fuelTheftText)
		)
		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				showTab(tab.position)
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {}

			override fun onTabReselected(tab: TabLayout.Tab) {}
		})
		// With selectedTab 1, the select fires the listener and showTab(1), which then runs once
		// more below; with 0 the tab is already selected, so only the explicit call fills the
		// list.
		val tab = tabLayout.getTabAt(selectedTab)
		tab?.select()
		showTab(selectedTab)
	}

	private fun showTab(position: Int) {
		if (position == 0) {
			binding.fuelHeader.titleTv.text = getString(R.string.date_and_time)
			binding.fuelHeader.valueTv.text = getString(R.string.fuel_quantity)
			binding.fuelHeader.timestampTv.text = getString(R.string.location)
			binding.noEventDataView.passbookNoDataMainLineTv.text = getString(R.string.no_refuel_detected)
			visibleAlerts = alerts
		} else {
			binding.fuelHeader.titleTv.text = getString(R.string.possible_date_and_time_text)
			binding.fuelHeader.valueTv.text = getString(R.string.possible_fuel_quantity)
			binding.fuelHeader.timestampTv.text = getString(R.string.possible_location)
			binding.noEventDataView.passbookNoDataMainLineTv.text = getString(R.string.no_theft_detected)
			visibleAlerts = fuelTheftAlerts
		}
		// The adapter is not updated for an empty list, so it keeps the previous tab's rows behind
		// the hidden recycler.
		if (visibleAlerts.isNullOrEmpty()) {
			show(binding.noEventDataView.root)
			hide(binding.fuelEventRecycler)
		} else {
			adapter?.setData(visibleAlerts)
			hide(binding.noEventDataView.root)
			show(binding.fuelEventRecycler)
		}
	}

	private fun setBackgroundRes(res: Int) {
		// Skipped only when a view exists but the fragment is detached from its context
		if (view != null && context == null) return
		requireView().background = ContextCompat.getDrawable(requireContext(), res)
	}

	/**
	 * Implements Function1 so it can be passed to AlertsAdapter as its location callback.
	 */
	private inner class LocationClickListener : Function1<LatLng, Unit> {
		override fun invoke(latLng: LatLng) {
			openMapLocation(latLng)
		}

		private fun openMapLocation(latLng: LatLng) {
			activityNavigator.openMapsQuery(requireActivity(), latLng)
		}
	}

	/**
	 * Initialised during construction, before onCreateView hands it to the adapter.
	 */
	private val locationClickListener: LocationClickListener = LocationClickListener()

	companion object
}
