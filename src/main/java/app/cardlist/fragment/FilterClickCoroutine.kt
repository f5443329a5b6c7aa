package app.cardlist.fragment

import com.ixlevio.common.manager.data.TaltaZoDataManager
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the action for one filter tab: it reorders the list through searchController and updates
 * the shown count in viewModel.
 */
internal class FilterClickCoroutine(
    private val filterId: Int,
    private val fragment: CardListFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Filter ids: 10 all, 11 applied, 12 dispatched, 13 active, 14 rejected, 15 open
            when (filterId) {
                10 -> {
                    searchController?.apply {
                        // Only the "all" filter attaches the adapter, showing the loader first;
                        // the other ids assume it is already attached.
                        if (!isAdapterAttached()) {
                            setLoaderVisible(true)
                            attachAdapter()
                        }
                        // searchController may be null, in which case the list is left as is while
                        // the count below is still updated.
                        filterByName(createDefaultSorter())
                    }
                    with(viewModel) {
                        viewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().allRequestedTaltazo()
                        updateFilterCount()
                    }
                }

                13 -> {
                    searchController?.apply {
                        filterByActive(createSecondarySorter(false))
                    }
                    with(viewModel) {
                        viewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().activeTaltazoCount()
                        updateFilterCount()
                    }
                }

                12 -> {
                    searchController?.apply {
                        filterByType(createAscendingSorter(true))
                    }
                    with(viewModel) {
                        viewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().dispatchedTaltazoCount()
                        updateFilterCount()
                    }
                }

                15 -> {
                    searchController?.apply {
                        filterByDate(createSecondarySorter(false))
                    }
                    with(viewModel) {
                        viewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().openTaltazoCount()
                        updateFilterCount()
                    }
                }

                11 -> {
                    searchController?.apply {
                        filterByAmount(createAscendingSorter(true))
                    }

                    with(viewModel) {
                        viewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().appliedTaltazoCount()
                        updateFilterCount()
                    }
                }

                14 -> {
                    searchController?.apply {
                        filterByStatus(createAscendingSorter(true))
                    }
                    with(viewModel) {
                        viewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().rejectedTaltazoCount()
                        updateFilterCount()
                    }
                }
            }
            // This runs after every branch, including unmatched ids, so the loading state and
            // refresh always follow a click.
            setFilterLoading(true)
            refreshFilters()
        }
    }
}
