package app.renewal

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ItemOrderDetailBinding
import app.helpers.DimensionUtils
import app.ui.tint.capitalizeWords
import app.ui.tint.hide
import app.ui.tint.setTextOrHide
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.renewSubscription.dataModels.DeviceAssetData
import com.ixlevio.renewSubscription.dataModels.ItemAddOnDetails
import com.ixlevio.renewSubscription.dataModels.LineItemAdditionalDetails
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailLineItem
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel
import com.ixlevio.renewSubscription.dataModels.VehicleAssetData
import subscription.renew.RenewSubscriptionActions

/**
 * RecyclerView adapter for displaying order line items in a card format.
 * Each item shows line number, item details, price, and add-ons section.
 * With 3+ add-ons a "+N more" span is shown that invokes the add-ons listener.
 */
class OrderDetailAdapter : BaseRecyclerAdapter<OrderDetailAdapter.ViewHolder, OrderDetailLineItem>() {
    /** Currency code used to resolve the currency symbol for prices */
    private var currencyCode: String? = null

    /** Listener for renewal-related user actions and data loading */
    private var listener: RenewSubscriptionActions? = null

    /** Callback invoked when user clicks on "+N more" add-ons span */
    private var addOnsListener: ((List<ItemAddOnDetails>) -> Unit)? = null

    fun setCurrency(code: String?) {
        currencyCode = code
    }

    fun setRenewalActionsListener(actionsListener: RenewSubscriptionActions?) {
        listener = actionsListener
    }

    fun setOnAddOnsClickListener(listener: (List<ItemAddOnDetails>) -> Unit) {
        addOnsListener = listener
    }

    /**
     * Binds label text for all fields in the card using string resources.
     * Each label is formatted with the str_s_colon resource.
     */
    private fun bindLabels(binding: ItemOrderDetailBinding, position: Int) {
        val context = binding.root.context
        // The line item label nests two formats: line_item is filled with the one-based number,
        // then passed to str_s_colon.
        binding.lineItemTitleTv.text = String.format(
            context.getString(R.string.str_s_colon),
            String.format(context.getString(R.string.line_item), position + 1),
        )
        binding.itemTv.text =
            String.format(context.getString(R.string.str_s_colon), context.getString(R.string.item))
        binding.durationTv.text = String.format(
            context.getString(R.string.str_s_colon),
            context.getString(R.string.duration),
        )
        binding.validityTv.text = String.format(
            context.getString(R.string.str_s_colon),
            context.getString(R.string.validity),
        )
        binding.quantityTv.text = String.format(
            context.getString(R.string.str_s_colon),
            context.getString(R.string.quantity),
        )
        binding.subscriptionsTv.text = String.format(
            context.getString(R.string.str_s_colon),
            context.getString(R.string.included_subscriptions),
        )
        binding.addOnsTv.text = String.format(
            context.getString(R.string.str_s_colon),
            context.getString(R.string.add_ons),
        )
    }

    /**
     * Binds item details (name, quantity, validity, duration) to the card.
     * Formats validity/duration from value and unit.
     * Unit names are capitalized using capitalizeWords().
     * Shows the no-value text when data is missing.
     */
    private fun bindItemDetails(binding: ItemOrderDetailBinding, item: OrderDetailLineItem) {
        val context = binding.root.context
        // Each missing field shows the no-value text rather than leaving the view empty or stale
        // from a recycled card.
        binding.itemValueTv.text = item.lineDetailItem?.itemName ?: context.getString(R.string.no_value)
        binding.quantityValueTv.text = item.quantity?.toString() ?: context.getString(R.string.no_value)

        // Format validity from value and capitalized unit
        binding.validityValueTv.text = item.lineItemAdditionalDetails?.let { details ->
            if (details.validity != null && details.validityUnit != null) {
                // For example, validity 12 with unit "months" becomes "12" and "Months" joined by
                // str_s_str.
                context.getString(R.string.str_s_str, details.validity.toString(), details.validityUnit!!.capitalizeWords())
            } else {
                context.getString(R.string.no_value)
            }
        } ?: context.getString(R.string.no_value)

        // Format duration from value and capitalized unit
        binding.durationValueTv.text = item.lineItemAdditionalDetails?.let { details ->
            if (details.duration != null && details.durationUnit != null) {
                context.getString(R.string.str_s_str, details.duration.toString(), details.durationUnit!!.capitalizeWords())
            } else {
                context.getString(R.string.no_value)
            }
        } ?: context.getString(R.string.no_value)
    }

