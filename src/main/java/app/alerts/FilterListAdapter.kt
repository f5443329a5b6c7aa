/*
 * Lists filter options on top of BaseMultiSelectListAdapter, with addFirstItem supplied as the
 * header item. Each FilterViewHolder reads and changes the adapter's shared selected-id set
 * through getSelectedIds(). In multi-select mode a click toggles the row's selection. In
 * single-select mode a click replaces the whole set with that row's id. When reportChanges is
 * false, selectionCallback is told after every click or reset whether any selection remains.
 */
package app.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DocumentSearchItemBinding
import app.ui.tint.hide
import app.ui.tint.setVisible
import app.viewholder.BaseViewHolder
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.common.base.BaseMultiSelectListAdapter
import pairs.ResponseCallback

class FilterListAdapter(itemList: List<FilterListDataModel>, private val selectionCallback: ResponseCallback<Boolean>?, val isMultiSelect: Boolean, private val addFirstItem: FilterListDataModel, private val reportChanges: Boolean) :
    BaseMultiSelectListAdapter<FilterListDataModel>(itemList, isMultiSelect) {

    override fun getHeaderItem(): FilterListDataModel = addFirstItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FilterListDataModel> {
        val documentBinding: DocumentSearchItemBinding =
            DocumentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return (FilterViewHolder(documentBinding.root, documentBinding))
    }

    inner class FilterViewHolder(private val view: View, private val binding: DocumentSearchItemBinding?) :
        BaseViewHolder<FilterListDataModel>(view) {
        override fun setData(item: FilterListDataModel) {
            // This only ever sets isSelected to true. An item whose filterId is not in the set
            // keeps whatever flag it already had.
            if (isMultiSelect && getSelectedIds().contains(item.filterId)) {
                item.isSelected = true
            }
            // The reset link appears only on the first row and only while the search query is
            // empty. It is visible only when something is selected, and pressing it clears every
            // selection and reports false.
            if (bindingAdapterPosition == 0 && getSearchQuery().isEmpty()) {
                binding?.resetText?.setVisible(getSelectedIds().isNotEmpty())
                binding?.resetText?.setOnClickListener {
                    deselectAll()
                    if(!reportChanges){
                        selectionCallback?.onResponse(false)
                    }
                }
            } else {
                // Holders are recycled, so every other row must hide the link explicitly, or it
                // could stay visible from an earlier bind.
                binding?.resetText?.hide()
            }
            binding?.checkbox?.setVisible(isMultiSelect)
            binding?.entityTitleTv?.text = item.filterName
            binding?.root?.setOnClickListener {
                if (isMultiSelect) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays correct after items move.
                    toggleItemSelection(bindingAdapterPosition)
                } else{
                    // Single-select replaces any previous id, so selectedIds holds at most one
                    // entry. This path also uses uniqueId, while the multi-select
                    // check uses filterId.
                    getSelectedIds().clear()
                    getSelectedIds().add(item.uniqueId.toLong())
                }
                if(!reportChanges){
                    selectionCallback?.onResponse(getSelectedIds().isNotEmpty())
                }
            }
            // This runs after the check above, so an item just marked from the selected ids shows
            // as selected.
            binding?.checkbox?.setSelected(item.isSelected)
        }

        override fun setListeners() {
        }

    }
}
