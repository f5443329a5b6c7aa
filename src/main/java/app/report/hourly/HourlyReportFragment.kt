/*
 * Hosts the hourly report screen for a single vehicle, whose id travels in the "vehicle_id"
 * argument set by newInstance. onCreateView injects dependencies from a vehicle-scoped repository
 * component and inflates the binding before setupUI runs. setupController then builds the
 * HourlyReportViewHolder presenter. The presenter's bus subscription follows the fragment's resume
 * and pause, so report and date-picker events reach it only while the screen is in the foreground.
 * The presenter reference is dropped in onDestroy.
 */
package app.report.hourly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HourlyReportBinding
import app.di2.AppComponent
import app.reports.BaseChildFragment
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment

class HourlyReportFragment : BaseChildFragment() {

    lateinit var binding: HourlyReportBinding
    companion object {

        fun newInstance(vehicleId : Long) : HourlyReportFragment {
            val fragment = HourlyReportFragment()
            val args = Bundle()
            args.putLong("vehicle_id", vehicleId)
            fragment.arguments = args
            return fragment
        }
    }

    private var presenter : HourlyReportViewHolder? = null

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws if the fragment was created without the bundle that newInstance
        // sets.
        AppComponent.getInstance().getPlRepository(requireArguments().getLong("vehicle_id")).inject(this)
        binding = HourlyReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_hourly_report)
    }

    override fun onDestroy() {
        presenter = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter?.unregisterBus()
    }

    override fun onResume() {
        super.onResume()
        presenter?.registerBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(binding.root, savedInstanceState)

        // Tells the embedded date picker that it serves hourly reports. If no picker is found,
        // this step is skipped.
        val datePickerFragment = childFragmentManager.findFragmentById(R.id.date_time_picker) as DatePickerFragment?
        datePickerFragment?.setHost(DatePickerFragment.Host.HOURLY_REPORTS)
    }

    override fun setupController(view: View) {
        super.setupController(binding.root)
        val vehicleId = requireArguments().getLong("vehicle_id")
        presenter = HourlyReportViewHolder(binding, childFragmentManager, vehicleId)
    }

    override fun getScreenName() = "Reports_Hourly_report"


}