    /**
     * Builds "+N more" clickable span for the add-ons that are not shown inline.
     * Counts remaining items (total - 2 shown) and creates styled clickable text.
     * Applies primary color and bold formatting. Calls addOnsListener on click.
     */
    private fun buildAddOnsMoreSpan(
        addOnDetails: List<ItemAddOnDetails>?,
        context: Context,
    ): SpannableString {
        // Calculate remaining items: total - 2 already shown
        val remainingCount = addOnDetails?.let { it.size - 2 }
        val moreText = context.getString(R.string.plus_int_s_more, remainingCount)
        val fullMoreText = context.getString(R.string.s_str, moreText)
        return SpannableString(fullMoreText).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        invokeAddOnsListener(addOnDetails)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Underlining is removed so the link looks like the colored, bold text
                        // styled below instead of a default hyperlink.
                        ds.isUnderlineText = false
                    }
                },
                0,
                fullMoreText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_01)),
                0,
                fullMoreText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                fullMoreText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * Invokes the add-ons listener when the list is present.
     * Called when user clicks the "+N more" span.
     */
    private fun invokeAddOnsListener(addOnDetails: List<ItemAddOnDetails>?) {
        // A null list never reaches the listener, and with no listener set the tap is ignored.
        addOnDetails?.let { addOnsListener?.invoke(it) }
    }

    /**
     * Binds add-ons section.
     * Logic:
     * - 0 add-ons: Shows the no-value text
     * - 1 add-on: Shows single add-on
     * - 2 add-ons: Shows both comma-separated
     * - 3+ add-ons: Shows first 2 comma-separated + "+N more" clickable span
     */
    private fun bindAddOns(binding: ItemOrderDetailBinding, item: OrderDetailLineItem) {
        val context = binding.root.context
        val addOnDetails = item.itemAddonDetailsList

        // A null or empty list shows the no-value text, so the 1, 2 and more branches below always
        // have at least one element.
        if (addOnDetails.isNullOrEmpty()) {
            binding.addOnsValueTv.text = context.getString(R.string.no_value)
        } else {
            when (addOnDetails.size) {
                1 -> {
                    binding.addOnsValueTv.text = formatAddOnName(addOnDetails[0], context)
                }

                2 -> {
                    binding.addOnsValueTv.text = context.getString(
                        R.string.str_comma_newline_str,
                        formatAddOnName(addOnDetails[0], context),
                        formatAddOnName(addOnDetails[1], context),
                    )
                }

                else -> {
                    binding.addOnsValueTv.text = context.getString(
                        R.string.str_comma_newline_str,
                        formatAddOnName(addOnDetails[0], context),
                        formatAddOnName(addOnDetails[1], context),
                    )
                    // The span is appended after the first two names, so the text reads "name1,
                    // name2" followed by "+N more".
                    binding.addOnsValueTv.append(buildAddOnsMoreSpan(addOnDetails, context))
                    // LinkMovementMethod is required for the ClickableSpan to receive taps;
                    // without it the "+N more" text is drawn but does nothing.
                    binding.addOnsValueTv.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Formats add-on name with quantity suffix when quantity > 1.
     */
    private fun formatAddOnName(addOn: ItemAddOnDetails, context: Context): String? {
        val quantity = addOn.quantity
        // A quantity of 1 or less, or null, shows the bare name; for example, quantity 3 adds
        // "(3)" through braces_str_braces.
        return if (quantity != null && quantity.toInt() > 1) {
            context.getString(R.string.str_str, addOn.addonName, context.getString(R.string.braces_str_braces, quantity.toString()))
        } else {
            addOn.addonName
        }
    }

    /**
     * Binds price section with conditional visibility logic.
     * Uses DimensionUtils.getCurrencySymbol() to resolve the currency symbol.
     * Hides the price and total amount groups when their values are missing.
     */
    private fun bindPrice(binding: ItemOrderDetailBinding, item: OrderDetailLineItem) {
        val context = binding.root.context
        // The currency symbol is resolved once per bind and used for every amount on this card.
        val currencySymbol = DimensionUtils.getCurrencySymbol(currencyCode)

        // Exactly one price row view exists. When only the total is present, that row shows the
        // total under the total label, and the separate total group stays hidden.
        if (item.price == null && item.totalAmount == null) {
            binding.priceViewsGroup.hide()
            binding.totalAmountViewsGroup.hide()
        } else if (item.price == null) {
            binding.priceViewsGroup.visibility = View.VISIBLE
            bindPriceRow(
                binding,
                R.string.total_amount,
                item.totalAmount.toString(),
                currencySymbol,
            )
            binding.totalAmountViewsGroup.hide()
        } else if (item.totalAmount == null) {
            binding.priceViewsGroup.visibility = View.VISIBLE
            bindPriceRow(
                binding,
                R.string.price_text,
                item.price.toString(),
                currencySymbol,
            )
            // With only a price, the price fills the shared row and the total group is hidden.
            binding.totalAmountViewsGroup.hide()
        } else {
            bindPriceRow(
                binding,
                R.string.price_text,
                item.price.toString(),
                currencySymbol,
            )

            binding.priceViewsGroup.visibility = View.VISIBLE
            binding.totalAmountViewsGroup.visibility = View.VISIBLE
            // Only when both values exist is the separate total group filled, below the price row.
            binding.totalAmountTv.text = context.getString(
                R.string.str_s_colon,
                context.getString(R.string.total_amount),
            )

            binding.totalAmountValueTv.text = context.getString(
                R.string.str_s_str,
                currencySymbol,
                item.totalAmount.toString(),
            )
        }
    }

    /**
     * Generic helper to bind a price row (Price or Total Amount).
     * Consolidates the repeated pattern for binding labels and values.
     */
    private fun bindPriceRow(
        binding: ItemOrderDetailBinding,
        labelResId: Int,
        priceValue: String,
        currencySymbol: String,
    ) {
        val context = binding.root.context
        binding.priceTv.text = context.getString(
            R.string.str_s_colon,
            context.getString(labelResId),
        )

        binding.priceValueTv.text = context.getString(
            R.string.str_s_str,
            currencySymbol,
            priceValue,
        )
    }

    /**
     * Formats asset identifier (vehicle number or device serial number).
     * Any asset type other than vehicle is treated as a device.
     */
    private fun assetIdentifier(assetType: String, asset: Any?): String? = if (assetType == "vehicle") {
        (asset as? VehicleAssetData)?.number
    } else {
        (asset as? DeviceAssetData)?.serialNumber
    }

    /**
     * Binds loaded asset data.
     * Displays first 2 assets comma-separated and a "+N more" clickable view for 3+ assets,
     * which calls renewSubscriptions() on the listener.
     * Hides the loader, and the label when there are no assets.
     */
    internal fun bindAssets(
        assetResponseModel: AssetResponseModel,
        binding: ItemOrderDetailBinding,
        assetIds: List<String>,
        assetType: String,
    ) {
        val context = binding.root.context
        // The asset type selects which list to read. Any value other than "vehicle" reads the
        // device list, matching assetIdentifier.
        val assets =
            if (assetType == "vehicle") {
                assetResponseModel.assetData?.vehicleAssetData
            } else {
                assetResponseModel.assetData?.deviceAssetData
            }
        if (!assets.isNullOrEmpty()) {
            when (assets.size) {
                1 -> {
                    binding.subscriptionItemOneTv.setTextOrHide(assetIdentifier(assetType, assets[0]))
                    binding.subscriptionItemTwoTv.hide()
                    binding.moreSubscriptionItemsTv.hide()
                }

                2 -> {
                    binding.subscriptionItemOneTv.setTextOrHide(
                        context.getString(
                            R.string.str_s_comma,
                            assetIdentifier(assetType, assets[0]),
                        ),
                    )
                    binding.subscriptionItemTwoTv.setTextOrHide(assetIdentifier(assetType, assets[1]))
                    binding.moreSubscriptionItemsTv.hide()
                }

                else -> {
                    binding.subscriptionItemOneTv.setTextOrHide(
                        context.getString(
                            R.string.str_s_comma,
                            assetIdentifier(assetType, assets[0]),
                        ),
                    )
                    binding.subscriptionItemTwoTv.setTextOrHide(assetIdentifier(assetType, assets[1]))
                    binding.moreSubscriptionItemsTv.setTextOrHide(
                        context.getString(
                            R.string.plus_int_s_more,
                            assets.size - 2,
                        ),
                    )
                    // Tapping "+N more" passes all asset ids, not just the hidden ones, with the
                    // card title and asset type.
                    binding.moreSubscriptionItemsTv.setOnClickListener {
                        listener?.renewSubscriptions(
                            assetIds,
                            binding.lineItemTitleTv.text.toString(),
                            assetType,
                        )
                    }
                }
            }
        }
        // The loader is hidden whatever the result, and the label only when no assets came back.
        binding.llLoader.hide()
        if (assets.isNullOrEmpty()) {
            binding.subscriptionsTv.hide()
        }
    }

    /**
     * Binds labels, item details, price and add-ons sections to the card.
     */
    private fun bindItem(
        binding: ItemOrderDetailBinding,
        item: OrderDetailLineItem,
        position: Int,
    ) {
        bindLabels(binding, position)
        bindItemDetails(binding, item)
        bindPrice(binding, item)
        bindAddOns(binding, item)
    }

    /**
     * Binds loaded subscription codes; 3+ subscriptions show a "+N more" clickable view.
     */
    private fun bindSubscriptions(
        orderSubscriptionResponseModel: OrderSubscriptionsResponseModel,
        binding: ItemOrderDetailBinding,
        renewalIds: String,
    ) {
        val context = binding.root.context
        val subscriptions = orderSubscriptionResponseModel.orderSubscriptionsList

        if (subscriptions != null) {
            when (subscriptions.size) {
                1 -> {
                    binding.subscriptionItemOneTv.setTextOrHide(subscriptions[0].code)
                    binding.subscriptionItemTwoTv.hide()
                    binding.moreSubscriptionItemsTv.hide()
                }

                2 -> {
                    binding.subscriptionItemOneTv.setTextOrHide(
                        context.getString(
                            R.string.str_s_comma,
                            subscriptions[0].code,
                        ),
                    )
                    binding.subscriptionItemTwoTv.setTextOrHide(subscriptions[1].code)
                    binding.moreSubscriptionItemsTv.hide()
                }

                else -> {
                    // This branch is also reached for an empty list, because only sizes 1 and 2
                    // are matched above; an empty list hides the section label instead.
                    if (subscriptions.isNotEmpty()) {
                        binding.subscriptionItemOneTv.setTextOrHide(
                            context.getString(
                                R.string.str_s_comma,
                                subscriptions[0].code,
                            ),
                        )
                        binding.subscriptionItemTwoTv.setTextOrHide(subscriptions[1].code)
                        binding.moreSubscriptionItemsTv.setTextOrHide(
                            orderSubscriptionResponseModel.paginationData?.totalPageCount?.let {
                                context.getString(
                                    R.string.plus_int_s_more,
                                    it - 2,
                                )
                            },
                        )
                        binding.moreSubscriptionItemsTv.setOnClickListener {
                            // The tap passes the same totalPageCount, the joined renewal ids and
                            // the card's title text to the listener.
                            listener?.renewSubscription(
                                orderSubscriptionResponseModel.paginationData?.totalPageCount,
                                renewalIds,
                                binding.lineItemTitleTv.text.toString(),
                            )
                        }
                    } else {
                        binding.subscriptionsTv.hide()
                    }
                }
            }
        }
        // The loader is hidden after every response, including a null list.
        binding.llLoader.hide()
    }

    /**
     * Loads subscriptions by renewal ids, or assets by asset ids; hides the section when neither is present.
     */
    private fun bindRenewal(
        additionalDetails: LineItemAdditionalDetails,
        binding: ItemOrderDetailBinding,
    ) {
        if (!additionalDetails.renewalIds.isNullOrEmpty()) {
            // Renewal ids are sent as one comma-joined string, for example ["a","b"] becomes
            // "a,b", and that same string is passed back to the listener when "+N more" is tapped.
            val renewalId = additionalDetails.renewalIds!!.joinToString(",")
            listener?.fetchOrderSubscriptions(renewalId) { data ->
                (binding.root.context as? BaseToolbarActivity)?.runOnUiThread {
                    if (binding.root.tag === additionalDetails) {
                        bindSubscriptions(
                            data,
                            binding,
                            renewalId,
                        )
                    }
                }
            }
        } else if (!additionalDetails.assetIds.isNullOrEmpty()) {
            // The section label is switched to the assets text before loading, so asset
            // identifiers are never shown under the included-subscriptions heading.
            binding.subscriptionsTv.text = binding.root.context.getString(R.string.assets)
            val loadCallback =
                AssetLoadCallback(
                    binding,
                    this,
                    additionalDetails,
                )
            // Asset results come back through AssetLoadCallback, which holds this binding and
            // adapter so bindAssets can fill the same card once loading finishes.
            listener?.fetchAssets(
                additionalDetails.assetIds,
                additionalDetails.assetType,
                loadCallback,
            )
        } else {
            // With neither renewal ids nor asset ids there is nothing to load, so the loader and
            // the label are hidden straight away.
            binding.llLoader.hide()
            binding.subscriptionsTv.hide()
            return
        }
    }

    /**
     * A null list is treated as zero items.
     */
    override fun getItemCount(): Int = mConfigList?.size ?: 0

    /**
     * Binds data to the ViewHolder.
     * Called by RecyclerView when a card needs to be displayed.
     * Updates card content based on the provided OrderDetailLineItem at the given position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The whole card is rebound on every call, since views are recycled between line items.
        holder.setData(mConfigList[position])
    }

    /**
     * Creates a new ViewHolder instance by inflating the card layout.
     * Called by RecyclerView when it needs a new view.
     * Uses ViewBinding to inflate the ItemOrderDetailBinding layout.
     * @return New ViewHolder instance ready to be bound to data.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderDetailBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    /**
     * Inner class representing a single card in the RecyclerView.
     * Binds data to the card layout.
     */
    inner class ViewHolder(private val binding: ItemOrderDetailBinding) : BaseViewHolder<OrderDetailLineItem>(binding.root) {
        override fun setListeners() {
        }

        override fun setData(t: OrderDetailLineItem) {
            // The position comes from absoluteAdapterPosition at bind time, so the "line item N"
            // title counts from one: position 0 is shown as line item 1, position 4 as line item
            // 5.
            binding.root.tag = t.lineItemAdditionalDetails
            bindItem(binding, t, absoluteAdapterPosition)
            // Renewal data loads only when additional details exist; without them the
            // subscriptions label and loader keep whatever state the layout or a previous bind
            // left.
            t.lineItemAdditionalDetails?.let { bindRenewal(it, binding) }
        }
    }
}
