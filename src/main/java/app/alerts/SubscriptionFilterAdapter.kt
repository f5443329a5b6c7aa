/*
 * Lists SubscriptionAlertFilter entries beneath a fixed header item and lets the user pick either
 * one entry or several, depending on multiSelect. Selected ids are kept in the base adapter's set.
 * Every change reports through selectionCallback whether any id is selected. On the first row,
 * when no search query is active, a reset link appears while something is selected, and tapping it
 * clears the selection.
 */
package app.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DocumentSearchItemBinding
import app.ui.tint.hide
import extensions.setVisibleIf
import app.viewholder.BaseViewHolder
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.common.base.BaseMultiSelectListAdapter
import pairs.ResponseCallback

class SubscriptionFilterAdapter(
    subscriptionAlertFiltersList: List<SubscriptionAlertFilter>,
    private val selectionCallback: ResponseCallback<Boolean>?,
    val multiSelect: Boolean,
    private val addFirstItemForAll: SubscriptionAlertFilter
) :
    BaseMultiSelectListAdapter<SubscriptionAlertFilter>(subscriptionAlertFiltersList, multiSelect) {

    /**
     * The header is always the item passed to the constructor.
     */
    override fun getHeaderItem(): SubscriptionAlertFilter? {
        return addFirstItemForAll
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SubscriptionAlertFilter> {
        val binding =
            DocumentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionFilterViewHolder(binding.root, binding)
    }

    inner class SubscriptionFilterViewHolder(
        private val view: View,
        private val binding: DocumentSearchItemBinding?
    ) : BaseViewHolder<SubscriptionAlertFilter>(view) {

        override fun setData(dataItem: SubscriptionAlertFilter) {

            // This only ever sets the flag to true. A filter that was selected earlier keeps its
            // flag here even after its id leaves the set.
            if (multiSelect && this@SubscriptionFilterAdapter.getSelectedIds().contains(
                    dataItem.alertId
                )
            ) {
                dataItem.isSelected = true
            }
            // The reset link belongs only to position 0 with an empty search query, and is visible
            // only while at least one id is selected. Every other row hides it.
            if (bindingAdapterPosition == 0 && getSearchQuery().isEmpty()) {
                binding?.resetText?.let { it.setVisibleIf(getSelectedIds().isNotEmpty()) }
                binding?.resetText?.setOnClickListener {
                    onSelectAllClick(this@SubscriptionFilterAdapter, it)
                }
            } else {
                binding?.resetText?.let { it.hide() }
            }
            binding?.checkbox?.let {
                it.setVisibleIf(
                    multiSelect
                )
            }
            binding?.entityTitleTv?.text = dataItem.alertName

            binding?.root?.setOnClickListener {
                onItemClick(
                    this@SubscriptionFilterAdapter,
                    this@SubscriptionFilterViewHolder,
                    dataItem,
                    it
                )
            }
            // The checkbox mirrors the item's flag through its selected state, not through a
            // checked state.
            binding?.checkbox?.isSelected = dataItem.isSelected
        }

        private fun onSelectAllClick(adapter: SubscriptionFilterAdapter, view: View) {
            // Clears the whole selection and then reports false, since nothing is left selected.
            adapter.deselectAll()
            adapter.selectionCallback?.onResponse(false)
        }

        private fun onItemClick(
            adapter: SubscriptionFilterAdapter,
            holder: SubscriptionFilterViewHolder,
            dataItem: SubscriptionAlertFilter,
            view: View
        ) {
            // Example: in single-select mode, tapping a filter whose uniqueId is 7 leaves the set
            // holding just 7, whatever it held before.
            if (adapter.multiSelect) {
                // Multi-select toggles by adapter position; single-select replaces any earlier id
                // with this item's uniqueId.
                adapter.toggleItemSelection(holder.bindingAdapterPosition)
            } else {
                adapter.getSelectedIds().clear()
                adapter.getSelectedIds().add(dataItem.uniqueId.toLong())
            }
            // Reports true when any id remains selected, so toggling off the last selected entry
            // in multi-select mode reports false.
            adapter.selectionCallback?.onResponse(adapter.getSelectedIds().isNotEmpty())
        }

        override fun setListeners() {
        }
    }
}
