/*
 * Renders one TaltaZo record as a RecyclerView card and picks its layout, colors and actions from
 * the record's numeric status. bind() first resets the parts every status shares: the balance
 * group and cta are hidden, and the vehicle number and status message are set. Exactly one status
 * branch then sets the rest; any status other than 0, 1, 2, 3, 6, 7, 11 or 12 gets only that
 * reset. The apply, buy and cta clicks read the card's unique id from the clicked view's tag, so
 * bind must set that tag before the click. onApply then sends the user to the buy or apply screen
 * through callback, chosen by the "buy_taltazo_flow" flag.
 */
package com.ixlevio.fuel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import com.ixlevio.R
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.TaltaZo
import org.greenrobot.eventbus.EventBus
import shared.app.common.TagLogger
import shared.app.common.adapter.BaseViewHolder
import app.analytics.Analytics
import app.di2.AppComponent
import shared.app.common.navigation.FastagNavigator
import format.DateFormats
import app.helpers.ColorUtils
import shared.app.common.util.CurrencyFormatter
import shared.app.common.util.DateFormatter
import app.helpers.ViewUtils
import shared.app.data.model.VehicleInfo
import shared.app.feature.core.FeatureFlags
import shared.app.feature.core.event.AttachFastagEvent
import shared.app.feature.tracking.screen.TrackingHelper
import shared.app.feature.vehicle.repository.VehicleRepository
import java.util.Date

/**
 * A class to create ViewHolder objects provided RecyclerView
 */
