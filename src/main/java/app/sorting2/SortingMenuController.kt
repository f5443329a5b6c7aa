/*
 * Opens a sorting dialog from the dashboard's sort spinner and remembers the sort picked last. The
 * controller registers itself on the event bus when it is built, so the owner must call unregister
 * when done. A DashboardEventMessage tagged sorting_type_selected updates selectedSort, which is
 * passed into the next dialog.
 */
package app.sorting2

import android.view.View
import androidx.fragment.app.FragmentManager
import app.binding.DashboardPerformanceBinding
import app.dashboard.events.DashboardEventMessage
import app.dialog.sorting.SortingDialogFragment
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SortingMenuController(
    private val binding: DashboardPerformanceBinding,
    private val menuType: Int,
    private val fragmentManager: FragmentManager
) {
    /**
     * Zero until a selection event arrives.
     */
    private var selectedSort: Int = 0

    init {
        registerToBus(this)
    }

    fun attachClickListener() {
        binding.spinnerSort.apply {
            // The guard keeps an existing listener, so repeated attach calls do not replace it.
            if (!hasOnClickListeners()) {
                setOnClickListener(clickListener)
            }
        }
    }

    fun detachClickListener() {
        binding.spinnerSort.apply { setOnClickListener(null) }
    }

    fun unregister() {
        unregisterFromBus(this)
    }

    private val clickListener = View.OnClickListener {
            v -> showSortDialog(menuType, fragmentManager, v)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemSelected(dashboardEventBus: DashboardEventMessage) {
        if (dashboardEventBus.message == "sorting_type_selected") {
            // A null or non-Int payload resets the choice to 0.
            selectedSort = dashboardEventBus.`object` as? Int ?: 0
        }
    }

    private fun showSortDialog(menuType: Int, fragmentManager: FragmentManager, view: View) {
        val sortingDialog = SortingDialogFragment.companion.newInstance(selectedSort, menuType)
        sortingDialog.show(fragmentManager, "sorting_tag")
    }

    companion object
}
