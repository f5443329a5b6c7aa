/*
 * Drives a searchable list that works in one of two modes. With a header item enabled, rows are
 * ServiceTask entries with checkboxes. While no search is active, the header row at position 0
 * acts as select-all, taps toggle ids in selectedIdSet, and selectionListener hears whether
 * anything is selected. Without the header, rows show DocumentSearch, VehicleDataModel or
 * VendorModel titles, and a tap hands the item to navigationListener. Search outcomes go to
 * addNewEntityListener and loading changes go to showLoaderListener, while currentList and
 * searchQuery come from the base adapter.
 */
package app.documents.ui

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.DocumentSearchItemBinding
import app.ui.tint.hide
import app.ui.tint.show
import app.ui.tint.visibleIf
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.common.base.SearchItem
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.models.ServiceTask
import com.ixlevio.solbeTo.models.VendorModel
import pairs.ResponseCallback
import viewmodel.LoaderListener

class SearchAdapter<T : SearchItem>(
    searchList: List<T>,
    private val showLoaderListener: LoaderListener,
    private val addNewEntityListener: (emptyList: Boolean, searchText: String) -> Unit,
    private val navigationListener: (entity: T) -> Unit,
    private val headerItem: T? = null,
    private val hasHeaderItem: Boolean = false,
    private val preselectedIds: List<Int>? = emptyList(),
    private val selectionListener: ResponseCallback<Boolean>? = null
) : BaseListAdapter<T>(searchList) {

    /**
     * Ids of the checked ServiceTask rows; this one set is the selection state shared by every
     * view holder, readable from outside but replaceable only inside this class.
     */
    var selectedIdSet: HashSet<Int> = hashSetOf()
        private set
    /**
     * Tri-state flag for the header row: true after select-all, false after clearing, and null
     * while a search is active because the hidden rows make the answer unknown.
     */
    var selectAllChecked: Boolean? = null

    init {
        // Starts from preselectedIds, so a null list gives an empty selection.
        selectedIdSet = copyPreselectedIds()
    }

    private fun copyPreselectedIds(): HashSet<Int> {
        val newSet = hashSetOf<Int>()
        preselectedIds?.forEach { newSet.add(it) }
        selectedIdSet = newSet
        return newSet
    }
    /**
     * Returns a new list, so callers can change the result without touching the selection.
     */
    fun getSelectedIds(): ArrayList<Int> = ArrayList(selectedIdSet)

    override fun onSearchResult(emptyList: Boolean, searchQuery: String) {
        addNewEntityListener(emptyList, searchQuery)
    }

    override fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<T> {
        // This path builds a holder without a binding, so every binding-based update in setData is
        // skipped for it; onCreateViewHolder is the path that inflates one.
        return ViewHolder(view!!, null)
    }

    override fun setUpdating(showLoader: Boolean) {
        showLoaderListener.setLoading(showLoader)
    }

    override fun createDefaultSorter(): Pair<ItemSorter<T>, Boolean>? {
        return null
    }

    override fun transformResults(finalList: ArrayList<T>): ArrayList<T> {
        val isSearchActive = searchQuery.isNotEmpty()

        // The header is inserted at index 0 only when header mode is on, the results are non-empty
        // and no query is typed, and never twice; otherwise the base transform decides. For
        // example, results [A, B] with an empty query become [header, A, B], while the same
        // results under a query go to the base class.
        if (hasHeaderItem && finalList.isNotEmpty() && !isSearchActive) {
            if (!finalList.contains(headerItem) && headerItem != null) {
                finalList.add(0, headerItem)
            }
            return finalList
        }
        return super.transformResults(finalList)
    }

    override fun createDiffCallback(): DiffUtil.ItemCallback<T> {
        return DiffCallback()
    }

    class DiffCallback<T : SearchItem> : DiffUtil.ItemCallback<T>() {
        /**
         * Items count as the same row only when they are the same instance; equals then decides
         * whether the row must be redrawn.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem == newItem

    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.setData(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val binding = DocumentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_document_search
    }

    inner class ViewHolder(
        private val rootView: View,
        private val binding: DocumentSearchItemBinding? = null
    ) : BaseViewHolder<T>(rootView) {

        override fun setListeners() {
        }

        /**
         * Starts at index 1 to skip the header row and ignores anything that is not a ServiceTask,
         * so an empty or header-only list counts as all selected. With [header, A id 1, B id 2]
         * and {1} selected, B fails the check and the result is false.
         */
        private fun isAllSelected(): Boolean {
            for (i in 1 until currentList.size) {
                val item = currentList[i]
                if (item is ServiceTask && !selectedIdSet.contains(item.id)) {
                    return false
                }
            }
            return true
        }

        private fun toggleSelection() {
            val pos = bindingAdapterPosition
            // A negative position means the holder is no longer tied to an adapter row, so the tap
            // is dropped.
            if (pos < 0) return
            // Position 0 without a search query is the select-all header row
            if (pos == 0 && searchQuery.isEmpty()) {
                // Both false and null fall through to select-all, so a header tap selects
                // everything unless the previous header action was a select-all.
                if (selectAllChecked == true) {
                    selectAllChecked = false
                    selectedIdSet.clear()
                    notifyDataSetChanged()
                } else {
                    selectAllChecked = true
                    selectAll()
                }
                setCheckboxChecked(isAllSelected())
                notifyItemChanged(0)
            } else {
                val item = currentList[pos]
                if (item is ServiceTask) {
                    if (selectedIdSet.contains(item.id)) {
                        setCheckboxChecked(false)
                        selectedIdSet.remove(item.id)
                    } else {
                        setCheckboxChecked(true)
                        item.id?.let { selectedIdSet.add(it) }
                    }
                    // Outside a search the visible rows are checked directly; during a search the
                    // full list is not shown, so the state is left unknown.
                    selectAllChecked = if (searchQuery.isEmpty()) isAllSelected() else null
                }
                // Row 0 is refreshed as well so the header checkbox and reset text follow the new
                // selection.
                notifyItemChanged(0)
                notifyItemChanged(pos)
            }
            // Reports true while at least one id is selected, after both header and row taps.
            selectionListener?.onResponse(selectedIdSet.isNotEmpty())
        }

        private fun clearSelection() {
            selectAllChecked = false
            selectedIdSet.clear()
            notifyDataSetChanged()
            selectionListener?.onResponse(false)
        }

        private fun selectAll() {
            // Every ServiceTask in the list, the header item included, contributes its id; entries
            // with a null id are skipped.
            for (item in currentList) {
                if (item is ServiceTask) {
                    item.id?.let { selectedIdSet.add(it) }
                }
            }
            notifyDataSetChanged()
        }

        private fun setCheckboxChecked(isChecked: Boolean) {
            // The checked state is carried by the view's selected flag.
            binding?.checkbox?.isSelected = isChecked
        }

        override fun setData(data: T) {

            if (hasHeaderItem) {
                if (data is ServiceTask) {
                    binding?.entityTitleTv?.text = data.title
                    binding?.entitySubtitleTv?.hide()

                    // Only the header row shows the reset text, visible while anything is
                    // selected, and its checkbox mirrors isAllSelected; other rows mirror their
                    // own membership in selectedIdSet.
                    if (bindingAdapterPosition == 0 && searchQuery.isEmpty()) {
                        binding?.resetText?.visibleIf(!selectedIdSet.isEmpty())
                        setCheckboxChecked(isAllSelected())
                    } else {
                        binding?.resetText?.hide()
                        setCheckboxChecked(selectedIdSet.contains(data.id))
                    }

                }
                // Listeners are set again on each bind; toggleSelection reads the position at tap
                // time rather than capturing it here.
                binding?.root?.setOnClickListener { toggleSelection() }
                binding?.resetText?.setOnClickListener { clearSelection() }
            } else {
                if (data is DocumentSearch) {
                    binding?.entityTitleTv?.text = data.valuePoint1
                    val subtitle = data.valuePoint2
                    // The subtitle appears only for DocumentSearch entries that carry a second
                    // value.
                    if (subtitle != null) {
                        binding?.entitySubtitleTv?.show()
                        binding?.entitySubtitleTv?.text = subtitle
                    } else {
                        binding?.entitySubtitleTv?.hide()
                    }
                }else if (data is VehicleDataModel){
                    binding?.entityTitleTv?.text = data.vehicleNumber
                } else if (data is VendorModel){
                    binding?.entityTitleTv?.text = data.name
                }
                binding?.resetText?.hide()
                binding?.checkbox?.hide()

                // The position is read at tap time so a row that moved since binding still reports
                // its current item.
                rootView.setOnClickListener {
                    val pos = bindingAdapterPosition
                    if (pos >= 0) navigationListener(currentList[pos])
                }
            }
        }
    }
}
