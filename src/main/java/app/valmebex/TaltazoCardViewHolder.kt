/*
 * Renders one tag as a card in a recycled list and opens the tag's detail page when a card with
 * status 11 is tapped. setData saves the item, resets the shared views, starts the vehicle-number
 * lookup and the status message, then sets tint, number and label by status code; only status 11
 * gets the black tint, the balance and the last-transaction lines. The saved tag and the lookup
 * job are the only state kept between binds, and each bind replaces both.
 */
package app.valmebex

import android.view.View
import app.binding.ItemTaltazoBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import format.DateFormats
import app.helpers.ColorHelper
import app.helpers.TextFormatter
import app.helpers.TimeUtils
import app.landing2.FeatureManager
import app.ui.tint.applyPrimaryTint
import app.ui.tint.hide
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.taltazo.model.TaltaZo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import java.util.Date
import javax.inject.Inject

/**
 * Binds one TaltaZo per row; the status code decides tint, label and which fields show. Views are
 * recycled, so each branch must set every view it depends on.
 */
class TaltazoCardViewHolder(val binding: ItemTaltazoBinding) :
    BaseViewHolder<TaltaZo>(binding.root) {
    /**
     * Last bound item, read on tap; it is set at the top of setData, so a tap always sees the
     * row's current tag.
     */
    private var tag: TaltaZo? = null
    /**
     * The running vehicle-number lookup for this row, cancelled and replaced on each bind.
     */
    private var vehicleJob: Job? = null
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        // Injection runs before the click listener is set, so activityNavigator is ready for any
        // tap.
        AppComponent.getInstance().getComponent().inject(this)
        setClickListener()
    }

    private fun setClickListener() {
        binding.root.setOnClickListener { onCardClick(it) }
    }

    private fun onCardClick(view: View) {
        // Taps on rows with any other status do nothing; the detail page gets the tag's uniqueId.
        if (tag?.status == 11) {
            with(binding.root.context) {
                activityNavigator.openTaltazoDetail(this, tag?.uniqueId)
            }
        }
    }

    override fun setData(t: TaltaZo) {
        tag = t
        // Hidden first on every bind; only the status 11 branch shows it again.
        binding.groupCardBalance.hide()
        loadVehicleNumber(t)
        updateStatusMessage(t)
        // Cleared on every bind so no listener survives recycling; no branch sets a new one.
        binding.vehicleNumber.setOnClickListener(null)

        // Status codes not listed here take the plain grey look of statuses 0 and 1, so a recycled
        // row keeps no tint, number or label from whatever it showed before.
        when (t.status) {
            0, 1 -> {
                // Every branch sets a tint and the serial number, so neither carries over from the
                // previously bound row.
                applyGreyTint()
                binding.cardNumber.text = t.serialNumber
                binding.lastTxnTime.hide()
                binding.cardState.hide()
            }
            3, 6 -> {
                applyGreyTint()
                binding.cardNumber.text = t.serialNumber
                binding.lastTxnTime.hide()
                binding.cardState.show()
                binding.cardState.setText(R.string.under_verification)
                binding.cardState.setTextColor(ColorHelper.getColor(R.color.light_orange))
            }
            2 -> {
                applyGreyTint()
                binding.cardNumber.text = t.serialNumber
                binding.lastTxnTime.hide()
                binding.cardState.show()
                binding.cardState.setText(R.string.incomplete)
                binding.cardState.setTextColor(ColorHelper.getColor(R.color.cherry_red))
            }
            12 -> {
                applyGreyTint()
                binding.cardNumber.text = t.serialNumber
                binding.lastTxnTime.hide()
                binding.cardState.show()
                binding.cardState.setText(R.string.rejected)
                binding.cardState.setTextColor(ColorHelper.getColor(R.color.cherry_red))
            }
            7 -> {
                applyGreyTint()
                binding.cardNumber.text = t.serialNumber
                binding.lastTxnTime.hide()
                binding.vehicleImg.show()
                binding.cardState.show()
                binding.cardState.setText(R.string.dispatched)
                binding.cardState.setTextColor(ColorHelper.getColor(R.color.light_orange))
            }
            11 -> {
                applyBlackTint()
                binding.groupCardBalance.show()
                // A null amount leaves the balance empty instead of showing a formatted value.
                binding.cardBalance.text = t.lastTxnAmount?.let {
                    val format = binding.root.context.getString(R.string.price_format)
                    String.format(format, TextFormatter.formatAmount(it))
                } ?: ""
                binding.cardNumber.text = t.serialNumber
                binding.lastTxnTime.show()
                binding.vehicleImg.show()
                binding.vehicleNumber.show()
                binding.cardState.hide()

                var transactionDetail: String

                val lastTxnTs = t.lastTxnTs
                // Date reads the timestamp as epoch milliseconds; a null or 0 value gives the
                // no-transactions text, so lastTxnTs = 0 shows that text as the first part.
                if (lastTxnTs != null && lastTxnTs > 0L) {
                    val date = Date(lastTxnTs)
                    // The same instant is formatted twice, once with DateFormats and once with
                    // TimeUtils' ordinal form, and the two are joined through the str_comma_s_str
                    // pattern.
                    val time = String.format(
                        binding.root.context.getString(R.string.str_comma_s_str), DateFormats.formatter().format(date), TimeUtils.formatDateWithOrdinal(lastTxnTs)
                    )
                    transactionDetail = time
                } else {
                    transactionDetail = binding.root.context.getString(R.string.no_transactions)
                }

                // A null toll name becomes empty, so the format still receives a string for its
                // second part.
                val tollName: String = t.lastTxnTollName?.trim() ?: ""
                transactionDetail = String.format(
                    binding.root.context.getString(R.string.str_nextline_str), transactionDetail, tollName
                )
                binding.lastTxnTime.text = transactionDetail
                // A block by the user or by an admin overrides the black tint with grey and shows
                // the blocked label, while the balance and transaction lines stay visible and the
                // card stays tappable.
                if (t.isUserBlocked || t.isAdminBlocked) {
                    applyGreyTint()
                    binding.cardState.show()
                    binding.cardState.setText(R.string.blocked_text)
                    binding.cardState.setTextColor(
                        ColorHelper.getColor(R.color.cherry_red)
                    )
                }

            }
            else -> {
                applyGreyTint()
                binding.cardNumber.text = t.serialNumber
                binding.lastTxnTime.hide()
                binding.cardState.hide()
            }
        }
    }

    /**
     * Left empty; the only listeners are set in init and setData.
     */
    override fun setListeners() {
    }

    private fun updateStatusMessage(tag: TaltaZo) {
        // Every path sets the visibility of tvStatusMsg, so a recycled row never keeps an old
        // message.
        if (FeatureManager.getInstance().isFeatureEnabled("buy_taltazo_flow")) {
            // Null or blank messages fall through to the hide branch.
            tag.statusMessage?.takeIf { it.isNotBlank() }
                ?.let { message ->
                    binding.tvStatusMsg.text = message
                    binding.tvStatusMsg.background.applyPrimaryTint()
                    binding.tvStatusMsg.show()
                }
                ?: run {
                    binding.tvStatusMsg.hide()
                }
        } else {
            binding.tvStatusMsg.hide()
        }
    }


    /**
     * Sets the same five views as applyGreyTint, so calling either one fully replaces the other's
     * look.
     */
    private fun applyBlackTint() {
        binding.vehicleImg.setImageResource(R.drawable.ic_truck_icon_black)
        binding.cardImage.setImageResource(R.drawable.ic_toll_icon_black)
        binding.vehicleNumber.setTextColor(ColorHelper.getColor(R.color.listprimary_black))
        binding.cardNumber.setTextColor(ColorHelper.getColor(R.color.listprimary_black))
        binding.cardBalance.setTextColor(ColorHelper.getColor(R.color.listprimary_black))
    }

    private fun applyGreyTint() {
        binding.vehicleImg.setImageResource(R.drawable.ic_truck_icon_grey)
        binding.cardImage.setImageResource(R.drawable.ic_toll_icon_grey)
        binding.vehicleNumber.setTextColor(ColorHelper.getColor(R.color.smalltext_lightgrey))
        binding.cardNumber.setTextColor(ColorHelper.getColor(R.color.smalltext_lightgrey))
        binding.cardBalance.setTextColor(ColorHelper.getColor(R.color.smalltext_lightgrey))
    }

    private fun loadVehicleNumber(tag: TaltaZo) {
        // Shows the vehicle number from the vehicle store, falling back to the tag's own number
        // when the lookup yields null. Rebinding the row cancels the previous lookup, so a late
        // result cannot land on a row already rebound to another tag.
        vehicleJob?.cancel()
        // Each bind makes a fresh scope on the main thread, so the text is always set on the UI
        // thread; vehicleJob is the only handle to that work.
        vehicleJob = CoroutineScope(Dispatchers.Main).launch {
            binding.vehicleNumber.text =
                VehicleFragmentDataManager.getInstance()
                    .getVehicleByIdAsync(tag.assignedTo).await()?.vehicleNumber
                    ?: tag.vehicleNumber

        }
    }

}
