/*
 * Paginated single-choice list of issue categories drawn as radio rows. The adapter holds the
 * selection as selectedPosition. It also keeps selectedCategory, so a preselected model can be
 * matched to a position as pages arrive through onPaginatedDataAdded. A tap moves the selection,
 * redraws the old and new rows and hands the item to onItemClickListener.
 */
package app.helpdesk.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemSelectCategoryBinding
import extensions.setVisible
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.helpdesk.models.IssueCategoryModel

class IssueCategoryAdapter(var onItemClickListener: (IssueCategoryModel) -> Unit) :
    BasePaginatedListAdapter<IssueCategoryModel>() {

    /**
     * Category requested through setSelectedCategory; it is matched to a loaded item by equals in
     * onPaginatedDataAdded.
     */
    private var selectedCategory: IssueCategoryModel? = null
    /**
     * -1 means no row is checked.
     */
    private var selectedPosition = -1

    override fun createViewHolder(
        viewType: Int,
        itemView: View,
        parent: ViewGroup,
    ): BaseViewHolder<IssueCategoryModel> {
        val binding =
            ItemSelectCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<IssueCategoryModel>, position: Int) {
        holder.setData(getItem(position))
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_select_category

    override fun onPaginatedDataAdded() {
        // Only resolves while no position is set, so a tap is not overridden by later pages.
        // indexOf gives -1 when the category is not loaded yet, so the lookup runs again after the
        // next page.
        if (selectedPosition == -1 && selectedCategory != null) {
            selectedPosition = getItems().indexOf(selectedCategory)
        }
    }

    inner class CategoryViewHolder(private val binding: ItemSelectCategoryBinding) :
        BaseViewHolder<IssueCategoryModel>(binding.root) {

        override fun setData(item: IssueCategoryModel) = with(binding) {
            radioButtonTextTv.text = item.categoryName
            clickView.setOnClickListener {
                // Both the old and new positions are redrawn so one radio unchecks and the other
                // checks; moving from row 2 to row 5 rebinds rows 2 and 5.
                val previousSelectedPosition = selectedPosition
                selectedPosition = absoluteAdapterPosition
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(absoluteAdapterPosition)
                onItemClickListener.invoke(item)
            }
            // The divider is hidden only under the last of the items loaded at bind time.
            separator.setVisible(absoluteAdapterPosition != (getItems().size - 1))
            setChecked(selectedPosition == bindingAdapterPosition)
        }

        override fun setListeners() {}

        fun setChecked(isChecked: Boolean) {
            binding.radioButton.isChecked = isChecked
        }
    }

    /**
     * Resets both fields; this call does not redraw rows already on screen.
     */
    fun clearSelection() {
        selectedPosition = -1
        selectedCategory = null
    }

    /**
     * Only stores the model. Its position is looked up later in onPaginatedDataAdded, and only
     * while selectedPosition is -1.
     */
    fun setSelectedCategory(selectedCategory: IssueCategoryModel?) {
        this.selectedCategory = selectedCategory
    }


}
