/*
 * Shows a single-choice list with a search box in a bottom sheet. onViewCreated first shows the
 * list, the search view and the title. An empty list then shows the no-result view instead.
 * Otherwise it builds the adapter and binds the search controller. The adapter reports its empty
 * state through a FlagListener, which toggles the no-result view. A click dismisses the sheet,
 * then hands the item to the SelectionListener.
 */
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
import app.ui.tint.setVisible
import model.BaseModel
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.controller.SearchController

/**
 * Items, listener, selection and title arrive through the constructor, not through arguments, so
 * they are not kept in a saved Bundle: recreated by the system, through the no-argument
 * constructor, the sheet has none of them and closes.
 */
class SingleSelectBottomSheet<T : SelectableItem>(
    private val items: List<T>? = null,
    private val listener: SelectionListener<T>? = null,
    private val selectedItem: T? = null,
    private val title: String? = null
) : BaseBottomSheetFragment() {

    private var binding: SelectOptionDialogBinding? = null
    /**
     * Created only when items is non-null. With null items, the search callback finds no adapter
     * and does nothing.
     */
    private var adapter: SingleSelectAdapter<T>? = null

    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectOptionDialogBinding.inflate(layoutInflater)
        setView(binding?.root)
        initView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // A null items list takes the else branch, so search is bound but no adapter is attached.
        // Only a non-null empty list shows the no-result view.
        if (items != null && items.isEmpty()) {
            setupNoResultView(items.isEmpty())
        } else {
            setupRecyclerView()
            setupSearch()
        }
    }

    private fun setupSearch() {
        SearchController<BaseModel> { query ->
            if (query != null) {
                adapter?.setMultiSelectEnabled(true)
                adapter?.search(query)
            }
        }.also { controller ->
            controller.bindView(binding?.searchView)
            controller.clearQuery()
            // The controller observes the view lifecycle, not the fragment's, so its observation
            // ends with each view.
            viewLifecycleOwner.lifecycle.addObserver(controller)
        }
    }

    private fun setupRecyclerView() {
        // With items of ids 1, 2 and 3 and a selected id of 2, item 2 becomes selected and items 1
        // and 3 are cleared. When selectedItem is null, neither step changes any flag. When
        // several items share the selected id, only the first is set true and the rest keep their
        // old flags.
        items?.firstOrNull { selectedItem != null && it.uniqueId == selectedItem.uniqueId }
            ?.run { isSelected = true }
        // Every non-matching item is cleared, so no earlier selection keeps its flag.
        items?.filter { selectedItem != null && it.uniqueId != selectedItem.uniqueId }
            ?.forEach { it.isSelected = false }

        binding?.optionsList?.layoutManager =
            LinearLayoutManager(binding?.root?.context, LinearLayoutManager.VERTICAL, false)
        items?.let {
            adapter = SingleSelectAdapter(it, object : FlagListener {
                override fun onFlagChanged(flag: Boolean) {
                    setupNoResultView(flag)
                }
            }, object : ItemClickListener<T> {
                override fun onItemClicked(item: T) {
                    // The sheet is dismissed before the listener runs, so the listener sees it
                    // already closing.
                    this@SingleSelectBottomSheet.dismissSheet()
                    listener?.onItemSelected(item)
                }

            })
            binding?.optionsList?.adapter = adapter
        }
    }

    private fun setupViews() {
        binding?.categoryLoader?.hide()
        binding?.optionsList?.show()
        binding?.searchView?.show()
        // title is passed to the format string as is, even when it is null.
        binding?.titleText?.text = getString(R.string.select_entity, title)
    }

    private fun setupNoResultView(flag: Boolean) {
        // Defers the change until the fragment's lifecycle is at least started, so calls made from
        // the adapter before then are queued.
        lifecycleScope.launchWhenStarted {
            binding?.noResultFound?.apply {
                // The message text is only set when the view is shown. Hiding it leaves the
                // previous text in place.
                if (flag) {
                    textView.text = getString(R.string.no_entity_found_text, title)
                }
                root.setVisible(flag)
            }
        }
    }

    companion object
}
