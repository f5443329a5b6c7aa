/*
 * Shows the asset report for one vehicle, built from the vehicle id and report type that the
 * companion factory puts in the arguments. onCreateView first injects dependencies through a
 * component looked up by that vehicle id, then inflates the binding and passes layout setup to the
 * base class. setupController then builds the controller from the binding, the activity's fragment
 * manager and both arguments. The controller is registered on its bus while the fragment is
 * resumed and unregistered on pause.
 */
package assetreport.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.asset.report.AssetReportController
import app.binding.AssetReportBinding2
import app.di2.AppComponent
import app.reports.BaseChildFragment
import com.ixlevio.R

class AssetReportFragment : BaseChildFragment() {

    lateinit var binding: AssetReportBinding2
    private var presenter : AssetReportController? = null
    override fun getScreenName(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        AppComponent.getInstance()
            .getPlRepository(requireArguments().getLong("vehicle_id"))
            .inject(this)
        // binding is lateinit, so it must be assigned here before getBindingRootView or
        // setupController read it; any earlier read throws.
        binding = AssetReportBinding2.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_asset_report)
    }

    override fun onPause() {
        super.onPause()
        // presenter stays null until setupController has run, so this check skips the bus calls
        // before that point.
        if (presenter != null) {
            presenter!!.unregisterBus()
        }
    }

    override fun onResume() {
        super.onResume()
        if (presenter != null) {
            presenter!!.registerBus()
        }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun setupController(view: View) {
        super.setupController(binding.root)
        presenter = AssetReportController(
                requireArguments().getString("report_type"),
                binding,
                requireActivity().supportFragmentManager,
                requireArguments().getLong("vehicle_id"))
    }

    companion object AssetReportFragmentFactory {

        @JvmStatic
        fun create(vehicleId: Long, reportType: String?): AssetReportFragment {
            val bundle = Bundle()
            val fragment = AssetReportFragment()
            bundle.putLong("vehicle_id", vehicleId)
            bundle.putString("report_type", reportType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
