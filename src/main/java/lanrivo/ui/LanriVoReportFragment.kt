/*
 * The view model is built by a factory that reads the vehicle id newInstance stores in the
 * arguments. setupController wires the list, pull-to-refresh and interval spinner. Each emission
 * of initRequestLiveData runs load, which shows the progress bar, observes initRequestData and
 * replaces the whole adapter with the result's rows. Date-range picks arrive on the event bus,
 * which the fragment joins only while resumed.
 */
package lanrivo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentLanriVoReportBinding
import app.binding.ItemLanriVoReportBinding
import app.reports.BaseChildFragment
import app.ui.interval.IntervalSpinnerAdapter
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import com.ixlevio.reports.obd_fuel.viewmodel.LanriVoReportViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2

/**
 * The OBD fuel report: the fuel level read at each interval of the range picked above it, with
 * the place of each reading. The view model fetches; a new range, interval or pull reloads.
 */
class LanriVoReportFragment : BaseChildFragment() {

    private lateinit var binding: FragmentLanriVoReportBinding

    /**
     * ViewModelProvider keeps the instance in the fragment's store, so this factory, and
     * requireArguments, which throws without arguments, run only when no instance exists yet.
     */
    private val viewModel: LanriVoReportViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LanriVoReportViewModel(requireArguments().getLong("vehicle_id")) as T
        })[LanriVoReportViewModel::class.java]
    }

    companion object {
        /**
         * The key must match the one the factory reads back.
         */
        fun newInstance(vehicleId: Long) = LanriVoReportFragment().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }

    override fun getBindingRootView(): View = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLanriVoReportBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.fragment_obd_fuel_report)
    }

    override fun setupController(view: View) {
        super.setupController(view)
        val list = binding.listDataView
        list.obdReportReyclerview.layoutManager = LinearLayoutManager(requireContext())
        list.swipeContainer.setOnRefreshListener { viewModel.onRefresh() }
        val spinner = binding.layoutTimeIntervalSpinner.spinnerTimeInterval
        spinner.adapter = IntervalSpinnerAdapter(requireContext(), viewModel.intervalList)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // The picked row's secondParam is the value the view model receives as the
                // interval.
                viewModel.updateInterval(viewModel.intervalList[position].secondParam)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Each emission starts a new load, so the view model decides when the list refreshes.
        viewModel.initRequestLiveData.observe(viewLifecycleOwner) { load() }
    }

    override fun onResume() {
        super.onResume()
        // The fragment hears the bus only between onResume and onPause, so date picks posted while
        // it is paused don't reach onDateRangePicked.
        registerToBus()
    }

    override fun onPause() {
        super.onPause()
        unregisterFromBus()
    }

    private fun load() {
        val list = binding.listDataView
        list.progressBar.show()
        viewModel.initRequestData().observe(viewLifecycleOwner) { resource ->
            list.progressBar.hide()
            list.swipeContainer.isRefreshing = false
            // A new adapter replaces the old one on each result; null data shows an empty list.
            list.obdReportReyclerview.adapter = ReadingAdapter(resource.data.orEmpty())
        }
    }

    /**
     * MAIN delivers on the UI thread. Expects the event's object to be a Pair2 holding start then
     * end as Longs; any other object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateRangePicked(event: DatePickerEvent) {
        (event.`object` as? Pair2<*, *>)?.let { viewModel.updateStartEndTime(it.first as Long, it.second as Long) }
    }

    override fun getScreenName() = "Reports_Obd_fuel_report"

    private class ReadingAdapter(private val readings: List<OBDReportResponse>) :
        RecyclerView.Adapter<ReadingAdapter.ReadingHolder>() {

        class ReadingHolder(val binding: ItemLanriVoReportBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ReadingHolder(ItemLanriVoReportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * A null fuel_level leaves the fuel text empty.
         */
        override fun onBindViewHolder(holder: ReadingHolder, position: Int) {
            val reading = readings[position]
            holder.binding.date.text = reading.time
            holder.binding.fuelLevel.text = reading.fuel_level?.value
            holder.binding.location.text = reading.location
        }

        override fun getItemCount() = readings.size
    }
}
