package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SelectionCheckboxItemBinding
import app.scroll.FlagListener
import app.viewholder.BaseViewHolder
import com.ixlevio.common.base.BaseMultiSelectListAdapter

/**
 * Adapter that shows a checkbox per item and passes true to the base adapter, unlike
 * SingleSelectAdapter, which passes false. A non-null selectedItem is offered to the base adapter
 * as its header item.
 */
class MultiSelectAdapter<T : SelectableItem>(
    list: List<T>,
    private val selectedItem: T?,
    private val onSearchEmptyResultCallBack: FlagListener
) :
    BaseMultiSelectListAdapter<T>(list, true) {


    override fun getHeaderItem(): T? = selectedItem

    /**
     * Only the emptiness of the result is forwarded, so the listener can toggle its no-result
     * view. The query itself is dropped.
     */
    override fun onSearchResult(isEmpty: Boolean, searchQuery: String) {
        onSearchEmptyResultCallBack.onEmptyResultChanged(isEmpty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val binding =
            SelectionCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MultiSelectViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.setData(displayList[position])
    }

    inner class MultiSelectViewHolder(
        view: View,
        private val binding: SelectionCheckboxItemBinding?
    ) :
        BaseViewHolder<T>(view) {

        init {

            binding?.root?.setOnClickListener {
                // bindingAdapterPosition is read at click time rather than captured at bind time,
                // so the position stays current after the list is filtered by a search.
                toggleItemSelection(bindingAdapterPosition)
            }
        }

        override fun setData(t: T) {
            binding?.apply {
                titleText.text = t.title
                // The checkbox mirrors the item's isSelected flag. It is rebound on every bind, so
                // a recycled row never keeps the previous item's state.
                selectionCheckBox.isChecked = t.isSelected
            }
        }

        override fun setListeners() {
            // No additional listeners needed
        }
    }
}
