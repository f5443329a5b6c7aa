/*
 * Binds a list row for a vehicle whose subscription has lapsed: the vehicle number in red, an
 * expiry block driven by the renewal status, and a renew action. The holder never keeps the model.
 * When the row is clicked, it looks up the model for its current adapter position through
 * getVehicleCallback and uses that model's uniqueId. A row tap posts a MessageEvent on the default
 * EventBus. A tap on the renew text opens one of two dialogs, chosen by whether the user can
 * manage subscriptions.
 */
package app.vehiclelist

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.binding.RequestCardBinding
import app.helpers.UserUtil
import app.ui.tint.hide
import app.ui.tint.setVisible
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import callbacks.ResponseCallback
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.renewSubscription.fragments.OrderSummaryFragment
import app.message.MessageEvent
import app.vehicle.status.NetworkUtils
import org.greenrobot.eventbus.EventBus
import renewal2.RenewalDialogFragment

/**
 * getVehicleCallback turns an adapter position into the row's current VehicleDataModel, and
 * fragmentManager hosts both renewal dialogs.
 */
class ExpiredVehicleViewHolder(
    private val vehicleListItemBinding: RequestCardBinding,
    private val fragmentManager: FragmentManager,
    private val getVehicleCallback: ResponseCallback<VehicleDataModel, Int>,
) :
    BaseViewHolder<VehicleDataModel>(vehicleListItemBinding.root) {

    override fun setData(data: VehicleDataModel) {

        // Expired rows always draw the vehicle number in cherry red, whatever the renewal status.
        vehicleListItemBinding.vehicleNameTv.setTextColor(
            ContextCompat.getColor(
                vehicleListItemBinding.root.context, R.color.cherry_red
            )
        )
        vehicleListItemBinding.vehicleNameTv.text = data.vehicleNumber

        // A null renewal status hides the whole expiry block and the request label.
        data.renewalStatus?.toInt()?.let { renewalStatus ->
            vehicleListItemBinding.expireLayout.layout.show()
            // The listener passes bindingAdapterPosition at click time rather than at bind time,
            // so the dialog targets the item the holder shows when tapped.
            vehicleListItemBinding.expireLayout.renewNowText.setOnClickListener {
                showRenewalDialog(bindingAdapterPosition)
            }
            // Status 0 means a renewal request is pending: only then the request label shows.
            vehicleListItemBinding.requestRaisedTv.setVisible(
                UserUtil.isAnyVehicleRenewalEnabled() && renewalStatus in listOf<Int>(
                    0
                ) && data.hasSubscription == true
            )
            run {
                // Vehicles expired before this epoch cannot be renewed from here
                if (!UserUtil.canManageSubscriptions() || NetworkUtils.getExpiredEpoch(data.expiresAt ?: 0) >= 1672511400000L) {
                    // Both the renew text and the request label need renewal enabled and
                    // hasSubscription true, but they need opposite statuses. So with status 0 the
                    // label may show while renew stays hidden, and the two are never visible
                    // together.
                    vehicleListItemBinding.expireLayout.renewNowText.setVisible(
                        UserUtil.isAnyVehicleRenewalEnabled()
                                && renewalStatus !in listOf(0)
                                && data.hasSubscription == true
                    )
                } else {
                    // Reached only when the user can manage subscriptions and the expired epoch is
                    // below the cutoff.
                    vehicleListItemBinding.expireLayout.renewNowText.hide()
                }
            }

            vehicleListItemBinding.expireLayout.expireDateText.text =
                NetworkUtils.getExpiryText(data, itemView.context.resources)

        } ?: run {
            // Hidden explicitly because a recycled holder may still show these views from an
            // earlier row.
            vehicleListItemBinding.expireLayout.layout.hide()
            vehicleListItemBinding.requestRaisedTv.hide()
        }
    }

    override fun setListeners() {
        itemView.setOnClickListener(this::onExpiredClick)
    }

    private fun onExpiredClick(view: View) {
        // A negative position means the holder is no longer tied to an adapter item, so the click
        // does nothing.
        if (bindingAdapterPosition < 0) return
        // The uniqueId must parse as a Long here, or toLong throws NumberFormatException.
        EventBus.getDefault().post(
            MessageEvent(
                "open_veh_expired_fragment",
                getVehicleCallback.onResponse(bindingAdapterPosition).uniqueId.toLong()
            )
        )
    }

    private fun showRenewalDialog(adapterPosition: Int) {

        if (adapterPosition < 0) {
            return
        }
        // Users who can manage subscriptions get the order summary. There the id goes through
        // toLongOrNull, so a non-numeric uniqueId arrives as null instead of throwing.
        if (UserUtil.canManageSubscriptions()) {
            OrderSummaryFragment.newInstance(getVehicleCallback.onResponse(adapterPosition).uniqueId.toLongOrNull())
                .show(
                    fragmentManager,
                    "ORDER_SUMMARY_TAG"
                )
        } else {
            // Other users get RenewalDialogFragment, configured through a Bundle that holds the
            // numeric vehicle id and a fixed screen key.
            val args = Bundle()
            args.putLong("VEH_ID", getVehicleCallback.onResponse(adapterPosition).uniqueId.toLong())
            args.putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
            RenewalDialogFragment.newInstance(args).show(
                fragmentManager,
                "RENEWAL_DIALOG"
            )
        }
    }

}
