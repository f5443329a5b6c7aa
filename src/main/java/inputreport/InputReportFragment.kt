/*
 * Hosts the input report screen for one vehicle and report type. newInstance packs both values
 * into arguments, and onCreateView inflates the binding. setupController reads the arguments back
 * to build the controller that drives the screen, registering it as a lifecycle observer. binding
 * must be inflated before setupController or getBindingRootView runs, since both read the lateinit
 * field.
 */
package inputreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InputReportBinding
import app.reports.BaseChildFragment
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.reports.input.InputReportFragmentController

class InputReportFragment : BaseChildFragment() {
    lateinit var binding: InputReportBinding
    private var controller: InputReportFragmentController? = null

    companion object {
        fun newInstance(
            type: String?,
            vehicleId: Long
        ): InputReportFragment {
            val bundle = Bundle().apply {
                putLong("vehicle_id", vehicleId)
                putString("type", type)
            }
            val fragment = InputReportFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InputReportBinding.inflate(inflater)
        return this.setupUI(inflater, container, R.layout.fragment_input_report)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells an embedded date picker which screen it serves. Nothing happens if that fragment
        // is absent or of another type.
        childFragmentManager.findFragmentById(R.id.date_time_picker)?.run {
            (this as? DatePickerFragment)?.setHost(DatePickerFragment.Host.INPUT_REPORTS)
        }
    }

    override fun setupController(view: View) {
        super.setupController(binding.root)
        // A missing type becomes an empty string, and a missing vehicle id reads as 0.
        val type = requireArguments().getString("type") ?: ""
        val layoutInflater = requireActivity().layoutInflater
        val vehicleId = requireArguments().getLong("vehicle_id")
        controller = InputReportFragmentController(type, binding, layoutInflater, vehicleId).also {
            // As an observer, the controller receives the fragment's lifecycle events without
            // further calls here.
            lifecycle.addObserver(it)
        }
    }


    override fun getScreenName(): String = "Detail_Reports_Input_report"
}