class TaltazoCardViewHolder(itemView: View) :
  BaseViewHolder<TaltaZo>(itemView) {
  @BindView(R.id.card_taltazo)
  @JvmField var cardTaltazo: CardView? = null
  @BindView(R.id.card_image)
  @JvmField var cardImage: ImageView? = null
  @BindView(R.id.card_number)
  @JvmField var cardNumber: TextView? = null
  @BindView(R.id.vehicle_number)
  @JvmField var vehicleNumber: TextView? = null
  @BindView(R.id.vehicle_image)
  @JvmField var vehicleImage: ImageView? = null
  @BindView(R.id.last_txn_time)
  @JvmField var lastTxnTime: TextView? = null
  @BindView(R.id.button_apply_taltazo)
  @JvmField var buttonApply: LocoButton? = null
  @BindView(R.id.card_balance)
  @JvmField var cardBalance: TextView? = null
  @BindView(R.id.card_state)
  @JvmField var cardState: TextView? = null
  @BindView(R.id.status_message)
  @JvmField var statusMessage: TextView? = null
  @BindView(R.id.cta)
  @JvmField var cta: TextView? = null
  @BindView(R.id.group_card_balance)
  @JvmField var groupCardBalance: Group? = null
  /**
   * While this stays null, every navigation click does nothing, because each call on it is a safe
   * call.
   */
  var callback: FastagNavigator? = null
  var httpApiService: TaltazoHttpApiService? = null
  /**
   * Holds the record from the latest bind, so a recycled holder's row click always checks the
   * status of the data it now shows.
   */
  var currentTag: TaltaZo? = null
  override fun setItemClickListener() {
    itemView.setOnClickListener { v ->
      // only active cards open their details
      if (currentTag?.getStatus() == 11) {
        callback?.openTaltazoDetails(itemView.context, currentTag?.uniqueId)
      }
    }
  }

  /**
   * One listener object is reused on every bind; bindingAdapterPosition is read at click time, so
   * tracking gets the row's current position.
   */
  val onApplyClickListener = View.OnClickListener { view ->
    onApply(view)
    TrackingHelper.track("Cards", bindingAdapterPosition)
    Analytics.logEvent("Taltazo_list_item_apply")
  }

  /**
   * The view's tag must hold the unique id as a String; a null or non-String tag makes the cast
   * throw.
   */
  fun onApply(view: View) {
    if (FeatureFlags.getInstance().isEnabled("buy_taltazo_flow")) {
      callback?.openBuyTaltazo(view.context, view.tag as String)
    } else {
      callback?.openApplyTaltazo(view.context, view.tag as String)
    }
  }

  /**
   * With the flag off the message is always hidden; with it on, a null or blank message such as "
   * " is also hidden, and any other text is shown on a trans_blue background.
   */
  fun updateStatusMessage(taltaZo: TaltaZo) {
    if (FeatureFlags.getInstance().isEnabled("buy_taltazo_flow")) {
      val message =
        if (taltaZo?.statusMessage == null || taltaZo?.statusMessage!!.isBlank()) null else taltaZo?.statusMessage
      if (message != null) {
        statusMessage?.setText(message)
        statusMessage?.setBackgroundColor(ColorUtils.getColorValue(R.color.trans_blue))
        statusMessage?.let { ViewUtils.show(it) }
        return
      }
    }

    // Hiding on every path that does not show a message stops a recycled row from keeping an
    // earlier card's message.
    statusMessage
      ?.let { ViewUtils.hide(it) }

  }


  /**
   * This and applyInactiveStyle set the same six properties, so whichever runs last fully replaces
   * the other's look on a recycled holder.
   */
  fun applyActiveStyle() {
    cardTaltazo?.setCardElevation(6f)
    vehicleImage?.setImageResource(R.drawable.ic_truck_icon_black)
    cardImage?.setImageResource(R.drawable.ic_toll_icon_black)
    vehicleNumber?.setTextColor(ColorUtils.getColor(R.color.listprimary_black))
    cardNumber?.setTextColor(ColorUtils.getColor(R.color.listprimary_black))
    cardBalance?.setTextColor(ColorUtils.getColor(R.color.listprimary_black))
  }

  fun applyInactiveStyle() {
    cardTaltazo?.setCardElevation(0f)
    vehicleImage?.setImageResource(R.drawable.ic_truck_icon_grey)
    cardImage?.setImageResource(R.drawable.ic_toll_icon_grey)
    vehicleNumber?.setTextColor(ColorUtils.getColor(R.color.smalltext_lightgrey))
    cardNumber?.setTextColor(ColorUtils.getColor(R.color.smalltext_lightgrey))
    cardBalance?.setTextColor(ColorUtils.getColor(R.color.smalltext_lightgrey))
  }

  override fun bind(data: TaltaZo) {
    val context = itemView.context
    currentTag = data
    val status: Int? = data.getStatus()
    // These resets run before the status branches, so only the active (11), dispatched (7) and
    // incomplete (2) branches show the balance group or the cta again.
    groupCardBalance
      ?.let { ViewUtils.hide(it) }
    cta?.let { ViewUtils.hide(it) }
    bindVehicleNumber(data)
    updateStatusMessage(data)
    vehicleNumber?.setOnClickListener(null)
    if (status == 0 || status == 1) {
      // card can still be applied for or bought
      applyInactiveStyle()
      cardNumber?.setText(data.getSerialNumber())
      lastTxnTime?.let { ViewUtils.hide(it) }
      cardState?.let { ViewUtils.hide(it) }
      buttonApply?.let { ViewUtils.show(it) }
      buttonApply?.setOnClickListener(onApplyClickListener)
      buttonApply?.setTag(data.getUniqueId())
      // With the flag on, the text is the capitalized buy string, so "buy" becomes "Buy";
      // otherwise it is the apply string as it stands.
      val buttonText =
        if (FeatureFlags.getInstance()
            .isEnabled("buy_taltazo_flow")
        ) context.getString(
          R.string.buy
        ).capitalize() else context.getString(R.string.apply)
      buttonApply?.setText(buttonText)
    } else if (status == 3 || status == 6) {
      // under verification
      applyInactiveStyle()
      buttonApply?.let { ViewUtils.hide(it) }
      cardNumber?.setText(data.getSerialNumber())
      lastTxnTime?.let { ViewUtils.hide(it) }
      cardState?.let { ViewUtils.show(it) }
      cardState?.setText(R.string.under_verification)
      cardState?.setTextColor(ColorUtils.getColor(R.color.awaiting_data_color))
    } else if (status == 11) {
      // active card with balance and last transaction
      applyActiveStyle()
      groupCardBalance?.let { ViewUtils.show(it) }
      buttonApply?.let { ViewUtils.hide(it) }
      // A null amount leaves the balance text empty instead of showing a currency value.
      val balance: Double? = data.getLastTxnAmount()
      cardBalance?.setText(
        if (balance != null) String.format(
          itemView.context.getString(R.string.rupee_s_str),
          CurrencyFormatter.format(
            balance
          )
        ) else ""
      )
      cardNumber?.setText(data.getSerialNumber())
      lastTxnTime?.let { ViewUtils.show(it) }
      vehicleImage?.let { ViewUtils.show(it) }
      vehicleNumber?.let { ViewUtils.show(it) }
      cardState?.let { ViewUtils.hide(it) }
      // Only a timestamp above zero is formatted, as " date,time" with a leading space; null, 0 or
      // a negative value shows the no_txns string instead.
      val lastTxnTime1: Long? = data.getLastTxnTs()
      var lastTxnTime: String? = null
      if (lastTxnTime1 != null && lastTxnTime1 > 0) {
        val ts = lastTxnTime1.toLong()
        val date: String = DateFormats.dateTime().format(Date(ts))
        val time: String = DateFormatter.formatTime(ts)
        lastTxnTime = String.format(" %s,%s", date, time)
      }
      if (lastTxnTime == null) {
        lastTxnTime = context.getString(R.string.no_txns)
      }
      // A null toll name becomes "", so the text is always two lines, for example " date,time\n"
      // when there is no location.
      val lastTxnLocation = if (data?.getLastTxnTollName() == null) "" else data
        ?.getLastTxnTollName()!!.trim()
      this.lastTxnTime?.setText(String.format("%s\n%s", lastTxnTime, lastTxnLocation))
      // A blocked card stays in the active branch but is greyed out. Elevation is set back to 6
      // after applyInactiveStyle set it to 0, so the card still looks raised while showing the red
      // blocked label.
      if (data.isUserBlocked || data.isAdminBlocked) {
        applyInactiveStyle()
        cardTaltazo?.setCardElevation(6f)
        cardState?.let { ViewUtils.show(it) }
        cardState?.setText(R.string.blocked_text)
        cardState?.setTextColor(ColorUtils.getColor(R.color.cherry_red))
      }
    } else if (status == 7) {
      // dispatched, waiting for the receipt to be confirmed
      applyInactiveStyle()
      buttonApply?.let { ViewUtils.hide(it) }
      cardNumber?.setText(data.getSerialNumber())
      lastTxnTime?.let { ViewUtils.hide(it) }
      vehicleImage?.let { ViewUtils.show(it) }
      cardState?.let { ViewUtils.show(it) }
      cardState?.setText(R.string.dispached)
      cardState?.setTextColor(ColorUtils.getColor(R.color.awaiting_data_color))
      cta?.let { ViewUtils.show(it) }
      cta?.setText(R.string.confirm_receipt)

      // The click posts the card's id on the default EventBus, and whichever subscriber is
      // registered for AttachFastagEvent handles the receipt dialog.
      cta?.setOnClickListener {
        EventBus.getDefault()
          .post(AttachFastagEvent("open_attach_taltazo_dialog", data.getUniqueId()))
      }
    } else if (status == 12) {
      // rejected
      applyInactiveStyle()
      buttonApply?.let { ViewUtils.hide(it) }
      cardNumber?.setText(data.getSerialNumber())
      lastTxnTime?.let { ViewUtils.hide(it) }
      cardState?.let { ViewUtils.show(it) }
      cardState?.setText(R.string.rejected)
      cardState?.setTextColor(ColorUtils.getColor(R.color.cherry_red))
    } else if (status == 2) {
      // incomplete
      applyInactiveStyle()
      buttonApply?.let { ViewUtils.hide(it) }
      cardNumber?.setText(data.getSerialNumber())
      lastTxnTime?.let { ViewUtils.hide(it) }
      cardState?.let { ViewUtils.show(it) }
      cardState?.setText(R.string.incomplete)
      cardState?.setTextColor(ColorUtils.getColor(R.color.cherry_red))
      // The tag is set before the listener so that onApply, reached through the cta, reads this
      // card's id and not a stale one.
      cta?.setTag(data.getUniqueId())
      cta?.let { ViewUtils.show(it) }
      cta?.setText(R.string.buy_taltazo)

      cta?.setOnClickListener {
        onApply(it)
      }

    }
  }

  /**
   * The name shown comes from the VehicleRepository entry for getAssignedTo(); when no entry is
   * found, it falls back to the record's own vehicle number and logs the card's unique id.
   */
  fun bindVehicleNumber(data: TaltaZo) {
    val vehicleInfo: VehicleInfo? = VehicleRepository.getInstance().findVehicle(data.getAssignedTo())
    if (vehicleInfo == null) {
      vehicleNumber?.setText(data.getVehicleNumber())
      TagLogger.logMissingVehicle(data.getUniqueId())
    } else {
      vehicleNumber?.setText(vehicleInfo.vehicleNumber)
    }
  }

  /**
   * Injection runs once, at construction, before any bind call on this holder.
   */
  init {
    AppComponent.getInstance().getComponent().inject(this)
  }
}
