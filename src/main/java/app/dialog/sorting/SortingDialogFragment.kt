/*
 * Shows a list of sorting options in a dialog and closes itself once a sorting type is picked.
 * Position and type come from the arguments set by the factory. onCreate inflates the binding,
 * injects dashboardUtil and reads both values, and onActivityCreated then registers on the event
 * bus and builds the list. A main-thread event with the message "sorting_type_selected" dismisses
 * the dialog, and the bus registration ends in onDestroyView.
 */
package app.dialog.sorting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.events.DashboardEventMessage
import app.binding.SortingDialogBinding
import app.di2.AppComponent
import app.sorting.SortingAdapter
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import dashboard.DashboardUtil
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.BaseFilterDialog

class SortingDialogFragment : BaseFilterDialog() {
    @Inject
    lateinit var dashboardUtil: DashboardUtil

    private val title = "Sorting Dialog"

    lateinit var binding: SortingDialogBinding
    private var position = 0
    private var type = 0

    private fun initViews() {
        binding.title.setText(R.string.sort_by_text)
        // Needs both the injected dashboardUtil and the type read in onCreate, so initViews must
        // run after onCreate.
        val sortingAdapter = SortingAdapter(dashboardUtil.getSortingOptions(context, type), position)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = sortingAdapter
        }
    }


    private fun setupComponent() {
        AppComponent.getInstance().getAppComponent().injectSortingDialogFragment(this)
    }

    override fun createContentView(): View {
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemSelected(dashboardEventBus: DashboardEventMessage) {
        // Other messages of this event type are ignored.
        if (dashboardEventBus.message == "sorting_type_selected")
            dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerToBus(this)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // createContentView returns this lateinit binding, so the binding is inflated first,
        // before the base onCreate runs.
        binding = SortingDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
        setupComponent()
        // A missing key gives 0 from getInt rather than failing; only the arguments Bundle itself
        // must exist.
        position = requireArguments().getInt(KEY_POSITION)
        type = requireArguments().getInt(KEY_TYPE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onActivityCreated, so no events reach the dialog after
        // its view is gone.
        unregisterFromBus(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_sorting
    }

    override fun isCancellable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    companion object {
        val companion = SortingDialogFactory()
        private val KEY_POSITION = "position"
        private val KEY_TYPE = "type"
    }

    class SortingDialogFactory {
        fun newInstance(position: Int, type: Int): SortingDialogFragment {
            val sortingDialogFragment = SortingDialogFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_POSITION, position)
            bundle.putInt(KEY_TYPE, type)
            sortingDialogFragment.arguments = bundle
            return sortingDialogFragment
        }
    }
}
