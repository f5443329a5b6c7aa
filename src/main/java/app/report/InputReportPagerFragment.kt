/*
 * Hosts an input-report list for one vehicle, and the vehicle id travels in the fragment arguments
 * set by newInstance. Creating the view injects dependencies scoped to that id, inflates the
 * binding and hands the layout setup to the base class. setupController then builds a controller
 * over the same binding and ties it to the view lifecycle. From onCreate to onDestroy the fragment
 * listens on the event bus and shows the loader for any event with a non-empty message.
 * Pull-to-refresh asks the controller for reports, and the controller's callback hides the loader.
 */
package app.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentMiCardListBinding
import app.di2.AppComponent
import app.event.EventMessage
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.reports.inputcard.InputPagerFragmentController
import org.greenrobot.eventbus.Subscribe
import landing.base.LandingBaseFragment

class InputReportPagerFragment : LandingBaseFragment() {
    /**
     * This stays null until setupController runs, and the safe call in onRefresh2 makes a refresh
     * before that point do nothing.
     */
    private var controller: InputPagerFragmentController? = null
    override fun getScreenName(): String {
        return "Input_report_pager_fragment"
    }

    /**
     * This is assigned in onCreateView, and reading it earlier, for example through
     * getBindingRootView or getSwipeRefreshLayout, throws.
     */
    lateinit var binding: FragmentMiCardListBinding

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the fragment's whole life, from onCreate to onDestroy, not just the
        // life of its view.
        registerToBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws if no arguments were set, and a missing id key falls back to 0.
        AppComponent.getInstance().getPlRepository(
            requireArguments().getLong(
                INDEX_VEHICLE,
                0L
            )
        ).inject(this)
        setHasOptionsMenu(false)
        // The binding is set before setupUI, so the overrides that read it are ready if setupUI
        // uses them.
        binding = FragmentMiCardListBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_mi_card_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this)
    }

    override fun setupController(view: View) {
        super.setupController(view)
        this.controller =
            InputPagerFragmentController(
                this.binding,
                requireArguments().getLong(INDEX_VEHICLE, 0L),
                { hideLoader() }
            ).apply {
                // The controller is added as a lifecycle observer of the fragment's view, so it
                // leaves the bus when the view it binds is destroyed.
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
    }

    companion object {
        private const val INDEX_VEHICLE = "vehicle_id"
        fun newInstance(
            vehicleId: Long,
        ): InputReportPagerFragment {
            return InputReportPagerFragment().apply {
                arguments = Bundle().apply {
                    // The id is stored under the same key that onCreateView and setupController
                    // read back.
                    putLong(INDEX_VEHICLE, vehicleId)
                }
            }
        }
    }

    override fun onRefresh2() {
        controller?.requestReports()
    }

    @Subscribe
    fun listenShowLoader(refreshEventBus: EventMessage) {
        // An event with an empty message is ignored, and any non-empty message shows the loader
        // whatever its text.
        if (refreshEventBus.message.isNotEmpty()) {
            showLoader()
        }
    }
}
