/*
 * Applies a card-list filter chosen by its numeric id, running as a suspending block with the
 * fragment as receiver. Each known id has the card controller filter with its own sorter. It then
 * stores that filter's count from TaltaZoDataManager on the view model and refreshes the
 * placeholder. Last, the loader is shown and setCardFilters runs.
 */
package app.cardlist.fragment

import com.ixlevio.common.manager.data.TaltaZoDataManager
import kotlinx.coroutines.CoroutineScope

internal class FilterClickCoroutine(
    private val filterId: Int,
    private val fragment: CardListFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // cardController, cardListViewModel, the sorter factories and setCardFilters are resolved
        // against the fragment as receiver.
        with(fragment) {
            // Filter ids: 10 all, 11 applied, 12 dispatched, 13 active, 14 rejected, 15 open
            when (filterId) {
                10 -> {
                    // With a null controller the filtering is skipped, but the count below is
                    // still stored and the placeholder refreshed.
                    cardController?.apply {
                        // Only the id 10 branch attaches the adapter. When the adapter is not yet
                        // attached, it shows the loader first.
                        if (!isAdapterAttached()) {
                            setLoaderVisible(true)
                            attachAdapter()
                        }
                        filterByName(createDefaultSorter())
                    }
                    with(cardListViewModel) {
                        // The count is assigned before updateTaltazoPlaceholder is called, so that
                        // call runs with the new value already in place.
                        cardListViewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().allRequestedTaltazo()
                        updateTaltazoPlaceholder()
                    }
                }

                // Active (13) and open (15) both pass createDescendingSorter(false). Dispatched,
                // applied and rejected pass createAscendingSorter(true). Only all (10) uses the
                // default sorter.
                13 -> {
                    cardController?.apply {
                        filterByActive(createDescendingSorter(false))
                    }
                    with(cardListViewModel) {
                        cardListViewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().activeTaltazoCount()
                        updateTaltazoPlaceholder()
                    }
                }

                12 -> {
                    cardController?.apply {
                        filterByType(createAscendingSorter(true))
                    }
                    with(cardListViewModel) {
                        cardListViewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().dispatchedTaltazoCount()
                        updateTaltazoPlaceholder()
                    }
                }

                15 -> {
                    cardController?.apply {
                        filterByStatus(createDescendingSorter(false))
                    }
                    with(cardListViewModel) {
                        cardListViewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().openTaltazoCount()
                        updateTaltazoPlaceholder()
                    }
                }

                11 -> {
                    cardController?.apply {
                        filterByAmount(createAscendingSorter(true))
                    }

                    with(cardListViewModel) {
                        cardListViewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().appliedTaltazoCount()
                        updateTaltazoPlaceholder()
                    }
                }

                14 -> {
                    cardController?.apply {
                        filterByDate(createAscendingSorter(true))
                    }
                    with(cardListViewModel) {
                        cardListViewModel.selectedTaltazoFilerItemCount =
                            TaltaZoDataManager.getInstance().rejectedTaltazoCount()
                        updateTaltazoPlaceholder()
                    }
                }
            }
            // This runs after every branch and also for an id that matches none. An unknown id
            // therefore still shows the loader and calls setCardFilters, without changing the
            // filter or the count.
            cardController?.setLoaderVisible(true)
            setCardFilters()
        }
    }
}
