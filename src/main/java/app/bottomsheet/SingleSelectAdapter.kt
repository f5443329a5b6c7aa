/*
 * Single-choice list adapter: each row shows the item's title beside a radio button reflecting its
 * isSelected flag. Tapping a row hands that item to bottomSheetListener instead of toggling
 * selection here. It passes false to the base adapter and offers no header item.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemSelectCategoryBinding
import app.scroll.FlagListener
import app.viewholder.BaseViewHolder
import com.ixlevio.common.base.BaseMultiSelectListAdapter

class SingleSelectAdapter<T : SelectableItem>(
    private val list: List<T>,
    private val onSearchEmptyResultCallback: FlagListener,
    val bottomSheetListener: ItemClickListener<T>
) :
    BaseMultiSelectListAdapter<T>(list, false) {

    override fun getHeaderItem(): T? = null

    /**
     * Only emptiness is forwarded, so the callback can show or hide a no-result view; searchQuery
     * is ignored.
     */
    override fun onSearchResult(isEmpty: Boolean, searchQuery: String) {
        onSearchEmptyResultCallback.onEmptyResultChanged(isEmpty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val binding =
            ItemSelectCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SingleSelectViewHolder(binding.root, binding)
    }

    inner class SingleSelectViewHolder(
        view: View,
        private val binding: ItemSelectCategoryBinding?
    ) :
        BaseViewHolder<T>(view) {

        init {

            // The position is read at tap time, so the item comes from the current displayList
            // rather than the one present at binding.
            binding?.root?.setOnClickListener {
                // Notify listener with the clicked item
                bottomSheetListener.onItemClicked(displayList.get(bindingAdapterPosition))
            }
        }

        override fun setData(t: T) {
            binding?.apply {
                radioButtonTextTv.text = t.title
                radioButton.isChecked = t.isSelected
            }
        }

        override fun setListeners() {
            // No additional listeners needed
        }
    }

}
