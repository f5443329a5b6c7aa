/*
 * Shows the movement report list for one vehicle. The vehicle id travels in the fragment
 * arguments, picks the injected repository when the view is created, and goes with the binding
 * into a MovementFragmentController built in setupController. Refresh requests go to the
 * controller's requestReport, and the controller can call back into onRefresh. The fragment stays
 * on the event bus from onCreate to onDestroy, while the controller's bus and the injected service
 * are torn down with each view.
 */
package app.reports.adapter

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
import com.ixlevio.reports.movementcard.MovementFragmentController
import org.greenrobot.eventbus.Subscribe
import landing.base.LandingBaseFragment

class MovementCardListFragment : LandingBaseFragment() {
    private var controller: MovementFragmentController? = null
    lateinit var binding: FragmentMiCardListBinding

    companion object {
        /**
         * Callers must use this factory, because onCreateView and setupController read
         * "vehicle_id" through requireArguments, which throws when no arguments were set.
         */
        fun newInstance(vehicleId: Long): MovementCardListFragment {
            val fragment = MovementCardListFragment()
            val args = Bundle()
            args.putLong("vehicle_id", vehicleId)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    @Subscribe
    fun listenShowLoader(refreshEventBus: EventMessage) {
        // Any EventMessage with a non-empty message shows the loader, and an empty message is
        // ignored.
        if (refreshEventBus.message.isNotEmpty()) {
            showLoader()
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeContainer;
    }

    override fun getScreenName(): String {
        return "Movement_report_pager_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerToBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection is keyed by the vehicle id and runs again for every new view, and
        // onDestroyView resets that service to match.
        AppComponent.getInstance().getPlRepository(requireArguments().getLong("vehicle_id")).inject(this)
        setHasOptionsMenu(false)
        binding = FragmentMiCardListBinding.inflate(inflater)

        return setupUI(inflater, container, R.layout.fragment_mi_card_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes per-view setup, while the fragment's own bus registration lasts until
        // onDestroy.
        AppComponent.getInstance().resetPlService()
        controller?.unregisterBus()
    }

    override fun onRefresh2() {
        controller?.requestReport()
    }

    override fun setupController(view: View) {
        val movementController = MovementFragmentController(binding, requireArguments().getLong("vehicle_id")) { onRefresh() }
        // Observing the view lifecycle lets the controller react to fragment view state changes.
        viewLifecycleOwner.lifecycle.addObserver(movementController)
        controller = movementController
    }
}
