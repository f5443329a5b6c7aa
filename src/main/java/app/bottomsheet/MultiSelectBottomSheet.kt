package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectOptionDialogBinding
import app.scroll.FlagListener
import app.ui.tint.hide
import extensions.setVisibility
import model.BaseModel
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.controller.SearchController
import com.ixlevio.common.newWidgets.LocoCardView
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons

/**
 * Generic reusable multi-select bottom sheet dialog for selecting entities.
 * Supports searching, displaying items with checkboxes, and returning selected IDs.
 *
 * @param T The type of the selectable items
 * @param items List of entities to select from
 * @param entityName Name of the entity (e.g., "Dealer", "Vehicle")
 * @param selectionCallback Callback to handle selection confirmation
 * @param preSelectedIds Optional list of pre-selected entity IDs
 *
 * Recreated by the system, through the no-argument constructor, the sheet has none of these and
 * closes.
 */
class MultiSelectBottomSheet<T : app.bottomsheet.SelectableItem>(
    private var items: List<T>? = null,
    private val entityName: String? = null,
    private val selectionCallback: SelectionCallback? = null,
    private val preSelectedIds: ArrayList<Long>? = null,
    private val preSelectedItem: T? = null,
): BaseBottomSheet() {

    companion object {

    }

    private var binding: SelectOptionDialogBinding? = null
    /**
     * Backed by MultiSelectAdapter. preSelectedItem becomes its header item.
     */
    private var adapter: MultiSelectAdapter<T>? = null

    /**
     * Sticky buttons view, created lazily once.
     */
    private val stickyButtonsView: LocoDualHorizontalButtons by lazy {
        LocoDualHorizontalButtons(requireContext())
    }

    override fun getLayoutId(): Int = 0 // Not used, binding handles inflation

    override fun getContentContainer(): ViewGroup? = binding?.root

    override fun getFooterView(): View {
        val context = requireContext()
        val cardView = LocoCardView(context)

        // Add sticky buttons to card view
        cardView.addView(stickyButtonsView)

        // Set card elevation
        cardView.cardElevation = resources.getDimensionPixelSize(R.dimen.dimen_24_dp).toFloat()

        return cardView
    }

    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (selectionCallback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Use SelectOptionDialogBinding for the main content
        binding = SelectOptionDialogBinding.inflate(layoutInflater)
        // The view is assigned before setupBottomSheet(), which may rely on it.
        view = binding?.root
        setupBottomSheet()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons are set up first so that Continue and Cancel work even when the list is
        // empty and no adapter exists.
        setupStickyButtons()
        setupViews()

        // Only setup recycler view and search if items are not empty
        if (items?.isEmpty() == true) {
            // A non-null empty list shows the no-result message instead of the list and search. A
            // null list still goes to setupRecyclerView(), where items?.let skips creating the
            // adapter.
            updateNoSearchResultView(true)
        } else {
            setupRecyclerView()
            setupSearch()
        }
    }

    /**
     * Setup search functionality.
     */
    private fun setupSearch() {
        val searchController = SearchController<BaseModel>(searchListener =
            { it?.let { query ->
                adapter?.setMultiSelectEnabled(true)
                adapter?.search(query)
            }
        })

        searchController.bindView(binding?.searchView)
        // The query is cleared right after binding, so each opening starts unfiltered.
        searchController.clearQuery()
        // Binding the controller to the view lifecycle ties it to this view rather than to the
        // fragment instance.
        viewLifecycleOwner.lifecycle.addObserver(searchController)
    }

    /**
     * Configures text, listeners and padding of the sticky buttons.
     */
    private fun setupStickyButtons() {
        stickyButtonsView.setButtonTexts(
            primaryBtnText = getString(R.string.continue_camel),
            secondaryBtnText = getString(R.string.cancel_text)
        )

        stickyButtonsView.primaryButton.setOnClickListener {
            onPrimaryClick(it)
        }

        stickyButtonsView.secondaryButton.setOnClickListener {
            onSecondaryClick(it)
        }

        // Set padding on the buttons container
        stickyButtonsView.setPaddingRelative(
            stickyButtonsView.resources.getDimensionPixelSize(R.dimen.dimen_24_dp),
            stickyButtonsView.resources.getDimensionPixelSize(R.dimen.dimen_16_dp),
            stickyButtonsView.resources.getDimensionPixelSize(R.dimen.dimen_24_dp),
            stickyButtonsView.resources.getDimensionPixelSize(R.dimen.dimen_16_dp)
        )
    }

    /**
     * Handle primary button (Continue) click.
     * Gets selected items, invokes callback and dismisses the bottom sheet.
     */
    private fun onPrimaryClick(view: View) {
       // The sheet is dismissed once the selection is handed over: dismissed first, it was
       // destroyed while getSelectedItems() ran, and the callback was cancelled with its scope.
       // If the adapter is null, or getSelectedItems() gives null, no callback is made.
       lifecycleScope.launchWhenStarted {
           (adapter?.getSelectedItems() as? ArrayList<Long>)?.let { ids ->
               selectionCallback?.onSelectionChanged(ids)
           }
           dismiss()
       }
    }

    /**
     * Handle secondary button (Cancel) click.
     * Dismisses the bottom sheet.
     */
    private fun onSecondaryClick(view: View) {
        dismiss()
    }

    private fun setupRecyclerView() {
        binding?.optionsList?.layoutManager =
            LinearLayoutManager(binding?.root?.context, LinearLayoutManager.VERTICAL, false)
        items?.let {
            adapter = MultiSelectAdapter(
                it,
                preSelectedItem,
                object : FlagListener {
                    override fun onEmptyResultChanged(isEmpty: Boolean) {
                        updateNoSearchResultView(isEmpty)
                    }
                })

            // Set pre-selected items from List
            if (preSelectedIds.isNullOrEmpty()) {
                // With no pre-selected IDs, the default selection is set without an ID set.
                // Otherwise the IDs are copied into a HashSet, so duplicates collapse.
                adapter?.setDefaultSelectedItemSet(false)
            } else {
                adapter?.setDefaultSelectedItemSet(false, HashSet(preSelectedIds))
            }

            // The adapter is attached only after the defaults are set, so the first bind already
            // reflects them.
            binding?.optionsList?.adapter = adapter
        }
    }

    private fun setupViews() {
        binding?.categoryLoader?.hide()
        binding?.optionsList?.show()
        binding?.searchView?.show()

        // Set title
        binding?.titleText?.text = getString(R.string.select_entity, entityName)
    }

    private fun updateNoSearchResultView(isExist: Boolean) {
        // The update is deferred until the lifecycle is started. Search callbacks arriving earlier
        // are applied once the view is visible.
        lifecycleScope.launchWhenStarted {
            binding?.apply {
                noResultFound?.let {
                    if (isExist) {
                        // The message text is only set when the view will be shown. Hiding leaves
                        // the old text in place.
                        it.textView.text = getString(R.string.no_entity_found_text, entityName)
                    }
                    it.root.setVisibility(isExist)
                }

            }

        }
    }


}
