package event

import com.ixlevio.wallet.model.FilterModel

/**
 * Posted on the event bus when a passbook filter category is picked.
 */
class FilterSelectionEvent {
    var filterModel: FilterModel? = null
        private set

    fun setFilter(filter: FilterModel?) {
        filterModel = filter
    }
}
