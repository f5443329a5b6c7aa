/*
 * Shows one limit of a taltazo: its name, amount, spent amount and a date, plus a paged list of
 * its transactions. The LimitingTaltazoDescription passed to newInstance picks one of three
 * states: active, breached or deactivated. That state sets the toolbar title, the button texts and
 * visibility, and a tag on the primary button that the click handlers read. Transactions are
 * requested from LimitRepository.fetchLimitDetail and arrive as a LimitEvent on the main thread,
 * where each page is appended to the list given to the adapter; scrolling to the bottom asks for
 * the next page. The same handler reacts to deactivate and reapply results.
 */
package app.taltazo.limit

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.tint.hide
import app.ui.tint.show
import app.di2.AppComponent
import app.binding.LimitActiveBinding
import app.deeplink.ActivityNavigator
import app.valmebex.PassbookAdapter
import app.helpers.ToastUtils.postShortToast
import app.helpers.TimeUtils
import com.ixlevio.R
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.wallet.model.NewPassbookData
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LimitDetailFragment : Fragment() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Read from the "limit_obj" argument in bindLimitDetails; while it is null, the secondary
     * button does nothing.
     */
    private var limitDetails: LimitingTaltazoDescription? = null
    @Inject
    lateinit var limitingTaltazoApiService: LimitRepository

    /**
     * Number of rows asked for per fetchLimitDetail call, for the first page and for each later
     * one.
     */
    private val PAGE_SIZE = 10

    /**
     * Every page received so far, in arrival order; its size is the offset for the next page.
     */
    private val transactions = ArrayList<NewPassbookData>()
    /**
     * Tag put on the primary button in the breached and deactivated states; clicking the button
     * then opens the create-limit screen.
     */
    private val ACTIVE_LIMIT_ID = 1
    private val DEACTIVATE_LIMIT_DIALOG_TAG: String = "CONFIRM_DEACTIVATE_LIMIT_DIALOG"
    lateinit var binding: LimitActiveBinding
    private lateinit var taltazoTransactionAdapter: PassbookAdapter
    /**
     * Tag put on the primary button in the active state; onPrimaryClick compares the tag with this
     * value to choose deactivation.
     */
    private var tagValue = 0

    init {
        // Injection runs in the constructor, so activityNavigator and limitingTaltazoApiService
        // are set before any lifecycle method uses them.
        AppComponent.getInstance().getNetworkService().inject(this)
    }

    companion object Factory {
        /**
         * isBlocked equal to 1 makes both buttons show TaltazoBlockedDialog instead of acting.
         */
        fun newInstance(limitingTaltazoDescription: LimitingTaltazoDescription, taltazoId: String, isBlocked: Int) =
                LimitDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("limit_obj", limitingTaltazoDescription)
                        putString("taltazo_id", taltazoId)
                        putInt("IS_BLOCKED", isBlocked)
                    }
                }

        private fun LimitDetailFragment.onSecondaryClick(fragment: LimitDetailFragment, view: View) = with(fragment)
        {
            with(fragment) {
                if (limitDetails != null) {
                    // The elvis applies before the comparison. A bundle without "IS_BLOCKED"
                    // yields 0, so only an explicit 1 counts as blocked.
                    if (arguments?.getInt("IS_BLOCKED") ?: -1 == 1) {
                        TaltazoBlockedDialog.newInstance().show(childFragmentManager, "taltazo_isBlocked_dailog")
                    } else {
                        val limitingTaltazo = limitDetails
                        val limitAmount = limitingTaltazo!!.amount
                        val limitName = limitingTaltazo.name
                        // Reapplies the shown limit with its own amount and name; this button is
                        // visible only in the breached and deactivated states.
                        val reapplyLimitRequest = CreateLimitModel(limitAmount, limitName)
                        // A missing "taltazo_id" is sent as an empty string.
                        val tagId = arguments?.getString("taltazo_id") ?: ""
                        limitingTaltazoApiService.reapplyLimit(tagId, reapplyLimitRequest)
                    }
                }
            }
        }

        private fun LimitDetailFragment.onPrimaryClick(fragment: LimitDetailFragment, view: View) =
                with(fragment)
                {
                    val isBlocked = arguments?.getInt("IS_BLOCKED") ?: -1
                    if (isBlocked == 1) {
                        TaltazoBlockedDialog.newInstance().show(childFragmentManager, "taltazo_isBlocked_dailog")
                    } else {
                        // The primary button's tag tells whether the shown limit is the active one
                        val isActiveLimit = binding.includedLayout.confirmBtn.tag == tagValue
                        val tagId = arguments?.getString("taltazo_id") ?: ""
                        // Tag 0 (tagValue, set for an active limit) opens the deactivate
                        // confirmation. Tag 1 (ACTIVE_LIMIT_ID, breached or deactivated) finishes
                        // this activity and opens the create-limit screen for the same taltazo id.
                        if (isActiveLimit) {
                            DeactivateLimitDialog.newInstance(tagId).show(childFragmentManager, DEACTIVATE_LIMIT_DIALOG_TAG)
                        } else {
                            activity?.finish()
                            activityNavigator.openCreateLimit(requireContext(), tagId)
                        }
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LimitActiveBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(limitingTaltazoEvent: LimitEvent) {
        // Deactivate and reapply successes show a toast and close the host activity; their
        // failures show the event's object as text and keep the screen open.
        if (limitingTaltazoEvent.message == LimitEvent.deactivateLimitSuccess) {
            postShortToast(getString(R.string.deactivation_success))
            if (activity != null) {
                requireActivity().finish()
            }
        } else if (limitingTaltazoEvent.message == LimitEvent.deactivateLimitFailure) {
            val errorMessage = limitingTaltazoEvent.`object`.toString()
            postShortToast(errorMessage)
        } else if (limitingTaltazoEvent.message == LimitEvent.reapplyLimitSuccess) {
            postShortToast(getString(R.string.reapply_limit_success))
            if (activity != null) {
                activity?.finish()
            }
        } else if (limitingTaltazoEvent.message == LimitEvent.reapplyLimitFailure) {
            val errorMessage = limitingTaltazoEvent.`object`.toString()
            postShortToast(errorMessage)
        } else if (limitingTaltazoEvent.message == LimitEvent.limitDetailSuccess) {
            // Each detail page carries its transactions, and a null list counts as an empty page.
            val limitDetailsResponse: LimitDetailsResponse = limitingTaltazoEvent.`object` as LimitDetailsResponse
            val pageTransactions = limitDetailsResponse?.transactions ?: ArrayList<NewPassbookData>()

            // Appends to transactions, the list given to the adapter in setupRecycler, so earlier
            // pages stay and the new page follows them. The progress bar shown by loadTransactions
            // is hidden afterwards.
            transactions.addAll(pageTransactions)
            taltazoTransactionAdapter.notifyDataSetChanged()
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        val tagId = arguments?.getString("taltazo_id") ?: ""
        // The first page starts at offset 0. setupRecycler must run before this call, because the
        // event handler uses the lateinit adapter.
        limitingTaltazoApiService.fetchLimitDetail(tagId, 0, PAGE_SIZE)
        // bindLimitDetails also registers this fragment on EventBus, and onDestroyView unregisters
        // it.
        bindLimitDetails()
        binding.includedLayout.confirmBtn.setOnClickListener { view -> onPrimaryClick(this, view) }
        binding.includedLayout.cancelTv.setOnClickListener { view -> onSecondaryClick(this, view) }
    }

    /**
     * Applies one screen state. The date text overwrites the one bindLimitDetails set, so the
     * breached state shows breachedAt and the deactivated state shows deactivatedAt. An empty
     * amountSpent hides the amount and its divider, whatever amountSpentVisibility says.
     */
    fun showLimitState(
            @StringRes titleRes: Int,
            @StringRes primaryBtnRes: Int,
            tagId: Int,
            secondaryButtonVisibility: Int,
            amountSpentVisibility: Int,
            amountSpent: String,
            primaryButtonVisibility: Int,
            @StringRes firstTextviewString: Int,
            activeSince: String
    ) {
        setToolbarTitle(titleRes)
        binding.includedLayout.confirmBtn.text = getString(primaryBtnRes)
        binding.tvFirst.text = getString(firstTextviewString)
        binding.includedLayout.confirmBtn.visibility = primaryButtonVisibility
        binding.includedLayout.confirmBtn.tag = tagId
        binding.tvSecond.text = TimeUtils.formatDateTimeString(activeSince)
        binding.includedLayout.cancelTv.visibility = secondaryButtonVisibility
        binding.tvFifth.visibility = amountSpentVisibility

        if (!TextUtils.isEmpty(amountSpent)) {
            binding.tvFifth.text = amountSpent
        } else {
            binding.tvFifth.hide()
            binding.divider.hide()
        }
    }

    /**
     * Casts the host to DashboardActivity, so this fragment must be hosted there; any other host
     * makes the cast throw.
     */
    private fun setToolbarTitle(titleResId: Int) {
        (getActivity() as DashboardActivity).setToolbarTitle(getString(titleResId))
    }

    private fun bindLimitDetails() {
        EventBus.getDefault().register(this)
        limitDetails = arguments?.getParcelable("limit_obj") as LimitingTaltazoDescription?
        limitDetails?.let { details ->
            binding.tvFourth.text = details.name
            binding.tvThird.text = details.amount.toString()
            binding.tvSecond.text = (TimeUtils.formatDateTimeString(details.activeSince.toString()))
            // A limitingType equal to DashboardActivity.ACTIVE_LIMIT_TYPE gives the active state,
            // and one equal to BREACHED_LIMIT_TYPE gives the breached state. Any other value falls
            // to the deactivated state, and a null constant never matches.
            val limitType: Int = details.limitingType
            val activeLimitType = DashboardActivity.ACTIVE_LIMIT_TYPE
            if (activeLimitType != null && limitType == activeLimitType) {
                // Active: title active_limit, primary button deactivate_limit with tag tagValue,
                // and the secondary button gone.
                showLimitState(
                        R.string.active_limit,
                        R.string.deactivate_limit,
                        tagValue,
                        View.GONE,
                        View.VISIBLE,
                        details.amountSpent.toString(),
                        View.VISIBLE,
                        R.string.active_since,
                        details.activeSince.toString()
                )
            } else {
                val breachedLimitType = DashboardActivity.BREACHED_LIMIT_TYPE
                if (breachedLimitType != null && limitType == breachedLimitType) {
                    // Breached: primary button create_limit with tag ACTIVE_LIMIT_ID, and the
                    // secondary (reapply) button visible. The deactivated state below differs only
                    // in its title, label and date.
                    showLimitState(
                            R.string.breached_limit,
                            R.string.create_limit,
                            ACTIVE_LIMIT_ID,
                            View.VISIBLE,
                            View.VISIBLE,
                            details.amountSpent.toString(),
                            View.VISIBLE,
                            R.string.breached_at,
                            details.breachedAt.toString()
                    )
                } else {
                    showLimitState(
                            R.string.deactivated_limit,
                            R.string.create_limit,
                            ACTIVE_LIMIT_ID,
                            View.VISIBLE,
                            View.VISIBLE,
                            details.amountSpent.toString(),
                            View.VISIBLE,
                            R.string.deactivated_at,
                            details.deactivatedAt.toString()
                    )
                }
            }
        }
    }

    /**
     * Requests the next page after the rows already held, and shows the progress bar until a
     * limitDetailSuccess event hides it.
     */
    private fun loadTransactions() {
        val tagId = arguments?.getString("taltazo_id") ?: ""
        val offset = transactions.size
        // The offset is the number of rows already held, and each page asks for PAGE_SIZE rows. For
        // example, with 10 rows loaded, the call is fetchLimitDetail(tagId, 10, 10).
        limitingTaltazoApiService.fetchLimitDetail(tagId, offset, PAGE_SIZE)
        binding.progressBar.show()
    }

    // Loads more transactions once the list is scrolled down to its end
    private val scrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the list can move no further down, and
                    // dy > 0 limits this to downward scrolls. Every such scroll event at the end
                    // starts a fetch.
                    if (!recyclerView.canScrollVertically(1)
                            && dy > 0) {
                        loadTransactions()
                    }
                }
            }

    private fun setupRecycler() {
        taltazoTransactionAdapter = PassbookAdapter(transactions)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.planRv.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                layoutManager.orientation
        )
        binding.planRv.addItemDecoration(dividerItemDecoration)
        binding.planRv.adapter = taltazoTransactionAdapter
        // Paging depends on this listener; without it, only the first page of PAGE_SIZE rows is
        // ever loaded.
        binding.planRv.addOnScrollListener(scrollListener)
    }
}
