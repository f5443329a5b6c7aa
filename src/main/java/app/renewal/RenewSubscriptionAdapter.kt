/*
 * Adapter for choosing subscriptions to renew, in which a row whose id is -1 acts as a "select
 * all" row at position 0. Each of the other rows shows a vehicle number, subscription code, expiry
 * date with a status label and add-on chips. Selections live in one HashSet that click handlers
 * change and that callers read through getSelectedSubscriptions. After each toggle, row 0 is
 * rebound so that its checkbox reflects whether every other row is selected, and
 * onItemClickListener is then invoked. Search results report an empty-result flag to the supplied
 * listener.
 */
package app.renewal

import android.util.Pair
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import app.billing.SubscriptionData
import app.binding.ItemRenewSubscriptionBinding
import app.scroll.FlagListener
import format.DateFormats
import app.viewholder.BaseViewHolder
import viewmodel.LoaderListener
import app.common.tabs.ActionableTabFactory
import app.common.tabs.ExpiryState
import app.ui.tint.hide
import app.ui.tint.secondsToMillis
import extensions.setVisible
import app.ui.tint.show
import com.google.android.flexbox.FlexboxLayout
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.common.newWidgets.LocoTextView
import com.ixlevio.renewSubscription.dataModels.AddOnData

class RenewSubscriptionAdapter(
    private val list: List<SubscriptionData>,
    private var onItemClickListener: () -> Unit,
    private val showLoaderListener: LoaderListener,
    private val onSearchEmptyResultCallback: FlagListener,
) : BaseListAdapter<SubscriptionData>(list) {

    /**
     * Adding and removing use SubscriptionData equality and hashing, while setData marks a row as
     * checked when any entry has the same id.
     */
    private val selectedSubscriptions = HashSet<SubscriptionData>()

    /**
     * Returns the live set rather than a copy, so a change made by the caller changes what the
     * rows show on their next bind.
     */
    fun getSelectedSubscriptions(): HashSet<SubscriptionData> {
        return selectedSubscriptions
    }

    override fun onSearchResult(noResultsVisible: Boolean, searchQuery: String) {
        super.onSearchResult(noResultsVisible, searchQuery)
        // The flag is true only when a non-empty query leaves no results visible, and an empty
        // query always reports false.
        onSearchEmptyResultCallback.onFlagChanged(searchQuery.isNotEmpty() && noResultsVisible)
    }

    override fun createDiffCallback() = SubscriptionDiffCallback()

    /**
     * Returns null, so no default sorter pair is supplied.
     */
    override fun createDefaultSorter(): Pair<ItemSorter<SubscriptionData>, Boolean>? {
        return null
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_renew_subscription
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<SubscriptionData> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRenewSubscriptionBinding.inflate(inflater, parent, false)
        return SubscriptionViewHolder(binding)
    }

    /**
     * Binds an already inflated view. Because of the `!!`, a null view throws.
     */
    override fun createViewHolder(
        view: View?,
        viewType: Int,
    ): BaseViewHolder<SubscriptionData> {
        return SubscriptionViewHolder(ItemRenewSubscriptionBinding.bind(view!!))
    }

    class SubscriptionDiffCallback : DiffUtil.ItemCallback<SubscriptionData>() {

        /**
         * Because of the id check, the select-all row is never treated as the same item or the
         * same contents across updates. It is therefore always rebound when the list is diffed.
         */
        override fun areItemsTheSame(
            oldSubscription: SubscriptionData,
            newSubscription: SubscriptionData,
        ) = oldSubscription.getUniqueSubId() == newSubscription.getUniqueSubId() && newSubscription.id != -1

        override fun areContentsTheSame(
            oldSubscription: SubscriptionData,
            newSubscription: SubscriptionData,
        ) = (oldSubscription == newSubscription) && newSubscription.id != -1
    }

    /**
     * Forwards loading state to the loader listener and does no work of its own.
     */
    override fun setUpdating(showLoader: Boolean) {
        showLoaderListener.setLoading(showLoader)
    }

    inner class SubscriptionViewHolder(
        private val binding: ItemRenewSubscriptionBinding,
    ) : BaseViewHolder<SubscriptionData>(binding.root) {
        override fun setListeners() {
        }

        private fun addAddOns(
            addOns: List<AddOnData?>?,
            flexBox: FlexboxLayout,
        ) {
            // Holders are recycled, so without this clear the chips from a previously bound
            // subscription would pile up in the flexbox.
            flexBox.removeAllViews()
            flexBox.addView(createAddOnsHeader(flexBox.context))
            // The header is added before any chips. Entries that are null or that have a null or
            // empty name add nothing.
            addOns?.forEach { addOn ->
                addOn?.let {
                    val addOnText = it.addonName.formatAddOnName(it.quantity, flexBox.context)
                    addOnText?.let { formattedAddOn ->
                        val chip = createAddOnChip(formattedAddOn, flexBox.context)
                        flexBox.addView(chip)
                    }
                }
            }
        }

        /**
         * Returns null for a null or empty name, which makes the caller skip the chip. A quantity
         * above 1 is appended in braces, so quantity 3 gives the name followed by "3" in braces,
         * while a null, 0 or 1 quantity gives the bare name.
         */
        private fun String?.formatAddOnName(quantity: Int?, context: Context): String? {
            return if (this.isNullOrEmpty()) {
                null
            } else when {
                quantity != null && quantity > 1 -> context.getString(
                    R.string.str_str,
                    this,
                    context.getString(R.string.braces_str_braces, quantity.toString()),
                )
                else -> this
            }
        }

        private fun createAddOnsHeader(context: Context): View {
            return LocoTextView(context).apply {
                text = context.getString(
                    R.string.str_s_hyphen,
                    context.getString(R.string.add_ons),
                )
                TextViewCompat.setTextAppearance(this, R.style.SubTextSemiBold14sp5sp)
                setTextColor(ContextCompat.getColor(context, R.color.grey_04))
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Sets a 16dp top margin and an 8dp right margin, the same spacing used for
                    // each chip.
                    setMargins(
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.dimen_16_dp),
                        context.resources.getDimensionPixelSize(R.dimen.dimen_08_dp),
                        0,
                    )
                }
            }
        }

        private fun createAddOnChip(
            addOnText: String,
            context: Context,
        ): View {
            return LocoTextView(context).apply {
                text = addOnText
                TextViewCompat.setTextAppearance(this, R.style.SmallTextSemiBold12sp4sp)
                setTextColor(ContextCompat.getColor(context, R.color.grey_02))
                background =
                    ContextCompat.getDrawable(context, R.drawable.bg_grey06_rounded_06dp)
                setPadding(
                    context.resources.getDimensionPixelSize(R.dimen.dimen_12_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_04_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_12_dp),
                    context.resources.getDimensionPixelSize(R.dimen.dimen_04_dp),
                )
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    setMargins(
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.dimen_16_dp),
                        context.resources.getDimensionPixelSize(R.dimen.dimen_08_dp),
                        0,
                    )
                }
            }
        }

        /**
         * Callers set the checkbox state before calling this, and it is then read as the new
         * selection state. For the select-all row, selectAll updates the set and rebinds every
         * row. For other rows, only this item is added or removed.
         */
        private fun toggleSubscription(item: SubscriptionData) {
            // An id of -1 marks the "select all" row
            if (item.id == -1) {
                selectAll(binding.subscriptionCheckBox.isChecked)
            } else {
                if (binding.subscriptionCheckBox.isChecked) {
                    selectedSubscriptions.add(item)
                } else {
                    selectedSubscriptions.remove(item)
                }
            }
            // Rebinds the select-all row so that bindSelectAll recomputes its checkbox from the
            // updated set.
            notifyItemChanged(0)
            onItemClickListener()
        }

        private fun bindSelectAll() {
            binding.vehicleNumberText.text =
                binding.root.context.getString(R.string.select_all_text)
            TextViewCompat.setTextAppearance(
                binding.vehicleNumberText,
                R.style.BodySemiBold16sp2sp,
            )
            binding.vehicleNumberText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_01,
                ),
            )
            // The row is checked when the set contains every row after position 0. With only the
            // select-all row in the list, subList(1, 1) is empty, so containsAll returns true and
            // the row shows as checked.
            binding.subscriptionCheckBox.isChecked =
                selectedSubscriptions.containsAll(currentList.subList(1, currentList.size))
            setHighlight(binding.subscriptionCheckBox.isChecked, binding.container)
        }

        private fun setHighlight(
            isChecked: Boolean,
            linearLayout: ConstraintLayout,
        ) {
            linearLayout.background = ContextCompat.getDrawable(
                linearLayout.context,
                if (isChecked) R.drawable.bg_white_border_primary01_rounded_12dp
                else R.drawable.bg_white_rounded_12,
            )
        }

        override fun setData(item: SubscriptionData) {
            // An id of -1 hides the subscription code, expiry fields, separator and add-on box,
            // leaving just the vehicle-number text and the checkbox.
            val vehicleExists = item.id != -1
            binding.apply {
                subscriptionIdText.setVisible(vehicleExists)
                expiryDateValueText.setVisible(vehicleExists)
                separator.setVisible(vehicleExists)
                flexBox.setVisible(vehicleExists)
                expiryDateText.setVisible(vehicleExists)
            }
            binding.apply {
                if (vehicleExists) {
                    // A null vehicle number shows the "not assigned" text, and both null and empty
                    // numbers are coloured grey_04.
                    vehicleNumberText.text =
                        item.getVehicleNumber() ?: root.context.getString(R.string.vehicle_not_assigned)
                    vehicleNumberText.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            if (!item.getVehicleNumber().isNullOrEmpty()) {
                                R.color.grey_01
                            } else {
                                R.color.grey_04
                            },
                        ),
                    )
                    TextViewCompat.setTextAppearance(
                        vehicleNumberText,
                        R.style.BodySemiBold16sp2sp,
                    )
                    subscriptionIdText.text = item.subscriptionCode
                    // The expiry value is in seconds and is converted to milliseconds before
                    // formatting.
                    item.orderSubscriptionDetails?.expiryDate?.toLong()?.let {
                        expiryDateValueText.text =
                            DateFormats.dateFormat().format(secondsToMillis(it))
                    }
                    item.status?.let {
                        // A status other than EXPIRED maps to index 1 and EXPIRED maps to index 0.
                        // That index chooses the tab name, which is appended in braces after the
                        // date, and the text colour.
                        val status = it != ExpiryState.EXPIRED.value
                        expiryDateValueText.text = root.context.getString(
                            R.string.str_s_str,
                            expiryDateValueText.text.toString(),
                            root.context.getString(
                                R.string.braces_str_braces,
                                ActionableTabFactory.run { (if (status) 1 else 0).getTabName() },
                            ),
                        )
                        expiryDateValueText.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                ActionableTabFactory.run { (if (status) 1 else 0).getTabColor() },
                            ),
                        )
                    }
                    expiryDateText.text =
                        root.context.getString(
                            R.string.str_s_colon,
                            root.context.getString(R.string.expiry_date),
                        )
                    // The checked state is matched by id, not by whole-object equality.
                    subscriptionCheckBox.isChecked =
                        selectedSubscriptions.any {
                            it.id == item.id
                        }
                    setHighlight(subscriptionCheckBox.isChecked, container)
                    if (item.addOnDataList.isNullOrEmpty().not()) {
                        flexBox.show()
                        separator.show()
                        addAddOns(item.addOnDataList, flexBox)
                    } else {
                        flexBox.hide()
                        separator.hide()
                    }
                } else {
                    bindSelectAll()
                }
                // The checkbox has already toggled itself when this listener runs, so the
                // highlight follows the new state.
                subscriptionCheckBox.setOnClickListener {
                    setHighlight(subscriptionCheckBox.isChecked, container)
                    toggleSubscription(item)
                }
                root.setOnClickListener {
                    // A tap on the row flips the checkbox by hand so that it follows the same path
                    // as a direct checkbox click.
                    subscriptionCheckBox.isChecked = subscriptionCheckBox.isChecked.not()
                    setHighlight(subscriptionCheckBox.isChecked, container)
                    toggleSubscription(item)
                }
            }
        }
    }

    /**
     * Selecting adds every row except position 0, which is the select-all row. Deselecting removes
     * only the entries present in the current list, so a selected subscription that is not in
     * currentList stays in the set.
     */
    fun selectAll(isChecked: Boolean) {
        if (isChecked) {
            // The first row is the "select all" row itself
            if (currentList.isNotEmpty()) {
                selectedSubscriptions.addAll(currentList.subList(1, currentList.size))
            }
        } else {
            selectedSubscriptions.removeAll(currentList.toSet())
        }
        // Rebinds every row, including the select-all row, so that all checkboxes and highlights
        // match the set.
        notifyItemRangeChanged(0, currentList.size)
    }
}
