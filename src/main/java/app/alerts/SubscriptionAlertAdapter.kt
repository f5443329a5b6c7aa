/*
 * Lists SubscriptionAlertFilter items by name, and a tap on a row's title passes its item to
 * alertClickCallBack. Diffing matches items by alertId and compares their contents with equals.
 * The base adapter's updating state is forwarded to the LoaderListener. Rows come from
 * onCreateViewHolder with a binding; a holder from createViewHolder has no binding, so its setData
 * sets nothing.
 */
package app.alerts

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.AlertsListItemBinding
import app.ui.tint.hide
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.common.base.BaseListAdapter
import app.viewholder.BaseViewHolder
import com.ixlevio.common.base.ItemSorter
import viewmodel.LoaderListener

class SubscriptionAlertAdapter(
    alertsList: List<SubscriptionAlertFilter>,
    private val showLoaderListener: LoaderListener,
    val alertClickCallBack: (SubscriptionAlertFilter) -> Unit
) :
    BaseListAdapter<SubscriptionAlertFilter>(alertsList) {
    override fun createDiffCallback(): DiffUtil.ItemCallback<SubscriptionAlertFilter> =
        AlertDiffCallback()

    override fun setUpdating(isUpdating: Boolean) {
        // Lets the owner show or hide a loader while the list updates.
        showLoaderListener.setLoading(isUpdating)
    }

    override fun getItemLayout(viewType: Int): Int = R.layout.item_alerts_list

    override fun createViewHolder(
        view: View?,
        viewType: Int
    ): BaseViewHolder<SubscriptionAlertFilter> = AlertViewHolder(view!!)

    /**
     * No default sorter or sort flag is supplied.
     */
    override fun createDefaultSorter(): Pair<ItemSorter<SubscriptionAlertFilter>, Boolean>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SubscriptionAlertFilter> {

        val binding = AlertsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The binding lets setData fill the row's views.
        return AlertViewHolder(binding.root, binding)
    }

    inner class AlertViewHolder(private val view: View, private val binding: AlertsListItemBinding? = null) :
        BaseViewHolder<SubscriptionAlertFilter>(view) {

        override fun setData(model: SubscriptionAlertFilter) {
            binding?.alertText?.text = model.alertName
            // On every bind, the arrow is hidden and all four compound drawables are cleared,
            // since 0 means no drawable.
            binding?.alertArrow?.let { hide(it) }
            binding?.alertText?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            // Only the title layout reacts to taps, not the whole row.
            binding?.alertTitleLayout?.setOnClickListener {
                alertClickCallBack(model)
            }
        }

        override fun setListeners() {
        }
    }

    class AlertDiffCallback : DiffUtil.ItemCallback<SubscriptionAlertFilter>() {
        override fun areItemsTheSame(
            oldAlert: SubscriptionAlertFilter,
            newAlert: SubscriptionAlertFilter
        ): Boolean = oldAlert.alertId == newAlert.alertId

        override fun areContentsTheSame(
            oldAlert: SubscriptionAlertFilter,
            newAlert: SubscriptionAlertFilter
        ): Boolean = oldAlert == newAlert
    }


}
