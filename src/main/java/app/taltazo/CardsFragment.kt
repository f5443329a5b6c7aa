package app.taltazo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentCardsBinding
import app.cardlist.fragment.CardListFragment
import app.landing.Toggleable
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.toUpperLocale
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import landing.BaseLandingAnalytics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardsFragment : BaseLandingAnalytics(), Toggleable {

    private var cardListFragment: CardListFragment? = null

    val taltazoListFragment: CardListFragment?
        get() = cardListFragment
    private var binding: FragmentCardsBinding? = null
    private var emptyStateFragment: TaltaZoHomeFragment? = null
    private val isDataInitialised: Boolean
        get() = TaltaZoDataManager.getInstance().isInitialised()

    private val isDataListEmpty: Boolean
        get() = TaltaZoDataManager.getInstance().dataList.isEmpty()

    /**
     * Called only after data is initialised, so an empty list means there are truly no cards.
     */
    private fun updateFragment() {
        if (isDataListEmpty) {
            attachEmptyStateFragment()
        } else {
            attachCardListFragment()
        }
    }

    /**
     * Before init, shows the loader and starts a soft init. Its "notify_fastags_initialised" event
     * calls this method again to hide the loader.
     */
    private fun refreshState() {
        if (isDataInitialised) {
            binding?.apply {
                loaderLayout.hide()
            }
            updateFragment()
        } else {
            binding?.apply {
                loaderLayout.show()
            }
            TaltaZoDataManager.getInstance().softInit()
        }
    }

    private fun attachCardListFragment() {
        cardListFragment = CardListFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, cardListFragment!!).commit()
    }

    private fun attachEmptyStateFragment() {
        emptyStateFragment = TaltaZoHomeFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, emptyStateFragment!!).commit()
    }

    /**
     * Looks only at the first child fragment and returns null when the fragment is not safe to
     * use, so the empty-state child is never returned.
     */
    private fun findCardListFragment(): CardListFragment? {
        var fragmentToReturn: CardListFragment? = null
        if (isSafe()) {
            childFragmentManager.fragments.takeIf { it.isNotEmpty() }?.let {
                it.firstOrNull()?.let {
                    if (it is CardListFragment) fragmentToReturn = it
                }
            }
        }
        return fragmentToReturn
    }

    /**
     * Reports active only when the card list takes the back press; otherwise the caller handles
     * it.
     */
    override fun isActive(): Boolean {
        return findCardListFragment()?.handleBackPressed() ?: false
    }

    override fun getEventName(): String {
        // If the tab title were "Cards", this gives "App_Home_CARDSTab_click".
        return String.format("App_Home_%1\$sTab_click", getString(if (CardListFragment.isTaltazoTab()) R.string.fastags else R.string.landing_cards_title).toUpperLocale())
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Pairs with unregisterFromBus in onDestroyView, so events arrive only while a view may
        // exist.
        registerToBus()
        return FragmentCardsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeContainer
    }

    override fun onDestroyView() {
        // Cleared so a later update does not reuse a list fragment from a destroyed view.
        cardListFragment = null
        binding = null
        super.onDestroyView()
        unregisterFromBus()
    }

    fun scrollCardListTo(selectedTabIndex: Int) {
        cardListFragment?.selectTab(selectedTabIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(dataManagerEvent: BaseEvent) {
        when (dataManagerEvent.message) {
            "notify_taltazo_batch_updated_success", "notify_single_taltazo_updated_success" -> lifecycleScope.launchWhenStarted {
                onRefresh()

                // After replacing the list with the empty state, the reference is cleared so the
                // next non-empty update attaches a fresh list.
                if (isDataListEmpty) {
                    attachEmptyStateFragment()
                    cardListFragment = null
                } else if (cardListFragment == null) {
                    attachCardListFragment()
                    emptyStateFragment = null
                } else {
                    // The list is already on screen, so it is refreshed in place and no
                    // transaction is needed.
                    cardListFragment?.refreshCards()
                }
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFasTagsFetched(taltazoManagerNotifier: TaltazoManagerNotifier) {
        when (taltazoManagerNotifier.message) {
            "notify_fastags_initialised" -> {
                refreshState()
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshState()
    }

    /**
     * Forces both card and wallet data to reload fully, not just a soft init.
     */
    override fun onRefresh2() {
        TaltaZoDataManager.getInstance().hardInit()
        WalletDataManager.getInstance().hardInit()
    }
    companion object {
        fun newInstance(): CardsFragment {
            return CardsFragment()
        }
    }
}
