package app.valmebex

import android.util.Pair
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.tint.adjustSearchViewMargins
import app.ui.tint.applyVisibility
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.vehiclehistory.WalletCallback
import com.ixlevio.R
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.initlializer.notify.WalletManagerNotifier
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.LoaderListener

/**
 * Owns the TaltaZo list adapter and the search view state, and applies the selected wallet once
 * WalletDataManager is initialised.
 */
class TaltaZoSearchController(
    private val recyclerView: RecyclerView,
    private var searchView: SearchView?,
    private val loader: View,
    private val cardWalletSelection: WalletCallback,
    private val showHideNonSearchViews: (Boolean) -> Unit
) {

    private var tagAdapter: TaltaZoListAdapter? = null
    private var searchVisible: Boolean = false
    private var searchBound: Boolean = false

    private val adapterListener: LoaderListener =
        object : LoaderListener {
            override fun setLoading(visible: Boolean) {
                setLoaderVisible(visible)
            }
        }

    init {
        setupRecyclerView()
        // Registered for the lifetime of this controller; callers must call unregisterEventBus to
        // release it.
        registerToBus(this)
    }

    fun setLoaderVisible(visible: Boolean) {
        loader.applyVisibility(visible, true)
    }

    fun filterByActive(sorter: Pair<ItemSorter<TaltaZo>, Boolean>) {
        tagAdapter?.setFilterAndSorter(
            ActiveTagFilter(),
            sorter
        )
    }

    fun filterByType(sorter: Pair<ItemSorter<TaltaZo>, Boolean>) {
        tagAdapter?.setFilterAndSorter(DispatchedTagFilter(), sorter)
    }


    fun filterByStatus(sorter: Pair<ItemSorter<TaltaZo>, Boolean>) {
        tagAdapter?.setFilterAndSorter(TaltaZoActiveOrPendingFilter(), sorter)
    }


    fun filterByDate(sorter: Pair<ItemSorter<TaltaZo>, Boolean>) {
        tagAdapter?.setFilterAndSorter(TaltaZoBlockedFilter(), sorter)
    }


    fun filterByAmount(sorter: Pair<ItemSorter<TaltaZo>, Boolean>) {
        tagAdapter?.setFilterAndSorter(TaltaZoSpecialStatusFilter(), sorter)
    }

    fun filterByName(sorter: Pair<ItemSorter<TaltaZo>, Boolean>) {
        tagAdapter?.setFilterAndSorter(TaltaZoOtherStatusFilter(), sorter)
    }

    /**
     * Order matters: filtering is re-enabled and the query emptied so the full list comes back
     * before the other views are shown again.
     */
    fun clearSearch() {
        searchVisible = false
        setAdapterEnabled(true)
        // An empty query is passed on to the adapter's search as an empty string.
        filterTags("")
        searchView?.setQuery("", false)
        showHideNonSearchViews(true)
    }

    fun filterTags(charSequence: String?) {
        // Typing always turns filtering on, even after showSearch turned it off.
        tagAdapter?.isFilteringEnabled = true
        tagAdapter?.searchQuery = charSequence ?: ""
    }

    fun showSearch() {
        searchVisible = true
        // Entering search turns filtering off and reloads the list, so the search starts from the
        // full list.
        setAdapterEnabled(false)
        clearAdapterSelection()
        showHideNonSearchViews(false)
    }

    fun getTagAdapter(): TaltaZoListAdapter? = tagAdapter

    fun createAscendingSorter(ascending: Boolean): Pair<ItemSorter<TaltaZo>, Boolean> {
        return Pair(TaltazoSortProvider(), ascending)
    }

    fun createDescendingSorter(descending: Boolean): Pair<ItemSorter<TaltaZo>, Boolean> {
        return Pair(TaltaZoSortOrder(), descending)
    }

    fun createDefaultSorter(): Pair<ItemSorter<TaltaZo>, Boolean> {
        return Pair(TagSorter(), true)
    }

    fun isSearchVisible(): Boolean = searchVisible

    private fun setupRecyclerView() {
        // If the data manager has no list yet, no adapter is created and every adapter call in
        // this class does nothing.
        TaltaZoDataManager.getInstance().dataList?.let { list ->
            tagAdapter = TaltaZoListAdapter(list, adapterListener)
        }
        // No item animator and a fixed size, so filtering rebuilds the list without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
    }

    private fun createQueryListener(): SearchView.OnQueryTextListener {
        val queryListener: SearchView.OnQueryTextListener =
            object : SearchView.OnQueryTextListener {
                // Filtering runs on every keystroke, and submit repeats it; both report the event
                // as handled.
                override fun onQueryTextChange(newText: String): Boolean {
                    filterTags(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    filterTags(query)
                    return true
                }
            }
        return queryListener
    }

    /**
     * Looks up a wallet by the adapter's banner span count, used as a unique id, and forwards it
     * only when its type is 2.
     */
    private fun applyWalletSelection() {
        val wallet =
            tagAdapter?.getBannerSpanCount()?.let {
                WalletDataManager.getInstance().getByUniqueIdOrNull(it.toString())
            }
        if (wallet?.type == 2) {
            cardWalletSelection.onWalletUpdated(
                wallet
            )
        }
    }

    private fun attachSearchListeners() {
        searchView?.setOnQueryTextListener(createQueryListener())
        searchView?.adjustSearchViewMargins()
    }

    private fun setSearchHint() {
        searchView?.setQueryHint(
            searchView
                ?.context
                ?.getString(R.string.search_card_title)
        )
    }

    /**
     * If the manager isn't ready, softInit starts loading and applyWalletSelection runs later from
     * the initialised event.
     */
    private fun initWalletManager() {
        val walletDataManager = WalletDataManager.getInstance()
        if (walletDataManager.isInitialised) {
            applyWalletSelection()
        } else {
            walletDataManager.softInit()
        }
    }

    fun clearAdapterSelection() {
        tagAdapter?.reloadTaltazoList()
    }

    fun attachAdapter() {
        recyclerView.adapter = tagAdapter
        initWalletManager()
    }

    fun setAdapterEnabled(isEnabled: Boolean) {
        tagAdapter?.isFilteringEnabled = isEnabled
    }

    /**
     * Delivered on the main thread because it updates UI through the wallet callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(walletManagerNotifier: WalletManagerNotifier) {
        if (walletManagerNotifier.message == "notify_wallet_manager_initialised") {
            applyWalletSelection()
        }
    }

    fun setOnDataLoaded(onDataLoaded: (() -> Unit)) {
        tagAdapter?.bannerClickListener = onDataLoaded
    }

    fun bindSearchView(searchView: SearchView?) {
        this.searchView = searchView
        setSearchHint()
        attachSearchListeners()
        searchBound = true
    }

    /**
     * False when no adapter was created, unless the recycler view also has no adapter.
     */
    fun isAdapterAttached(): Boolean = recyclerView.adapter == tagAdapter

    fun unregisterEventBus() {
        unregisterFromBus(this)
    }

}
