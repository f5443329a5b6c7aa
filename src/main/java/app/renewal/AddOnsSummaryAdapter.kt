/*
 * Binds a list of line items into rows showing the item name, quantity times price and a summary
 * of its add-ons. A tap on a row sends the formatted base price, a subscription label, the row's
 * add-on text and the item name to the renewal callback. The add-on summary counts how many times
 * each add-on id is repeated in the line item. The currency symbol is held in one field shared by
 * all rows and is read each time a row is bound or clicked.
 */
package app.renewal

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LineItemBinding
import app.billing.LineItem
import app.ui.tint.capitalizeWords
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import subscription.renew.RenewOrderCallback

class AddOnsSummaryAdapter(
    private val subscriptionId: String?,
    private val reference: String?,
    private val callBackInterface: RenewOrderCallback
) : BaseRecyclerAdapter<AddOnsSummaryAdapter.SummaryViewHolder, LineItem>() {
    /**
     * Stays null until setCurrencySymbol is called, and is used in both the shown amount and the
     * amount sent on click.
     */
    private var currencySymbol: String? = null

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        holder.setData(mConfigList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LineItemBinding.inflate(inflater, parent, false)
        return SummaryViewHolder(binding)
    }

    fun setCurrencySymbol(currencySymbol: String) {
        this.currencySymbol = currencySymbol
    }

    inner class SummaryViewHolder(
        private val binding: LineItemBinding
    ) : BaseViewHolder<LineItem>(binding.root) {
        override fun setListeners() {
        }

        override fun setData(bean: LineItem) {
            binding.apply {
                titleText.text = bean.item?.name
                // Shows price here, while the click handler sends basePrice instead.
                quantityAndAmountText.text = root.context.getString(R.string.str_s_cross_s_str,
                    bean.quantity.toString(),
                    root.context.getString(R.string.str_str,
                        currencySymbol,
                        bean.price.toString()))
                addOnsText.text = buildSummaryText(bean, root.context)
                root.setOnClickListener {
                    // The add-on text is read back from the view when the row is clicked, so the
                    // callback gets exactly what buildSummaryText wrote into the row.
                    callBackInterface.submitRenewal(root.context.getString(R.string.str_str,
                        currencySymbol,
                        bean.basePrice.toString()),
                        root.context.getString(R.string.str_s_str,
                            subscriptionId.toString(),
                            reference?.capitalizeWords()),
                        binding.addOnsText.text.toString(),
                        bean.item?.name.toString())
                }
            }
        }

        private fun buildSummaryText(bean: LineItem, context: Context): String {
            return when {
                // A null or empty id list gives the no-add-ons text, and buildAddOnsText is never
                // reached.
                bean.itemAddonIds.isNullOrEmpty() -> context.getString(R.string.no_add_ons)
                else -> context.getString(R.string.str_s_colon_s_str,
                    context.getString(R.string.add_ons),
                    buildAddOnsText(bean, context))
            }
        }

        private fun buildAddOnsText(bean: LineItem, context: Context): String {
            // Each of the item's add-ons is kept only if its id occurs in itemAddonIds. For
            // example, ids [7, 7, 9] give add-on 7 as its name plus "2" in braces and add-on 9 as
            // its bare name, and any other add-on is dropped. The output follows the order of
            // item.addons, and a null item or add-on list gives an empty string.
            return bean.item?.addons?.mapNotNull { addOn ->
                val occurrences = bean.itemAddonIds?.count { ids -> ids == addOn.itemAddonId } ?: 0
                when {
                    occurrences <= 0 -> null
                    occurrences > 1 -> context.getString(R.string.str_s_str, addOn.name, context
                        .getString(R.string.braces_str_braces, occurrences.toString()))
                    else -> addOn.name.toString()
                }
            }.orEmpty().joinToString(separator = context.getString(R.string.str_s, ","))
        }
    }
}
